/*
 * Centered dialog with a title, content and cancel/confirm buttons whose texts come from the plain
 * setters. onCreate inflates the lazy binding, centers the window, blocks closing on outside touch
 * and wires both buttons to onClick. onClick passes each press to the mListener from
 * BasePermissionDialog.
 */
package com.fenlenia.permission.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.fenlenia.permission.R
import com.fenlenia.permission.databinding.DialogPermissionCenterBinding

internal class PermissionCenterDialog(context: Context) : BasePermissionDialog(context, com.fenlenia.comm.R.style.ThemeDialogWidth85), View.OnClickListener {

    /**
     * Lazy, so the setters also work before onCreate: the first access inflates the layout, and
     * onCreate attaches that same view.
     */
    private val mViewBinding: DialogPermissionCenterBinding by lazy { DialogPermissionCenterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        window?.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(com.fenlenia.comm.R.style.CenterDialogTheme)
        }
        setCanceledOnTouchOutside(false)
        mViewBinding.btnCancel.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)
    }

    fun setTitle(title: String) {
        mViewBinding.tvTitle.text = title
    }

    fun setContent(content: String) {
        mViewBinding.tvContent.text = content
    }

    fun setCancel(cancel: String) {
        mViewBinding.btnCancel.text = cancel
    }

    fun setConfirm(confirm: String) {
        mViewBinding.btnConfirm.text = confirm
    }

    override fun setData(permissions: Array<String>) {
        super.setData(permissions)
    }

    override fun onClick(v: View?) {
        // Null when the click has no view; it matches neither button, so nothing happens.
        val id = v?.id
        // The dialog closes unless a listener is set and returns false.
        if (id == R.id.btnCancel) {
            if (mListener == null || mListener?.onCancel(this) == true) {
                dismiss()
            }
        } else if (id == R.id.btnConfirm) {
            if (mListener == null || mListener?.onConfirm(this) == true) {
                dismiss()
            }
        }
    }
}
