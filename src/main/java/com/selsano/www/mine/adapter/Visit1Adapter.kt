/*
 * Binds visitor rows from UserInfoBean.UserBean items into item_visit1, showing age with an
 * optional city, a time description from TimeUtils.getTimeDes, and the head image. The single
 * isVip flag decides for each row whether the head image loads normally or blurred. The flag is
 * read only in convert, so rows already bound keep their image until the adapter rebinds them
 * after setVip.
 */
package com.selsano.www.mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.utils.TimeUtils
import com.fenlenia.comm.utils.GlideUtils2

class Visit1Adapter(
    val mFragment: Fragment
) : BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder>(R.layout.item_visit1) {

    /**
     * Defaults to false, so until setVip(true) is called every head image is loaded blurred.
     */
    private var isVip = false

    fun setVip(vip: Boolean) {
        isVip = vip
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoBean.UserBean) {
        val age = "${item.age}岁"
        val city = item.city
        // A null or blank city drops the separator: age 25 with no city gives "25岁", and with city
        // Paris gives "25岁·Paris".
        val ageCity = if (city.isNullOrBlank()) age else "$age·$city"
        holder.setText(R.id.tvAgeCity, ageCity)
            .setText(R.id.tvTime, TimeUtils.getTimeDes(item.value))
        val view = holder.getView<AppCompatImageView>(R.id.ivHead)
        if (isVip) {
            GlideUtils2.loadImage(mFragment, view, item.head, options = GlideUtils2.OptionRecSmall())
        } else {
            // Non-VIP users only see a blurred avatar
            GlideUtils2.loadBlurImage(
                mFragment,
                view,
                item.head,
                GlideUtils2.optionBlur_15_10_big
            )
        }
    }
}
