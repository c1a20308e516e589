/*
 * Sets one tid's intimacy in the remote chat and remote chat call tables, reading each first and
 * writing only on change. All of it runs while holding mMutex, so it does not interleave with
 * other mMutex-locked updates.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal suspend fun MsgRemoteTool.updateIntimacyIo(tid: Long, intimacyValue: Double) {
    mMutex.withLock {
        log("updateIntimacy", "IO-start：${getThreadName()}")
        var line = 0
        var line2 = 0
        val remoteChat = RoomHelper.getInstance().getRemoteChatDaoKtx().queryIntimacy(tid)
        if (remoteChat != null) {
            log("updateIntimacy", "chat queryIntimacy $remoteChat")
            // The update is skipped when the query gives null or the same value: with stored 3.0
            // and new 3.0, line stays 0.
            if (remoteChat != intimacyValue) {
                line = RoomHelper.getInstance().getRemoteChatDaoKtx()
                    .updateIntimacy(tid, intimacyValue)
            }
        }
        val remoteChatCall = RoomHelper.getInstance().getRemoteChatCallDaoKtx().queryIntimacy(tid)
        if (remoteChatCall != null) {
            log("updateIntimacy", "call queryIntimacy $remoteChatCall")
            if (remoteChatCall != intimacyValue) {
                line2 = RoomHelper.getInstance().getRemoteChatCallDaoKtx()
                    .updateIntimacy(tid, intimacyValue)
            }
        }
        log("updateIntimacy", "IO-end：${getThreadName()}，line：$line - $line2")
    }
}
