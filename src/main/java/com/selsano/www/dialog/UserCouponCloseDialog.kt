/*
 * Shows a coupon message with an hour, minute and second countdown to the coupon's expiry, and
 * closes itself when the time runs out. setData works out the remaining seconds and starts one
 * lazily built RxCountDownTimer, whose ticks update three text views. The timer is stopped and
 * released when the dialog's lifecycle reaches onDestroy. Confirm and cancel defer to the
 * OnDialogListener, which can keep the dialog open by returning false, while the close icon always
 * dismisses.
 */
package com.selsano.www.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.databinding.DialogUserCouponCloseBinding
import com.selsano.www.mine.bean.VipPriceBean
import com.selsano.www.utils.Time2Utils
import com.selsano.www.widget.RxCountDownTimer
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class UserCouponCloseDialog(private val mActivity: FragmentActivity) :
    BaseAppCompatDialog<DialogUserCouponCloseBinding>(mActivity),
    View.OnClickListener {

    private var mCountDownTimer: RxCountDownTimer? = null

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogUserCouponCloseBinding {
        return DialogUserCouponCloseBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        // Uses non-null assertions, so the binding must already exist when this runs.
        return arrayOf(
            mViewBinding!!.dialogConfirm,
            mViewBinding!!.dialogCancel,
            mViewBinding!!.dialogClose
        )
    }

    override fun initView() {
        val config = BaseDialogConfig.getInstance()
        config.width = 0
        config.canceledOutside = false
        addOnClickListener(this)

        // Stopping the timer on destroy keeps it from ticking into a dialog that no longer exists.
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
                if (mOnDialogListener != null && !mOnDialogListener!!.onConfirm(this)) {
                    return
                }
                dismiss()
            }

            R.id.dialogCancel -> {
                if (mOnDialogListener != null && !mOnDialogListener!!.onCancel(this)) {
                    return
                }
                dismiss()
            }

            R.id.dialogClose -> {
                // Unlike cancel, close skips the listener entirely.
                dismiss()
            }
        }
    }

    fun setData(vipPriceBean: VipPriceBean) {
        mViewBinding?.dialogContent?.text = vipPriceBean.coupon?.content
        // expireTime is treated as an absolute epoch time in milliseconds, and a missing coupon
        // gives a negative remainder, so no countdown starts. For example, an expiry 90,500 ms
        // from now starts a 90-second countdown, because the division truncates.
        val expireTime = (vipPriceBean.coupon?.expireTime ?: 0L) - System.currentTimeMillis()
        if (expireTime > 0) {
            startCountDown(expireTime / 1000)
        }
    }

    private fun startCountDown(second: Long) {
        // The timer is built once and reused by later calls until stopCountDown clears it.
        if (mCountDownTimer == null) {
            mCountDownTimer =
                RxCountDownTimer(object : RxCountDownTimer.OnCountDownListener {
                    override fun onStart() {
                    }

                    override fun onTick(second: Long) {
                        // Ticks that arrive while the dialog is hidden are ignored instead of
                        // updating views.
                        if (!isShowing) {
                            return
                        }
                        // Expects the formatted time to split into exactly three colon-separated
                        // fields: hour, minute and second.
                        val split = TextUtils.split(
                            Time2Utils.getInstance().secondToTimeString(second), ":"
                        )
                        mViewBinding?.tvHour?.text = split[0]
                        mViewBinding?.tvMin?.text = split[1]
                        mViewBinding?.tvSecond?.text = split[2]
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
