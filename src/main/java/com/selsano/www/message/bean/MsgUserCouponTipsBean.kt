/*
 * Coupon tip holder with an icon, a description, a time limit and the linked VipPriceBean, which
 * is null when absent.
 */
package com.selsano.www.message.bean

import com.selsano.www.mine.bean.VipPriceBean

class MsgUserCouponTipsBean {
    var icon: String = ""//图标
    var desc: String = ""//描述
    var time: Long = 0 //限时优惠时间
    var chargeBean: VipPriceBean? = null// 对应的商品信息
}
