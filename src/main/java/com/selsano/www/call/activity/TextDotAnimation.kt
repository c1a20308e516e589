/*
 * Redraws a TextView as the content plus zero to three dots, adding a dot every 500 ms until the
 * calling coroutine is cancelled.
 */
package com.selsano.www.call.activity

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 文字省略号动画
 * @param view 显示控件
 * @param content 文字内容
 * @param dotStr Ref.ObjectRef<String>() 记录省略号个数
 */
suspend fun animateTextDot(view: TextView, content: String, dotStr: Ref.ObjectRef<String>) {
    repeat(Int.MAX_VALUE) {
        view.text = content + dotStr.element
        delay(500)
        // Lengths 0, 1 and 2 grow by one dot; "..." or any other length resets to "", giving "",
        // ".", "..", "..." in a loop.
        when (dotStr.element.length) {
            0 -> {
                dotStr.element = "."
            }
            1 -> {
                dotStr.element = ".."
            }
            2 -> {
                dotStr.element = "..."
            }
            else -> {
                dotStr.element = ""
            }
        }
    }
}
