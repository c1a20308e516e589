/*
 * A modal dialog with a cancel button and a close button, built on BaseAppCompatDialog, which
 * supplies the inflated binding and routes the views from initClickViews to the listener passed to
 * addOnClickListener. Close always dismisses, while cancel may defer to the optional
 * OnDialogListener.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogVipOpen2Binding
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

/**
 * 开通会员弹窗
 */
class VipOpen2Dialog(
    val mActivity: FragmentActivity,
    val mListener: OnDialogListener? = null
) : BaseAppCompatDialog<DialogVipOpen2Binding>(mActivity, mListener), View.OnClickListener {

    override fun getViewBinding(): DialogVipOpen2Binding {
        return DialogVipOpen2Binding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding!!.dialogCancel, mViewBinding!!.dialogClose)
    }

    override fun initView() {
        // Width 318 and canceledOutside false are written to the object returned by
        // BaseDialogConfig.getInstance(), not to a field of this dialog.
        val config = BaseDialogConfig.getInstance()
        config.width = 318
        config.canceledOutside = false
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogCancel -> {
                // With a listener, cancel dismisses only when onCancel returns true, so the
                // listener can keep the dialog open; without one, cancel simply dismisses.
                if (mOnDialogListener != null){
                    if (mOnDialogListener!!.onCancel(this@VipOpen2Dialog)) {
                        this@VipOpen2Dialog.dismiss()
                    }
                }else{
                    this@VipOpen2Dialog.dismiss()
                }
            }
            R.id.dialogClose -> {
                this@VipOpen2Dialog.dismiss()
            }
        }
    }
}
