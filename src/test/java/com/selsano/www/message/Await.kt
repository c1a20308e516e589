package com.selsano.www.message

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the callback handed to block has delivered its value (5 s at most).
 */
fun <T> await(block: ((T) -> Unit) -> Unit): T {
    val box = arrayOfNulls<Any>(1)
    var done = false
    block { box[0] = it; done = true }
    val end = System.currentTimeMillis() + 5000
    while (!done && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(done) { "no result" }
    @Suppress("UNCHECKED_CAST")
    return box[0] as T
}
