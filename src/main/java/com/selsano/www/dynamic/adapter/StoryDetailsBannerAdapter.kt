/*
 * Feeds a banner pager with image URL strings, loading each one into the ivPic view of
 * item_story_details_banner with GlideUtils.optionBanner; a null holder or a null URL is passed to
 * the loader unchanged.
 */
package com.selsano.www.dynamic.adapter

import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.fenlenia.comm.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class StoryDetailsBannerAdapter :
    BaseBannerAdapter<String>() {
    override fun bindData(
        holder: BaseViewHolder<String>?, data: String?,
        position: Int, pageSize: Int
    ) {
        GlideUtils.loadRoundImage(holder?.findViewById<ShapeableImageView>(R.id.ivPic), data, GlideUtils.optionBanner)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_story_details_banner
}
