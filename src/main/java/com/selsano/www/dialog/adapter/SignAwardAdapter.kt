/*
 * Shows each award in item_sign_reward: an icon, the name joined to the count as name*count, and a
 * description rendered from HTML. The description view is hidden when the description is blank.
 */
package com.selsano.www.dialog.adapter

import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.SignReceiveBean
import com.fenlenia.comm.utils.GlideUtils
import org.apache.commons.lang3.StringUtils

class SignAwardAdapter :
    BaseQuickAdapter<SignReceiveBean.AwardDataListBean, BaseViewHolder>(R.layout.item_sign_reward) {
    override fun convert(holder: BaseViewHolder, item: SignReceiveBean.AwardDataListBean) {
        GlideUtils.loadRoundImage(holder.getView<ImageView>(R.id.ivIcon), item.icon)
        holder.setText(R.id.tvName, String.format("%s*%s", item.name, item.count))
            .setText(
                R.id.tvContent,
                if (item.desc == null) null else HtmlCompat.fromHtml(
                    item.desc!!,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
            .setGone(R.id.tvContent, StringUtils.isBlank(item.desc))
    }
}
