/*
 * Wraps the FileDownloader singleton: start creates a task for a URL and save path with one
 * automatic retry, and the id it returns is what pause takes.
 */
package com.fenlenia.comm.utils

import com.liulishuo.filedownloader.FileDownloader
import com.fenlenia.comm.listener.OnFileDownloadListener
import org.apache.commons.lang3.StringUtils

/**
 * 文件下载
 */
object FileDownloadUtils {

    /**
     * 开始下载，url为空时返回-1
     */
    fun start(url: String?, path:String, listener: OnFileDownloadListener): Int {
        // Null or blank URLs never reach FileDownloader.
        if (StringUtils.isBlank(url)) {
            return -1
        }
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setAutoRetryTimes(1)
                .setListener(listener)
                .start()
    }

    /**
     * 暂停下载
     * @param id 对应的下载id
     */
    fun pause(id: Int) {
        FileDownloader.getImpl().pause(id)
    }
}
