/*
 * Binds each love-letter icon entry into the list item, showing its name and an "x" count, hiding
 * the ivAnim view and loading the rounded icon. The icon shows full colour when isIlluminate is
 * true and is desaturated otherwise.
 */
package com.selsano.www.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.LoveLetterRecordBean
import com.selsano.www.utils.ViewUtils
import com.fenlenia.comm.utils.GlideUtils

class MyLetterAdapter :
    BaseQuickAdapter<LoveLetterRecordBean.LoveLetterIconVOsBean,BaseViewHolder>(R.layout.item_love_letter_list_one) {

    override fun convert(holder: BaseViewHolder, item: LoveLetterRecordBean.LoveLetterIconVOsBean) {

        holder.setText(R.id.tvName,item.name)
            .setText(R.id.tvPrice,"x${item.num}")
            .setGone(R.id.ivAnim,true)

        val iv = holder.getView<ImageView>(R.id.ivGift)
        GlideUtils.loadRoundImage(iv, item.iconUrl)
        // Both branches set the saturation explicitly so a recycled view never keeps the state of
        // the entry it showed before.
        if(item.isIlluminate){
            ViewUtils.setViewRecoverySaturation(iv)
        }else{
            ViewUtils.setViewNoSaturation(iv)
        }


    }
}
