/*
 * Looks up the lazily held owner and returns its viewModelStore, resolving the owner on the first
 * call.
 */
package com.selsano.www.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsStore23(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =ownerDelegate.value.viewModelStore

}
