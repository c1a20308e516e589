/*
 * Mutable holder of a single toUserId, which can be reassigned after construction.
 */
package com.selsano.www.api.params

class SendTacitSubjectParam(var toUserId: Long) {

}
