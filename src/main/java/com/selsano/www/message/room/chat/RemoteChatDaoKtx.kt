/*
 * Declares the Room queries for the RemoteChat conversation list, which Room implements: deletes,
 * single-column updates, observed lists and one-shot reads. The Flow queries re-emit after writes
 * to RemoteChat, and most list queries return the newest messages first and at most 1000 rows. The
 * queryRemoteAll and queryRemoteNoReply filters split conversations by intimacyValue, reply_state2
 * and read_state2, and the unread_count2 columns track a separate count for that no-reply group.
 * The default methods with bodies combine queryUserInfo and updateUserInfo to change one field
 * inside the stored JSON user snapshot.
 */
package com.selsano.www.message.room.chat

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selsano.www.base.BaseUserBean
import com.selsano.www.message.bean.UserUnreadBean
import com.selsano.www.message.room.BaseDao
import com.fenlenia.comm.utils.GsonUtils2
import kotlinx.coroutines.flow.Flow
import org.apache.commons.lang3.StringUtils

/**
 * The conversation list: one RemoteChat row per chat partner (uid), holding the last message and
 * the unread, reply and read states. RemoteChatDaoKtx_Impl carries the SQL below.
 */
@Dao
interface RemoteChatDaoKtx : BaseDao<RemoteChatEntity> {

    /**
     * Returns nothing, so callers cannot see how many rows were removed.
     */
    @Query("DELETE FROM RemoteChat")
    suspend fun deleteAll()

    /**
     * Returns the number of deleted rows, 0 when the uid has none.
     */
    @Query("DELETE FROM RemoteChat WHERE uid = :uid")
    suspend fun deleteByUid(uid: Long): Int

    @Query("DELETE FROM RemoteChat WHERE id = :id")
    suspend fun deleteById(id: Int): Int

    @Query("DELETE FROM RemoteChat WHERE payLoadType = :payLoadType")
    suspend fun deleteByType(payLoadType: String): Int

    /**
     * Sets the value on every row of that uid.
     */
    @Query("UPDATE RemoteChat SET intimacyValue = :intimacy WHERE uid = :uid")
    suspend fun updateIntimacy(uid: Long, intimacy: Double): Int

    /**
     * Finds the row by localMsgId, so it matches even while msgId is still null, and then writes
     * the given msgId.
     */
    @Query("UPDATE RemoteChat SET msgId = :msgId, msgState = :msgState, msgTime = :msgTime WHERE localMsgId = :localMsgId")
    suspend fun updateChatState(msgId: String?, msgState: Int, msgTime: Long, localMsgId: Long): Int

    /**
     * Same as the four-argument overload, but also sets replyState in the same statement.
     */
    @Query("UPDATE RemoteChat SET msgId = :msgId, msgState = :msgState, msgTime = :msgTime, replyState = :replyState WHERE localMsgId = :localMsgId")
    suspend fun updateChatState(msgId: String?, msgState: Int, msgTime: Long, replyState: Int, localMsgId: Long): Int

    @Query("UPDATE RemoteChat SET replyState = :replyState WHERE uid = :uid")
    suspend fun updateReplyState(uid: Long, replyState: Int): Int

    /**
     * The unReadCount > 0 guard makes the returned count the number of rows that actually had
     * unread messages, e.g. 0 when the uid was already read.
     */
    @Query("UPDATE RemoteChat SET unReadCount = 0 WHERE uid = :uid AND unReadCount > 0")
    suspend fun updateUnreadByUid(uid: Long): Int

    @Query("UPDATE RemoteChat SET unReadCount = 0 WHERE payLoadType = :type AND unReadCount > 0")
    suspend fun updateUnreadByType(type: String): Int

    /**
     * Changes NOTICE rows only. msgTime is set to 0, which sorts them last in the newest-first
     * lists, and rows whose content already equals the fixed text in the WHERE clause keep it.
     */
    @Query("UPDATE RemoteChat SET content = :content, msgTime = 0 WHERE payLoadType = 'NOTICE' AND content != '暂无新消息'")
    suspend fun updateContentBySystem(content: String?): Int

    /**
     * Unlike the call table's reset, only rows with unread messages are changed and counted.
     */
    @Query("UPDATE RemoteChat SET unReadCount = 0 WHERE unReadCount > 0")
    suspend fun unreadReset(): Int

    @Query("UPDATE RemoteChat SET userInfo = :userInfo WHERE uid = :uid")
    suspend fun updateUserInfo(uid: Long, userInfo: String?): Int

    @Query("UPDATE RemoteChat SET isTop = :isTop WHERE uid = :uid")
    suspend fun updateTop(uid: Long, isTop: Boolean): Int

