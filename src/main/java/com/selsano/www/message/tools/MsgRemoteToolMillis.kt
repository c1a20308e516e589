package com.selsano.www.message.tools

import com.selsano.www.base.BaseUserBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.message.bean.UserUnreadBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.call.RemoteChatCallEntity
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

/**
 * The database side of MsgRemoteTool: each helper runs on IO under the tool's mutex and logs its
 * start and end like the other *Millis helpers.
 */
private const val PAGE_SIZE = 20

private suspend fun <T> MsgRemoteTool.io(tag: String, block: suspend () -> T): T = mMutex.withLock {
    log(tag, "IO-start：${getThreadName()}")
    val data = block()
    log(tag, "IO-end：${getThreadName()}，$data")
    data
}

/**
 * type picks the parts stored: 1 text, 2 picture, 3 voice, 4 gift, any other everything the
 * message carries.
 */
internal suspend fun insertChatMillis(tool: MsgRemoteTool, type: Int, data: MsgChatBean): Boolean =
    tool.io("insertChat") {
        val entity = ChatEntity().run {
            when (type) {
                1 -> buildUser(data)
                2 -> buildImage(data)
                3 -> buildAudio(data)
                4 -> buildGift(data)
                else -> buildAll(data)
            }
        }
        RoomHelper.getInstance().chatDaoKtx.insert(entity) > 0
    }

/**
 * One conversation row per partner: an existing row is rewritten in place (it keeps its id and
 * pin) and its unread count grows by the message's.
 */
internal suspend fun insertRemoteChatMillis(tool: MsgRemoteTool, data: MsgChatBean, user: UserInfoBean.UserBean, tid: Long) {
    tool.io("insertRemoteChat") {
        val dao = RoomHelper.getInstance().remoteChatDaoKtx
        val old = dao.queryRemoteChatByUid(tid)
        val earlier = old?.unReadCount ?: 0
        val entity = (old ?: RemoteChatEntity()).buildUser(data, user, tid)
        entity.unReadCount = earlier + data.unReadCount
        dao.insert(entity)
    }
}

/**
 * Keeps the single NOTICE row of the conversation list. A system notice (system = true) is also
 * stored in the notice list, counts as unread and updates the list header; otherwise the row is
 * only created when missing.
 */
internal suspend fun insertSystemMillis(tool: MsgRemoteTool, system: Boolean, data: MsgChatBean) {
    tool.io("insertSystem") {
        val dao = RoomHelper.getInstance().remoteChatDaoKtx
        val old = dao.queryRemoteSystem()
        if (!system) {
            if (old == null) dao.insert(RemoteChatEntity().buildSystem(data))
            return@io old == null
        }
        data.userBean?.let {
            RoomHelper.getInstance().chatSystemDaoKtx.insert(ChatSystemEntity().buildSystem(data, it))
        }
        val earlier = old?.unReadCount ?: 0
        val entity = (old ?: RemoteChatEntity()).buildSystem(data)
        entity.unReadCount = earlier + 1
        dao.insert(entity)
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_MSG_SYSTEM_DATA, 0, entity.msgTime, entity.content, entity.unReadCount))
        true
    }
}

/**
 * The call list keeps the latest call per partner.
 */
internal suspend fun insertCallMillis(tool: MsgRemoteTool, data: MsgChatBean, user: UserInfoBean.UserBean) {
    tool.io("insertCall") {
        val dao = RoomHelper.getInstance().remoteChatCallDaoKtx
        val entity = RemoteChatCallEntity().buildUser(data, user)
        dao.deleteByUid(entity.uid)
        dao.insert(entity)
    }
}

internal suspend fun querySizeByUidMillis(tool: MsgRemoteTool, userId: Long): Int =
    tool.io("querySizeByUid") { RoomHelper.getInstance().chatDaoKtx.querySizeByUid(userId) }

internal suspend fun querySystemSizeMillis(tool: MsgRemoteTool): Int =
    tool.io("querySystemSize") { RoomHelper.getInstance().chatSystemDaoKtx.querySystemSize() }

/**
 * A page of 20, oldest first, with the id and time of its oldest row as the cursor of the next
 * page (the given cursor again when the page is empty).
 */
internal suspend fun queryChatByUidMillis(
    tool: MsgRemoteTool, userId: Long, page: Int, lastId: Int, lastTime: Long
): Triple<Int, Long, List<ChatEntity>> = tool.io("queryChatByUid") {
    val list = RoomHelper.getInstance().chatDaoKtx.queryChatByUid(userId, page, PAGE_SIZE, lastId, lastTime)
    val first = list.firstOrNull()
    Triple(first?.id ?: lastId, first?.msgTime ?: lastTime, list)
}

internal suspend fun querySystemChatMillis(
    tool: MsgRemoteTool, page: Int, lastId: Int, lastTime: Long
): Triple<Int, Long, List<ChatSystemEntity>> = tool.io("querySystemChat") {
    val list = RoomHelper.getInstance().chatSystemDaoKtx.querySystemChat(page, PAGE_SIZE, lastId, lastTime)
    val first = list.firstOrNull()
    Triple(first?.id ?: lastId, first?.msgTime ?: lastTime, list)
}

internal suspend fun queryAllUnreadNotSystemMillis(tool: MsgRemoteTool, userId: Long): Int? =
    tool.io("queryAllUnreadNotSystem") { RoomHelper.getInstance().remoteChatDaoKtx.queryAllUnreadNotSystem(userId) }

internal suspend fun updateRemoteUnreadMillis(tool: MsgRemoteTool, uid: Long): Int =
    tool.io("updateRemoteUnread") { RoomHelper.getInstance().remoteChatDaoKtx.updateUnreadByUid(uid) }

