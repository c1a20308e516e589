/*
 * Immutable set of badge display settings (mode, text style, background, height, placement,
 * offset), built through a fluent Builder. The builder starts from a small red-dot style default
 * that each setter overrides, and build() copies every builder field into the final fields of a
 * new BadgeRule. The rule is only a data holder, so reusing one builder after build() leaves
 * earlier rules unchanged.
 */
package com.fenlenia.indicator.utils;

import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.fenlenia.comm.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 角标规则
 */
public class BadgeRule {

    /**
     * IntDef
     */
    @IntDef({MODE_DOT, MODE_NUM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeMode {
    }

    /**
     * mode 点
     */
    public static final int MODE_DOT = 1;

    /**
     * mode 数字
     */
    public static final int MODE_NUM = 2;

    /**
     * 样式
     */
    public final int mode;

    /**
     * 字体大小
     */
    public final float textSize;


    /**
     * 字体颜色
     */
    public final int textColor;

    /**
     * 是否字体加粗
     */
    public final int textBold;

    /**
     * 背景
     */
    public final int background;

    /**
     * 角标高度
     */
    public final float height;

    /**
     * 角标位置
     */
    public final int gravity;

    /**
     * 角标的偏移量
     */
    public final float xOffset;
    /**
     * Vertical counterpart of xOffset, also set through Builder.offset.
     */
    public final float yOffset;

    /**
     * Copies every field from the builder. It is public, so calling it directly has the same
     * result as build().
     */
    public BadgeRule(Builder builder) {
        this.mode = builder.mode;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.textBold = builder.textBold;
        this.background = builder.background;
        this.height = builder.height;
        this.gravity = builder.gravity;
        this.xOffset = builder.xOffset;
        this.yOffset = builder.yOffset;
    }

    /**
     * Defaults are a dot badge, 12 text size, white text, bg_badge_dot background, height 6,
     * top-end gravity, and zero offsets and textBold. Values are stored exactly as given, with no
     * unit conversion here.
     */
    public static final class Builder {

        /**
         * 角标样式
         */
        @BadgeMode
        private int mode = MODE_DOT;

        /**
         * 角标字体大小
         */
        private float textSize = 12;

        /**
         * 角标字体颜色 白色
         */
        private int textColor = Color.WHITE;

        /**
         * 是否字体加粗
         */
        private int textBold;

        /**
         * 角标背景
         */
        private int background = R.drawable.bg_badge_dot;

        /**
         * 角标高度
         */
        private float height = 6;

        /**
         * 角标位置
         */
        private int gravity = Gravity.TOP | Gravity.END;

        /**
         * 角标的偏移量
         */
        private float xOffset;
        /**
         * Offsets default to 0 unless offset() is called.
         */
        private float yOffset;

        public Builder() {
        }

        public Builder mode(@BadgeMode int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Stored as given; the value is not converted to pixels.
         */
        public Builder textSize(float sp) {
            this.textSize = sp;
            return this;
        }

        public Builder textColor(@ColorInt int color) {
            this.textColor = color;
            return this;
        }

        /**
         * Kept as an int, not a boolean, and passed through as is.
         */
        public Builder textBold(int textBold) {
            this.textBold = textBold;
            return this;
        }

        /**
         * Expects a drawable resource id rather than a Drawable object.
         */
        public Builder background(@DrawableRes int background) {
            this.background = background;
            return this;
        }

        public Builder height(float dp) {
            this.height = dp;
            return this;
        }

        /**
         * Takes android.view.Gravity flags, which can be combined with |, as in the TOP | END
         * default.
         */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 角标偏移量
         */
        public Builder offset(float xOffset, float yOffset) {
            // Both values are set together and stored without conversion.
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public BadgeRule build() {
            return new BadgeRule(this);
        }
    }
}
