/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each value passed to onChanged
 * straight to that function.
 */
package com.selsano.www.mine.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<in T, Unit>) : Observer<T>,
        FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) {
        function.invoke(t)
    }
    /**
     * Adapters wrapping the same function are equal and share a hashCode, so observers built from
     * one function match each other.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
