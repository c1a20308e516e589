/*
 * Shows evaluation phrases as selectable text items, keeps at most one checked after each tap, and
 * reports the checked phrase's text.
 */
package com.selsano.www.call.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.call.bean.EvaluateWordBean

class CallFinishGirlEvaluateAdapter : BaseQuickAdapter<EvaluateWordBean, BaseViewHolder>(R.layout.item_call_finish_evaluate) {

    override fun convert(holder: BaseViewHolder, item: EvaluateWordBean) {
        holder.getView<AppCompatTextView>(R.id.item_call_finish_evaluate_tv).apply {
            text = item.text
            isSelected = item.check
        }
    }

    /**
     * Every item is cleared first, so tapping a new item leaves only it checked, and tapping the
     * checked item leaves none checked.
     */
    fun itemCheckChange(position: Int) {
        val item = getItem(position)
        if (item.check) {
            //已选中时重复点击，则取消选中
            data.forEach {
                it.check = false
            }
        } else {
            data.forEach {
                it.check = false
            }
            item.check = true
        }
        notifyDataSetChanged()
    }


    /**
     * Returns the first checked item's text in list order, or "" if none is checked.
     */
    fun getCheckData(): String {
        data.forEach {
            if (it.check) {
                return it.text
            }
        }
        return ""
    }
}
