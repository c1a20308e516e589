package com.selsano.www.dynamic.bean

import java.io.Serializable

/**
 *   "age": 18,
5    "city": "广东省广州市",
6    "gender": "女",
7    "head": "网址",
8    "userId": 1,
9    "name": "用户名称"
 */
open class UserBaseBean:Serializable {
    /**
     * Open and Serializable, so subclasses inherit these zero and empty-string defaults.
     */
    var userId: Long = 0
    var shortId: Long = 0
    var head: String = ""
    var age:Int=0
    var name:String=""
    var gender:String=""
    var city:String=""
    var intimacyScore: Long = 0
}
