/*
 * Media address with width and height, which default to zero when not given.
 */
package com.selsano.www.bean

import java.io.Serializable

data class MediaInfoBean(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Serializable
