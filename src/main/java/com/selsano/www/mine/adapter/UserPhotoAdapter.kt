/*
 * Binds UserPhotoBean rows as a photo grid where an ADD entry shows a camera layout and other
 * entries show the image. A per-item delete flag drives the delete icon. itemChange sets that flag
 * across the whole list and refreshes it. Taps on the delete icon go to the host as child clicks.
 */
package com.selsano.www.mine.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.enums.UserPhotoType
import com.selsano.www.mine.bean.UserPhotoBean
import com.fenlenia.comm.utils.GlideUtils

class UserPhotoAdapter : BaseQuickAdapter<UserPhotoBean, BaseViewHolder>(R.layout.item_user_photo) {

    init {
        addChildClickViewIds(R.id.itemPhotoDelete)
    }

    override fun convert(holder: BaseViewHolder, item: UserPhotoBean) {
        // setVisible switches between VISIBLE and INVISIBLE, so the icon keeps its space and the
        // cell size does not change.
        holder.setVisible(R.id.itemPhotoDelete, item.delete)

        val mCameraLayout = holder.getView<ConstraintLayout>(R.id.itemCameraLayout)
        val mImgPhoto = holder.getView<AppCompatImageView>(R.id.itemPhotoImg)

        // INVISIBLE, not GONE, is used for whichever view is off, so both views keep their space
        // and cells keep one size.
        if (item.type == UserPhotoType.ADD) {
            mCameraLayout.visibility = View.VISIBLE
            mImgPhoto.visibility = View.INVISIBLE
        } else {
            mCameraLayout.visibility = View.INVISIBLE
            mImgPhoto.visibility = View.VISIBLE

            GlideUtils.loadRoundImage(mImgPhoto, item.url)
        }
    }

    /**
     * ADD entries always get delete = false so the camera cell never shows a delete icon; every
     * other entry takes showDelete. A full notifyDataSetChanged then rebinds every row.
     */
    fun itemChange(showDelete: Boolean) {
        data.forEachIndexed { _, data ->
            if (data.type == UserPhotoType.ADD) {
                data.delete = false
            } else {
                data.delete = showDelete
            }
        }

        notifyDataSetChanged()
    }
}
