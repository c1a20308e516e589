/*
 * Supplies view model creation extras from the host activity unless an explicit producer is given.
 */
package com.selsano.www.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class VideoFragmentActivityExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisFragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisFragment.requireActivity().defaultViewModelCreationExtras
}
