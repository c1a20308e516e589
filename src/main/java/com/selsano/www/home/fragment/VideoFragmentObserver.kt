/*
 * Adapts a Kotlin lambda to a lifecycle Observer, with equality and hashing based on the wrapped
 * lambda.
 */
package com.selsano.www.home.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class VideoFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Exposes the lambda so that equals can compare wrappers by what they wrap.
     */
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) = function.invoke(t)

    /**
     * Two wrappers around the same lambda compare equal, even though they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
