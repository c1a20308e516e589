/*
 * Serializable holder of one immutable targetUserId, declared open so other classes can extend it.
 */
package com.selsano.www.api.params

import java.io.Serializable

open class TargetUserIdParam(val targetUserId: Long): Serializable {
}
