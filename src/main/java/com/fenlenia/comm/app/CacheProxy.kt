/*
 * Keeps one lazily built HttpProxyCacheServer for the whole app, tied to the application context,
 * and returns null when no context is given.
 */
package com.fenlenia.comm.app

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

object CacheProxy {
    private var mProxyCache: HttpProxyCacheServer? = null

    // 获取Proxy
    fun getProxy(context: Context?): HttpProxyCacheServer? {
        if (context == null) {
            return null
        }

        // Later calls reuse the first server, whatever context they pass.
        if (mProxyCache == null) {
            // 这个是全局的proxy，所以要使用 getApplicationContext()
            mProxyCache = newProxy(context.applicationContext)
        }
        return mProxyCache
    }

    // 新建Proxy
    private fun newProxy(context: Context): HttpProxyCacheServer {
        val proxy = HttpProxyCacheServer.Builder(context)
            // 缓存总容量：1GB
            .maxCacheSize(1024L * 1024 * 1024)
            .build()
        return proxy
    }

}
