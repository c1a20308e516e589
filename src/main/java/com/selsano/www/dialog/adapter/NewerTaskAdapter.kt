/*
 * Shows each newcomer task with an icon, a name and a reward button, and restyles the row when the
 * task is complete. A complete task shows the done mark, selects the button with different text
 * color and elevation, and tints the background layer. Every property is set in both states, so
 * recycled rows are fully reset.
 */
package com.selsano.www.dialog.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dialog.bean.NewTaskBean
import com.fenlenia.comm.utils.GlideUtils

class NewerTaskAdapter :
        BaseQuickAdapter<NewTaskBean.NewerTaskListBean, BaseViewHolder>(R.layout.item_newer_task) {

    override fun convert(holder: BaseViewHolder, item: NewTaskBean.NewerTaskListBean) {

        // The completion mark is gone while the task is incomplete.
        holder.setText(R.id.tvTaskName, item.name)
                .setGone(R.id.ivComplete, !item.complete)

        val icon = holder.getView<ImageView>(R.id.ivIcon)
        GlideUtils.loadRoundImage(icon, item.icon)

        val button = holder.getView<TextView>(R.id.tvComplete)
        button.isSelected = item.complete
        button.text = item.reward
        button.setTextColor(Color.parseColor(if (item.complete) "#464646" else "#ffffff"))
        // translationZ orders the overlapping views. When complete, the button and done mark at .2
        // sit above the tinted background at .1. When incomplete, the button at .1 sits above the
        // background at 0.
        button.translationZ = if (item.complete) .2f else .1f

        val bg = holder.getView<ImageView>(R.id.ivBg)
        bg.setBackgroundColor(Color.parseColor(if (item.complete) "#75000000" else "#F9F9F9"))
        bg.translationZ = if (item.complete) .1f else 0f

        val complete = holder.getView<ImageView>(R.id.ivComplete)
        complete.translationZ = if (item.complete) .2f else 0f
    }
}
