/*
 * Serializable gift guide message; gift, title and subTitle may be null, while both ids default to
 * 0.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgChatGiftGuideBean : Serializable {
    var gift: GiftBean.GiftsBean? = null
    var title: String? = null
    var subTitle: String? = null
    var targetId: Long = 0//目标id
    var guideId: Long = 0//引导id（策略id）
}
