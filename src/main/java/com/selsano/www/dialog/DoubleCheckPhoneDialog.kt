/*
 * Shows a dialog asking the signed-in user to confirm an SMS code sent to their own phone. Tapping
 * tvTips requests a code through LoginModel. A successful response fills the code into the input
 * and starts a countdown that keeps tvTips disabled until it ends. Confirm hands the typed text to
 * callBack, and the owner can call setError to reveal the error line. Dismissing runs release,
 * which removes the watcher and the request observer and drops the timer.
 */
package com.selsano.www.dialog

import android.graphics.Color
import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.databinding.DialogDoubleCheckPhoneBinding
import com.selsano.www.listener.OnCallBack
import com.selsano.www.login.model.LoginModel
import com.selsano.www.manager.AppUserManager
import com.selsano.www.widget.CustomCountDownTimer
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.DigitUtils
import com.fenlenia.comm.utils.ToastUtils

class DoubleCheckPhoneDialog(val activity: FragmentActivity) : BaseAppCompatDialog<DialogDoubleCheckPhoneBinding>(activity) {
    /**
     * Created lazily by initCountDownTimer; it is null before the first successful request and
     * after release.
     */
    private var mCustomCountDownTimer: CustomCountDownTimer? = null
    /**
     * Guards initCountDownTimer so only one timer and listener are built until release clears the
     * flag.
     */
    private var mTimerInit = false
    /**
     * Keeps the latest request so its observer can be removed before a new request or on dismiss;
     * otherwise repeated taps would leave several observers updating the same views.
     */
    private var mSmsLiveData: LiveData<*>? = null
    private val viewMode: LoginModel = LoginModel()
    var callBack: OnCallBack<String>? = null
    private val mTextWatcher = object : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // The clear button is hidden while the field is empty and shown once it holds at least
            // one character.
            mViewBinding.ivDelete.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getViewBinding(): DialogDoubleCheckPhoneBinding {
        return DialogDoubleCheckPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val baseDialogConfig = BaseDialogConfig.getInstance()
        baseDialogConfig.width = 0
        baseDialogConfig.canceledOutside = false

        // Only the displayed number is masked; the code request below sends the unmasked number.
        val phoneNumber = DigitUtils.phoneHide(AppUserManager.getInstance().userInfoBean.privacy.phoneNumber)
        mViewBinding.tvPhone.text = phoneNumber

        mViewBinding.tvTips.setOnClickListener {
            // Detaches the previous request's observer first, so only the newest response updates
            // the views.
            mSmsLiveData?.removeObservers(activity)
            val smsLiveData = viewMode.getSmsCode("+86", AppUserManager.getInstance().userInfoBean.privacy.phoneNumber, "LOGOUT")
            mSmsLiveData = smsLiveData
            smsLiveData.observe(activity) {
                // Any response hides an error shown earlier by setError.
                mViewBinding.tvError.visibility = View.GONE
                if (it.data != null) {
                    // Setting the text also fires the watcher, which shows the clear button; on
                    // failure only the message is toasted and no countdown starts.
                    mViewBinding.etSms.setText(it.data?.smsCode)
                    startTimer()
                } else
                    ToastUtils.show(it.message)
            }
        }

        mViewBinding.ivDelete.setOnClickListener { mViewBinding.etSms.setText("") }
        mViewBinding.etSms.addTextChangedListener(mTextWatcher)
        mViewBinding.tvConfirm.setOnClickListener {
            // Passes the raw text, possibly empty, and leaves the dialog open, so the caller
            // decides whether to dismiss or call setError.
            callBack?.onCallBack(mViewBinding.etSms.text.toString())
        }

        mViewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setError() {
        // The error stays visible until the next code response hides it.
        mViewBinding.tvError.visibility = View.VISIBLE
    }

    fun startTimer() {
        // Builds the timer only on the first call; later calls restart the same instance.
        initCountDownTimer()
        mViewBinding.tvTips.visibility = View.VISIBLE
        mCustomCountDownTimer?.start()
    }

    private fun stopTimer() {
        mCustomCountDownTimer?.stop()
    }

    private fun initCountDownTimer() {
        if (mTimerInit) {
            return
        }
        mTimerInit = true
        mCustomCountDownTimer = CustomCountDownTimer().apply {
            // While counting, tvTips shows the remaining count and is disabled so no new request
            // can be sent; once isOver is true it is re-enabled with the resend text.
            setOnCountDownTimerListener { countNum, isOver ->
                if (isOver) {
                    mViewBinding.tvTips.text = "重新获取"
                    mViewBinding.tvTips.isEnabled = true
                    mViewBinding.tvTips.setTextColor(Color.parseColor("#8E3CFF"))
                } else {
                    mViewBinding.tvTips.text = String.format("重新获取(%s)", countNum)
                    mViewBinding.tvTips.setTextColor(Color.parseColor("#4f000000"))
                    mViewBinding.tvTips.isEnabled = false
                }
            }
        }
    }

    private fun release() {
        mViewBinding.etSms.removeTextChangedListener(mTextWatcher)
        // Removing the observer keeps a late response from writing into views after dismiss.
        mSmsLiveData?.removeObservers(activity)
        mSmsLiveData = null
        // Resetting the flag and nulling the timer after stopping it means a later startTimer
        // builds a fresh timer.
        mTimerInit = false
        stopTimer()
        mCustomCountDownTimer = null
    }

    override fun dismiss() {
        super.dismiss()
        // Cleanup runs after the base dismiss, so both the cancel button and outside callers of
        // dismiss trigger it.
        release()
    }
}
