/*
 * Holds two checkBigIntent overloads in one shared object, one taking a nullable Intent and one
 * taking a Bundle.
 */
package com.fenlenia.comm.proxy

import android.content.Intent
import android.os.Bundle

object TooLargeToolProxy {
    /**
     * 当intent传递大数据抛出异常时，可捕获异常后，调用这里处理。
     */
    fun checkBigIntent(intent: Intent?) {

    }

    /**
     * 当intent传递大数据抛出异常时，可捕获异常后，调用这里处理。
     */
    fun checkBigIntent(bundle: Bundle) {

    }
}
