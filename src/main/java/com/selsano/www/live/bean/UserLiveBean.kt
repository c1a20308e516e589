/*
 * Extends UserBaseBean with a live room's like flag, living id, watch count, title, cover and pull
 * URL.
 */
package com.selsano.www.live.bean

import com.selsano.www.dynamic.bean.UserBaseBean

import org.apache.commons.lang3.StringUtils

class UserLiveBean : UserBaseBean() {
    var like = false
    var livingId: Long = 0
    var watchedNum = 0
    var liveTitle = ""
    var liveCoverUrl = ""
    var pullUrl = ""
    /**
     * Returns liveTitle unless it is empty or whitespace only, in which case it returns the
     * inherited name.
     */
    fun titleText(): String {
        return if (StringUtils.isBlank(liveTitle)) name else liveTitle
    }
}
