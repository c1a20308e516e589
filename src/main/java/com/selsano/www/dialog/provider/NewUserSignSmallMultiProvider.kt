/*
 * Binds a sign-in day row with two reward items, handling view type 2 with
 * item_new_user_sign_small_multi. It follows the same steps as the big multi row: day, two icons
 * through GlideUtils, names, counts and a state overlay.
 */
package com.selsano.www.dialog.provider

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dialog.bean.NewUserSignBean
import com.fenlenia.comm.utils.GlideUtils

class NewUserSignSmallMultiProvider: BaseItemProvider<NewUserSignBean.SignOneBean>()  {
    override fun convert(helper: BaseViewHolder, data: NewUserSignBean.SignOneBean) {
        // When itemList is null the row is left unbound. When present, it needs at least two
        // entries, since index 1 is read without a size check.
        data.itemList?.let { list ->
            val ivIcon1 = helper.getView<AppCompatImageView>(R.id.ivIcon1)
            val ivIcon2 = helper.getView<AppCompatImageView>(R.id.ivIcon2)

            val itemOne = list[0]
            val itemTwo = list[1]

            var resState = 0
            // State 1 maps to img_new_user_sign_gou and state 2 to img_new_user_sign_expired.
            // Other states keep 0, and the same condition hides clState.
            when(data.state){
                1->{
                    resState = R.mipmap.img_new_user_sign_gou
                }
                2->{
                    resState = R.mipmap.img_new_user_sign_expired
                }
            }
            GlideUtils.loadRoundImage(ivIcon1,itemOne.icon)
            GlideUtils.loadRoundImage(ivIcon2,itemTwo.icon)


            // clState is visible only for state 1 or 2. The counts are prefixed, so a count of 10
            // shows "x10".
            helper.setText(R.id.tvDay,data.day.toString())
                .setText(R.id.tvName1,itemOne.name)
                .setText(R.id.tvName2,itemTwo.name)
                .setText(R.id.tvCount1, "x"+itemOne.count)
                .setText(R.id.tvCount2, "x"+itemTwo.count)
                .setVisible(R.id.clState,data.state == 1||data.state == 2)
                .setImageResource(R.id.ivState,resState)
        }

    }

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_new_user_sign_small_multi
}
