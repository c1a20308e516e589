/*
 * Downloads a URL with one shared OkHttpClient and streams the body to disk, reporting through
 * OnDownloadListener. In NORMAL mode the target is fileDir plus a name derived from the URL; an
 * existing file is returned without a request, and new data goes to a ".tmp" file that is then
 * renamed. In DISK_LRU_CACHE mode fileDir is itself the destination file and is written in place.
 * The network part is asynchronous via enqueue, so later callbacks arrive on OkHttp's thread, and
 * key is passed through to onSuccess unchanged.
 */
package com.selsano.www.utils

import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Description: 文件下载
 */
object DownloadUtils2 {
    const val NORMAL = 0
    const val DISK_LRU_CACHE = NORMAL + 1

    private val mOkHttpClient: OkHttpClient = OkHttpClient()
    /**
     * Holds only the last enqueued call, so cancel stops that one and earlier downloads keep
     * running.
     */
    private var mCall: Call? = null

    fun cancel(){
        mCall?.cancel()
        mCall = null
    }

    fun download(
        type: Int,
        url: String?,
        key: String,
        fileDir: File,
        listener: OnDownloadListener? = null
    ) {
        // onStart fires before the URL is checked, so a rejected URL still yields onStart followed
        // by onFailed, with no onComplete.
        listener?.onStart()

        if (url.isNullOrBlank() || AppUtils.isHttp(url) != true) {
            listener?.onFailed(IllegalArgumentException("Expected URL scheme 'http' or 'https' but no colon was found"))
            return
        }

        if(type == NORMAL){
            // This shortcut runs synchronously on the caller's thread and only for NORMAL; the
            // cache mode always downloads, because its target is a fresh editor file.
            val file = File(fileDir, FileUtils.getFileName(url))
            if(file.exists()){
                listener?.onProgress(100)
                listener?.onSuccess(type,key,file)
                listener?.onComplete()
                return
            }
        }

        val request = Request.Builder().url(url).build()
        val call = mOkHttpClient.newCall(request)
        mCall = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The unsuccessful response is closed to release its connection before failing.
                if (!response.isSuccessful) {
                    response.close()
                    listener?.onFailed(IllegalArgumentException("Response not isSuccessful"))
                    return
                }

                response.body?.also {
                    val fileName = FileUtils.getFileName(url)
                    saveFile(type,key,fileDir, fileName, it, listener)
                } ?: listener?.onFailed(IllegalArgumentException("body is null"))
            }
        })
    }

    internal fun saveFile(
        type: Int,
        key: String,
        fileDir: File,
        fileName: String,
        body: ResponseBody,
        listener: OnDownloadListener? = null
    ) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        // For DISK_LRU_CACHE, fileDir is the editor's file itself, not a directory.
        val file = if(type == DISK_LRU_CACHE) fileDir else File(fileDir, "$fileName.tmp")
        try {
            inputStream = body.byteStream()
            val total = body.contentLength()
            var len: Int
            var current = 0L
            val buf = ByteArray(2048)
            outputStream = FileOutputStream(file)
            // Starting at -1 makes the first chunk always report, and later chunks report only
            // when the integer percent changes: 1024 of 4096 bytes gives 25.
            var progress = -1

            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
                current += len.toLong()
                val percent = (current * 1f / total * 100).toInt()
                if (progress != percent) {
                    progress = percent
                    //进度
                    listener?.onProgress(progress)
                }
            }

            outputStream.flush()
            if (type == DISK_LRU_CACHE){
                listener?.onSuccess(type,key,file)
            }else{
                val renameFile = File(fileDir, fileName)
                val rename = FileUtils.renameFile(file, renameFile)
                if (rename) {
                    listener?.onSuccess(type,key,renameFile)
                } else {
                    listener?.onSuccess(type,key,file)
                }
            }
        } catch (e: Exception) {
            listener?.onFailed(e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                listener?.onFailed(e)
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                listener?.onFailed(e)
            }

            // Runs after both success and failure, so saveFile always ends with onComplete; a
            // close error can add an onFailed after onSuccess.
            listener?.onComplete()
        }
    }

    /**
     * Along saveFile the sequence is onStart, onProgress per percent change, onSuccess or
     * onFailed, then onComplete; failures before saveFile stop at onFailed.
     */
    interface OnDownloadListener {
        /***
         * 下载开始
         */
        fun onStart()

        /**
         * 下载的进度
         *
         * @param progress
         */
        fun onProgress(progress: Int)

        /**
         * 下载成功
         *
         * @param file
         */
        fun onSuccess(type: Int,key: String, file: File)

        /**
         * 下载失败
         */
        fun onFailed(e: Exception)

        fun onComplete()
    }
}
