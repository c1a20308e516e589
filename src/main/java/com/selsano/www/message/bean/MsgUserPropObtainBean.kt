/*
 * Holds the data for a prop-obtained popup: the images, card title and prices as display strings,
 * a time value and a list of users. Each entry in the list can be marked as checked.
 */
package com.selsano.www.message.bean

import com.selsano.www.bean.UserInfoBean

/**
 * 获取道具弹窗信息
 */
class MsgUserPropObtainBean {

    var titleImg: String = ""//顶部的图标

    var cardIcon: String = ""//卡片图标

    var cardTitle: String = ""//卡片标题

    var cardPrice: String = ""//零售价格

    var btnPrice: String = ""//购买按钮的价格

    var time: Long = 0//时间

    /**
     * Starts as an empty mutable list, so it is never null.
     */
    var user: MutableList<UserBean> = mutableListOf()//用户信息

    /**
     * Adds a check flag, false by default, to UserInfoBean.UserBean.
     */
    class UserBean : UserInfoBean.UserBean() {
        var check: Boolean = false
    }
}
