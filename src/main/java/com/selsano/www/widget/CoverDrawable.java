/*
 * Wraps another drawable and, when a shape was given, draws it into an offscreen layer and then
 * erases a circle or rounded rectangle to transparent so whatever lies beneath shows through. The
 * shape is fixed at construction, and with the single-argument constructor the path stays empty
 * and the wrapped drawable is drawn unchanged. Alpha, color filter and opacity are passed straight
 * to the wrapped drawable.
 */
package com.selsano.www.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

/**
 * 包装其他drawable，绘制时将路径（圆形或圆角矩形）覆盖的区域清除为透明
 */
public class CoverDrawable extends Drawable {
    private final Drawable mDrawable;
    private final Paint mPaint;
    private final Path mPath = new Path();

    public CoverDrawable(Drawable drawable) {
        mDrawable = drawable;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFFFFFFF);
    }

    public CoverDrawable(Drawable drawable, int x, int y, int radius) {
        this(drawable);
        mPath.addCircle(x, y, radius, Path.Direction.CW);
    }

    public CoverDrawable(Drawable drawable, int left, int top, int right, int bottom,
                         int rx, int ry) {
        this(drawable);
        mPath.addRoundRect(left, top, right, bottom, rx, ry, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are copied on every draw so the wrapped drawable follows this drawable's current
        // size.
        mDrawable.setBounds(getBounds());

        if (mPath.isEmpty()) {
            mDrawable.draw(canvas);
        } else {

            // The separate layer makes CLEAR erase only the wrapped drawable's pixels, not what
            // was already drawn on the canvas.
            int layerCount = canvas.saveLayer(0, 0, getBounds().width(),
                    getBounds().height(), mPaint, Canvas.ALL_SAVE_FLAG);

            mDrawable.draw(canvas);

            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(mPath, mPaint);
            // The xfermode is reset so the shared paint does not keep clearing on later draws.
            mPaint.setXfermode(null);

            canvas.restoreToCount(layerCount);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }
}
