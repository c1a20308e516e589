/*
 * Immutable group of four float values with data class equality and copy.
 */
package com.selsano.www.bean

data class HomeBoyTopMatchBean(
    val value1: Float,
    val value2: Float,
    val value3: Float,
    val value4: Float
)
