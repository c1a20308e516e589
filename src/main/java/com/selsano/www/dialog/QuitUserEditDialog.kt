/*
 * Confirm-or-close dialog that shows the current user's avatar and a percentage progress, with an
 * optional OnDialogListener able to keep it open. initView sets width on the shared
 * BaseDialogConfig and registers this class for the two views from initClickViews. onClick maps
 * dialogClose to onCancel and dialogConfirm to onConfirm. setData fills the avatar, label and bar,
 * reading the binding through safe calls.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.view.View
import com.selsano.www.R
import com.selsano.www.databinding.DialogUserEditQuitBinding
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils

class QuitUserEditDialog(activity: Activity) :
    BaseAppCompatDialog<DialogUserEditQuitBinding>(activity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogUserEditQuitBinding {
        return DialogUserEditQuitBinding.inflate(layoutInflater)
    }

    /**
     * Returns an empty array when the binding is null, so no views are offered for clicks.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(dialogConfirm, dialogClose)
        } ?: arrayOf()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().width = 0
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogClose -> {
                // Without a listener the dialog closes; with one, any result other than true keeps
                // it open.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener?.onCancel(this) != true) {
                        return
                    }
                }
                dismiss()
            }

            R.id.dialogConfirm -> {
                if (mOnDialogListener != null) {
                    if (mOnDialogListener?.onConfirm(this) != true) {
                        return
                    }
                }
                dismiss()
            }
        }
    }

    fun setData(progress: Int) {
        // The avatar always comes from AppUserManager, not from the caller.
        GlideUtils.loadRoundImage(mViewBinding?.ivHead, AppUserManager.getInstance().head)
        // The label shows the raw value with a percent sign, for example 45 gives 45%.
        mViewBinding?.tvProgress?.let { "${progress}%".apply { it.text = this } }

        mViewBinding?.viewProgress?.apply {
            setProgress(progress-100)
        }
    }
}
