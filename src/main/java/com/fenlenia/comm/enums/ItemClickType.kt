/*
 * Source-retained IntDef annotation that limits an Int to the four list click kinds below, so lint
 * flags any other value at compile time; the constants start at 1, so 0 is not one of the accepted
 * types.
 */
package com.fenlenia.comm.enums

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * @title:列表的点击事件类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ItemClickType.ITEM_CLICK,
    ItemClickType.ITEM_LONG_CLICK,
    ItemClickType.ITEM_CHILD_CLICK,
    ItemClickType.ITEM_CHILD_LONG_CLICK
)
annotation class ItemClickType {
    companion object {
        /**
         * 条目点击事件
         */
        const val ITEM_CLICK = 1

        /**
         * 条目长按事件
         */
        const val ITEM_LONG_CLICK = 2

        /**
         * 条目子项点击事件
         */
        const val ITEM_CHILD_CLICK = 3

        /**
         * 条目子项长按事件
         */
        const val ITEM_CHILD_LONG_CLICK = 4
    }
}
