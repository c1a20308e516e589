/*
 * Returns the activity's viewModelStore each time it is invoked, usable as a store-producing
 * function.
 */
package com.selsano.www.mine.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider5(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
