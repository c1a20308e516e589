/*
 * Fills item_tag_more rows with a tag's name, description and participant count. It also shows a
 * hot icon, which is hidden when its URL is blank.
 */
package com.selsano.www.dialog.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.HeadTagBean
import com.fenlenia.comm.utils.GlideUtils
import org.apache.commons.lang3.StringUtils

class TagMoreAdapter :
    BaseQuickAdapter<HeadTagBean, BaseViewHolder>(R.layout.item_tag_more) {
    override fun convert(holder: BaseViewHolder, item: HeadTagBean) {
        holder.setText(R.id.tvTitle, item.name)
            .setText(R.id.tvContent, item.description)
            .setGone(R.id.ivHot, StringUtils.isBlank(item.hotIcon))
            .setText(R.id.tvJoin, item.participantNum.toString() + "人参与")
        // The image load runs even after ivHot has been set gone, so a blank hotIcon is still
        // passed to GlideUtils.
        GlideUtils.loadRoundImage(holder.getView<ImageView>(R.id.ivHot)!!, item.hotIcon)
    }
}
