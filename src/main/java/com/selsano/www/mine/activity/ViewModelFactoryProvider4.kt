/*
 * Returns the activity's default ViewModelProvider.Factory on each invocation, acting as a
 * function that produces view model factories.
 */
package com.selsano.www.mine.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider4(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
