/*
 * Binds each sign-in day entry to a row of item_sign, choosing its background, title and text
 * colours by whether the entry is selected and where it sits in the list. A selected entry gets
 * the selected background, a fixed title and its own day and coin colours. Other entries get a
 * title built from their list position, and the entry at index 6 gets its own background. A
 * sign-in mark is shown or hidden from the entry's signed flag.
 */
package com.selsano.www.dialog.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.SignBean
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible

class SignAdapter :
    BaseQuickAdapter<SignBean.SignInListBean, BaseViewHolder>(R.layout.item_sign) {

    private val mTextNorColor = -0x809375
    private val mDaySelColor = -0x6FED01
    private val mCoinSelColor = -0x63ED01
    /**
     * The three Bg fields hold drawable resource ids for setBackgroundResource, not colours.
     */
    private val mOtherBgColor = R.drawable.bg_item_sign_nor_default
    private val mSelBgColor = R.drawable.bg_item_sign_sel_default
    private val mSevenBgColor = R.drawable.bg_item_sign_nor_seven

    override fun convert(holder: BaseViewHolder, item: SignBean.SignInListBean) {
        val root = holder.getView<ConstraintLayout>(R.id.item_sign_root)
        val title = holder.getView<AppCompatTextView>(R.id.item_sign_title)
        val coin = holder.getView<AppCompatTextView>(R.id.item_sign_coin)
        val icon = holder.getView<AppCompatImageView>(R.id.item_sign_icon)
        val signIn = holder.getView<View>(R.id.item_sign_in)

        // The position is looked up from the item in the adapter's data, not taken from the
        // holder.
        val itemPosition = getItemPosition(item)
        coin.text = item.signInText
        GlideUtils.loadRoundImage(icon, item.signInIcon)

        if (item.isSelect) {
            root.setBackgroundResource(mSelBgColor)
            title.text = "今天"
            title.setTextColor(mDaySelColor)
            coin.setTextColor(mCoinSelColor)
        } else {
            if (itemPosition == 6) {
                root.setBackgroundResource(mSevenBgColor)
            } else {
                root.setBackgroundResource(mOtherBgColor)
            }
            // The position is zero-based, so index 0 shows day 1 and index 6 shows day 7.
            title.text = String.format("第%s天", itemPosition + 1)
            title.setTextColor(mTextNorColor)
            coin.setTextColor(mTextNorColor)

        }

        if (item.isSign) {
            signIn.visible()
        } else {
            // Invisible rather than gone keeps the mark's space, so rows keep the same layout.
            signIn.invisible()
        }

    }
}
