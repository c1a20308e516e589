/*
 * Returns the activity's ViewModelStore on each call, so view models made through it are kept in
 * that activity's store.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MainActivityViewModelsStore8(activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    private val activity: ComponentActivity

    init {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        return activity.getViewModelStore()
    }
}
