/*
 * Deletes one chat row by keyId while holding mMutex, which serialises it with the other locked
 * MsgRemoteTool deletes; the row count is only logged.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal
suspend fun MsgRemoteTool.deleteByIdMillis(keyId: Int) {
    mMutex.withLock {
        log("deleteById", "IO-start：${getThreadName()}")
        val line = RoomHelper.getInstance().chatDaoKtx.deleteById(keyId)
        log("deleteById", "IO-end：${getThreadName()}，line：$line")
    }
}
