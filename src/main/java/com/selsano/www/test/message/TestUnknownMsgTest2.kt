/*
 * Times the bulk insert of test messages on the IO dispatcher, then reports success and the
 * elapsed time, or the failure, through the log and a debug toast.
 */
package com.selsano.www.test.message

import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.diffTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加测试数据，并提示耗时
 */
internal suspend fun addTestData(count: Int, key: Int) {
    try {
        TestUnknownMsg.log("开始添加测试数据${count}")
        val startTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) { insertUnknownMsgs(count, key) }
        val endTime = System.currentTimeMillis()
        TestUnknownMsg.log("添加测试数据成功，耗时：${(endTime - startTime).diffTime()}")
        ToastUtils.debugShow("添加测试数据成功，耗时：" + (endTime - startTime).diffTime())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        TestUnknownMsg.log("添加测试数据失败，Exception：${e.message}")
        ToastUtils.debugShow("添加测试数据失败，Exception：" + e.message)
    }
}
