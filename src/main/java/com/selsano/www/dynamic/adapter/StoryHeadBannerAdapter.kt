/*
 * Binds HeadStoryBean items to item_head_dy banner pages. Each page shows a cover image, the
 * content and subject text, two bordered avatars, and a background and status badge chosen by
 * loveStatus. Every bind also sets two click listeners, one on the tag and one on the whole page.
 * Each listener either opens StoryDetailsActivity for the story id or passes a deep link to
 * PageRouter. The banner library calls getLayoutId for the page layout and bindData once per page.
 */
package com.selsano.www.dynamic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.dynamic.activity.StoryDetailsActivity
import com.selsano.www.dynamic.bean.HeadStoryBean
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.utils.GlideUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import org.apache.commons.lang3.StringUtils

class StoryHeadBannerAdapter : BaseBannerAdapter<HeadStoryBean>() {
    override fun bindData(
        holder: BaseViewHolder<HeadStoryBean>?, data: HeadStoryBean?,
        position: Int, pageSize: Int
    ) {
        // A null item leaves the page as it is, so a reused view keeps whatever it showed last.
        if (data != null) {
            // Every lookup uses ?. because the holder is nullable; a missing holder or view makes
            // the later calls on it do nothing.
            val ivImg = holder?.findViewById<ShapeableImageView>(R.id.ivImg)
            val ivBg = holder?.findViewById<ImageView>(R.id.ivBg)
            val ivHead1 = holder?.findViewById<ImageView>(R.id.ivHead1)
            val ivHead2 = holder?.findViewById<ImageView>(R.id.ivHead2)
            val ivState = holder?.findViewById<ImageView>(R.id.ivState)
            val tvContent = holder?.findViewById<TextView>(R.id.tvContent)
            val tvTag = holder?.findViewById<TextView>(R.id.tvTag)
            GlideUtils.loadRoundImage(ivImg, data.firstImage)
            tvContent?.text = data.content
            tvTag?.text = data.subjectName

            // The four cases differ only in the avatar border colour and the two mipmap resources,
            // and all of them use a border width of 1. Any other value, including null, matches no
            // branch, so the avatars, background and badge keep what was bound before.
            when (data.loveStatus) {
                "奔现" -> {
                    GlideUtils.loadCircleBorder(
                        ivHead1,
                        data.contributeUserHead,
                        1,
                        "#B535FF"
                    )
                    GlideUtils.loadCircleBorder(
                        ivHead2,
                        data.targetUserHead,
                        1,
                        "#B535FF"
                    )
                    ivBg?.setImageResource(R.mipmap.bg_story_recommend_benxian)
                    ivState?.setImageResource(R.mipmap.icon_head_story_benxian)
                }
                "恋爱" -> {
                    GlideUtils.loadCircleBorder(
                        ivHead1,
                        data.contributeUserHead,
                        1,
                        "#FF6D80"
                    )
                    GlideUtils.loadCircleBorder(
                        ivHead2,
                        data.targetUserHead,
                        1,
                        "#FF6D80"
                    )
                    ivBg?.setImageResource(R.mipmap.bg_story_recommend_lianai)
                    ivState?.setImageResource(R.mipmap.icon_head_story_lianai)
                }
                "结婚" -> {
                    GlideUtils.loadCircleBorder(
                        ivHead1,
                        data.contributeUserHead,
                        1,
                        "#FF3880"
                    )
                    GlideUtils.loadCircleBorder(
                        ivHead2,
                        data.targetUserHead,
                        1,
                        "#FF3880"
                    )
                    ivBg?.setImageResource(R.mipmap.bg_story_recommend_jiehun)
                    ivState?.setImageResource(R.mipmap.icon_head_story_jiehun)
                }
                "订婚" -> {
                    GlideUtils.loadCircleBorder(
                        ivHead1,
                        data.contributeUserHead,
                        1,
                        "#4D88FF"
                    )
                    GlideUtils.loadCircleBorder(
                        ivHead2,
                        data.targetUserHead,
                        1,
                        "#4D88FF"
                    )
                    ivBg?.setImageResource(R.mipmap.bg_story_recommend_dinghun)
                    ivState?.setImageResource(R.mipmap.icon_head_story_dinghun)
                }
            }

            // Tapping the tag opens the details screen by id when deeplink is blank, and otherwise
            // jumps to deeplink with 0 as the last argument. When deeplink is blank, id must be
            // non-null, because !! throws otherwise.
            holder?.findViewById<View>(R.id.itemTag)?.setOnClickListener {
                // The details screen is opened from topActivity, while the deep-link jump uses
                // currentActivity.
                if (StringUtils.isBlank(data.deeplink))
                    StoryDetailsActivity.openActivity(
                        LoveApplication.getInstance().topActivity,
                        data.id!!
                    )
                else PageRouter.jump(
                    LoveApplication.getInstance().currentActivity, data.deeplink,
                    0
                )
            }

            // Tapping anywhere on the page follows the same rule, but uses detailDeeplink.
            holder?.findViewById<View>(R.id.parent)?.setOnClickListener {
                if (StringUtils.isBlank(data.detailDeeplink))
                    StoryDetailsActivity.openActivity(
                        LoveApplication.getInstance().topActivity,
                        data.id!!
                    )
                else PageRouter.jump(
                    LoveApplication.getInstance().currentActivity, data.detailDeeplink,
                    0
                )
            }
        }
    }

    /**
     * Every view type uses the same page layout.
     */
    override fun getLayoutId(viewType: Int) = R.layout.item_head_dy
}
