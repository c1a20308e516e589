/*
 * Runs a camera liveness check on a SurfaceView and sends the resulting token on for identity
 * verification. It then routes the user according to where the screen was opened from. initView
 * reads the caller's extras and checks camera permission. initAliveDetector binds the detector to
 * the view and to mDetectedListener, and the lifecycle callbacks start, stop and destroy it. On a
 * pass, the token goes to setRechargeAuth for the recharge source, or to the presenter for every
 * other source; the presenter's result comes back through the requestCode overload of onSuccess or
 * onFailed. mHasPermission and mIsToSetting are shared between the permission callbacks and
 * onResume, so detection starts, or permission is checked again, when the screen becomes visible.
 */
package com.selsano.www.login.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.AuthViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.YiDunCheckBean
import com.selsano.www.databinding.ActivityLoginAuthFaceBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.mine.activity.RechargeAuthActivity
import com.selsano.www.utils.YouthUtils
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasPermission

/**
 * @Description : 人脸识别
 */
class LoginAuthFaceActivity : BaseAppCompatActivity<ActivityLoginAuthFaceBinding, IBaseView, LoginPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Assigned only in initAliveDetector, after camera permission is known. Until then it is null,
     * so start and stop do nothing through the safe calls; onDestroyed releases it and sets it
     * back to null.
     */
    private var mAliveDetector: AliveDetector? = null //活体检测对象，用来调用SDK提供的API

    /**
     * Compared with SOURCE_LOGIN and SOURCE_RECHARGE to pick both the token's destination and the
     * next screen. It stays -1 when the extra is missing, which follows the non-login,
     * non-recharge branches.
     */
    private var mSource = -1 //来源
    /**
     * Read only by setRechargeAuth, which forwards it unchanged.
     */
    private var mSync = false //是否完善资料同步认证
    /**
     * Defaults to -1 when absent and is used only on the recharge path.
     */
    private var mId = -1L //充值身份证id
    /**
     * Name and card number go to both submission paths; only setRechargeAuth rejects blank values
     * before sending.
     */
    private var mName: String? = null //姓名
    private var mCardNo: String? = null //身份证号
    /**
     * Optional; it is passed to setRechargeAuth as it is, so it may be null.
     */
    private var mPhone: String? = null //手机号

    private val mAuthViewModel: AuthViewModel by viewModels()

    /**
     * When true, onResume starts detection on every resume, because the detector has been
     * initialised.
     */
    private var mHasPermission = false //是否有权限
    /**
     * Set when the user confirms the permission dialog; onResume clears it on the next resume and
     * checks the permission again.
     */
    private var mIsToSetting = false //是否去设置界面了

    override fun getViewBinding(): ActivityLoginAuthFaceBinding {
        // Inflated into the title layout's root with attach set to true, so the content sits under
        // the base class's title bar.
        return ActivityLoginAuthFaceBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        // Only the permission/retry button is registered; if the binding is missing, the base
        // class's list is used.
        return mViewBinding?.let {
            arrayOf<View>(it.loginAuthFaceBtn)
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("人脸识别")
        addOnClickListener(this)
        // When the intent has no extras, every field keeps its default, e.g. source -1 and null
        // name.
        intent.extras?.let { bundle ->
            mSource = bundle.getInt(KEY_AUTH_SOURCE, -1)
            mSync = bundle.getBoolean(KEY_AUTH_SYNC, false)
            mId = bundle.getLong(KEY_AUTH_ID, -1L)
            mName = bundle.getString(KEY_AUTH_NAME)
            mCardNo = bundle.getString(KEY_AUTH_NUM)
            mPhone = bundle.getString(KEY_AUTH_PHONE)
        }
        //权限
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            mHasPermission = true
            initAliveDetector(false)
        } else {
            requestPermissions() //受限走申请权限
        }
    }

    /**
     * Left empty; this screen handles results in the overloads keyed by requestCode below.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {}

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Handles CODE_YI_DUN_CHECK only. With code "F_FORBID_AUTH", the youth dialog is shown and
     * data is not read. Otherwise a true status from the login source opens LoginAuthThreeActivity
     * with the returned avatar and calls finishAllActivity. A true status from any other source
     * closes LoginAuthTwoActivity and this screen. A false status shows the reason when it is
     * non-empty and finishes.
     */
    override fun <T : Any, K : Any> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        LogUtils.debug("==yidun==", "$code==onSuccess==$message")
        when (requestCode) {
            RequestCode.CODE_YI_DUN_CHECK -> {
                if (TextUtils.equals(code, "F_FORBID_AUTH")) {
                    YouthUtils.showYouthAuth(this)
                } else {
                    val yiDunCheckBean = data as YiDunCheckBean
                    if (yiDunCheckBean.isStatus) {
                        if (mSource != SOURCE_LOGIN) {
                            LoveApplication.getInstance().finishActivity(LoginAuthTwoActivity::class.java)
                            finish()
                        } else {
                            LoginAuthThreeActivity.openActivity(this, 0, yiDunCheckBean.avatar) //登录跳转
                            LoveApplication.getInstance().finishAllActivity()
                        }
                    } else {
                        if (!TextUtils.isEmpty(yiDunCheckBean.reason)) {
                            ToastUtils.show(yiDunCheckBean.reason)
                        }
                        finish()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Any failure closes the screen; the code and message only reach the debug log.
     */
    override fun <K : Any> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        LogUtils.debug("==yidun==", "$code==onFailed==$message")
        finish()
    }

    /**
     * Three cases: with permission held, detection resumes. After a trip to settings, permission
     * is checked once, then the detector is initialised and started, or the tips are shown.
     * Otherwise nothing happens, e.g. while the permission request is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (mHasPermission) {
            start()
        } else {
            if (mIsToSetting) {
                mIsToSetting = false
                //设置回来后再校验下权限
                if (hasPermission(this, Manifest.permission.CAMERA)) {
                    mHasPermission = true
                    hideTips()
                    initAliveDetector(true)
                } else {
                    mHasPermission = false
                    showTips()
                }
            }
        }
    }

    /**
     * Detection stops on every pause and is restarted by onResume.
     */
    override fun onPaused() {
        super.onPaused()
        stop()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        LogUtils.debug("==yidun==", "销毁释放")
        mAliveDetector?.destroy()
        mAliveDetector = null
    }

    /**
     * The button appears only through showTips. Tips are cleared before asking again, so a new
     * refusal shows them again through onReject.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.login_auth_face_btn -> {
                    hideTips()
                    requestPermissions()
                }
                else -> {}
            }
        }
    }

    //#================ 易盾 =================
    //回调对象，用来监听SDK运行状态（是否启动摄像头成功，是否检测成功等）
    private val mDetectedListener: DetectedListener = object : DetectedListener {
        //初始化是否成功的回调
        override fun onReady(isInitSuccess: Boolean) {
            LogUtils.debug("==yidun==", "==onReady==$isInitSuccess")
            // On init failure the detector object already exists, so the dialog's retry calls
            // start() rather than re-initialising.
            if (!isInitSuccess) {
                showCommDialog("初始化失败，尝试重新启动活体检测")
            }
        }

        //检测动作回调
        override fun onActionCommands(actionTypes: Array<ActionType>) {
            // Only logged; the on-screen text comes from onStateTipChanged.
            for (actionType in actionTypes) {
                LogUtils.debug("==yidun==", "==onActionCommands==${actionType.actionTip}")
            }
        }

        //检测中的状态提示
        override fun onStateTipChanged(actionType: ActionType, stateTip: String, code: Int) {
            LogUtils.debug("==yidun==", "onStateTipChanged：${actionType.actionTip}，$stateTip，$code")
            // Writes into the same TextView that showTips and hideTips use for permission
            // messages.
            mViewBinding?.loginAuthFaceText?.setText(stateTip)
        }

        //检测结果回调
        override fun onPassed(isPassed: Boolean, token: String?) {
            LogUtils.debug("==yidun==", "$isPassed==onPassed==$token")
            // A pass with a non-blank token is routed by source: SOURCE_RECHARGE goes to
            // setRechargeAuth, and every other value, including -1, goes to the presenter. A pass
            // with a blank token only shows a toast; no retry dialog appears and the screen stays
            // open.
            if (isPassed) {
                if (!token.isNullOrBlank()) {
                    if (mSource == SOURCE_RECHARGE) {
                        //充值来的
                        setRechargeAuth(token)
                    } else {
                        //登录等其他来的
                        presenter?.yiDunCheck(mName, mCardNo, token)
                    }
                } else {
                    ToastUtils.show("token is null")
                }
            } else {
                // A failed check opens the retry dialog; cancelling it finishes the screen.
                showCommDialog("云端检测失败")
            }
        }

        //通知上层开始网络请求的回调
        override fun onCheck() {
            LogUtils.debug("==yidun==", "==onCheck==")
        }

        //错误回调
        override fun onError(errorCode: Int, msg: String, token: String) {
            LogUtils.debug("==yidun==", "$errorCode==onError==$msg")
            // The SDK's message is shown in the retry dialog as it is.
            showCommDialog(msg)
        }

        override fun onOverTime() {
            LogUtils.debug("==yidun==", "==onOverTime==")
            showCommDialog("检测超时")
        }
    }

    //初始化SDK检测相机是否报错
    private fun initAliveDetector(start: Boolean) {
        //surfaceview设置为透明
        mViewBinding?.loginAuthFaceView?.holder?.setFormat(PixelFormat.TRANSLUCENT)
        //初始化SDK
        mAliveDetector = AliveDetector.getInstance()
        // Each call fetches the instance and initialises it again against this screen's
        // SurfaceView. The listener is attached after init, so the callbacks reach this activity.
        mAliveDetector?.init(this, mViewBinding?.loginAuthFaceView, "YOUR_YIDUN_BUSINESS_ID")
        mAliveDetector?.setDetectedListener(mDetectedListener)
        //打印日志开关
        mAliveDetector?.setDebugMode(AppUtils.isDebug())
        // false from initView, where onResume starts detection. true after permission is granted
        // in the dialog, after permission is found on return from settings, and from the retry
        // dialog when there is no detector.
        if (start) {
            start()
        }
    }

    //开始检测
    private fun start() {
        LogUtils.debug("==yidun==", "开始检测")
        // Does nothing while the detector is null.
        mAliveDetector?.startDetect()
    }

    //停止检测
    private fun stop() {
        LogUtils.debug("==yidun==", "停止检测")
        mAliveDetector?.stopDetect()
    }

    //申请权限
    private fun requestPermissions() {
        // Asks for camera access with an explanatory message. onAgree initialises and starts
        // detection, onReject shows the tips, and onConfirm marks a trip to settings for onResume
        // to check.
        PermissionAnyUtils.requestPermissions(
            this,
            0,
            PERMISSION_CAMERA,
            "你还没有开启相机权限，开启后即可进行人脸识别",
            object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: Map<String, Boolean>,
                    allPermission: List<String>,
                    permissions: List<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    LogUtils.debug("==yidun==", "同意权限")
                    // Setting the flag first means later resumes also call start().
                    mHasPermission = true
                    initAliveDetector(true)
                }

                override fun onReject(
                    action: Int,
                    result: Map<String, Boolean>,
                    allPermission: List<String>,
                    permissions: List<String>,
                    noAsk: Boolean
                ) {
                    super.onReject(action, result, allPermission, permissions, noAsk)
                    LogUtils.debug("==yidun==", "拒绝权限")
                    showTips()
                }

                override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                    // Only records the trip to settings; the base class's return value still
                    // decides how the dialog handles the tap.
                    mIsToSetting = true
                    return super.onConfirm(dialog, *objects)
                }
            },
            true,
            false
        )
    }

    /**
     * Replaces any detector tip text and makes the button visible, so the user can ask again.
     */
    private fun showTips() {
        mViewBinding?.loginAuthFaceText?.setText("需要开启相机权限才能进行人脸识别")
        mViewBinding?.loginAuthFaceBtn?.let {
            visible(it)
        }
    }

    private fun hideTips() {
        mViewBinding?.loginAuthFaceText?.setText("")
        mViewBinding?.loginAuthFaceBtn?.let {
            invisible(it)
        }
    }

    /**
     * Each call builds a new dialog that cannot be dismissed by back or by touching outside, so
     * only its buttons close it. Confirm restarts detection, or does a full init and start if
     * there is no detector; cancel finishes the screen.
     */
    private fun showCommDialog(msg: String) {
        CommDialog(this).let {
            it.show()
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setDialogContent(msg)
            it.setDialogConfirm("重新检测")
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                    if (mAliveDetector != null) {
                        //重新开始检测
                        start()
                    } else {
                        //重新初始化
                        initAliveDetector(true)
                    }
                    return super.onConfirm(dialog, *objects)
                }

                override fun onCancel(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                    finish()
                    return super.onCancel(dialog, *objects)
                }
            })
        }
    }
    //#================ End =================

    //完善相关接口
    private fun setRechargeAuth(token: String?) {
        // Copied to locals so that, after the blank check, the compiler treats them as non-null
        // strings for the call below; the mutable properties would not allow that.
        val name = mName
        val cardNo = mCardNo
        // For example, with mName as "" the toast is shown and the method returns, leaving the
        // screen open with no retry dialog.
        if (name.isNullOrBlank() || cardNo.isNullOrBlank() || token.isNullOrBlank()) {
            ToastUtils.show("昵称或身份证号或token is null")
            return
        }
        // onStart shows loading. onComplete hides it and finishes this screen whether or not the
        // call succeeded. onSuccess shows the server message and also closes RechargeAuthActivity.
        mAuthViewModel.setRechargeAuth(this, mSync, mId, name, cardNo, mPhone, token, object : ResultCallBack(){
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
                finish()
            }

            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                ToastUtils.show(message)
                LoveApplication.getInstance().finishActivity(RechargeAuthActivity::class.java)
            }

        })
    }

    /**
     * The source codes and bundle keys are shared by openActivity and initView; a key changed in
     * one place makes the other read defaults.
     */
    companion object {

        /**
         * This class changes behaviour only for SOURCE_LOGIN and SOURCE_RECHARGE; SOURCE_MINE and
         * SOURCE_USER_INFO take the default branches.
         */
        const val SOURCE_LOGIN = 0 //来源 - 登录
        const val SOURCE_MINE = 1 //来源 - 我的
        const val SOURCE_USER_INFO = 2 //来源 - 资料页
        const val SOURCE_RECHARGE = 3 //来源 - 充值实名认证

        const val KEY_AUTH_SOURCE = "key_auth_source"
        const val KEY_AUTH_SYNC = "key_auth_sync"
        const val KEY_AUTH_ID = "key_auth_id"
        const val KEY_AUTH_NAME = "key_auth_name"
        const val KEY_AUTH_NUM = "key_auth_num"
        const val KEY_AUTH_PHONE = "key_auth_phone"

        /**
         * 跳转实名认证页面
         * @param activity 上下文
         * @param source 来源类型
         * @param sync 同步（是否完善资料同步认证）
         * @param id 充值身份证id
         * @param name 姓名
         * @param cardNo 身份证号
         * @param phone 手机号
         */
        @JvmStatic
        fun openActivity(
            activity: Activity?,
            source: Int = SOURCE_LOGIN,
            sync: Boolean = false,
            id: Long,
            name: String,
            cardNo: String,
            phone: String? = null
        ) {
            //页面是否销毁
            if (AppUtils.isDestroy(activity)) {
                // Returns without opening anything when AppUtils.isDestroy reports the caller as
                // destroyed.
                return
            }
            // Used only in the log line; an unlisted source logs as "未知" but is still passed
            // through unchanged.
            val sourceLabel = when (source) {
                SOURCE_LOGIN -> "登录"
                SOURCE_MINE -> "我的"
                SOURCE_USER_INFO -> "资料页"
                SOURCE_RECHARGE -> "充值实名认证"
                else -> "未知"
            }
            LogUtils.debug("TAG_LoginAuth_face", "source：$sourceLabel，sync：$sync，id：$id，name：$name，cardNo：$cardNo，phone：$phone")
            // Every argument is stored under its key; a null phone is stored as null and read back
            // as null by initView.
            val bundle = Bundle()
            bundle.putInt(KEY_AUTH_SOURCE, source)
            bundle.putBoolean(KEY_AUTH_SYNC, sync)
            bundle.putLong(KEY_AUTH_ID, id)
            bundle.putString(KEY_AUTH_NAME, name)
            bundle.putString(KEY_AUTH_NUM, cardNo)
            bundle.putString(KEY_AUTH_PHONE, phone)
            val intent = Intent(activity, LoginAuthFaceActivity::class.java)
            intent.putExtras(bundle)
            // The intent is built even when activity is null; the safe call then skips starting
            // it.
            activity?.startActivity(intent)
        }
    }
}
