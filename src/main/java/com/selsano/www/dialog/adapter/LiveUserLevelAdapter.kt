/*
 * Lists a user's level entries, each with an icon picked by level type and number, an "Lv."
 * caption and a subtitle naming the level type.
 */
package com.selsano.www.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.UserLevelBean
import com.selsano.www.utils.CommTool

class LiveUserLevelAdapter :
        BaseQuickAdapter<UserLevelBean, BaseViewHolder>(R.layout.item_live_user_level) {

    override fun convert(holder: BaseViewHolder, item: UserLevelBean) {
        // Type 2 is captioned as wealth level, and every other type value is captioned as charm
        // level, including unknown ones.
        holder.setImageResource(R.id.itemLevelIcon, CommTool.getLevelIcon(item.type, item.level))
                .setText(R.id.itemLevelTitle, String.format("Lv.%s", item.level))
                .setText(R.id.itemLevelSubtitle, if (item.type == 2) "财富等级" else "魅力等级")
    }

}
