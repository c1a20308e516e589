/*
 * Receives camera errors with a code, which defaults to ERR_DEFAULT, and an optional message.
 */
package com.fenlenia.camera

interface OnCamera1Listener {
    fun onError(e: Exception, code: Int = Camera1Code.ERR_DEFAULT, msg: String? = null)
}
