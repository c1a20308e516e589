/*
 * Each call builds a new Main-dispatcher scope on the shared mSupervisorJob, so cancelling that
 * job cancels every such scope.
 */
package com.selsano.www.test.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private object UIScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(TestUnknownMsg.mSupervisorJob + Dispatchers.Main)
    }
}
