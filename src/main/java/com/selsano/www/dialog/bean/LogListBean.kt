/*
 * Serializable log file entry; check is its only mutable field and defaults to false.
 */
package com.selsano.www.dialog.bean

import java.io.Serializable

class LogListBean(
    val fileName: String? = null,
    val filePath: String? = null,
    var check:Boolean=false
) : Serializable
