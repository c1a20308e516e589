/*
 * Deletes one row by id from one of three message tables chosen by type, and logs the thread name
 * at the start and end along with the elapsed time. The delete runs on the IO dispatcher while
 * holding TestUnknownMsg.mMutex, so it never overlaps the bulk deletes that take the same lock.
 */
package com.selsano.www.test.message

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 通过id删除数据
 * @param type Int 消息类型。1：聊天消息，2：远程聊天消息，3：系统消息
 * @param rowId Int 要删除的行id
 */
internal suspend fun deleteByIdLaunch(type: Int, rowId: Int) {
    TestUnknownMsg.log("deleteById", "launch-start：${getThreadName()}")
    // The start time is taken before the dispatcher switch, so the logged duration includes any
    // wait for the mutex as well as the delete itself.
    val currentTimeMillis = System.currentTimeMillis()
    withContext(Dispatchers.IO) {
        TestUnknownMsg.mMutex.withLock {
            TestUnknownMsg.log("deleteById", "IO-start：${getThreadName()}")
            // An unknown type touches no table and logs 0 as the result; for example, type 4 with
            // rowId 7 deletes nothing.
            val deleteById = when (type) {
                1 -> RoomHelper.getInstance().chatDaoKtx.deleteById(rowId)

                2 -> RoomHelper.getInstance().remoteChatDaoKtx.deleteById(rowId)

                3 -> RoomHelper.getInstance().chatSystemDaoKtx.deleteById(rowId)

                else -> 0
            }
            TestUnknownMsg.log("deleteById", "IO-end：${getThreadName()} type = $type line：$deleteById")
        }
    }
    TestUnknownMsg.log(
        "deleteById",
        "launch-end：${getThreadName()}，耗时：${
            (System.currentTimeMillis() - currentTimeMillis).diffTime()
        }"
    )
}
