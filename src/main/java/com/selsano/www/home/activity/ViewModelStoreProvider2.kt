/*
 * Returns the activity's ViewModelStore on each invoke, so view models created through it are
 * scoped to that activity.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
