/*
 * Returns CreationExtras when invoked, calling the optional producer first and falling back to the
 * activity's default creation extras when it is null.
 */
package com.selsano.www.mine.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider6(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
