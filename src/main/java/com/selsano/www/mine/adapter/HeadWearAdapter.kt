/*
 * Binds VipHeadWearBean rows with an image, a name, an optional expiry label and a selection
 * frame. The full bind loads the image through GlideUtils2 with the given fragment. A partial bind
 * that carries the NOTIFY_SELECT payload redraws only the frame, so a caller can change isSelect
 * and notify with that payload without reloading the image.
 */
package com.selsano.www.mine.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.VipHeadWearBean
import com.fenlenia.comm.utils.GlideUtils2

class HeadWearAdapter(private val mFragment: Fragment) :
    BaseQuickAdapter<VipHeadWearBean, BaseViewHolder>(R.layout.item_head_wear) {

    companion object {
        /**
         * Payload to pass to a notifyItemChanged call when only isSelect changed; the payload
         * overload below matches it by equality.
         */
        const val NOTIFY_SELECT = "notify_select"
    }

    override fun convert(holder: BaseViewHolder, item: VipHeadWearBean) {
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)

        if (item.isSelect) {
            ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_head_wear_select))
        } else {
            ivSelect.setImageDrawable(null)
        }

        val ivHead = holder.getView<ImageView>(R.id.ivHead)

        // The fragment given to the constructor is passed to GlideUtils2 together with the view.
        GlideUtils2.loadImage(mFragment, ivHead, item.imgUrl)

        holder.setText(R.id.tvHeadName, item.name)
            .setText(
                R.id.tvExpired, when (item.expired.isNullOrBlank()) {
                    true -> ""
                    else -> "${item.expired}到期"
                }
            )
    }

    /**
     * The library calls this overload for binds that carry payloads; payloads other than
     * NOTIFY_SELECT are ignored, and the image and text keep their last values.
     */
    override fun convert(holder: BaseViewHolder, item: VipHeadWearBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.isNotEmpty()) {
            for (p in payloads) {
                if (NOTIFY_SELECT == p) {
                    val ivSelect = holder.getView<ImageView>(R.id.ivSelect)

                    if (item.isSelect) {
                        ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_head_wear_select))
                    } else {
                        ivSelect.setImageDrawable(null)
                    }
                }
            }
        }
    }
}
