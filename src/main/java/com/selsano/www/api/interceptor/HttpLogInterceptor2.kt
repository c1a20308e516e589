/*
 * Interceptor that sends each request on down the chain unchanged and returns whatever response
 * comes back. Requests whose URL ends in "/online" return early, but both paths call chain.proceed
 * with the same request.
 */
package com.selsano.www.api.interceptor

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

// 自定义日志拦截器
class HttpLogInterceptor2 : Interceptor {

    private val utf8: Charset = StandardCharsets.UTF_8
    private val maxBodyLength = 10240 // 10KB
    private val textMimeTypes = listOf(
        "text/plain",
        "application/json",
        "application/xml",
        "application/x-www-form-urlencoded"
    )

    companion object {
        private const val TAG = "LOG_OKHTTP"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val url = request.url.toString()
        // The check runs on the full URL string including any query, so ".../online?id=1" does not
        // match.
        if (url.endsWith("/online")) {
            return chain.proceed(request)
        }
        return chain.proceed(chain.request())
    }
}
