package com.fenlenia.permission.listener

import androidx.appcompat.app.AppCompatDialog

/**
 * Adapter base: overrides only what it needs; clicks return false, leaving default handling to the
 * caller.
 */
abstract class OnPermissionListener : BaseOnPermissionListener {
    override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean = false
    override fun onCancel(dialog: AppCompatDialog, vararg objects: Any?): Boolean = false
    override fun onAgree(action: Int, result: Map<String?, Boolean?>, allPermission: List<String?>, permissions: List<String?>) {

    }

    /**
     * Rejection is ignored by default, including when noAsk is true.
     */
    override fun onReject(
        action: Int,
        result: Map<String?, Boolean?>,
        allPermission: List<String?>,
        permissions: List<String?>,
        noAsk: Boolean
    ) {

    }
}
