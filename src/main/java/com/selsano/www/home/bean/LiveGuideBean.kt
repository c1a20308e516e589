package com.selsano.www.home.bean

/**
 * Holds one live guide entry; type selects which guide it is, and an empty string matches none of
 * the listed values.
 */
class LiveGuideBean {

    //"LIVE"-直播引导，"GUARD"-守护引导, "CAR"-座驾引导, "ING"-特权进行中
    var type: String = ""

    //是否一次性
    var disposable : Boolean = false

    //视频背景
    var liveBannerMp4Url: String = ""
    //跳转链接
    var jumpUrl: String = ""
}
