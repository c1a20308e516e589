/*
 * Holds a single defaultShow integer, zero until set.
 */
package com.selsano.www.message.bean

class WallSendBean {
    var defaultShow: Int = 0
}
