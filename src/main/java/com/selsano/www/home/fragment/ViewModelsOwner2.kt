/*
 * Invokes ownerProducer on each call and returns its result as a ViewModelStoreOwner, throwing if
 * the cast fails.
 */
package com.selsano.www.home.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsOwner2(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =ownerProducer() as ViewModelStoreOwner

}
