/*
 * Integer codes that select a guard list of entries still in progress (1) or expired (2).
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
    annotation class GuardListType {
        companion object {
            /**进行中的*/
            const val ING = 1

            /**过期/结束的*/
            const val EXPIRED = 2
        }
}
