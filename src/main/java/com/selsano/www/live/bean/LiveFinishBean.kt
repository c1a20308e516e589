/*
 * Extends UserBaseBean with the statistics shown when a live ends, plus a nickname that can take
 * the place of the inherited name.
 */
package com.selsano.www.live.bean

import com.selsano.www.dynamic.bean.UserBaseBean

import org.apache.commons.lang3.StringUtils

class LiveFinishBean : UserBaseBean() {
    var charmLevel = 0
    var isUseVipSayHi = false
    var like = false
    var liveScore: Long = 0
    var liveTimeSeconds: Long = 0
    var newAddFensiNum: Long = 0
    var watchedNum: Long = 0
    var nickname = ""
    var liveEndContent = ""

    /**
     * Returns nickname unless it is empty or whitespace only; otherwise falls back to the
     * inherited name, so a nickname of " " yields name.
     */
    fun getNameOrNickname(): String {
        return if (StringUtils.isNotBlank(nickname)) nickname else name
    }

}
