/*
 * Shows a live room's wish gifts with an icon, name, coin price and fulfilment progress. Taps on
 * the send view are routed to the host's child click listener, and the constructor flag decides
 * whether that view is shown.
 */
package com.selsano.www.dialog.adapter

import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.live.bean.LiveWishInfoBean
import com.fenlenia.comm.utils.GlideUtils

/**
 * mAnchor is fixed at construction. When it is true, the send view is gone on every row.
 */
class LiveWishAdapter(private val mAnchor: Boolean) :
        BaseQuickAdapter<LiveWishInfoBean.LiveWishGiftBean, BaseViewHolder>(R.layout.item_live_wish) {

    init {
        addChildClickViewIds(R.id.itemWishSend)
    }

    override fun convert(holder: BaseViewHolder, item: LiveWishInfoBean.LiveWishGiftBean) {

        val icon = holder.getView<AppCompatImageView>(R.id.itemWishGiftIcon)
        GlideUtils.loadRoundImage(icon, item.iconUrl)

        val progressBar = holder.getView<ProgressBar>(R.id.itemWishProgress)
        progressBar.max = item.wishNum
        // Progress is capped at the wish count so the bar stops at full, while the text still
        // shows the raw numbers. For example, 12 received out of 10 fills the bar and reads 12/10.
        progressBar.progress = if (item.progressNum > item.wishNum) item.wishNum else item.progressNum

        holder.setText(R.id.itemWishGiftName, item.name)
                .setText(R.id.itemWishGiftCoin, "${item.price}金币")
                .setText(R.id.itemWishProgressTv, "${item.progressNum}/${item.wishNum}")
                .setGone(R.id.itemWishSend, mAnchor)
    }

}
