/*
 * Wraps one fixed Fragment as a function that returns it on every call.
 */
package com.selsano.www.message.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(internal val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
