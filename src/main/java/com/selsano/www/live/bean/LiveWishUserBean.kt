/*
 * Serializable assistance count with an optional list of the users who assisted.
 */
package com.selsano.www.live.bean

import com.selsano.www.bean.UserInfoBean

import java.io.Serializable

class LiveWishUserBean : Serializable {

    var assistanceNum = 0
    var assistanceUserList: List<UserInfoBean.UserBean>? = null
}
