/*
 * Null-tolerant view helpers: visibility setters and checks, strike-through for text views,
 * splitting a string's leading digits, and guarded show and hide of a loading dialog from
 * activities and fragments. @JvmName wrappers give Java callers plain functions. A null receiver
 * makes the setters do nothing and the checks return false.
 */
package com.fenlenia.comm.utils

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.fenlenia.comm.loading.hideLoading2
import com.fenlenia.comm.loading.showLoading2

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.isVisible(): Boolean {
    return this?.visibility == View.VISIBLE
}

fun View?.isGone(): Boolean {
    return this?.visibility == View.GONE
}

fun View?.isInvisible(): Boolean {
    return this?.visibility == View.INVISIBLE
}

fun TextView?.strike() {
    this ?: return
    // Adds the flag with "or", so any other paint flags such as underline are kept.
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun String?.splitNumber(): Pair<String, String> {
    this ?: return Pair("", "")
    var index = 0
    while (index < this.length) {
        val char = this[index]
        val charNumber = char.isDigit()
        if (charNumber) {
            index++
        } else {
            break
        }
    }
    var prefix: String = this
    // If every character is a digit, index equals length and prefix stays the whole string; "12ab"
    // gives ("12", "ab") and "123" gives ("123", "").
    if (index <= this.length - 1) {
        prefix = this.substring(0, index)
    }
    return Pair(prefix, drop(prefix.lengths()))
}

fun FragmentActivity?.showLoadingDialogFragment(content: String? = null) {
    // Skips the call when the activity is null, finishing or destroyed.
    if (this?.isFinishing == false && !this.isDestroyed) {
        this.showLoading2(content)
    }
}

fun FragmentActivity?.hideLoadingDialogFragment() {
    if (this?.isFinishing == false && !this.isDestroyed) {
        this.hideLoading2()
    }
}

fun Fragment?.showLoadingDialogFragment(content: String? = null) {
    // Acts only while the fragment is added and has a view, and is neither detached nor being
    // removed.
    if (this?.isAdded == true && this.view != null && !this.isDetached && !this.isRemoving) {
        this.showLoading2(content)
    }
}

fun Fragment?.hideLoadingDialogFragment() {
    if (this?.isAdded == true && this.view != null && !this.isDetached && !this.isRemoving) {
        this.hideLoading2()
    }
}

@JvmName("goneView")
fun gone(view: View?) = view.gone()

@JvmName("visibleView")
fun visible(view: View?) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View?) = view.invisible()

@JvmName("splitNumberOf")
fun splitNumber(text: String?): Pair<String, String> = text.splitNumber()
