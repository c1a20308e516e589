/*
 * Shows the users online in a live room as rows with a rounded avatar, a name and an age badge
 * whose background marks gender.
 */
package com.selsano.www.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.utils.GlideUtils

class LiveUserOnlinePupAdapter : BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder>(R.layout.item_live_user_online_pup) {

    override fun convert(holder: BaseViewHolder, item: UserInfoBean.UserBean) {

        val head = holder.getView<ShapeableImageView>(R.id.itemUserHead)
        GlideUtils.loadRoundImage(head, item.head)

        // Age is converted to text first, because setText with an Int argument is taken as a
        // string resource id. The badge uses the male icon only when AppUserManager.isBoy accepts
        // the gender, and any other value gets the female icon.
        holder.setText(R.id.dialogUserName, item.name)
                .setText(R.id.dialogUserAge, item.age.toString())
                .setBackgroundResource(R.id.dialogUserAge,
                        if (AppUserManager.getInstance().isBoy(item.gender)) R.mipmap.ic_live_male_20 else R.mipmap.ic_live_female_20)
    }

}
