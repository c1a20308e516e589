/*
 * Serializable invitation with button text, list text, title and deeplink, all empty by default.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgInviteSendDynamicBean : Serializable {
    var btnText: String = ""
    var textInList: String = ""
    var title: String = ""
    var deeplink: String = ""
}
