/*
 * Shows each guard benefit as a row with a rounded icon loaded from its URL, a title and a content
 * text.
 */
package com.selsano.www.dialog.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.GuardPopBean
import com.fenlenia.comm.utils.GlideUtils

class GuardBenefitAdapter :
        BaseQuickAdapter<GuardPopBean.GuardBenefitBean, BaseViewHolder>(R.layout.item_guard_benefit) {

    override fun convert(holder: BaseViewHolder, item: GuardPopBean.GuardBenefitBean) {

        val image = holder.getView<AppCompatImageView>(R.id.ivIcon)
        // The icon is loaded again on every bind, so a recycled row shows the current item's image
        // and not the one it held before.
        GlideUtils.loadRoundImage(image, item.icon)

        holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.content)
    }
}
