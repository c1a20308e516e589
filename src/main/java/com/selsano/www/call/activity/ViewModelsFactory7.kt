/*
 * Adapts an activity into a () -> ViewModelProvider.Factory that returns the activity's default
 * view-model provider factory on each call, and holds no other state.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ViewModelsFactory7 : Function0<ViewModelProvider.Factory> {
    private val thisViewModels:ComponentActivity

    public constructor(thisViewModels:ComponentActivity) : super() {
        this.thisViewModels = thisViewModels
    }

    public override operator fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.getDefaultViewModelProviderFactory();
    }
}
