/*
 * Under the shared mutex, writes a message's new state to the chat table. Only when a row changed
 * does it notify the caller and mirror the state into the remote chat table.
 */
package com.selsano.www.message.tools

import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun MsgRemoteTool.updateChatStateMillis(
    type: String?,
    msgId: String?,
    msgState: Int,
    msgTime: Long,
    receiptBean: String?,
    localMsgId: Long,
    readState: Int,
    result: ((isOperate: Boolean, localMsgId: Long, remoteMsgId: String, msgState: Int, readState: Int) -> Unit)?,
    userId: Long
) {
    // Holding mMutex serializes this with the other mutex-guarded updates on MsgRemoteTool.
    mMutex.withLock {
        log("updateChatState", "$type IO-start：${getThreadName()}")
        val line = RoomHelper.getInstance().chatDaoKtx
            .updateChatState(msgId, msgState, msgTime, receiptBean, localMsgId, readState)
        val line2: Int
        if (line > 0) {
            // The callback runs on the main dispatcher while the lock stays held.
            withContext(Dispatchers.Main) {
                notifyChatState(result, userId, type, readState, msgState)
            }

            // A type starting with DELIVER, for a user where isBoy is true, uses the overload with
            // an extra 1; a null type falls to else.
            if (type?.startsWith("DELIVER") == true && AppUserManager.getInstance().isBoy) {
                line2 = RoomHelper.getInstance().remoteChatDaoKtx
                    .updateChatState(msgId, msgState, msgTime, 1, localMsgId)
            } else {
                line2 = RoomHelper.getInstance().remoteChatDaoKtx
                    .updateChatState(msgId, msgState, msgTime, localMsgId)
            }
        } else {
            line2 = 0
        }
        log(
            "updateChatState",
            "$type IO-end：${getThreadName()}，line：$line - $line2"
        )
    }
}
