/*
 * Pairs a call ID with a read-only yes-or-no liking verdict.
 */
package com.selsano.www.api.params

class CallEvaluateBoyParam(
        val callId: Long, //通话ID
        val love: Boolean //是否喜欢
)
