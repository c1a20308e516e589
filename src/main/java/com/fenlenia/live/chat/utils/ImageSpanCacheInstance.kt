package com.fenlenia.live.chat.utils

import android.text.style.ImageSpan
import java.util.concurrent.ConcurrentHashMap

/**
 * Level icons shared by all messages; filled from the parse thread, cleared on the main thread.
 */
class ImageSpanCacheInstance private constructor() {
    private val mCache = ConcurrentHashMap<Int, ImageSpan>()

    fun getImageSpanFromCache(level: Int): ImageSpan? = mCache[level]

    fun putImageSpanFromCache(level: Int, imageSpan: ImageSpan) {
        mCache[level] = imageSpan
    }

    fun clearAll() {
        mCache.clear()
    }

    companion object {
        private val INSTANCE by lazy { ImageSpanCacheInstance() }

        fun getInstance(): ImageSpanCacheInstance = INSTANCE
    }
}
