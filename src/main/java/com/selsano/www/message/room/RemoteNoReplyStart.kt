/*
 * Puts the current time into millis and logs the thread name under queryRemoteNoReply, so a
 * collector that shares this millis can turn it into elapsed time.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemoteNoReplyStart(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>) {
        millis.element = System.currentTimeMillis()
        tool.log(
            "queryRemoteNoReply",
            "onStart: ${getThreadName()}"
        )
    }
}
