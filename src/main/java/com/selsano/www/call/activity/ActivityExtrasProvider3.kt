package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the activity's defaults.
 */
class ActivityExtrasProvider3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer and a null result from it both fall back to the activity's default
        // creation extras.
        return extrasProducer?.let { it() } ?: activity.defaultViewModelCreationExtras
    }
}
