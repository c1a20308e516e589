/*
 * Groups several optional message payloads in one Serializable object; any of them may be null, so
 * each must be checked before use.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgCommInfoBean : Serializable {
    var inviteSendDynamicBean: MsgInviteSendDynamicBean? = null

    var cardRemindBean: MsgCardRemindBean? = null

    var shareDynamicBean: MsgShareDynamicBean? = null

    //动态推荐tips内容和分享动态内容一致
    var dynamicTipsBean: MsgDynamicTipsBean? = null
}
