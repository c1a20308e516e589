/*
 * Builds a fresh CountDownFlow on every call, so callers never share one instance.
 */
package com.selsano.www.home.fragment

import com.fenlenia.comm.utils.CountDownFlow
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CountDownFlowFactory : Lambda<CountDownFlow>(0), Function0<CountDownFlow> {
    override fun invoke(): CountDownFlow = CountDownFlow()

}
