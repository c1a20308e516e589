/*
 * Offers a video call to the user passed to setData. Confirm first checks camera and microphone
 * permission and requests it if needed. startCall then records the user as otherUserBean and, for
 * boy accounts only, dials through the activity-scoped CallViewModel2. A successful dial closes
 * the dialog and opens the call screen. A failed dial logs an analytics event and, for certain
 * codes, opens a recharge dialog or an invite. Cancel is handed to the listener, and close only
 * dismisses.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.enums.CallType
import com.selsano.www.enums.CallSourceType
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.DialogHomeQuitBinding
import com.selsano.www.home.bean.HomeQuitBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.utils.CommTool
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.showLoadingDialogFragment
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission

class HomeQuitDialog(private val mActivity: FragmentActivity, listener: OnDialogListener) : BaseAppCompatDialog<DialogHomeQuitBinding>(mActivity, listener), View.OnClickListener {

    override fun getViewBinding(): DialogHomeQuitBinding {
        return DialogHomeQuitBinding.inflate(layoutInflater)
    }

    private var mUserBean: UserInfoBean.UserBean? = null

    /**
     * Scoped to the activity, so this is the same instance other code in that activity gets from
     * ViewModelProvider; it is created on the first dial.
     */
    private val mCallViewModel: CallViewModel2 by lazy {
        ViewModelProvider(mActivity)[CallViewModel2::class.java]
    }

    override fun initClickViews(): Array<View> {
        return mViewBinding?.run { arrayOf<View>(dialogConfirm, dialogCancel, dialogClose) } ?: arrayOf()
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 0f

            canceledOutside = false
        }

        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel only notifies the listener, which decides whether the dialog closes.
            R.id.dialogCancel -> mOnDialogListener?.onCancel(this)
            R.id.dialogClose -> dismiss()
            R.id.dialogConfirm -> requestPermission()
        }
    }

    fun setData(homeQuitBean: HomeQuitBean) {
        // Copies just the fields the call needs into a new UserBean; until setData runs, mUserBean
        // is null and confirm dials nothing.
        mUserBean = UserInfoBean.UserBean().apply {
            userId = homeQuitBean.userId
            head = homeQuitBean.head
            name = homeQuitBean.name
            age = homeQuitBean.age
            city = homeQuitBean.city

        }
        // Binding access is null-safe, so if the views are not inflated yet, only mUserBean is
        // filled.
        GlideUtils.loadRoundImage(mViewBinding?.dialogUserHead, homeQuitBean.head)
        mViewBinding?.dialogUserName?.text = homeQuitBean.name
        GlideUtils.loadRoundImage(mViewBinding?.dialogContentIcon, homeQuitBean.cardUrl, GlideUtils.optionNoPlaceholder)
        mViewBinding?.dialogContentText?.text = homeQuitBean.cardDesc
        GlideUtils.loadRoundImage(mViewBinding?.dialogConfirm, homeQuitBean.confirmUrl, GlideUtils.OPTION_ORIGINAL_RGB)
    }

    private fun requestPermission() {
        // With permission granted it dials at once; otherwise it asks first, and onAgree in
        // requestPermissions dials afterwards.
        when (hasAllPermission(mActivity, PERMISSION_CAMERA_AUDIO)) {
            true -> startCall()
            else -> requestPermissions(1)
        }
    }

    private fun startCall() {
        mUserBean?.let {
            LoveApplication.getInstance().otherUserBean = it

            when {
                // Only boy accounts dial; for other accounts the user is stored as otherUserBean
                // and nothing else happens.
                AppUserManager.getInstance().isBoy -> callBoyDial(it)
            }
        }
    }

    private fun callBoyDial(userBean: UserInfoBean.UserBean) {
        // A userId of 0 or below is rejected with a toast before callType is set or any request is
        // sent.
        if (userBean.userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        // The false flag and two empty strings are passed as given; onStart and onComplete wrap
        // the request in a loading dialog.
        mCallViewModel.callBoyDial(mActivity, userBean.userId, false, "", "", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                mActivity.showLoadingDialogFragment()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mActivity.hideLoadingDialogFragment()
            }

            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The dialog closes on any success, even when data is not a CallDialBean and no
                // call screen opens.
                dismiss()
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(mActivity, 2, data.channelToken?.platform, 13, 2, 1, CallInfoConverter.getCallUser(userBean), CallInfoConverter.getCallInfo(data))
                }
            }

            override fun <T, K> onFailed(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                // The call source is set only on failure, just before the failure analytics event
                // is sent.
                LoveApplication.getInstance().callSource = CallSourceType.TYPE_DIALOG_HOME_QUIT
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
                // Both balance codes open the recharge dialog, and F_CALL_LIVING shows an invite
                // only when errData is an EmptyBean carrying livingId; any other code ends after
                // the analytics event, leaving this dialog open.
                when (code) {
                    "F_BALANCE" -> LoveApplication.getInstance().showRechargeDialog(true)
                    "F_CALL_BEAN_LIMIT" -> LoveApplication.getInstance().showRechargeDialog(true)
                    "F_CALL_LIVING" -> {
                        if (errData is EmptyBean) {
                            CommTool.showInvite(userBean.userId, false, message, errData.livingId)
                        }
                    }
                }
            }

        })
    }

    private fun requestPermissions(action: Int) {
        when (action) {
            // Only action 1 is handled; onAgree reruns startCall, which reads mUserBean as it is
            // at that moment.
            1 -> PermissionAnyUtils.requestPermissions(mActivity, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话", object : OnPermissionListener() {
                override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                    super.onAgree(action, result, allPermission, permissions)
                    startCall()
                }
            })
        }
    }
}
