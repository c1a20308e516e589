/*
 * Pairs an on/off flag with a list of gift sale IDs.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LiveWishSwitchParam(
    val on: Boolean,
    val giftSaleIdList: List<Int>
) : Serializable
