/*
 * Serializable task notice whose three fields default to zero or empty.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgCallTaskBean : Serializable {
    var total: Int = 0//钻石满足条件
    var noticeTime = 0//剩余秒数
    var name = ""//任务名称
}
