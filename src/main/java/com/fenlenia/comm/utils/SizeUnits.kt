/*
 * Kotlin shortcuts to SizeUtils for dp-to-px and to ScreenUtils for screen height.
 */
package com.fenlenia.comm.utils

fun dp2px(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

fun dp2px(dp: Float): Float = SizeUtils.dpToPx(dp)

/**
 * Each extension would compile to the same static signature as the plain function of its type;
 * JvmName keeps them apart.
 */
@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

@JvmName("floatDp2px")
fun Float.dp2px(): Float = dp2px(this)

fun SCREEN_HEIGHT(): Int = ScreenUtils.getScreenHeight()
