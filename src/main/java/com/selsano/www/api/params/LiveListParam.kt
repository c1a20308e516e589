/*
 * Pages by limit and offset; unlike BaseListParam, the index string here is required and non-null.
 */
package com.selsano.www.api.params

class LiveListParam(
        var index: String,
        var type: String,
        var limit: Int,
        var offset: Int,
)
