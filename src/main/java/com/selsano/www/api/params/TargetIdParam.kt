/*
 * Serializable holder of one immutable targetId, declared open so other classes can extend it.
 */
package com.selsano.www.api.params

import java.io.Serializable

open class TargetIdParam(val targetId: Long): Serializable {
}
