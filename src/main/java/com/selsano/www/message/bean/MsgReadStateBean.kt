/*
 * Pairs a fixed target user id with a read time that starts at 0.
 */
package com.selsano.www.message.bean

data class MsgReadStateBean(val targetUserId: Long, var readTime: Long = 0)
