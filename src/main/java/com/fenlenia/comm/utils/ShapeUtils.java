package com.fenlenia.comm.utils;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    /**
     * A gradient shape with a rounded corner radius and a stroke, all sizes in px.
     */
    public static GradientDrawable getGradientDrawable(int radius, int strokeWidth, int strokeColor, int shape,
                                                       GradientDrawable.Orientation orientation, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(shape);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
