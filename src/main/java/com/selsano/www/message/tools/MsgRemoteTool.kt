/*
 * Runs message-store operations off the main thread behind one callback-style front. Most public
 * methods follow the same path: check the input and maybe return early, launch on the main
 * dispatcher, switch to Dispatchers.IO to call a helper, then log the elapsed time and pass any
 * result back on the main thread. Every coroutine hangs off one SupervisorJob, so a failing call
 * does not cancel the others, and destroy() ends them all for good. Helpers that receive
 * this@MsgRemoteTool can reach the shared mMutex and the logging methods. Callers get no callback
 * when a guard returns early, and nothing runs after destroy().
 */
package com.selsano.www.message.tools

import com.selsano.www.base.BaseUserBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.UserUnreadBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.room.system.ChatSystemEntity
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

/**
 * 消息远程
 *     1、新增消息
 *     2、更新消息
 *     3、删除消息
 *     4、清除消息
 */
open class MsgRemoteTool {

    /**
     * Parent job shared by both scopes. As a SupervisorJob, a child that throws does not cancel
     * its siblings. Cancelling it is permanent, so no later launch on either scope will run.
     */
    private val mSupervisorJob = SupervisorJob()
    /**
     * Built lazily on the same job as mUIScope, so cancelling mUIScope in destroy() also cancels
     * this scope.
     */
    private val mWorkScope by lazy { CoroutineScope(mSupervisorJob + Dispatchers.IO) }
    /**
     * Every public method launches here. After each withContext(Dispatchers.IO) block, the code
     * resumes on Main, so every result callback below runs on the main thread.
     */
    private val mUIScope by lazy { CoroutineScope(mSupervisorJob + Dispatchers.Main) }
    /**
     * The one Mutex for this instance. Nothing in this class locks it itself. It is internal so
     * that helpers given this@MsgRemoteTool can reach it.
     */
    internal val mMutex = Mutex()

    //未回复查询时忽略的系统消息类型
    private val mNoReplyIgnore = listOf("LOVE_LETTER_TIPS", "CARD_REMIND", "DYNAMIC_TIPS")

    /**
     * Cancelling the scope cancels mSupervisorJob, which is its context job. That stops coroutines
     * still running, including ones waiting in withContext, and makes every later call a silent
     * no-op, because a launch on a cancelled job never starts its body.
     */
    fun destroy() {
        mUIScope.cancel()
    }

    /**
     * Logs under the class TAG. The methods below use the two-argument form, so each line carries
     * its method name as the tag.
     */
    fun log(msg: String) {
        log(TAG, msg)
    }

    /**
     * Every log line in this class passes through here to LogUtils.debug.
     */
    fun log(tag: String, msg: String) {
        LogUtils.debug(tag, msg)
    }

