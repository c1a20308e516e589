/*
 * Holds one story card shown under a tag; every field starts null, so readers must handle absent
 * values.
 */
package com.selsano.www.dynamic.bean

/**
 * des:动态
 */
class HeadStoryBean{
    var id: Long? = null
    var subjectId: Long? = null
    var subjectName: String? = null
    var content: String? = null
    var firstImage: String? = null
    var deeplink: String? = null
    var loveStatus: String? = null
    var detailDeeplink: String? = null
    var targetUserHead: String? = null   //大图
    var contributeUserHead:String? = null   //小图
}
