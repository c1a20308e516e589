package com.selsano.www.home.bean

import java.io.Serializable

/**
 * Serializable so it can be passed whole through an Intent or Bundle; the nullable fields may be
 * absent.
 */
class VideoSpecialsInfoBean : Serializable {
    //是否已参与   是：true  否：false
    var join = false

    //气泡图片链接
    var bubbleImgUrl: String? = null

    //动画链接
    var animationUrl: String? = null

    //退出提示
    var exitTip: String? = null
}
