package com.selsano.www.message.bean

/**
 *会员续费信息
 */
data class MsgVipRenewBean(
    val originalPrice:Int//原价
    ,val price:Int//现价
    ,var time:Long = 0,
    var img:String? = null
)
