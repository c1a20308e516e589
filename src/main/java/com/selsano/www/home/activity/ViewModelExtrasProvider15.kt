/*
 * Supplies CreationExtras for creating a view model. It uses the caller's extrasProducer when one
 * is given, otherwise the activity's default creation extras.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider15(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
