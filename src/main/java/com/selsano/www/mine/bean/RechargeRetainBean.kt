/*
 * Only chargeCatalog is a constructor property, so equals, hashCode and copy ignore the body
 * fields, and a copy resets them.
 */
package com.selsano.www.mine.bean

data class RechargeRetainBean(
    val chargeCatalog: RechargeBean.CatalogsBean,
) {
    val topImg: String = ""
    var rewardList: MutableList<GiveListBean>? = null
    var dailyPopNum: Int = 0
        private set

    data class GiveListBean(
        val icon: String = "",
        val text: String = "",
        val badge: String = "",
    )
}
