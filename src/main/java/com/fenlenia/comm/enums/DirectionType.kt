/*
 * Source-retained IntDef annotation that limits an Int parameter or field to the thirteen
 * direction constants below, so lint can flag any other value; nothing of it remains at runtime.
 */
package com.fenlenia.comm.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 方向类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DirectionType.CENTER,
    DirectionType.LEFT,
    DirectionType.TOP,
    DirectionType.RIGHT,
    DirectionType.BOTTOM,
    DirectionType.TOP_LEFT,
    DirectionType.TOP_RIGHT,
    DirectionType.BOTTOM_LEFT,
    DirectionType.BOTTOM_RIGHT,
    DirectionType.LEFT_RIGHT,
    DirectionType.RIGHT_LEFT,
    DirectionType.TOP_BOTTOM,
    DirectionType.BOTTOM_TOP
)
annotation class DirectionType {
    companion object {
        /**
         * Values run from 0 to 12 with no gaps; any new constant must also be added to the IntDef
         * list above, or lint will reject it.
         */
        const val CENTER = 0
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 3
        const val BOTTOM = 4
        const val TOP_LEFT = 5
        const val TOP_RIGHT = 6
        const val BOTTOM_LEFT = 7
        const val BOTTOM_RIGHT = 8
        const val LEFT_RIGHT = 9
        const val RIGHT_LEFT = 10
        const val TOP_BOTTOM = 11
        const val BOTTOM_TOP = 12
    }
}
