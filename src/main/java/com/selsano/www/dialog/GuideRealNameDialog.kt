/*
 * A bottom-anchored, full-width dialog with one confirm button, whose closing an optional listener
 * can veto.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogGuideRealNameBinding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class GuideRealNameDialog(val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogGuideRealNameBinding>(mActivity), View.OnClickListener {

    /**
     * The constructor takes no listener, so this is how one is attached; null is accepted and
     * clears it.
     */
    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogGuideRealNameBinding {
        return DialogGuideRealNameBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return mViewBinding?.run { arrayOf<View>(dialogConfirm) } ?: arrayOf()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            gravity = Gravity.BOTTOM
            width = 0
            widthRatio = 1f
        }

        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                // A missing listener still lets confirm close the dialog; with a listener present,
                // onConfirmNew must return true.
                if (mOnDialogListener == null || mOnDialogListener.onConfirmNew(this)) {
                    dismiss()
                }
            }
        }
    }
}
