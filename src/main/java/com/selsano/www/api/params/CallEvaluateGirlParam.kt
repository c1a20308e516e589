/*
 * Carries the call ID, the chosen person's user ID and their tag text.
 */
package com.selsano.www.api.params

class CallEvaluateGirlParam(
        val callId: Long, //通话id
        val toUserId: Long, //意中人ID
        val thatEval: String//对方标签
)
