/*
 * Returns CreationExtras from the supplied producer if it is non-null, otherwise the activity's
 * defaultViewModelCreationExtras, fetched at call time.
 */
package com.selsano.www.message.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class MsgChatActivitySpecialViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
