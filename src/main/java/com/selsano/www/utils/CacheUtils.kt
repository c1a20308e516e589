/*
 * Fetches a remote file by URL and hands the caller a local File, either through a plain download
 * directory or through a DiskLruCache. The cache key is the MD5 hex of the URL. init must run
 * first: it picks the directory and opens the cache, and until then both paths only log and
 * return. get checks the URL and dispatches on type, passing progress to result1 and the finished
 * file to result2. On a cache hit it reports 100 and the file at once; on a miss it opens an
 * editor and lets DownloadUtils2 fill the editor's file, then commits or aborts it and flushes the
 * journal.
 */
package com.selsano.www.utils

import android.content.Context
import com.bumptech.glide.disklrucache.DiskLruCache
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import java.io.File
import java.security.MessageDigest

/**
 * Description: 资源缓存
 */
object CacheUtils {
    private const val TAG = "CacheUtils"
    /**
     * Type selectors for get: only DISK_LRU_CACHE picks the cache path, and any other value takes
     * the plain download path.
     */
    const val NORMAL = 0
    const val DISK_LRU_CACHE = NORMAL + 1

    /**
     * Set by init and shared by both paths: plain downloads are saved here and the DiskLruCache
     * keeps its journal and entries here too.
     */
    private var mFileDir: File? = null
    /**
     * Stays null until DiskLruCache.open succeeds in init; getCache then only logs.
     */
    private var mDiskLruCache: DiskLruCache? = null

    private const val CHILD = "yl_cache"

    fun init(context: Context){
        try {
            // externalCacheDir can be null, for example when shared storage is unavailable, so the
            // app's internal cache dir is used instead.
            val dir = context.externalCacheDir ?: context.cacheDir
            mFileDir = File(dir,CHILD)
            if(mFileDir?.exists() != true){
                mFileDir?.mkdirs()
            }

            // Opened with one value per entry, which is why entries are always read and written
            // through index 0; the size cap is 1024*1024*1024 bytes, i.e. 1 GiB.
            mDiskLruCache = DiskLruCache.open(mFileDir,1,1,1024L*1024*1024)
        } catch (e: Exception) {
        }
    }

    /**
     * Turns a URL into a fixed-length key of hex characters, so any URL can serve as a cache key;
     * if MD5 is unavailable, it falls back to the decimal String.hashCode.
     */
    private fun hashKeyForDisk(key: String): String {
        var cacheKey: String
        try {
            val mDigest: MessageDigest = MessageDigest.getInstance("MD5")
            mDigest.update(key.toByteArray())
            cacheKey = bytesToHexString(mDigest.digest())
        } catch (e: Exception) {
            cacheKey = key.hashCode().toString()
        }
        return cacheKey
    }

    /**
     * Masking with 0xFF turns signed bytes into 0..255, and single-digit results get a leading
     * '0': byte 10 gives "a" then "0a", and byte -1 gives 255, i.e. "ff", so a 16-byte MD5 yields
     * 32 characters.
     */
    private fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        bytes.forEach {
            val hex = Integer.toHexString(0xFF and it.toInt());
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }

