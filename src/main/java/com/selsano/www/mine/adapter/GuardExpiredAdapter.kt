/*
 * Binds GuardListBean.GuardDataBean rows for the expired list: the avatar, name and date as plain
 * text, and three day or summary fields rendered as HTML. The button image depends on the
 * signed-in user, not on the row, and taps on it go to the host as child clicks.
 */
package com.selsano.www.mine.adapter

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.bean.GuardListBean
import com.fenlenia.comm.utils.GlideUtils

class GuardExpiredAdapter : BaseQuickAdapter<GuardListBean.GuardDataBean, BaseViewHolder>(R.layout.item_guard_expired) {

    init {
        // Lets the host's item-child-click listener receive taps on the guard button.
        addChildClickViewIds(R.id.btnGuard)
    }

    override fun convert(holder: BaseViewHolder, item: GuardListBean.GuardDataBean) {
        val ivHead = holder.getView<ShapeableImageView>(R.id.ivHead)

        GlideUtils.loadRoundImage(ivHead, item.head)

        // The three guard fields are parsed with HtmlCompat in compact mode so any markup in them
        // is rendered instead of shown as raw text; the button art is picked from AppUserManager's
        // isGirl flag, so it is the same for every row.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvGuardMe, HtmlCompat.fromHtml(item.mineGuardDay, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvGuardTa, HtmlCompat.fromHtml(item.targetGuardDay, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvGuardTotal, HtmlCompat.fromHtml(item.guardDesc, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setText(R.id.tvTime, item.dateDesc)
            .setImageResource(
                R.id.btnGuard, if (AppUserManager.getInstance().isGirl) R.mipmap.bt_guard_item_invite else R.mipmap.bt_guard_item_open
            )
    }
}
