/*
 * Binds each GuessUserBean to an item_guess row in a recycler list: an avatar, an optional label
 * image, a combined age-and-city line, and a player icon. The base adapter calls convert for each
 * row it binds, and every optional view has its visibility set in both branches, so a recycled row
 * never keeps the state of the item it showed before.
 */
package com.selsano.www.dynamic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dynamic.bean.GuessUserBean
import com.fenlenia.comm.utils.GlideUtils

import org.apache.commons.lang3.StringUtils

class GuessLikesAdapter :
    BaseQuickAdapter<GuessUserBean, BaseViewHolder>(R.layout.item_guess) {
    override fun convert(holder: BaseViewHolder, item: GuessUserBean) {
        GlideUtils.loadRoundImage(holder.getView(R.id.ivHead), item.head)
        val ivTag = holder.getView<ImageView>(R.id.ivTag)
        // A blank labelUrl hides the tag instead of loading nothing into a visible view.
        if (StringUtils.isNotBlank(item.labelUrl)) {
            GlideUtils.loadRoundImage(ivTag, item.labelUrl)
            ivTag.visibility = View.VISIBLE
        } else {
            ivTag.visibility = View.GONE
        }
        val tvAgeCity = holder.getView<TextView>(R.id.tvAgeCity)
        val stringBuilder = StringBuilder()
        // Ages outside 18..80 count as unknown and are left out; for example age 25 with city "X"
        // gives "25岁 | X", while age 0 with the same city gives just "X".
        if (item.age in 18..80) {
            stringBuilder.append(item.age)
            stringBuilder.append("岁")
        }
        if (StringUtils.isNotBlank(item.city)) {
            // The separator is only added when an age is already in the builder, so the line never
            // starts with " | ".
            if (stringBuilder.isNotEmpty()) stringBuilder.append(" | ")
            stringBuilder.append(item.city)
        }
        // When both age and city were skipped, the whole line is hidden rather than shown empty.
        if (stringBuilder.isNotEmpty()) {
            tvAgeCity.text = stringBuilder
            tvAgeCity.visibility = View.VISIBLE
        } else tvAgeCity.visibility = View.GONE

        // The player icon only shows when the item has a non-blank video URL.
        holder.setGone(R.id.ivPlayer, StringUtils.isBlank(item.videoUrl))
    }

}
