/*
 * Gift record with id, price, icon, name, video address and a send count starting at one.
 */
package com.selsano.www.bean

import java.io.Serializable

class BaseGiftBean : Serializable {
    var gid = 0
    var price: Int = 0
    var icon: String = ""
    var name: String = ""
    var mp4Url: String = ""
    var sendCount: Int = 1
}
