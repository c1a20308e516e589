/*
 * Banner item carrying a gift's wish data; every field defaults to zero or empty.
 */
package com.selsano.www.dialog.bean

import com.selsano.www.home.bean.BannersBean

//礼物许愿
class GiftBannerBean: BannersBean() {
    var giftSaleId: Int=0
    var name: String=""
    var iconUrl: String=""
    var wishNum: Int=0
    var progressNum: Int=0
    var price: Int=0
    var type: Int=0
}
