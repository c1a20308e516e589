package com.selsano.www.api.params

import java.io.Serializable

/**
 * 基础分页请求参数
 */
open class BaseListParam(
    val limit: Int,
    val offset: Int,
    val index: String? = null
) : Serializable
