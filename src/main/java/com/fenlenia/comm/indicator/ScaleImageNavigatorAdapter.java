/*
 * Builds image tabs for a CommonNavigator from an array of drawable resource ids, where each tab
 * is an inflated layout holding an image and a badge. As the pager scrolls, onEnter and onLeave
 * scale the image between mMinScale and full size and blend its tint between the normal and
 * selected colors. The tab being reached grows and darkens while the one left shrinks back.
 * Inflated tab views are kept by position so setBadgeNum can change a tab's count later. The
 * indicator is optional: none when hidden, else the drawable one if set, else the line one.
 */
package com.fenlenia.comm.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.math.MathUtils;

import com.fenlenia.comm.R;
import com.fenlenia.comm.listener.OnIndicatorTabClickListener;
import com.fenlenia.comm.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 带缩放标签的适配器
 */
public class ScaleImageNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Drawable resource ids, one per tab; the array length is the tab count.
     */
    private final Integer[] mTitles;
    private boolean mIndicatorGone;
    private OnIndicatorTabClickListener mOnIndicatorTabClickListener;
    /**
     * Scaling is on by default with a minimum of 0.75; tint blending runs whatever this flag is.
     */
    private boolean mIsScale = true;
    private float mMinScale = 0.75f;
    private int mNormalColor = Color.parseColor("#6A6275");
    private int mSelectedColor = Color.parseColor("#0F071A");
    /**
     * Inflated tab layouts in the order getTitleView is called; setBadgeNum looks them up by tab
     * index.
     */
    private final List<View> mViewList = new ArrayList<>();
    private LinePagerIndicator mLinePagerIndicator;
    private DrawablePagerIndicator mDrawablePagerIndicator;

    public ScaleImageNavigatorAdapter(Integer[] resIds) {
        mTitles = resIds;
        mViewList.clear();
    }

    @Override
    public int getCount() {
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_tab_title3, null);
        mViewList.add(inflate);
        commonPagerTitleView.setContentView(inflate);
        AppCompatImageView tabTitleImg = inflate.findViewById(R.id.tab_title_img);
        BadgeView tabTitleBadge = inflate.findViewById(R.id.tab_title_badge);
        // Each tab starts with a badge count of 0 until setBadgeNum changes it.
        tabTitleBadge.setBadgeNumber(0);
        tabTitleImg.setImageResource(mTitles[index]);
        // The whole inflated layout takes clicks, not only the image; the listener is read at
        // click time.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnIndicatorTabClickListener != null) {
                    mOnIndicatorTabClickListener.onTabClick(index);
                }
            }
        });
        // onSelected and onDeselected are empty; all visual state comes from the scroll progress
        // callbacks.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                if (mIsScale) {
                    // With 0.75 and enterPercent 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875; at
                    // 1.0 the image reaches full size.
                    tabTitleImg.setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
                    tabTitleImg.setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
                }
                // The tint moves from the normal to the selected color as the tab is entered;
                // onLeave evaluates the reverse pair, so the two meet at the same colors.
                int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                tabTitleImg.setImageTintList(ColorStateList.valueOf(color));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                if (mIsScale) {
                    // Mirror of onEnter: with 0.75 and leavePercent 0.5 the scale is 1 + (-0.25) *
                    // 0.5 = 0.875, and at 1.0 it is back to 0.75.
                    tabTitleImg.setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
                    tabTitleImg.setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
                }
                int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                tabTitleImg.setImageTintList(ColorStateList.valueOf(color));
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The drawable indicator wins when both are set; with neither set, null means no
        // indicator.
        if (mIndicatorGone) {
            return null;
        } else {
            if (mDrawablePagerIndicator != null) {
                return mDrawablePagerIndicator;
            } else if (mLinePagerIndicator != null) {
                return mLinePagerIndicator;
            }
        }
        return null;
    }

    public void setOnIndicatorTabClickListener(OnIndicatorTabClickListener onIndicatorTabClickListener) {
        mOnIndicatorTabClickListener = onIndicatorTabClickListener;
    }

    public void setBadgeNum(int index, int num) {
        // Bounds are checked against the resource array, but the view comes from mViewList, so the
        // tabs must already be built.
        if (index >= 0 && index < mTitles.length) {
            View itemView = mViewList.get(index);
            BadgeView tabTitleBadge = itemView.findViewById(R.id.tab_title_badge);
            tabTitleBadge.setBadgeNumber(num);
        }
    }

    public void setIndicatorGone(boolean indicatorGone) {
        mIndicatorGone = indicatorGone;
    }

    /**
     * Read in each scroll callback, so a change applies to tabs already built.
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setScale(boolean isScale) {
        setScale(isScale, 0.75f);
    }

    /**
     * The minimum is clamped to 0..1: 1.5 becomes 1, which keeps the image at full size, and -0.2
     * becomes 0. Both values are read in the scroll callbacks, so they apply to built tabs too.
     */
    public void setScale(boolean isScale, float minScale) {
        mIsScale = isScale;
        mMinScale = MathUtils.clamp(minScale, 0f, 1f);
    }

    public void setDrawablePagerIndicator(DrawablePagerIndicator drawablePagerIndicator) {
        mDrawablePagerIndicator = drawablePagerIndicator;
    }

    public void setLinePagerIndicator(LinePagerIndicator linePagerIndicator) {
        mLinePagerIndicator = linePagerIndicator;
    }
}
