/*
 * Integer codes, 0 through 5, for the kinds of greeting sent in chat.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ChatGreetType {
    companion object {
        const val TEXT = 0
        const val AUDIO = 1
        /**
         * Codes 2 and 3 form a yes/no pair for the same case.
         */
        const val EXCLUSIVE_YES = 2
        const val EXCLUSIVE_NO = 3//人机
        const val QUICK_REPLY_NO = 4//人机快捷回复
        const val FUNCTION_ENTRANCE = 5
    }
}
