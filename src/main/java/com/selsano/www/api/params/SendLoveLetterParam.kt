/*
 * Immutable holder of a letter code, its content text and the recipient's user id.
 */
package com.selsano.www.api.params

class SendLoveLetterParam(val loveLetterCode: Int, val loveLetterContent: String, val toUserId: Long) {
}
