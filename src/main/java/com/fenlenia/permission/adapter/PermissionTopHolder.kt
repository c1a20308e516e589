/*
 * Keeps the item's view binding so the adapter reaches the icon, title and content views directly.
 */
package com.fenlenia.permission.adapter

import androidx.recyclerview.widget.RecyclerView

import com.fenlenia.permission.databinding.ItemPermissionTopBinding

internal class PermissionTopHolder(viewBinding: ItemPermissionTopBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val mViewBinding = viewBinding
}
