/*
 * Binds MailboxListBean rows showing the content, the creation time and an opened-or-not state.
 * The state is shown through the selected flag on an icon and a text view, plus one of two fixed
 * labels.
 */
package com.selsano.www.mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.MailboxListBean

class Mailbox1Adapter : BaseQuickAdapter<MailboxListBean, BaseViewHolder>(R.layout.item_mailbox1) {
    override fun convert(holder: BaseViewHolder, item: MailboxListBean) {
        holder.setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTime)

        val ivState = holder.getView<AppCompatImageView>(R.id.ivState)
        val tvState = holder.getView<AppCompatTextView>(R.id.tvState)

        // Both branches set the selected flag and text explicitly because holders are recycled;
        // the selected state lets any state-based drawables or colors in the layout follow opened.
        if (item.opened) {
            ivState.isSelected = true
            tvState.isSelected = true

            tvState.text = "已被拆封"
        } else {
            ivState.isSelected = false
            tvState.isSelected = false

            tvState.text = "未被拆封"
        }
    }
}
