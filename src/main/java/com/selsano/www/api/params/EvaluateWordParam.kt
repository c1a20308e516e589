package com.selsano.www.api.params

/**
 * callType is a raw Int whose allowed values are not set here.
 */
class EvaluateWordParam(
    val callId: Long,//通话ID
    val toUserId: Long,//被邀请用户Id
    val callType: Int//通话类型
)
