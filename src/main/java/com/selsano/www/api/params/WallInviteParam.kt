/*
 * Immutable holder pairing a giftSaleId with theirId; neither field accepts null.
 */
package com.selsano.www.api.params

class WallInviteParam(val giftSaleId: Long, val theirId: Long) {
}
