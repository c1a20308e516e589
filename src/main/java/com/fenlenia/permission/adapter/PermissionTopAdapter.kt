/*
 * Shows a list of PermissionBean rows, each filling an icon, title and content view from one item
 * layout. setData swaps in a whole list and tells RecyclerView to redraw; onCreateViewHolder
 * builds a PermissionTopHolder that onBindViewHolder then fills by position.
 */
package com.fenlenia.permission.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlenia.permission.bean.PermissionBean
import com.fenlenia.permission.databinding.ItemPermissionTopBinding

internal class PermissionTopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var mDataList: List<PermissionBean> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemPermissionTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return PermissionTopHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are skipped, though onCreateViewHolder here returns only
        // PermissionTopHolder.
        if (holder is PermissionTopHolder) {
            val bean = mDataList[position]
            holder.mViewBinding.itemPermissionIcon.setImageResource(bean.icon)
            holder.mViewBinding.itemPermissionTitle.text = bean.title
            holder.mViewBinding.itemPermissionContent.text = bean.content
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setData(list: List<PermissionBean>) {
        mDataList = list
        // A full refresh with no item diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
