/*
 * Function object that returns the same stored fragment on every call.
 */
package com.selsano.www.home.fragment

import androidx.fragment.app.Fragment

internal class MineFragmentFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
