/*
 * Gson-mapped reply envelope holding a status code, a message, a typed payload and a separately
 * typed error payload.
 */
package com.selsano.www.api

import com.google.gson.annotations.SerializedName

data class BaseResponse<T, V>(
    @SerializedName("code") var code: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: T? = null,
    @SerializedName("errdata") var errdata: V? = null
) {
    /**
     * Only the exact code S_OK counts as success, and a null code fails.
     */
    val isSuccess: Boolean
        get() = "S_OK" == code

    fun hasData(): Boolean = data != null

    fun hasErrorData(): Boolean = errdata != null
}
