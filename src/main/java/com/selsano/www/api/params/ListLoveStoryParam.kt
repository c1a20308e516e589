/*
 * Pages by the same nullable lastId cursor and limit, plus the my flag.
 */
package com.selsano.www.api.params

class ListLoveStoryParam(
        var lastId: Long?,
        var limit: Int,
        var my: Boolean,
)
