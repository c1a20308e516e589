/*
 * Appends the sender's name to the chat-line builder, followed by a separator picked by message
 * type, and colors the whole appended range including the separator; it returns how many
 * characters it added, so that the next strategy's start index can be derived from it.
 */
package com.fenlenia.live.chat.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fenlenia.live.chat.bean.LiveChatBean

class FromUserNameStrategy : BaseTextSpanStrategy {

    private val nameColorSpan =
        ForegroundColorSpan(Color.parseColor("#FFE68E"))


    override fun spanAppend(
        model: LiveChatBean, currentIndex: Int, totalSpannableString: SpannableStringBuilder
    ): Int {
        // Type 1 gets no sender name at all, so nothing is appended and 0 is returned.
        if (model.type == 1) {
            return 0
        }
        var textLen = 0
        model.fromUser?.name?.let {
            textLen = it.length
            totalSpannableString.append(it)
            when (model.type) {
                3 -> {
                    totalSpannableString.append(" ")
                    textLen += 1
                }
                1 -> {
                    totalSpannableString.append(" ")
                    textLen += 1
                }
                2 -> {
                    totalSpannableString.append("：")
                    textLen += 1
                }
            }
            // For example, name "Ann" with type 2 and currentIndex 5 appends "Ann：", textLen 4,
            // span 5 to 9; a null name appends nothing and returns 0.
            totalSpannableString.setSpan(
                nameColorSpan, currentIndex, currentIndex + textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textLen
    }
}
