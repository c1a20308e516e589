/*
 * Source-only IntDef that lets lint restrict annotated Int values to NORMAL (0), NO (1) or YES
 * (2).
 */
package com.selsano.www.message.type

import androidx.annotation.IntDef

@IntDef(NoReplyType.NORMAL, NoReplyType.NO, NoReplyType.YES)
@Retention(AnnotationRetention.SOURCE)
annotation class NoReplyType {

    companion object {
        const val NORMAL = 0
        const val NO = 1
        const val YES = 2
    }
}
