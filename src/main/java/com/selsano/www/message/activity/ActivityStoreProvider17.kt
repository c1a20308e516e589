/*
 * Gives the activity's ViewModelStore on each call, reading it lazily rather than at construction.
 */
package com.selsano.www.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider17(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
