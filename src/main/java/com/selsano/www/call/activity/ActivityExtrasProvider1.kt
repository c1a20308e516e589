/*
 * Resolves the CreationExtras for ViewModel creation by returning the supplied producer's result,
 * or the activity's default extras when no producer was given.
 */
package com.selsano.www.call.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the activity's defaults.
 */
class ActivityExtrasProvider1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val localExtrasProducer = extrasProducer
        return if (localExtrasProducer != null) {
            localExtrasProducer() ?: activity.defaultViewModelCreationExtras
        } else {
            // With no producer, the activity's defaults are returned.
            activity.defaultViewModelCreationExtras
        }
    }
}
