/*
 * Shows UserInfoBean.UserBean users as item_live_user_online rows. BaseQuickAdapter stores the
 * list and creates holders, and each bind only loads the user's head image into itemUserHead
 * through GlideUtils.loadRoundImage.
 */
package com.selsano.www.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.fenlenia.comm.utils.GlideUtils

class LiveUserOnlineAdapter :
    BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder>(R.layout.item_live_user_online) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean.UserBean) {
        val head = holder.getView<ShapeableImageView>(R.id.itemUserHead)
        GlideUtils.loadRoundImage(head, item.head)
    }
}
