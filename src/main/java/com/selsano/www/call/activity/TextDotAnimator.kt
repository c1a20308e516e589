/*
 * Animates a label by cycling zero to three trailing dots every 500 ms, until the coroutine is
 * cancelled.
 */
package com.selsano.www.call.activity

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * dotStr is a shared holder, so the caller sees the current dots and a later run continues from
 * them.
 */
internal class TextDotAnimator(private val view: TextView, private val content: String,private val dotStr:Ref.ObjectRef<String>) {
    suspend fun run() {
        var i = 0
        while (i < Int.MAX_VALUE) {
            view.text = content + dotStr.element
            delay(500)
            // cycle the trailing dots: "" -> "." -> ".." -> "..." -> ""
            dotStr.element = when (dotStr.element.length) {
                0 -> "."
                1 -> ".."
                2 -> "..."
                else -> ""
            }
            i++
        }
    }
}
