/*
 * Renames a sender by fromUid in both the remote chat and remote chat call tables while holding
 * mMutex.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal suspend fun MsgRemoteTool.updateNickNameIo(fromUid: Long, formName: String?) {
    mMutex.withLock {
        log("updateNickName", "IO-start：${getThreadName()}")
        // Unlike the intimacy update, both writes run unconditionally, with no read first.
        val line = RoomHelper.getInstance().getRemoteChatDaoKtx().updateNickName(fromUid, formName)
        val line2 = RoomHelper.getInstance().getRemoteChatCallDaoKtx().updateNickName(fromUid, formName)
        log("updateNickName", "IO-end：${getThreadName()}，line：$line - $line2")
    }
}
