/*
 * Pages within one love story by a nullable lastId cursor and a limit.
 */
package com.selsano.www.api.params

class ListLoveStoryBlessParam(
        var lastId: Long?,
        var limit: Int,
        var loveStoryId: Long,
)
