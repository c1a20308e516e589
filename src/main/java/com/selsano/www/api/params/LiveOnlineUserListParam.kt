/*
 * Inherits limit and offset paging with index left null, adding a private live ID and source.
 */
package com.selsano.www.api.params

class LiveOnlineUserListParam(
    limit: Int,
    offset: Int,
    private val livingId: Long,//直播ID
    private val source: String//来源
) : BaseListParam(limit, offset)
