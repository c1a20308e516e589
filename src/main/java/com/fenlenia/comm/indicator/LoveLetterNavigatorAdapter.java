/*
 * Builds tab titles for a MagicIndicator CommonNavigator from an array of strings, where each tab
 * is an inflated layout whose text view is kept by position. The navigator calls getCount, then
 * getTitleView for each index. Each text view gets its title, a size in dip, fake bold, and a
 * click listener that reports its index. Selection is shown on the text itself: a dark color plus
 * the chosen background resource when selected, and white on a transparent background when
 * deselected. setText later rewrites the array entry and any text view already built.
 */
package com.fenlenia.comm.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.listener.OnIndicatorTabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LoveLetterNavigatorAdapter extends CommonNavigatorAdapter { // 标签适配器
    /**
     * Nothing in this class adds to this list; setText uses mTabTextViews instead.
     */
    private final List<ColorTransitionPagerTitleView> mTitleViewList = new ArrayList<>();
    /**
     * Built text views keyed by tab index; put replaces an older view for the same index when the
     * navigator builds again, so setText reaches the current one.
     */
    private final SparseArray<AppCompatTextView> mTabTextViews = new SparseArray<>();
    /**
     * The caller's array is held by reference, so setText writes into it and later builds use the
     * new text.
     */
    private String[] mTitles;
    /**
     * Size in dip, read only when a tab is built, so setTextSize must be called before the
     * navigator creates its titles.
     */
    private float mTextSize = 14;
    private OnIndicatorTabClickListener mOnIndicatorTabClickListener;
    /**
     * Drawable resource for the selected tab background, read inside onSelected, so a new value
     * shows from the next selection; with the default 0, setBackgroundResource clears the
     * background.
     */
    private int mTabSelectedResource;

    public LoveLetterNavigatorAdapter(String[] tabStrings) {
        mTitleViewList.clear();
        mTitles = tabStrings;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator without an indicator; the tab's own color and
        // background show the selection.
        return null;
    }

    @Override
    public int getCount() {
        // A null array gives zero tabs instead of throwing.
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated without a parent, then handed to the CommonPagerTitleView as its content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_love_letter, null);
        commonPagerTitleView.setContentView(inflate);
        AppCompatTextView tabMsgStrokeText = inflate.findViewById(R.id.tab_msg_stroke_text);
        tabMsgStrokeText.setText(mTitles[index]);
        mTabTextViews.put(index, tabMsgStrokeText);
        tabMsgStrokeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
        tabMsgStrokeText.getPaint().setFakeBoldText(true);
        // The listener is read at click time, so it may be set after the tabs are built; index is
        // this tab's captured position.
        tabMsgStrokeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnIndicatorTabClickListener != null) {
                    mOnIndicatorTabClickListener.onTabClick(index);
                }
            }
        });
        // Colors switch in one step on selection changes; onEnter and onLeave are empty, so
        // nothing changes gradually while swiping.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tabMsgStrokeText.setTextColor(Color.parseColor("#2E348B"));
                tabMsgStrokeText.setBackgroundResource(mTabSelectedResource);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tabMsgStrokeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                tabMsgStrokeText.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        return commonPagerTitleView;
    }

    public void setOnIndicatorTabClickListener(OnIndicatorTabClickListener onIndicatorTabClickListener) {
        mOnIndicatorTabClickListener = onIndicatorTabClickListener;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    /**
     * The bounds check covers mTitles only; the shown tab text is updated if its view exists. A
     * null title array throws NullPointerException.
     */
    public void setText(String txt, int index) {
        if (index >= 0 && index < mTitles.length) {
            mTitles[index] = txt;
            AppCompatTextView tabText = mTabTextViews.get(index);
            if (tabText != null) {
                tabText.setText(mTitles[index]);
            }
        }
    }

    public void setTabSelectedResource(int tabSelectedResource) {
        mTabSelectedResource = tabSelectedResource;
    }
}
