/*
 * Binds YouthModeDataBean items into item_youth_mode_data, showing each title and loading its
 * cover as a rounded image with GlideUtils.optionRecBig.
 */
package com.selsano.www.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.mine.bean.YouthModeDataBean
import com.fenlenia.comm.utils.GlideUtils

class YouthModeDataAdapter : BaseQuickAdapter<YouthModeDataBean, BaseViewHolder>(R.layout.item_youth_mode_data) {

    override fun convert(holder: BaseViewHolder, item: YouthModeDataBean) {
        val ivCover = holder.getView<ShapeableImageView>(R.id.ivCover)
        // The constructor takes no host, and this load receives only the target view.
        GlideUtils.loadRoundImage(ivCover, item.cover, GlideUtils.optionRecBig)
        holder.setText(R.id.tvName, item.title)
    }
}
