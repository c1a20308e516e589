/*
 * Fills each banner page with up to three gift icons taken from that page's list of GiftWallBean.
 * The icons go into three fixed image slots. Slots without a gift are hidden, and a list longer
 * than three shows only its first three. Images load through GlideUtils2 with the fragment if one
 * is set, otherwise with the activity, otherwise with the overload that takes only the view.
 * Whatever was set through setFragment or setActivity at bind time decides which overload runs.
 */
package com.selsano.www.mine.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.message.bean.GiftWallListBean
import com.fenlenia.comm.utils.GlideUtils2
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GiftWallBannerAdapter : BaseBannerAdapter<List<GiftWallListBean.GiftWallBean>>() {

    /**
     * Both hosts are optional, and the fragment takes precedence when both are set.
     */
    private var mActivity: FragmentActivity? = null
    private var mFragment: Fragment? = null

    fun setActivity(activity: FragmentActivity?) {
        mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        mFragment = fragment
    }

    override fun bindData(
        holder: BaseViewHolder<List<GiftWallListBean.GiftWallBean>>,
        data: List<GiftWallListBean.GiftWallBean>,
        position: Int,
        pageSize: Int
    ) {
        val imageView1 = holder.findViewById<AppCompatImageView>(R.id.itemGiftWallImg1)
        val imageView2 = holder.findViewById<AppCompatImageView>(R.id.itemGiftWallImg2)
        val imageView3 = holder.findViewById<AppCompatImageView>(R.id.itemGiftWallImg3)
        // The fields are copied into locals so each null check holds for the whole bind, even
        // though the fields are mutable vars.
        val tempFragment = mFragment
        val tempActivity = mActivity
        // The list size decides how many slots show. For example, 5 gifts fill all three slots
        // with items 0 to 2, 2 gifts hide slot 3, and 1 gift hides slots 2 and 3.
        if (data.size >= 3) {
            imageView1.visibility = View.VISIBLE
            imageView2.visibility = View.VISIBLE
            imageView3.visibility = View.VISIBLE
            if (tempFragment != null) {
                GlideUtils2.loadRoundImage(tempFragment, imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(tempFragment, imageView2, data[1].icon)
                GlideUtils2.loadRoundImage(tempFragment, imageView3, data[2].icon)
            } else if (tempActivity != null) {
                GlideUtils2.loadRoundImage(tempActivity, imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(tempActivity, imageView2, data[1].icon)
                GlideUtils2.loadRoundImage(tempActivity, imageView3, data[2].icon)
            } else {
                GlideUtils2.loadRoundImage(imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(imageView2, data[1].icon)
                GlideUtils2.loadRoundImage(imageView3, data[2].icon)
            }
        } else if (data.size == 2) {
            imageView1.visibility = View.VISIBLE
            imageView2.visibility = View.VISIBLE
            imageView3.visibility = View.GONE
            if (tempFragment != null) {
                GlideUtils2.loadRoundImage(tempFragment, imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(tempFragment, imageView2, data[1].icon)
            } else if (tempActivity != null) {
                GlideUtils2.loadRoundImage(tempActivity, imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(tempActivity, imageView2, data[1].icon)
            } else {
                GlideUtils2.loadRoundImage(imageView1, data[0].icon)
                GlideUtils2.loadRoundImage(imageView2, data[1].icon)
            }
        } else if (data.size == 1) {
            imageView1.visibility = View.VISIBLE
            imageView2.visibility = View.GONE
            imageView3.visibility = View.GONE
            if (tempFragment != null) {
                GlideUtils2.loadRoundImage(tempFragment, imageView1, data[0].icon)
            } else if (tempActivity != null) {
                GlideUtils2.loadRoundImage(tempActivity, imageView1, data[0].icon)
            } else {
                GlideUtils2.loadRoundImage(imageView1, data[0].icon)
            }
        } else {
            // An empty page hides all three slots and loads nothing.
            imageView1.visibility = View.GONE
            imageView2.visibility = View.GONE
            imageView3.visibility = View.GONE
        }
    }

    /**
     * Every page uses the same three-slot layout whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_gift_wall
}
