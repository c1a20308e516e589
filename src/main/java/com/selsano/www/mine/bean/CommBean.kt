/*
 * Holds a mutable type, title and check flag, and all three must be given at construction.
 */
package com.selsano.www.mine.bean

class CommBean(var type: Int, var title: String, var check: Boolean)
