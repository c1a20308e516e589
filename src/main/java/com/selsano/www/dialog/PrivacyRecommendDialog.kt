/*
 * Bottom-anchored dialog with a confirm and a close button, where an optional OnDialogListener can
 * keep the dialog open. initClickViews supplies btnConfirm and ivClose, and initView adjusts the
 * shared BaseDialogConfig and registers this class as their click handler. onClick then routes
 * each id to onConfirm or onCancel. Each show also stores the current time under a per-user key.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogPrivacyRecommendBinding
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils

class PrivacyRecommendDialog(private val mActivity: FragmentActivity) :
    BaseAppCompatDialog<DialogPrivacyRecommendBinding>(mActivity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogPrivacyRecommendBinding {
        return DialogPrivacyRecommendBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to the base class's views when the binding is null.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(btnConfirm, ivClose)
        } ?: super.initClickViews()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            gravity = Gravity.BOTTOM
            width = 0
            widthRatio = 1.0f
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnConfirm->{
                // With no listener the dialog always dismisses; with one, it stays open unless
                // onConfirm returns exactly true.
                if (mOnDialogListener != null){
                    if (mOnDialogListener?.onConfirm(this) != true){
                        return
                    }
                }
                dismiss()
            }
            R.id.ivClose->{
                // Same rule as confirm, with onCancel deciding whether the close icon dismisses.
                if (mOnDialogListener != null){
                    if (mOnDialogListener?.onCancel(this) != true){
                        return
                    }
                }
                dismiss()
            }
            else -> {}
        }
    }

    override fun show() {
        // The timestamp is written only after super.show returns, keyed to the current user's uid,
        // in milliseconds since the epoch.
        super.show()
        MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_privacy_recommend_popup_time", System.currentTimeMillis())
    }
}
