/*
 * Holds string constants for text handling. The U_ constants are the actual characters, while the
 * S_ constants are HTML numeric character references kept as literal escape text. ClickSpanUtils
 * appends U_200B to link text before HTML parsing.
 */
package com.fenlenia.comm.utils

/**
 * Every member is a compile-time const, so Kotlin callers get the value inlined and Java callers
 * read it as a static field of the object.
 */
object CharacterUtils {
    /**
     * 零宽空格
     */
    const val U_200B = "\u200B"

    /**
     * 空格
     */
    const val U_0020 = "\u0020"

    /**
     * 不间断空格
     */
    const val U_00A0 = "\u00A0"

    /**
     * 全角空格
     */
    const val U_3000 = "\u3000"

    /**
     * HTML实体空格
     */
    const val S_8194 = "&#8194;"

    /**
     * HTML实体空格
     */
    const val S_8195 = "&#8195;"

    /**
     * HTML实体空格
     */
    const val S_8196 = "&#8196;"

    /**
     * HTML实体空格
     */
    const val S_8197 = "&#8197;"

    /**
     * HTML实体空格
     */
    const val S_8198 = "&#8198;"

    /**
     * HTML实体符号
     */
    const val S_8211 = "&#8211;"

    /**
     * HTML实体符号
     */
    const val S_8212 = "&#8212;"

    /**
     * HTML实体符号
     */
    const val S_8228 = "&#8228;"

    /**
     * HTML实体符号
     */
    const val S_8229 = "&#8229;"

    /**
     * HTML实体符号
     */
    const val S_8230 = "&#8230;"

    /**
     * HTML实体符号
     */
    const val S_8231 = "&#8231;"

    /**
     * HTML实体符号
     */
    const val S_8240 = "&#8240;"

    /**
     * HTML实体符号
     */
    const val S_8241 = "&#8241;"

    /**
     * HTML实体符号
     */
    const val S_8242 = "&#8242;"

    /**
     * HTML实体符号
     */
    const val S_8243 = "&#8243;"

    /**
     * HTML实体符号
     */
    const val S_8244 = "&#8244;"

    /**
     * HTML实体符号
     */
    const val S_8245 = "&#8245;"

    /**
     * HTML实体符号
     */
    const val S_8246 = "&#8246;"

    /**
     * HTML实体符号
     */
    const val S_8247 = "&#8247;"

    /**
     * 双引号转码
     */
    const val S_034 = "&#034;"
}
