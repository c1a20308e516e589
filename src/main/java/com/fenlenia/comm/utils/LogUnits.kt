package com.fenlenia.comm.utils

/** Plain logcat line (LogUtils.debug). */
fun String.logD(tag: String) = LogUtils.debug(tag, this)

@JvmName("logDebug")
fun logD(msg: String, tag: String) = LogUtils.debug(tag, msg)

fun String.logd(tag: String) = LogUtils.debug(tag, this)

/** Boxed line through Logger (LogUtils.d). */
fun String.logLine(tag: String) = LogUtils.d(tag, this)

fun String.logNoLine(tag: String) = LogUtils.debug(tag, this)
