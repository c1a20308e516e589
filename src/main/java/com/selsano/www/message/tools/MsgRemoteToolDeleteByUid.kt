/*
 * Deletes the rows tied to one user id from Room tables while holding the shared mMutex, so it
 * runs one at a time with other functions that lock it, such as deleteRemoteChatIdsMillis. A type
 * of 1 also clears the call table; any other type clears only the chat and remote-chat tables.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock

/**
 * 根据对方id删除消息
 */
internal suspend fun MsgRemoteTool.deleteByUidMillis(type: Int, userId: Long) {
    mMutex.withLock {
        log("deleteByUid", "IO-start：" + getThreadName())
        // Each delete's count is only logged and never returned, so callers can't tell whether
        // anything was removed.
        if (type == 1) {
            val chat = RoomHelper.getInstance().chatDaoKtx.deleteByUid(userId)
            val remoteChat = RoomHelper.getInstance().remoteChatDaoKtx.deleteByUid(userId)
            val remoteChatCall = RoomHelper.getInstance().remoteChatCallDaoKtx.deleteByUid(userId)
            log(
                "deleteByUid",
                "IO-end：" + getThreadName() + "，line：" + chat + " - " + remoteChat + " - " + remoteChatCall
            )
        } else {
            // Every value other than 1, including 0 or a negative, lands here.
            val chat = RoomHelper.getInstance().chatDaoKtx.deleteByUid(userId)
            val remoteChat = RoomHelper.getInstance().remoteChatDaoKtx.deleteByUid(userId)
            log("deleteByUid", "IO-end：" + getThreadName() + "，line：" + chat + " - " + remoteChat)
        }
    }
}
