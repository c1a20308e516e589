/*
 * Data class holding a tip's icon, text, deeplink, type, resource id, audio and seconds.
 */
package com.selsano.www.message.bean

data class SpecialTipsBean(
    val icon: String? = null,
    var text: String? = null,
    val deeplink: String? = null,
    var type: Int = 0,
    var resId: Int = 0,//资源id
    var audio: String? = null,
    var seconds: Int = 0
)
