/*
 * Serializable value holding one row's icon resource id, title and content text.
 */
package com.fenlenia.permission.bean

import java.io.Serializable

data class PermissionBean(
    val icon: Int,
    val title: String,
    val content: String
) : Serializable
