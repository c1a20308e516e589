package com.selsano.www.home.bean

import com.selsano.www.dynamic.bean.UserBaseBean

//退出站内
class HomeQuitBean : UserBaseBean() {
    //是否需要弹窗
    var exitPopup : Boolean = false

    //卡片图片跳转链接
    var cardUrl : String = ""

    //卡片描述
    var cardDesc : String = ""

    //确认跳转链接
    var confirmUrl : String = ""
}
