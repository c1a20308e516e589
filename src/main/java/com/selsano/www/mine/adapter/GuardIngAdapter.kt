/*
 * Binds GuardListBean.GuardDataBean rows for the ongoing list: the avatar, name and date as text,
 * and three fields parsed as HTML. It uses the same bean and field mapping as the expired list but
 * has no button and registers no child clicks.
 */
package com.selsano.www.mine.adapter

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.mine.bean.GuardListBean
import com.fenlenia.comm.utils.GlideUtils

class GuardIngAdapter : BaseQuickAdapter<GuardListBean.GuardDataBean, BaseViewHolder>(R.layout.item_guard_ing) {

    override fun convert(holder: BaseViewHolder, item: GuardListBean.GuardDataBean) {
        val ivHead = holder.getView<ShapeableImageView>(R.id.ivHead)

        GlideUtils.loadRoundImage(ivHead, item.head)

        // Passes mineGuardDay, targetGuardDay and guardDesc through HtmlCompat in compact mode so
        // markup in them renders as styled text.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvGuardMe, HtmlCompat.fromHtml(item.mineGuardDay, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvGuardTa, HtmlCompat.fromHtml(item.targetGuardDay, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvGuardTotal, HtmlCompat.fromHtml(item.guardDesc, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvTime, item.dateDesc)
    }
}
