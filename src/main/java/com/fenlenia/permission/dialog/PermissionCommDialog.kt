/*
 * Configurable centered dialog: the caller sets the title, HTML-capable content, the content's
 * gravity, color, weight and line spacing, and both button labels. onCreate inflates the lazy
 * binding, centers the window and routes both buttons to onClick, which asks mListener whether to
 * close. Unlike the other dialogs here, it does not call setCanceledOnTouchOutside.
 */
package com.fenlenia.permission.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.fenlenia.permission.R
import com.fenlenia.permission.databinding.DialogPermissionCommBinding

internal class PermissionCommDialog(context: Context) : BasePermissionDialog(context, com.fenlenia.comm.R.style.ThemeDialogWidth85), View.OnClickListener {

    private val mViewBinding: DialogPermissionCommBinding by lazy { DialogPermissionCommBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        window?.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(com.fenlenia.comm.R.style.CenterDialogTheme)
        }
        mViewBinding.btnCancel.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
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

    fun setDialogTitle(title: String?) {
        // A null or empty title hides the row instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.visibility = View.GONE
        } else {
            mViewBinding.tvTitle.visibility = View.VISIBLE
            mViewBinding.tvTitle.text = title
        }
    }

    fun setDialogContent(content: String?) {
        // Null or empty content keeps the previous text; unlike the title, nothing is hidden.
        if (TextUtils.isEmpty(content)) return
        try {
            // Parsed as HTML, so markup renders styled and plain text passes through; the !!
            // follows the empty check.
            mViewBinding.tvContent.text = HtmlCompat.fromHtml(
                content!!,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } catch (ex: Exception) {
            // If parsing throws, the raw string is shown, tags included.
            mViewBinding.tvContent.text = content
        }
    }

    fun setDialogContentGravity(gravity: Int) {
        mViewBinding.tvContent.gravity = gravity
    }

    fun setDialogContentColor(@ColorRes res: Int) {
        // res is a color resource id, not a color value; it is resolved here to an ARGB int.
        mViewBinding.tvContent.setTextColor(ContextCompat.getColor(context, res))
    }

    fun setDialogContentBold(bold: Boolean) {
        // Switches to the default font family, so any custom font from the layout is lost.
        mViewBinding.tvContent.typeface =
            Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setDialogContentLineSpacing(mult: Float) {
        // For example, mult 1.5 spaces lines at 1.5 times their normal height, with no extra
        // pixels added.
        setDialogContentLineSpacing(0f, mult)
    }

    fun setDialogContentLineSpacing(add: Float, mult: Float) {
        mViewBinding.tvContent.setLineSpacing(add, mult)
    }

    fun setDialogConfirm(confirm: String?) {
        mViewBinding.btnConfirm.text = confirm
    }

    fun setDialogCancel(cancel: String?) {
        mViewBinding.btnCancel.text = cancel
    }
}
