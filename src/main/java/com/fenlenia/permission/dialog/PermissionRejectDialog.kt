/*
 * Centered dialog with a title, content and cancel/confirm labels set through the plain setters.
 * onCreate inflates the lazy binding, centers the window, turns off closing on outside touch and
 * routes both buttons to onClick. onClick lets the mListener from BasePermissionDialog decide
 * whether to dismiss.
 */
package com.fenlenia.permission.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.fenlenia.permission.R
import com.fenlenia.permission.databinding.DialogPermissionRejectBinding

internal class PermissionRejectDialog(context: Context) : BasePermissionDialog(context, com.fenlenia.comm.R.style.ThemeDialogWidth85), View.OnClickListener {

    /**
     * Lazy, so the setters can run before onCreate; the layout is inflated on first access and
     * attached once.
     */
    private val mViewBinding: DialogPermissionRejectBinding by lazy { DialogPermissionRejectBinding.inflate(layoutInflater) }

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

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither button, so nothing happens.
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
