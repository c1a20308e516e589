/*
 * Shows each entry of a recharge retain give list as a rounded icon, a name and an optional badge
 * image.
 */
package com.selsano.www.dialog.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.RechargeRetainBean
import com.fenlenia.comm.utils.GlideUtils

import org.apache.commons.lang3.StringUtils

class RechargeRetainAdapter :
        BaseQuickAdapter<RechargeRetainBean.GiveListBean, BaseViewHolder>(R.layout.item_recharge_retain_pop) {

    override fun convert(holder: BaseViewHolder, item: RechargeRetainBean.GiveListBean) {

        val icon = holder.getView<AppCompatImageView>(R.id.ivIcon)
        val label = holder.getView<AppCompatImageView>(R.id.tvLabel)

        GlideUtils.loadRoundImage(icon, item.icon)
        // The badge loads with the no-placeholder option. setVisible then shows tvLabel only when
        // the badge URL is non-blank, and otherwise makes it invisible.
        GlideUtils.loadRoundImage(label, item.badge, GlideUtils.optionNoPlaceholder)

        holder.setText(R.id.tvName, item.text)
                .setVisible(R.id.tvLabel, StringUtils.isNotBlank(item.badge))
    }
}
