/*
 * Draws a pager title twice: first whole in mTextColor, then in mClipColor through a clip
 * rectangle covering mClipPercent of the view width from one edge. The navigator's onEnter and
 * onLeave calls set that fraction and that edge as the indicator moves, then invalidate;
 * onSelected and onDeselected change nothing. onMeasure sizes the view from the measured text plus
 * padding, so the text, size and bold setters request layout, while the colour setters only
 * invalidate.
 */
package com.fenlenia.indicator.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title whose text takes the clip colour where the moving indicator covers it: the part covered
 * grows from the side the indicator comes from, so the colour change follows the indicator.
 */
public class MyClipPagerTitleView extends View implements IPagerTitleView {

    private String mText;
    private int mTextColor;
    private int mClipColor;
    /**
     * True anchors the clip at the left edge, false at the right edge.
     */
    private boolean mLeftToRight;
    /**
     * At 0 no clip colour shows, and at 1 the clip colour covers the whole width.
     */
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyClipPagerTitleView(Context context) {
        super(context);
        // The defaults are 16 sp text, scaled by the user's font size setting, and 10 dp of
        // padding on each side.
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = (int) (mText == null ? 0 : mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) return;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        // Centres the font box: with top -30 and bottom 8 in a 60 px tall view, y = (60 - 8 + 30)
        // / 2 = 41, leaving 11 px above and 11 px below.
        float y = (getHeight() - fm.bottom - fm.top) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        // The fraction is of the whole view width, padding included.
        float clipWidth = getWidth() * mClipPercent;
        canvas.save();
        if (mLeftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The indicator leaves by the far side, so what stays covered is on that side.
        mLeftToRight = !leftToRight;
        // A leavePercent of 0.25 with leftToRight true keeps the right 75% in the clip colour.
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        // An enterPercent of 0.4 with leftToRight true colours the left 40%.
        mClipPercent = enterPercent;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        // A null text measures as padding only and draws nothing.
        mText = text;
        requestLayout();
    }

    public int getTextSize() {
        return (int) mPaint.getTextSize();
    }

    public void setTextSize(int textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    public void setTextBold(boolean bold) {
        mPaint.setFakeBoldText(bold);
        requestLayout();
    }
}
