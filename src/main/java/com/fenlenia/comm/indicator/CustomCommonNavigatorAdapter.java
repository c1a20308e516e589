/*
 * Supplies tab titles and the indicator to a MagicIndicator CommonNavigator from an array of
 * titles. getTitleView inflates a custom layout for each tab, applies the current text size,
 * forwards title clicks to the listener with the tab index, and blends the text colour and bold
 * state as tabs are entered and left. Each title TextView is kept by its index, so setText can
 * change a title after the views exist. Text size and indicator are read when the navigator asks
 * for them, while colours are read at every scroll callback.
 */
package com.fenlenia.comm.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
 * 自定义适配器，默认大小是22sp
 */
public class CustomCommonNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Held as passed in, so setText also writes into the caller's array.
     */
    private final String[] mTitles;
    /**
     * 字体大小 默认22
     */
    private float mTabTextSize = 22f;
    /**
     * 字体颜色 默认 0x6A6275
     */
    private int mTabNormalColor = Color.parseColor("#6A6275");
    /**
     * 字体选中颜色 默认 0x0F071A
     */
    private int mTabSelectedColor = Color.parseColor("#0F071A");
    /**
     * 图片指示器
     */
    private DrawablePagerIndicator mDrawablePagerIndicator;
    /**
     * 线条指示器
     */
    private LinePagerIndicator mLinePagerIndicator;
    /**
     * 用来修改字体
     */
    private final List<TextView> mTitleViewList = new ArrayList<>();
    /**
     * 点击事件
     */
    private OnIndicatorTabClickListener mOnIndicatorTabClickListener;

    public void setOnIndicatorTabClickListener(OnIndicatorTabClickListener onIndicatorTabClickListener) {
        mOnIndicatorTabClickListener = onIndicatorTabClickListener;
    }

    public CustomCommonNavigatorAdapter(String[] titles) {
        this.mTitleViewList.clear();
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null array yields zero tabs.
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View customLayout = LayoutInflater.from(context).inflate(R.layout.view_tab_title, null);
        commonPagerTitleView.setContentView(customLayout);
        TextView tabTitleText = customLayout.findViewById(R.id.tab_title_text);
        BadgeView tabTitleBadgeView = customLayout.findViewById(R.id.tab_title_badge);
        // Each newly built tab starts with a badge count of 0.
        tabTitleBadgeView.setBadgeNumber(0);
        // mTabTextSize is read only here, so setTabTextSize affects only tabs built after the
        // call.
        tabTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
        tabTitleText.setText(mTitles[index]);
        // Only the text view gets this listener, and it reports the index this title was built
        // for.
        tabTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnIndicatorTabClickListener != null) {
                    mOnIndicatorTabClickListener.onTabClick(index);
                }
            }
        });
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Bold is set on enter and cleared on leave, so only the entered tab stays bold.
                tabTitleText.getPaint().setFakeBoldText(true);
                // Blends from normal to selected by enterPercent: 0 gives mTabNormalColor, 1 gives
                // mTabSelectedColor, and 0.5 gives a colour midway in each channel.
                int color = ArgbEvaluatorHolder.eval(enterPercent, mTabNormalColor, mTabSelectedColor);
                tabTitleText.setTextColor(color);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                tabTitleText.getPaint().setFakeBoldText(false);
                // The reverse blend: leavePercent 0 keeps the selected colour and 1 returns to the
                // normal colour.
                int color = ArgbEvaluatorHolder.eval(leavePercent, mTabSelectedColor, mTabNormalColor);
                tabTitleText.setTextColor(color);
            }

            @Override
            public void onSelected(int index, int totalCount) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
            }
        });
        // The list index matches the tab index; building again replaces the old entries.
        if (index < mTitleViewList.size()) {
            mTitleViewList.set(index, tabTitleText);
        } else {
            mTitleViewList.add(tabTitleText);
        }
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A drawable indicator takes precedence when both are set, and null is returned when
        // neither is set.
        if (mDrawablePagerIndicator != null) {
            return mDrawablePagerIndicator;
        }
        if (mLinePagerIndicator != null) {
            return mLinePagerIndicator;
        }
        return null;
    }

    /**
     * 设置字体大小
     */
    public void setTabTextSize(float tabTextSize) {
        this.mTabTextSize = tabTextSize;
    }

    /**
     * 手动修改文字
     */
    public void setText(String text, int position) {
        // Positions outside the title array are ignored; the title view at this position must
        // already have been built, because the list shares the same index.
        if (position < 0 || position >= mTitles.length) {
            return;
        }
        mTitles[position] = text;
        mTitleViewList.get(position).setText(mTitles[position]);
    }

    /**
     * 设置字体未选中颜色
     */
    public void setTabNormalColor(int tabNormalColor) {
        // Colours are read inside onEnter and onLeave, so a change applies from the next scroll
        // step, even on tabs that are already built.
        this.mTabNormalColor = tabNormalColor;
    }

    /**
     * 设置字体选中颜色
     */
    public void setTabSelectedColor(int tabSelectedColor) {
        this.mTabSelectedColor = tabSelectedColor;
    }

    /**
     * Takes precedence over any line indicator when getIndicator is called.
     */
    public void setDrawablePagerIndicator(DrawablePagerIndicator drawablePagerIndicator) {
        this.mDrawablePagerIndicator = drawablePagerIndicator;
    }

    public void setLinePagerIndicator(LinePagerIndicator linePagerIndicator) {
        this.mLinePagerIndicator = linePagerIndicator;
    }
}
