/*
 * Binds each live-room warning entry to two text views, putting its name in the title and its text
 * in the content.
 */
package com.selsano.www.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.MsgLiveWarnTextBean

class LiveWarnAdapter : BaseQuickAdapter<MsgLiveWarnTextBean.ContentList, BaseViewHolder>(R.layout.item_live_warn) {

    override fun convert(holder: BaseViewHolder, item: MsgLiveWarnTextBean.ContentList) {
        holder.setText(R.id.tvTitle, item.name)
                .setText(R.id.tvContent, item.content)
    }
}
