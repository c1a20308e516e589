/*
 * Deletes the chats that queryInvalidChatGirl picks by clearTime and intimacy from both the
 * remote-chat and chat tables under mMutex. It adds the deleted row counts to the caller's two
 * refs, and posts a UI refresh when line1 is positive.
 */
package com.selsano.www.message.tools

import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

internal
suspend fun MsgRemoteTool.clearInvalidChatGirlMillis(clearTime: Long, intimacy: Double, line1: Ref.IntRef, line2: Ref.IntRef) {
    mMutex.withLock {
        log("clearInvalidChat", "IO-start：${getThreadName()}")
        val list = RoomHelper.getInstance().remoteChatDaoKtx.queryInvalidChatGirl(clearTime, intimacy)
        if (list.isEmpty()) {
            log("clearInvalidChat", "IO-end：${getThreadName()}，list is null")
            // The early return still releases the lock, leaves both refs unchanged and posts no
            // event.
            return
        }
        // delete in batches of at most 600 ids
        for (it in list.asList().chunked(600)) {
            log("clearInvalidChat", "IO-ing：${getThreadName()} ${it.size}")

            // Counts are added, not assigned: 1,300 ids run as chunks of 600, 600 and 100, and the
            // three results are summed.
            line1.element += RoomHelper.getInstance().remoteChatDaoKtx.deleteRemoteChatIds(it)
            line2.element += RoomHelper.getInstance().chatDaoKtx.deleteChatIds(it)
        }
        log("clearInvalidChat", "IO-end：${getThreadName()}，line：${line1.element} - ${line2.element}")
        // This checks the running total, so a positive value passed in also posts the event.
        if (line1.element > 0) {
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_NO_REPLY_UNREAD))
        }
    }
}
