/*
 * Wraps only the target user ID and implements java.io.Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LiveWishInfoParam(
    val targetUserId: Long
) : Serializable
