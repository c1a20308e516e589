/*
 * Immutable pair of a type string and a livingId; unlike several neighbours, it is not
 * Serializable.
 */
package com.selsano.www.api.params

class ShareInfoParam(val type: String, val livingId: Long) {
}
