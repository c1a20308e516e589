/*
 * Upper-case string names, AGORA and TRTC, for the two RTC audio and video engines.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

/**RTC音视频通话类型   agora或trtc */
@Retention(AnnotationRetention.SOURCE)
annotation class RTCType {

    companion object {
        const val AGORA = "AGORA"
        const val TRTC = "TRTC"
    }
}
