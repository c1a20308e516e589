/*
 * Null-tolerant string helpers: a length, first-letter upper-casing, and masking that keeps a
 * string's ends around ***, plus plain-function wrappers.
 */
package com.fenlenia.comm.utils

import java.util.Locale

fun String?.lengths(): Int {
    return this?.length ?: 0
}

/**
 * 首字母大写
 */
fun String?.capitalizeFirstLetter(): String? {
    if (this.isNullOrBlank()) return this
    return this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)
}

fun Long?.centerStar(): String? {
    return (this ?: 0).toString().centerStar()
}

fun String?.centerStar(startLength: Int = 3, endLength: Int = 3): String? {
    // With defaults, six or fewer characters stay unmasked; "13812345678" becomes "138***678".
    if (this.isNullOrBlank() || this.length <= startLength + endLength) {
        return this
    }
    val startText = this.substring(0, startLength)
    val endText = this.substring(this.length - endLength)
    return "$startText***$endText"
}

fun centerStar(text: String?): String? = text.centerStar()

@JvmName("lengthsOf")
fun lengths(text: String?): Int = text.lengths()
