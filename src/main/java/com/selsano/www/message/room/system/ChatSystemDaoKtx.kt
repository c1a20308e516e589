/*
 * Room DAO for the tb_msg_chat_system table: it deletes rows by id, all at once or by age, counts
 * rows, streams every row as a Flow and pages rows newest first. The four-argument querySystemChat
 * picks between the first-page query and the continuation query.
 */
package com.selsano.www.message.room.system

import androidx.room.Dao
import androidx.room.Query
import com.selsano.www.message.room.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatSystemDaoKtx: BaseDao<ChatSystemEntity> {

    /**
     * 删除消息
     */
    @Query("DELETE FROM tb_msg_chat_system where msgUniqueId = :id")
    suspend fun deleteById(id: Int) : Int;

    /**
     * 删除所有的
     */
    @Query("DELETE FROM tb_msg_chat_system")
    suspend fun deleteAll()

    /**
     * 清理过期的消息数据
     */
    @Query("DELETE FROM tb_msg_chat_system where msgTime <= :msgTime")
    suspend fun clearExpireChat(msgTime: Long) : Int

    /**
     * 查询系统消息列表的条数
     */
    @Query("select count(*) from tb_msg_chat_system")
    suspend fun querySystemSize(): Int

    /**
     * 查询第一页
     */
    @Query("select * from tb_msg_chat_system order by msgTime desc limit :limit ")
    suspend fun querySystemChat(limit: Int): List<ChatSystemEntity>;

    /**
     * 从上一条消息之后继续查询
     */
    @Query("select * from tb_msg_chat_system where msgTime < :lastTime or (msgTime = :lastTime and msgUniqueId < :lastId) order by msgTime desc limit :limit")
    suspend fun querySystemChat(limit: Int, lastId: Int, lastTime: Long): List<ChatSystemEntity>;

    @Query("select * from tb_msg_chat_system")
    fun querySystemAll(): Flow<List<ChatSystemEntity>>

    /**
     * 聊天列表页面加载
     */
    suspend fun querySystemChat(page: Int, limit: Int, lastId: Int, lastTime: Long): List<ChatSystemEntity> {
        // Page 0 ignores lastId and lastTime. Later pages need both taken from the last row shown.
        // For example, lastTime=1000 and lastId=7 return rows older than 1000, plus rows at 1000
        // whose id is below 7, so rows that share a timestamp are neither skipped nor repeated.
        if (page > 0) {
            return querySystemChat(limit, lastId, lastTime)
        }
        return querySystemChat(limit)
    }
}
