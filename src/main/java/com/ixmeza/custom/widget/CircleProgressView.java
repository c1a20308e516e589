/*
 * Draws a circular progress indicator: a background disc, a full track circle, a progress arc
 * starting at twelve o'clock, and a centered number with an optional unit. Attributes are read
 * once in the constructor and baked into four Paint objects. onMeasure derives the arc rectangle
 * and the text baseline from the measured size, and onDraw turns mProgress / mMaxProgress into a
 * sweep angle. Only the width sets the circle's diameter; the height affects only where the text
 * sits vertically.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixmeza.custom.R;

public class CircleProgressView extends View {

    private final float mDefaultStrokeWidth = 10.0f;
    private final int mDefaultNormalColor = Color.parseColor("#A5A5A5");
    private final int mDefaultProgressColor = Color.parseColor("#FF2A65");
    /**
     * With the default maximum of 360, each progress unit is one degree of sweep.
     */
    private final int mDefaultMaxProgress = 360;

    private int mBgColor;
    // 未加载的进度条颜色
    private int mNormalColor;
    private float mStrokeWidth;
    // 已加载的进度条颜色
    private int mProgressColor;
    // 进度条默认值
    private int mProgressDefault;
    /**
     * Current value. onDraw scales it against mMaxProgress to get the arc and against
     * mProgressDefault to get the shown number.
     */
    private int mProgress;
    // 进度条最大值
    private int mMaxProgress;
    // 0:空心进度条样式;1:实心进度条样式
    private int mProgressStyle;

    /**
     * Measured width, used as the circle's diameter in onDraw.
     */
    private int width;

    private RectF mRectF;

    private Paint mBgPaint;
    private Paint mNormalPaint;
    private Paint mProgressPaint;
    private Paint mFontPaint;

    private float mTextSize;

    private int mTextColor;

    private float textBaseX, textBaseY;

    private String mTextUnit = "";
    private String mTextTypeface;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initPaint();
    }

    private void initAttr(Context context, AttributeSet attrs){
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        mStrokeWidth = attributes.getDimension(R.styleable.CircleProgressView_circle_progress_stroke_width,
                mDefaultStrokeWidth);

        // Transparent by default, so the background disc is invisible unless a color is set.
        mBgColor = attributes.getColor(R.styleable.CircleProgressView_circle_progress_bg_color, 0x00000000);

        mNormalColor = attributes.getColor(R.styleable.CircleProgressView_circle_progress_normal_color,
                mDefaultNormalColor);

        mProgressColor = attributes.getColor(R.styleable.CircleProgressView_circle_progress_progress_color,
                mDefaultProgressColor);

        mProgressDefault = attributes.getInt(R.styleable.CircleProgressView_circle_progress_default, 100);

        mProgress = attributes.getInt(R.styleable.CircleProgressView_circle_progress, 0);

        mMaxProgress = attributes.getInt(R.styleable.CircleProgressView_circle_progress_max, mDefaultMaxProgress);

        mProgressStyle = attributes.getInt(R.styleable.CircleProgressView_circle_progress_style, 0);

        mTextSize = attributes.getDimension(R.styleable.CircleProgressView_circle_progress_text_size, dp2px(15));

        mTextColor = attributes.getColor(R.styleable.CircleProgressView_circle_progress_text_color, mDefaultNormalColor);

        //description:Configuring Custom Fonts by adding a property in attributes
        mTextUnit = attributes.getString(R.styleable.CircleProgressView_circle_progress_text_unit);
        if (mTextUnit == null) {
            mTextUnit = "";
        }
        mTextTypeface = attributes.getString(R.styleable.CircleProgressView_circle_progress_text_typeface);
        attributes.recycle();
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setDither(true);
        mBgPaint.setStyle(Paint.Style.FILL);

        mNormalPaint = new Paint();
        mNormalPaint.setStrokeWidth(mStrokeWidth);
        mNormalPaint.setColor(mNormalColor);
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setDither(true);
        // Style 0 draws the track and arc as rings of mStrokeWidth; any other value fills them,
        // and onDraw then turns the arc into a pie wedge.
        mNormalPaint.setStyle(mProgressStyle == 0 ? Paint.Style.STROKE : Paint.Style.FILL);

        mProgressPaint = new Paint();
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setDither(true);
        mProgressPaint.setStyle(mProgressStyle == 0 ? Paint.Style.STROKE : Paint.Style.FILL);

        mFontPaint = new Paint();
        mFontPaint.setTextSize(mTextSize);
        mFontPaint.setColor(mTextColor);
        mFontPaint.setAntiAlias(true);
        mFontPaint.setDither(true);
        mFontPaint.setTextAlign(Paint.Align.CENTER);

        if (!TextUtils.isEmpty(mTextTypeface)) {
            // The attribute value is a path inside the app's assets; createFromAsset throws if no
            // font file exists there.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), mTextTypeface);
            mFontPaint.setTypeface(typeface);
        }
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The rectangle is inset by half the stroke, so a stroke drawn centered on the path stays
        // inside the view. Both axes use width, which makes the rectangle a square.
        mRectF = new RectF(mStrokeWidth / 2, mStrokeWidth / 2, width - mStrokeWidth / 2, width - mStrokeWidth / 2);

        //文字基线：使文字在高度上垂直居中

        float fontSum = mFontPaint.ascent() + mFontPaint.descent();

        textBaseX = width * 1.0f / 2;
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down to center the glyphs. For example, ascent -40 and descent 10 sum to -30,
        // which puts the baseline 15 px below the middle.
        textBaseY = height * 1.0f / 2 - fontSum / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // textBaseX equals width / 2, so this disc is centered and spans the full width.
        canvas.drawCircle(textBaseX, textBaseX, textBaseX, mBgPaint);
        //绘制底部ProgressBar
        canvas.drawCircle(width * 1.0f / 2, width * 1.0f / 2, width * 1.0f / 2 - mStrokeWidth / 2, mNormalPaint);
        //绘制进度条
        float sweepAngle = 360.0f / mMaxProgress * mProgress;

        // Example: a max of 100 and progress 25 give 3.6 * 25 = 90 degrees and the number (int)
        // (90 * 100 / 360) = 25. A max of 0 makes the angle infinite or NaN; both fail this test
        // and show the full state.
        if (sweepAngle < 360) {
            // useCenter is true only in the filled style, which closes the arc through the center.
            canvas.drawArc(mRectF, -90, sweepAngle, mProgressStyle == 1, mProgressPaint);
            //绘制文字
            canvas.drawText((int) (sweepAngle * mProgressDefault / 360) + mTextUnit, textBaseX, textBaseY, mFontPaint);
        } else {
            // Progress at or past the maximum is capped at a full circle, and the number shows
            // mProgressDefault.
            canvas.drawArc(mRectF, -90, 360, mProgressStyle == 1, mProgressPaint);
            //绘制文字
            canvas.drawText(mProgressDefault + mTextUnit, textBaseX, textBaseY, mFontPaint);
        }
    }

    /**
     * Neither setter redraws; call update or invalidate afterwards for the change to appear.
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    public void update(int progress) {
        this.mProgress = progress;
        postInvalidate();
    }

    /**
     * Converts with the system density and adds 0.5 so the cast rounds to the nearest pixel
     * instead of truncating.
     */
    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
