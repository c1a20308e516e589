/*
 * Immutable id and title pair; data class equality compares both fields.
 */
package com.selsano.www.bean

data class FriendAimBean(
    val id: Long = 0,
    val title: String = ""
)
