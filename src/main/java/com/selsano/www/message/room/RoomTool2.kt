package com.selsano.www.message.room

import com.selsano.www.bean.UserInfoBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.call.RemoteChatCallEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.room.system.ChatSystemEntity
import com.selsano.www.message.tools.MsgRemoteTool
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The app-wide entry to the local chat store: the one-shot operations of MsgRemoteTool, plus the
 * list queries that keep emitting while the caller's scope lives (each returns its Job).
 */
class RoomTool2 : MsgRemoteTool() {

    companion object {
        private val sInstance by lazy { RoomTool2() }

        @JvmStatic
        fun instance(): RoomTool2 = sInstance
    }

    fun insertChat(type: Int, data: MsgChatBean) = insertChat(type, data) { _, _ -> }

    /**
     * The conversation row belongs to the given user.
     */
    fun insertRemoteChat(data: MsgChatBean, user: UserInfoBean.UserBean?) =
        insertRemoteChat(data, user, user?.userId ?: 0L)

    fun deleteChat(uid: Long) = deleteByUid(0, uid)

    fun queryRemoteAll(scope: CoroutineScope, boy: Boolean, result: (MutableList<RemoteChatEntity>) -> Unit): Job =
        scope.launch { collectRemoteAll(boy, result) }

    fun queryRemoteFriend(scope: CoroutineScope, result: (MutableList<RemoteChatEntity>) -> Unit): Job =
        scope.launch { queryRemoteFriend(result) }

    fun queryRemoteExclude(scope: CoroutineScope, payLoadType: MutableList<String>, result: (List<RemoteChatEntity>) -> Unit): Job =
        scope.launch { queryRemoteExclude(payLoadType, result) }

    fun queryRemoteCallAll(scope: CoroutineScope, result: (MutableList<RemoteChatCallEntity>) -> Unit): Job =
        scope.launch { collectRemoteCallAll(RoomHelper.getInstance().remoteChatCallDaoKtx.queryRemoteCallAll(), result) }

    fun queryRemoteCallMiss(
        scope: CoroutineScope, direction: Int, ringTypeCancel: String, ringTypeTimeout: String,
        ringTypeTimeoutDis: String, ringTypeBusy: String,
        result: (List<RemoteChatCallEntity>) -> Unit
    ): Job = scope.launch {
        queryRemoteCallMiss(direction, ringTypeCancel, ringTypeTimeout, ringTypeTimeoutDis, ringTypeBusy, result)
    }

    fun queryRemoteInteractive(scope: CoroutineScope, result: (List<RemoteChatEntity>) -> Unit): Job {
        val millis = Ref.LongRef()
        val start = RemoteInteractiveStart(millis, this)
        val catch = RemoteInteractiveCatch(this)
        val completion = RemoteInteractiveCompletion(this)
        return scope.launch {
            RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteInteractive().flowOn(Dispatchers.IO)
                .catch { catch(this, it) }
                .onStart { start(this) }
                .onCompletion { completion(this, it) }
                .collect(RemoteInteractiveCollector(millis, this@RoomTool2, result))
        }
    }

    fun queryRemoteNoReply(scope: CoroutineScope, result: (List<RemoteChatEntity>) -> Unit): Job {
        val millis = Ref.LongRef()
        val start = RemoteNoReplyStart(millis, this)
        val catch = RemoteNoReplyCatch(this)
        val completion = RemoteNoReplyCompletion(this)
        return scope.launch {
            RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteNoReply().flowOn(Dispatchers.IO)
                .catch { catch(this, it) }
                .onStart { start(this) }
                .onCompletion { completion(this, it) }
                .collect(RemoteNoReplyCollector(millis, this@RoomTool2, result))
        }
    }

    fun querySystemAll(scope: CoroutineScope, result: (List<ChatSystemEntity>) -> Unit): Job {
        val millis = Ref.LongRef()
        val start = SystemAllStart(millis, this)
        val catch = SystemAllCatch(this)
        val completion = QuerySystemAllCompletion(this)
        return scope.launch {
            RoomHelper.getInstance().chatSystemDaoKtx.querySystemAll().flowOn(Dispatchers.IO)
                .catch { catch(this, it) }
                .onStart { start(this) }
                .onCompletion { completion.onCompletion(this, it) }
                .collect(QuerySystemAllCollector(millis, this@RoomTool2, result))
        }
    }

    /**
     * Counts the messages the other side sent in the chat with uid (those not in direction).
     */
    fun queryChatSizeBySelf(scope: CoroutineScope, uid: Long, direction: Int, result: (Int) -> Unit): Job =
        scope.launch {
            RoomHelper.getInstance().chatDaoKtx.queryChatSizeBySelf(uid, direction).flowOn(Dispatchers.IO)
                .catch { log("queryChatSizeBySelf", "catch: $it") }
                .collect { result(it) }
        }
}