        return sb.toString()
    }

    /**
     * Delegates to DownloadUtils2, which cancels only its most recently started request.
     */
    fun cancel() {
        DownloadUtils2.cancel()
    }

    /**
     * A null or blank url is logged and no callback runs. Callbacks may come on the caller's
     * thread (file already present) or on OkHttp's worker thread (after a network request).
     */
    fun get(type: Int, url: String?, result1: (process: Int) -> Unit, result2: (file: File) -> Unit){
        if(url.isNullOrBlank()){
            LogUtils.debug(TAG,"url is null")
            return
        }

        if (type == DISK_LRU_CACHE){
            getCache(url,{
                result1.invoke(it)
            }){
                result2.invoke(it)
            }
        }else{
            getNormal(url,{
                result1.invoke(it)
            }){
                result2.invoke(it)
            }
        }
    }

    /**
     * No cache entry is involved, so the key is empty; DownloadUtils2 reuses a same-named file in
     * mFileDir without any request. Failures are only logged, so result2 never runs on failure.
     */
    private fun getNormal(url: String?, result1: (process: Int) -> Unit, result2: (file: File) -> Unit){
        val fileDir = mFileDir
        if(fileDir != null){
            DownloadUtils2.download(DownloadUtils2.NORMAL,url,"",fileDir, object : DownloadUtils2.OnDownloadListener {
                override fun onStart() {
                   LogUtils.debug(TAG,"onStart：")
                }

                override fun onProgress(progress: Int) {
                    LogUtils.debug(TAG,"onProgress：$progress%")
                    result1.invoke(progress)
                }

                override fun onSuccess(type: Int,key: String, file: File) {
                    LogUtils.debug(TAG,"onSuccess：${file.absolutePath}")
                    if(file.exists()){
                        result2.invoke(file)
                    }
                }

                override fun onFailed(e: Exception) {
                    LogUtils.debug(TAG,"onFailed：${e.message}")
                }

                override fun onComplete() {
                    LogUtils.debug(TAG,"onComplete：")
                }
            })
        }else{
            LogUtils.debug(TAG,"mFileDir is null")
        }
    }

    /**
     * Any exception from the cache lookup or editing is caught below and only logged, with no
     * callback to the caller.
     */
    private fun getCache(url: String?, result1: (process: Int) -> Unit, result2: (file: File) -> Unit){
        try {
            val key = hashKeyForDisk(url ?: "")
            LogUtils.debug(TAG,"url key：$key")
            // apply returns the cache itself, so the elvis branch runs only when mDiskLruCache is
            // null.
            mDiskLruCache?.apply {
                // Only committed entries are returned here; an entry still being written reads as
                // null.
                val value = get(key)
                if(value != null){
                    val file = value.getFile(0)
                    LogUtils.debug(TAG,"本地缓存：${file}")
                    // A hit needs no download, so progress jumps straight to 100 before the file
                    // is delivered.
                    result1.invoke(100)
                    result2.invoke(file)
                }else{
                    // DiskLruCache returns null while another editor is open on this key, e.g. the
                    // same URL is already downloading; this caller then gets no callbacks.
                    val edit = edit(key)
                    if(edit != null){
                        // The editor's file is a dirty file that becomes readable only after
                        // commit; DownloadUtils2 writes into it directly in DISK_LRU_CACHE mode.
                        val file = edit.getFile(0)
                        LogUtils.debug(TAG,"下载：${file}")

                        DownloadUtils2.download(DownloadUtils2.DISK_LRU_CACHE,url,key,file, object : DownloadUtils2.OnDownloadListener {
                            // The editor and cache are kept as fields so the asynchronous
                            // callbacks can still commit, abort or flush after getCache has
                            // returned.
                            val mEditor: DiskLruCache.Editor = edit
                            val mDiskLruCache: DiskLruCache = this@apply

                            override fun onStart() {
                                LogUtils.debug(TAG,"download onStart ${AppUtils.isMainThread}")
                            }

                            override fun onProgress(progress: Int) {
                                LogUtils.debug(TAG,"download onProgress：$progress%")
                                result1.invoke(progress)
                            }

                            override fun onSuccess(type: Int,key: String, file: File) {
                                LogUtils.debug(TAG,"download onSuccess：${file.absolutePath}")
                                if(file.exists()){
                                    LogUtils.debug("aaaaaaa","commit：${file.absolutePath}")
                                    // Commit must come before get(key) below, otherwise the entry
                                    // is still uncommitted and get returns null.
                                    mEditor.commit()

                                    val value1: DiskLruCache.Value? = mDiskLruCache.get(key)
                                    if(value1 != null){
                                        val file1 = value1.getFile(0)
                                        LogUtils.debug(TAG,"读取缓存：${file1}")

                                        // The caller receives the committed entry's file, read
                                        // back from the cache.
                                        result2.invoke(file1)
                                    }
                                }else{
                                    LogUtils.debug("aaaaaaa","abort：${file.absolutePath}")
                                    // Aborting discards the partial file and releases the key so a
                                    // later get can edit it again.
                                    mEditor.abort()
                                }
                            }

                            override fun onFailed(e: Exception) {
                                LogUtils.debug(TAG,"download onFailed：${e.message}")
                                mEditor.abort()
                            }

                            override fun onComplete() {
                                LogUtils.debug(TAG,"download onComplete ${AppUtils.isMainThread}")
                                // onComplete is sent only from saveFile or the existing-file
                                // shortcut, so a request that fails before a body arrives leaves
                                // the journal unflushed here.
                                flush()
                            }
                        })

                    }else{
                        LogUtils.debug(TAG,"editor is null")
                    }
                }
            }?:LogUtils.debug(TAG,"mDiskLruCache is null")
        } catch (e: Exception) {
            LogUtils.debug(TAG,"getCache Exception：${e.message}")
        }
    }
}
