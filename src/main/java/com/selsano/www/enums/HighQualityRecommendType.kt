/*
 * Integer codes 1 to 3 for the entry path behind a high-quality recommendation: two lobby matching
 * modes, or a tap on a video cover.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
    annotation class HighQualityRecommendType {
        companion object {
            /** 大厅男用户进来(普通方法匹配)*/
            const val NORMAL = 1

            /** 大厅男用户进来 (2次视频60时长匹配)*/
            const val LEVEL = 2

            /** 视频封面 主播下播之后, 观众 点击视频封面,进入直播*/
            const val VIDEO_COVER = 3

        }
}
