/*
 * Bottom-anchored dialog with two buttons. Confirm closes the dialog and then opens AuthActivity
 * from the hosting activity; cancel only closes it. initView sets the layout options and registers
 * this class as the click handler for the views that initClickViews returns.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogAuthVideoSpecialsBinding
import com.selsano.www.mine.activity.AuthActivity
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.startActivityKtx

class AuthVideoSpecialsDialog(val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogAuthVideoSpecialsBinding>(mActivity) ,View.OnClickListener{

    /**
     * Stores the listener in the inherited mOnDialogListener field.
     */
    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        mOnDialogListener = onDialogListener
    }


    override fun getViewBinding(): DialogAuthVideoSpecialsBinding {
        return DialogAuthVideoSpecialsBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        // When the binding is null, the base implementation's views are used instead of the two
        // buttons.
        return mViewBinding?.let {
            arrayOf(it.tvConfirm,it.tvCancel)
        }?: super.initClickViews()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            widthRatio = 1f
            width=0
            gravity = Gravity.BOTTOM
        }

        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){

            R.id.tvConfirm ->{
                dismiss()
                // The dialog is dismissed first. The activity is then launched through mActivity
                // rather than through the dialog's own context.
                startActivityKtx(mActivity, AuthActivity::class.java)
            }

            R.id.tvCancel ->{
                dismiss()
            }
        }
    }
}
