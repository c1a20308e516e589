package com.selsano.www.api.params

/**
 * 同意或不同意
 */
class AgreeOrDisagreeParam(
    var agree: Boolean,
    var id: Long
)
