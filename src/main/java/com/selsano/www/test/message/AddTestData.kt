/*
 * Two suspend test helpers time a batch insert of generated messages on the IO dispatcher. They
 * report the elapsed time, or the exception message, through the log and a debug toast.
 * addTestData writes rows of type UNKNOWN, and addTestData2 writes typed chat rows.
 */
package com.selsano.www.test.message

import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.diffTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception from the insert other than cancellation is caught here and only logged and toasted.
 * Cancellation is rethrown; otherwise the function returns Unit on both paths.
 */
suspend fun TestUnknownMsg.addTestData(count: Int, key: Int) = try {
    TestUnknownMsg.log("开始添加测试数据${count}")
    val start = System.currentTimeMillis()
    // The clock is read before and after the dispatcher switch, so the reported time includes the
    // switch as well as the database work.
    withContext(Dispatchers.IO) {
        // 未知的数据
        insertUnknownMsgs(count, key)
    }
    val end = System.currentTimeMillis()
    TestUnknownMsg.log("添加测试数据成功，耗时：${(end - start).diffTime()}")
    ToastUtils.debugShow("添加测试数据成功，耗时：${(end - start).diffTime()}")
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    TestUnknownMsg.log("添加测试数据失败，Exception：${e.message}")
    ToastUtils.debugShow("添加测试数据失败，Exception：${e.message}")
}

/**
 * This has the same timing and error handling as addTestData, but calls insertTestMsgs, which
 * writes rows only for keys 1 to 4.
 */
suspend fun TestUnknownMsg.addTestData2(count: Int, key: Int) = try {
    TestUnknownMsg.log("开始添加测试数据${count}")
    val start = System.currentTimeMillis()
    withContext(Dispatchers.IO) {
        insertTestMsgs(count, key)
    }
    val end = System.currentTimeMillis()
    TestUnknownMsg.log("添加测试数据成功，耗时：${(end - start).diffTime()}")
    ToastUtils.debugShow("添加测试数据成功，耗时：${(end - start).diffTime()}")
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    TestUnknownMsg.log("添加测试数据失败，Exception：${e.message}")
    ToastUtils.debugShow("添加测试数据失败，Exception：${e.message}")
}
