/*
 * Caps a ConstraintLayout's measured width and height. The caps are worked out once in the
 * constructor as a fraction of the screen size from ScreenUtils, optionally lowered by a fixed
 * pixel size from XML. onMeasure clamps the offered size to these caps and rebuilds each axis's
 * measure spec with the mode chosen by the mode attributes. It then hands the result to
 * ConstraintLayout.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixmeza.custom.R;
import com.ixmeza.custom.utils.ScreenUtils;

/**
 * 功能描述: 最大尺寸ConstraintLayout
 * 可分别配置最大宽度和高度
 */
public class MaxConstraintLayout extends ConstraintLayout {
    private static final float DEFAULT_MAX_WIDTH_RATIO = 1.0f;
    /**
     * A size of 0 or less tells init to use the ratio alone.
     */
    private static final float DEFAULT_MAX_WIDTH_SIZE = 0;
    private float mMaxWidthRatio = DEFAULT_MAX_WIDTH_RATIO;
    private float mMaxWidthSize = DEFAULT_MAX_WIDTH_SIZE;

    /**
     * The height cap defaults to three quarters of the screen height, while the width cap defaults
     * to the full width.
     */
    private static final float DEFAULT_MAX_HEIGHT_RATIO = 0.75f;
    private static final float DEFAULT_MAX_HEIGHT_SIZE = 0;
    private float mMaxHeightRatio = DEFAULT_MAX_HEIGHT_RATIO;
    private float mMaxHeightSize = DEFAULT_MAX_HEIGHT_SIZE;

    // 模式: 0表示UNSPECIFIED模式; 1表示固定尺寸,EXACTLY模式; 其他值表示AT_MOST模式。
    // 默认使用EXACTLY模式。
    private static final int DEFAULT_MAX_WIDTH_MODE = 1;
    private int mMaxWidthMode = DEFAULT_MAX_WIDTH_MODE;
    private static final int DEFAULT_MAX_HEIGHT_MODE = 1;
    private int mMaxHeightMode = DEFAULT_MAX_HEIGHT_MODE;

    public MaxConstraintLayout(Context context) {
        this(context, null);
    }

    public MaxConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first, since init turns the raw attribute values into the final caps;
        // later screen changes do not update them.
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Sizes come from getDimension, so they are in pixels with any fraction kept.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxConstraintLayout);
        mMaxWidthRatio = typedArray.getFloat(R.styleable.MaxConstraintLayout_max_width_ratio, DEFAULT_MAX_WIDTH_RATIO);
        mMaxWidthSize = typedArray.getDimension(R.styleable.MaxConstraintLayout_max_width_size, DEFAULT_MAX_WIDTH_SIZE);

        mMaxHeightRatio = typedArray.getFloat(R.styleable.MaxConstraintLayout_max_height_ratio, DEFAULT_MAX_HEIGHT_RATIO);
        mMaxHeightSize = typedArray.getDimension(R.styleable.MaxConstraintLayout_max_height_size, DEFAULT_MAX_HEIGHT_SIZE);

        mMaxWidthMode = typedArray.getInteger(R.styleable.MaxConstraintLayout_max_width_mode, DEFAULT_MAX_WIDTH_MODE);
        mMaxHeightMode = typedArray.getInteger(R.styleable.MaxConstraintLayout_max_height_mode, DEFAULT_MAX_HEIGHT_MODE);
        typedArray.recycle();
    }

    private void init() {
        if (mMaxWidthSize <= 0) {
            // Example: screen width 1080 and ratio 1.0 give a cap of 1080.
            mMaxWidthSize = ScreenUtils.getScreenWidth(getContext()) * mMaxWidthRatio;
        } else {
            mMaxWidthSize = Math.min(mMaxWidthSize, ScreenUtils.getScreenWidth(getContext()) * mMaxWidthRatio);
        }
        if (mMaxHeightSize <= 0) {
            mMaxHeightSize = ScreenUtils.getScreenHeight(getContext()) * mMaxHeightRatio;
        } else {
            // Example: screen height 2000, ratio 0.75 and a 1800px size give min(1800, 1500) =
            // 1500; a fixed size can only lower the ratio cap.
            mMaxHeightSize = Math.min(mMaxHeightSize, ScreenUtils.getScreenHeight(getContext()) * mMaxHeightRatio);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specStartX = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) mMaxWidthSize : MeasureSpec.getSize(widthMeasureSpec);
        int specStartY = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) mMaxHeightSize : MeasureSpec.getSize(heightMeasureSpec);

        // The incoming size is capped at the maximum and truncated to whole pixels. An unspecified
        // parent size is taken as the maximum; otherwise the parent's own mode is discarded.
        specStartX = (specStartX <= mMaxWidthSize) ? specStartX : (int) mMaxWidthSize;
        specStartY = (specStartY <= mMaxHeightSize) ? specStartY : (int) mMaxHeightSize;

        // Mode 0 maps to UNSPECIFIED, 1 (the default) to EXACTLY and any other value to AT_MOST;
        // under EXACTLY the layout takes the capped size even when its content is smaller.
        int _widthMeasureSpecMode = MeasureSpec.AT_MOST;
        if (mMaxWidthMode == 0) {
            _widthMeasureSpecMode = MeasureSpec.UNSPECIFIED;
        } else if (mMaxWidthMode == 1) {
            _widthMeasureSpecMode = MeasureSpec.EXACTLY;
        }

        int _heightMeasureSpecMode = MeasureSpec.AT_MOST;
        if (mMaxHeightMode == 0) {
            _heightMeasureSpecMode = MeasureSpec.UNSPECIFIED;
        } else if (mMaxHeightMode == 1) {
            _heightMeasureSpecMode = MeasureSpec.EXACTLY;
        }

        // Example: a parent offering 1920 height AT_MOST with a 1500 cap in the default mode
        // measures the layout at exactly 1500.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(specStartX, _widthMeasureSpecMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(specStartY, _heightMeasureSpecMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
