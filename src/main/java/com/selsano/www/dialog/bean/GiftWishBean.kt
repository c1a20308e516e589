/*
 * Serializable gift entry with wish and progress counts; every field defaults to zero or empty.
 */
package com.selsano.www.dialog.bean

import java.io.Serializable

//礼物列表的bean
class GiftWishBean: Serializable {
    var name: String=""
    var iconUrl: String=""
    var wishNum: Int=0
    var progressNum: Int=0
    var price: Int=0
    var giftSaleId: Int=0
}
