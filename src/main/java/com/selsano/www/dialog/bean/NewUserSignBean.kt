/*
 * Sign-in data holding an overall state and content, plus per-day entries, each with its own sign
 * state, reward type and reward items.
 */
package com.selsano.www.dialog.bean

class NewUserSignBean {
    companion object {
        const val ITEM_SMALL_SINGLE = 1//小的单个
        const val ITEM_SMALL_MULTI = 2//小的多个
        const val ITEM_BIG_SINGLE = 3//大的单个
        const val ITEM_BIG_MULTI = 4//大的多个
    }

    var dayList: List<SignOneBean>? = null
    var state: Int = 0
    var content: String = ""

    /**
     * Only a state of exactly 1 allows signing in; any other value, including the default 0,
     * returns false.
     */
    fun canSignIn(): Boolean {
        return state == 1
    }

    class SignTwoBean {
        var count: Int = 0
        var icon: String = ""
        var name: String = ""
    }

    class SignOneBean {
        var day: Int = 0
        var itemList: List<SignTwoBean>? = null

        /**
         * 状态. 0未签到 1已签到
         */
        var state: Int = 0

        /**
         * 奖励类型. 0普通,1重点
         */
        var type: Int = 0
    }


}
