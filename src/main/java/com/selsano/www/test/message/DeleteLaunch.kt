/*
 * Bulk-deletes message data according to type. It uses the same logging, IO dispatcher and shared
 * mutex as the single-row delete, so the two never run their database work at the same time.
 */
package com.selsano.www.test.message

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 删除数据
 * @param type Int 1：删除通知和系统消息，2：只删除通知，其他：清空全部消息
 */
internal suspend fun deleteLaunch(type: Int) {
    TestUnknownMsg.log("launch-start：${getThreadName()}")
    val currentTimeMillis = System.currentTimeMillis()
    withContext(Dispatchers.IO) {
        TestUnknownMsg.mMutex.withLock {
            TestUnknownMsg.log("IO-start：${getThreadName()}")
            // Type 1 removes remote chat rows of type NOTICE and empties the system table. Type 2
            // removes only those NOTICE rows. Any other value, such as 0, empties all four tables,
            // including the remote call table that types 1 and 2 leave alone.
            when (type) {
                1 -> {
                    RoomHelper.getInstance().remoteChatDaoKtx.deleteByType("NOTICE")
                    RoomHelper.getInstance().chatSystemDaoKtx.deleteAll()
                }

                2 -> {
                    RoomHelper.getInstance().remoteChatDaoKtx.deleteByType("NOTICE")
                }

                else -> {
                    RoomHelper.getInstance().remoteChatDaoKtx.deleteAll()
                    RoomHelper.getInstance().chatDaoKtx.deleteAll()
                    RoomHelper.getInstance().remoteChatCallDaoKtx.deleteAll()
                    RoomHelper.getInstance().chatSystemDaoKtx.deleteAll()
                }
            }
            TestUnknownMsg.log("IO-end：${getThreadName()} type = $type")
        }
    }
    // The duration is measured from before the dispatcher switch, so it includes any time spent
    // waiting for the mutex.
    TestUnknownMsg.log("launch-end：${getThreadName()}，耗时：${
        (System.currentTimeMillis() - currentTimeMillis).diffTime()
    }")
}
