/*
 * Binds each BuffBean to an item_story_buff row: it loads the user's avatar and fills in the name,
 * content and createTime, with the time shown as given and not reformatted.
 */
package com.selsano.www.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.BuffBean
import com.fenlenia.comm.utils.GlideUtils

class StoryDetailsBuffAdapter :
    BaseQuickAdapter<BuffBean, BaseViewHolder>(R.layout.item_story_buff) {
    override fun convert(holder: BaseViewHolder, item: BuffBean) {
        GlideUtils.loadRoundImage(holder.getView(R.id.ivHead), item.userHead)
        holder.setText(R.id.tvName, item.userName)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTime)
    }
}
