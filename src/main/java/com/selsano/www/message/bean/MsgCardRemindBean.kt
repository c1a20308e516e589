/*
 * Serializable reminder card with title, content, button text and a deeplink.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgCardRemindBean : Serializable {
    var title: String = ""
    var content: String = ""
    var btnText: String = ""
    var deeplink: String = ""
}
