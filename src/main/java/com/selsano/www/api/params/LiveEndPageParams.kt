/*
 * Pairs a live session ID with the ID of the streaming user.
 */
package com.selsano.www.api.params

class LiveEndPageParams (
        var livingId: Long,
        var livingUserId: Long
)
