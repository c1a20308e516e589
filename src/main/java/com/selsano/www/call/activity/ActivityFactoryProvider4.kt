/*
 * Yields the activity's defaultViewModelProviderFactory whenever invoked, reading the property at
 * call time, not construction.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider4(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
