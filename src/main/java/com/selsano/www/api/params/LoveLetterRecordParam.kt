/*
 * Wraps a mutable target user ID and implements java.io.Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LoveLetterRecordParam(
    var targetUserId: Long
) : Serializable
