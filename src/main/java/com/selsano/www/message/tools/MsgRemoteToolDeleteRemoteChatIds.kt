/*
 * Deletes remote-chat and chat rows for a list of user ids under the shared mMutex, in chunks of
 * 600, adds up the deleted counts for the log, then posts a UI update event.
 */
package com.selsano.www.message.tools

import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

internal suspend fun MsgRemoteTool.deleteRemoteChatIdsMillis(uidList: List<Long>) {
    mMutex.withLock {
        log("deleteRemoteChatIds", "IO-start：" + getThreadName())
        // These are running totals across chunks: 1,500 ids make chunks of 600, 600 and 300, and
        // each chunk's counts add here.
        var remoteChatNum = 0
        var chatNum = 0
        // 分批删除，每批 600 条
        uidList.chunked(600).forEach { chunk ->
            log("deleteRemoteChatIds", "IO-ing：" + getThreadName() + " " + chunk.size)
            val remoteChat = RoomHelper.getInstance().remoteChatDaoKtx.deleteRemoteChatIds(chunk)
            remoteChatNum += remoteChat
            val chat = RoomHelper.getInstance().chatDaoKtx.deleteChatIds(chunk)
            chatNum += chat
        }
        log("deleteRemoteChatIds", "IO-end：" + getThreadName() + "，line：" + remoteChatNum + " - " + chatNum)
        // This is posted while the lock is still held, even for an empty list where nothing was
        // deleted.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_NO_REPLY_UNREAD))
    }
}
