/*
 * Builds text tabs and a line indicator for a MagicIndicator CommonNavigator from a string array.
 * Each getTitleView call creates a ColorTransitionPagerTitleView with the configured colors, dip
 * text size, fake bold and a click listener that reports the tab index. When badges are enabled,
 * that title is wrapped in a BadgePagerTitleView. Built views are kept in lists indexed by
 * position, which setText and setDot use to change a tab after it is built. The style setters only
 * store values, so they take effect on the next build of titles or indicator.
 */
package com.fenlenia.comm.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.fenlenia.comm.R;
import com.fenlenia.comm.listener.OnIndicatorTabClickListener;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class NormalCommonNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference; setText writes into this array.
     */
    private final String[] mTitles;
    /**
     * Title views in build order, filled for both badge and plain tabs; setText indexes into it.
     */
    private final List<ColorTransitionPagerTitleView> mTitleViewList = new ArrayList<>();
    /**
     * Badge wrappers in build order, filled only while mShowBadge is true; setDot bounds its index
     * by this list's size.
     */
    private final List<BadgePagerTitleView> mBadgeViewList = new ArrayList<>();
    private OnIndicatorTabClickListener mOnIndicatorTabClickListener;
    /**
     * Text size in dip, read when each title is built.
     */
    private float mTabTextSize = 22;
    private int mTabNormalColor = Color.parseColor("#6A6275");
    private int mTabSelectedColor = Color.parseColor("#0F071A");
    private int mTabIndicatorColor = Color.parseColor("#9846FF");
    /**
     * Offset passed through SizeUtils.dp2px when getIndicator runs; zero until set.
     */
    private float mTabIndicatorYOffset;
    /**
     * Chooses at build time between a badge-wrapped title and a plain one.
     */
    private boolean mShowBadge;

    public NormalCommonNavigatorAdapter(String[] tabStrings) {
        mTitleViewList.clear();
        mBadgeViewList.clear();
        mTitles = tabStrings;
    }

    @Override
    public int getCount() {
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // mShowBadge is read per tab build, so showDot(true) must come before the navigator
        // creates its titles. Only this branch records views in the badge list used by setDot.
        // The navigator builds the tabs in order from 0, so a rebuild replaces the old entries.
        if (index == 0) {
            mTitleViewList.clear();
            mBadgeViewList.clear();
        }
        if (mShowBadge) {
            // No badge view is attached here; setDot attaches one later.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
            commonPagerTitleView.setNormalColor(mTabNormalColor);
            commonPagerTitleView.setSelectedColor(mTabSelectedColor);
            commonPagerTitleView.setText(mTitles[index]);
            commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
            commonPagerTitleView.getPaint().setFakeBoldText(true);
            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnIndicatorTabClickListener != null) {
                        mOnIndicatorTabClickListener.onTabClick(index);
                    }
                }
            });

            // Both lists grow by one on every call, so they match tab positions.
            mTitleViewList.add(commonPagerTitleView);
            badgePagerTitleView.setInnerPagerTitleView(commonPagerTitleView);
            mBadgeViewList.add(badgePagerTitleView);
            // Returning the wrapper makes it the tab view the navigator lays out.
            return badgePagerTitleView;
        } else {
            // With badges off only the title view is recorded, so setDot does nothing.
            ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
            commonPagerTitleView.setNormalColor(mTabNormalColor);
            commonPagerTitleView.setSelectedColor(mTabSelectedColor);
            commonPagerTitleView.setText(mTitles[index]);
            commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTabTextSize);
            commonPagerTitleView.getPaint().setFakeBoldText(true);
            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnIndicatorTabClickListener != null) {
                        mOnIndicatorTabClickListener.onTabClick(index);
                    }
                }
            });
            mTitleViewList.add(commonPagerTitleView);
            return commonPagerTitleView;
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_EXACTLY keeps the line at the set width of 20 under the tab instead of spanning it;
        // height 3 and radius 2 also go through SizeUtils.dp2px.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(SizeUtils.dp2px(20));
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setRoundRadius(SizeUtils.dp2px(2));
        // Color and offset are read here, so their setters must run before the navigator asks for
        // the indicator.
        indicator.setColors(mTabIndicatorColor);
        indicator.setYOffset(SizeUtils.dp2px(mTabIndicatorYOffset));
        indicator.setStartInterpolator(new AccelerateInterpolator()); // 速度从小到大
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f)); // 速度从大到小
        return indicator;
    }

    public void setOnIndicatorTabClickListener(OnIndicatorTabClickListener onIndicatorTabClickListener) {
        mOnIndicatorTabClickListener = onIndicatorTabClickListener;
    }

    public void setTabTextSize(float tabTextSize) {
        mTabTextSize = tabTextSize;
    }

    /**
     * Checks only the title array bounds; mTitleViewList must already hold the view for that
     * index, which is true once the tabs have been built.
     */
    public void setText(String txt, int index) {
        if (index >= 0 && index < mTitles.length) {
            mTitles[index] = txt;
            mTitleViewList.get(index).setText(mTitles[index]);
        }
    }

    public void setTabNormalColor(int tabNormalColor) {
        mTabNormalColor = tabNormalColor;
    }

    public void setTabSelectedColor(int tabSelectedColor) {
        mTabSelectedColor = tabSelectedColor;
    }

    public void setTabIndicatorColor(int tabIndicatorColor) {
        mTabIndicatorColor = tabIndicatorColor;
    }

    public void setTabIndicatorYOffset(float tabIndicatorYOffset) {
        mTabIndicatorYOffset = tabIndicatorYOffset;
    }

    public void showDot(boolean show) {
        mShowBadge = show;
    }

    /**
     * Attaches a newly inflated image badge to the tab at index, placed by the two BadgeRule
     * values, with autoCancel passed to setAutoCancelBadge; each call inflates a new image view.
     */
    public void setDot(Context context, int index, BadgeRule badgeRule_x, BadgeRule badgeRule_y, boolean autoCancel) {
        // With badges off the list is empty, so any index is ignored; with three badge tabs, index
        // 3 or more is ignored.
        if (index < mBadgeViewList.size()) {
            BadgePagerTitleView badgePagerTitleView = mBadgeViewList.get(index);
            ImageView dotBadgeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_badge_image, null);
            badgePagerTitleView.setBadgeView(dotBadgeView);
            badgePagerTitleView.setXBadgeRule(badgeRule_x);
            badgePagerTitleView.setYBadgeRule(badgeRule_y);
            badgePagerTitleView.setAutoCancelBadge(autoCancel);
        }
    }
}
