/*
 * Returns the activity's default ViewModelProvider.Factory, reading it each time it is invoked
 * rather than at construction.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider13(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
