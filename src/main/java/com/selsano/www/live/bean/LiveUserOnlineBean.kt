/*
 * Serializable online count and total visit count, both defaulting to zero, plus an optional
 * visitor list.
 */
package com.selsano.www.live.bean

import com.selsano.www.bean.UserInfoBean

import java.io.Serializable

class LiveUserOnlineBean : Serializable {
    var onLineNum = 0
    var totalVisitNum = 0
    var visitList: List<UserInfoBean.UserBean>? = null
}
