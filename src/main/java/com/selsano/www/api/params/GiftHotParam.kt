/*
 * Has the same source fields as GiftBagParam, plus an integer tab.
 */
package com.selsano.www.api.params

import java.io.Serializable

class GiftHotParam(
    val tab: Int,
    val sourceType: String,//源类型
    val theirId: Long//源ID
) : Serializable
