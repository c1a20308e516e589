/*
 * Appends timestamped lines to a per-call text file on a background coroutine scope. The prefix,
 * user id and call id only shape the file name when the file is first created, so they must be set
 * before the first addLog that follows clear. A mutex serializes file creation and writes across
 * the launched coroutines. The scope is rebuilt lazily by addLog after destroy or cancellation.
 */
package com.fenlenia.comm.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object CallLogTool {
    private var mPrefix: String? = null
    private var mUserId = 0L
    private var mCallId = 0L
    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope; the field is null after
     * destroy until the next addLog.
     */
    private var mWorkScope: CoroutineScope? = null
    /**
     * Assigned only inside the mutex on the first write; getLogFile returns null until that
     * happens.
     */
    private var mLogFile: File? = null
    private val mMutex = Mutex()

    fun destroy() {
        // Cancelling stops writes that are queued or running, and the next addLog builds a fresh
        // scope.
        mWorkScope?.cancel()
        mWorkScope = null
    }

    private fun log(tag: String, msg: String) {
        LogUtils.debug(tag, msg)
    }

    private fun time(pattern: String): String {
        return LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * 设置文件名称前缀
     * @param prefix
     */
    fun setPrefix(prefix: String?) {
        mPrefix = prefix
        log("addLog", "setPrefix：$prefix")
    }

    /**
     * 设置用户id
     * @param userId
     */
    fun setUserId(userId: Long) {
        mUserId = userId
        log("addLog", "setUserId：$userId")
    }

    /**
     * 设置通话id
     * @param callId
     */
    fun setCallId(callId: Long) {
        mCallId = callId
        log("addLog", "setCallId：$callId")
    }

    fun getLogFile(): File? {
        return mLogFile
    }

    /**
     * 清除相关参数
     */
    fun clear() {
        mPrefix = null
        mUserId = 0
        mCallId = 0
        // Dropping the file reference makes the next addLog create a new file from the current
        // values; running writes are not cancelled.
        mLogFile = null
    }

    /**
     * 添加日志到txt文件保存
     * @param msg
     */
    fun addLog(msg: String?) {
        log("addLog", "isActive1：${mWorkScope?.isActive}")
        // A cancelled scope is discarded so that the next launch does not go into a dead scope.
        if (mWorkScope?.isActive == false) {
            mWorkScope = null
        }
        if (mWorkScope == null) {
            mWorkScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        log("addLog", "isActive2：${mWorkScope?.isActive}")

        mWorkScope?.launch {
            try {
                log("addLog", "launch-start：${getThreadName()}")
                val content = msg
                val start = System.currentTimeMillis()

                // The lock keeps two coroutines from both creating a file and keeps appended lines
                // from interleaving.
                mMutex.withLock {
                    if (mLogFile == null) {
                        val dir = getFilesDirs(
                            "logs${File.separator}call"
                                              )
                        dir.deleteDir(false)
                        // With prefix "call", user 12 and call 34, the name is
                        // call_12_34_<yyyyMMddHHmmss>.txt; a null prefix becomes the text "null".
                        mLogFile = File(
                            dir,
                            "${mPrefix}_${mUserId}_${mCallId}_${
                                time("yyyyMMddHHmmss")
                            }.txt"
                                       )
                        log(
                            "addLog",
                            "create file：${mLogFile?.absolutePath}"
                           )
                    }

                    content.run {
                        val log = "${time("yyyy-MM-dd HH:mm:ss.SSS")}：$this\n"

                        log("addLog", "log：$log")
                        mLogFile?.let { logFile ->
                            FileOutputStream(
                                logFile,
                                true
                                            ).use {
                                it.write(log.toByteArray())
                                it.flush()
                            }
                        }
                    }
                }

                val diffTime = System.currentTimeMillis() - start
                log(
                    "addLog",
                    "launch-end：${getThreadName()}，耗时：${diffTime.diffTime()}"
                   )
            } catch (e: Exception) {
                // Failures are only logged, and that message is lost.
                log("addLog", "Exception：${e.message}")
            }
        }
    }
}
