/*
 * Under the tool's mutex, fetches the ids the remote chat DAO reports as invalid for clearTime and
 * intimacy, then deletes them chunk by chunk from both the remote chat and chat DAOs.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

suspend fun clearInvalidChat(
    tool: MsgRemoteTool,
    clearTime: Long,
    intimacy: Double,
    line1: Ref.IntRef,
    line2: Ref.IntRef
) {
    tool.mMutex.withLock {
        tool.log("clearInvalidChat", "IO-start：${getThreadName()}")
        val deleteChat = RoomHelper.getInstance().remoteChatDaoKtx.queryInvalidChat(clearTime, intimacy)
        if (deleteChat.isEmpty()) {
            tool.log("clearInvalidChat", "IO-end：${getThreadName()}，list is null")
            // This return leaves clearInvalidChat from the inlined lambda; the mutex is still
            // released and both counters keep their incoming values.
            return
        }
        // delete in batches of 600 ids
        for (it in deleteChat.asList().chunked(600)) {
            tool.log("clearInvalidChat", "IO-ing：${getThreadName()} ${it.size}")
            // Counts are added, not assigned, so callers need zeroed refs for totals; 1,300 ids
            // run as chunks of 600, 600 and 100.
            line1.element += RoomHelper.getInstance().remoteChatDaoKtx.deleteRemoteChatIds(it)
            line2.element += RoomHelper.getInstance().chatDaoKtx.deleteChatIds(it)
        }
        tool.log(
            "clearInvalidChat",
            "IO-end：${getThreadName()}，line：${line1.element} - ${line2.element}"
        )
    }
}
