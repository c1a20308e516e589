/*
 * Binds greeting tips into list rows: the tip's text goes to the content view, and the icon shows
 * a remote image, a local resource, or is hidden. A partial refresh whose first payload is
 * NOTIFY_NAME rebinds only the text, using the same text rule as the full bind.
 */
package com.selsano.www.message.adapter

import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.SpecialTipsBean
import com.fenlenia.comm.utils.GlideUtils2.OptionRecSmall
import com.fenlenia.comm.utils.GlideUtils2.loadRoundImage
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.comm.utils.visible

/**
 * @description 打招呼适配器
 */
class ChatGreetAdapter(private val mActivity: FragmentActivity) :
    BaseQuickAdapter<SpecialTipsBean, BaseViewHolder>(R.layout.item_chat_greet) {

    companion object {
        const val NOTIFY_NAME = 1
    }


    /**
     * For type 1, text and seconds are joined without parsing or truncation, e.g. "hi" and 5 give
     * "hi 5”". Otherwise the text is parsed as HTML and, past 15 characters, cut to the first 15
     * plus "...", which drops its styling. Null text sets null content.
     */
    override fun convert(holder: BaseViewHolder, item: SpecialTipsBean) {
        holder.setText(
            R.id.tvContent, if (item.type == 1)
                "${item.text} ${item.seconds}”" else
                item.text?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }?.let {
                    if (it.length > 15) {
                        it.subSequence(0, 15).toString() + "..."
                    } else {
                        it
                    }
                }
        )
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // A non-blank icon URL wins over resId; with neither, the icon is hidden. Each branch sets
        // visibility because rows are reused.
        if (item.icon.isNullOrBlank()) {
            if (item.resId != 0) {
                ivIcon.visible()
                ivIcon.setImageResource(item.resId)
            } else ivIcon.gone()
        } else {
            ivIcon.visible()
            // A destroyed activity switches to the overload that takes no activity.
            if (mActivity.isDestroy()) {
                loadRoundImage(ivIcon, item.icon, OptionRecSmall())
            } else {
                loadRoundImage(mActivity, ivIcon, item.icon, OptionRecSmall())
            }
        }
    }

    /**
     * The text rule here must stay in step with convert; the icon keeps its current state.
     */
    override fun convert(holder: BaseViewHolder, item: SpecialTipsBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.isEmpty()) return
        when (payloads[0]) {
            NOTIFY_NAME -> {
                holder.setText(
                    R.id.tvContent, if (item.type == 1)
                        "${item.text} ${item.seconds}”" else
                        item.text?.let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        }?.let {
                            if (it.length > 15) {
                                it.subSequence(0, 15).toString() + "..."
                            } else {
                                it
                            }
                        }
                )

            }
        }
    }

}
