/*
 * Extends UserInfoBean.UserBean with per-user live room flags for chat ban, black, certification,
 * hidden level and kick.
 */
package com.selsano.www.live.bean

import com.selsano.www.bean.UserInfoBean

class LiveUserInfoBean : UserInfoBean.UserBean() {

    var banChat = false
    var black = false
    var isCertification = false
    var isHideLevel = false
    var kick = false
}
