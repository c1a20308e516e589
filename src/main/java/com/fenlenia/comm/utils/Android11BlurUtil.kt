/*
 * Blurs a bitmap with the RenderScript intrinsic blur and returns the result. It falls back to the
 * input bitmap when the context or image is null or when any step throws.
 */
package com.fenlenia.comm.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

@Suppress("DEPRECATION")
object Android11BlurUtil {
    fun add(
        context: Context?,
        image: Bitmap?,
        blurRadius: Float = 20f,
    ): Bitmap? {
        if(context == null || image == null) {
            return image
        }
        var renderScript: RenderScript? = null
        try {

            // Clamps the radius to 1..25, the range the intrinsic accepts; for example, 40f
            // becomes 25f and 0.5f becomes 1f.
            val radius = if (blurRadius < 1) {
                1f
            } else if (blurRadius > 25) {
                25f
            } else {
                blurRadius
            }

            val outputBitmap = Bitmap.createBitmap(image)

            renderScript = RenderScript.create(context)

            val tmpIn = Allocation.createFromBitmap(renderScript, image)

            val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)

            // U8_4 means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
            val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            theIntrinsic.setRadius(radius)
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            // Copies the blurred allocation back into outputBitmap before the RenderScript context
            // is destroyed.
            tmpOut.copyTo(outputBitmap)
            renderScript.destroy()
            return outputBitmap
        } catch (e: Exception) {
            // Releases the context on failure as well, then returns the unblurred input.
            renderScript?.destroy()
            return image
        }
    }
}
