/*
 * Line-shaped pager indicator configured once from a fluent Builder. The Builder collects mode,
 * colours, size, corner radius, offsets and interpolators, converting every length from dp to
 * pixels via SizeUtils. The constructor then applies them all through LinePagerIndicator's
 * setters.
 */
package com.fenlenia.indicator.utils;

import android.content.Context;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.fenlenia.comm.utils.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 线形指示器
 */
public class LineIndicator extends LinePagerIndicator {

    /**
     * All builder values are applied in a fixed sequence. Fields never set arrive as 0 or null.
     */
    public LineIndicator(Builder builder) {
        super(builder.context);
        setMode(builder.mode);
        setColors(builder.colors);
        setLineWidth(builder.width);
        setLineHeight(builder.height);
        setRoundRadius(builder.radius);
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
        private float radius;
        private float xOffset;
        private float yOffset;
        /**
         * Boxed Integer array, because setColors is handed exactly this type.
         */
        private Integer[] colors;
        private Interpolator startInterpolator;
        private Interpolator endInterpolator;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The varargs array itself is stored by reference, not copied. With no arguments the array
         * is empty; if colors() is never called, null is passed on.
         */
        public Builder colors(Integer... colors) {
            this.colors = colors;
            return this;
        }

        /**
         * Width and height are converted from dp to pixels when this is called.
         */
        public Builder size(float width, float height) {
            this.width = SizeUtils.dpToPx(width);
            this.height = SizeUtils.dpToPx(height);
            return this;
        }

        /**
         * The corner radius is also converted from dp to pixels.
         */
        public Builder radius(float radius) {
            this.radius = SizeUtils.dpToPx(radius);
            return this;
        }

        /**
         * Offsets are converted to pixels before the constructor applies them.
         */
        public Builder offset(float xOffset, float yOffset) {
            this.xOffset = SizeUtils.dpToPx(xOffset);
            this.yOffset = SizeUtils.dpToPx(yOffset);
            return this;
        }

        public Builder startInterpolator(Interpolator interpolator) {
            this.startInterpolator = interpolator;
            return this;
        }

        public Builder endInterpolator(Interpolator interpolator) {
            this.endInterpolator = interpolator;
            return this;
        }

        public LineIndicator build() {
            return new LineIndicator(this);
        }
    }
}
