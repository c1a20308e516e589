/*
 * Shows a VIP renewal popup with an image, a struck-through original price, a discounted price and
 * a countdown to the bean's end time. show() compares that end time with
 * SystemClock.elapsedRealtime(). Only while the end time is still ahead does the dialog appear,
 * fill its views and start a per-second countdown whose finish dismisses it. Confirm opens the VIP
 * center, and the cancel button can be vetoed by the listener.
 */
package com.selsano.www.dialog

import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.databinding.DialogVipRenew2Binding
import com.selsano.www.message.bean.MsgVipRenewBean
import com.selsano.www.mine.activity.VipCenterActivity
import com.selsano.www.utils.Time2Utils
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.CountDownFlow
import com.fenlenia.comm.utils.DialogManager
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils

/**
 * Description：VIP续费：定时弹框
 */
class VipRenew2Dialog(
    private val mActivity: FragmentActivity,
    private val mVipRenewBean: MsgVipRenewBean
) : BaseAppCompatDialog<DialogVipRenew2Binding>(mActivity),
    View.OnClickListener {
    /**
     * The cancel button consults this listener; with null, cancel always dismisses.
     */
    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        mOnDialogListener = onDialogListener
    }

    override fun getViewBinding(): DialogVipRenew2Binding {
        return DialogVipRenew2Binding.inflate(
            layoutInflater
        )
    }

    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(dialogConfirm, dialogCancel)
        } ?: arrayOf()
    }

    override fun initView() {
        // Sets the shared BaseDialogConfig instance so that a tap outside does not cancel, rather
        // than setting it on this dialog alone.
        BaseDialogConfig.getInstance().canceledOutside = false
        addOnClickListener(this)
        mViewBinding?.vipOriginalPriceTv?.run {
            // ORs in strike-through and anti-alias while keeping the existing flags, so the
            // original price reads as crossed out.
            paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                VipCenterActivity.openActivity(mActivity)
                dismiss()
            }

            R.id.dialogCancel -> {
                // When a listener exists and onCancelNew returns false, the dialog stays open.
                if (mOnDialogListener != null && !mOnDialogListener!!.onCancelNew(this)) {
                    return
                }
                dismiss()
            }

            else -> {}
        }
    }

    override fun show() {
        val currentTime = SystemClock.elapsedRealtime()
        val endTime = mVipRenewBean.time
        // The end time must lie ahead on the elapsedRealtime clock. For example, time 65000 with
        // now 5000 leaves 60 seconds. Otherwise this dialog never displays and DialogManager is
        // asked to show instead.
        if (endTime > currentTime) {
            super.show()
            setData()
            startCountDown(currentTime, endTime)
        } else {
            DialogManager.instance().show(context)
        }
    }

    private fun setData() {
        GlideUtils2.loadRoundImage(
            mActivity,
            mViewBinding?.vipPrivilegeIv,
            mVipRenewBean.img
        )
        mViewBinding?.vipOriginalPriceTv?.run {
            // The original price gets a yen prefix, while the discounted price below is shown
            // bare.
            text = java.lang.String.format("¥%s", mVipRenewBean.originalPrice)
        }
        mViewBinding?.vipDiscountedPriceTv?.run {
            text = mVipRenewBean.price.toString()
        }
    }

    private val mCountDownFlow: CountDownFlow by lazy {
        CountDownFlow()
    }

    private fun startCountDown(currentTime: Long, endTime: Long) {
        // Integer division truncates, so 1999 ms gives 1 second and 999 ms gives 0, which
        // dismisses right away.
        val secondsLeft = (endTime - currentTime) / 1000
        if (secondsLeft <= 0) {
            dismiss()
            return
        }
        // Runs in the dialog's lifecycleScope. Each tick formats the remaining seconds through
        // Time2Utils into vipTimeTv.
        mCountDownFlow.start(secondsLeft, lifecycleScope, { second: Long ->
            //渲染时间
            val formatTime = Time2Utils.getInstance().secondToTimeString(second)
            LogUtils.debug("VipRenew2Timer", "onTick：$second $formatTime")
            mViewBinding?.vipTimeTv?.run {
                text = formatTime
            }
        }, {
            //开始，开始计时
            LogUtils.debug("VipRenew2Timer", "onStart")
        }) { success: Boolean ->
            //计时终点一到：关闭
            LogUtils.debug("VipRenew2Timer", "onFinish：$success")
            // Dismisses on finish whatever the success flag holds.
            dismiss()
        }
    }
}
