/*
 * String values that name where a call was started from, held as constants in the companion of a
 * source-only annotation.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CallTypeParam {
    companion object {
        //默认  位置来源跳转的
        const val CALL_DEFAULT = "call"

        //点击视频页follow按钮
        const val RECOMMEND = "recommend"
        //点击首页入口(视频特权优惠)
        const val VIDEO_SPECIALS = "specialOffer"
    }
}
