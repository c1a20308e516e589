/*
 * Carries one voice entry: its id, auth status, content and system flag.
 */
package com.selsano.www.mine.bean

data class VoiceMaleBean(
        val id: Long = 0,
        val authStatus: Int = 0,
        val content: String? = null,
        val system: Boolean = false
)
