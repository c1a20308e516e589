/*
 * Serializable wrapper around a single string, which is empty by default.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgUnknownBean : Serializable {
    var data: String = ""
}
