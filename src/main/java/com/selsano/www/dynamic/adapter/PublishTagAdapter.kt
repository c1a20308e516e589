/*
 * Shows HeadTagBean choices for publishing as item_publish_tag chips. Each chip gets its name and
 * a hot icon, the same way as the head tags, plus a selected state taken from isSelect. Taps on
 * llParent go to the adapter's child-click listener, and at most the first six items of data ever
 * get a row.
 */
package com.selsano.www.dynamic.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.HeadTagBean
import com.fenlenia.comm.utils.GlideUtils

import org.apache.commons.lang3.StringUtils

class PublishTagAdapter :
    BaseQuickAdapter<HeadTagBean, BaseViewHolder>(R.layout.item_publish_tag) {
    init {
        // Registering llParent here sends taps on the whole chip to whatever child-click listener
        // the owner sets.
        addChildClickViewIds(R.id.llParent)
    }

    // Shows at most six tags
    override fun getDefItemCount(): Int {
        // Items past the sixth stay in data but are never bound; for example, nine tags give six
        // rows and an empty list gives none.
        return if (data.size <= 6) data.size else 6
    }

    override fun convert(holder: BaseViewHolder, item: HeadTagBean) {
        holder.setText(R.id.tvContent, item.name)
            .setGone(R.id.ivHot, StringUtils.isBlank(item.hotIcon))
        GlideUtils.loadRoundImage(holder.getView(R.id.ivHot), item.hotIcon)
        // The selected state is set on every bind, so a recycled chip always matches the current
        // item's isSelect.
        holder.getView<View>(R.id.llParent).isSelected = item.isSelect
    }
}
