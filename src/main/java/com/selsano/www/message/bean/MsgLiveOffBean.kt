/*
 * Serializable holder for a live-ended message that has one boolean flag, false by default.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgLiveOffBean : Serializable {
    var proactively: Boolean = false
}
