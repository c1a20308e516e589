/*
 * Title view for a pager indicator that adds size and weight changes to the inherited colour fade.
 * The pager drives it through onEnter and onLeave, which set the scale from the transition
 * fraction, and through onSelected and onDeselected, which set boldness from mFontType. Both
 * settings are plain fields read on each callback, so changing them takes effect from the next
 * callback.
 */
package com.fenlenia.indicator.title;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.math.MathUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale a fully left title ends at, and an entering title starts from. Zero turns scaling off.
     */
    private float mMinScale = 0.75f;
    /**
     * 1 and 3 keep the title bold in both states. 2 and 4 make it bold only while selected. Any
     * other value leaves the font alone.
     */
    private int mFontType;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mFontType == 1) {
            getPaint().setFakeBoldText(true);
        } else if (mFontType == 2) {
            getPaint().setFakeBoldText(true);
        } else if (mFontType == 3) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else if (mFontType == 4) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mFontType == 1) {
            getPaint().setFakeBoldText(true);
        } else if (mFontType == 2) {
            getPaint().setFakeBoldText(false);
        } else if (mFontType == 3) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else if (mFontType == 4) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight); // 实现颜色渐变
        if (mMinScale > 0) {
            // Linear from mMinScale up to 1. With 0.75 and enterPercent 0.5 this gives 0.75 + 0.25
            // * 0.5 = 0.875.
            setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
            setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight); // 实现颜色渐变
        if (mMinScale > 0) {
            // Mirror of onEnter, going from 1 down to mMinScale. With 0.75 and leavePercent 0.5
            // this gives -0.25 * 0.5 + 1 = 0.875.
            setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
            setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
        }
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Values are clamped to 0..1.5. Anything above 1 makes a leaving title grow rather than
        // shrink.
        mMinScale = MathUtils.clamp(minScale, 0.0f, 1.5f);
    }

    public int getFontType() {
        return mFontType;
    }

    public void setFontType(int fontType) {
        mFontType = fontType;
    }
}
