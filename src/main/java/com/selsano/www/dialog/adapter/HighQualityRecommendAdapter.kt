/*
 * Renders recommended users as cards with a rounded avatar, name, age, city and an optional
 * colored label, and sizes every card by how many items the list holds. The constructor registers
 * the avatar and call views for the host's child click listener. It also caches a dialog width,
 * which is the screen width times a configured ratio. Hosts may call setFragment or setActivity
 * before binding so that avatars load in that scope, and the fragment wins when both are set.
 */
package com.selsano.www.dialog.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.selsano.www.R
import com.selsano.www.dialog.bean.HighQualityRecommendBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible

class HighQualityRecommendAdapter :
        BaseQuickAdapter<HighQualityRecommendBean.RecommendListBean, BaseViewHolder>(R.layout.item_high_quality_recommend) {

    /**
     * These are optional image-loading scopes. convert tries mFragment first, then mActivity, then
     * the overload that takes only the view.
     */
    private var mActivity: FragmentActivity? = null
    private var mFragment: Fragment? = null

    /**
     * This is the dialog width in pixels. When it is not positive, the two-item and multi-item
     * cases keep whatever layout params the item view already has.
     */
    private var mDialogWidth = 0f

    init {
        // Taps on these ids go to the adapter's child click listener instead of the item click.
        addChildClickViewIds(R.id.ivHead, R.id.tvCall)

        // The width is read once at construction, so later changes to the screen width or
        // widthRatio do not reach this adapter.
        mDialogWidth = ScreenUtils.getScreenWidth() * BaseDialogConfig.getInstance().widthRatio
    }

    fun setActivity(activity: FragmentActivity?) {
        this.mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        this.mFragment = fragment
    }

    override fun convert(holder: BaseViewHolder, item: HighQualityRecommendBean.RecommendListBean) {
        // Sizing is keyed on the size of the whole list, not on the position, so every card in one
        // list gets the same width.
        when (data.size) {
            // A single card gets a fixed 110dp width with 5dp side margins, whatever the dialog
            // width is.
            1 -> {
                // 一个
                val params = ViewGroup.MarginLayoutParams(110.dp2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
                params.leftMargin = 5.dp2px()
                params.rightMargin = 5.dp2px()
                holder.itemView.layoutParams = params
            }

            2 -> {
                // 两个
                if (mDialogWidth > 0) {
                    // Each card takes a third of the dialog width minus 40dp. For example, with a
                    // 900px dialog where 40dp converts to 120px, each card is (900 - 120) / 3 =
                    // 260px, plus 5dp margins on each side.
                    val width = ((mDialogWidth - 40f.dp2px()) / 3).toInt()
                    val params = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.leftMargin = 5.dp2px()
                    params.rightMargin = 5.dp2px()
                    holder.itemView.layoutParams = params
                }
            }

            else -> {
                // 多个
                if (mDialogWidth > 0) {
                    // Three or more items use the same third-of-width rule but subtract 50dp, so
                    // their cards come out narrower than in the two-item case. With the same 900px
                    // dialog and 150px for 50dp, each card is 250px.
                    val width = ((mDialogWidth - 50f.dp2px()) / 3).toInt()
                    val params = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.leftMargin = 5.dp2px()
                    params.rightMargin = 5.dp2px()
                    holder.itemView.layoutParams = params
                }
            }
        }

        val head = holder.getView<AppCompatImageView>(R.id.ivHead)

        // The fragment scope takes precedence when both scopes are set. With neither set, the
        // overload that takes only the view is used.
        when {
            mFragment != null -> GlideUtils2.loadRoundImage(mFragment, head, item.head)
            mActivity != null -> GlideUtils2.loadRoundImage(mActivity, head, item.head)
            else -> GlideUtils2.loadRoundImage(head, item.head)
        }

        // Age is shown with a years suffix. A null or blank city shows a fixed not-public text
        // instead, and the !! is reached only when the city is non-blank, which means it is
        // non-null.
        holder.setText(R.id.tvName, item.name)
                .setText(R.id.tvAge, "${item.age}岁")
                .setText(R.id.tvCity, if (item.city.isNullOrBlank()) "未公开" else item.city!!)

        val labelView = holder.getView<MaterialButton>(R.id.tvLabel)
        // Only these three exact label texts show the tag, and any other value, including null,
        // hides it via invisible(). Each visible branch sets the text, text color, fill, stroke
        // color and stroke width, so a recycled tag never keeps another label's styling.
        when (item.label) {
            "视频卡" -> {
                labelView.visible()
                labelView.text = item.label
                // The colors are packed ARGB ints written as negative hex literals, because a set
                // alpha byte pushes the value past Int's positive range.
                labelView.setTextColor(-0x32b8d7)   // 字体色
                labelView.backgroundTintList = ColorStateList.valueOf(-0xd19)   // 背景色
                labelView.strokeColor = ColorStateList.valueOf(-0x2b3e)                 // 边框色
                labelView.strokeWidth = 1.dp2px()
            }
            "同城" -> {
                labelView.visible()
                labelView.text = item.label
                labelView.setTextColor(-0x48d046)   // 字体色
                labelView.backgroundTintList = ColorStateList.valueOf(-0x21801)  // 背景色
                labelView.strokeColor = ColorStateList.valueOf(-0x2d08)                 // 边框色
                labelView.strokeWidth = 1.dp2px()
            }
            "高活跃" -> {
                labelView.visible()
                labelView.text = item.label
                labelView.setTextColor(-0xd07146)   // 字体色
                labelView.backgroundTintList = ColorStateList.valueOf(-0x180601)    // 背景色
                labelView.strokeColor = ColorStateList.valueOf(-0x2d1601)                 // 边框色
                labelView.strokeWidth = 1.dp2px()
            }
            else -> labelView.invisible()
        }
    }
}