    /**
     * 插入消息
     */
    fun insertChat(type: Int, data: MsgChatBean, result: ((Boolean, MsgChatBean) -> Unit)) {
        // The launch returns at once. The caller learns the outcome only through result, which
        // runs on the main thread after the IO step finishes.
        mUIScope.launch {
            log("insertChat", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val success = withContext(Dispatchers.IO) {
                // The explicit this@MsgRemoteTool is needed because, inside withContext, a bare
                // this is the CoroutineScope rather than this instance.
                insertChatMillis(this@MsgRemoteTool, type, data)
            }
            // This is wall-clock time measured on Main. It includes the hop to an IO thread and
            // back, so it can be larger than the helper's own running time.
            val diff = System.currentTimeMillis() - time
            log("insertChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // Returns the same data instance the caller passed in, paired with the helper's
            // success flag, so the caller can match a reply to its request.
            result(success, data)
        }
    }

    /**
     * 远程插入消息
     */
    fun insertRemoteChat(data: MsgChatBean, user: UserInfoBean.UserBean?, tid: Long) {
        // A null user drops the call before any log line or coroutine, so nothing records the
        // skipped insert.
        user ?: return
        mUIScope.launch {
            log("insertRemoteChat", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                // The tid is passed through to the helper unchanged. This method neither checks it
                // nor returns anything.
                insertRemoteChatMillis(this@MsgRemoteTool, data, user, tid)
            }
            val diff = System.currentTimeMillis() - time
            log("insertRemoteChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 插入系统消息
     */
    fun insertSystem(data: MsgChatBean, system: Boolean) {
        // Has no input guard. Note the helper takes system before data, the reverse of this
        // method's parameter order.
        mUIScope.launch {
            log("insertSystem", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                insertSystemMillis(this@MsgRemoteTool, system, data)
            }
            val diff = System.currentTimeMillis() - time
            log("insertSystem", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 插入视频通话消息
     */
    fun insertCall(data: MsgChatBean, user: UserInfoBean.UserBean?) {
        // Same null-user early return as insertRemoteChat: no log and no coroutine.
        user ?: return
        mUIScope.launch {
            log("insertCall", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                insertCallMillis(this@MsgRemoteTool, data, user)
            }
            val diff = System.currentTimeMillis() - time
            log("insertCall", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 删除消息
     */
    fun deleteById(keyId: Int) {
        log("deleteById", "keyId：$keyId")
        // The log comes before the guard, so rejected ids such as 0 or -1 still appear in the
        // debug output.
        if (keyId <= 0) return

        mUIScope.launch {
            log("deleteById", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                // Unlike most helpers here, deleteByIdMillis takes no MsgRemoteTool instance, only
                // the key.
                deleteByIdMillis(keyId)
            }
            val diff = System.currentTimeMillis() - time
            log("deleteById", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 总消息数
     */
    fun querySizeByUid(userId: Long, result: ((Int) -> Unit)) {
        log("querySizeByUid", "userId：$userId")
        // When userId is 0 or less, result is never invoked. A caller waiting on the count must
        // not rely on a reply for such ids.
        if (userId <= 0) return

        mUIScope.launch {
            log("querySizeByUid", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                querySizeByUidMillis(this@MsgRemoteTool, userId)
            }
            val diff = System.currentTimeMillis() - time
            log("querySizeByUid", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // Hands the count back on the main thread, so UI code can use it directly.
            result(data)
        }
    }

    /**
     * 总系统消息数量
     */
    fun querySystemSize(result: ((Int) -> Unit)) {
        // Has no guard, so result is invoked on every call unless the scope is cancelled first.
        mUIScope.launch {
            log("querySystemSize", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                querySystemSizeMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("querySystemSize", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result(data)
        }
    }

    /**
     * 查询消息
     *  page : 当前页码：从0开始
     */
    fun queryChatByUid(
        userId: Long,
        page: Int,
        lastId: Int,
        lastTime: Long,
        result: ((Int, Long, List<ChatEntity>) -> Unit)
    ) {
        // page is zero-based. The log prints page + 1, so page 0 appears as 1.
        log("queryChatByUid", "userId：$userId，page：${page + 1}，lastId：$lastId，lastTime：$lastTime")
        if (userId <= 0) return

        mUIScope.launch {
            log("queryChatByUid", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            // The helper's return value is split into total, last chat time and the entity list.
            // These three go straight to result in that order.
            val (total, lastChatTime, data) = withContext(Dispatchers.IO) {
                queryChatByUidMillis(this@MsgRemoteTool, userId, page, lastId, lastTime)
            }
            val diff = System.currentTimeMillis() - time
            log("queryChatByUid", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // If userId is 0 or less, the early return above means this callback never runs.
            result(total, lastChatTime, data)
        }
    }

    /**
     * 查询系统消息
     *  page : 当前页码：从0开始
     */
    fun querySystemChat(
        page: Int,
        lastId: Int,
        lastTime: Long,
        result: ((Boolean, Int, Long, List<ChatSystemEntity>) -> Unit)
    ) {
        // Has no userId guard, because system messages are not tied to a single user.
        log("querySystemChat", "page：${page + 1}，lastId：$lastId，lastTime：$lastTime")

        mUIScope.launch {
            log("querySystemChat", "launch-start：${getThreadName()}")
            // Only this method, handleUnknownOut and handleUnknownIn catch exceptions. In the
            // other methods, an exception leaves the launch and goes to the scope's uncaught
            // handling.
            try {
                val time = System.currentTimeMillis()
                val (total, lastChatTime, data) = withContext(Dispatchers.IO) {
                    querySystemChatMillis(this@MsgRemoteTool, page, lastId, lastTime)
                }
                val diff = System.currentTimeMillis() - time
                log("querySystemChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

                result(true, total, lastChatTime, data)
            } catch (e: Exception) {
                // Catching Exception also catches the CancellationException thrown when destroy()
                // runs during the IO step, so cancellation is logged here too.
                log("querySystemChat", "launch-end：${getThreadName()}，Exception：${e.message}")
                // A failure is reported as false with zero counts and a fresh empty list. Callers
                // should check the flag before trusting total or lastChatTime.
                result(false, 0, 0L, ArrayList())
            }
        }
    }

    /**
     * 根据用户删除
     */
    fun deleteByUid(type: Int, userId: Long) {
        // Has no guard on type or userId. Any values, including 0, go straight to the helper.
        mUIScope.launch {
            log("deleteByUid", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                deleteByUidMillis(type, userId)
            }
            val diff = System.currentTimeMillis() - time
            log("deleteByUid", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * result is optional, so fire-and-forget callers can omit it. When given, it receives true
     * only if run() completes without throwing.
     */
    fun handleUnknownOut(result: ((Boolean) -> Unit)? = null) {
        mUIScope.launch {
            log("handleUnknownOut", "launch-start：${getThreadName()}")
            try {
                val time = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    // The coroutine object is built on the IO thread and runs to completion inside
                    // withContext, so the timing below covers the whole run.
                    HandleUnknownOutCoroutine(this@MsgRemoteTool).run()
                }
                val diff = System.currentTimeMillis() - time
                log("handleUnknownOut", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

                result?.invoke(true)
            } catch (e: Exception) {
                // On failure the error is logged, then sent to analytics with the current user's
                // uid and this method's name as the event key, before the callback gets false.
                log("handleUnknownOut", "launch-end：${getThreadName()}，Exception：${e.message}")
                //埋点
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "handleUnknownOut",
                    e.message
                )
                // Because Exception is caught, a cancellation from destroy() also reaches this
                // branch and reports false.
                result?.invoke(false)
            }
        }
    }

    fun handleUnknownIn(userId: Long, result: ((Boolean) -> Unit)? = null) {
        log("handleUnknownIn", "userId：$userId")
        // A userId of 0 or less returns before launching, so an optional result callback gets
        // neither true nor false.
        if (userId <= 0) return

        mUIScope.launch {
            log("handleUnknownIn", "launch-start：${getThreadName()}")
            try {
                val time = System.currentTimeMillis()
                withContext(Dispatchers.IO) {
                    handleUnknownInMillis(userId)
                }
                val diff = System.currentTimeMillis() - time
                log("handleUnknownIn", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

                result?.invoke(true)
            } catch (e: Exception) {
                log("handleUnknownIn", "launch-end：${getThreadName()}，Exception：${e.message}")
                //埋点
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "handleUnknownIn",
                    e.message
                )
                result?.invoke(false)
            }
        }
    }

    /**
     * 更新亲密度
     */
    fun updateIntimacy(tid: Long, intimacyValue: Double) {
        log("updateIntimacy", "uid：$tid，intimacyValue：$intimacyValue")
        // Zero and negative values are dropped. NaN passes, because NaN <= 0.0 is false.
        if (intimacyValue <= 0.0) {
            log("updateIntimacy", "intimacyValue <= 0.0，return")
            return
        }

        mUIScope.launch {
            log("updateIntimacy", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateIntimacyIo(tid, intimacyValue)
            }
            val diff = System.currentTimeMillis() - time
            log("updateIntimacy", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新消息状态
     */
    fun updateChatState(
        type: String?,
        msgId: String?,
        msgState: Int,
        msgTime: Long,
        receiptBean: String?,
        localMsgId: Long,
        userId: Long,
        readState: Int,
        result: ((Boolean, Long, String, Int, Int) -> Unit)? = null
    ) {
        log(
            "updateChatState",
            "type：$type，msgId：$msgId，msgState：$msgState，msgTime：$msgTime，receiptBean：$receiptBean，localMsgId：$localMsgId，readState：$readState"
        )
        // A localMsgId of 0 or less is rejected. The log includes type so that rejected updates
        // can be told apart.
        if (localMsgId <= 0) {
            log("updateChatState", "$type localMsgId <= 0，return")
            return
        }

        mUIScope.launch {
            log("updateChatState", "$type launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                // result goes down to the helper rather than being invoked here, so whether it is
                // called, and on which thread, depends on updateChatStateMillis. Note that userId
                // is passed last, not in parameter order.
                updateChatStateMillis(
                    type,
                    msgId,
                    msgState,
                    msgTime,
                    receiptBean,
                    localMsgId,
                    readState,
                    result,
                    userId
                )
            }
            val diff = System.currentTimeMillis() - time
            log("updateChatState", "$type launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 删除对方消息
     */
    fun deleteRemoteChatIds(uidList: List<Long>) {
        // The list goes to the helper as given. Nothing here checks for an empty list or duplicate
        // uids.
        mUIScope.launch {
            log("deleteRemoteChatIds", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                deleteRemoteChatIdsMillis(uidList)
            }
            val diff = System.currentTimeMillis() - time
            log("deleteRemoteChatIds", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 非系统消息未读数
     */
    fun queryAllUnreadNotSystem(userId: Long, result: ((Int) -> Unit)) {
        mUIScope.launch {
            log("queryAllUnreadNotSystem", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryAllUnreadNotSystemMillis(this@MsgRemoteTool, userId)
            }
            val diff = System.currentTimeMillis() - time
            log("queryAllUnreadNotSystem", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // A null count from the helper becomes 0, so result always gets a plain Int.
            result(data ?: 0)
        }
    }

    /**
     * 按用户更新未读
     */
    fun updateRemoteUnread(uid: Long) {
        // This overload takes a Long uid. The String overload below takes a type. Kotlin picks the
        // overload by argument type, so the same name serves both.
        log("updateRemoteUnread", "uid：$uid")
        mUIScope.launch {
            log("updateRemoteUnread", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateRemoteUnreadMillis(this@MsgRemoteTool, uid)
            }
            val diff = System.currentTimeMillis() - time
            log("updateRemoteUnread", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 按类型更新未读
     */
    fun updateRemoteUnread(type: String) {
        // Same pattern as the uid overload, but it calls updateRemoteUnreadTypeMillis with the
        // type string.
        log("updateRemoteUnread", "type：$type")
        mUIScope.launch {
            log("updateRemoteUnread", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateRemoteUnreadTypeMillis(this@MsgRemoteTool, type)
            }
            val diff = System.currentTimeMillis() - time
            log("updateRemoteUnread", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新系统消息信息
     */
    fun updateContentBySystem(content: String? = null) {
        // The log tag is updateRemoteContent, not the method name, so look for that tag in the
        // logs. A null content is passed through unchanged.
        log("updateRemoteContent", "content：$content")
        mUIScope.launch {
            log("updateRemoteContent", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateContentBySystemMillis(content)
            }
            val diff = System.currentTimeMillis() - time
            log("updateRemoteContent", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 消息未读清零
     */
    fun unreadReset(type: Int) {
        // Has no check on type. Whatever integer is given goes to unreadResetMillis.
        mUIScope.launch {
            log("unreadReset", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                unreadResetMillis(this@MsgRemoteTool, type)
            }
            val diff = System.currentTimeMillis() - time
            log("unreadReset", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 删除消息
     */
    fun deleteByLocalMsgId(msgId: Long) {
        // Has no guard on msgId, unlike deleteById. Values of 0 or less still reach the helper.
        mUIScope.launch {
            log("deleteByLocalMsgId", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                deleteByLocalMsgIdMillis(msgId)
            }
            val diff = System.currentTimeMillis() - time
            log("deleteByLocalMsgId", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 保存语音回听状态
     */
    fun updateAudioPlayState(msgId: Long, data: String?) {
        // data is nullable and passed as-is. The helper decides what a null play state means.
        mUIScope.launch {
            log("updateAudioPlayState", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateAudioPlayStateMillis(this@MsgRemoteTool, msgId, data)
            }
            val diff = System.currentTimeMillis() - time
            log("updateAudioPlayState", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 切换守护状态
     */
    fun updateGuard(msgId: String?, data: String?) {
        // Rejects null, empty and whitespace-only ids. The log prints the rejected value, which
        // may be the text null.
        if (msgId.isNullOrBlank()) {
            log("updateGuard", "msgId is null：$msgId")
            return
        }

        mUIScope.launch {
            log("updateGuard", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                // isNullOrBlank carries a contract, so msgId is smart-cast to a non-null String
                // here.
                updateGuardMillis(msgId, data)
            }
            val diff = System.currentTimeMillis() - time
            log("updateGuard", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新语音约聊
     */
    fun updateTalk(msgId: Long, data: String?) {
        mUIScope.launch {
            log("updateTalk", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateTalkMillis(this@MsgRemoteTool, msgId, data)
            }
            val diff = System.currentTimeMillis() - time
            log("updateTalk", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新邀约送礼
     */
    fun updateInviteSendGift(msgId: String?, data: String?) {
        // Same blank-id guard as updateGuard. After it, msgId is a non-null String for the IO
        // call.
        if (msgId.isNullOrBlank()) {
            log("updateInviteSendGift", "msgId is null：$msgId")
            return
        }

        mUIScope.launch {
            log("updateInviteSendGift", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateInviteSendGiftIo(msgId, data)
            }
            val diff = System.currentTimeMillis() - time
            log("updateInviteSendGift", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新未读消息状态
     */
    fun updateUnreadState(
        userId: Long,
        direction: Int,
        readState1: Int,
        readState2: Int,
        result: ((Boolean, Long) -> Unit)? = null
    ) {
        // The helper's Boolean result comes back with the userId that was passed in, so one
        // callback can serve several users.
        mUIScope.launch {
            log("updateUnreadState", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                updateUnreadStateMillis(this@MsgRemoteTool, userId, direction, readState1, readState2)
            }
            val diff = System.currentTimeMillis() - time
            log("updateUnreadState", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // The callback is optional. When it is given, it runs on the main thread.
            result?.invoke(data, userId)
        }
    }

    /**
     * 更新对方昵称
     */
    fun updateNickName(userId: Long, nickName: String?) {
        // The nickname may be null and is passed through unchanged. There is no userId guard here.
        mUIScope.launch {
            log("updateNickName", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateNickNameIo(userId, nickName)
            }
            val diff = System.currentTimeMillis() - time
            log("updateNickName", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新对方标签
     */
    fun updateUserLabels(userId: Long, labels: List<String>?) {
        // A null or empty labels list is passed to the helper unchanged.
        mUIScope.launch {
            log("updateUserLabels", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateUserLabelsMillis(this@MsgRemoteTool, userId, labels)
            }
            val diff = System.currentTimeMillis() - time
            log("updateUserLabels", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 更新置顶状态
     */
    fun updateTop(userId: Long, top: Boolean) {
        // Non-positive ids are rejected with a log line before any coroutine is launched.
        if (userId <= 0) {
            log("updateTop", "userId <= 0：$userId")
            return
        }

        mUIScope.launch {
            log("updateTop", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateTopMillis(this@MsgRemoteTool, userId, top)
            }
            val diff = System.currentTimeMillis() - time
            log("updateTop", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 查询有效用户、未读
     */
    fun queryUserUnreadAndExcludeNotice(result: ((UserUnreadBean?) -> Unit)? = null) {
        mUIScope.launch {
            // The suffix 1 in this tag, and 2 and 3 in the next two methods, tells the three
            // similar user queries apart in the logs.
            log("queryUserExcludeNotice1", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryUserUnreadAndExcludeNoticeMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("queryUserExcludeNotice1", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 查询有效用户
     */
    fun queryUserExcludeNotice(result: ((UserUnreadBean?) -> Unit)? = null) {
        mUIScope.launch {
            // Same shape as the method above, but it calls queryUserExcludeNoticeMillis. The
            // callback may receive null.
            log("queryUserExcludeNotice2", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryUserExcludeNoticeMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("queryUserExcludeNotice2", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 查询有效用户
     */
    fun queryUserExcludeNoticeHandle(result: ((BaseUserBean?) -> Unit)? = null) {
        mUIScope.launch {
            // Returns a BaseUserBean rather than a UserUnreadBean. A null value is passed to
            // result as-is.
            log("queryUserExcludeNotice3", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryUserExcludeNoticeHandleMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("queryUserExcludeNotice3", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 更新撤回状态
     */
    fun updateReBack(msgId: String?, isReBack: Boolean) {
        // Blank or null ids are dropped. After the guard, msgId is smart-cast to String.
        if (msgId.isNullOrBlank()) {
            log("updateReBack", "msgId is null：$msgId")
            return
        }

        mUIScope.launch {
            log("updateReBack", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateReBackMillis(this@MsgRemoteTool, msgId, isReBack)
            }
            val diff = System.currentTimeMillis() - time
            log("updateReBack", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 清除无效消息
     */
    fun clearInvalidChat(
        clearTime: Long,
        intimacy: Double,
        result: ((Int, Int, String) -> Unit)? = null
    ) {
        // Both thresholds are logged before launching. Neither is checked, so 0 or negative values
        // reach the helper.
        log("clearInvalidChat", "clearTime：$clearTime intimacy：$intimacy")
        mUIScope.launch {
            log("clearInvalidChat", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val (first,second) = withContext(Dispatchers.IO) {
                // Ref.IntRef works as an out-parameter. Its element starts at 0, so a count the
                // helper never writes comes back as 0.
                val line1 = Ref.IntRef()
                val line2 = Ref.IntRef()
                // This call resolves to the five-parameter clearInvalidChat helper that takes an
                // instance and two refs. It is not a recursive call to this three-parameter
                // method.
                clearInvalidChat(this@MsgRemoteTool, clearTime, intimacy, line1, line2)
                // The two counts are read after the helper returns and packed into a Pair, which
                // is the value of withContext.
                line1.element to line2.element
            }
            val diff = System.currentTimeMillis() - time
            log("clearInvalidChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            // The third argument is the elapsed time formatted by diffTime(), so a caller can show
            // how long the cleanup took.
            result?.invoke(first, second, diff.diffTime())
        }
    }

    /**
     * 清除无效消息-个性女
     */
    fun clearInvalidChatGirl(
        clearTime: Long,
        intimacy: Double,
        result: ((Int, Int, String) -> Unit)? = null
    ) {
        // This method logs under the clearInvalidChat tag too, so its lines look the same as the
        // other variant's.
        log("clearInvalidChat", "clearTime：$clearTime intimacy：$intimacy")
        mUIScope.launch {
            log("clearInvalidChat", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val (first,second) = withContext(Dispatchers.IO) {
                val line1 = Ref.IntRef()
                val line2 = Ref.IntRef()
                // Unlike the variant above, this helper takes no MsgRemoteTool instance. It only
                // fills the two refs.
                clearInvalidChatGirlMillis(clearTime, intimacy, line1, line2)
                line1.element to line2.element
            }
            val diff = System.currentTimeMillis() - time
            log("clearInvalidChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(first, second, diff.diffTime())
        }
    }

    /**
     * 清除过期消息
     */
    fun clearExpireChat(msgTime: Long, result: ((Int) -> Unit)? = null) {
        log("clearExpireChat", "msgTime：$msgTime")

        mUIScope.launch {
            log("clearExpireChat", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                // The ref comes before msgTime in the helper's arguments. Its element, 0 unless
                // the helper writes it, becomes the count given to result.
                Ref.IntRef().also { clearExpireChat(this@MsgRemoteTool, it, msgTime) }.element
            }
            val diff = System.currentTimeMillis() - time
            log("clearExpireChat", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 更新未读状态
     */
    fun updateRemoteReadState(
        userId: Long,
        readState1: Int,
        readState2: Int,
        result: ((Int) -> Unit)? = null
    ) {
        // Has no userId guard. The helper's Int result goes to the optional callback on the main
        // thread.
        mUIScope.launch {
            log("updateRemoteReadState", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                updateRemoteReadStateMillis(this@MsgRemoteTool, userId, readState1, readState2)
            }
            val diff = System.currentTimeMillis() - time
            log("updateRemoteReadState", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 未回复消息入口：data 为 null 时删除，否则插入或随最新会话更新
     */
    fun updateNoReply(data: MsgChatBean?) {
        // Has no guard, because a null data is a valid input here that the helper handles.
        mUIScope.launch {
            log("updateNoReply", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                updateNoReplyMillis(this@MsgRemoteTool, data)
            }
            val diff = System.currentTimeMillis() - time
            log("updateNoReply", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")
        }
    }

    /**
     * 查询未回复用户未读
     */
    fun queryRemoteNoReplyUnread(result: ((Int) -> Unit)? = null) {
        // The count from the helper is handed unchanged to the optional callback.
        mUIScope.launch {
            log("queryRemoteNoReplyUnread", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryRemoteNoReplyUnreadMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("queryRemoteNoReplyUnread", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 查询未回复用户消息数
     */
    fun queryRemoteNoReplyUserSize(uid: Long, result: ((Int) -> Unit)? = null) {
        // uid is not checked. 0 or negative values are queried like any other.
        mUIScope.launch {
            log("queryRemoteNoReplyUserSize", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryRemoteNoReplyUserSizeMillis(this@MsgRemoteTool, uid)
            }
            val diff = System.currentTimeMillis() - time
            log("queryRemoteNoReplyUserSize", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result?.invoke(data)
        }
    }

    /**
     * 查询系统消息
     */
    fun queryRemoteSystem(result: ((RemoteChatEntity?) -> Unit)) {
        // The helper may return null. result is required and receives that null directly.
        mUIScope.launch {
            log("queryRemoteSystem", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                queryRemoteSystemMillis(this@MsgRemoteTool)
            }
            val diff = System.currentTimeMillis() - time
            log("queryRemoteSystem", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result(data)
        }
    }

    /**
     * 是否存在未处理视频邀请消息
     */
    fun hasIgnoreCallInvite(userId: Long, result: ((Boolean) -> Unit)) {
        log("hasIgnoreCallInvite", "userId：$userId")
        // A userId of 0 or less returns without calling result, so callers get no false answer in
        // that case.
        if (userId <= 0) return

        mUIScope.launch {
            log("hasIgnoreCallInvite", "launch-start：${getThreadName()}")
            val time = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                // Ref.BooleanRef starts as false. The coroutine object receives it and is run to
                // completion, then the element is read as the answer.
                Ref.BooleanRef().also { HasIgnoreCallInviteCoroutine(this@MsgRemoteTool, it, userId).run() }.element
            }
            val diff = System.currentTimeMillis() - time
            log("hasIgnoreCallInvite", "launch-end：${getThreadName()}，耗时：${diff.diffTime()}")

            result(data)
        }
    }

    companion object {
        /**
         * The tag used by the single-argument log method.
         */
        private const val TAG = "MsgRemoteTool"
    }
}
