/*
 * Image-based pager indicator configured once from a fluent Builder. The Builder gathers mode,
 * drawable, size, gravity, offsets and interpolators, converting sizes and offsets from dp to
 * pixels as they are set. The constructor then pushes each value into the inherited
 * DrawablePagerIndicator setters.
 */
package com.fenlenia.indicator.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.fenlenia.comm.indicator.DrawablePagerIndicator;
import com.fenlenia.comm.utils.SizeUtils;

/**
 * 图片指示器
 */
public class DrawableIndicator extends DrawablePagerIndicator {

    /**
     * Every builder value is applied, including ones never set, so the superclass receives 0 or
     * null for those.
     */
    public DrawableIndicator(Builder builder) {
        super(builder.context);
        setMode(builder.mode);
        setIndicatorDrawable(builder.drawable);
        setDrawableWidth(builder.width);
        setDrawableHeight(builder.height);
        setGravity(builder.gravity);
        setXOffset(builder.xOffset);
        setYOffset(builder.yOffset);
        setStartInterpolator(builder.startInterpolator);
        setEndInterpolator(builder.endInterpolator);
    }

    public static final class Builder {
        private final Context context;
        private int mode;
        private float width;
        private float height;
        private int gravity;
        private float xOffset;
        private float yOffset;
        private Drawable drawable;
        private Interpolator startInterpolator;
        private Interpolator endInterpolator;

        /**
         * A Context is the only required value, because the superclass view needs it.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * 指示器drawable
         */
        public Builder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * Both dimensions are converted from dp to pixels when this is called, so the Builder
         * holds pixel values.
         */
        public Builder size(float width, float height) {
            this.width = SizeUtils.dpToPx(width);
            this.height = SizeUtils.dpToPx(height);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Converted from dp to pixels here, just like size().
         */
        public Builder offset(float xOffset, float yOffset) {
            this.xOffset = SizeUtils.dpToPx(xOffset);
            this.yOffset = SizeUtils.dpToPx(yOffset);
            return this;
        }

        /**
         * Passed through unchanged. If it is never set, null reaches setStartInterpolator.
         */
        public Builder startInterpolator(Interpolator startInterpolator) {
            this.startInterpolator = startInterpolator;
            return this;
        }

        public Builder endInterpolator(Interpolator endInterpolator) {
            this.endInterpolator = endInterpolator;
            return this;
        }

        public DrawableIndicator build() {
            return new DrawableIndicator(this);
        }
    }
}
