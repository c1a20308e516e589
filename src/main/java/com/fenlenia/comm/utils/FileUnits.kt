/*
 * Helpers to pick app storage directories and to empty them. The Context extensions return null
 * for a null receiver and use applicationContext; the top-level versions use
 * BaseApp.getInstance(). Both getFilesDirs variants prefer the external files directory and fall
 * back to internal storage when it is null.
 */
package com.fenlenia.comm.utils

import android.content.Context
import android.os.Environment
import com.fenlenia.comm.app.BaseApp
import java.io.File

val canUseSD: Boolean
    get() {
        val sdStatus = Environment.getExternalStorageState()
        // Read-only mounted media does not count as usable.
        return if (Environment.MEDIA_MOUNTED == sdStatus) {
            true
        } else false
    }

/**
 * ExternalFilesDir Android/data/包名/files
 */
fun Context?.getExternalFiles(type: String? = null): File? {
    if (this == null) {
        return null
    }

    return this.applicationContext.getExternalFilesDir(type)
}

/**
 * FilesDir /data/data/包名/files
 */
fun Context?.getInternalFiles(): File? {
    if (this == null) {
        return null
    }

    return this.applicationContext.filesDir
}

/**
 * 优先ExternalFilesDir，不可用时使用FilesDir
 */
fun Context?.getFilesDirs(type: String? = null): File? {
    if (this == null) {
        return null
    }
    var filesDirs: File? = this.getExternalFiles(type)
    if (filesDirs == null) {
        // This fallback ignores type, returning the files root rather than a typed subfolder.
        filesDirs = this.getInternalFiles()
    }
    return filesDirs
}

/**
 * ExternalFilesDir Android/data/包名/files，不存在时创建
 */
fun getExternalFiles(type: String? = null): File? {
    val filesDir = BaseApp.getInstance().getExternalFilesDir(type)
    if (filesDir != null && !filesDir.exists()) {
        filesDir.mkdirs()
    }
    return filesDir
}

/**
 * FilesDir /data/data/包名/files
 */
fun getInternalFiles(type: String? = null): File {
    val internalFile = BaseApp.getInstance().filesDir
    return if (type.isNullOrBlank()) {
        internalFile
    } else {
        // A type such as "logs" gives filesDir/logs, returned without being created.
        File(internalFile, type)
    }
}

/**
 * 优先ExternalFilesDir，不可用时使用FilesDir
 */
fun getFilesDirs(type: String? = null): File? {
    var filesDirs: File? = getExternalFiles(type)
    if (filesDirs == null) {
        // Here type is passed through, so the result is never null.
        filesDirs = getInternalFiles(type)
    }
    return filesDirs
}


/**
 * 删除文件
 * @deleteDir true：删除文件夹，false：不删除文件夹
 * */
fun File?.deleteDir(deleteDir: Boolean = true) {
    if (this == null || !this.exists() || !this.isDirectory) return
    val children = this.listFiles()
    if (children != null) {
        for (child in children) {
            if (child.isFile) {
                child.delete()
            } else if (child.isDirectory) {
                // Subfolders are always removed whole; deleteDir affects only the top folder.
                child.deleteDir(true)
            }
        }
    }
    if (deleteDir)
        this.delete()
}
