/*
 * Draws a rounded rectangle over the padded area and cuts out a pie sector that grows clockwise
 * from mStartAngle in proportion to mProgress / mMaxProgress, so the drawn part shrinks as
 * progress rises. onSizeChanged computes the centre, a radius reaching the corners, the start
 * point and the rounded background path. onDraw clips to that background, subtracts the sector
 * path built by getSectorClip, and paints with a stroke or fill paint chosen from attributes.
 * setProgress only stores the value and redraws.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.selsano.www.R;
import com.fenlenia.comm.utils.SizeUtils;

public class RoundProgressView extends View {

    private int width;
    private int height;
    private float mRadius;
    /**
     * Angles are kept in degrees and multiplied by PI / 180 for Math.cos and Math.sin.
     */
    public static final int PI_RADIUS = 180;  // 半圆对应的角度，用于角度与弧度换算
    private int mCorner;  // 圆角
    private int mStartAngle;  // 起始弧度，默认为0，即三点钟方向，弧度顺时针增长，比如取值90，则从六点钟方向开始画
    private int mProgress;  //进度
    private int mMaxProgress;  // 最大进度
    private float mStrokeWidth;  // 边界画笔宽度
    private int mProgressColor;  // 边界画笔颜色
    private int mProgressStyle;  // 进度条绘制方式：0-描边，其他-填充
    private PointF mCenter;  // 圆心
    private RectF mEnclosingRectF;  // 圆对应的矩形，用于裁剪背景的弧形边界
    private RectF mBackground;  // 背景显示的矩形区域，主要是为了做padding
    private PointF mStart;  // 裁剪弧的起点
    /**
     * Both paths are reused and reset, not allocated on every draw.
     */
    private Path mClipArcPath = new Path();  // 裁剪弧形路径
    private Path mClipBgPath = new Path();
    private Paint mPaint = new Paint();
    private static final int max = 100;

    public void setProgress(int progress){
        mProgress = progress;
        invalidate();
    }

    public RoundProgressView(Context context) {
        super(context);
        init(context,null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Each attribute has a default: 0 corner and angle, a 2dp stroke, a translucent grey
        // colour, 0 progress, 100 max and stroke style.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView);
        mCorner = array.getDimensionPixelOffset(R.styleable.RoundProgressView_mCorner, 0);
        mStartAngle = array.getInt(R.styleable.RoundProgressView_mStartAngle, 0);
        mStrokeWidth = array.getDimension(R.styleable.RoundProgressView_mStrokeWidth, SizeUtils.dp2px(2.0F));
        mProgressColor = array.getColor(R.styleable.RoundProgressView_mProgressColor,
                Color.argb(90,90,90,90));
        mProgress = array.getInt(R.styleable.RoundProgressView_mProgress, 0);
        mMaxProgress = array.getInt(R.styleable.RoundProgressView_mMaxProgress, 100);
        mProgressStyle = array.getInt(R.styleable.RoundProgressView_mProgressStyle, 0);
        array.recycle();

        mPaint.setStyle(mProgressStyle == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mProgressColor);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // x and y are half the content width and height, and the radius is half the diagonal, so
        // the circle reaches every corner: for 100x60 with no padding, r = sqrt(2500 + 900), about
        // 58.3.
        float x = (width - getPaddingStart() - getPaddingEnd()) / 2f;
        float y = (height - getPaddingTop() - getPaddingBottom()) / 2f;
        mRadius = (float) Math.sqrt(x * x + y * y);
        mCenter = new PointF(getPaddingStart() + x, getPaddingTop() + y);
        // The start point is on the circle at mStartAngle. The y axis points down, so positive
        // angles run clockwise from three o'clock.
        mStart = new PointF((float) (mCenter.x + mRadius * Math.cos(mStartAngle * Math.PI / PI_RADIUS)),
                (float) (mCenter.y + mRadius * Math.sin(mStartAngle * Math.PI / PI_RADIUS)));
        mBackground = new RectF(getPaddingStart(),getPaddingTop(),width - getPaddingEnd(),
                height - getPaddingBottom());
        mEnclosingRectF = new RectF(mCenter.x - mRadius, mCenter.y - mRadius,
                mCenter.x + mRadius, mCenter.y + mRadius);
        // The rounded background path depends on size and padding, so it is rebuilt here and not
        // in onDraw.
        mClipBgPath.reset();
        mClipBgPath.addRoundRect(mBackground,mCorner,mCorner, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save and restore keep both clips from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(mClipBgPath);
        // With start angle 0, progress 25 and max 100, the sector ends at 90 degrees, so the
        // quarter from three o'clock to six o'clock is removed and the rest is painted.
        canvas.clipPath(getSectorClip(mStartAngle + mProgress * 360f / mMaxProgress),
                Region.Op.DIFFERENCE);

        // With the STROKE style only the clipped outline of the rounded rectangle is drawn; with
        // FILL the remaining area is painted solid.
        canvas.drawRoundRect(mBackground,mCorner,mCorner,mPaint);
        canvas.restore();

    }

    // 根据角度构造裁剪path
    private Path getSectorClip(float angle) {
        // Builds a triangle from the centre to the start and end points, plus an arc contour
        // between them on the enclosing circle.
        mClipArcPath.reset();
        mClipArcPath.moveTo(mCenter.x,mCenter.y);
        mClipArcPath.lineTo(mStart.x,mStart.y);
        mClipArcPath.lineTo((float) (mCenter.x + mRadius * Math.cos(angle * Math.PI / PI_RADIUS)),
                (float) (mCenter.y + mRadius * Math.sin(angle * Math.PI / PI_RADIUS)));
        mClipArcPath.close();
        // The arc's sweep is the progress share alone, angle - mStartAngle, which is mProgress *
        // 360 / mMaxProgress.
        mClipArcPath.addArc(mEnclosingRectF,mStartAngle,angle - mStartAngle);
        return mClipArcPath;
    }
}