/**
 * Reading the notices also clears the badge of the list header.
 */
internal suspend fun updateRemoteUnreadTypeMillis(tool: MsgRemoteTool, type: String): Int =
    tool.io("updateRemoteUnread") {
        val line = RoomHelper.getInstance().remoteChatDaoKtx.updateUnreadByType(type)
        if (line > 0 && type == "NOTICE") EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_MSG_SYSTEM_DATA, 1, 0))
        line
    }

/**
 * type 2 is the call list, any other the conversation list.
 */
internal suspend fun unreadResetMillis(tool: MsgRemoteTool, type: Int): Int = tool.io("unreadReset") {
    if (type == 2) RoomHelper.getInstance().remoteChatCallDaoKtx.unreadReset()
    else RoomHelper.getInstance().remoteChatDaoKtx.unreadReset()
}

internal suspend fun updateAudioPlayStateMillis(tool: MsgRemoteTool, msgId: Long, data: String?): Int =
    tool.io("updateAudioPlayState") { RoomHelper.getInstance().chatDaoKtx.updateAudioPlayState(msgId, data) }

internal suspend fun updateTalkMillis(tool: MsgRemoteTool, msgId: Long, data: String?): Int =
    tool.io("updateTalk") { RoomHelper.getInstance().chatDaoKtx.updateTalk(msgId, data) }

internal suspend fun updateUnreadStateMillis(
    tool: MsgRemoteTool, userId: Long, direction: Int, readState1: Int, readState2: Int
): Boolean = tool.io("updateUnreadState") {
    RoomHelper.getInstance().chatDaoKtx.updateUnreadState(userId, direction, readState1, readState2) > 0
}

internal suspend fun updateUserLabelsMillis(tool: MsgRemoteTool, userId: Long, labels: List<String>?): Int =
    tool.io("updateUserLabels") { RoomHelper.getInstance().remoteChatDaoKtx.updateUserLabels(userId, labels) }

internal suspend fun updateTopMillis(tool: MsgRemoteTool, userId: Long, top: Boolean): Int =
    tool.io("updateTop") { RoomHelper.getInstance().remoteChatDaoKtx.updateTop(userId, top) }

internal suspend fun queryUserUnreadAndExcludeNoticeMillis(tool: MsgRemoteTool): UserUnreadBean? =
    tool.io("queryUserExcludeNotice1") { RoomHelper.getInstance().remoteChatDaoKtx.queryUserUnreadAndExcludeNotice() }

internal suspend fun queryUserExcludeNoticeMillis(tool: MsgRemoteTool): UserUnreadBean? =
    tool.io("queryUserExcludeNotice2") { RoomHelper.getInstance().remoteChatDaoKtx.queryUserExcludeNotice() }

internal suspend fun queryUserExcludeNoticeHandleMillis(tool: MsgRemoteTool): BaseUserBean? =
    tool.io("queryUserExcludeNotice3") { RoomHelper.getInstance().remoteChatDaoKtx.queryUserExcludeNoticeHandle() }

/**
 * The message is marked taken back in the chat and in the conversation list.
 */
internal suspend fun updateReBackMillis(tool: MsgRemoteTool, msgId: String, isReBack: Boolean): Int =
    tool.io("updateReBack") {
        RoomHelper.getInstance().chatDaoKtx.updateReBack(msgId, isReBack) +
                RoomHelper.getInstance().remoteChatDaoKtx.updateReBack(msgId, isReBack)
    }

internal suspend fun updateRemoteReadStateMillis(tool: MsgRemoteTool, userId: Long, readState1: Int, readState2: Int): Int =
    tool.io("updateRemoteReadState") { RoomHelper.getInstance().remoteChatDaoKtx.updateReadState(userId, readState1, readState2) }

/**
 * Keeps the single USER_NO_REPLY row of the conversation list: deleted with no data, else written
 * when missing or when the time of the newest waiting conversation changed (an unchanged row is
 * not written again, since each write makes the list queries, and so this call, run again).
 */
internal suspend fun updateNoReplyMillis(tool: MsgRemoteTool, data: MsgChatBean?) {
    tool.io("updateNoReply") {
        val dao = RoomHelper.getInstance().remoteChatDaoKtx
        val old = dao.queryRemoteByType("USER_NO_REPLY").firstOrNull()
        when {
            data == null -> dao.deleteByType("USER_NO_REPLY") > 0
            old?.msgTime != data.msgTime -> dao.insert((old ?: RemoteChatEntity()).buildNoReply(data)) > 0
            else -> false
        }
    }
}

internal suspend fun queryRemoteNoReplyUnreadMillis(tool: MsgRemoteTool): Int =
    tool.io("queryRemoteNoReplyUnread") { RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteNoReplyUnread() ?: 0 }

internal suspend fun queryRemoteNoReplyUserSizeMillis(tool: MsgRemoteTool, uid: Long): Int =
    tool.io("queryRemoteNoReplyUserSize") { RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteNoReplyUserSize(uid) }

internal suspend fun queryRemoteSystemMillis(tool: MsgRemoteTool): RemoteChatEntity? =
    tool.io("queryRemoteSystem") { RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteSystem() }

/**
 * Hands a changed message state to the caller's callback: the partner, the receipt type and the
 * read and message states.
 */
internal fun notifyChatState(
    result: ((Boolean, Long, String, Int, Int) -> Unit)?, userId: Long, type: String?, readState: Int, msgState: Int
) {
    result?.invoke(true, userId, type ?: "", readState, msgState)
}
