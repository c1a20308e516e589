/*
 * Serializable call invitation: title, subtitle, content, button text and deeplink, all empty by
 * default.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgInviteCallBean : Serializable {
    var title: String = ""
    var subTitle: String = ""
    var content: String = ""
    var buttonText: String = ""
    var deeplink: String = ""
}
