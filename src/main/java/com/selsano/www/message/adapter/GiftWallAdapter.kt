/*
 * Binds gift wall entries into rows with gift icon, name and a count shown as "x" plus the number,
 * e.g. 3 shows "x3". One adapter-wide isLight flag styles every row.
 */
package com.selsano.www.message.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.GiftWallListBean
import com.fenlenia.comm.utils.GlideUtils

/**
 * @description 礼物墙适配器
 */
class GiftWallAdapter(var isLight:Boolean):
    BaseQuickAdapter<GiftWallListBean.GiftWallBean, BaseViewHolder>(
        R.layout.item_gift_wall
    ) {
    /**
     * isLight picks both the background and the count colour. It is a mutable property, so
     * changing it only affects rows bound afterwards.
     */
    override fun convert(holder: BaseViewHolder, item: GiftWallListBean.GiftWallBean) {
        val ivBg = holder.getView<ImageView>(R.id.ivBg)
        val ivGift = holder.getView<ImageView>(R.id.ivGift)
        val tvGiftName = holder.getView<TextView>(R.id.tvGiftName)
        val tvCount = holder.getView<TextView>(R.id.tvCount)
        ivBg.setImageResource(if(isLight)R.mipmap.bg_gift_wall_select else R.mipmap.bg_gift_wall_default)
        GlideUtils.loadRoundImage(ivGift, item.icon)
        tvGiftName.text = item.name
        tvCount.setTextColor(Color.parseColor(if(isLight)"#FFFFA8" else "#FFFFFF"))
        tvCount.text = String.format("x%s",item.num)
    }
}
