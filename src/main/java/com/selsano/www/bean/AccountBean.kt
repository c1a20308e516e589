/*
 * Holds a user's account balances and recharge page addresses; the four counters have private
 * setters, so code outside the class can only read them, and each starts at zero.
 */
package com.selsano.www.bean

import java.io.Serializable

class AccountBean : Serializable {
    /**
     * 钻石余额
     */
    var coin: Long = 0
        private set

    /**
     * 信用分
     */
    var creditScore: Long = 0
        private set

    /**
     * 当前免费钻石
     */
    var freeCoin: Long = 0
        private set

    /**
     * 魅力积分
     */
    var score: Long = 0
        private set

    /**
     * 充钻指引地址
     */
    val rechargeTipsUrl: String? = ""

    /**
     * 充钻按钮地址
     */
    var rechargeBtnUrl: String = ""
}
