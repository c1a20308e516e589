/*
 * Names one operation and its boolean value for a target user in one live stream.
 */
package com.selsano.www.api.params

import java.io.Serializable

class LiveAnchorManageParam(
    private val livingId: Long,//直播ID
    private val targetUserId: Long,//目标用户id
    private val opt: String,//操作
    private val optValue: Boolean//操作值
) : Serializable
