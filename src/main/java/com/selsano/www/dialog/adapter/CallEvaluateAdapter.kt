/*
 * Binds each evaluation option to one text view and shows whether it is checked through the view's
 * selected state, text color and bold or normal weight.
 */
package com.selsano.www.dialog.adapter

import android.graphics.Color
import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.CallEvaluateBean

class CallEvaluateAdapter : BaseQuickAdapter<CallEvaluateBean, BaseViewHolder>(R.layout.item_call_evaluate) {

    override fun convert(holder: BaseViewHolder, item: CallEvaluateBean) {
        val contentView = holder.getView<AppCompatTextView>(R.id.tvContent)
        contentView.text = item.text

        // Selection, color and typeface are set in both branches, so a recycled holder never keeps
        // the previous row's checked look.
        contentView.isSelected = item.check
        contentView.setTextColor(Color.parseColor(if (item.check) "#FFFFFF" else "#441E73"))
        contentView.typeface = Typeface.defaultFromStyle(if (item.check) Typeface.BOLD else Typeface.NORMAL)
    }
}
