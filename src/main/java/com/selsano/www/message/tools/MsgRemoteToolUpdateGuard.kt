/*
 * Under the shared mutex, writes guard data for one message id into the chat table and logs the
 * changed row count.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal suspend fun MsgRemoteTool.updateGuardMillis(msgId: String, data: String?) {
    mMutex.withLock {
        log("updateGuard", "IO-start：${getThreadName()}")
        val line = RoomHelper.getInstance().chatDaoKtx.updateGuard(msgId, data)
        log("updateGuard", "IO-end：${getThreadName()}，line：$line")
    }
}
