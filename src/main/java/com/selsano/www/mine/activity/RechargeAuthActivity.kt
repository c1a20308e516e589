/*
 * Runs the identity check a user completes before recharging. It loads any stored name, ID number
 * and phone, prefills and locks those fields, and enables submit only while every required field
 * has text. The user can instead photograph or pick an ID card image. The resulting path is
 * uploaded through UploadFileViewModel, and its LiveData result goes to ID-card recognition, which
 * refills the form. Submitting validates the fields, applies a year-based age check and opens
 * LoginAuthFaceActivity. mAuthInfoBean is shared state: clearing or recognition blanks its fields
 * and sets its id to -1, and that id is what the face step receives.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.AuthViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.ActivityRechargeAuthBinding
import com.selsano.www.dialog.GuideRealNameDialog
import com.selsano.www.login.activity.LoginAuthFaceActivity
import com.selsano.www.mine.bean.IdCardInfoBean
import com.selsano.www.mine.bean.RechargeAuthInfoBean
import com.selsano.www.utils.YouthUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.selsano.www.widget.AppCompatEditTextLogin
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppDateUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.lengths
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import org.apache.commons.lang3.StringUtils

/**
 * @desc: 充值实名认证
 */
class RechargeAuthActivity : BaseViewBindingActivity<ActivityRechargeAuthBinding>(),
    View.OnClickListener {

    /**
     * Set in initActivityResult and launched from the camera branch of the permission listener;
     * while it is null that branch launches nothing.
     */
    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Obtained in initUploadFile from ViewModelProvider; its LiveData carries upload outcomes that
     * feed getIdCardInfo.
     */
    private var mUploadFileModel: UploadFileViewModel? = null
    private val mAuthViewModel by viewModels<AuthViewModel>()

    /**
     * Last record from getRechargeAuthInfo. Its fields are nulled and its id set to -1 whenever
     * the form is cleared or refilled from a recognized card. The id, or 0 when no bean exists, is
     * passed to the face step.
     */
    private var mAuthInfoBean: RechargeAuthInfoBean? = null

    /**
     * Built in initPermission; the action codes it reports back, 1 for camera and 2 for album, are
     * the ones passed to requestPermissions in showPhotoDialog.
     */
    private var mPermissionUtils: PermissionUtils? = null
    /**
     * Album picker whose result callback hands the chosen file path to startUploadFile.
     */
    private var mPictureSelector: PictureSelectorUtils? = null

    companion object {
        /**
         * 跳转认证页
         * @param activity
         */
        @JvmStatic
        fun openActivity(activity: Activity?) {
            // Does nothing for a null or destroyed activity, as judged by AppUtils.isDestroy.
            if (AppUtils.isDestroy(activity)) return
            val intent = Intent(activity, RechargeAuthActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityRechargeAuthBinding {
        // Inflated with attachToParent true into the base class's title root, so this layout is
        // placed inside that container.
        return ActivityRechargeAuthBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // The status bar spacer takes the top system-window inset, falling back to 45dp when no
        // insets are supplied.
        setStatusBarHeight(
            mViewBinding?.titleView?.statusBarView,
            insets?.systemWindowInsetTop ?: dp2px(45)
        )
    }

    override fun initClickViews(): Array<View>? {
        // With no binding no views are returned; otherwise these seven views are exactly the ids
        // handled in onClick.
        val binding = mViewBinding ?: return emptyArray()
        return arrayOf(
            binding.titleView.titleBack, binding.titleView.titleRightText,
            binding.authAgreeIcon1, binding.authAgreeIcon2, binding.authAgreeText1, binding.authAgreeText2,
            binding.authSubmitBtn
        )
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        mViewBinding?.titleView?.titleName?.text = "充值实名验证"
        mViewBinding?.titleView?.titleRightText?.text = "认证教程"
        mViewBinding?.titleView?.titleRightText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        mViewBinding?.titleView?.titleRightText?.setTextColor(ContextCompat.getColor(this, R.color.color_FFAC58FF))
        mViewBinding?.titleView?.titleRightText?.typeface = Typeface.DEFAULT_BOLD
        // addOnClickListener is given this activity; onClick below switches on the ids of the
        // views returned by initClickViews.
        addOnClickListener(this)

        mViewBinding?.authNameEdit?.init(lifecycle, 0, 1, mOnEditChangeListener)
        mViewBinding?.authCardNoEdit?.init(lifecycle, 0, 2, mOnEditChangeListener)
        // Only digits, X/x and '*' are accepted, so a value containing '*' can stay in the field;
        // toAuthFace skips the birth-year check for such values.
        mViewBinding?.authCardNoEdit?.setEditDigits("0123456789Xx*", 18)
        mViewBinding?.authPhoneEdit?.init(lifecycle, 1, 0, mOnEditChangeListener)

        // Every link span on this screen uses the same blue with no underline and routes any
        // non-blank URL through PageRouter.jump.
        ClickSpanUtils.setClickableSpan(
            mViewBinding?.authKeFu,
            "验证遇到问题? <a href='friendto://qiyuservice'>联系客服</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@RechargeAuthActivity, url, 0L)
                    }
                }
            })

        ClickSpanUtils.setClickableSpan(
            mViewBinding?.authAgreeText1,
            "我同意友恋委托方（易盾）使用我所提交的信息用于充值实名验证。查看<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@RechargeAuthActivity, url, 0L)
                    }
                }
            })

        // This link's href is a bare key, not a routable URL, so onClick compares it directly and
        // opens GuideRealNameDialog instead of calling PageRouter.
        ClickSpanUtils.setClickableSpan(
            mViewBinding?.authAgreeText2,
            "将本次充值实名验证信息同步至<a href='real_name_tips'>交友实名认证</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if ("real_name_tips" == url) {
                        GuideRealNameDialog(this@RechargeAuthActivity).show()
                    }
                }
            })

        // These helpers only store objects used later by user actions. The launcher registration
        // inside initActivityResult has to happen during setup, because the Activity Result API
        // rejects registration once the activity is started.
        initPermission()
        initPictureSelector()
        initUploadFile()
        initActivityResult()

        // Runs last, after the listeners and helpers exist, so its callback can prefill and lock
        // the fields.
        getRechargeAuthInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> finish()
            R.id.titleRightText -> openAuthTutorial()

            // The checkbox icons keep their state in View.isSelected. authAgreeIcon1 gates
            // submission, and authAgreeIcon2 becomes isToDT in toAuthFace.
            R.id.authAgreeIcon1 -> mViewBinding?.authAgreeIcon1?.apply { isSelected = !isSelected }
            R.id.authAgreeIcon2 -> mViewBinding?.authAgreeIcon2?.apply { isSelected = !isSelected }
            // Tapping the agreement text toggles the matching icon only when the TextView reports
            // no selection, with start and end both -1; otherwise nothing is toggled.
            R.id.authAgreeText1 -> if (null != mViewBinding?.authAgreeText1 && (mViewBinding?.authAgreeText1?.selectionStart == -1 && mViewBinding?.authAgreeText1?.selectionEnd == -1)) {
                mViewBinding?.authAgreeIcon1?.apply { isSelected = !isSelected }
            }
            R.id.authAgreeText2 -> if (null != mViewBinding?.authAgreeText2 && (mViewBinding?.authAgreeText2?.selectionStart == -1 && mViewBinding?.authAgreeText2?.selectionEnd == -1)) {
                mViewBinding?.authAgreeIcon2?.apply { isSelected = !isSelected }
            }

            // Without agreement 1, submission goes through showAgreeDialog, whose confirm selects
            // the icon and then calls toAuthFace.
            R.id.authSubmitBtn -> if (mViewBinding?.authAgreeIcon1?.isSelected == true) {
                toAuthFace()
            } else {
                showAgreeDialog()
            }
        }
    }

    /**
     * Shared by all three edit widgets. Any change recomputes submit availability from every
     * field, not just the edited one.
     */
    private val mOnEditChangeListener = object : AppCompatEditTextLogin.OnEditChangeListener {
        override fun onEditChange(s: Editable) {
            val empty1 = mViewBinding?.authNameEdit?.editText.isNullOrBlank()
            val empty2 = mViewBinding?.authCardNoEdit?.editText.isNullOrBlank()
            // The phone field counts only while it is visible; getRechargeAuthInfo hides it when
            // hidePhoneNum is true, and empty3 is then forced to false.
            val phoneEditVisible = mViewBinding?.authPhoneEdit?.visibility == View.VISIBLE
            val empty3 = if (phoneEditVisible) {
                mViewBinding?.authPhoneEdit?.editText.isNullOrBlank()
            } else {
                false
            }
            // For example, name and card filled with the phone visible but blank gives false; with
            // the phone hidden, the same input gives true.
            mViewBinding?.authSubmitBtn?.isEnabled =
                if (!phoneEditVisible) {
                    !empty1 && !empty2
                } else {
                    !empty1 && !empty2 && !empty3
                }
        }

        // Returns false and clears nothing when the stored record has no name, card or phone.
        // Otherwise it detaches from that record (id -1), blanks and unlocks all three fields, and
        // returns true. The type argument is not consulted.
        override fun onRightIcon1Click(type: Int): Boolean {
            return if (mAuthInfoBean?.realName.isNullOrBlank()
                && mAuthInfoBean?.identityCard.isNullOrBlank() && mAuthInfoBean?.phoneNum.isNullOrBlank()) {
                false
            } else {
                mAuthInfoBean?.id = -1
                mAuthInfoBean?.realName = null
                mAuthInfoBean?.identityCard = null
                mAuthInfoBean?.phoneNum = null

                mViewBinding?.authNameEdit?.setEditText(null)
                mViewBinding?.authNameEdit?.setEditEnabled(true)
                mViewBinding?.authCardNoEdit?.setEditText(null)
                mViewBinding?.authCardNoEdit?.setEditEnabled(true)
                mViewBinding?.authPhoneEdit?.setEditText(null)
                mViewBinding?.authPhoneEdit?.setEditEnabled(true)
                true
            }
        }

        // The second right icon opens the camera/album chooser, which starts the upload and
        // recognition chain.
        override fun onRightIcon2Click(type: Int) = showPhotoDialog()
        override fun onRightTextClick(type: Int) {}
    }

    /**
     * 获取充值认证信息
     */
    private fun getRechargeAuthInfo() {
        // The loading dialog is shown in onStart and hidden in onComplete, so it closes whether or
        // not the request succeeds.
        mAuthViewModel.getRechargeAuthInfo(this, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Data of any other type is ignored, leaving mAuthInfoBean and the form unchanged.
                if (data is RechargeAuthInfoBean) {
                    mAuthInfoBean = data

                    if (data.hidePhoneNum) {
                        mViewBinding?.authPhoneLabel?.gone()
                        mViewBinding?.authPhoneEdit?.gone()
                    } else {
                        mViewBinding?.authPhoneLabel?.visible()
                        mViewBinding?.authPhoneEdit?.visible()
                    }
                    // The sync-to-real-name agreement row is shown only when certification is
                    // false.
                    mViewBinding?.authAgreeLayout2?.visibility = if (data.certification) View.GONE else View.VISIBLE

                    val hasName = !data.realName.isNullOrBlank()
                    // Prefilled values are locked; empty fields stay editable for the user.
                    if (hasName) {
                        mViewBinding?.authNameEdit?.setEditEnabled(false)
                        mViewBinding?.authNameEdit?.setEditText(data.realName)
                    }
                    val hasCardNo = !data.identityCard.isNullOrBlank()
                    if (hasCardNo) {
                        mViewBinding?.authCardNoEdit?.setEditEnabled(false)
                        mViewBinding?.authCardNoEdit?.setEditText(data.identityCard)
                    }
                    // Submit starts enabled only when every required field came prefilled;
                    // otherwise onEditChange enables it as the user types. With hidePhoneNum true,
                    // the phone is not required.
                    if (data.hidePhoneNum) {
                        mViewBinding?.authSubmitBtn?.isEnabled = hasName && hasCardNo
                    } else {
                        val hasPhoneNum = !data.phoneNum.isNullOrBlank()
                        if (hasPhoneNum) {
                            mViewBinding?.authPhoneEdit?.setEditEnabled(false)
                            mViewBinding?.authPhoneEdit?.setEditText(data.phoneNum)
                        }
                        mViewBinding?.authSubmitBtn?.isEnabled = hasName && hasCardNo && hasPhoneNum
                    }
                }
            }
        })
    }

    /**
     * 身份证识别
     * @param fileUrl 链接
     */
    private fun getIdCardInfo(fileUrl: String) {
        // Same loading-dialog handling as getRechargeAuthInfo: shown on start, hidden on
        // completion.
        mAuthViewModel.getIdCardInfo(this, fileUrl, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The server message is toasted on every success, even when the returned data
                // cannot fill the form.
                ToastUtils.show(message)
                // Only a result with both a name and a card number replaces the form. The stored
                // record is detached (id -1), so the face step then gets -1 instead of the stored
                // id.
                if (data is IdCardInfoBean && !data.name.isNullOrBlank() && !data.cardNo.isNullOrBlank()) {
                    mAuthInfoBean?.id = -1
                    mAuthInfoBean?.realName = null
                    mAuthInfoBean?.identityCard = null
                    mAuthInfoBean?.phoneNum = null

                    mViewBinding?.authNameEdit?.setEditEnabled(true)
                    mViewBinding?.authNameEdit?.setEditText(data.name)
                    mViewBinding?.authCardNoEdit?.setEditEnabled(true)
                    mViewBinding?.authCardNoEdit?.setEditText(data.cardNo)
                    mViewBinding?.authPhoneEdit?.setEditEnabled(true)
                    // A phone value containing '*' is cleared so a full number must be typed; a
                    // phone without '*' is kept.
                    val isHaveStar = mViewBinding?.authPhoneEdit?.editText?.contains("*")
                    if (isHaveStar == true) {
                        mViewBinding?.authPhoneEdit?.setEditText(null)
                    }
                    val phoneEditVisible = mViewBinding?.authPhoneEdit?.visibility == View.VISIBLE
                    // Name and card are known to be non-blank here, so only a visible, empty phone
                    // field can keep submit disabled.
                    mViewBinding?.authSubmitBtn?.isEnabled = if (phoneEditVisible) {
                        !mViewBinding?.authPhoneEdit?.editText.isNullOrBlank()
                    } else {
                        true
                    }
                }
            }

            override fun <T, K : Any?> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // showErrorDialog returns early on a blank message, so a failure without a message
                // shows no dialog.
                showErrorDialog(message)
            }
        })
    }

    /**
     * 显示同意服务协议弹窗
     */
    private fun showAgreeDialog() {
        val dialog = CommVerticalDialog(this)
        dialog.show()
        dialog.setContentText(
            "你还未同意友恋委托方（易盾）使用您所提交的信息用于充值实名验证<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>，请问是否同意？",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@RechargeAuthActivity, url, 0L)
                    }
                }
            })
        dialog.setConfirmText("我同意")
        dialog.setCancelText("再想想")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // Confirming counts as agreement: icon 1 is selected before toAuthFace runs, so
                // later submits skip this dialog. The return value comes from the base listener.
                mViewBinding?.authAgreeIcon1?.isSelected = true
                toAuthFace()
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * 跳转人脸认证
     */
    private fun toAuthFace() {
        // Fields are checked in the order name, card, phone; the first failure shows a toast and
        // stops.
        val realName = mViewBinding?.authNameEdit?.editText
        val cardNo = mViewBinding?.authCardNoEdit?.editText
        val phone = mViewBinding?.authPhoneEdit?.editText

        if (realName.isNullOrBlank()) {
            ToastUtils.show("姓名不正确")
            return
        }
        // The card length, as counted by lengths(), must be 15 or 18; a blank value fails before
        // the length is checked.
        if (cardNo.isNullOrBlank() || (15 != cardNo.lengths() && 18 != cardNo.lengths())) {
            ToastUtils.show("身份证号不正确")
            return
        }
        // Phone length 11 is enforced only while the phone field is visible; a hidden field's
        // value is still passed to the face step below.
        if (mViewBinding?.authPhoneEdit?.visibility == View.VISIBLE && 11 != phone.lengths()) {
            ToastUtils.show("手机号码不正确")
            return
        }

        // 如果是*，忽略处理
        if (cardNo.contains("*").not()) {
            // The birth year is read from fixed positions. A 15-digit number gives "19" plus
            // characters 6–7, e.g. "85" becomes "1985". An 18-digit number gives characters 6–9.
            // Numbers containing '*' skip this block.
            val cardNoYear: String = when (cardNo.lengths()) {
                15 -> "19" + cardNo.substring(6 until 8)
                18 -> cardNo.substring(6 until 10)
                else -> "2000"
            }
            // Four-digit year of the device clock, formatted by AppDateUtils.
            val currentYear: String = AppDateUtils.getTime(System.currentTimeMillis(), "yyyy")
            LogUtils.debug("toAuthFace", cardNoYear + "\t" + currentYear)
            // A non-numeric year slice counts as an invalid ID. Only the years are compared, with
            // no months or days: a slice of 2010 against a current year of 2027 gives 17, which is
            // blocked.
            if (cardNoYear.toLongOrNull() == null) {
                ToastUtils.show("身份证号不正确")
                return
            } else if (currentYear.toLong() - cardNoYear.toLong() < 18) {
                // Underage users get YouthUtils.showYouthAuth, and their name and card fields are
                // emptied, so the next submit needs new input.
                YouthUtils.showYouthAuth(this)
                mViewBinding?.authNameEdit?.setEditText("")
                mViewBinding?.authCardNoEdit?.setEditText("")
                return
            }
        }

        // isToDT mirrors agreement 2. The record id falls back to 0 when no bean was loaded and is
        // -1 after clearing or card recognition.
        val isToDT = mViewBinding?.authAgreeIcon2?.isSelected ?: false
        LoginAuthFaceActivity.openActivity(
            this, 3, isToDT, mAuthInfoBean?.id ?: 0,
            realName, cardNo, phone
        )
    }

    /**
     * 初始化权限
     */
    private fun initPermission() {
        // The listener maps the action code from showPhotoDialog to a photo source. Code 1
        // launches IdCardCameraActivity through mActivityResultLauncher; code 2 opens
        // mPictureSelector.
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    when (action) {
                        1 -> {
                            val intent = Intent(this@RechargeAuthActivity, IdCardCameraActivity::class.java)
                            mActivityResultLauncher?.launch(intent)
                        }

                        2 -> mPictureSelector?.selectPicture(1, false, false, null)
                    }
                }
            }).build()
    }

    /**
     * 初始化PictureSelector
     */
    private fun initPictureSelector() {
        mPictureSelector = PictureSelectorUtils(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first item is used; a null or empty result returns without uploading.
                if (result.isNullOrEmpty()) return

                val media: LocalMedia = result[0]
                LogUtils.debug(
                    "==PictureSelector==", """
                        原地址：${media.path}
                        文件名：${media.fileName}
                        压缩：${media.compressPath}
                        裁剪：${media.cutPath}
                        沙盒：${media.sandboxPath}
                        """.trimIndent()
                )
                // The first applicable path wins: compressed, then cropped, then sandbox copy,
                // then original. For example, an uncompressed cropped image uses cutPath.
                val path = if (media.isCompressed) {
                    media.compressPath
                } else if (media.isCut) {
                    media.cutPath
                } else if (media.isToSandboxPath) {
                    media.sandboxPath
                } else {
                    media.path
                }

                LogUtils.debug("==PictureSelector==", "path：$path")
                // A blank path shows a toast and stops here; startUploadFile repeats the check for
                // its other caller.
                if (path.isNullOrBlank()) {
                    ToastUtils.show("文件不存在")
                    return
                }
                startUploadFile(path)
            }

            override fun onCancel() {}
        })
    }

    /**
     * 初始化文件上传
     */
    private fun initUploadFile() {
        // The ViewModel is scoped to this activity and observed with the activity as lifecycle
        // owner. Results are delivered only while it is at least started, and observation ends on
        // destroy.
        mUploadFileModel = ViewModelProvider(this)[UploadFileViewModel::class.java]
        mUploadFileModel?.mutableLiveData?.observe(this) { response ->
            if (AppUtils.isDestroy(this)) return@observe

            // "S_OK" marks success, and data is then read as an UploadSuccessBean; any other code
            // reads errdata as an UploadFailedBean.
            if ("S_OK" == response.code) {
                val bean = (response.data as UploadSuccessBean)
                LogUtils.debug("==uploadFile==", "${bean.type}==UploadSuccessBean：${bean.fileUrl}")
                if (bean.fileUrl.isNullOrBlank()) {
                    ToastUtils.show("fileUrl is null")
                    return@observe
                }

                // A non-blank file URL continues the chain into ID-card recognition.
                getIdCardInfo(bean.fileUrl)
            } else {
                val bean = response.errdata as UploadFailedBean
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${bean.errorMsg}")
                ToastUtils.show("文件上传失败：${bean.errorMsg}")
            }
        }
    }

    /**
     * 初始化 ActivityResultLauncher
     */
    private fun initActivityResult() {
        mActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (RESULT_OK == result.resultCode) {
                val data = result?.data ?: return@registerForActivityResult
                val filePath = data.getStringExtra("key_picture_url")
                if (filePath.isNullOrBlank()) {
                    ToastUtils.show("文件不存在")
                    return@registerForActivityResult
                }
                startUploadFile(filePath)
            }
        }
    }

    /**
     * 显示选择图片类型弹窗
     */
    private fun showPhotoDialog() {
        // Item ids 1 and 2 equal the permission action codes, but the click handler below switches
        // on list positions 0 and 1.
        val list: MutableList<CommBottomBean> = ArrayList()
        val cameraItem = CommBottomBean(1, "拍照")
        cameraItem.textColor = ContextCompat.getColor(this, R.color.color_FF212224)
        val albumItem = CommBottomBean(2, "相册")
        albumItem.textColor = ContextCompat.getColor(this, R.color.color_FF212224)
        list.add(cameraItem)
        list.add(albumItem)

        val dialog = CommBottomDialog(this)
        dialog.show()
        dialog.setData(list) { _, _, position ->
            dialog.dismiss()
            // The sheet is dismissed first. Position 0 requests the camera permission with action
            // 1, and position 1 requests storage with action 2; both are handled in
            // initPermission's listener.
            if (position == 0) {
                mPermissionUtils?.requestPermissions(
                    1, PERMISSION_CAMERA,
                    "你还没有开启相机权限，开启后即可进行拍照"
                )
            } else if (position == 1) {
                mPermissionUtils?.requestPermissions(
                    2, PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可选择照片"
                )
            }
        }
    }

    /**
     * 开始上传文件
     * @param filePath 文件路径
     */
    private fun startUploadFile(filePath: String?) {
        // Blank paths are rejected with a toast before any upload starts.
        if (filePath.isNullOrBlank()) {
            ToastUtils.show("文件不存在")
            return
        }
        // Uploads under the "identity" type, named by FileUtils.getFileName. The outcome arrives
        // through the LiveData observed in initUploadFile, not as a return value.
        mUploadFileModel?.uploadFileType(
            this, null,
            true, 0, "identity", FileUtils.getFileName(filePath),
            filePath, 0
        )
    }

    /**
     * 显示验证失败弹窗
     * @param message 文本
     */
    private fun showErrorDialog(message: String?) {
        // Nothing is shown for a null or blank message.
        if (message.isNullOrBlank()) return

        val dialog = CommVerticalDialog(this)
        dialog.show()
        dialog.setContentText(message)
        dialog.setContentText2(
            "验证遇到问题? <a href='friendto://qiyuservice'>联系客服</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@RechargeAuthActivity, url, 0L)
                    }
                }
            })
        dialog.setTitleText("验证失败")
        dialog.setConfirmText("查看认证教程")
        dialog.setCancelText("重试")
        // Confirm opens the tutorial; cancel, labelled as retry, only gets the listener's default
        // handling.
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                openAuthTutorial()
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * 跳转认证教程
     */
    private fun openAuthTutorial() {
        // Shared by the title-bar right text and the confirm button of the failure dialog.
        WebViewActivity.newIntent(this, UrlConfig.HTML_AUTH_TUTORIAL, 0L)
    }
}
