/*
 * String keys that pick special-effect animations, held as constants in the companion of a
 * source-only annotation and read as AnimaKeyType.GUARD_OPEN and so on.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

/**
 * 特效动画key类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AnimaKeyType {

    /**
     * A value need not match its constant's name: GUARD_OPEN holds "guard_male" and GUARD_OBTAIN
     * holds "guard_female".
     */
    companion object {
        //击败TA的女主动和你视频
        const val GUARD_OPEN = "guard_male"

        //拿下了击败TA的男主，得到TA的礼物特效
        const val GUARD_OBTAIN = "guard_female"

        //男女双方聊天信箱近期彼此都有更新，">> 打开TA心里的小秘密"按钮
        const val MAILBOX_OPEN = "mailbox_open"

        //男女双方聊天信箱近期彼此都有更新，">> 打开TA心里的小秘密"按钮背景
        const val MAILBOX_BG = "mailbox_bg"

        //视频页点击试用特权ta按钮+1秒，查看到了解更多按钮的特效
        const val VIDEO_SPECIALS_JOIN = "video_specials_join"

        //聊天页面 “查看我”按钮特效
        const val BTN_LOOK_ME = "btn_look_me"

    }
}
