/*
 * Lists users in item_wish_assistance, loading each user's head image into the shapeable image
 * view and setting the name text; the adapter keeps no state of its own beyond the bound data.
 */
package com.selsano.www.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.fenlenia.comm.utils.GlideUtils

class WishAssistanceAdapter :
    BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder>(R.layout.item_wish_assistance) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean.UserBean) {
        GlideUtils.loadRoundImage(
            holder.getView<ShapeableImageView>(R.id.itemWishAssistanceHead),
            item.head
        )
        holder.setText(R.id.itemWishAssistanceName, item.name)
    }
}
