/*
 * Supplies the tab title views for a MagicIndicator CommonNavigator, either as text tabs (mode 0)
 * or image tabs (mode 1), with all settings fixed once through the nested Builder. The navigator
 * calls getCount, then getTitleView once per index, and getIndicator. Each title view inflates a
 * layout, applies size, margin, padding and an optional badge, and registers pager callbacks that
 * recolor, rebold, swap images or scale the tab as paging moves. Every inflated content view is
 * appended to mViewList, so a list position matches a tab index; updateText, updateImg and
 * updateBadgeNum use that list to reach a tab, and mIndex records the last selected tab.
 */
package com.fenlenia.indicator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.indicator.R;
import com.fenlenia.indicator.listener.OnTabChangeListener;
import com.fenlenia.indicator.utils.BadgeRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CustomNavigatorAdapter extends CommonNavigatorAdapter {
    private static final String TAG = "CustomNavigatorAdapter";
    /**
     * Chooses the title source: 0 reads mTextTitles and builds text tabs, 1 reads mImgTitleMap and
     * builds image tabs; any other value makes getCount return 0 and getTitleView return null.
     */
    private final int mMode;    // 0：文本   1：图片
    private final String[] mTextTitles;
    /**
     * Keys are looked up as tab indexes, while getCount uses size(), so keys are expected to run 0
     * to size-1. Entry 0 of a list is shown when the tab is created and when it is selected; entry
     * 1 is shown when it is deselected.
     */
    private final Map<Integer, List<Integer>> mImgTitleMap;
    private final float mTextSize;
    private final int mTextBold;  // 文字加粗  1：始终加粗  2：选中时加粗  3：始终设为Typeface.DEFAULT_BOLD  4：选中时设为Typeface.DEFAULT_BOLD
    /**
     * When true, the text color is interpolated continuously in onEnter/onLeave; when false, it
     * jumps between the two colors in onSelected/onDeselected.
     */
    private final boolean mTextColorChange;  // 文字颜色变化
    private final int mNormalColor; // 未选中颜色
    private final int mSelectedColor;   // 选中颜色
    /**
     * Background resource for the text view while deselected; 0 leaves the background as it is.
     * Only text tabs use this and mSelectedRes.
     */
    private final int mNormalRes;   // 未选中资源
    private final int mSelectedRes; // 选中资源

    // 宽高
    private final int mWidth;   // 宽
    /**
     * Width and height have already been passed through SizeUtils.dp2px in Builder.size. Text tabs
     * apply them only when both are positive; image tabs apply only the height.
     */
    private final int mHeight;  // 高
    /**
     * The margins are written to the title view only if at least one is positive, and then all
     * four are written together.
     */
    private final int mLeftMargin, mTopMargin, mRightMargin, mBottomMargin;  // margin

    private final int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /**
     * Values of 0 or below turn scaling off. Otherwise a tab's scale moves between this value and
     * 1.0 as it enters or leaves.
     */
    private final float mMinScale;  // 最小缩放比例  0：不缩放   1：无大小变化

    private final IPagerIndicator mIndicator;   // 指示器
    private final BadgeRule mBadgeRule; // 角标
    private final OnTabChangeListener mListener;    // 点击监听

    /**
     * Holds one inflated content view per tab. It is cleared when index 0 is built, so position
     * equals tab index only when titles are requested from 0 upward in order.
     */
    private final List<View> mViewList = new ArrayList<>(); // 视图集合（用于更新文本、图片和角标）
    /**
     * Written by onSelected in both modes and read by updateImg to decide between the selected and
     * deselected image.
     */
    private int mIndex; // 当前选中下标（得到选中后记录下，用于切换图片）

    /**
     * Copies every builder value. The title array and map are kept by reference, so later updates
     * write into the caller's objects.
     */
    private CustomNavigatorAdapter(Builder builder) {
        this.mMode = builder.mode;
        this.mTextTitles = builder.textTitles;
        this.mImgTitleMap = builder.imgTitleMap;
        this.mTextSize = builder.textSize;
        this.mTextBold = builder.textBold;
        this.mTextColorChange = builder.textColorChange;
        this.mNormalColor = builder.normalColor;
        this.mSelectedColor = builder.selectedColor;
        this.mNormalRes = builder.normalRes;
        this.mSelectedRes = builder.selectedRes;
        this.mWidth = builder.width;
        this.mHeight = builder.height;
        this.mLeftMargin = builder.leftMargin;
        this.mTopMargin = builder.topMargin;
        this.mRightMargin = builder.rightMargin;
        this.mBottomMargin = builder.bottomMargin;
        this.mPaddingLeft = builder.paddingLeft;
        this.mPaddingTop = builder.paddingTop;
        this.mPaddingRight = builder.paddingRight;
        this.mPaddingBottom = builder.paddingBottom;
        this.mMinScale = builder.minScale;
        this.mIndicator = builder.indicator;
        this.mBadgeRule = builder.badge;
        this.mListener = builder.listener;
        mViewList.clear();
    }

    /**
     * The count follows the active mode's source; a null source or an unknown mode gives 0 tabs.
     */
    @Override
    public int getCount() {
        if (mMode == 0) {
            return mTextTitles != null ? mTextTitles.length : 0;
        } else if (mMode == 1) {
            return mImgTitleMap != null ? mImgTitleMap.size() : 0;
        }
        return 0;
    }

    /**
     * Dispatches to the builder for the active mode. It returns null for a mode other than 0 or 1.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        LogUtils.debug(TAG, "getTitleView：index = " + index);
        if (mMode == 0) {
            return initText(context, index);
        } else if (mMode == 1) {
            return initImg(context, index);
        }
        return null;
    }

    /**
     * Returns the same builder-supplied instance on every call, which is null if Builder.indicator
     * was never called.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return mIndicator;
    }

    /**
     * 初始化文本
     */
    private IPagerTitleView initText(Context context, final int index) {
        // The wrapper receives pager callbacks and forwards them to the OnPagerTitleChangeListener
        // registered below. Its visible content is the inflated layout.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The layout is inflated without a parent; setContentView then attaches it to the wrapper.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.tab_title_text, null);
        TextView tabTitleTv = contentView.findViewById(R.id.tabTitleTv);
        TextView tabBadge = contentView.findViewById(R.id.tabBadge);
        commonPagerTitleView.setContentView(contentView);
        // Clearing here and appending below keeps mViewList aligned with tab indexes on each pass
        // that starts at 0.
        if (index == 0) {
            mViewList.clear();
        }
        mViewList.add(contentView);

        // 文本
        if (index >= 0 && mTextTitles != null && index < mTextTitles.length) {
            tabTitleTv.setText(mTextTitles[index]);
        }

        // The size is set in dp units, not sp, so the system font scale does not enlarge it. A
        // value of 0 or below keeps the layout's size.
        if (mTextSize > 0) {
            tabTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        }

        // 大小
        if (mWidth > 0 && mHeight > 0) {
            // The cast requires tabTitleTv to sit directly inside a ConstraintLayout in
            // tab_title_text; any other parent throws ClassCastException here.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabTitleTv.getLayoutParams();
            layoutParams.width = mWidth;
            layoutParams.height = mHeight;
            tabTitleTv.setLayoutParams(layoutParams);
        }

        // 边距
        if (mLeftMargin > 0 || mTopMargin > 0 || mRightMargin > 0 || mBottomMargin > 0) {
            // The cast here also requires a ConstraintLayout parent. If, for example, only the
            // left margin is 8, top, right and bottom are still overwritten with 0.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabTitleTv.getLayoutParams();
            layoutParams.leftMargin = mLeftMargin;
            layoutParams.topMargin = mTopMargin;
            layoutParams.rightMargin = mRightMargin;
            layoutParams.bottomMargin = mBottomMargin;
            tabTitleTv.setLayoutParams(layoutParams);
        }

        // 内边距
        if (mPaddingLeft > 0 || mPaddingTop > 0 || mPaddingRight > 0 || mPaddingBottom > 0) {
            // setPadding replaces all four values, so any padding left at 0 clears whatever the
            // layout defined for that side.
            tabTitleTv.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }

        // 角标（圆点、文本）
        if (mBadgeRule != null && (mBadgeRule.mode == BadgeRule.MODE_DOT || mBadgeRule.mode == BadgeRule.MODE_NUM) && tabBadge.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout clRoot = contentView.findViewById(R.id.clRoot);
            // Cloning copies the layout's current constraints, and clear removes the badge's own
            // so setConnect can pin it to the title. Nothing changes on screen until applyTo
            // commits the whole set.
            ConstraintSet set = new ConstraintSet();
            set.clone(clRoot);
            set.clear(tabBadge.getId());
            setConnect(set, tabBadge.getId(), R.id.tabTitleTv, mBadgeRule);
            // The badge starts hidden; updateBadgeNum makes it visible once a positive count
            // arrives.
            set.setVisibility(tabBadge.getId(), View.GONE);
            tabBadge.setBackgroundResource(mBadgeRule.background);
            if (mBadgeRule.mode == BadgeRule.MODE_DOT) { // 圆点
                // A dot badge is square, with rule.height converted by SizeUtils.dp2px used for
                // both sides.
                set.constrainWidth(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
                set.constrainHeight(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
            } else if (mBadgeRule.mode == BadgeRule.MODE_NUM) {  // 文本
                // A number badge wraps its text but is never narrower than its height, so "7"
                // stays at least square while "99+" grows wider.
                set.constrainWidth(tabBadge.getId(), ConstraintSet.WRAP_CONTENT);
                set.constrainMinWidth(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
                set.constrainHeight(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));

                if (mBadgeRule.textSize > 0) {
                    tabBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBadgeRule.textSize);
                }
                tabBadge.setTextColor(mBadgeRule.textColor);
                // The badge has no selected state, so values 1 and 2 both set fake bold, and 3 and
                // 4 both set DEFAULT_BOLD.
                if (mBadgeRule.textBold == 1) {
                    tabBadge.getPaint().setFakeBoldText(true);
                } else if (mBadgeRule.textBold == 2) {
                    tabBadge.getPaint().setFakeBoldText(true);
                } else if (mBadgeRule.textBold == 3) {
                    tabBadge.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                } else if (mBadgeRule.textBold == 4) {
                    tabBadge.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            set.applyTo(clRoot);
        }

        // 点击
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTabChanged(index);
                }
            }
        });

        // 监听
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                LogUtils.debug(TAG, "initText onSelected：index = " + index);
                mIndex = index;
                if (!mTextColorChange) {
                    tabTitleTv.setTextColor(mSelectedColor);
                }
                // Values 1 and 3 apply the same style here and in onDeselected, so those tabs stay
                // bold; 2 and 4 turn bold on here and off on deselect.
                if (mTextBold == 1) {
                    tabTitleTv.getPaint().setFakeBoldText(true);
                } else if (mTextBold == 2) {
                    tabTitleTv.getPaint().setFakeBoldText(true);
                } else if (mTextBold == 3) {
                    tabTitleTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                } else if (mTextBold == 4) {
                    tabTitleTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                }

                // A resource of 0 means none was configured, and the background stays unchanged.
                if (mSelectedRes != 0) {
                    tabTitleTv.setBackgroundResource(mSelectedRes);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                LogUtils.debug(TAG, "onDeselected：index = " + index);
                if (!mTextColorChange) {
                    tabTitleTv.setTextColor(mNormalColor);
                }
                if (mTextBold == 1) {
                    // Mode 2 removes the fake bold and mode 4 restores Typeface.DEFAULT, undoing
                    // what onSelected applied.
                    tabTitleTv.getPaint().setFakeBoldText(true);
                } else if (mTextBold == 2) {
                    tabTitleTv.getPaint().setFakeBoldText(false);
                } else if (mTextBold == 3) {
                    tabTitleTv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                } else if (mTextBold == 4) {
                    tabTitleTv.getPaint().setTypeface(Typeface.DEFAULT);
                }

                if (mNormalRes != 0) {
                    tabTitleTv.setBackgroundResource(mNormalRes);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
                LogUtils.debug(TAG, "initText onEnter：index = " + index);
                // The mMode check always passes here, since only text tabs install this listener.
                if (mTextColorChange && mMode == 0) {
                    // With enterPercent 0.5, each ARGB channel lies halfway between the normal and
                    // selected colors; at 1.0 it equals mSelectedColor.
                    int color = (int) ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                    tabTitleTv.setTextColor(color);
                }
                // 改变大小实现缩放效果
                if (mMinScale > 0) {
                    // For example, with mMinScale 0.8 the scale is 0.8 at enterPercent 0, 0.9 at
                    // 0.5 and 1.0 at 1.0.
                    contentView.setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
                    contentView.setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
                LogUtils.debug(TAG, "initText onLeave：index = " + index);
                if (mTextColorChange && mMode == 0) {
                    // The arguments run in the opposite order from onEnter, so at leavePercent 0
                    // the color is still the selected one.
                    int color = (int) ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                    tabTitleTv.setTextColor(color);
                }
                // 改变大小实现缩放效果
                if (mMinScale > 0) {
                    // This mirrors onEnter: with mMinScale 0.8 the scale is 1.0 at leavePercent 0,
                    // 0.9 at 0.5 and 0.8 at 1.0.
                    contentView.setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
                    contentView.setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
                }
            }
        });

        return commonPagerTitleView;
    }

    /**
     * 初始化图片
     */
    private IPagerTitleView initImg(Context context, final int index) {
        // Follows the same steps as initText, but with the image layout, no text styling and no
        // background resources.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.tab_title_img, null);
        ImageView tabTitleIv = contentView.findViewById(R.id.tabTitleIv);
        TextView tabBadge = contentView.findViewById(R.id.tabBadge);
        commonPagerTitleView.setContentView(contentView);
        // The reset of mViewList at index 0 is shared with initText, keeping positions aligned
        // with tab indexes.
        if (index == 0) {
            mViewList.clear();
        }
        mViewList.add(contentView);

        // 图片
        if (index >= 0 && mImgTitleMap != null && index < mImgTitleMap.size()) {
            // The lookup boxes the index as an Integer key. A missing key or an empty list leaves
            // the layout's default image.
            List<Integer> integerList = mImgTitleMap.get(index);
            if (integerList != null && !integerList.isEmpty()) {
                // Creation always shows entry 0, whatever the selection is. The first onDeselected
                // switches to entry 1 when the list has one.
                tabTitleIv.setImageResource(integerList.get(0));
            }
        }

        // 大小
        if (mHeight > 0) {
            // Only the height is set, and the cast requires a ConstraintLayout parent; the width
            // stays as the layout defines it.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabTitleIv.getLayoutParams();
            layoutParams.height = mHeight;
            tabTitleIv.setLayoutParams(layoutParams);
        }

        // 边距
        if (mLeftMargin > 0 || mTopMargin > 0 || mRightMargin > 0 || mBottomMargin > 0) {
            // Same rule as for text tabs: one positive margin causes all four to be written.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabTitleIv.getLayoutParams();
            layoutParams.leftMargin = mLeftMargin;
            layoutParams.topMargin = mTopMargin;
            layoutParams.rightMargin = mRightMargin;
            layoutParams.bottomMargin = mBottomMargin;
            tabTitleIv.setLayoutParams(layoutParams);
        }

        // 内边距
        if (mPaddingLeft > 0 || mPaddingTop > 0 || mPaddingRight > 0 || mPaddingBottom > 0) {
            tabTitleIv.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }

        // 角标（圆点、文本）
        if (mBadgeRule != null && (mBadgeRule.mode == BadgeRule.MODE_DOT || mBadgeRule.mode == BadgeRule.MODE_NUM) && tabBadge.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout clRoot = contentView.findViewById(R.id.clRoot);
            ConstraintSet set = new ConstraintSet();
            set.clone(clRoot);
            set.clear(tabBadge.getId());
            // The badge here is anchored to the image view rather than to a text view.
            setConnect(set, tabBadge.getId(), R.id.tabTitleIv, mBadgeRule);
            set.setVisibility(tabBadge.getId(), View.GONE);
            tabBadge.setBackgroundResource(mBadgeRule.background);
            if (mBadgeRule.mode == BadgeRule.MODE_DOT) { // 圆点
                set.constrainWidth(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
                set.constrainHeight(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
            } else if (mBadgeRule.mode == BadgeRule.MODE_NUM) {  // 文本
                set.constrainWidth(tabBadge.getId(), ConstraintSet.WRAP_CONTENT);
                set.constrainMinWidth(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));
                set.constrainHeight(tabBadge.getId(), SizeUtils.dp2px(mBadgeRule.height));

                if (mBadgeRule.textSize > 0) {
                    tabBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBadgeRule.textSize);
                }
                tabBadge.setTextColor(mBadgeRule.textColor);
                if (mBadgeRule.textBold == 1) {
                    tabBadge.getPaint().setFakeBoldText(true);
                } else if (mBadgeRule.textBold == 2) {
                    tabBadge.getPaint().setFakeBoldText(true);
                } else if (mBadgeRule.textBold == 3) {
                    tabBadge.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                } else if (mBadgeRule.textBold == 4) {
                    tabBadge.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            set.applyTo(clRoot);
        }

        // 点击
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTabChanged(index);
                }
            }
        });

        // 监听
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                LogUtils.debug(TAG, "initImg onSelected：index = " + index);
                mIndex = index;
                // 切换图片
                if (index >= 0 && mImgTitleMap != null && index < mImgTitleMap.size()) {
                    List<Integer> list = mImgTitleMap.get(index);
                    if (list != null && list.size() > 1) {
                        tabTitleIv.setImageResource(list.get(0));
                    }
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                LogUtils.debug(TAG, "onDeselected：index = " + index);
                // 切换图片
                if (index >= 0 && mImgTitleMap != null && index < mImgTitleMap.size()) {
                    List<Integer> list = mImgTitleMap.get(index);
                    if (list != null && list.size() > 1) {
                        // Entry 1 is the deselected image; updateImg uses the same 0/1 choice
                        // based on mIndex.
                        tabTitleIv.setImageResource(list.get(1));
                    }
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
                // 改变大小实现缩放效果
                if (mMinScale > 0) {
                    contentView.setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
                    contentView.setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
                // 改变大小实现缩放效果
                if (mMinScale > 0) {
                    contentView.setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
                    contentView.setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
                }
            }
        });

        return commonPagerTitleView;
    }

    /**
     * Turns the badge gravity into one vertical and one horizontal side, then ties that side of
     * the badge to the same side of the title view. For example, END|TOP with xOffset 4 and
     * yOffset 2 pins the badge's END to the title's END with a 4 dp margin and its TOP to the
     * title's TOP with a 2 dp margin, so positive offsets move the badge inward from the corner.
     */
    private void setConnect(ConstraintSet set, int id, int resId, BadgeRule rule) {
        if (rule == null) {
            return;
        }

        int ver, hor;
        // Gravity is compared for exact equality, so any value other than the four corner
        // combinations, such as one with CENTER bits, falls through to END|TOP.
        if (rule.gravity == (Gravity.START | Gravity.TOP)) {
            ver = ConstraintSet.TOP;
            hor = ConstraintSet.START;
        } else if (rule.gravity == (Gravity.END | Gravity.TOP)) {
            ver = ConstraintSet.TOP;
            hor = ConstraintSet.END;
        } else if (rule.gravity == (Gravity.START | Gravity.BOTTOM)) {
            ver = ConstraintSet.BOTTOM;
            hor = ConstraintSet.START;
        } else if (rule.gravity == (Gravity.END | Gravity.BOTTOM)) {
            ver = ConstraintSet.BOTTOM;
            hor = ConstraintSet.END;
        } else {
            ver = ConstraintSet.TOP;
            hor = ConstraintSet.END;
        }
        // Both offsets pass through SizeUtils.dp2px before becoming ConstraintSet margins.
        set.connect(id, ver, resId, ver, SizeUtils.dp2px(rule.yOffset));
        set.connect(id, hor, resId, hor, SizeUtils.dp2px(rule.xOffset));
    }

    /**
     * 更新文本
     *
     * @param index 下标
     * @param text  更新内容
     */
    public void updateText(int index, String text) {
        // This works only in text mode, and only when a view exists for every title; the size
        // check prevents an index mismatch before all tabs are built. The new text is also written
        // into the caller's array, which mTextTitles shares.
        if (mMode == 0 && mTextTitles != null && mTextTitles.length == mViewList.size() && index >= 0 && index < mTextTitles.length) {
            mTextTitles[index] = text;
            View view = mViewList.get(index);
            TextView tabTitleTv = view.findViewById(R.id.tabTitleTv);
            tabTitleTv.setText(mTextTitles[index]);
        }
    }

    /**
     * 更新图片
     *
     * @param index       下标
     * @param updateIcons 更新内容
     */
    public void updateImg(int index, List<Integer> updateIcons) {
        // This works only in image mode, and only when a view exists for every map entry. The list
        // is stored in the shared map; a list with fewer than two entries, or null, is stored but
        // leaves the displayed image unchanged.
        if (mMode == 1 && mImgTitleMap != null && mImgTitleMap.size() == mViewList.size() && index >= 0 && index < mImgTitleMap.size()) {
            mImgTitleMap.put(index, updateIcons);
            View view = mViewList.get(index);
            ImageView tabTitleIv = view.findViewById(R.id.tabTitleIv);
            List<Integer> list = mImgTitleMap.get(index);
            if (list != null && list.size() > 1) {
                // The tab that was last selected shows entry 0 and the others show entry 1. For
                // example, with mIndex 2, updating tab 2 shows entry 0 and updating tab 3 shows
                // entry 1.
                tabTitleIv.setImageResource(list.get(mIndex == index ? 0 : 1));
            }
        }
    }

    /**
     * 更新角标数量（主要用于文本角标）
     *
     * @param index 下标
     * @param value 更新数量（0：隐藏）
     */
    public void updateBadgeNum(int index, int value) {
        // This needs a badge rule whose mode is not 0, and an index within the views built so far
        // rather than within getCount.
        if (mBadgeRule != null && mBadgeRule.mode != 0 && index >= 0 && index < mViewList.size()) {
            View view = mViewList.get(index);
            TextView tabBadge = view.findViewById(R.id.tabBadge);
            // Zero or a negative value hides the badge. Its old text remains but is not visible,
            // so the next positive value replaces it.
            tabBadge.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
            // A dot badge only toggles visibility; the count is never shown.
            if (mBadgeRule.mode == BadgeRule.MODE_DOT) {
                return;
            }
            if (value > 0) {
                // Counts are capped for display: 150 shows "99+", while 7 shows "7".
                if (value > 99) {
                    tabBadge.setText("99+");
                } else {
                    tabBadge.setText(String.valueOf(value));
                }
            }
        }
    }

    /**
     * Collects settings with defaults: text mode, 16 dp text, color interpolation on, gray normal
     * color and black selected color. The size, margin and padding setters pass their values
     * through SizeUtils.dp2px immediately, so the adapter receives converted values. The setters
     * can be called in any order.
     */
    public static final class Builder {
        private int mode = 0;   // 0：文本   1：图片
        private String[] textTitles;
        private Map<Integer, List<Integer>> imgTitleMap;
        /**
         * Applied in dp units by initText; a value of 0 or below keeps the layout's text size.
         */
        private float textSize = 16;    // 文本大小
        private int textBold;  // 文字加粗  1：始终加粗  2：选中时加粗   3：始终设为Typeface.DEFAULT_BOLD   4：选中时设为Typeface.DEFAULT_BOLD
        private boolean textColorChange = true; // 文字颜色变化
        /**
         * Both defaults are fully opaque ARGB values, since their alpha byte is 0xFF.
         */
        private int normalColor = 0xFF888888; // 普通颜色
        private int selectedColor = 0xFF000000; // 选择颜色

        private int normalRes;  // 正常资源
        private int selectedRes;    // 选中资源

        private int width, height; // 宽高
        private int leftMargin, topMargin, rightMargin, bottomMargin;  // 外边距

        private int paddingLeft, paddingTop, paddingRight, paddingBottom;   // 内边距

        private float minScale;  // 动画模式（0：动画不生效   1：大小不改变   0.1-0.9：大小将改变）

        private IPagerIndicator indicator;  // 指示器
        private BadgeRule badge;    // 角标
        private OnTabChangeListener listener;   // 点击监听

        public Builder() {
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Neither titles overload changes mode; text titles are used only while mode is 0.
         */
        public Builder titles(String[] titles) {
            this.textTitles = titles;
            return this;
        }

        /**
         * The image-mode overload. The map is stored by reference, and mode(1) must be set
         * separately for it to be used.
         */
        public Builder titles(Map<Integer, List<Integer>> titles) {
            this.imgTitleMap = titles;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textBold(int textBold) {
            this.textBold = textBold;
            return this;
        }

        public Builder textColorChange(boolean textColorChange) {
            this.textColorChange = textColorChange;
            return this;
        }

        public Builder normalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Builder selectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder normalRes(int normalRes) {
            this.normalRes = normalRes;
            return this;
        }

        public Builder selectedRes(int selectedRes) {
            this.selectedRes = selectedRes;
            return this;
        }

        /**
         * Text tabs use both values only when both are positive; image tabs use only the height.
         */
        public Builder size(float width, float height) {
            this.width = SizeUtils.dp2px(width);
            this.height = SizeUtils.dp2px(height);
            return this;
        }

        public Builder margin(float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
            this.leftMargin = SizeUtils.dp2px(leftMargin);
            this.topMargin = SizeUtils.dp2px(topMargin);
            this.rightMargin = SizeUtils.dp2px(rightMargin);
            this.bottomMargin = SizeUtils.dp2px(bottomMargin);
            return this;
        }

        public Builder padding(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
            this.paddingLeft = SizeUtils.dp2px(paddingLeft);
            this.paddingTop = SizeUtils.dp2px(paddingTop);
            this.paddingRight = SizeUtils.dp2px(paddingRight);
            this.paddingBottom = SizeUtils.dp2px(paddingBottom);
            return this;
        }

        /**
         * 0 turns scaling off, 1 scales with no visible change, and values between give a shrink
         * toward that fraction.
         */
        public Builder minScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder indicator(IPagerIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder badge(BadgeRule badge) {
            this.badge = badge;
            return this;
        }

        public Builder listener(OnTabChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new adapter, but every adapter built from this builder shares the
         * same title array, map, indicator and badge rule.
         */
        public CustomNavigatorAdapter build() {
            return new CustomNavigatorAdapter(this);
        }
    }
}
