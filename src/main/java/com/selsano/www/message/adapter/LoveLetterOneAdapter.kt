/*
 * Binds love letter choices, giving the default item a larger, selected, pink-coloured look and
 * the rest a smaller blue one. Each row also shows name, price in coins and an animation marker.
 */
package com.selsano.www.message.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.LoveLetterListBean
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils

/**
 * @description 情书列表单个
 */
class LoveLetterOneAdapter :
    BaseQuickAdapter<LoveLetterListBean.LoveLettersBean, BaseViewHolder>(R.layout.item_love_letter_list_one) {


    override fun convert(
        holder: BaseViewHolder,
        item: LoveLetterListBean.LoveLettersBean
    ) {
        // Size is set on every bind, since recycled rows must be reset. A default item gets 60dp,
        // any other 54dp.
        val ivBg = holder.getView<ImageView>(R.id.ivBg)
        val layoutParams = ivBg.layoutParams
        val size = SizeUtils.dp2px(if (item.isDefault) 60f else 54f)
        layoutParams.width = size
        layoutParams.height = size
        ivBg.layoutParams = layoutParams
        ivBg.isSelected = item.isDefault
        GlideUtils.loadRoundImage(holder.getView<ImageView>(R.id.ivGift), item.iconUrl)
        // The animation marker is hidden when aniUrl is null or empty.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvPrice, "${item.price}金币")
            .setGone(R.id.ivAnim, TextUtils.isEmpty(item.aniUrl))
            .setTextColor(R.id.tvName, if (item.isDefault) Color.parseColor("#FF3672") else Color.parseColor("#011786"))
            .setTextColor(R.id.tvPrice, if (item.isDefault) Color.parseColor("#FF3672") else Color.parseColor("#011786"))
    }
}
