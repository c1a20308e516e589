/*
 * Logs the thread name and the caught throwable under the querySystemAll tag; it emits nothing to
 * the collector and does not rethrow.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

class SystemAllCatch(
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<ChatSystemEntity>>, e: Throwable) {
        tool.log(
            "querySystemAll",
            "catch: ${getThreadName()}，$e"
        )
    }
}
