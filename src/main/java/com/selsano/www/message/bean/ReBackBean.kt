package com.selsano.www.message.bean

/**
 * Body of a RETRACT_MSG message: the id of the message taken back.
 */
class ReBackBean {
    var msgId: String = ""
}
