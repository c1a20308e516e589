/*
 * Appends the message's give text to the chat-line builder, adding a trailing space for type 3,
 * and colors that range; it returns the number of characters added, or 0 when give is null.
 */
package com.fenlenia.live.chat.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fenlenia.live.chat.bean.LiveChatBean

class GiveTextStrategy : BaseTextSpanStrategy {
    private val giveColorSpan = ForegroundColorSpan(Color.parseColor("#80FFFFFF"))
    override fun spanAppend(
        model: LiveChatBean, currentIndex: Int, totalSpannableString: SpannableStringBuilder
    ): Int {
        var textLen = 0
        model.give?.let {
            textLen = it.length
            totalSpannableString.append(it)
            if (model.type == 3) {
                totalSpannableString.append(" ")
                textLen += 1
            }
            // The span covers the trailing space too, for example "sent" with type 3 at index 10
            // gives textLen 5 and span 10 to 15.
            totalSpannableString.setSpan(
                giveColorSpan,
                currentIndex,
                currentIndex + textLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textLen
    }
}
