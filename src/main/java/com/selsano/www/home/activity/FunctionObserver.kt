/*
 * Wraps a one-argument function as a LiveData Observer that passes each onChanged value to it,
 * with equality and hash code taken from the wrapped function, so two wrappers around one function
 * compare equal.
 */
package com.selsano.www.home.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function;
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode();
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
