/*
 * Collects the profile details a new account still needs: name, sex, birthday and an optional
 * invite code. It hands them to LoginPresenter.loginRegister, together with the register token
 * from the launching intent and a SmAntiFraud device id. initView fills the name and birthday
 * fields from intent extras, applies channel-specific sex presets, schedules a clipboard lookup
 * for the invite code and builds the date picker. After that, every name edit, confirmed sex
 * choice and picked date runs updateSubmitEnable, which gates the submit button. Sex changes only
 * through a confirmation dialog: confirming female clears the prefilled name and birthday, and
 * confirming male restores them.
 */
package com.selsano.www.login.activity

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.ishumei.smantifraud.SmAntiFraud
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.ActivityLoginRegisterBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.utils.ClipboardUtil
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.app.AppChannelConfig
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppDateUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.dp2px
import java.util.Calendar
import java.util.Date

class LoginRegisterActivity : BaseAppCompatActivity<ActivityLoginRegisterBinding, IBaseView, LoginPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Read from the "key_register_token" extra; loginRegister sends "" when it is null or empty.
     */
    private var mRegisterToken: String? = null
    /**
     * Kept so that confirming male can refill the name field after a female confirmation cleared
     * it.
     */
    var mRegisterName: String? = null
    /**
     * Epoch millis, or 0 when the extra is missing or not a number. The picker callback overwrites
     * it, so a later male confirmation restores the picked date, not the intent one.
     */
    var mRegisterBirthday = 0L
    /**
     * The date loginRegister submits; it is set in initView and by the picker and is never
     * cleared.
     */
    private var mDate: Date? = null
    /**
     * Built once in initTimePickerView; showTimePickerView does nothing while it is null.
     */
    private var mTimePickerView: TimePickerView? = null

    override fun getViewBinding(): ActivityLoginRegisterBinding {
        // Attaches to the title binding's root, so this content sits inside the base class's title
        // layout.
        return ActivityLoginRegisterBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Uses the top system inset when insets are present, otherwise 45dp converted to pixels.
        setStatusBarHeight(mViewBinding?.statusBarView, insets?.systemWindowInsetTop ?: 45.dp2px())
    }

    /**
     * Each of these four views has a branch in onClick; the !! throw if the binding is not yet
     * set.
     */
    override fun initClickViews(): Array<View> = arrayOf(
        mViewBinding?.loginRegisterSexMan!!,
        mViewBinding?.loginRegisterSexWoman!!,
        mViewBinding?.loginRegisterSubmit!!,
        mViewBinding?.loginRegisterAgeLayout!!
    )

    override fun initView() {
        super.initView()
        AnalysisHelper.onPageEvent(AnalysisEvent.M_SEX_SELECT_PAGE)
        showTitle(false, true, false, true)
        addOnClickListener(this)

        // Every change to the name, including the programmatic setText calls below and in the
        // dialog, re-runs updateSubmitEnable.
        mViewBinding?.loginRegisterName?.addTextChangedListener(mTextWatcher)

        val intent = intent
        mRegisterToken = intent.getStringExtra("key_register_token")
        mRegisterName = intent.getStringExtra("key_register_name")
        // The login screens pass the server's birthday on as EmptyBean's text (epoch millis).
        mRegisterBirthday = intent.getStringExtra("key_register_birthday")?.toLongOrNull() ?: 0

        // With no birthday extra this is the 0-millis epoch instant, which still seeds the picker
        // when it opens.
        mDate = Date(mRegisterBirthday)
        val birthDay = AppDateUtils.getTime(mRegisterBirthday, "yyyy-MM-dd")
        mViewBinding?.loginRegisterName?.setText(mRegisterName)
        mViewBinding?.loginRegisterAge?.setText(birthDay)

        //推广包，固定男宝
        if (AppChannelConfig.isPromotion()) {
            mViewBinding?.loginRegisterSexMan?.isSelected = true
            mViewBinding?.loginRegisterSexTitle?.visibility = View.GONE
            mViewBinding?.loginRegisterSexTip?.visibility = View.GONE
            mViewBinding?.loginRegisterSexMan?.visibility = View.GONE
            mViewBinding?.loginRegisterSexWoman?.visibility = View.GONE
        } else if (AppChannelConfig.isKS_G()) {
            // As in the promotion branch, sex is fixed and its controls are hidden. Here female is
            // preselected and the prefilled name and birthday are cleared, so the user must enter
            // both.
            mViewBinding?.loginRegisterSexWoman?.isSelected = true
            mViewBinding?.loginRegisterSexTitle?.visibility = View.GONE
            mViewBinding?.loginRegisterSexTip?.visibility = View.GONE
            mViewBinding?.loginRegisterSexMan?.visibility = View.GONE
            mViewBinding?.loginRegisterSexWoman?.visibility = View.GONE
            mViewBinding?.loginRegisterName?.setText("")
            mViewBinding?.loginRegisterAge?.setText("")
        }

        // Runs after the fields and presets are applied, so the initial button state reflects
        // them.
        getInviteCode()
        updateSubmitEnable()
        initTimePickerView()
    }

    fun updateSubmitEnable() {
        // A name counts only if it is non-blank after trimming, and the age text likewise.
        // Kotlin's infix and/or do not short-circuit, so every read below runs; the !! throw if
        // the binding is null.
        val editName = (mViewBinding?.loginRegisterName?.text?.toString()?.trim()?.length ?: 0) > 0
        val selectSexMan = mViewBinding?.loginRegisterSexMan?.isSelected!!
        val selectSexWoman = mViewBinding?.loginRegisterSexWoman?.isSelected!!
        val birthday = mViewBinding?.loginRegisterAge?.text.toString().trim().length > 0
        mViewBinding?.loginRegisterSubmit?.isEnabled = editName and birthday and (selectSexMan or selectSexWoman)
    }

    private fun getInviteCode() {
        // Waits one second, then fills the invite field from ClipboardUtil and moves the cursor to
        // the end of the text.
        mViewBinding?.loginRegisterInvite?.postDelayed({
            val inviteCode = ClipboardUtil.getInviteCode(this@LoginRegisterActivity)
            LogUtils.debug("==inviteCode==", "邀请码：$inviteCode")
            mViewBinding?.loginRegisterInvite?.setText(inviteCode)
            mViewBinding?.loginRegisterInvite?.text?.toString()?.let { mViewBinding?.loginRegisterInvite?.setSelection(it.length) }
        }, 1000)
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires the other two callbacks.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            updateSubmitEnable()
        }
    }

    override fun showLoading(loading: Boolean) {
        // Shows the dialog whatever the loading argument is.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        // Only logs when the error payload is an EmptyBean; no other response handling happens
        // here.
        if (errData is EmptyBean) {
            LogUtils.debug("==loginRegister==", "" + errData)
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher added in initView.
        mViewBinding?.loginRegisterName?.removeTextChangedListener(mTextWatcher)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.loginRegisterSexMan -> {
                // Tapping the sex that is already selected is ignored, so the dialog appears only
                // when switching.
                if (mViewBinding?.loginRegisterSexMan?.isSelected!!) {
                    return
                }
                showCommDialog(true)

            }

            R.id.loginRegisterSexWoman -> {
                if (mViewBinding?.loginRegisterSexWoman?.isSelected!!) {
                    return
                }
                showCommDialog(false)
            }

            R.id.loginRegisterSubmit -> {
                // When AntiShake.check reports true for this id, the tap is dropped instead of
                // submitting.
                if (AntiShake.check(v.id)) {
                    return
                }
                loginRegister()
            }

            R.id.login_register_age_layout -> {
                // Hides the keyboard before the picker appears.
                hideIme()
                showTimePickerView()
            }

            else -> {}
        }
    }

    private fun loginRegister() {
        val name = mViewBinding?.loginRegisterName?.text?.toString()?.trim() ?: ""
        val invite = mViewBinding?.loginRegisterInvite?.text?.toString()?.trim() ?: ""
        // Anything other than a selected male is sent as "female"; submit stays disabled until one
        // sex is selected.
        val sex = if (mViewBinding?.loginRegisterSexMan?.isSelected!!) "male" else "female"
        // Checks the name again, though updateSubmitEnable already requires it, and shows a toast
        // if it is empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入昵称")
            return
        }
        AnalysisHelper.onRegisterSubmitEvent()
        val deviceId = SmAntiFraud.getDeviceId()
        // The token falls back to "" and the birthday to 0 when mDate is null.
        presenter?.loginRegister(if (!TextUtils.isEmpty(mRegisterToken)) mRegisterToken else "", name, sex, mDate?.time ?: 0, invite, deviceId)
    }

    private fun showCommDialog(boy: Boolean) {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_warn))
        val msgBuilder = SpannableStringBuilder()
        msgBuilder.append("您选择了")
        // append returns the builder, so setSpan colours the two characters just appended. For
        // example, "您选择了" has 4 characters, the 2-character word makes the length 6, and the span
        // covers 4 to 6.
        msgBuilder.append(if (boy) "男生" else "女生").setSpan(colorSpan, msgBuilder.length - 2, msgBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        msgBuilder.append("，一旦确认后将无法更改是否确认选择")
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogContent(msgBuilder)
        dialog.setDialogContentColor(R.color.color_second)
        dialog.setDialogContentBold(true)
        dialog.setDialogConfirm("确认")
        dialog.setDialogCancel("取消")
        dialog.setOnDialogListener(object : OnDialogListener() {
            // Male restores the intent name (cursor at the end) and mRegisterBirthday; female
            // empties both fields. The setText calls fire the watcher before the flags settle, so
            // updateSubmitEnable runs again below with the new selection.
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                if (boy) {
                    mViewBinding?.loginRegisterSexMan?.isSelected = true
                    mViewBinding?.loginRegisterSexWoman?.isSelected = false
                    mViewBinding?.loginRegisterName?.setText(mRegisterName)
                    mViewBinding?.loginRegisterName?.text?.toString()?.let { mViewBinding?.loginRegisterName?.setSelection(it.length) }
                    val birthDay = AppDateUtils.getTime(mRegisterBirthday, "yyyy-MM-dd")
                    mViewBinding?.loginRegisterAge?.setText(birthDay)
                } else {
                    mViewBinding?.loginRegisterSexMan?.isSelected = false
                    mViewBinding?.loginRegisterSexWoman?.isSelected = true
                    mViewBinding?.loginRegisterName?.setText("")
                    mViewBinding?.loginRegisterAge?.setText("")
                }

                AnalysisHelper.onSexSelectEvent()
                updateSubmitEnable()
                return super.onConfirm(dialog, *strings)
            }
        })
    }


    private fun initTimePickerView() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val startDate = Calendar.getInstance()
        // The Calendar set operator assigns year, month and day. For a current year Y, the range
        // runs from Y-70-01-01 to Y-18-12-31.
        startDate[year - 70, Calendar.JANUARY] = 1
        val endDate = Calendar.getInstance()
        endDate[year - 18, Calendar.DECEMBER] = 31

        val selectedDate = Calendar.getInstance()
        // The default is Jan 1 of Y-41. Because initView always sets mDate, showTimePickerView
        // replaces this default with mDate.
        selectedDate[year - 23 - 18, Calendar.JANUARY] = 1
        // The picker result goes to both mDate and mRegisterBirthday, is shown as yyyy-MM-dd and
        // re-checks the submit state.
        mTimePickerView = TimePickerBuilder(this) { date, v ->
            mDate = date
            mRegisterBirthday = date.time
            mViewBinding?.loginRegisterAge?.setText(AppDateUtils.getTime(date, "yyyy-MM-dd"))
            updateSubmitEnable()
        }.setSubmitColor(ContextCompat.getColor(this, R.color.app_main_color))
            .setCancelColor(ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_FF999999))
            .setTitleBgColor(ContextCompat.getColor(this, R.color.app_window_bg))
            .setLineSpacingMultiplier(2.0f)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .setLayoutRes(R.layout.picker_comm) { v ->
                val cancelView = v.findViewById<AppCompatTextView>(R.id.picker_cancel)
                // In the custom layout, cancel only dismisses. Confirm calls returnData, which
                // passes the wheel's date to the builder callback above, then dismisses.
                val confirmView = v.findViewById<AppCompatTextView>(R.id.picker_confirm)
                cancelView.setOnClickListener { v: View? -> mTimePickerView?.dismiss() }
                confirmView.setOnClickListener { v: View? ->
                    mTimePickerView?.returnData()
                    mTimePickerView?.dismiss()
                }
            }.build()
    }

    private fun showTimePickerView() {
        if (mTimePickerView == null) return
        val selectedDate = Calendar.getInstance()
        if (mDate != null) {
            // Reopens on the last picked date or the date taken from the intent.
            selectedDate.time = mDate!!
            mTimePickerView?.setDate(selectedDate)
        }
        mTimePickerView?.show()
    }
}
