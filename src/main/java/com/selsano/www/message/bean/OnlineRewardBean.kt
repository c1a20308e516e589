/*
 * Holds online reward progress, an eligibility flag and the prize list.
 */
package com.selsano.www.message.bean

class OnlineRewardBean {
    var currentMinute: Int = 0
    var onLineRewardUser: Boolean = false
    /**
     * Starts as an empty list rather than null, so iterating needs no null check.
     */
    var onLineRewardPrizeList: List<OnLineRewardPrizeListBean> = arrayListOf()

    class OnLineRewardPrizeListBean {
        var minute: Int = 0
        var prizeImg: String? = null
        var prizeName: String? = null
        var status: Int = 0
        var title: String? = null
    }
}
