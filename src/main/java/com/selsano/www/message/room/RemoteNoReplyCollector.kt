/*
 * Receives each list from the remote no-reply query, logs the thread and the list size, and gives
 * a mutable copy to the result callback; it also logs elapsed time when millis holds a start time.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemoteNoReplyCollector(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2,
    private val result: (List<RemoteChatEntity>) -> Unit
) : FlowCollector<List<RemoteChatEntity>> {
    override suspend fun emit(value: List<RemoteChatEntity>) {
        // Only a positive millis counts as a start stamp. It becomes the elapsed duration, is
        // logged, and is then zeroed, so repeat emissions log only the size.
        if (millis.element > 0) {
            millis.element = System.currentTimeMillis() - millis.element
            tool.log(
                "queryRemoteNoReply",
                "collect: ${getThreadName()}，耗时: ${millis.element.diffTime()}，size: ${value.size}"
            )
            millis.element = 0L
        } else {
            tool.log(
                "queryRemoteNoReply",
                "collect: ${getThreadName()}，size: ${value.size}"
            )
        }
        result.invoke(value.toMutableList())
    }
}
