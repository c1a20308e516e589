/*
 * Models a push message as a nullable type plus an optional nested payload; both classes are
 * Serializable, so the message can be passed whole.
 */
package com.selsano.www.bean

import java.io.Serializable

/**
 * 推送数据bean
 */
data class PushDataBean(
    val type: String?,
    val payloadText: DataBean?
) : Serializable {
    /**
     * Every payload field is non-null, unlike the two outer fields.
     */
    data class DataBean(
        val payLoadType: String,
        val msgTime:Long,
        val content: String,
        val tid: Long,
        val shortId:Long,
        val head:String,
        val name:String,
        val gender: String,
        val age: Int,
        val intimacyValue: Double
    ) : Serializable

}
