package com.fenlenia.comm.indicator;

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
 * Like LinePagerIndicator, but draws a drawable that follows the pager between the titles:
 * drawableWidth x drawableHeight centred under the title in MODE_EXACTLY, the title's width
 * (less xOffset each side) in MODE_MATCH_EDGE; at the bottom (or top, with Gravity.TOP), yOffset
 * from the edge.
 */
public class DrawablePagerIndicator extends View implements IPagerIndicator {
    private int mMode;
    private Drawable mIndicatorDrawable;
    private float mDrawableWidth;
    private float mDrawableHeight;
    private float mXOffset;
    private float mYOffset;
    private int mGravity = Gravity.BOTTOM;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<PositionData> mPositions = new ArrayList<>();
    private float mLeft;
    private float mRight;

    public DrawablePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable == null || mRight <= mLeft) {
            return;
        }
        float top = mGravity == Gravity.TOP ? mYOffset : getHeight() - mDrawableHeight - mYOffset;
        mIndicatorDrawable.setBounds((int) mLeft, (int) top, (int) mRight, (int) (top + mDrawableHeight));
        mIndicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        PositionData current = mPositions.get(Math.max(0, Math.min(position, mPositions.size() - 1)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, mPositions.size() - 1)));
        float currentLeft = left(current), nextLeft = left(next);
        float currentRight = right(current, currentLeft), nextRight = right(next, nextLeft);
        mLeft = currentLeft + (nextLeft - currentLeft) * mStartInterpolator.getInterpolation(positionOffset);
        mRight = currentRight + (nextRight - currentRight) * mEndInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    private float left(PositionData data) {
        return mMode == LinePagerIndicator.MODE_EXACTLY ? data.mLeft + (data.width() - mDrawableWidth) / 2 : data.mLeft + mXOffset;
    }

    private float right(PositionData data, float left) {
        return mMode == LinePagerIndicator.MODE_EXACTLY ? left + mDrawableWidth : data.mRight - mXOffset;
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

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
    }

    public void setDrawableWidth(float width) {
        mDrawableWidth = width;
    }

    public void setDrawableHeight(float height) {
        mDrawableHeight = height;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }
}
