/*
 * Appends the receiving user's name to the chat-line builder, adding a trailing space only for
 * type 3, and colors it; it returns the appended length, which is 0 when there is no receiver or
 * name.
 */
package com.fenlenia.live.chat.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fenlenia.live.chat.bean.LiveChatBean

class ToUserNameStrategy : BaseTextSpanStrategy {

    private val nameColorSpan =
        ForegroundColorSpan(Color.parseColor("#FFE68E"))


    override fun spanAppend(
        model: LiveChatBean, currentIndex: Int, totalSpannableString: SpannableStringBuilder
    ): Int {
        var textLen = 0
        model.toUser?.name?.let {
            textLen = it.length
            totalSpannableString.append(it)
            if (model.type == 3) {
                totalSpannableString.append(" ")
                textLen += 1
            }
            // With the exclusive flags, text appended later right after this range does not take
            // on the name color.
            totalSpannableString.setSpan(
                nameColorSpan, currentIndex, currentIndex + textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textLen
    }
}
