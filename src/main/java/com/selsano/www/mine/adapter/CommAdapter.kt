/*
 * Binds each CommBean row to a title and a switch whose checked state is copied from item.check.
 * Taps are registered as child clicks on itemSwitchClick, and the switch only shows item.check
 * when the row is bound.
 */
package com.selsano.www.mine.adapter

import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.CommBean

class CommAdapter : BaseQuickAdapter<CommBean, BaseViewHolder>(R.layout.item_comm) {
    init {
        addChildClickViewIds(R.id.itemSwitchClick)
    }

    override fun convert(holder: BaseViewHolder, item: CommBean) {
        holder.setText(R.id.itemTitle, item.title)
            .getView<SwitchCompat>(R.id.itemSwitch).run {
                isChecked = item.check
            }
    }
}
