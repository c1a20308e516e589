/*
 * Shows a dialog whose confirm button closes it and opens RechargeAuthActivity, and whose cancel
 * button only closes it. initView registers this dialog through addOnClickListener, and onClick
 * handles the two buttons returned by initClickViews. An optional OnDialogListener can keep the
 * dialog open by returning false.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogRechargeAuthBinding
import com.selsano.www.mine.activity.RechargeAuthActivity
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class RechargeAuthDialog(val mActivity:FragmentActivity) : BaseAppCompatDialog<DialogRechargeAuthBinding>(
    mActivity
), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogRechargeAuthBinding {
        return DialogRechargeAuthBinding.inflate(layoutInflater)
    }



    override fun initClickViews(): Array<out View> {
        // If the binding is null, an empty array is returned and no button gets handled.
        return mViewBinding?.run {
            arrayOf(authConfirm,authCancel)
        }?: arrayOf()
    }

    override fun initView() {
        // The config is a shared instance from getInstance(), so this flag is also seen by
        // anything else that reads it later.
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.authConfirm -> {
                // With no listener, confirm always dismisses and navigates; a listener returning
                // false skips both.
                if (mOnDialogListener==null||mOnDialogListener!!.onConfirmNew(this)) {
                    dismiss()
                    RechargeAuthActivity.openActivity(mActivity)
                }

            }
            R.id.authCancel -> {
                if (mOnDialogListener==null||mOnDialogListener!!.onCancelNew(this)) {
                    dismiss()
                }
            }
        }
    }

    fun setData(content: String?) {
        // The safe calls drop the text silently while the binding is null.
        mViewBinding?.authContentTv?.setText(content)
    }


}
