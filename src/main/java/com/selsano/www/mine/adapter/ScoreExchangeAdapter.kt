/*
 * Binds ScoreExchangeBean.ExchangeListBean rows as exchange offers, and taps on the exchange view
 * go to the host as child clicks.
 */
package com.selsano.www.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.ScoreExchangeBean

class ScoreExchangeAdapter :
    BaseQuickAdapter<ScoreExchangeBean.ExchangeListBean, BaseViewHolder>(R.layout.item_score_exchange) {

    init {
        addChildClickViewIds(R.id.item_exchange)
    }

    override fun convert(holder: BaseViewHolder, item: ScoreExchangeBean.ExchangeListBean) {
        // The amount and type are joined with no separator, so 100 and a type "X" give "100X"; the
        // score is placed into a fixed template.
        holder.setText(R.id.item_recharge_gold, (item.exchangeAmount.toString() + "" + item.exchangeType))
            .setText(R.id.item_recharge_free_gold, String.format("需%s积分", item.score))
    }
}
