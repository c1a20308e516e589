/*
 * Serializable holder of optional tips and an optional guard list, both null by default.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

data class GuardListBean(
    val tips: String? = null,
    val dataList: List<GuardDataBean>? = null
) : Serializable {
    /**
     * Nested entries are Serializable too, which the outer list needs to serialize; every field is
     * required and non-null.
     */
    data class GuardDataBean(
        val userId: Long,
        val head: String,
        val name: String,
        val mineGuardDay: String,
        val targetGuardDay: String,
        val guardDesc: String,
        val dateDesc: String,
        val deeplinkText: String,
    ) : Serializable
}
