/*
 * Holds an entry code and a single-gift unit price, both read-only integers.
 */
package com.selsano.www.api.params

class GuardTipsParam(
        val code: Int,// 入口编码
        val price: Int// 礼物单价
)
