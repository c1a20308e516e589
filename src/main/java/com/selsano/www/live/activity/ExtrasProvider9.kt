/*
 * Supplies ViewModel creation extras lazily: it uses the given producer when one is passed, and
 * otherwise the activity's default extras.
 */
package com.selsano.www.live.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras}
}
