/*
 * Runs the chat system DAO's expired-chat clear for msgTime while holding the tool's mutex, so it
 * cannot overlap other code holding that lock, and returns the count through line.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

suspend fun clearExpireChat(tool: MsgRemoteTool, line: Ref.IntRef, msgTime: Long) {
    tool.mMutex.withLock {
        tool.log("clearExpireChat", "IO-start：${getThreadName()}")
        line.element = RoomHelper.getInstance().chatSystemDaoKtx.clearExpireChat(msgTime)
        tool.log("clearExpireChat", "IO-end：${getThreadName()}，line：${line.element}")
    }
}
