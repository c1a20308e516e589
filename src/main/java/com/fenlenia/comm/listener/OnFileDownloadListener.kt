/*
 * Writes a debug log line for each overridden FileDownloader callback, putting the current
 * thread's name and the task id into every line so you can follow which thread a callback runs on
 * and how a task moves through its lifecycle. The class is open, so download code can subclass it
 * and keep the logging by calling super. In started, connected, blockComplete and retry, the base
 * class implementation runs before the log line.
 */
package com.fenlenia.comm.listener

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.fenlenia.comm.utils.LogUtils

open class OnFileDownloadListener : FileDownloadListener() {

    companion object {
        private const val TAG = "OnFileDownloadListener"
    }

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // A null task prints as null through the safe call instead of throwing; every callback
        // here handles a null task the same way.
        LogUtils.debug(TAG, "pending: " + Thread.currentThread().name + "，" + task?.id)
    }

    override fun started(task: BaseDownloadTask?) {
        super.started(task)
        LogUtils.debug(TAG, "started: " + Thread.currentThread().name + "，" + task?.id)
    }

    override fun connected(
        task: BaseDownloadTask?,
        etag: String?,
        isContinue: Boolean,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes)
        // The isContinue flag is logged to show whether the transfer resumed from a breakpoint.
        LogUtils.debug(TAG, "connected: " + Thread.currentThread().name + "，" + task?.id + "，是否断点续传：" + isContinue)
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // Percent is soFarBytes times 100 over totalBytes in float, then truncated: 512 of 2048
        // gives 25. A zero totalBytes yields Infinity or NaN, which toInt turns into Int.MAX_VALUE
        // or 0.
        LogUtils.debug(
            TAG,
            "progress: " + Thread.currentThread().name + "，" + task?.id + "，" + task?.targetFilePath + "，" + totalBytes + "，" + soFarBytes + "，" + (soFarBytes * 100f / totalBytes).toInt() + "%"
        )
    }

    override fun blockComplete(task: BaseDownloadTask?) {
        super.blockComplete(task)
        LogUtils.debug(TAG, "blockComplete: " + Thread.currentThread().name + "，" + task?.id)
    }

    override fun completed(task: BaseDownloadTask?) {
        LogUtils.debug(
            TAG,
            "completed: " + Thread.currentThread().name + "，" + task?.id + "，" + task?.targetFilePath
        )
    }

    override fun retry(
        task: BaseDownloadTask?,
        ex: Throwable?,
        retryingTimes: Int,
        soFarBytes: Int
    ) {
        super.retry(task, ex, retryingTimes, soFarBytes)
        LogUtils.debug(
            TAG,
            "retry: " + Thread.currentThread().name + "，" + task?.id + "，" + retryingTimes + "，" + ex?.message
        )
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        LogUtils.debug(TAG, "paused: " + Thread.currentThread().name + "，" + task?.id)
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        LogUtils.debug(TAG, "error: " + Thread.currentThread().name + "，" + task?.id + "，" + e?.message)
    }

    override fun warn(task: BaseDownloadTask?) {
        LogUtils.debug(TAG, "warn: " + Thread.currentThread().name + "，" + task?.id + "，" + task?.targetFilePath)
    }
}
