/*
 * Binds UserPhotoIndicatorBean thumbnails for a photo indicator strip and marks the selected one
 * by its stroke color.
 */
package com.selsano.www.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.mine.bean.UserPhotoIndicatorBean
import com.fenlenia.comm.utils.GlideUtils

class UserPhotoIndicatorAdapter :
    BaseQuickAdapter<UserPhotoIndicatorBean, BaseViewHolder>(R.layout.item_user_photo_indicator) {
    override fun convert(holder: BaseViewHolder, item: UserPhotoIndicatorBean) {
        val ivImg = holder.getView<ShapeableImageView>(R.id.item_user_photo_indicator_img)

        GlideUtils.loadRoundImage(ivImg, item.photo)

        // Picks one of two stroke color resources by isSelect; changing the selection needs a
        // rebind of both the old and the new item.
        ivImg.setStrokeColorResource(if (item.isSelect) R.color.color_FFFFFFFF else R.color.color_66FFFFFF)
    }
}
