/*
 * Shows a seven-day sign-in grid. setData clamps the signed-day count, marks signed and current
 * entries on the SignBean items, switches which sign button is visible and hands the list to
 * SignAdapter. Clicks on close or the sign button ask the OnDialogListener first, and the dialog
 * closes only when no listener is set or the listener returns true.
 */
package com.selsano.www.dialog

import android.app.Activity
import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.R
import com.selsano.www.bean.SignBean
import com.selsano.www.databinding.DialogSignBinding
import com.selsano.www.dialog.adapter.SignAdapter
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible

class SignDialog(activity: Activity) : BaseAppCompatDialog<DialogSignBinding>(activity),
    View.OnClickListener {

    /**
     * Built on first access in initRecyclerview and reused by setData, so both work on the same
     * adapter.
     */
    private val mAdapter by lazy { SignAdapter() }

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogSignBinding {
        return DialogSignBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        mViewBinding?.run {
            return arrayOf(dialogClose, dialogSignNo)
        }
        // Falls back to no clickable views when the binding is null.
        return arrayOf()
    }

    override fun initView() {
        val lp = BaseDialogConfig.getInstance()
        lp.width = 320
        lp.canceledOutside = false
        addOnClickListener(this)
        initRecyclerview()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_close -> {
                // A listener that returns false keeps the dialog open; with no listener the dialog
                // always closes.
                if (mOnDialogListener != null && !mOnDialogListener!!.onCancel(this)) {
                    return
                }
                dismiss()
            }
            R.id.dialog_sign_no -> {
                // The sign button reports through onConfirm and follows the same keep-open rule as
                // close.
                if (mOnDialogListener != null && !mOnDialogListener!!.onConfirm(this)) {
                    return
                }
                dismiss()
            }
        }
    }

    private fun initRecyclerview() {
        val layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The seventh day spans two columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == 6) {
                        return 2
                    }
                    return 1
                }
            }
        }
        mViewBinding?.listRecycler?.adapter = mAdapter
    }

    fun setData(signBean: SignBean) {
        var signInDay = signBean.signInDay
        // Counts outside 0..7 are pulled to the nearest bound, so 9 becomes 7 and -2 becomes 0.
        signInDay = MathUtils.clamp(signInDay, 0, 7)
        mViewBinding?.dialogSignDay?.text = String.format("%s天", signInDay)
        for (i in signBean.signInList.indices) {
            //已经签到的天数
            if (i < signInDay) {
                signBean.signInList[i].isSign = true
            }
        }
        if (signInDay <= signBean.signInList.size) {
            // If today is signed, the selected entry is the last signed day; otherwise it is the
            // next day. For example, signInDay 3 gives index 2 when today is signed and 3 when it
            // is not, while 0 with today signed gives -1, which the check below skips.
            val index = if (signBean.isSignInToday) signInDay - 1 else signInDay
            if (index >= 0 && index < 7) {
                //当前计算起始
                signBean.signInList[index].isSelect = true
            }
        }
        // Only one sign button is visible at a time, and the clickable dialogSignNo appears only
        // while today is unsigned.
        if (signBean.isSignInToday) {
            mViewBinding?.dialogSignNo?.invisible()
            mViewBinding?.dialogSignYes?.visible()
        } else {
            mViewBinding?.dialogSignNo?.visible()
            mViewBinding?.dialogSignYes?.invisible()
        }
        mAdapter.setList(signBean.signInList)
    }
}
