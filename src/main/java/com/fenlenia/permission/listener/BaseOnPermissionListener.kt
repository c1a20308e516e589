package com.fenlenia.permission.listener

import androidx.appcompat.app.AppCompatDialog

interface BaseOnPermissionListener {

    /**
     * The Boolean return tells the caller whether the listener handled the click itself.
     */
    fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean

    fun onCancel(dialog: AppCompatDialog, vararg objects: Any?): Boolean

    /**
     * Called with the request action, per-permission results, every permission involved and those
     * actually requested.
     */
    fun onAgree(action: Int, result: Map<String?, Boolean?>, allPermission: List<String?>, permissions: List<String?>)

    /**
     * @param action        请求码
     * @param result        请求结果
     * @param allPermission 所有权限
     * @param permissions   请求的权限
     * @param noAsk         是否点了不再询问
     */
    fun onReject(
        action: Int, result: Map<String?, Boolean?>,
        allPermission: List<String?>, permissions: List<String?>, noAsk: Boolean
    )
}
