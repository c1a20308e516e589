/*
 * Describes a user's gift wall with totals, a hide flag and two gift lists, dark and light, each
 * starting as an empty list rather than null.
 */
package com.selsano.www.message.bean

import com.selsano.www.dynamic.bean.UserBaseBean

class GiftWallListBean {
    var user : UserBaseBean? = null
    var totalGifts:Int=0
    var haveGifts:Int=0
    var hide:Boolean=false
    var darkGiftList:List<GiftWallBean> = mutableListOf()
    var lightGiftList:List<GiftWallBean> = mutableListOf()

    class GiftWallBean{
        var code:Int=0       //礼物code
        var num:Long=0       //获得礼物的次数
        var price:Int=0
        var icon: String = ""
        var name: String = ""
    }
}
