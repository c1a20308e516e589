/*
 * Binds each photo URL string of a user's info card into a rounded ShapeableImageView, one row per
 * URL.
 */
package com.selsano.www.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.fenlenia.comm.utils.GlideUtils2.loadRoundImage

/**
 * @description 聊天界面，用户信息卡片照片列表
 */
class ChatUserInfoCardPhotoAdapter: BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_chat_user_info_card_photo) {
    /**
     * The item is passed straight to the loader as the image source.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivPhoto = holder.getView<ShapeableImageView>(R.id.ivPhoto)
        loadRoundImage(ivPhoto, item)
    }
}
