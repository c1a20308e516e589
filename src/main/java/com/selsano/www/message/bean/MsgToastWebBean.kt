/*
 * Carries one nullable link for a web toast message, with data-class equality.
 */
package com.selsano.www.message.bean

data class MsgToastWebBean(val link: String?)
