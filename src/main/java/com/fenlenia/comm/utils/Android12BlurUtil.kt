/*
 * Applies or clears a blur RenderEffect on a View, so its drawn content blurs in place and no new
 * bitmap is produced.
 */
package com.fenlenia.comm.utils

import android.graphics.RenderEffect
import android.graphics.Shader
import android.view.View

object Android12BlurUtil {
    fun add(
        view: View?,
        blurRadius: Float = 20f,
    ) {
        // A null view or a radius of zero or less leaves the view unchanged.
        if (view == null || blurRadius <= 0f) {
            return
        }

        // Uses the same radius on both axes; CLAMP repeats edge pixels beyond the bounds.
        view.setRenderEffect(
            RenderEffect.createBlurEffect(
                blurRadius,
                blurRadius,
                Shader.TileMode.CLAMP
            )
        )
    }


    fun remove(view: View) {
        // Passing null clears whatever render effect the view has.
        view.setRenderEffect(null)
    }
}
