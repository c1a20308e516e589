/*
 * Shared base for the permission dialogs: it keeps the optional OnDialogListener that their
 * buttons report to, and offers no-op setData overloads that subclasses may override.
 */
package com.fenlenia.permission.dialog

import android.content.Context

import androidx.appcompat.app.AppCompatDialog

import com.fenlenia.permission.listener.OnDialogListener

internal open class BasePermissionDialog(context: Context, themeId: Int) :
    AppCompatDialog(context, themeId) {

    internal var mListener: OnDialogListener? = null

    open fun setData(permission: String) {}
    open fun setData(permissions: Array<String>) {}
    open fun setData(permissions: List<String>) {}

    fun setOnDialogListener(listener: OnDialogListener?) {
        mListener = listener
    }
}
