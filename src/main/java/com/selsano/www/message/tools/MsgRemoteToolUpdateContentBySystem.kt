/*
 * Under the shared mutex, overwrites system content in the remote chat table and posts a
 * system-data UI event only if a row changed.
 */
package com.selsano.www.message.tools

import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

internal suspend fun MsgRemoteTool.updateContentBySystemMillis(content: String?) {
    mMutex.withLock {
        log(
            "updateRemoteContent", "IO-start：${getThreadName()}"
        )
        // A null content is replaced by a fixed placeholder text, so the DAO never receives null.
        val line = RoomHelper.getInstance().remoteChatDaoKtx
            .updateContentBySystem(content ?: "暂无新消息")
        log(
            "updateRemoteContent",
            "IO-end：${getThreadName()}，line：$line"
        )
        if (line > 0) {
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_MSG_SYSTEM_DATA, 2, 0))
        }
    }
}
