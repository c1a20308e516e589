/*
 * Returns the activity's ViewModelStore each time it is invoked, reading it lazily at call time.
 */
package com.selsano.www.live.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider5(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {return activity.viewModelStore}
}
