/*
 * Models what a request reports to its observer: two signals to show or hide a loading indicator,
 * and two outcomes that carry an optional code, message, error payload and extra params, with only
 * Success holding data.
 */
package com.selsano.www.api.callback

/**
 * Both type parameters are covariant, so the Nothing-typed states fit any ApiResult, and Failed
 * fits any T.
 */
sealed class ApiResult<out T, out V> {
    //显示loading框
    object ShowLoading : ApiResult<Nothing, Nothing>()

    //隐藏loading框
    object HideLoading : ApiResult<Nothing, Nothing>()

    //接口请求成功，业务成功
    data class Success<out T, out V>(
        val code: String? = null,
        val message: String? = null,
        val data: T? = null,
        val errData: V? = null,
        val params: List<Any>? = null,
    ) : ApiResult<T, V>()

    //接口请求失败，比如参数错误
    data class Failed<out V>(
        val code: String? = null,
        val message: String? = null,
        val errData: V? = null,
        val params: List<Any>? = null
    ) : ApiResult<Nothing, V>()
}
