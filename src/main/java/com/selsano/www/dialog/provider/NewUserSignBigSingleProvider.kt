/*
 * Binds a sign-in day row with a single reward item. The adapter sends items of view type 3 here,
 * using item_new_user_sign_big_single. It fills in the day, one icon through GlideUtils, the name,
 * the count and the state overlay.
 */
package com.selsano.www.dialog.provider

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.dialog.bean.NewUserSignBean
import com.fenlenia.comm.utils.GlideUtils

class NewUserSignBigSingleProvider: BaseItemProvider<NewUserSignBean.SignOneBean>()  {
    override fun convert(helper: BaseViewHolder, data: NewUserSignBean.SignOneBean) {
        // Nothing is bound when itemList is null. Otherwise only entry 0 is used, so the list must
        // not be empty.
        data.itemList?.let { list ->
            val ivIcon = helper.getView<AppCompatImageView>(R.id.ivIcon)

            val itemOne = list[0]

            var resState = 0
            // Only states 1 and 2 select an overlay image. For other states resState stays 0 and
            // clState is set invisible.
            when(data.state){
                1->{
                    resState = R.mipmap.img_new_user_sign_gou
                }
                2->{
                    resState = R.mipmap.img_new_user_sign_expired
                }
            }
            GlideUtils.loadRoundImage(ivIcon,itemOne.icon)

            // The count gets an x prefix, so 2 shows "x2".
            helper.setText(R.id.tvDay,data.day.toString())
                .setText(R.id.tvName,itemOne.name)
                .setText(R.id.tvCount, "x"+itemOne.count)
                .setVisible(R.id.clState,data.state == 1||data.state == 2)
                .setImageResource(R.id.ivState,resState)
        }

    }

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_new_user_sign_big_single
}
