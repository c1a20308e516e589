/*
 * Wraps one immutable extra string; as a plain class, equality compares identity.
 */
package com.selsano.www.api.params

class PushExtraParam (val extra: String) {
}
