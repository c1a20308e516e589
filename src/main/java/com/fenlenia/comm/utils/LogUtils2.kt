/*
 * Gated logging front end: every call returns at once unless mEnabled is set, which init derives
 * from the debug flag or the TestManager setting and setEnabled overrides. Lambda variants build
 * their message only after that check, and blank messages are dropped. debug and info write to
 * android.util.Log in 3000-character slices, while d, e and json hand the text to Logger under a
 * tag.
 */
package com.fenlenia.comm.utils

import android.util.Log
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.logger.Logger

object LogUtils2 {
    var mEnabled = false

    @JvmStatic
    fun init() {
        // Debug builds always log; otherwise the TestManager flag decides. Until init or
        // setEnabled runs, mEnabled stays false and nothing is logged.
        mEnabled = if (AppUtils.isDebug()) {
            true
        } else {
            TestManager.getInstance().isLog
        }
    }

    @JvmStatic
    fun setEnabled(enable: Boolean) {
        mEnabled = enable
    }

    @JvmStatic
    fun debug(tag: String, message: () -> String) {
        if (!mEnabled) {
            return
        }
        val msg = message()
        if (msg.isNullOrBlank())
            return
        // Long messages are split into 3000-character slices, each tagged with its start offset
        // appended to tag. A 7000-character message logs as tag0, tag3000 and tag6000, and the
        // last slice holds 1000 characters.
        if (msg.length > 3000) {
            var i = 0
            while (i < msg.length) {
                if (i + 3000 < msg.length) {
                    Log.d(tag + i, msg.substring(i, i + 3000))
                } else {
                    Log.d(tag + i, msg.substring(i, msg.length))
                }
                i += 3000
            }
        } else {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun info(tag: String, message: () -> String) {
        if (!mEnabled) {
            return
        }
        val msg = message()
        if (msg.isNullOrBlank())
            return
        if (msg.length > 3000) {
            var i = 0
            while (i < msg.length) {
                if (i + 3000 < msg.length) {
                    Log.i(tag + i, msg.substring(i, i + 3000))
                } else {
                    Log.i(tag + i, msg.substring(i, msg.length))
                }
                i += 3000
            }
        } else {
            Log.i(tag, msg)
        }
    }

    @JvmStatic
    fun error(tag: String, message: () -> String, throwable: Throwable? = null) {
        if (!mEnabled) {
            return
        }
        val msg = message()
        if (msg.isNullOrBlank())
            return
        Log.e(tag, msg, throwable)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (!mEnabled) {
            return
        }
        if (msg.isNullOrBlank())
            return
        Logger.t(tag).d(msg)
    }

    @JvmStatic
    fun dTag(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun e(tag: String, message: () -> String, throwable: Throwable? = null) {
        if (!mEnabled) {
            return
        }
        val msg = message()
        if (msg.isNullOrBlank())
            return
        Logger.t(tag).e(throwable, msg)
    }

    @JvmStatic
    fun json(tag: String, request: String?, message: () -> String) {
        if (!mEnabled) {
            return
        }
        val msg = message()
        if (msg.isNullOrBlank())
            return
        // The test looks only at the first and last characters, so text such as "{abc}" also takes
        // the json path. Everything else is logged through d.
        if ((msg.startsWith("{") && msg.endsWith("}"))
            || (msg.startsWith("[") && msg.endsWith("]"))
        ) {
            Logger.t(tag).json(request, msg)
        } else {
            Logger.t(tag).d(msg)
        }
    }
}