    /**
     * Matches by msgId, so every row carrying that msgId is changed.
     */
    @Query("UPDATE RemoteChat SET isReBack = :isReBack WHERE msgId = :msgId")
    suspend fun updateReBack(msgId: String, isReBack: Boolean): Int

    /**
     * Moves read_state2 from inState to upState.
     */
    @Query("UPDATE RemoteChat SET read_state2 = :upState WHERE uid = :uid AND read_state2 = :inState")
    suspend fun updateReadState(uid: Long, inState: Int, upState: Int): Int

    /**
     * The unread_count2_state = 0 guard lets this run only once per uid: the first call sets the
     * count to 1 and the state to 1, and later calls change nothing and return 0.
     */
    @Query("UPDATE RemoteChat SET unread_count2_state = 1, unread_count2 = 1 WHERE uid = :uid AND unread_count2_state = 0")
    suspend fun updateRemoteNoReplyUnread1(uid: Long): Int

    /**
     * Clears the count but leaves unread_count2_state at 1, so updateRemoteNoReplyUnread1 will not
     * set it again for that uid.
     */
    @Query("UPDATE RemoteChat SET unread_count2 = 0 WHERE uid = :uid AND unread_count2 != 0")
    suspend fun updateRemoteNoReplyUnread2(uid: Long): Int

