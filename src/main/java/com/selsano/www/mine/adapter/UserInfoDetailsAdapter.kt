/*
 * Binds UserInfoDetailsBean rows by showing the title and name in two text views, with no click
 * handling or state.
 */
package com.selsano.www.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.UserInfoDetailsBean

class UserInfoDetailsAdapter : BaseQuickAdapter<UserInfoDetailsBean, BaseViewHolder>(R.layout.item_user_info_details) {
    override fun convert(holder: BaseViewHolder, item: UserInfoDetailsBean) {
        holder.setText(R.id.userInfoTitle, item.title)
            .setText(R.id.userInfoName, item.name)
    }
}
