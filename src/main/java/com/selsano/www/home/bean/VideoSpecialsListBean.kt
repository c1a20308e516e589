/*
 * A plain data holder: every field is mutable and starts as null, zero or false until a caller
 * fills it in.
 */
package com.selsano.www.home.bean

import com.selsano.www.base.BaseUserBean

class VideoSpecialsListBean : BaseUserBean() {
    //归属地
    var city: String? = null

    //红包金额
    var reducePrice = 0

    //原价文字
    var priceText: String? = null

    //打折文字：￥*.*
    var discountText: String? = null

    //折后价格文字
    var discountPriceText: String? = null

    //灵感描述
    var recommendText: String? = null

    //用户真人封面长连接
    var userVideoCover: String? = null

    //封面是否认证
    var auth = false
}
