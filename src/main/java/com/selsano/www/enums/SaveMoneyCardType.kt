/*
 * Integer states of a save-money card: 0 not opened, 1 claimed but unused, 2 claimed and used.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SaveMoneyCardType {
    companion object {
        //未开启
        const val NOT_OPEN = 0
        //领取未使用
        const val RECEIVE_N = 1
        //领取已使用
        const val RECEIVE_Y = 2
    }
}
