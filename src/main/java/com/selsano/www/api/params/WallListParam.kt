/*
 * Mutable holder of a single theirId, which can be reassigned after construction.
 */
package com.selsano.www.api.params

class WallListParam(var theirId: Long) {
}
