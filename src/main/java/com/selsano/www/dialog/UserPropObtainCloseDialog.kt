/*
 * Shows a dialog for a user prop card with its icon, title, an HTML subtitle and a countdown, and
 * closes itself when the countdown runs out. setData fills the views and, for a positive duration,
 * posts runnable on the content layout. runnable reschedules itself, subtracts the time measured
 * since the previous tick and writes minutes, seconds and milliseconds. mTotalTime and mLastTime
 * are the state that setData and runnable share. dismiss removes any pending tick. Confirm and
 * cancel clicks go to the optional OnDialogListener, whose return value decides whether the dialog
 * closes.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogUserPropObtainCloseBinding
import com.selsano.www.message.bean.MsgUserPropObtainBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import java.util.Locale
import java.util.Random
import org.apache.commons.lang3.StringUtils

/**
 * 用户道具卡-关闭弹框
 **/
class UserPropObtainCloseDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogUserPropObtainCloseBinding>(mActivity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        this.mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogUserPropObtainCloseBinding {
        return DialogUserPropObtainCloseBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf<View>(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogCancel)
    }

    override fun initView() {
        // The width is set on the instance returned by getInstance, not on this dialog object, so
        // anything else reading that instance also sees 318.
        BaseDialogConfig.getInstance().width = 318
        addOnClickListener(this)
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the posted runnable stops the countdown; otherwise a pending tick would keep
        // rescheduling itself after the dialog is gone.
        mViewBinding.dialogContentLayout.removeCallbacks(runnable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                if (null != mOnDialogListener) {
                    // If the listener returns false, the dialog stays open; with no listener, both
                    // buttons simply close it.
                    if (mOnDialogListener!!.onConfirm(this)) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }

            R.id.dialogCancel -> {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener!!.onCancel(this)) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * filed ->cardTitle , type: String, desc: 标题,
     * filed ->cardPrice , type: String, desc: 描述,
     * filed ->cardIcon , type: String, desc: 图标,
     * filed ->time , type: Long, desc: 倒计时时长（毫秒）,
     */
    fun setData(data: MsgUserPropObtainBean) {
        if (StringUtils.isNotBlank(data.cardIcon)) {
            GlideUtils.loadRoundImage(mViewBinding?.dialogCardIcon, data.cardIcon)
        }

        // A blank field leaves the layout's existing content untouched; the subtitle is made
        // visible only when a price is given, and its text is parsed as HTML.
        if (StringUtils.isNotBlank(data.cardTitle)) mViewBinding?.dialogCardTitle?.text = data.cardTitle

        if (StringUtils.isNotBlank(data.cardPrice)) {
            mViewBinding?.dialogCardSubtitle?.visibility = View.VISIBLE
            mViewBinding?.dialogCardSubtitle?.text = HtmlCompat.fromHtml(data.cardPrice, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        // Here time is a duration in milliseconds; a value of 0 or less never posts a tick, so
        // nothing counts down or auto-dismisses.
        if (data.time > 0) {
            mTotalTime = data.time!!
            // mLastTime is reset here so that the first tick subtracts only the time since
            // setData, not the time since the dialog was constructed.
            mLastTime = System.currentTimeMillis()
            mViewBinding.dialogContentLayout.post(runnable)
        }
    }

    var mTotalTime: Long = 10 * 60 * 1000L// 运行总时间（毫秒）

    var mLastTime: Long = System.currentTimeMillis()

    var runnable: Runnable = object : Runnable {
        override fun run() {
            // Ticks continue while at least one full second remains; at 999 ms or less the
            // countdown ends.
            if (mTotalTime / 1000 > 0) {
                // Display values are taken before the decrement below, so each tick shows the time
                // left as of the previous tick. Example: 125500 ms gives minute 2, second 5 and
                // millisecond 500, shown as 02:05:500; minutes are taken modulo 60, so 3725000 ms
                // shows 02:05:000.
                val millisecond: Long = mTotalTime % 1000
                val second: Long = mTotalTime / 1000 % 60
                val minute: Long = mTotalTime / 1000 / 60 % 60
                // nextInt(5) yields 0 to 4, so the next tick comes 0, 100, 200, 300 or 400 ms
                // later.
                val millis = Random().nextInt(5) * 100L
                LogUtils.e("initCountDown", "${(mTotalTime / 1000)}====${millis}")
                mViewBinding.dialogContentLayout.postDelayed(this, millis)
                // Only the elapsed time actually measured is subtracted, so the varying delay does
                // not change how fast the count drops.
                mTotalTime -= System.currentTimeMillis() - mLastTime
                mLastTime = System.currentTimeMillis()
                mViewBinding.tvMin.text = String.format(Locale.getDefault(), "%02d", minute)
                mViewBinding.tvSecond.text = String.format(Locale.getDefault(), "%02d", second)
                mViewBinding.tvMillisecond.text = String.format(Locale.getDefault(), "%03d", millisecond)
            } else {
                LogUtils.e("initCountDown", "结束")
                mViewBinding.tvMin.text = "00"
                mViewBinding.tvSecond.text = "00"
                mViewBinding.tvMillisecond.text = "000"
                // Zeros are written before closing; dismiss also removes any tick still pending.
                dismiss()
            }
        }
    }
}
