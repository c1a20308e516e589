package com.selsano.www.message.room.call

import androidx.room.Dao
import androidx.room.Query
import com.selsano.www.message.room.BaseDao
import com.fenlenia.comm.utils.GsonUtils2
import kotlinx.coroutines.flow.Flow
import org.apache.commons.lang3.StringUtils

@Dao
interface RemoteChatCallDaoKtx : BaseDao<RemoteChatCallEntity> {

    @Query("SELECT * FROM RemoteChatCall ORDER BY lastMsgTime DESC")
    fun queryRemoteCallAll(): Flow<List<RemoteChatCallEntity>>

    /**
     * Only rows with direction 0 are returned, newest first, capped at 500.
     */
    @Query("SELECT userId, userInfo FROM remotechatcall WHERE userId=:uid and direction=0 order by lastMsgTime desc limit 0,500")
    suspend fun queryRemoteCallList(uid: Long): List<RemoteChatCallEntity>

    /**
     * The String return is non-null, but an unmatched user_id or a null user_info column would not
     * yield a string.
     */
    @Query("SELECT user_info FROM remotechatcall WHERE user_id=:userId")
    suspend fun queryUserInfo(userId: Long): String

    @Query("UPDATE remotechatcall SET unread=0")
    suspend fun unreadReset(): Int

    @Query("DELETE FROM remotechatcall")
    suspend fun deleteAll()

    @Query("DELETE FROM remotechatcall WHERE user_id=:uid")
    suspend fun deleteByUid(uid: Long): Int

    /**
     * SUM over no matching rows is SQL NULL; the Flow variant below types this as Int? for that
     * reason.
     */
    @Query("SELECT SUM(unread) FROM remoteChatCall WHERE state==1")
    suspend fun queryCallUnread(): Int

    @Query("SELECT SUM(unread) FROM remoteChatCall WHERE state==1")
    fun queryCallUnreadFlow(): Flow<Int?>

    // 查询未接来电
    @Query("SELECT * FROM remoteChatCall WHERE direction=:direction AND ring_type IN (:ringTypeCancel, :ringTypeTimeout, :ringTypeTimeoutDis, :ringTypeBusy) ORDER BY lastMsgTime DESC")
    fun queryRemoteCallMiss(
        direction: Int, ringTypeCancel: String,
        ringTypeTimeout: String, ringTypeTimeoutDis: String,
        ringTypeBusy: String
    ): Flow<List<RemoteChatCallEntity>>


    @Query("UPDATE remotechatcall SET user_info=:userInfo WHERE user_id=:userId")
    suspend fun updateUserInfo(userId: Long, userInfo: String): Int

    @Query("SELECT intimacyValue FROM remotechatcall WHERE user_id=:uid")
    suspend fun queryIntimacy(uid: Long): Double?

    @Query("UPDATE remotechatcall SET intimacyValue=:intimacyValue WHERE user_id=:uid")
    suspend fun updateIntimacy(uid: Long, intimacyValue: Double): Int

    /**
     * This reads, edits and writes user_info in separate queries with no transaction around them.
     * It returns the number of updated rows, or 0 when there is no stored user info to edit.
     */
    suspend fun updateNickName(userId: Long, nickName: String?): Int {
        val oldValue = queryUserInfo(userId)
        if (StringUtils.isNotBlank(oldValue)) {
            // The stored user_info is treated as JSON of UserBean; only nickname changes and the
            // other fields are written back as parsed.
            val userInfo = GsonUtils2.fromJson(oldValue, RemoteChatCallEntity.UserBean::class.java)
            userInfo.nickname = nickName
            val newValue = GsonUtils2.toJson(userInfo)
            return updateUserInfo(userId, newValue)
        }
        return 0
    }

}
