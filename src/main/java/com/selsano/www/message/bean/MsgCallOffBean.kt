/*
 * Passes its four leading arguments straight to CallHangBean and adds a nullable boyBody of that
 * same type.
 */
package com.selsano.www.message.bean

import com.selsano.www.call.bean.CallHangBean
import java.io.Serializable

class MsgCallOffBean(
    totalScore: Long = 0L,
    seconds: Long = 0L,
    remark: String = "",
    isUseCard: Boolean = false,
    val boyBody: CallHangBean ?=null
):CallHangBean(totalScore, seconds, remark, isUseCard) ,Serializable{

}
