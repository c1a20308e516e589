/*
 * Holds a coroutine scope supplied by the caller, and start launches a coroutine in it.
 */
package com.fenlenia.comm.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewModelScopeUtils(private val viewModelScope: CoroutineScope) {
    public fun start(result: ((Int?, Long?, Long?, Long?, Long?) -> Unit)) {
        viewModelScope.launch {

        }
    }
}
