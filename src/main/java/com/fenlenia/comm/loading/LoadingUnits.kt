/*
 * Extensions letting an activity or a nullable fragment show, hide or force-hide loading via
 * LoadingManager, always passing the host activity.
 */
package com.fenlenia.comm.loading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// ==== Activity ====

fun FragmentActivity.showLoading2(content: String? = null) {
    LoadingManager.show(this, content)
}

fun FragmentActivity.hideLoading2() {
    LoadingManager.hide(this)
}

fun FragmentActivity.forceHideLoading2() {
    LoadingManager.forceHide(this)
}

// ==== Fragment ====

fun Fragment?.showLoading2(content: String? = null) {
    if (this == null) return
    // Only showing requires the fragment to be added; the hide variants run whenever an activity
    // exists.
    if (!isAdded) return
    activity?.showLoading2(content)
}

fun Fragment?.hideLoading2() {
    this?.activity?.hideLoading2()
}

fun Fragment?.forceHideLoading2() {
    this?.activity?.forceHideLoading2()
}
