/*
 * Writes invite send-gift data for one chat id through the chat DAO while holding mMutex, and logs
 * the DAO's return value.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

internal suspend fun MsgRemoteTool.updateInviteSendGiftIo(id: String, data: String?) {
    mMutex.withLock {
        log("updateInviteSendGift", "IO-start：${getThreadName()}")
        val line =
            RoomHelper.getInstance().getChatDaoKtx().updateInviteSendGift(id, data)
        log("updateInviteSendGift", "IO-end：${getThreadName()}，line：$line")
    }
}
