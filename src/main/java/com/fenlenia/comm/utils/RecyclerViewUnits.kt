package com.fenlenia.comm.utils

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration

/**
 * Adds the divider decoration, drawn with the given drawable when there is one.
 */
fun RecyclerView?.addItemDecoration(drawable: Drawable?, decoration: CustomDividerItemDecoration) {
    drawable?.let { decoration.setDrawable(it) }
    this?.addItemDecoration(decoration)
}

fun RecyclerView?.addItemDecoration(decoration: RecyclerView.ItemDecoration) {
    this?.addItemDecoration(decoration)
}

@JvmName("addDividerTo")
fun addItemDecoration(recyclerView: RecyclerView?, drawable: Drawable?, decoration: CustomDividerItemDecoration) =
    recyclerView.addItemDecoration(drawable, decoration)

@JvmName("addDecorationTo")
fun addItemDecoration(recyclerView: RecyclerView?, decoration: RecyclerView.ItemDecoration) =
    recyclerView.addItemDecoration(decoration)

/**
 * Item changes then show at once, without the default change animations.
 */
fun RecyclerView?.disableItemAnimator() {
    this?.itemAnimator = null
}

@JvmName("disableItemAnimatorOf")
fun disableItemAnimator(recyclerView: RecyclerView?) = recyclerView.disableItemAnimator()

fun RecyclerView?.scrollToPosition(position: Int, smooth: Boolean = false) {
    // An empty list has no position to go to (-1).
    if (position < 0) return
    if (smooth) this?.smoothScrollToPosition(position) else this?.scrollToPosition(position)
}

@JvmName("scrollToPositionOf")
fun scrollToPosition(recyclerView: RecyclerView?, position: Int) = recyclerView.scrollToPosition(position, false)

/**
 * True when the list cannot scroll further down.
 */
fun RecyclerView.isBottom(): Boolean = !canScrollVertically(1)
