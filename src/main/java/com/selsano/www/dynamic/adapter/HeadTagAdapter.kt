/*
 * Binds each HeadTagBean to an item_rv_tag chip, showing its name and a hot icon that is hidden
 * when hotIcon is blank; the image load still runs for the hidden view.
 */
package com.selsano.www.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.HeadTagBean
import com.fenlenia.comm.utils.GlideUtils

import org.apache.commons.lang3.StringUtils

class HeadTagAdapter :
    BaseQuickAdapter<HeadTagBean, BaseViewHolder>(R.layout.item_rv_tag) {
    override fun convert(holder: BaseViewHolder, item: HeadTagBean) {
        holder.setText(R.id.tvTag, item.name)
            .setGone(R.id.ivHot, StringUtils.isBlank(item.hotIcon))
        GlideUtils.loadRoundImage(holder.getView(R.id.ivHot), item.hotIcon)
    }
}
