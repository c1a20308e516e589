/*
 * Returns the name of whichever thread reads threadName or calls getThreadName.
 */
package com.fenlenia.comm.utils

/*线程名称*/
@get:JvmName("threadName")
val threadName: String
    get() {
        return Thread.currentThread().name
    }

fun getThreadName(): String = threadName
