/*
 * Each call builds a new IO-dispatcher scope on the same mSupervisorJob as the Main factory, so
 * one cancel stops both.
 */
package com.selsano.www.test.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private object WorkScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(TestUnknownMsg.mSupervisorJob + Dispatchers.IO)
    }
}
