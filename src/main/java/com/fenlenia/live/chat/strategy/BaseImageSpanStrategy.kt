package com.fenlenia.live.chat.strategy

import android.content.Context
import android.text.style.ImageSpan

import com.fenlenia.live.chat.bean.LiveChatBean

/**
 * Gives the icon placed before a message's text, or null for none.
 */
interface BaseImageSpanStrategy {
    fun imageSpan(context: Context, model: LiveChatBean): ImageSpan?
}
