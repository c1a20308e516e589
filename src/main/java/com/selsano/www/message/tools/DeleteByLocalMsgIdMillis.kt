/*
 * Deletes chat rows by local message id under mMutex, which serialises it with the other locked
 * deletes; the row count is logged, not returned.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal
suspend fun MsgRemoteTool.deleteByLocalMsgIdMillis(msgId: Long) {
    mMutex.withLock {
        log("deleteByLocalMsgId", "IO-start：${getThreadName()}")
        val line = RoomHelper.getInstance().chatDaoKtx.deleteByLocalMsgId(msgId)
        log("deleteByLocalMsgId", "IO-end：${getThreadName()}，line：$line")
    }
}
