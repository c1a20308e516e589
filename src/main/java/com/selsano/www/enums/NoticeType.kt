/*
 * Integer codes 1 to 10 for notification settings, from push, sound and vibration up to match and
 * recommendation alerts.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class NoticeType {
    companion object {
        const val APP_NOTICE = 1 //软件推送
        const val SOUND = 2//声音
        const val VIBRATE = 3//振动
        const val APP_TOP =  4 //软件置顶
        const val TOP_DETAIL =  5 //置顶通知
        const val FRIEND_ONLINE = 6 //好友上下线通知
        const val PERSONALIZED_RECOMMEND = 7 //个性推荐
        /**
         * These names repeat those in NoticeParamType, but the values differ: FATE_RECOMMEND is 8
         * here and 3 there.
         */
        const val FATE_RECOMMEND = 8  //一对一官方视频
        const val VIDEO_MATCH = 9 //视频匹配
        const val FATE_MATCH = 10 //匹配成功(fateActivity)
    }
}
