/*
 * Builds a rounded GradientDrawable from colour strings; Color.parseColor throws
 * IllegalArgumentException on a string it cannot parse.
 */
package com.fenlenia.comm.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Rounded gradient behind a gift label, from the label's "#RRGGBB" colors.
 */
fun createGiftItemLabelBg(colors: List<String>?, radius: Float, orientation: GradientDrawable.Orientation): GradientDrawable {
    val colorList = colors.orEmpty().map { Color.parseColor(it) }
    return GradientDrawable().apply {
        this.orientation = orientation
        cornerRadius = radius
        // Two or more colours make a gradient, one makes a solid fill, and none or a null list
        // makes a transparent fill.
        if (colorList.size > 1) this.colors = colorList.toIntArray() else setColor(colorList.firstOrNull() ?: Color.TRANSPARENT)
    }
}
