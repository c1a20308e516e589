/*
 * Returns the activity's default ViewModelProvider.Factory when invoked. It reads the factory from
 * the activity at each call rather than keeping a copy.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class MainActivityViewModelsFactory7(activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity

    init {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        return activity.getDefaultViewModelProviderFactory()
    }
}
