/*
 * Provides null-tolerant extensions that start activities from an Activity or Fragment and check
 * whether either host is gone. The Class overloads build an explicit Intent and pass it to the
 * Intent overloads, which apply optional flags, merge extras and then call startActivity. A null
 * receiver makes every launch return silently. The isDestroy checks declare a contract, so a false
 * result smart-casts the receiver to non-null. Top-level wrappers expose two helpers as plain
 * functions.
 */
package com.fenlenia.comm.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Activity和Fragment等携带extra跳转的扩展
 */

/**
 * Activity跳转
 *
 * @param options 要传递的extras
 * @param flagType 0不加入flag,1加入intent.addFlags,2需要加入intent.setFlags
 * @param flags 加入的flags
 */
fun Activity?.startActivityKtx(
    intent: Intent,
    options: Bundle? = null,
    flagType: Int = 0,
    flags: Int = 0
) {
    if (this == null) {
        return
    }
    // flagType 1 ORs flags into the existing ones and 2 replaces them all. Any other value,
    // including the default 0, leaves the intent's flags untouched.
    when (flagType) {
        1 -> {
            intent.addFlags(flags)
        }
        2 -> {
            intent.flags = flags
        }
    }
    // Extras are merged after the flags, so keys in options overwrite same-named extras already on
    // the intent.
    options?.let {
        intent.putExtras(it)
    }
    this.startActivity(intent)
}

/**
 * Activity跳转
 *
 * @param options 要传递的extras
 * @param flagType 0不加入flag,1加入intent.addFlags,2需要加入intent.setFlags
 * @param flags 加入的flags
 */
fun Activity?.startActivityKtx(
    clz: Class<*>,
    options: Bundle? = null,
    flagType: Int = 0,
    flags: Int = 0
) {
    if (this == null) {
        return
    }
    // This activity serves as the Context for the explicit Intent.
    startActivityKtx(Intent(this, clz), options, flagType, flags)
}

/**
 * Fragment跳转
 *
 * @param options 要传递的extras
 * @param flagType 0不加入flag,1加入intent.addFlags,2需要加入intent.setFlags
 * @param flags 加入的flags
 */
fun Fragment?.startActivityKtx(
    intent: Intent,
    options: Bundle? = null,
    flagType: Int = 0,
    flags: Int = 0
) {
    if (this == null) {
        return
    }
    when (flagType) {
        1 -> {
            intent.addFlags(flags)
        }
        2 -> {
            intent.flags = flags
        }
    }
    options?.let {
        intent.putExtras(it)
    }
    this.startActivity(intent)
}

/**
 * Fragment跳转
 *
 * @param options 要传递的extras
 * @param flagType 0不加入flag,1加入intent.addFlags,2需要加入intent.setFlags
 * @param flags 加入的flags
 */
fun Fragment?.startActivityKtx(
    clz: Class<*>,
    options: Bundle? = null,
    flagType: Int = 0,
    flags: Int = 0
) {
    if (this == null) return
    // The host activity supplies the Context; without one the Intent cannot be built, so the
    // launch is skipped.
    if (activity == null) return
    startActivityKtx(Intent(this.activity, clz), options, flagType, flags)
}

@OptIn(ExperimentalContracts::class)
fun Activity?.isDestroy(): Boolean {
    contract { returns(false) implies (this@isDestroy != null) }
    // Finishing counts as destroyed, so an activity that is closing but not yet destroyed already
    // returns true.
    return this == null || isFinishing || isDestroyed
}

@OptIn(ExperimentalContracts::class)
fun Fragment?.isDestroy(): Boolean {
    contract { returns(false) implies (this@isDestroy != null) }
    // The fragment must be added, have a view and be neither detached nor removing; failing any
    // one check returns true.
    return this == null || !isAdded || view == null || isDetached || isRemoving
}

/**
 * Plain-function form of the Class-based launch, with no extras or flags.
 */
fun startActivityKtx(activity: Activity?, clz: Class<*>) = activity.startActivityKtx(clz)

/**
 * Without JvmName this would clash on the JVM with the Activity extension, which also compiles to
 * a static isDestroy(Activity).
 */
@JvmName("isActivityDestroyed")
fun isDestroy(activity: Activity?): Boolean = activity.isDestroy()
