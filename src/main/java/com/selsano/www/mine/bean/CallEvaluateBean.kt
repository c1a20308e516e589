/*
 * Holds a check flag and a text value; both have defaults, so it can be built with no arguments.
 */
package com.selsano.www.mine.bean

data class CallEvaluateBean(var check: Boolean = false, var text: String = "")
