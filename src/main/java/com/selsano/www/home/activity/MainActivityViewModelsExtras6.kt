/*
 * Produces the CreationExtras used when a view model is created. It calls the given producer and
 * falls back to the activity's default extras when there is no producer.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MainActivityViewModelsExtras6(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)?
    private val activity: ComponentActivity

    init {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        return if (extrasProducer != null) {
            // A producer that returns null also gets the activity defaults, so invoke never yields
            // null.
            extrasProducer.invoke()
            ?: activity.getDefaultViewModelCreationExtras()
        } else {
            activity.getDefaultViewModelCreationExtras()
        }
    }
}
