/*
 * Pairs an auto-open flag with a gift sale ID list, matching LiveWishSwitchParam's shape.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LiveWishUpdateParam(
    val autoOpenLiveWishList: Boolean,
    val giftSaleIdList: List<Int>
) : Serializable
