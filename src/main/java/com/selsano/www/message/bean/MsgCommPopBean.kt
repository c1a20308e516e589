/*
 * Popup settings with a title, content, two button labels, a deeplink and a countdown in seconds.
 */
package com.selsano.www.message.bean

class MsgCommPopBean {
    var title: String = ""
    var content: String = ""
    var confirmBtn: String = ""
    var cancelBtn: String = ""
    var deeplink: String = ""
    var second = 0
        get() {
            // A zero or negative value reads as 5, so a stored 0 yields 5 and a stored 3 yields 3.
            if (field <= 0) {
                return 5
            }
            return field
        }
}
