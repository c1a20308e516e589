/*
 * Pairs the wish owner's user ID with a target user ID.
 */
package com.selsano.www.api.params

class GiftWishListParam(
    val wishUserId: Long,//愿望队长ID
    val targetUserId: Long//目标用户ID
)
