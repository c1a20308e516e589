/*
 * Binds a sign-in day row with two reward items for a multi-type adapter. The adapter sends items
 * of view type 4 here and inflates item_new_user_sign_big_multi. convert fills in the day number,
 * both icons through GlideUtils, the names, the counts and a state overlay.
 */
package com.selsano.www.dialog.provider

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dialog.bean.NewUserSignBean
import com.fenlenia.comm.utils.GlideUtils

class NewUserSignBigMultiProvider: BaseItemProvider<NewUserSignBean.SignOneBean>()  {
    override fun convert(helper: BaseViewHolder, data: NewUserSignBean.SignOneBean) {
        // A null itemList binds nothing. A non-null list must hold at least two entries, because
        // indices 0 and 1 are read directly.
        data.itemList?.let { list ->
            val ivIcon1 = helper.getView<AppCompatImageView>(R.id.ivIcon1)
            val ivIcon2 = helper.getView<AppCompatImageView>(R.id.ivIcon2)

            val itemOne = list[0]
            val itemTwo = list[1]

            var resState = 0
            // State 1 picks img_new_user_sign_gou and state 2 picks img_new_user_sign_expired. Any
            // other state leaves resState at 0, and clState is hidden.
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


            // The day and counts are turned into text: day 3 shows "3", and count 5 shows "x5".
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
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_new_user_sign_big_multi
}
