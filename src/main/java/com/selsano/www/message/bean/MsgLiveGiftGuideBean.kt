/*
 * Serializable holder for a live-stream gift prompt, with tip text and a gift's id, icon and
 * count.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgLiveGiftGuideBean : Serializable {
    var tipsContent: String = ""    //提示内容
    var gid: Int = 0                //礼物id
    var icon: String = ""           //礼物图标
    var count: Int = 0              //礼物数量
}
