/*
 * Red-packet message fields, all immutable, nullable and null by default, with data-class
 * equality.
 */
package com.selsano.www.message.bean

data class MsgRedPacketBean(val type: String? = null, val name : String? = null, val title : String? = null, val desc : String? = null)
