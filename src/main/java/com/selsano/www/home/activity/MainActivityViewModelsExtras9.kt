/*
 * Produces CreationExtras for view model creation. It prefers the supplied producer and uses the
 * activity's default extras when the producer is absent.
 */
package com.selsano.www.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MainActivityViewModelsExtras9(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) :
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
            // If the producer itself returns null, the activity defaults are used as well, so
            // every path returns non-null extras.
            extrasProducer.invoke()
            ?: activity.getDefaultViewModelCreationExtras()
        } else {
            activity.getDefaultViewModelCreationExtras()
        }
    }
}
