/*
 * Encodes and decodes form-style URL text with UTF-8; blank input yields an empty string, and when
 * an exception is thrown it is logged and the input comes back unchanged.
 */
package com.fenlenia.comm.utils

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

object URLEncoderUtils {
    private const val TAG = "URLEncoderUtils"
    private const val CHARSET_UTF_8 = "UTF-8"

    @JvmStatic
    fun urlEncode(value: String): String {
        var result: String = value
        if (StringUtils.isBlank(result)) {
            return ""
        }
        try {
            // Spaces become "+" rather than "%20", so "a b" encodes to "a+b".
            result = URLEncoder.encode(result, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            LogUtils.debug(TAG, "urlEncode Exception: " + e.message)
        }
        return result
    }

    @JvmStatic
    fun urlDecode(value: String): String {
        var result: String = value
        if (StringUtils.isBlank(result)) {
            return ""
        }
        try {
            // A malformed escape such as "%zz" throws IllegalArgumentException, so the raw input
            // is returned.
            result = URLDecoder.decode(result, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            LogUtils.debug(TAG, "urlDecode Exception: " + e.message)
        }
        return result
    }
}
