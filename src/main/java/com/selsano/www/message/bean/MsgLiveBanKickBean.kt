/*
 * Serializable holder for a single Boolean, optValue, which defaults to false.
 */
package com.selsano.www.message.bean

import java.io.Serializable

/**
 * 禁言和踢人
 */
class MsgLiveBanKickBean : Serializable {
    var optValue: Boolean = false
}
