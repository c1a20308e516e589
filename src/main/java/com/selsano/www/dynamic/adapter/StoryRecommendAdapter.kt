/*
 * Binds StoryBean items to item_story_recommend cards. Each card gets a cover sized from
 * firstImgHeight, sender and receiver avatars, content cut to two lines with the love status added
 * as a tag, a bless count, a review-state label and a love-status icon. Both state views are set
 * to GONE before their when blocks, so a recycled card shows them only when the current item
 * matches a case.
 */
package com.selsano.www.dynamic.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.StoryBean
import com.selsano.www.utils.TextViewSpanUtil
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils

class StoryRecommendAdapter :
    BaseQuickAdapter<StoryBean, BaseViewHolder>(R.layout.item_story_recommend) {
    override fun convert(holder: BaseViewHolder, item: StoryBean) {
        val ivPic: ImageView = holder.getView(R.id.ivPic)
        val params = ivPic.layoutParams
        // firstImgHeight is compared as pixels against 130dp converted to pixels. At a density of
        // 2 this gives a floor of 260px and a cap of 440px (220dp), so a height of 300 stays 300,
        // 100 becomes 260, and 600 becomes 440.
        val defaultH = SizeUtils.dp2px(130f)
        if (item.firstImgHeight <= defaultH) {
            params.height = SizeUtils.dp2px(130f)
        } else {
            val maxH = SizeUtils.dp2px(220f)
            params.height = item.firstImgHeight.coerceAtMost(maxH)
        }
        // The layout params are set again so the new height takes effect.
        ivPic.layoutParams = params
        GlideUtils.loadRoundImage(holder.getView(R.id.ivPic), item.firstImage)
        GlideUtils.loadCircleBorderWhite(holder.getView(R.id.ivSend), item.contributeUserHead)
        GlideUtils.loadCircleBorderWhite(holder.getView(R.id.ivRec), item.targetUserHead)
        // The content gets 2 as its line count and "#" plus loveStatus as its trailing text.
        TextViewSpanUtil.toggleEllipsize(
            holder.getView(R.id.tvContent), 2, item.content, "", "#" + item.loveStatus
        )
        // Counts above 9999 show as "9999+"; for example, 12000 gives "9999+" and 42 gives "42".
        // The number sits inside a coloured big-font span that HtmlCompat parses in compact mode.
        val blessingStr =
            "收到<font color='#FB2A9B'><big> ${if (item.blessCount > 9999) "9999+" else "${item.blessCount}"} </big></font>条祝福"
        holder.setText(
            R.id.tvCount,
            HtmlCompat.fromHtml(blessingStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
        )
        val tvState = holder.getView<TextView>(R.id.tvState)
        tvState.visibility = View.GONE
        // Any storyState not listed here leaves the label hidden. Each case sets background, text
        // colour, selection and text, so nothing carries over from a recycled view.
        when (item.storyState) {
            2 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state3_4)
                tvState.setTextColor(Color.parseColor("#2C1524"))
                tvState.isSelected = false
                tvState.text = "需你同意发布"
            }

            3 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state1_2)
                tvState.setTextColor(Color.parseColor("#0F032C"))
                tvState.isSelected = true
                // State 3 picks its text from status: a status of 2 gives "已拒绝发布" and any other
                // status gives "审核不通过".
                tvState.text = if (item.status == 2) "已拒绝发布" else "审核不通过"
            }

            4 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state1_2)
                tvState.setTextColor(Color.parseColor("#0F032C"))
                tvState.isSelected = true
                tvState.text = "审核不通过"
            }

            5 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state1_2)
                tvState.setTextColor(Color.parseColor("#FFFFFF"))
                tvState.isSelected = false
                tvState.text = "审核中"
            }

            8 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state1_2)
                tvState.setTextColor(Color.parseColor("#0F032C"))
                tvState.isSelected = true
                tvState.text = "已拒绝发布"
            }

            9 -> {
                tvState.visibility = View.VISIBLE
                tvState.setBackgroundResource(R.drawable.bg_story_state3_4)
                tvState.setTextColor(Color.parseColor("#0F032C"))
                tvState.isSelected = true
                tvState.text = "待对方同意"
            }
        }
        val ivState = holder.getView<ImageView>(R.id.ivState)
        ivState.visibility = View.GONE
        // Only these four loveStatus values show an icon; any other value keeps it hidden.
        when (item.loveStatus) {
            "奔现" -> {
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.mipmap.icon_recommend_list_state_benxian)
            }

            "恋爱" -> {
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.mipmap.icon_recommend_list_state_lianai)
            }

            "结婚" -> {
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.mipmap.icon_recommend_list_state_jiehun)
            }

            "订婚" -> {
                ivState.visibility = View.VISIBLE
                ivState.setImageResource(R.mipmap.icon_recommend_list_state_dinghun)
            }
        }
    }
}
