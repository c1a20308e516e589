/*
 * Serializable payload for a call evaluation message; assessList stays null until set, so callers
 * must check it.
 */
package com.selsano.www.message.bean

import com.selsano.www.mine.bean.CallEvaluateBean
import java.io.Serializable

class MsgCallEvaluateBean : Serializable {
    var id: Long = 0
    var title: String = ""
    var content: String = ""
    var type: String = ""
    var assessList: MutableList<CallEvaluateBean>? = null
}
