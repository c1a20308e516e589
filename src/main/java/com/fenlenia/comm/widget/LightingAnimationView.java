/*
 * Paints a moving band of light across the view. The constructor reads colours, stops, width,
 * slope, corner radius and timing from XML. startLightingAnimation turns the size and slope into
 * an x range for a ValueAnimator, and each frame of that animator stores mOffset and invalidates.
 * onDraw builds a LinearGradient at that offset and paints it through a rounded clip. release
 * stops the animator and clears the shader, and onDraw then paints nothing until the next start.
 */
package com.fenlenia.comm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenlenia.comm.R;

/**
 * A band of light (la_colors at la_positions, la_w wide, edges of slope la_k) that sweeps across
 * the view from left to right in la_duration ms, la_repeat more times (-1: forever) in
 * la_play_mode (1 restart, 2 reverse), clipped to corners of la_radius.
 */
public class LightingAnimationView extends View {
    private static final String TAG = "LightingAnimationView";
    private int[] mColors = {0x00FFFFFF, 0x88FFFFFF, 0x00FFFFFF};
    /**
     * Stays null without la_positions, and LinearGradient then spaces the colours evenly; a set
     * array must match mColors in length.
     */
    private float[] mPositions;
    private float mW;
    private float mK;
    private float mRadius;
    private int mDuration;
    private int mRepeat;
    private int mPlayMode;
    private boolean mDebug;
    /**
     * The x on the top edge where the gradient begins, set by the animator on each frame.
     */
    private float mOffset;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();

    public LightingAnimationView(Context context) {
        this(context, null);
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LightingAnimationView);
        int colors = a.getResourceId(R.styleable.LightingAnimationView_la_colors, 0);
        if (colors != 0) {
            mColors = getResources().getIntArray(colors);
        }
        int positions = a.getResourceId(R.styleable.LightingAnimationView_la_positions, 0);
        if (positions != 0) {
            TypedArray array = getResources().obtainTypedArray(positions);
            mPositions = new float[array.length()];
            for (int i = 0; i < mPositions.length; i++) {
                mPositions[i] = array.getFloat(i, 0);
            }
            array.recycle();
        }
        mW = a.getDimension(R.styleable.LightingAnimationView_la_w, 40 * getResources().getDisplayMetrics().density);
        mK = a.getFloat(R.styleable.LightingAnimationView_la_k, 1f);
        mRadius = a.getDimension(R.styleable.LightingAnimationView_la_radius, 0);
        mDuration = a.getInt(R.styleable.LightingAnimationView_la_duration, 1500);
        mRepeat = a.getInt(R.styleable.LightingAnimationView_la_repeat, 0);
        mPlayMode = a.getInt(R.styleable.LightingAnimationView_la_play_mode, ValueAnimator.RESTART);
        a.recycle();
    }

    public void isDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Reads the current size, so call it after layout; releasing first leaves a single animator
     * driving mOffset.
     */
    public void startLightingAnimation() {
        release();
        // starts and ends with the band just outside the view, whatever its slope
        float slant = mK == 0 ? 0 : getHeight() / Math.abs(mK);
        float band = mK == 0 ? mW : (float) (mW * Math.sqrt(mK * mK + 1) / Math.abs(mK));
        // For k 1, w 40 px and a 200x100 view: slant is 100 and band about 56.6, so mOffset runs
        // from about -156.6 to 300. At the start the band spans -156.6 to -100 on the top row and
        // -56.6 to 0 on the bottom row.
        mAnimator = ValueAnimator.ofFloat(-band - slant, getWidth() + slant);
        mAnimator.setDuration(mDuration);
        // -1 equals ValueAnimator.INFINITE, which runs until release().
        mAnimator.setRepeatCount(mRepeat);
        mAnimator.setRepeatMode(mPlayMode);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        if (mDebug) Log.d(TAG, "start: " + getWidth() + "x" + getHeight());
    }

    public void release() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            if (mDebug) Log.d(TAG, "release");
        }
        mPaint.setShader(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No animation has been started, or release() has run.
        if (mAnimator == null) {
            return;
        }
        // the gradient runs across the band, perpendicular to its edges
        double n = Math.sqrt(mK * mK + 1);
        // Dividing by n makes the gradient vector w long, so the band is w wide across its edges
        // and w·n/|k| wide along a row.
        mPaint.setShader(new LinearGradient(mOffset, 0, mOffset + (float) (mW * mK / n), (float) (-mW / n),
                mColors, mPositions, Shader.TileMode.CLAMP));
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        canvas.restore();
    }
}
