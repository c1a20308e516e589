/*
 * Integer codes that select which notices a request covers, with 0 for all and 1 to 4 for a single
 * source.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class NoticeParamType {
    companion object {
        const val ALL = 0
        const val FATE_MATCH = 4 //匹配成功(fateActivity)
        const val FATE_RECOMMEND = 3  //web后台设置(一对一官方视频)
        const val VIDEO_MATCH = 2 //视频匹配
        const val FATE_RECOMMEND_MATCH = 1 //推荐
    }
}
