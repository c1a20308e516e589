/*
 * Binds a list of photo slots, each drawn from one VoiceListBean, into rows that show the current
 * user's avatar next to the photo or a placeholder. convert first resets every optional view to
 * hidden and puts back the default picture. It then shows only the pieces for the item's case: an
 * id of 0 is the empty upload slot, and otherwise the status picks a layout. Taps on the add and
 * delete icons go to the host through the library's child-click listener.
 */
package com.selsano.www.mine.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.bean.VoiceListBean
import com.fenlenia.comm.utils.GlideUtils

class GreetPicAdapter : BaseQuickAdapter<VoiceListBean, BaseViewHolder>(R.layout.item_greet_pic) {

    init {
        // Registering these ids makes taps on the delete and add icons reach the host's
        // item-child-click listener instead of the whole row.
        addChildClickViewIds(R.id.ivDelete, R.id.ivAdd)
    }

    override fun convert(holder: BaseViewHolder, item: VoiceListBean) {
        val ivHead = holder.getView<ShapeableImageView>(R.id.ivHead)
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        val tvState = holder.getView<TextView>(R.id.tvState)
        val tvAudit = holder.getView<TextView>(R.id.tvAudit)
        val tvMsg = holder.getView<TextView>(R.id.tvTips)
        val ivDel = holder.getView<ImageView>(R.id.ivDelete)

        // The avatar always comes from the signed-in user held by AppUserManager, not from the
        // item, so every row shows the same head.
        GlideUtils.loadRoundImage(ivHead, AppUserManager.getInstance().head)

        // Holders are recycled, so every optional view is hidden and the picture reset before
        // branching; without this, a row once bound to status 1 would keep its delete icon and old
        // photo.
        ivAdd.visibility = View.GONE
        ivDel.visibility = View.GONE

        tvMsg.visibility = View.GONE
        tvAudit.visibility = View.GONE
        tvState.visibility = View.GONE
        ivPic.setImageResource(R.drawable.bg_item_voice)

        // An id of 0 marks the placeholder slot: only the add icon and a fixed label show, and the
        // picture stays the default background.
        if (item.id == 0.toLong()) {
            ivAdd.visibility = View.VISIBLE

            tvMsg.visibility = View.GONE
            tvState.visibility = View.VISIBLE

            tvState.text = "上传本人照片"
            tvState.setTextColor(Color.parseColor("#FF53DD"))
            // Clears any left icon a recycled holder may still carry from the status -1 branch,
            // which sets one.
            tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Status -1 shows the audit reason and the add icon, 0 loads the image with the audit
            // label, and 1 loads the image with a delete icon; any other status leaves the reset
            // state.
            when (item.status) {
                -1 -> {
                    ivAdd.visibility = View.VISIBLE

                    tvMsg.visibility = View.VISIBLE
                    tvState.visibility = View.VISIBLE

                    tvMsg.text = item.auditReason
                    tvState.text = "审核不通过"
                    tvState.setTextColor(Color.parseColor("#FF1D53"))
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_resend_15_nor, 0, 0, 0)
                }
                0 -> {
                    GlideUtils.loadRoundImage(ivPic, item.imageUrl)
                    tvAudit.visibility = View.VISIBLE
                }
                1 -> {
                    ivDel.visibility = View.VISIBLE
                    GlideUtils.loadRoundImage(ivPic, item.imageUrl)
                }
            }
        }
    }

}
