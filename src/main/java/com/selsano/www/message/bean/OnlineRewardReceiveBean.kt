/*
 * Holds a reward claim result: type, failure message and prize details.
 */
package com.selsano.www.message.bean

class OnlineRewardReceiveBean {
    var type: Int = 0
    var failMsg: String = ""
    var prizeImg: String = ""
    var prizeName: String = ""
}
