/*
 * Returns the activity's ViewModelStore, read from the activity at the moment of each invocation.
 */
package com.selsano.www.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MsgChatActivitySpecialViewModelsDefault23(private val activity: ComponentActivity)
    : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
