/*
 * Adapts an activity into a () -> ViewModelStore that returns that activity's ViewModelStore, read
 * on every call rather than captured once.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelsStore2 : Function0<ViewModelStore> {
    private val thisViewModels: ComponentActivity

    public constructor(thisViewModels:ComponentActivity) : super() {
        this.thisViewModels = thisViewModels
    }

    public override operator fun invoke(): ViewModelStore {
        return thisViewModels.getViewModelStore();
    }
}
