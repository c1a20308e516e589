/*
 * Stores the current time in millis as a start stamp and logs the thread name under
 * querySystemAll; the collector argument is not used.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SystemAllStart(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<ChatSystemEntity>>) {
        millis.element = System.currentTimeMillis()
        tool.log(
            "querySystemAll",
            "onStart: ${getThreadName()}"
        )
    }
}
