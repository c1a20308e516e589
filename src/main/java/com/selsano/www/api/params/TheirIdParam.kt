/*
 * Final serializable holder of one immutable theirId value, with no other state.
 */
package com.selsano.www.api.params

import java.io.Serializable

class TheirIdParam(val theirId: Long): Serializable {
}
