/*
 * Emits a greet gift after a 100 ms delay and passes collected gifts to a GreetGiftCollector bound
 * to the chat activity.
 */
package com.selsano.www.message.activity

import com.selsano.www.bean.GreetGiftBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun greetGiftFlow(bean: GreetGiftBean): Flow<GreetGiftBean> = flow {
    kotlinx.coroutines.delay(100)
    emit(bean)
}

suspend fun collectGreetGifts(flow: Flow<GreetGiftBean>, activity: MsgChatActivity) {
    flow.collect(GreetGiftCollector(activity))
}
