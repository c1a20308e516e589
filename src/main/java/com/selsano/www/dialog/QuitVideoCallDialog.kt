/*
 * Confirm-or-cancel dialog with caller-set text and a round avatar, where an optional
 * OnDialogListener decides whether each button closes it. initView sets width on the shared
 * BaseDialogConfig and registers this class for btnConfirm and btnCancel from initClickViews.
 * onClick sends each button to onConfirm or onCancel.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.view.View
import com.selsano.www.R
import com.selsano.www.databinding.DialogVideoCallQuitBinding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils

class QuitVideoCallDialog(activity: Activity) :
    BaseAppCompatDialog<DialogVideoCallQuitBinding>(activity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogVideoCallQuitBinding {
        return DialogVideoCallQuitBinding.inflate(layoutInflater)
    }

    /**
     * An empty array is returned when the binding is null.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(btnConfirm, btnCancel)
        } ?: arrayOf()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().width = 0
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                // A listener must return true from onCancel for the dialog to close; without a
                // listener it always closes.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener?.onCancel(this) != true) {
                        return
                    }
                }
                dismiss()
            }

            R.id.btnConfirm -> {
                // Same rule for confirm, decided by onConfirm.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener?.onConfirm(this) != true) {
                        return
                    }
                }
                dismiss()
            }
        }
    }

    fun setTitleContent(text: String?) {
        // Does nothing if the binding is null; a null text is passed straight to the TextView.
        mViewBinding?.tvContent?.text = text
    }

    fun setData(head: String?) {
        GlideUtils.loadRoundImage(mViewBinding?.ivHead, head)
    }
}
