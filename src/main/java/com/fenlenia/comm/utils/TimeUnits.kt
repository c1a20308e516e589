/*
 * Formats a millisecond duration as minutes, seconds or milliseconds; null gives "-1".
 */
package com.fenlenia.comm.utils

fun Long?.diffTime(): String {
    return this?.let {
        when {
            // 90_000 gives "1.5m" and 1_500 gives "1.5s"; the decimal separator follows the
            // default locale.
            it >= 60_000 -> "${String.format("%.1f", it * 1F / 60_000)}m"//分钟
            it >= 1_000 -> "${String.format("%.1f", it * 1F / 1_000)}s" //秒
            else -> "${it}ms"
        }
    } ?: "-1"
}

fun diffTime(millis: Long): String = millis.diffTime()
