/*
 * Sender and receiver use the nested UserBean so each carries an isHideLevel flag; loopCount
 * starts at 0.
 */
package com.selsano.www.message.bean

import com.selsano.www.bean.UserInfoBean
import java.io.Serializable

/**
 * 直播间礼物效果的model
 */
class MsgLiveGiftBean : Serializable {
    var user: UserBean? = null//赠送人
    var toUser: UserBean? = null//接收人
    var liveGiftInfo: GiftBean.GiftsBean? = null
    var loopCount: Int = 0              //连击数

    /**
     * Inherits every field of UserInfoBean.UserBean and adds only isHideLevel.
     */
    class UserBean : UserInfoBean.UserBean() {
        var isHideLevel: Boolean = false
    }
}
