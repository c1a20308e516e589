package com.fenlenia.permission.listener

import androidx.appcompat.app.AppCompatDialog

/**
 * Button callbacks of the permission dialogs; true lets the dialog close.
 */
abstract class OnDialogListener {
    open fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean = true
    open fun onCancel(dialog: AppCompatDialog, vararg objects: Any?): Boolean = true
}
