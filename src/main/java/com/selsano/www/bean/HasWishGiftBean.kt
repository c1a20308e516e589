/*
 * Holds a has flag, false by default, and an invite link string.
 */
package com.selsano.www.bean

import java.io.Serializable

class HasWishGiftBean : Serializable {
    var has = false
    var inviteGiveWishListGiftLink = ""
}
