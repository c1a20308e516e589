/*
 * A centered horizontal row of page-indicator dots. The constructor reads the count, margin and
 * two drawables from attributes, builds that many image views and highlights index 0.
 * changePosition gives the child at the given position the selected drawable as its background and
 * every other child the normal one. A count below 1 hides the row.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenlenia.comm.R;

public class IndicatorLayout extends LinearLayoutCompat {

    /**
     * Used to build the children only during construction; setIndicatorCount changes it without
     * rebuilding them.
     */
    private int mIndicatorCount;
    /**
     * Applied as both left and right margin, so adjacent dots are two margins apart.
     */
    private float mIndicatorMargin;
    private int mIndicatorNormal;
    private int mIndicatorSelect;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read first, because init builds the dots from mIndicatorCount.
     */
    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        mIndicatorCount = typedArray.getInteger(R.styleable.IndicatorLayout_indicator_count, 0);
        mIndicatorMargin = typedArray.getDimension(R.styleable.IndicatorLayout_indicator_margin, getResources().getDimension(R.dimen.dp_2));
        mIndicatorNormal = typedArray.getResourceId(R.styleable.IndicatorLayout_indicator_normal, R.drawable.indicator_normal);
        mIndicatorSelect = typedArray.getResourceId(R.styleable.IndicatorLayout_indicator_select, R.drawable.indicator_selected);
        typedArray.recycle();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWithIndicator(mIndicatorCount);
        changePosition(0);
    }

    /**
     * The parameter shadows the field and is not stored. A count below 1 hides the row but keeps
     * the old children. Rebuilt views have no background until changePosition runs.
     */
    public void setWithIndicator(int mIndicatorCount) {
        if (mIndicatorCount < 1) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        removeAllViews();
        for (int i = 0; i < mIndicatorCount; i++) {
            addView(createView());
        }
    }

    private View createView() {
        // Creates a view with no image; the dot drawable is applied as its background, so
        // WRAP_CONTENT sizes it from that drawable.
        AppCompatImageView iv = new AppCompatImageView(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) mIndicatorMargin;
        layoutParams.rightMargin = (int) mIndicatorMargin;
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    /**
     * 修改图标位置
     */
    public void changePosition(int position) {
        changePosition(position, false);
    }

    /**
     * 修改图标位置
     */
    public void changePosition(int position, boolean single) {
        // By default at least two dots are needed, so a lone dot stays blank; single=true also
        // highlights a single dot. For example, with one child changePosition(0) returns at once,
        // while changePosition(0, true) selects it.
        if (single ? getChildCount() < 1 : getChildCount() <= 1) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the child range matches no index, so every dot gets the normal
            // drawable.
            if (i == position) {
                getChildAt(i).setBackgroundResource(mIndicatorSelect);
            } else {
                getChildAt(i).setBackgroundResource(mIndicatorNormal);
            }
        }
    }

    /**
     * Does not add or remove dots; call setWithIndicator to rebuild them.
     */
    public void setIndicatorCount(int mIndicatorCount) {
        this.mIndicatorCount = mIndicatorCount;
        setVisibility(mIndicatorCount < 1 ? GONE : VISIBLE);
    }

    /**
     * Affects only dots created after the call.
     */
    public void setIndicatorMargin(int mIndicatorMargin) {
        this.mIndicatorMargin = mIndicatorMargin;
    }

    /**
     * Takes effect at the next changePosition call.
     */
    public void setIndicatorRes(@DrawableRes int indicatorNormal, @DrawableRes int indicatorSelect) {
        this.mIndicatorNormal = indicatorNormal;
        this.mIndicatorSelect = indicatorSelect;
    }
}
