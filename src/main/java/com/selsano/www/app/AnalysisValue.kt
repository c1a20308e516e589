/*
 * Turns the integer codes stored on the LoveApplication singleton into analytics labels, mostly
 * AnalysisEvent constants and a few literal strings. Each property is a custom getter, so it reads
 * the current field on every access. Callers must set the code on the application instance before
 * reading the label. Unmatched codes give an empty string, except in callQualityTypeText.
 * @JvmStatic lets Java call these getters as static methods.
 */
package com.selsano.www.app

import com.fenlenia.analysis.AnalysisEvent

object AnalysisValue {

    /**
     * Reads callType on each access, for example 2 gives AnalysisEvent.M_VIDEO_CALL, while 0 or 5
     * falls through to "".
     */
    @JvmStatic
    val callTypeText: String
        get() = when (LoveApplication.getInstance().callType) {
            1 -> AnalysisEvent.M_VOICE_CALL
            2 -> AnalysisEvent.M_VIDEO_CALL
            3 -> AnalysisEvent.M_MATCH_AUDIO_CALL
            4 -> AnalysisEvent.M_MATCH_VIDEO_CALL
            else -> ""
        }
    /**
     * Codes 10 and 13 map to literal text rather than AnalysisEvent constants.
     */
    @JvmStatic
    val callSourceTypeText: String
        get() = when (LoveApplication.getInstance().callSource) {
            1 -> AnalysisEvent.M_USER_FROFILE_HOME_PAGE
            2 -> AnalysisEvent.M_INSIDE_MESSAGE_PAGE
            3 -> AnalysisEvent.M_VIDEO_MATCH_PAGE
            4 -> AnalysisEvent.M_CALL_LIST_PAGE
            5 -> AnalysisEvent.M_CALL_FLOAT
            6 -> AnalysisEvent.M_PAGE_MATCH_DIALOG
            7 -> AnalysisEvent.M_PAGE_QUALITY_DIALOG
            8 -> AnalysisEvent.M_PAGE_VIDEO_DATA_LIST
            9 -> AnalysisEvent.M_PAGE_VIDEO_DATA_WATCH
            10 -> "跳转链接"
            11 -> AnalysisEvent.M_POPUP_USER_PROP_OBTAIN
            12 -> AnalysisEvent.M_POPUP_USER_PROP_TIPS
            13 -> "退出App引导弹窗"
            else -> ""
        }

    /**
     * Labels the chatSource code, where codes 11 to 15 are literal strings.
     */
    @JvmStatic
    val chatSourceText: String
        get() = when (LoveApplication.getInstance().chatSource) {
            1 -> AnalysisEvent.M_PUSH
            2 -> AnalysisEvent.M_USER_FROFILE_HOME_PAGE
            3 -> AnalysisEvent.M_MESSAGE_TAB
            4 -> AnalysisEvent.M_ENTRANCE_H5
            5 -> AnalysisEvent.M_ENTRANCE_HOME
            6 -> AnalysisEvent.M_ENTRANCE_VIDEO_DATA
            7 -> AnalysisEvent.M_ENTRANCE_RETENTION
            8 -> AnalysisEvent.M_ENTRANCE_NEWER_TIPS
            9 -> AnalysisEvent.M_ENTRANCE_NEXT_UNREAD
            // No branch handles 10, so a chatSource of 10 yields "".
            11 -> "个人动态"
            12 -> "动态推荐"
            13 -> "动态喜欢"
            14 -> "动态详情"
            15 -> "奔现故事提醒"
            else -> ""
        }

    /**
     * Codes 1 to 4 reuse AnalysisEvent constants, and 5 to 7 are literal labels.
     */
    @JvmStatic
    val giftSourceText: String
        get() = when (LoveApplication.getInstance().giftSource) {
            1 -> AnalysisEvent.M_INSIDE_MESSAGE_PAGE
            2 -> AnalysisEvent.M_MESSAGE_SYSTEM_REMIND
            3 -> AnalysisEvent.M_VOICE_CHAT
            4 -> AnalysisEvent.M_VIDEO_CHAT
            5 -> "超级赞"
            6 -> "直播间"
            7 -> "礼物墙邀请"
            else -> ""
        }

    /**
     * Valid codes run 1 to 20 and then 101 to 103, so any code from 21 to 100 yields "".
     */
    @JvmStatic
    val rechargeSourceText: String
        get() = when (LoveApplication.getInstance().rechargeSource) {
            1 -> AnalysisEvent.M_MINE_CHARGE_PAGE
            2 -> AnalysisEvent.M_GIFT_WINDOW
            3 -> AnalysisEvent.M_ON_VOICE_CHAT
            4 -> AnalysisEvent.M_ON_VIDEO_CHAT
            5 -> AnalysisEvent.M_VOICE_CALL
            6 -> AnalysisEvent.M_VIDEO_CALL
            7 -> AnalysisEvent.M_CHARGE_TO_VIDEO_CHAT_WINDOW
            8 -> AnalysisEvent.M_EXTRA_COIN_USING_NOTIC
            9 -> AnalysisEvent.M_SEND_MESSAGE
            10 -> AnalysisEvent.M_MATCH_AUDIO_CALL
            11 -> AnalysisEvent.M_MATCH_VIDEO_CALL
            12 -> AnalysisEvent.M_FRIST_RECHARGE_BANNER
            13 -> AnalysisEvent.M_SAY_HI_BOY_GREET
            14 -> AnalysisEvent.M_VIP
            15 -> AnalysisEvent.M_GUARD
            16 -> AnalysisEvent.M_FIRST_RECHARGE
            17 -> "送出情书"
            18 -> "发起默契话题"
            19 -> "邀请赠送礼物消息"
            20 -> "爆灯"
            101 -> AnalysisEvent.M_ACTIVITY_FIRST_RECHARGE
            102 -> AnalysisEvent.M_BANNER_FIRST_RECHARGE
            103 -> AnalysisEvent.M_H5_RECHARGE
            else -> ""
        }

    /**
     * The fallback here is "UNKNOWN" instead of "", so a blank check on the result won't flag an
     * unmatched dialogQualityType.
     */
    @JvmStatic
    val callQualityTypeText: String
        get() = when (LoveApplication.getInstance().dialogQualityType) {
            1 -> "免费视频"
            2 -> "接受邀请"
            else -> "UNKNOWN"
        }


}
