package com.selsano.www.message.room.chat

import android.util.Log
import androidx.annotation.IntRange
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selsano.www.message.room.BaseDao
import com.selsano.www.message.room.bean.RingRecordVideoTwoBean
import com.fenlenia.comm.utils.LogUtils2
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDaoKtx : BaseDao<ChatEntity> {

    /**
     * Returns the 50 newest call-result rows for this uid whose ring_type is MISSED, NO_MONEY,
     * CANCEL, REJECT or TIMEOUT.
     */
    @Query("SELECT id,direction,ring_type FROM chat_detail WHERE uid=:uid AND (ring_type IS NOT NULL AND ring_type!='' AND (ring_type=='MISSED' OR ring_type=='NO_MONEY' OR ring_type=='CANCEL' OR ring_type=='REJECT' OR ring_type=='TIMEOUT')) ORDER BY msg_time DESC LIMIT 0,50")
    suspend fun queryRingRecordVideoTwo(uid: Long): List<RingRecordVideoTwoBean>


    /**
     * This is true only when exactly two such rows exist and both are direction 0 with CANCEL,
     * REJECT or TIMEOUT. Any other count, including more than two, gives false.
     */
    suspend fun hasIgnoreCallInvite(uid: Long): Boolean {
        val list = queryRingRecordVideoTwo(uid)
        if (LogUtils2.mEnabled) {
            val msg = "list: $list"
            if (msg.isNotBlank()) {
                // 日志过长时按 3000 字符分段输出
                if (msg.length > 3000) {
                    var start = 0
                    while (start < msg.length) {
                        val end = start + 3000
                        if (end < msg.length) {
                            Log.d("hasIgnoreCallInvite$start", msg.substring(start, end))
                        } else {
                            Log.d("hasIgnoreCallInvite$start", msg.substring(start))
                        }
                        start = end
                    }
                } else {
                    Log.d("hasIgnoreCallInvite", msg)
                }
            }
        }
        if (list.size == 2) {
            return list.all {
                // 两条记录都是 direction=0 且为取消/拒绝/超时
                it.direction == 0 && (it.callRingType == "CANCEL" || it.callRingType == "REJECT" || it.callRingType == "TIMEOUT")
            }
        }
        return false
    }

    /**
     * 跟用户聊天的聊天记录，分页查询
     * */
    @Transaction
    @Query("SELECT * FROM chat_detail WHERE uid=:uid ORDER BY local_msg_id DESC LIMIT 0,:limit")
    suspend fun queryChatByUid(uid: Long, limit: Int): List<ChatEntity>


    @Transaction
    @Query("SELECT * FROM chat_detail WHERE uid=:uid AND id<:lastId AND msg_time<:lastTime ORDER BY local_msg_id DESC LIMIT 0,:limit")
    suspend fun queryChatByUid(uid: Long, limit: Int, lastId: Int, lastTime: Long): List<ChatEntity>


    /**
     * A page of 0 or less loads the newest rows, so lastId and lastTime are ignored. Later pages
     * continue from that cursor.
     */
    @Transaction
    suspend fun queryChatByUid(
        uid: Long, page: Int, limit: Int, lastId: Int, lastTime: Long
    ): List<ChatEntity> {
        return if (page > 0) queryChatByUid(uid, limit, lastId, lastTime)
        else queryChatByUid(uid, limit)
    }


    @Transaction
    @Query("SELECT * FROM chat_detail WHERE uid=:userId AND msg_type=4")
    suspend fun queryDynamicTips(userId: Long): List<ChatEntity>

    @Query("DELETE FROM chat_detail WHERE id=:id")
    suspend fun deleteById(id: Int): Int


    /**
     * This writes the aliyun_id column, the same column that updateAudioPlayState writes.
     */
    @Query("UPDATE chat_detail SET aliyun_id=:data WHERE local_msg_id=:localMsgId")
    suspend fun updateTalk(localMsgId: Long, data: String?): Int

    @Query("UPDATE chat_detail SET aliyun_id=:data WHERE local_msg_id=:localMsgId")
    suspend fun updateAudioPlayState(localMsgId: Long, data: String?): Int

    @Query("UPDATE chat_detail SET is_guard=:data WHERE msgId=:msgId")
    suspend fun updateGuard(msgId: String, data: String?): Int

    @Query("UPDATE chat_detail SET gift_record=:data WHERE msgId=:msgId")
    suspend fun updateInviteSendGift(msgId: String, data: String?): Int

    @Query("SELECT * FROM chat_detail WHERE uid=:userId AND intimate_claim!='' AND intimate_claim IS NOT NULL")
    suspend fun queryUnknownIn(@IntRange(from = 0) userId: Long): List<ChatEntity>?

    @Query("UPDATE chat_detail SET intimate_claim=:data WHERE msgId=:msgId")
    suspend fun updateRewardRecord(msgId: String, data: String): Int

    @Query("DELETE FROM chat_detail WHERE uid=:uid")
    suspend fun deleteByUid(uid: Long): Int

    @Query("DELETE FROM chat_detail WHERE local_msg_id=:localMsgId")
    suspend fun deleteByLocalMsgId(localMsgId: Long): Int

    @Query("DELETE FROM chat_detail")
    suspend fun deleteAll()

    @Query("DELETE FROM chat_detail WHERE uid=:userId AND msg_type=4")
    suspend fun deleteDynamicTips(userId: Long): Int
    /**
     * Empty lists are skipped. The insert runs before the delete, and the two calls are not
     * wrapped in a transaction here.
     */
    suspend fun insertAndDelete(insertList: List<ChatEntity>, deleteList: List<ChatEntity>) {
        if (insertList.isNotEmpty()) insert(insertList)
        if (deleteList.isNotEmpty()) delete(deleteList)
    }

    /**
     * The IN clause is expanded from uidList.
     */
    @Query("DELETE FROM chat_detail WHERE uid in (:uidList)")
    suspend fun deleteChatIds(uidList: List<Long>): Int

    @Query("SELECT COUNT(*) FROM chat_detail WHERE uid=:uid")
    suspend fun querySizeByUid(uid: Long): Int

    /**
     * Only rows currently in readState1 change to readState2, so rows already moved are left alone
     * and the call can be repeated.
     */
    @Query("UPDATE chat_detail SET readState=:readState2 WHERE uid=:uid AND direction=:direction AND readState=:readState1")
    suspend fun updateUnreadState(uid: Long, direction: Int, readState1: Int, readState2: Int): Int

    /**
     * msgState: 0:发送成功，1:发送中，2-13:收到状态就显示成功
     * */
    @Query("UPDATE chat_detail SET msgId=:msgId,msgState=:msgState,msgTime=:msgTime,receiptBean=:receiptBean,readState=:readState WHERE local_msg_id=:localMsgId")
    suspend fun updateChatState(
        msgId: String?, msgState: Int, msgTime: Long, receiptBean: String?, localMsgId: Long,
        readState: Int
    ): Int

    // 撤回
    @Query("UPDATE chat_detail SET is_reback=:isReBack WHERE msgId=:msgId")
    suspend fun updateReBack(msgId: String, isReBack: Boolean): Int

    // 查询对方发送过来的消息总数量
    @Query("SELECT COUNT(*) FROM chat_detail WHERE uid=:uid AND direction!=:direction ")
    fun queryChatSizeBySelf(uid: Long, direction: Int): Flow<Int>
}
