/*
 * Binds one badge by putting its completion count and date into text views and loading its icon
 * into ivIcon through GlideUtils2, using the adapter's context and OptionRecSmall.
 * CommemorativeMedalAdapter1 uses it as the nested adapter inside each medal group row.
 */
package com.selsano.www.mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.message.bean.CommemorativeMedalBean
import com.fenlenia.comm.utils.GlideUtils2

class CommemorativeMedalAdapter2 : BaseQuickAdapter<CommemorativeMedalBean.MedalOneBean.MedalTwoBean, BaseViewHolder>(R.layout.item_commemorative_medal2) {
    override fun convert(holder: BaseViewHolder, item: CommemorativeMedalBean.MedalOneBean.MedalTwoBean) {
        holder.setText(R.id.tvContent, item.completeNum)
            .setText(R.id.tvTime, item.completeDate)
        GlideUtils2.loadImage(
            context,
            holder.getView<AppCompatImageView>(R.id.ivIcon),
            item.icon,
            options = GlideUtils2.OptionRecSmall()
        )
    }
}
