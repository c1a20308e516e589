/*
 * Optional account plus a list of exchange options; equals and copy consider only friendtoAccount.
 */
package com.selsano.www.mine.bean

import com.selsano.www.bean.AccountBean

data class ScoreExchangeBean(
    val friendtoAccount: AccountBean? = null,
) {
    /**
     * Callers can change the list's contents but cannot assign a new list.
     */
    var scoreExchangeCatalogList: MutableList<ExchangeListBean>? = null
        private set

    data class ExchangeListBean(
        val code: String,
        val score: Long,
        val exchangeType: String,
        val exchangeAmount: Long,
        var totalScore: Long,
    )
}
