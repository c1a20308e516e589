/*
 * Supplies CreationExtras from an optional producer, and falls back to the activity's default
 * view-model creation extras when the producer is absent or returns null.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelsExtras12(private val extrasProducer: Function0<CreationExtras?>?, private val thisViewModels:ComponentActivity) : Function0<CreationExtras> {

    public override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: return thisViewModels.getDefaultViewModelCreationExtras();
    }
}
