/*
 * Renders coupons whose look depends on the type string given at construction. Type N marks the
 * price views as selected and keeps the confirm button. Types F and Y hide the confirm button and
 * show a state image: ic_coupon_used for Y and ic_coupon_invalid for F. Type S is a selection list
 * in which isCanUse decides the highlight and whether the select icon or a disabled image shows.
 * Any other type only sets the five texts.
 */
package com.selsano.www.mine.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.CouponBean

class CouponAdapter(val type: String) : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon) {

    init {
        // Taps on tvConfirm reach whoever sets the adapter's child click listener.
        addChildClickViewIds(R.id.tvConfirm)
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tvPrice, "${item.money}")
            .setText(R.id.tvReduce, item.minxDesc)
            .setText(R.id.tvTitle, item.name)
            .setText(R.id.tvContent, item.scopeDesc)
            .setText(R.id.tvTime, item.timeDesc)
        when (type) {
            "N", "F", "Y" -> {
                val tvUnit = holder.getView<AppCompatTextView>(R.id.tvUnit)
                val tvPrice = holder.getView<AppCompatTextView>(R.id.tvPrice)
                val tvReduce = holder.getView<AppCompatTextView>(R.id.tvReduce)
                // Only type N marks the unit, price and reduce views as selected, so F and Y show
                // them unselected.
                tvUnit.isSelected = type == "N"
                tvPrice.isSelected = type == "N"
                tvReduce.isSelected = type == "N"
                // "N" stops after hiding the state icon; the others show their state image
                holder.setGone(R.id.tvConfirm, type != "N")
                    .setVisible(R.id.ivState, type != "N")
                    .setImageResource(
                        R.id.ivState,
                        if (type == "N") return
                        else if (type == "Y") R.mipmap.ic_coupon_used
                        else R.mipmap.ic_coupon_invalid
                    )
            }

            "S" -> {
                val tvUnit = holder.getView<AppCompatTextView>(R.id.tvUnit)
                val tvPrice = holder.getView<AppCompatTextView>(R.id.tvPrice)
                val tvReduce = holder.getView<AppCompatTextView>(R.id.tvReduce)
                // isCanUse decides both the selected look and which icon shows. A usable coupon
                // shows ivSelect, and an unusable one hides it and shows the disabled image in
                // ivState.
                if (item.isCanUse()) {
                    tvUnit.isSelected = true
                    tvPrice.isSelected = true
                    tvReduce.isSelected = true
                } else {
                    tvUnit.isSelected = false
                    tvPrice.isSelected = false
                    tvReduce.isSelected = false
                }
                // The confirm button is always hidden in selection mode.
                holder.setGone(R.id.tvConfirm, true)
                    .setGone(R.id.ivSelect, !item.isCanUse())
                    .setVisible(R.id.ivState, !item.isCanUse())
                    .setImageResource(R.id.ivState, R.mipmap.ic_coupon_disabled)
                // The selected state of ivSelect follows item.select, so changing select and
                // rebinding the row updates the icon.
                holder.getView<ImageView>(R.id.ivSelect).run {
                    isSelected = item.select
                }
            }
        }
    }
}
