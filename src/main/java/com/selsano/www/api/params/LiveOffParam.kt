/*
 * Holds only the mutable ID of the live session.
 */
package com.selsano.www.api.params

class LiveOffParam(
    var livingId: Long
)
