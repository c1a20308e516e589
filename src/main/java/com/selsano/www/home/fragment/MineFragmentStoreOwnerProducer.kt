/*
 * Defers to the wrapped producer, so the store owner is looked up again on each invoke.
 */
package com.selsano.www.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class MineFragmentStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
