/*
 * Formats a millisecond duration or a byte count as a short string in the largest unit the value
 * reaches, rounded by keepTwoDecimal. The plain functions wrap the nullable extensions, which
 * return "-1" for null.
 */
package com.fenlenia.comm.utils

import java.math.RoundingMode
import java.text.DecimalFormat

fun Long?.timeStr(): String {
    return if (this == null) {
        "-1"
    } else {
        when {
            // Thresholds are checked from largest down, so 5400000 gives 1.5h and 90000 gives
            // 1.5m. Below 1000 the raw value gets an ms suffix.
            this >= 3600000 -> {
                "${keepTwoDecimal(this * 1.0 / 3600000)}h"
            }
            this >= 60000 -> {
                "${keepTwoDecimal(this * 1.0 / 60000)}m"
            }
            this >= 1000 -> {
                "${keepTwoDecimal(this * 1.0 / 1000)}s"
            }
            else -> {
                "${this}ms"
            }
        }
    }
}

fun Long?.capacityStr(): String {
    return if (this == null) {
        "-1"
    } else {
        when {
            // Units step by 1024, so 1536 becomes "1.5 KB".
            this >= 1099511627776L -> {
                "${keepTwoDecimal(this * 1.0 / 1099511627776L)} TB"
            }
            this >= 1073741824 -> {
                "${keepTwoDecimal(this * 1.0 / 1073741824)} GB"
            }
            this >= 1048576 -> {
                "${keepTwoDecimal(this * 1.0 / 1048576)} MB"
            }
            this >= 1024 -> {
                "${keepTwoDecimal(this * 1.0 / 1024)} KB"
            }
            else -> {
                "${this} B"
            }
        }
    }
}

/**
 * 保留最多两位小数
 */
fun keepTwoDecimal(number: Double, mode: RoundingMode = RoundingMode.HALF_EVEN): String? {
    return try {
        // "0.##" drops trailing zeros, so 2.0 prints "2", and HALF_EVEN turns 0.125 into "0.12".
        val digitFormat = DecimalFormat("0.##")
        digitFormat.roundingMode = mode
        digitFormat.format(number)
    } catch (e: Exception) {
        null
    }
}

fun timeStr(millis: Long): String = millis.timeStr()

fun capacityStr(bytes: Long): String = bytes.capacityStr()
