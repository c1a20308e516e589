package com.fenlenia.indicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator that draws a drawable under (or, with Gravity.TOP, over) the selected title and slides
 * it between titles as the pager scrolls. MODE_EXACTLY centres a drawableWidth-wide drawable on
 * the title; any other mode spans the title less xOffset on each side.
 */
public class DrawablePagerIndicator extends View implements IPagerIndicator {

    private int mMode;
    private Drawable mIndicatorDrawable;
    private float mDrawableWidth;
    private float mDrawableHeight;
    private int mGravity;
    private float mXOffset;
    private float mYOffset;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<PositionData> mPositions = new ArrayList<>();

    public DrawablePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable != null) {
            mIndicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty() || mIndicatorDrawable == null) {
            return;
        }
        PositionData current = mPositions.get(Math.max(0, Math.min(position, mPositions.size() - 1)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, mPositions.size() - 1)));
        float currentLeft, currentRight, nextLeft, nextRight;
        if (mMode == LinePagerIndicator.MODE_EXACTLY) {
            currentLeft = current.mLeft + (current.width() - mDrawableWidth) / 2 + mXOffset;
            nextLeft = next.mLeft + (next.width() - mDrawableWidth) / 2 + mXOffset;
            currentRight = currentLeft + mDrawableWidth;
            nextRight = nextLeft + mDrawableWidth;
        } else {
            currentLeft = current.mLeft + mXOffset;
            currentRight = current.mRight - mXOffset;
            nextLeft = next.mLeft + mXOffset;
            nextRight = next.mRight - mXOffset;
        }
        int left = (int) (currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset));
        int right = (int) (currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset));
        int top = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? (int) mYOffset : (int) (getHeight() - mDrawableHeight - mYOffset);
        mIndicatorDrawable.setBounds(left, top, right, (int) (top + mDrawableHeight));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
    }

    public void setDrawableWidth(float drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public void setDrawableHeight(float drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }
}
