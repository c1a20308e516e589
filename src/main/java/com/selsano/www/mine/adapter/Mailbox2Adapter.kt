/*
 * Binds MailboxListBean rows as sender cards with name, age, content, time, an auth badge and an
 * avatar loaded through GlideUtils2 with the given fragment. Taps on the chat button go to the
 * host as child clicks.
 */
package com.selsano.www.mine.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.mine.bean.MailboxListBean
import com.fenlenia.comm.utils.GlideUtils2

class Mailbox2Adapter(val mFragment: Fragment) :
    BaseQuickAdapter<MailboxListBean, BaseViewHolder>(R.layout.item_mailbox2) {

    init {
        // Routes taps on the chat view to the host's item-child-click listener.
        addChildClickViewIds(R.id.tvChat)
    }

    override fun convert(holder: BaseViewHolder, item: MailboxListBean) {
        // Age gets a fixed suffix, so 25 becomes "25岁"; setGone hides the auth badge whenever auth
        // is false.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvAge, "${item.age}岁")
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTime)
            .setGone(R.id.tvAuth, !item.auth)

        val ivHead = holder.getView<ShapeableImageView>(R.id.ivHead)

        // Loads the avatar with GlideUtils2's OptionRecSmall options instead of the default ones.
        GlideUtils2.loadImage(mFragment, ivHead, item.head, options = GlideUtils2.OptionRecSmall())
    }
}
