package com.selsano.www.call.bean

/**
 * 通话界面气泡文字展示
 */
class CallInfoBean2 : CallDialBean() {
    // 第一个气泡文字
    var bubbleText1 = ""

    // 第二个气泡文字
    var bubbleText2 = ""

    // 无声视频：通话开始时麦克风关
    var muteMic = false
}
