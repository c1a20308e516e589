/*
 * Holds one flag, chatNotify, which is false unless set.
 */
package com.selsano.www.dynamic.bean

/**
 *
 * des:将对方加入心动同学后的提醒
 */
class LikeBean {

    var chatNotify: Boolean = false

}
