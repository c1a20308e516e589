/*
 * Holds a private live session ID and target user ID, and implements Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LiveUserInfoParam(
    private val livingId: Long,
    private val targetId: Long
) : Serializable
