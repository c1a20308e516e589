/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity rather than scoped to the fragment.
 */
package com.selsano.www.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class VideoFragmentActivityStore4(private val thisFragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisFragment.requireActivity().viewModelStore
}
