/*
 * Supplies the activity's default ViewModel factory on demand, reading it at call time rather than
 * at construction.
 */
package com.selsano.www.live.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProvider4(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {return activity.defaultViewModelProviderFactory}
}
