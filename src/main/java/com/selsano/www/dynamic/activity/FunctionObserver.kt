/*
 * Adapts a function taking Any? into an Observer whose onChanged just calls that function, so
 * equality and hashing come from the function it wraps.
 */
package com.selsano.www.dynamic.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 (Any?) -> Unit 函数适配为 Observer，相等性与哈希值以被包装的函数为准
 */
internal class FunctionObserver (private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Any Observer that is also a FunctionAdapter with the same delegate counts as equal, not only
     * other FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) {
        function(t)
    }
}
