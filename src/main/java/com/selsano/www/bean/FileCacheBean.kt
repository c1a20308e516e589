/*
 * Pairs a File with a FileCacheUtils.CallBack; both fields are mutable and start null.
 */
package com.selsano.www.bean

import com.selsano.www.utils.FileCacheUtils
import java.io.File
import java.io.Serializable

class FileCacheBean : Serializable {
    var file: File? = null
    var callBack: FileCacheUtils.CallBack? = null
}
