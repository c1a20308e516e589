/*
 * Data class, so equality and copy compare all six properties, including the ImageSpan.
 */
package com.selsano.www.home.bean

import android.text.style.ImageSpan

data class WallImageBean(
    var imageSpan: ImageSpan? = null,
    var url: String? = null,
    // 添加表情的宽度
    var width: Int = 0,
    // 添加表情的高度
    var height: Int = 0,
    // 添加表情的形状
    var shape: Int = 0,
    // 圆角
    var radius : Int = 0

)
