/*
 * Serializable so it can travel as one object; its only field, text, defaults to empty.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgCallFloatBean : Serializable {
    var text: String = ""//浮窗文案
}
