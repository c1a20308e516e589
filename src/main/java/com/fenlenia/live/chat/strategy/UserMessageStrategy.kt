/*
 * Appends the message content to the chat-line builder in a form chosen by type: types 2 and 3 are
 * plain text with different colors, and type 1 is parsed as HTML. It returns the number of
 * characters actually added, so any later start index stays aligned with the builder.
 */
package com.fenlenia.live.chat.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.text.HtmlCompat

import com.fenlenia.live.chat.bean.LiveChatBean

class UserMessageStrategy : BaseTextSpanStrategy {
    private val chatColorSpan = ForegroundColorSpan(Color.parseColor("#FFFFFF"))
    private val giftColorSpan = ForegroundColorSpan(Color.parseColor("#8EFFFF"))
    override fun spanAppend(
        model: LiveChatBean, currentIndex: Int, totalSpannableString: SpannableStringBuilder
    ): Int {
        var textLen = 0
        model.content?.let {
            when (model.type) {
                2 -> {
                    textLen = it.length
                    totalSpannableString.append(it)
                    // Inclusive-inclusive flags let text inserted at either edge of this range
                    // pick up the color as well.
                    totalSpannableString.setSpan(
                        chatColorSpan,
                        currentIndex,
                        currentIndex + textLen,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                3 -> {
                    textLen = it.length
                    totalSpannableString.append(it)
                    totalSpannableString.setSpan(
                        giftColorSpan,
                        currentIndex,
                        currentIndex + textLen,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                1 -> {
                    // No color span is set here, so only the styling produced by the HTML parse is
                    // carried into the builder.
                    val html = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // The length is measured on the parsed result, not on the raw markup, for
                    // example "<b>hi</b>" adds 2 characters.
                    textLen = html.length
                    totalSpannableString.append(html)
                }
                else -> {}
            }
        }
        return textLen
    }
}
