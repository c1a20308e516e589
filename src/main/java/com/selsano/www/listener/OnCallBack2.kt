/*
 * Single-method callback that accepts any number of nullable values.
 */
package com.selsano.www.listener

interface OnCallBack2 {
    fun onCallBack(vararg objects: Any?)
}