    /**
     * Unfiltered list of all conversations, with the selected columns named one by one.
     */
    @Query("SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteAllBoy(): Flow<List<RemoteChatEntity>>

    /**
     * A row appears here if it has intimacy, reply_state2 2 or read_state2 0; this never overlaps
     * queryRemoteNoReply.
     */
    @Query("SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue > 0.0 OR reply_state2 = 2 OR read_state2 = 0 ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteAll(): Flow<List<RemoteChatEntity>>

    /**
     * The no-reply group requires read_state2 = 1 exactly, so a row with read_state2 neither 0 nor
     * 1, or NULL, appears neither here nor in queryRemoteAll.
     */
    @Query("SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteNoReply(): Flow<List<RemoteChatEntity>>

    /**
     * interactive is stored as 1 or 0, so this lists the rows whose flag is true.
     */
    @Query("SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE interactive = 1 ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteInteractive(): Flow<List<RemoteChatEntity>>

    /**
     * The same intimacyValue >= 5 threshold drives queryFriendUnread, so the friend list and its
     * unread sum cover the same rows.
     */
    @Query("SELECT id, payLoadType, msgId, localMsgId, msgTime, msgState, unReadCount, direction, interactive, intimacyValue, content, labels, isTop, isReBack, replyState, reply_state2, read_state2, unread_count2_state, unread_count2, uid, userInfo, data FROM RemoteChat WHERE intimacyValue >= 5 ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteFriend(): Flow<List<RemoteChatEntity>>

    /**
     * Room expands the list into one placeholder per element; SQLite treats NOT IN with an empty
     * list as true, so an empty list excludes nothing.
     */
    @Query("SELECT * FROM RemoteChat WHERE payLoadType NOT IN (:payLoadType) ORDER BY msgTime DESC LIMIT 1000")
    fun queryRemoteExclude(payLoadType: List<String>): Flow<List<RemoteChatEntity>>

    @Query("SELECT * FROM RemoteChat WHERE payLoadType = 'UNKNOWN' ORDER BY msgTime DESC LIMIT 1000")
    suspend fun queryUnknownOut(): List<RemoteChatEntity>

    /**
     * If several rows share the uid, the value of the newest one is returned; null when there is
     * none.
     */
    @Query("SELECT intimacyValue FROM RemoteChat WHERE uid = :uid ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryIntimacy(uid: Long): Double?

    @Query("SELECT * FROM RemoteChat WHERE uid = :uid ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryRemoteChatByUid(uid: Long): RemoteChatEntity?

    @Query("SELECT * FROM RemoteChat WHERE uid = :uid")
    suspend fun queryRemoteChatList(uid: Long): List<RemoteChatEntity>

    /**
     * NOTICE rows are skipped, so the reply state comes from the newest ordinary message row of
     * that uid.
     */
    @Query("SELECT replyState FROM RemoteChat WHERE payLoadType != 'NOTICE' AND uid = :uid ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryReplyState(uid: Long): Int?

    @Query("SELECT sum(unReadCount) FROM RemoteChat WHERE payLoadType != 'NOTICE' AND uid != :uid ORDER BY msgTime DESC LIMIT 1000")
    suspend fun queryAllUnreadNotSystem(uid: Long): Int?

    @Query("SELECT sum(unReadCount) FROM RemoteChat ORDER BY msgTime DESC LIMIT 1000")
    fun queryAllMsgUnread(): Flow<Int?>

    /**
     * The sum covers every matching row; ORDER BY and LIMIT act only on the single result row that
     * SUM produces.
     */
    @Query("SELECT sum(unReadCount) FROM RemoteChat WHERE intimacyValue >= 5 ORDER BY msgTime DESC LIMIT 1000")
    fun queryFriendUnread(): Flow<Int?>

    @Query("SELECT * FROM RemoteChat WHERE payLoadType = :payLoadType")
    suspend fun queryRemoteByType(payLoadType: String): List<RemoteChatEntity>

    @Query("SELECT unReadCount FROM RemoteChat WHERE payLoadType = :payloadType ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryUnreadByPayload(payloadType: String): Int?

    @Query("SELECT userInfo FROM RemoteChat WHERE uid = :uid ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryUserInfo(uid: Long): String?

    @Query("SELECT unReadCount, userInfo FROM RemoteChat WHERE unReadCount > 0 AND payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryUserUnreadAndExcludeNotice(): UserUnreadBean?

    @Query("SELECT unReadCount, userInfo FROM RemoteChat WHERE payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryUserExcludeNotice(): UserUnreadBean?

    @Query("SELECT uid FROM RemoteChat WHERE payLoadType != 'NOTICE' AND msgTime <= :lastTime AND intimacyValue <= :intimacy")
    suspend fun queryInvalidChat(lastTime: Long, intimacy: Double): LongArray

    /**
     * Uses the same filter as queryRemoteNoReply and adds the NOTICE and USER_NO_REPLY exclusions
     * plus the time and intimacy bounds; both bounds are inclusive.
     */
    @Query("SELECT uid FROM RemoteChat WHERE payLoadType != 'NOTICE' AND payLoadType != 'USER_NO_REPLY' AND msgTime <= :lastTime AND intimacyValue <= :intimacy AND reply_state2 != 2 AND read_state2 = 1")
    suspend fun queryInvalidChatGirl(lastTime: Long, intimacy: Double): LongArray

    /**
     * The sum is NULL, returned as null, when no row is in the no-reply group; as with the other
     * sums, LIMIT does not cap the rows added up.
     */
    @Query("SELECT sum(unread_count2) FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 ORDER BY msgTime DESC LIMIT 1000")
    suspend fun queryRemoteNoReplyUnread(): Int?

    @Query("SELECT COUNT(*) FROM RemoteChat WHERE intimacyValue <= 0.0 AND reply_state2 != 2 AND read_state2 = 1 AND uid = :uid AND unread_count2_state = 0")
    suspend fun queryRemoteNoReplyUserSize(uid: Long): Int

    /**
     * The newest NOTICE row, or null when there is none.
     */
    @Query("SELECT * FROM RemoteChat WHERE payLoadType = 'NOTICE' ORDER BY msgTime DESC LIMIT 1")
    suspend fun queryRemoteSystem(): RemoteChatEntity?

    @Query("DELETE FROM RemoteChat WHERE uid IN (:idList)")
    suspend fun deleteRemoteChatIds(idList: List<Long>): Int

    /**
     * The relation labels live in the stored user snapshot, so the snapshot is read, changed and
     * written back; 0 when no snapshot is stored.
     */
    @Transaction
    suspend fun updateUserLabels(uid: Long, labels: List<String>?): Int {
        // Read and write run inside one transaction, so no other write to this uid's userInfo can
        // land between them.
        val oldValue = queryUserInfo(uid)
        if (StringUtils.isBlank(oldValue)) return 0
        // A snapshot that Gson cannot map to a UserBean also yields 0, and nothing is written.
        val userInfo = GsonUtils2.fromJson(oldValue, RemoteChatEntity.UserBean::class.java) ?: return 0
        userInfo.relationLabels2 = labels
        // Writes the changed snapshot back to every row of the uid and returns that row count.
        return updateUserInfo(uid, GsonUtils2.toJson(userInfo))
    }

    /**
     * Same read, change and write cycle as updateUserLabels, applied to the nickname; it returns 0
     * without writing when no snapshot is stored or it cannot be parsed.
     */
    @Transaction
    suspend fun updateNickName(uid: Long, nickName: String?): Int {
        val oldValue = queryUserInfo(uid)
        if (StringUtils.isBlank(oldValue)) return 0
        val userInfo = GsonUtils2.fromJson(oldValue, RemoteChatEntity.UserBean::class.java) ?: return 0
        userInfo.nickname = nickName
        return updateUserInfo(uid, GsonUtils2.toJson(userInfo))
    }

    /**
     * The partner of the newest conversation that is neither a notice nor the no-reply entry; an
     * empty user when there is none.
     */
    suspend fun queryUserExcludeNoticeHandle(): BaseUserBean {
        // Both a missing row and a row without a user bean yield a new BaseUserBean, so callers
        // never receive null.
        return queryUserExcludeNotice()?.userBean ?: BaseUserBean()
    }
}
