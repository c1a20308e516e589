/*
 * Returns the host activity's default view model factory.
 */
package com.selsano.www.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class VideoFragmentActivityFactory6(private val thisFragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when no activity is attached, so call this only
     * while attached.
     */
    override fun invoke(): ViewModelProvider.Factory = thisFragment.requireActivity().defaultViewModelProviderFactory
}
