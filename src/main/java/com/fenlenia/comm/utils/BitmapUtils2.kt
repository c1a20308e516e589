/*
 * Bitmap helpers that grab a frame from a remote video off the main thread, crop a bitmap to a
 * target aspect ratio and scale it, decode a resource downsampled as RGB_565, and estimate a
 * bitmap's pixel memory. loadAsRGB565 first runs a bounds-only decode so that
 * calculateInSampleSize can read outWidth and outHeight before the real decode. getBitmapMemory
 * hands its work to calculateBitmapMemory. Sample sizes and bitmap info are written through logD,
 * which writes only while LogUtils2.mEnabled is set.
 */
package com.fenlenia.comm.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import java.io.IOException

object BitmapUtils2 {
    /**
     * 获取网络视频的首帧
     */
    suspend fun getNetworkVideoFirstFrame(videoUrl: String?): Bitmap? {
        // A null or blank URL returns null before any retriever is created.
        if (StringUtils.isBlank(videoUrl)) return null
        var bitmap: Bitmap? = null
        // Retrieval runs on the IO dispatcher; the lambda stores the frame in bitmap, which is
        // returned once withContext resumes.
        withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                // Any exception from setting the source or grabbing the frame is swallowed, so
                // failure shows up only as a null result.
                retriever.setDataSource(videoUrl, HashMap())
                // 获取首帧
                bitmap = retriever.getFrameAtTime()
            } catch (_: Exception) {
            } finally {
                try {
                    // Release sits in finally, so the retriever is released whether or not
                    // retrieval succeeded.
                    retriever.release()
                } catch (_: IOException) {
                }
            }
        }
        return bitmap
    }

    /**
     * Crops the largest centred region matching the desWidth:desHeight ratio, then scales it to
     * exactly that size. For example, a 1000x500 source with a 200x200 target gives a ratio of 2.0
     * against 1.0, so it crops 500x500 at x=250 and scales that down to 200x200.
     */
    fun centerCrop(srcBitmap: Bitmap, desWidth: Int, desHeight: Int): Bitmap {
        var width = srcBitmap.width
        var height = srcBitmap.height
        var x = 0
        var y = 0

        // 计算宽高比
        val desWHPercent = desWidth.toFloat() / desHeight
        val bitmapWHPercent = srcBitmap.width.toFloat() / srcBitmap.height

        // 缩放
        if (bitmapWHPercent == desWHPercent) {
            return Bitmap.createScaledBitmap(srcBitmap, desWidth, desHeight, false)
        } else if (bitmapWHPercent > desWHPercent) {
            width = (srcBitmap.height * desWHPercent).toInt()
            x = (srcBitmap.width - width) / 2
        } else {
            // The source is relatively taller, so the full width is kept and the height is
            // trimmed. For example, 500x1000 to 200x100 gives height=250 and y=375.
            height = (srcBitmap.width / desWHPercent).toInt()
            y = (srcBitmap.height - height) / 2
        }

        val result = Bitmap.createBitmap(srcBitmap, x, y, width, height)
        return Bitmap.createScaledBitmap(result, desWidth, desHeight, false)
    }

    @Suppress("DEPRECATION")
    fun loadAsRGB565(resources: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // 如果 inJustDecodeBounds 设置为 true，解码方法不会返回 Bitmap 而是返回 null，但是 options 的 outWidth/outHeight 字段会被填充。
        options.inJustDecodeBounds = true
        // This decode returns null and only fills outWidth and outHeight.
        BitmapFactory.decodeResource(resources, resId, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // 默认使用 [Bitmap.Config.ARGB_8888] 来存储位图
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // The second decode applies the sample size and returns null if the resource cannot be
        // decoded.
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it still exceed the request,
     * so the result is a power of two, or 1 when the image already fits. For example, 4000x3000
     * with a request of 1000x750: 1500>750 and 2000>1000 gives 2, then 750>750 fails, so the
     * result is 2 and the decode is 2000x1500.
     */
    @JvmStatic
    fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
                                     ): Int {
        // 原始图片的高和宽
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // 计算 inSampleSize 取值必须是2的乘方
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // 指定inSampleSize后解析出来的图片占用的内存大小计算公式为：
            // width * height / inSampleSize / inSampleSize * 15
            while ((halfHeight / inSampleSize) > reqHeight &&
                   (halfWidth / inSampleSize) > reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        logD("bitmap_info", "inSampleSize：${inSampleSize}")
        return inSampleSize
    }

    /**
     * Returns 0 for a null view, a missing drawable or a drawable that is not a BitmapDrawable.
     */
    fun getBitmapMemory(imageView: ImageView?): Long {
        val drawable = imageView?.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            return calculateBitmapMemory(bitmap)
        }
        return 0L
    }

    /**
     * Estimates memory from width, height and bytes per pixel for the config, rather than from the
     * allocation size. For example, 1080x1920 in ARGB_8888 gives 8,294,400 bytes.
     */
    fun calculateBitmapMemory(bitmap: Bitmap): Long {
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config

        logD("bitmap_info", "$width x $height，config：$config")

        val bytesPerPixel = when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            else -> 4 // 默认按 ARGB_8888 计算
        }
        // Converting to Long before multiplying keeps large bitmaps from overflowing Int.
        return width.toLong() * height * bytesPerPixel
    }

    private fun logD(tag: String, msg: String) {
        if (!LogUtils2.mEnabled || msg.isBlank()) return
        // 超长日志分段输出
        if (msg.length > 3000) {
            var start = 0
            while (start < msg.length) {
                // Splits the message into 3000-character chunks tagged with the tag plus the start
                // offset. For example, a 7000-character message goes out under tag0, tag3000 and
                // tag6000, with the last chunk holding 1000 characters.
                val end = start + 3000
                if (end < msg.length) {
                    Log.d("$tag$start", msg.substring(start, end))
                } else {
                    Log.d("$tag$start", msg.substring(start))
                }
                start = end
            }
        } else {
            Log.d(tag, msg)
        }
    }
}
