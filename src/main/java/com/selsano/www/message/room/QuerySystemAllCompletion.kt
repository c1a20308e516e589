package com.selsano.www.message.room

import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for the system-message query flow; it only logs the thread and the
 * terminating cause, which is null on normal completion.
 */
internal class QuerySystemAllCompletion(private val tool: RoomTool2) {

    suspend fun onCompletion(
        collector: FlowCollector<List<ChatSystemEntity>>, cause: Throwable?
    ) {
        tool.log("querySystemAll", "onCompletion: ${getThreadName()}，$cause")
    }
}
