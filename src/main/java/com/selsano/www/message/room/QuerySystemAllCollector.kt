package com.selsano.www.message.room

import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs each emitted system-message list and passes a copy of it to result; millis is shared with
 * the code that starts the query.
 */
internal class QuerySystemAllCollector(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2,
    private val result: (List<ChatSystemEntity>) -> Unit
) : FlowCollector<List<ChatSystemEntity>> {
    override suspend fun emit(value: List<ChatSystemEntity>) {
        // A positive millis holds the start timestamp, so the first emission logs the elapsed
        // time. Resetting it to zero makes later emissions log only the size.
        if (millis.element > 0.toLong()) {
            millis.element = System.currentTimeMillis() - millis.element
            tool.log(
                "querySystemAll",
                "collect: ${getThreadName()}，耗时: ${millis.element.diffTime()}，size: ${value.size}"
            )
            millis.element = 0.toLong()
        } else {
            tool.log("querySystemAll", "collect: ${getThreadName()}，size: ${value.size}")
        }
        // The list is copied with toMutableList, so result never receives the list instance the
        // flow emitted.
        result(value.toMutableList())
    }
}
