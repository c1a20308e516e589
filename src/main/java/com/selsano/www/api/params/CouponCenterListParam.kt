/*
 * Adds a private state type to the inherited limit and offset paging, leaving index null.
 */
package com.selsano.www.api.params

class CouponCenterListParam(
        limit: Int,
        offset: Int,
        private val stateType: String
) : BaseListParam(limit, offset)
