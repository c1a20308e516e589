/*
 * Holds one shared OkHttp client with 30-second timeouts, and a Retrofit instance that uses that
 * client with a Gson converter. The Retrofit instance is built only when first needed, either on
 * the first createService call or on direct access to instance; later calls reuse the same object.
 */
package com.selsano.www.api.client

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientKt {
    private const val BASE_URL = "https://your-api-base-url.com/"
    /**
     * Unit is seconds, and the same value is used for connect, read and write.
     */
    private const val TIME_OUT = 30L

    // 唯一的 OkHttp 客户端
    @JvmField
    internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        .build()

    // 唯一的 Retrofit 实例，线程安全
    val instance: Retrofit by lazy {
        // The default lazy is synchronized, so concurrent first callers still get a single
        // instance.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // 泛型服务创建方法，支持任意 API 接口
    fun <T> createService(serviceClass: Class<T>): T = instance.create(serviceClass)
}
