/*
 * Picks the blur target by platform: on API 31 (S) and above the view is blurred through
 * Android12BlurUtil, and below that the bitmap is blurred through Android11BlurUtil with the
 * context.
 */
package com.fenlenia.comm.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View

@Suppress("unused")
object BlurUtils {
    fun blur(context: Context?, view: View?, image: Bitmap?, radius: Float = 20f) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 及以上：在目标View上做模糊
            Android12BlurUtil.add(view, radius)
        } else {
            // Android 11 及以下：对图片做模糊
            Android11BlurUtil.add(context, image, radius)
        }
    }
}
