package com.selsano.www.api.params

/**
 * Generic rating keyed by id, with type and option passed through as strings.
 */
class CallEvaluateParam(
        val id: Long,//话唠ID
        val type: String,//评价类型
        val option: String//评价
)
