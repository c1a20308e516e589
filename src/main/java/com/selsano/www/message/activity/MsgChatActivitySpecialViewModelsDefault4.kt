/*
 * Returns the activity's default ViewModelProvider.Factory each time it is called, acting as a
 * zero-argument function over that activity.
 */
package com.selsano.www.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MsgChatActivitySpecialViewModelsDefault4(private val activity: ComponentActivity)
    : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
