/*
 * Loads version info through a Retrofit service on the IO dispatcher, in two forms. One returns
 * the reply envelope as is. The other maps the reply code to an ApiResult and, for login, ban,
 * phone-number and other failure codes, shows a toast or hands control to the application object.
 * Thrown exceptions become failures coded with the HTTP status, -1 for I/O errors or -2 otherwise.
 */
package com.selsano.www.api

import com.selsano.www.api.callback.ApiResult
import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.service.ApiService
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.VersionBean
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 用户仓库
 */
class UserRepository {
    /**
     * Built once per repository and shared by both requests.
     */
    private val apiService: ApiService = RetrofitClient.getInstance().getService(ApiService::class.java)

    /**
     * Returns the server envelope unchanged, whatever its code; only thrown exceptions are
     * rewritten.
     */
    suspend fun getVersionInfoV2(): BaseResponse<VersionBean, EmptyBean> = withContext(Dispatchers.IO) {
        try {
            val param = EmptyParam().apply {
            }
            val apiParam = BaseParam(param)
            apiService.getVersionInfoV2(apiParam)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * A call with no arguments resolves to the parameterless overload above, so this one is
     * reached only when at least one argument is given; test is passed into every result as is.
     */
    suspend fun getVersionInfoV2(
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        test: List<Any>? = null
    ): ApiResult<VersionBean, EmptyBean> = withContext(Dispatchers.IO) {
        try {
            // Runs on the IO dispatcher, as does onComplete; a throw here is caught below and
            // onComplete still runs.
            onStart?.invoke()
            val param = EmptyParam().apply {
            }
            val apiParam = BaseParam(param)
            val response = apiService.getVersionInfoV2(apiParam)
            val code = response.code
            val message = response.message
            val data = response.data
            val errData = response.errdata
            // A null code falls to the else branch; for example F_BAN shows the message, opens the
            // login flow and returns Failed.
            when (code) {
                "S_OK" -> {
                    ApiResult.Success(code, message, data, errData, test)
                }

                "F_AUTH", "F_BAN", "F_BAN_DEVICE", "F_LOGOUT" -> {
                    // jump登录页面
                    ToastUtils.show(message)
                    LoveApplication.getInstance().enterLoginActivity(code, message, errData)
                    ApiResult.Failed(response.code, response.message, response.errdata, test)
                }

                "F_NUMBER_EMPTY" -> {
                    LoveApplication.getInstance().showPhoneAuthDialog(message)
                    ApiResult.Failed(response.code, response.message, response.errdata, test)
                }

                else -> {
                    ToastUtils.show(message)
                    ApiResult.Failed(response.code, response.message, response.errdata, test)
                }
            }
        } catch (e: Exception) {
            // Builds the failure from the exception alone, so no server fields and no test list
            // reach it.
            handleException2(e)
        } finally {
            // Runs after every branch, including caught exceptions.
            onComplete?.invoke()
        }
    }

    /**
     * An HTTP 404, for example, yields code "404" with the status message appended; I/O errors
     * give -1 and anything else -2.
     */
    private fun handleException(e: Exception): BaseResponse<VersionBean, EmptyBean> {
        LogUtils.debug("aaaaaa", e.message.toString())
        return when (e) {
            is HttpException -> {
                LogUtils.debug("aaaaaa", "HttpException：${e.message}")
                BaseResponse(
                    code = "${e.code()}",
                    message = "HTTP错误: ${e.message()}"
                )
            }

            is IOException -> {
                LogUtils.debug("aaaaaa", "IOException：${e.message}")
                BaseResponse(
                    code = "-1",
                    message = "网络连接错误: ${e.message}"
                )
            }

            else -> {
                LogUtils.debug("aaaaaa", "未知错误：${e.message}")
                BaseResponse(
                    code = "-2",
                    message = "未知错误: ${e.message}"
                )
            }
        }
    }

    /**
     * Mirrors handleException but returns ApiResult.Failed, with T inferred from the caller's
     * expected type.
     */
    private fun <T> handleException2(e: Exception): ApiResult.Failed<T> {
        LogUtils.debug("aaaaaa", e.message.toString())
        return when (e) {
            is HttpException -> {
                LogUtils.debug("aaaaaa", "HttpException：${e.message}")
                ApiResult.Failed(code = "${e.code()}", message = "HTTP错误: ${e.message()}")
            }

            is IOException -> {
                LogUtils.debug("aaaaaa", "IOException：${e.message}")
                ApiResult.Failed(code = "-1", message = "网络连接错误: ${e.message}")
            }

            else -> {
                LogUtils.debug("aaaaaa", "未知错误：${e.message}")
                ApiResult.Failed(code = "-2", message = "未知错误: ${e.message}")
            }
        }
    }
}
