/*
 * Serializable wish list state: the assistance count, assistant avatars, an auto-open flag, the
 * gift entries and the wish score.
 */
package com.selsano.www.live.bean

import java.io.Serializable

class LiveWishInfoBean : Serializable {
    var assistanceNum = 0
    var assistanceUserHead: List<String>? = null
    var autoOpenLiveWishList = false
    var liveWishListGiftList: List<LiveWishGiftBean>? = null
    var wishScore: Long = 0

    /**
     * One wish gift with its sale id, price, progress count, wish count, icon URL and name;
     * numbers default to zero and text to empty.
     */
    class LiveWishGiftBean : Serializable {
        var giftSaleId = 0
        var price = 0
        var progressNum = 0
        var wishNum = 0
        var iconUrl = ""
        var name = ""
    }
}
