/*
 * Function object returning the activity's ViewModelStore, read from the activity on each
 * invocation.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider3(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
