/*
 * Wraps one nullable string, which is null by default.
 */
package com.selsano.www.mine.bean

data class GuardTipsBean(val data: String? = null)
