/*
 * Shows each chat "more" option as a row with its title and a rounded image.
 */
package com.selsano.www.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.home.bean.BannersBean
import com.fenlenia.comm.utils.GlideUtils

/**
 * 聊天里面更多的选项
 */
class ChatMoreAdapter : BaseQuickAdapter<BannersBean, BaseViewHolder>(R.layout.item_msg_chat_bottom) {
    /**
     * Only title and image are read from the banner bean.
     */
    override fun convert(holder: BaseViewHolder, item: BannersBean) {
        holder.setText(R.id.tvName, item.title)
        GlideUtils.loadRoundImage(holder.getView<ImageView>(R.id.ivIcon), item.image)
    }

}
