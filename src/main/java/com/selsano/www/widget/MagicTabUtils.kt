/*
 * Supplies fixed tab label arrays for the app's paged screens, plus maps from a tab index to
 * drawable ids for tabs drawn with images. Each getter builds a new array or map on every call,
 * and @JvmStatic lets Java callers reach them without going through INSTANCE.
 */
package com.selsano.www.widget

import com.fenlenia.indicator.R

object MagicTabUtils {

    @JvmStatic
    fun getHomeBoyTab(): Array<String> = arrayOf("推荐", "视频交友", "附近")

    /**
     * Keys 0 to 2 match the three labels of getHomeBoyTab. Each list holds that tab's own image
     * first and the same second image for all three. These resources come from the indicator
     * library's R, not the app's.
     */
    @JvmStatic
    fun getHomeBoyTabIcon(): Map<Int, List<Int>> {
        return mapOf(
            0 to listOf(R.mipmap.ziti_tuijian, R.mipmap.ziti_haoyou),
            1 to listOf(R.mipmap.ziti_shiping, R.mipmap.ziti_haoyou),
            2 to listOf(R.mipmap.ziti_fujin, R.mipmap.ziti_haoyou)
        )
    }


    @JvmStatic
    fun getHomeGirlTab(): Array<String> = arrayOf("推荐", "附近")

    @JvmStatic
    fun getDynamicTab(): Array<String> = arrayOf("推荐", "喜欢")

    @JvmStatic
    fun getLiveOneTab(): Array<String> = arrayOf("直播")

    @JvmStatic
    fun getLiveTwoTab(isBoy: Boolean): Array<String> =
        if (isBoy) arrayOf("热门", "关注") else arrayOf("热门")

    @JvmStatic
    fun getMsgOneTab(): Array<String> = arrayOf("消息", "好友", "通话")

    /**
     * Types 0, 1 and 2 each have labels; any other type returns an empty array.
     */
    @JvmStatic
    fun getMsgTwoTab(type: Int): Array<String> = when (type) {
        0 -> arrayOf("全部", "互动过")
        1 -> arrayOf("亲密好友")
        2 -> arrayOf("全部", "未接通话")
        else -> arrayOf()
    }


    /**
     * Only types 0 and 2 are mapped, so type 1 falls to the empty array like any unknown type.
     */
    @JvmStatic
    fun getLikeTab(type: Int): Array<String> = when (type) {
        0 -> arrayOf("喜欢", "超级喜欢")
        2 -> arrayOf("喜欢我", "超级喜欢我")
        else -> arrayOf()

    }

    @JvmStatic
    fun getGuardTab(): Array<String> = arrayOf("守护中", "已过期")

    @JvmStatic
    fun getDressTab(): Array<String> = arrayOf("头像框", "消息气泡")

    @JvmStatic
    fun getCouponTab(): Array<String> = arrayOf("未使用", "已使用", "已失效")

    @JvmStatic
    fun getGiftTab(): Array<String> = arrayOf("热门", "亲密度", "背包")

    @JvmStatic
    fun getVisitTab(): Array<String> = arrayOf("谁看过我", "我看过谁")


    @JvmStatic
    fun getMailboxTab(): Array<String> = arrayOf("我投入的信封", "我拆开的信封")

    /**
     * Uses the app's own R. Both keys map to two drawables, with the name ending in sel first and
     * the one ending in nor second.
     */
    @JvmStatic
    fun getVideoSpecialsIcon(): Map<Int, List<Int>> {
        return mapOf(
            0 to listOf(
                com.selsano.www.R.mipmap.tab_video_specials_1_sel,
                com.selsano.www.R.mipmap.tab_video_specials_1_nor
            ),
            1 to listOf(com.selsano.www.R.mipmap.tab_video_specials_2_sel, com.selsano.www.R.mipmap.tab_video_specials_2_nor)
        )
    }


}
