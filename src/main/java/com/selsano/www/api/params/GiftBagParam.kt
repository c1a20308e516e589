/*
 * Pairs a source type string with its source ID and implements Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class GiftBagParam(
    val sourceType: String,//源类型
    val theirId: Long,//源ID
) : Serializable
