package com.fenlenia.live.chat.strategy

import android.text.SpannableStringBuilder

import com.fenlenia.live.chat.bean.LiveChatBean

/**
 * Each strategy appends its piece and returns the number of chars added, which the caller adds to
 * currentIndex for the next strategy.
 */
interface BaseTextSpanStrategy {

    /**
     * @param model 当前Item数据
     * @param currentIndex 当前字符串已添加的长度
     * @param totalSpannableString 总的字符串
     */
    fun spanAppend(
        model: LiveChatBean, currentIndex: Int, totalSpannableString: SpannableStringBuilder
    ): Int
}
