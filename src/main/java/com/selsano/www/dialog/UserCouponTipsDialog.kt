/*
 * Shows a coupon notice whose icon, HTML description and countdown come from setData. setData
 * works out the seconds left until the bean's time and starts an RxCountDownTimer. Each tick of
 * the timer writes three time fields, and its finish dismisses the dialog if it is still showing.
 * A lifecycle observer added in initView stops and drops the timer when the dialog's lifecycle is
 * destroyed. Confirm closes the dialog unless a listener set through setOnDialogListener returns
 * false, while the close button always dismisses it.
 */
package com.selsano.www.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.databinding.DialogUserCouponTipsBinding
import com.selsano.www.message.bean.MsgUserCouponTipsBean
import com.selsano.www.utils.Time2Utils
import com.selsano.www.widget.RxCountDownTimer
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.dp2px
import org.apache.commons.lang3.StringUtils

/**
 * 优惠券提示
 */
class UserCouponTipsDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogUserCouponTipsBinding>(mActivity), View.OnClickListener {
    /**
     * Created on the first countdown and reused by later ones; stopCountDown sets it back to null,
     * so a new one is built next time.
     */
    private var mCountDownTimer: RxCountDownTimer? = null

    fun setOnDialogListener(listen: OnDialogListener?) {
        mOnDialogListener = listen
    }

    override fun getViewBinding(): DialogUserCouponTipsBinding {
        return DialogUserCouponTipsBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding!!.dialogConfirm, mViewBinding!!.dialogClose)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 318
            canceledOutside = false
        }

        addOnClickListener(this)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                stopCountDown()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialogConfirm -> {
                if (mOnDialogListener == null || mOnDialogListener!!.onConfirm(this)) {
                    dismiss()
                }
            }

            R.id.dialogClose -> {
                dismiss()
            }
        }
    }

    fun setData(data: MsgUserCouponTipsBean) {
        if (StringUtils.isNotBlank(data.icon)) {
            GlideUtils2.loadImage(null, mViewBinding?.dialogIcon, data.icon, 0f, dp2px(28f))
        }
        if (StringUtils.isNotBlank(data.desc)) {
            mViewBinding?.dialogDesc?.text = HtmlCompat.fromHtml(data.desc, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        // data.time is compared with System.currentTimeMillis, so it is read as an epoch time in
        // milliseconds. For example, 90500 ms left gives 90 seconds, because integer division
        // drops the remainder. A time already past leaves the countdown unstarted and the time
        // fields unchanged.
        val tm = data.time - System.currentTimeMillis()
        if (tm > 0) {
            startCountDown(tm / 1000)
        }
    }

    private fun startCountDown(second: Long) {
        // Calling setData again reuses the existing timer and calls startCountDown on it with the
        // new length.
        if (mCountDownTimer == null) {
            mCountDownTimer = RxCountDownTimer(object : RxCountDownTimer.OnCountDownListener {
                override fun onStart() {}
                override fun onTick(second: Long) {
                    // Ticks and the finish are ignored while the dialog is hidden, so a timer
                    // still running after dismiss neither writes to the views nor dismisses again.
                    if (!isShowing) {
                        return
                    }
                    // Indexes 0 to 2 require the formatted string to have at least three
                    // colon-separated parts.
                    val timeArray = TextUtils.split(Time2Utils.getInstance().secondToTimeString(second), ":")
                    mViewBinding?.tvHour?.text = timeArray[0]
                    mViewBinding?.tvMin?.text = timeArray[1]
                    mViewBinding?.tvSecond?.text = timeArray[2]
                }

                override fun onFinish() {
                    if (!isShowing) {
                        return
                    }
                    dismiss()
                }
            })
        }
        mCountDownTimer?.startCountDown(second)
    }

    private fun stopCountDown() {
        mCountDownTimer?.stopCountDown()
        mCountDownTimer = null
    }
}
