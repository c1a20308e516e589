/*
 * Stores the current time in millis as a start stamp and logs the thread name, so that a collector
 * holding the same millis reference can later log the elapsed time.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemoteInteractiveStart(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>) {
        millis.element = System.currentTimeMillis()
        tool.log(
            "queryRemoteInteractive",
            "onStart: ${getThreadName()}"
        )
    }
}
