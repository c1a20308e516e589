/*
 * Wraps a single integer guard type and implements java.io.Serializable.
 */
package com.selsano.www.api.params

import java.io.Serializable

class GuardListParam(
    val type: Int//守护类型
) : Serializable
