/*
 * Immutable serializable holder pairing a target user id with a boolean like flag.
 */
package com.selsano.www.api.params

import java.io.Serializable

class PhotoZanParam(val targetUserId: Long, val like: Boolean) : Serializable
