/*
 * Builds each love letter record row from the sender line, creation time, letter icon and a
 * two-colour HTML line. That line is the fixed prefix followed by the letter's message.
 */
package com.selsano.www.message.adapter

import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.LoveLetterRecordBean
import com.fenlenia.comm.utils.GlideUtils

/**
 * @description 情书记录
 */
class LetterRecordAdapter :
    BaseQuickAdapter<LoveLetterRecordBean.LoveLetterUserRecordVOsBean, BaseViewHolder>(R.layout.item_letter_record) {
    override fun convert(
        holder: BaseViewHolder,
        item: LoveLetterRecordBean.LoveLetterUserRecordVOsBean
    ) {
        // The content is placed inside font markup and parsed as HTML, so any markup it contains
        // is interpreted. A null content is appended as the text "null".
        val str = "<font color='#7C76B9'>情书附言:</font><font color='#57518E'>".plus(item.loveLetterContent).plus("</font>")
        // A null sendInfo leaves the title empty instead of parsing.
        holder.setText(R.id.tvTitle, item.sendInfo?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) })
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvContent, HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_COMPACT))
        GlideUtils.loadRoundImage(holder.getView<ImageView>(R.id.ivLetter), item.loveLetterIconUrl)
    }
}
