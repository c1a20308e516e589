/*
 * String names for kinds of file directory, kept as constants in the companion of a source-only
 * annotation.
 */
package com.selsano.www.enums

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
    annotation class FileDirType {
        companion object {
            const val HEAD = "head"
            const val ANIM = "anim"
            const val VAP = "vap"
            const val BYTEDANCE = "bytedance"
        }
}
