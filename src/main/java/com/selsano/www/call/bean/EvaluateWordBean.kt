/*
 * One evaluation phrase and its checked flag, toggled by the adapter.
 */
package com.selsano.www.call.bean

import java.io.Serializable

class EvaluateWordBean : Serializable {
    // 点评内容
    var text: String = ""
    // 是否选中
    var check: Boolean = false
}
