/*
 * Binds Visit2Bean rows into item_visit2, showing the name, age joined with the city, the update
 * time, the visit count with the 次 suffix, and the head image. Unlike Visit1Adapter it has no VIP
 * flag, so the head image is never blurred.
 */
package com.selsano.www.mine.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.www.R
import com.selsano.www.mine.bean.Visit2Bean
import com.fenlenia.comm.utils.GlideUtils2

class Visit2Adapter(
    val mFragment: Fragment
) : BaseQuickAdapter<Visit2Bean, BaseViewHolder>(R.layout.item_visit2) {

    override fun convert(holder: BaseViewHolder, item: Visit2Bean) {
        val age = "${item.age}岁"
        val city = item.city
        // A null or blank city leaves only the age, such as "30岁"; otherwise the result is "30岁 |
        // city", with a different separator from Visit1Adapter.
        val ageCity = if (city.isNullOrBlank()) age else "$age | $city"
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvAge, ageCity)
            .setText(R.id.tvTime, item.updateTime)
            .setText(R.id.tvCount, "${item.num}次")
        val view = holder.getView<ShapeableImageView>(R.id.ivHead)
        GlideUtils2.loadImage(mFragment, view, item.head, options = GlideUtils2.OptionRecSmall())
    }
}
