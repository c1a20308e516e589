package com.selsano.www.dialog.bean

/**
 * The user the "look at her" dialog recommends.
 */
class BestMeetBean {
    var headImg: String? = null
    var name: String? = null
    var city: String? = null
    var age: Int = 0
    var level: String? = null
}
