/*
 * Shows share targets as an icon and a text. Entries with index 1 or 2 use a drawable resource,
 * and every other entry loads a rounded image from a URL, scoped to the fragment or activity the
 * host set.
 */
package com.selsano.www.dialog.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.ShareBean
import com.fenlenia.comm.utils.GlideUtils2

class ShareDynamicAdapter :
        BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.item_share_dynamic) {

    private var mActivity: FragmentActivity? = null
    private var mFragment: Fragment? = null

    fun setActivity(activity: FragmentActivity?) {
        this.mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        this.mFragment = fragment
    }

    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        // Index 1 and 2 take item.icon as a drawable resource id. Every other index, including
        // unexpected ones, loads item.head as an image instead.
        if (item.index == 1 || item.index == 2) {
            holder.setImageResource(R.id.itemShareIcon, item.icon)
                    .setText(R.id.itemShareName, item.text)
        } else {
            val icon = holder.getView<AppCompatImageView>(R.id.itemShareIcon)
            // The fragment scope takes precedence over the activity. With neither set, the
            // overload that takes only the view is used.
            when {
                mFragment != null -> GlideUtils2.loadRoundImage(mFragment, icon, item.head)
                mActivity != null -> GlideUtils2.loadRoundImage(mActivity, icon, item.head)
                else -> GlideUtils2.loadRoundImage(icon, item.head)
            }

            holder.setText(R.id.itemShareName, item.text)
        }

    }

}
