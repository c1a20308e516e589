/*
 * Mutable holder of a single Long giftCode, which can be reassigned after construction.
 */
package com.selsano.www.api.params

class WallSendParam(var giftCode: Long) {
}
