/*
 * Supplies the fragment passed in at construction; no new fragment is ever created.
 */
package com.selsano.www.home.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsFragment21(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment =fragment

}
