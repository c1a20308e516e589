/*
 * Carries a single Boolean flag, videCardPoint, which defaults to false.
 */
package com.selsano.www.message.bean

class GiftBagDotBean(var videCardPoint: Boolean=false)
