/*
 * A five-tab bottom bar built as a ConstraintLayout: the constructor reads styled attributes into
 * fields, inflates the bound layout, then setNavigationData applies sizes, icons, texts, colors
 * and typeface and selects tab 1. Taps on any tab layout go through onClick to setCurrentItem,
 * which clears every selection, resets the back-to-top overlays, marks the chosen icon and text
 * selected, and reports the previous and new positions to the listener before storing the new one
 * in mLastPosition. Tab 4 can show a loaded avatar in place of its icon through setMsgHeadData,
 * and selecting tab 4 hides that avatar again. Badges, dots and back-to-top overlays are set per
 * tab by a 1-based position, and positions with no matching case are ignored.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.databinding.ViewNavigationBinding;
import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.antishake.AntiShake;

public class CustomBottomNavigation extends ConstraintLayout implements View.OnClickListener {

    /**
     * Root view from the binding; setNavigationData replaces its layout params to apply
     * mNavigationHeight.
     */
    private ConstraintLayout mMainRoot;

    /**
     * Pixel sizes and colors from XML attributes; with the context-only constructor attrs is null,
     * so these and the icon and text fields below stay at 0 or null.
     */
    private float mNavigationHeight;
    private float mNavigationIconWidth;
    private float mLineHeight;
    private int mLineColor;
    /**
     * Already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    private float mNavigationTextSize;
    /**
     * A color resource id, not a color value; 0 means the attribute was absent or was not a
     * resource reference.
     */
    private int mNavigationTextColor;
    /**
     * Passed to Typeface.defaultFromStyle, so 0 is normal, 1 bold, 2 italic and 3 bold italic.
     */
    private int mNavigationTextStyle;

    private int mNavigationIcon1;
    private int mNavigationIcon2;
    private int mNavigationIcon3;
    private int mNavigationIcon4;
    private int mNavigationIcon5;
    private String mNavigationText1;
    private String mNavigationText2;
    private String mNavigationText3;
    private String mNavigationText4;
    private String mNavigationText5;

    /**
     * Position last passed to setCurrentItem, stored even when it matches no tab.
     */
    private int mCurrent;
    /**
     * Previous position handed to the listener; it starts at 0, becomes 1 after construction and
     * is set back to 0 by reset.
     */
    private int mLastPosition;

    private OnNavigationItemClickListener mItemClickListener;

    private ConstraintLayout mMainTab1Layout;
    private ConstraintLayout mMainTab2Layout;
    private ConstraintLayout mMainTab3Layout;
    private ConstraintLayout mMainTab4Layout;
    private ConstraintLayout mMainTab5Layout;
    /**
     * Only tabs 2 to 5 have a red dot, which is why setBadgeRed has no case for tab 1.
     */
    private View mMainTab2Red;
    private View mMainTab3Red;
    private View mMainTab4Red;
    private View mMainTab5Red;
    private View mLineView;

    private AppCompatImageView mMainTab1Icon;
    private AppCompatImageView mMainTab2Icon;
    private AppCompatImageView mMainTab3Icon;
    private AppCompatImageView mMainTab4Icon;
    private AppCompatImageView mMainTab5Icon;

    /**
     * Back-to-top images exist only for tabs 1, 2 and 4, matching the cases in setBackTop.
     */
    private AppCompatImageView mMainTab1Top;
    private AppCompatImageView mMainTab2Top;
    private AppCompatImageView mMainTab4Top;
    private AppCompatTextView mMainTab1Text;
    private AppCompatTextView mMainTab2Text;
    private AppCompatTextView mMainTab3Text;
    private AppCompatTextView mMainTab4Text;
    private AppCompatTextView mMainTab5Text;
    /**
     * Avatar shown in place of the tab 4 icon while tab 4 is not selected.
     */
    private AppCompatImageView ivMsgHead;
    /**
     * Extra view passed in by setMsgHeadData; it is kept so that selecting tab 4 can hide it
     * later.
     */
    private View tipsView;

    private BadgeView mMainTab1Badge;
    private BadgeView mMainTab2Badge;
    private BadgeView mMainTab3Badge;
    private BadgeView mMainTab4Badge;
    private BadgeView mMainTab5Badge;

    public CustomBottomNavigation(Context context) {
        this(context, null);
    }

    public CustomBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before init, because init ends in setNavigationData, which reads every
     * attribute field.
     */
    public CustomBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
    }

    /**
     * Each default goes through dp2px; for example 64dp at density 3 gives 192 px, and the 0.5dp
     * line at density 2 gives (int) 1.5 = 1 px.
     */
    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBottomNavigation);
            mNavigationHeight = typedArray.getDimension(R.styleable.CustomBottomNavigation_layout_navigation_height, dp2px(64));
            mNavigationIconWidth = typedArray.getDimension(R.styleable.CustomBottomNavigation_layout_navigation_icon_width, dp2px(30));
            mLineHeight = typedArray.getDimension(R.styleable.CustomBottomNavigation_layout_navigation_line_height, dp2px(0.50f));
            mLineColor = typedArray.getColor(R.styleable.CustomBottomNavigation_layout_navigation_line_color, Color.TRANSPARENT);
            mNavigationTextSize = typedArray.getDimension(R.styleable.CustomBottomNavigation_layout_navigation_text_size, dp2px(12));
            // getResourceId returns the default 0 for a literal color, so only a color resource
            // reference (such as a selector) takes effect here.
            mNavigationTextColor = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_text_color, 0);
            mNavigationTextStyle = typedArray.getInt(R.styleable.CustomBottomNavigation_layout_navigation_text_style, 0);

            mNavigationIcon1 = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_icon1, 0);
            mNavigationIcon2 = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_icon2, 0);
            mNavigationIcon3 = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_icon3, 0);
            mNavigationIcon4 = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_icon4, 0);
            mNavigationIcon5 = typedArray.getResourceId(R.styleable.CustomBottomNavigation_layout_navigation_icon5, 0);

            // getString gives null for an absent text, and setNavigationData passes that null
            // straight to setText.
            mNavigationText1 = typedArray.getString(R.styleable.CustomBottomNavigation_layout_navigation_text1);
            mNavigationText2 = typedArray.getString(R.styleable.CustomBottomNavigation_layout_navigation_text2);
            mNavigationText3 = typedArray.getString(R.styleable.CustomBottomNavigation_layout_navigation_text3);
            mNavigationText4 = typedArray.getString(R.styleable.CustomBottomNavigation_layout_navigation_text4);
            mNavigationText5 = typedArray.getString(R.styleable.CustomBottomNavigation_layout_navigation_text5);
            // Recycled only after the last read; the TypedArray must not be used afterwards.
            typedArray.recycle();
        }
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout.
        ViewNavigationBinding viewBinding = ViewNavigationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mMainRoot = viewBinding.mainRoot;
        mLineView = viewBinding.mainLine;

        mMainTab1Layout = viewBinding.mainTab1Layout;
        mMainTab2Layout = viewBinding.mainTab2Layout;
        mMainTab3Layout = viewBinding.mainTab3Layout;
        mMainTab4Layout = viewBinding.mainTab4Layout;
        mMainTab5Layout = viewBinding.mainTab5Layout;

        mMainTab1Icon = viewBinding.mainTab1Icon;
        mMainTab2Icon = viewBinding.mainTab2Icon;
        mMainTab3Icon = viewBinding.mainTab3Icon;
        mMainTab4Icon = viewBinding.mainTab4Icon;
        mMainTab5Icon = viewBinding.mainTab5Icon;

        mMainTab1Top = viewBinding.mainTab1Top;
        mMainTab2Top = viewBinding.mainTab2Top;
        mMainTab4Top = viewBinding.mainTab4Top;

        ivMsgHead = viewBinding.ivMsgHead;

        mMainTab1Text = viewBinding.mainTab1Text;
        mMainTab2Text = viewBinding.mainTab2Text;
        mMainTab3Text = viewBinding.mainTab3Text;
        mMainTab4Text = viewBinding.mainTab4Text;
        mMainTab5Text = viewBinding.mainTab5Text;

        mMainTab1Badge = viewBinding.mainTab1Badge;
        mMainTab2Badge = viewBinding.mainTab2Badge;
        mMainTab3Badge = viewBinding.mainTab3Badge;
        mMainTab4Badge = viewBinding.mainTab4Badge;
        mMainTab5Badge = viewBinding.mainTab5Badge;

        mMainTab2Red = viewBinding.mainTab2Red;
        mMainTab3Red = viewBinding.mainTab3Red;
        mMainTab4Red = viewBinding.mainTab4Red;
        mMainTab5Red = viewBinding.mainTab5Red;

        // All five tab layouts share this one listener, and onClick tells them apart by view id.
        mMainTab1Layout.setOnClickListener(this);
        mMainTab2Layout.setOnClickListener(this);
        mMainTab3Layout.setOnClickListener(this);
        mMainTab4Layout.setOnClickListener(this);
        mMainTab5Layout.setOnClickListener(this);
        setNavigationData();
    }

    /**
     * Set after construction, so the listener never sees the initial selection of tab 1.
     */
    public void setOnNavigationItemClickListener(OnNavigationItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 初始化重置
     */
    public void reset() {
        // Changes neither the selection nor mCurrent; it only makes the next setCurrentItem report
        // 0 as the last position.
        mLastPosition = 0;
    }

    private void setNavigationData() {
        // Replaces the root's params entirely; the float height is truncated by the int cast.
        ConstraintLayout.LayoutParams mainRootParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) mNavigationHeight);
        mMainRoot.setLayoutParams(mainRootParams);

        // The divider height is truncated as well, so 1.5 px becomes 1 px.
        ConstraintLayout.LayoutParams lineViewParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) mLineHeight);
        mLineView.setLayoutParams(lineViewParams);
        mLineView.setBackgroundColor(mLineColor);

        // Each icon is made square, with both sides set to mNavigationIconWidth.
        setIconLayoutParams(mMainTab1Icon);
        setIconLayoutParams(mMainTab2Icon);
        setIconLayoutParams(mMainTab3Icon);
        setIconLayoutParams(mMainTab4Icon);
        setIconLayoutParams(mMainTab5Icon);

        mMainTab1Icon.setImageResource(mNavigationIcon1);
        mMainTab2Icon.setImageResource(mNavigationIcon2);
        mMainTab3Icon.setImageResource(mNavigationIcon3);
        mMainTab4Icon.setImageResource(mNavigationIcon4);
        mMainTab5Icon.setImageResource(mNavigationIcon5);

        mMainTab1Text.setText(mNavigationText1);
        mMainTab2Text.setText(mNavigationText2);
        mMainTab3Text.setText(mNavigationText3);
        mMainTab4Text.setText(mNavigationText4);
        mMainTab5Text.setText(mNavigationText5);

        // With no text color attribute the id is 0, and the texts keep their current colors.
        ColorStateList colorStatus = mNavigationTextColor != 0 ? ContextCompat.getColorStateList(getContext(), mNavigationTextColor) : mMainTab1Text.getTextColors();
        mMainTab1Text.setTextColor(colorStatus);
        mMainTab2Text.setTextColor(colorStatus);
        mMainTab3Text.setTextColor(colorStatus);
        mMainTab4Text.setTextColor(colorStatus);
        mMainTab5Text.setTextColor(colorStatus);

        // Every tab text gets the same pixel size and, below, the same typeface.
        mMainTab1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNavigationTextSize);
        mMainTab2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNavigationTextSize);
        mMainTab3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNavigationTextSize);
        mMainTab4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNavigationTextSize);
        mMainTab5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNavigationTextSize);

        mMainTab1Text.setTypeface(Typeface.defaultFromStyle(mNavigationTextStyle));
        mMainTab2Text.setTypeface(Typeface.defaultFromStyle(mNavigationTextStyle));
        mMainTab3Text.setTypeface(Typeface.defaultFromStyle(mNavigationTextStyle));
        mMainTab4Text.setTypeface(Typeface.defaultFromStyle(mNavigationTextStyle));
        mMainTab5Text.setTypeface(Typeface.defaultFromStyle(mNavigationTextStyle));
        // 默认
        setCurrentItem(1);
    }

    /**
     * Uses GONE, so the tab frees its space; an index outside 1 to 5 is ignored, and the selection
     * is left as it is even if the hidden tab is the current one.
     */
    public void setHideTab(int index) {
        switch (index) {
            case 1:
                mMainTab1Layout.setVisibility(GONE);
                break;
            case 2:
                mMainTab2Layout.setVisibility(GONE);
                break;
            case 3:
                mMainTab3Layout.setVisibility(GONE);
                break;
            case 4:
                mMainTab4Layout.setVisibility(GONE);
                break;
            case 5:
                mMainTab5Layout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores tipsView before the branch, so a later selection of tab 4 can hide it. While tab 4 is
     * unselected, the avatar and tips are shown and the icon and text become INVISIBLE, so they
     * still take up space. While tab 4 is selected, the avatar and tips are hidden instead. A null
     * tipsView is allowed.
     */
    public void setMsgHeadData(String facePic, View tipsView) {
        this.tipsView = tipsView;
        if (!mMainTab4Icon.isSelected()) {
            ivMsgHead.setVisibility(VISIBLE);
            if (tipsView != null) {
                tipsView.setVisibility(VISIBLE);
            }
            GlideUtils.loadCircleImage(ivMsgHead, facePic);
            mMainTab4Icon.setVisibility(INVISIBLE);
            mMainTab4Text.setVisibility(INVISIBLE);
        } else {
            ivMsgHead.setVisibility(GONE);
            if (tipsView != null) {
                tipsView.setVisibility(GONE);
            }
            mMainTab4Icon.setVisibility(VISIBLE);
            mMainTab4Text.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The key is this bar's own id, not the tapped child's id, so all five tabs share one
        // throttle; a true result drops the tap.
        if (AntiShake.check(getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.main_tab1_layout) {
            setCurrentItem(1);
        } else if (id == R.id.main_tab2_layout) {
            setCurrentItem(2);
        } else if (id == R.id.main_tab3_layout) {
            setCurrentItem(3);
        } else if (id == R.id.main_tab4_layout) {
            setCurrentItem(4);
        } else if (id == R.id.main_tab5_layout) {
            setCurrentItem(5);
        }
    }

    /**
     * Changes the params the inflated layout already gave the icon; the cast requires the icon's
     * parent to be a ConstraintLayout.
     */
    private void setIconLayoutParams(AppCompatImageView iconView) {
        ConstraintLayout.LayoutParams iconViewParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();
        iconViewParams.width = (int) mNavigationIconWidth;
        iconViewParams.height = (int) mNavigationIconWidth;
        iconView.setLayoutParams(iconViewParams);
    }

    /**
     * Clears only the selected state; it does not touch the visibility of the tab 4 icon or text.
     */
    private void setUnSelected() {
        mMainTab1Icon.setSelected(false);
        mMainTab2Icon.setSelected(false);
        mMainTab3Icon.setSelected(false);
        mMainTab4Icon.setSelected(false);
        mMainTab5Icon.setSelected(false);
        mMainTab1Text.setSelected(false);
        mMainTab2Text.setSelected(false);
        mMainTab3Text.setSelected(false);
        mMainTab4Text.setSelected(false);
        mMainTab5Text.setSelected(false);
    }

    public int getCurrent() {
        return mCurrent;
    }

    /**
     * The listener gets the old position before mLastPosition is updated. After construction,
     * tapping tab 3 calls the listener with (1, 3) and stores 3. Tapping tab 3 again calls it with
     * (3, 3), since nothing skips a repeat. A position outside 1 to 5 is still stored in mCurrent
     * and leaves every tab deselected, but it makes no callback and leaves mLastPosition
     * unchanged.
     */
    public void setCurrentItem(int position) {
        mCurrent = position;
        setUnSelected();
        // Every selection change resets the back-to-top overlays on tabs 1, 2 and 4.
        setBackTopGone();
        switch (position) {
            case 1:
                mMainTab1Icon.setSelected(true);
                mMainTab1Text.setSelected(true);
                if (mItemClickListener != null) {
                    mItemClickListener.onNavigationItemClick(mLastPosition, 1);
                }
                mLastPosition = 1;
                break;
            case 2:
                mMainTab2Icon.setSelected(true);
                mMainTab2Text.setSelected(true);
                if (mItemClickListener != null) {
                    mItemClickListener.onNavigationItemClick(mLastPosition, 2);
                }
                mLastPosition = 2;
                break;
            case 3:
                mMainTab3Icon.setSelected(true);
                mMainTab3Text.setSelected(true);
                if (mItemClickListener != null) {
                    mItemClickListener.onNavigationItemClick(mLastPosition, 3);
                }
                mLastPosition = 3;
                break;
            case 4:
                // Selecting tab 4 undoes avatar mode: the icon and text return, and the avatar and
                // tips are hidden.
                mMainTab4Icon.setVisibility(VISIBLE);
                mMainTab4Text.setVisibility(VISIBLE);
                ivMsgHead.setVisibility(GONE);
                if (tipsView != null) {
                    tipsView.setVisibility(GONE);
                }
                mMainTab4Icon.setSelected(true);
                mMainTab4Text.setSelected(true);
                if (mItemClickListener != null) {
                    mItemClickListener.onNavigationItemClick(mLastPosition, 4);
                }
                mLastPosition = 4;
                break;
            case 5:
                mMainTab5Icon.setSelected(true);
                mMainTab5Text.setSelected(true);
                if (mItemClickListener != null) {
                    mItemClickListener.onNavigationItemClick(mLastPosition, 5);
                }
                mLastPosition = 5;
                break;
        }
    }

    /**
     * 设置底部导航栏右上角数字角标
     *
     * @param position    底部导航栏第几个按钮
     * @param badgeNumber 需要显示的数字
     */
    public void setBadgeNumber(int position, int badgeNumber) {
        // Passes the number to the BadgeView of the given tab; positions outside 1 to 5 are
        // ignored.
        switch (position) {
            case 1:
                mMainTab1Badge.setBadgeNumber(badgeNumber);
                break;
            case 2:
                mMainTab2Badge.setBadgeNumber(badgeNumber);
                break;
            case 3:
                mMainTab3Badge.setBadgeNumber(badgeNumber);
                break;
            case 4:
                mMainTab4Badge.setBadgeNumber(badgeNumber);
                break;
            case 5:
                mMainTab5Badge.setBadgeNumber(badgeNumber);
                break;
        }
    }

    /**
     * 设置底部导航栏右上角圆点
     *
     * @param position   底部导航栏第几个按钮
     * @param isShowDot  是否显示圆点
     */
    public void setBadgeRed(int position, boolean isShowDot) {
        // Position 1 has no dot and falls through to nothing; INVISIBLE keeps the dot's space in
        // the layout.
        switch (position) {
            case 2:
                mMainTab2Red.setVisibility(isShowDot ? VISIBLE : INVISIBLE);
                break;
            case 3:
                mMainTab3Red.setVisibility(isShowDot ? VISIBLE : INVISIBLE);
                break;
            case 4:
                mMainTab4Red.setVisibility(isShowDot ? VISIBLE : INVISIBLE);
                break;
            case 5:
                mMainTab5Red.setVisibility(isShowDot ? VISIBLE : INVISIBLE);
                break;
        }
    }

    /**
     * Uses the system display density, not this view's context, and adds 0.5 to round to nearest;
     * for example 30dp at density 2.625 gives 78.75 + 0.5, truncated to 79.
     */
    private int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Restores the configured texts and icons of tabs 1, 2 and 4 and hides their top images.
     */
    public void setBackTopGone() {
        mMainTab1Text.setText(mNavigationText1);
        mMainTab2Text.setText(mNavigationText2);
        mMainTab4Text.setText(mNavigationText4);
        mMainTab1Icon.setVisibility(VISIBLE);
        mMainTab2Icon.setVisibility(VISIBLE);
        // Keeps tab 4 in avatar mode: its icon stays INVISIBLE while the avatar is visible.
        mMainTab4Icon.setVisibility(ivMsgHead.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        mMainTab1Top.setVisibility(INVISIBLE);
        mMainTab2Top.setVisibility(INVISIBLE);
        mMainTab4Top.setVisibility(INVISIBLE);
    }

    /**
     * Only tabs 1, 2 and 4 take part. True swaps the icon for the top image and the text for a
     * fixed label, and false restores the configured text. Unlike setBackTopGone, false here makes
     * the tab 4 icon visible whether or not the avatar is showing.
     */
    public void setBackTop(int position, boolean isBackTop) {
        switch (position) {
            case 1:
                mMainTab1Icon.setVisibility(isBackTop ? INVISIBLE : VISIBLE);
                mMainTab1Top.setVisibility(isBackTop ? VISIBLE : INVISIBLE);
                mMainTab1Text.setText(isBackTop ? "顶部" : mNavigationText1);
                break;
            case 2:
                mMainTab2Icon.setVisibility(isBackTop ? INVISIBLE : VISIBLE);
                mMainTab2Top.setVisibility(isBackTop ? VISIBLE : INVISIBLE);
                mMainTab2Text.setText(isBackTop ? "顶部" : mNavigationText2);
                break;
            case 4:
                mMainTab4Icon.setVisibility(isBackTop ? INVISIBLE : VISIBLE);
                mMainTab4Top.setVisibility(isBackTop ? VISIBLE : INVISIBLE);
                mMainTab4Text.setText(isBackTop ? "顶部" : mNavigationText4);
                break;
        }
    }

    /**
     * 设置im服务器连接状态(仅限于DEBUG模式)
     *
     * @param state true表示正常，false表示掉线
     */
    public void setMsgConnState(int position, boolean state) {
        // All three conditions must hold; otherwise the call does nothing and keeps the current
        // paint flags. On reconnect only the strike-through flag is cleared.
        if (AppUtils.isDebug() && TestManager.getInstance().isMqttConnState() && position == 4) {
            if (state) {
                mMainTab4Text.setPaintFlags(mMainTab4Text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Replaces all paint flags with just strike-through and anti-alias, dropping any
                // other flags the text had.
                mMainTab4Text.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    /**
     * Called with the previous and new positions. The new position is always 1 to 5, and the
     * previous one is 0 after reset.
     */
    public interface OnNavigationItemClickListener {
        void onNavigationItemClick(int lastPosition, int currentPosition);
    }
}
