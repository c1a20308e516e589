/*
 * Shows the summary screen after a call ends and handles the peer's evaluation, gift sending and
 * call-log upload. Launch extras supply the call id, peer info, hang-up details and flags. The
 * peer's avatar, duration and score are shown, and one calling analytics event is recorded once
 * settlement data exists, whether it came from the intent or from the presenter's end-info
 * request. Presenter results come into the requestCode-keyed onSuccess/onFailed. End-info fills
 * the summary, the super-like gift list fills a RecyclerView, and a successful gift send fetches
 * intimacy data and then writes a gift chat message through RoomTool2. The first onResume uploads
 * the CallLogTool file once, and submitting the like/dislike choice goes through EvaluateViewModel
 * before finish().
 */
package com.selsano.www.call.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.EvaluateViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallHangBean
import com.selsano.www.databinding.ActivityCallFinishBoyBinding
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.SuperLikeGiftAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.SuperLikeGiftBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.utils.TimeUtils
import com.selsano.www.utils.VipUtils
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommTDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * @Description 通话结束 界面
 */
class CallFinishBoyActivity : BaseAppCompatActivity<ActivityCallFinishBoyBinding, IBaseView, MsgPresenter>(),
    IBaseView,
    View.OnClickListener {
    /**
     * Call id from the intent, 0 when absent; it is passed to the end-info request, the gift send
     * and the evaluation.
     */
    private var mCallId: Long = 0
    private var mUserInfo: CallUserBean? = null
    /**
     * Settlement data for the call; when the intent carries none, initView requests it and
     * onSuccess stores it here.
     */
    private var mCallHangBean: CallHangBean? = null
    private lateinit var mEvaluateViewModel: EvaluateViewModel
    private var adapter: SuperLikeGiftAdapter? = null
    /**
     * Gift picked from the list; showGift reads its name, the confirm reads its gid, and the
     * send-success branch and saveRoom do nothing while it is null.
     */
    private var bean: SuperLikeGiftBean? = null
    /**
     * Peer profile used as the chat recipient; it is set from the intimacy list or built once from
     * mUserInfo, and it persists so a later send with an empty list reuses it.
     */
    private var mUserBean: UserInfoBean.UserBean? = null
    /**
     * Duration from the intent, only used by the analytics fallback in onFailed when end-info
     * cannot be fetched.
     */
    private var mCallTime: Long = 0
    /**
     * Defaults to true when the extra is missing and picks M_HAND_OFF over M_OTHER_HAND_OFF in
     * both analytics calls.
     */
    private var mCallHangUp = false
    private var mCallCameraSelf = false
    private var mCallCameraOther = false
    /**
     * Filled from the "not see" key and passed unchanged to the calling analytics event.
     */
    private var mCallSee = false
    private var mVideoCall = false
    private var mFULog = false
    private var mLogPath: String? = null

    override fun getViewBinding(): ActivityCallFinishBoyBinding {
        // Inflates into the title layout's root with attachToParent true, so the content sits
        // under the shared title bar.
        return ActivityCallFinishBoyBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        return MsgPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Uses the top system-window inset as the status bar height.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        // If the binding is missing, the empty array below means no view gets a click listener.
        mViewBinding?.let {
            return arrayOf(
                it.callFinishClose, it.callFinishNolove, it.callFinishHaslove,
                it.callFinishSubmit, it.callFinishReport
            )
        }
        return arrayOf()
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        addOnClickListener(this)

        // Must be created before callEvaluate runs, because the lateinit property throws if it is
        // read uninitialised.
        mEvaluateViewModel = ViewModelProvider(this)[EvaluateViewModel::class.java]

        // Preselects "has love", so submitting without touching the toggle sends a positive
        // evaluation.
        changeLove(1)
        mCallId = intent.getLongExtra(KEY_CALL_FINISH_CALL_ID, 0L)
        // A missing extra yields null; an extra of another Serializable type would throw
        // ClassCastException at this cast.
        mUserInfo = intent.getSerializableExtra(KEY_CALL_FINISH_USER_INFO) as CallUserBean?
        mCallHangBean = intent.getSerializableExtra(KEY_CALL_FINISH_CALL_INFO) as CallHangBean?
        mCallTime = intent.getLongExtra(KEY_CALL_FINISH_TIME, 0)
        // Each boolean extra below falls back to the default shown when the caller left it out.
        mCallHangUp = intent.getBooleanExtra(KEY_CALL_FINISH_HANGUP, true)

        mCallCameraSelf = intent.getBooleanExtra(KEY_CALL_FINISH_CAMERA_SELF, true)
        mCallCameraOther = intent.getBooleanExtra(KEY_CALL_FINISH_CAMERA_OTHER, true)

        mCallSee = intent.getBooleanExtra(KEY_CALL_FINISH_NOT_SEE, false)
        mVideoCall = intent.getBooleanExtra(KEY_CALL_FINISH_VIDEO_CALL, false)
        mFULog = intent.getBooleanExtra(KEY_CALL_FINISH_LOG, false)
        mLogPath = intent.getStringExtra(KEY_CALL_FINISH_LOG_PATH)

        if (mUserInfo != null) {
            GlideUtils.loadBlurImage(mViewBinding?.callFinishBg, mUserInfo?.head)
            GlideUtils.loadRoundImage(mViewBinding?.callFinishHead, mUserInfo?.head)
            mViewBinding?.callFinishName?.text = mUserInfo?.name
        }
        // Exactly one source feeds setCallData: intent data right away, or the end-info request
        // whose result arrives in onSuccess or onFailed.
        if (mCallHangBean != null) {
            setCallData()
        } else {
            presenter?.callEndInfo(mCallId)
        }
        // The VIP banner is loaded only for non-VIP male users and is hidden for everyone else;
        // onResume re-checks it for men.
        if (!AppUserManager.getInstance()
                .isVip && AppUserManager.getInstance().isMan
        ) {
            VipUtils.getBannerList(
                this,
                mUserInfo?.userId ?: 0,
                mViewBinding?.smallBanner,
                "vip"
            )
        } else {
            mViewBinding?.smallBanner?.visibility = View.GONE
        }
        adapter = SuperLikeGiftAdapter()
        // Stores the tapped item before opening the dialog, because the dialog text and the send
        // request both read bean.
        adapter?.setOnItemClickListener { _, _, position ->
            bean = adapter?.getItem(position)
            showGift()
        }
        mViewBinding?.rvList?.adapter = adapter
        // The result arrives as CODE_GIFT_SUPER_LIKE_LIST in onSuccess.
        presenter?.getGiftSuperLikeList()
    }


    override fun onResume() {
        super.onResume()
        // For non-male users the visibility set in initView is left as it is.
        if (AppUserManager.getInstance().isMan) {
            mViewBinding?.smallBanner?.visibility =
                if (AppUserManager.getInstance().isVip) View.GONE else View.VISIBLE
        }

        // Runs on every resume, but the mUploadLog flag inside makes the upload happen only on the
        // first one.
        uploadCallLog()
    }

    private fun setCallData() {
        mCallHangBean?.let {
            // it.seconds is formatted by TimeUtils and the score is shown as raw text.
            mViewBinding?.callFinishTime?.text = TimeUtils.getTimeString(it.seconds)
            mViewBinding?.callFinishIncomeNum?.text = "${it.totalScore}"
            var remark: String? = it.remark
            // A blank remark hides the tip row; otherwise the remark is rendered as compact HTML.
            if (StringUtils.isBlank(remark)) {
                mViewBinding?.callFinishIncomeTipLayout?.visibility = View.GONE
            } else {
                mViewBinding?.callFinishIncomeTipLayout?.visibility = View.VISIBLE
                mViewBinding?.callFinishIncomeTip?.text =
                    HtmlCompat.fromHtml(remark!!, FROM_HTML_MODE_COMPACT)
            }

            // The remark variable is reused here to hold the hang-up event name.
            remark = if (mCallHangUp) AnalysisEvent.M_HAND_OFF else AnalysisEvent.M_OTHER_HAND_OFF
            AnalysisHelper.onCallingEvent(
                it.seconds,
                remark,
                mUserInfo?.userId ?: 0L,
                mCallCameraSelf,
                mCallSee,
                it.totalScore,
                it.isUseCard,
                AnalysisValue.callTypeText,
                LoveApplication.getInstance().giftTotalCoin
            )
            // Clears the app-wide gift coin total after it is reported; the end-info failure path
            // in onFailed does the same, so whichever path reports the call also resets it.
            LoveApplication.getInstance().giftTotalCoin = 0
        }
    }

    private fun showGift() {
        val tip = String.format(
            "打赏给她一个礼物 <font color='#FF1AA3'>%s</font> ？",
            bean?.name
        )
        // The dialog is shown before its text, buttons and listener are set.
        var dialog = CommTDialog(mContext)
        dialog.show()
        dialog.setDialogContent(tip)
        dialog.setConfirmBg(com.fenlenia.comm.R.drawable.btn_confirm_comm, Color.WHITE)
        dialog.setDialogConfirm("确定")
        dialog.setDialogCancel("取消")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                // Sends one gift of the selected gid; success returns as
                // CODE_SEND_GIFT_SUPER_LIKE, and the F_BALANCE failure code opens the recharge
                // dialog.
                presenter?.sendSuperGift(mCallId, mUserInfo?.userId ?: 0L, bean?.gid ?: 0, 1)
                return super.onConfirm(dialog, *objects)
            }
        })
    }

    /**
     * These IBaseView callbacks are left empty; request results are handled in the
     * requestCode-keyed overloads further down.
     */
    override fun hideLoading() {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K?
    ) {
        when (requestCode) {
            // The type check drops any payload that is not a CallHangBean, so the summary stays
            // empty.
            RequestCode.CODE_CALL_END_INFO -> if (data is CallHangBean) {
                mCallHangBean = data
                setCallData()
            }

            RequestCode.CODE_GIFT_SUPER_LIKE_LIST -> {
                // A non-empty list shows the gift icon and list, while an empty list hides the
                // whole gift area; llSendGift stays hidden either way until a gift is sent.
                val list = data as List<SuperLikeGiftBean?>
                if (!list.isEmpty()) {
                    mViewBinding?.ivGift?.visibility = View.VISIBLE
                    mViewBinding?.llSendGift?.visibility = View.GONE
                    mViewBinding?.rvList?.visibility = View.VISIBLE
                    adapter?.setList(list)
                } else {
                    mViewBinding?.ivGift?.visibility = View.GONE
                    mViewBinding?.llSendGift?.visibility = View.GONE
                    mViewBinding?.rvList?.visibility = View.GONE
                }
            }

            RequestCode.CODE_SEND_GIFT_SUPER_LIKE -> {
                // Swaps the gift list for a "sent" row showing the chosen gift's icon and name.
                if (bean != null) {
                    ToastUtils.show("礼物已送出，可在聊天记录中查看")
                    mViewBinding?.llSendGift?.visibility = View.VISIBLE
                    mViewBinding?.rvList?.visibility = View.GONE
                    GlideUtils.loadRoundImage(mViewBinding?.ivSendGift, bean?.icon)
                    val tip = "已打赏礼物  <font color='#FF1AA3'>" + bean?.name + "</font>"
                    mViewBinding?.tvSendGift?.text =
                        HtmlCompat.fromHtml(tip, FROM_HTML_MODE_COMPACT, null, null)
                    // Requests intimacy data for the peer only, so that saveRoom can use the
                    // server-side profile and score.
                    val ids: MutableList<Long> = ArrayList()
                    ids.add(mUserInfo?.userId ?: 0L)
                    UserViewModel().getIntimacyList(ids).observe(this) {
                        var list: List<UserInfoBean.UserBean?>? = null
                        val code = it.code
                        val message = it.message
                        // S_OK takes the returned list. Auth, ban, device-ban and logout codes
                        // show the message and go to login, and any other code only shows the
                        // message. saveRoom runs in every case, with a null list when the request
                        // failed.
                        if ("S_OK" == code) {
                            list = it.data
                        } else if ("F_AUTH" == code ||
                            "F_BAN" == code ||
                            "F_BAN_DEVICE" == code ||
                            "F_LOGOUT" == code
                        ) {
                            ToastUtils.show(message)
                            LoveApplication.getInstance().enterLoginActivity(
                                code,
                                message,
                                it.errdata
                            )
                        } else {
                            ToastUtils.show(message)
                        }
                        saveRoom(list)
                    }
                }
            }

            else -> {
                // Any other request code records a like event from the call page, but only when
                // peer info exists.
                if (mUserInfo == null) {
                    return
                }
                AnalysisHelper.onLikeEvent(
                    mUserInfo?.userId ?: 0,
                    AnalysisEvent.M_VALUE_CALL_PAGE,
                    0
                )
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
        // Without settlement data the event uses the intent duration mCallTime, a score of 0 and
        // no card.
        if (requestCode == RequestCode.CODE_CALL_END_INFO) {
            AnalysisHelper.onCallingEvent(
                mCallTime,
                if (mCallHangUp) AnalysisEvent.M_HAND_OFF else AnalysisEvent.M_OTHER_HAND_OFF,
                mUserInfo?.userId ?: 0L,
                mCallCameraSelf,
                mCallSee,
                0L,
                false,
                AnalysisValue.callTypeText,
                LoveApplication.getInstance().giftTotalCoin
            )
            LoveApplication.getInstance().giftTotalCoin = 0
        } else if (RequestCode.CODE_SEND_GIFT_SUPER_LIKE == requestCode && "F_BALANCE" == code) {
            showRechargeDialog()
        }
    }


    /**
     * 显示余额不足的充值弹框
     */
    private fun showRechargeDialog() {
        // Skips showing the dialog once AppUtils reports this activity destroyed.
        if (AppUtils.isDestroy(this)) {
            return
        }
        val rechargeDialog = RechargeDialog(this)
        rechargeDialog.show()
        rechargeDialog.setData(true)
    }

    private fun saveRoom(list: List<UserInfoBean.UserBean?>?) {
        // Both a chosen gift and peer info are required to build the message.
        if (bean == null || mUserInfo == null) {
            return
        }
        // For example, a first send whose intimacy request fails builds a profile from mUserInfo;
        // a second send with an empty list reuses that profile.
        if (list != null && !list.isEmpty()) {
            mUserBean = list[0]
        } else if (mUserBean == null) {
            mUserBean = UserInfoBean.UserBean()
            mUserBean!!.userId = mUserInfo?.userId ?: 0L
            mUserBean?.head = mUserInfo?.head
            mUserBean?.name = mUserInfo?.name
        }

        // 已打赏礼物
        LoveApplication.getInstance().giftSource = 5
        AnalysisHelper.onGiftSendEvent(
            AnalysisEvent.M_NORMAL_GIFT,
            bean?.gid ?: 0,
            bean?.name,
            1,
            bean?.price ?: 0,
            (mUserBean?.intimacyScore ?: 0.0) >= 5,
            AnalysisValue.giftSourceText
        )

        val giftsBean = GiftBean.GiftsBean()
        giftsBean.gid = bean?.gid ?: 0
        giftsBean.name = bean?.name
        giftsBean.icon = bean?.icon
        giftsBean.count = 1
        giftsBean.intimacyScore = bean?.intimacyScore ?: 0.0
        // Builds a gift message stamped with the current time, from the logged-in user to
        // mUserBean, with one copy of the selected gift.
        val msgChatBean: MsgChatBean = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(),
            giftsBean,
            AppUserManager.getInstance().userInfo,
            mUserBean,
            mUserBean?.intimacyScore ?: 0.0
        )
        msgChatBean.replyState = 1
        RoomTool2.instance().insertChat(4, msgChatBean)

        // The same message is also passed to insertRemoteChat together with the recipient profile.
        RoomTool2.instance().insertRemoteChat(msgChatBean, mUserBean)

        // 通知界面更新
        EventBus.getDefault().post(UpdateUIEvent(10, giftsBean))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.callFinishSubmit -> evaluation()
            R.id.call_finish_close -> finish()
            R.id.call_finish_nolove -> changeLove(0)
            R.id.call_finish_haslove -> changeLove(1)
            R.id.call_finish_report -> {
                // Reporting needs a peer id, so the click is ignored without peer info.
                if (mUserInfo == null) {
                    return
                }
                ReportActivity.openActivity(
                    mContext as Activity, mUserInfo!!.userId,
                    mUserInfo?.name, mUserInfo?.head
                )
            }
        }
    }

    /**
     * Clears both options and then selects one, so exactly one is selected; index 1 picks "has
     * love" and any other value picks "no love".
     */
    private fun changeLove(index: Int) {
        mViewBinding?.callFinishNolove?.isSelected = false
        mViewBinding?.callFinishHaslove?.isSelected = false
        if (index == 1) {
            mViewBinding?.callFinishHaslove?.isSelected = true
        } else {
            mViewBinding?.callFinishNolove?.isSelected = true
        }
    }

    private fun evaluation() {
        // The analytics event runs only when peer info exists, but the evaluation choice below is
        // applied either way.
        if (mUserInfo != null) {
            AnalysisHelper.onCallFinishEvent(
                mUserInfo?.userId.toString(),
                if (mViewBinding?.callFinishHaslove?.isSelected == true) true else false,
                AnalysisValue.callTypeText
            )
        }
        // Only a positive choice sends a request; "no love" closes the screen without contacting
        // the server.
        if (mViewBinding?.callFinishHaslove?.isSelected == true) {
            callEvaluate(true)
        } else {
            finish()
        }
    }

    private fun callEvaluate(hasLove: Boolean) {
        // onStart shows a loading dialog, and onComplete hides it and finishes whether or not the
        // request succeeded.
        mEvaluateViewModel.callEvaluateBoy(this, mCallId, hasLove, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
                finish()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
            }

            override fun <T : Any?, K : Any?> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K?
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
            }
        })
    }

    /**
     * Lazily created by the viewModels delegate on first access, inside initUploadFile.
     */
    private val mUploadFileViewModel: UploadFileViewModel by viewModels()
    private fun initUploadFile() {
        // Registered only from uploadCallLog, whose flag limits it to one observer per activity
        // instance.
        mUploadFileViewModel.mutableLiveData.observe(this) {
            if (AppUtils.isDestroy(mContext as Activity)) {
                return@observe
            }
            hideLoadingDialog()
            // On success the data payload is read, and on failure errdata is read; each result is
            // only logged and shown in a debug toast.
            if ("S_OK" == it.code) {
                val data = it.data!!
                LogUtils.debug(
                    "==uploadFile==",
                    "${data.type}==UploadSuccessBean：${data.fileUrl}"
                )
                ToastUtils.debugShow("日志文件上传成功")
            } else {
                val errdata = it.errdata!!
                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + errdata.errorMsg)
                ToastUtils.debugShow("日志文件上传失败：" + errdata.errorMsg)
            }
        }
    }

    private fun uploadFileType(path: String) {
        // Uploads the file under the "applogs" type, using its own file name.
        val type = "applogs"
        val fileName = FileUtils.getFileName(path)
        mUploadFileViewModel.uploadFileType(this, null, true, 0, type, fileName, path, 0)
    }

    private var mUploadLog: Boolean = false
    /**
     * The flag is set first, so later resumes return at once. The log file is taken, and
     * CallLogTool is then cleared and destroyed whether or not an upload follows.
     */
    private fun uploadCallLog() {
        if (mUploadLog) return
        mUploadLog = true
        val file = CallLogTool.getLogFile()
        CallLogTool.clear()
        CallLogTool.destroy()
        LogUtils.debug("CallLog", "CallLogTool.destroy -> logFile：${file?.absolutePath}")
        file?.absolutePath?.let {
            // Only paths containing "/files" in any letter case are uploaded, so
            // ".../Files/call.log" passes; other paths get a debug toast, and a null file does
            // nothing, with no loading dialog.
            if (it.contains("/files", true)) {
                showLoadingDialog()
                initUploadFile()
                uploadFileType(it)
            } else {
                ToastUtils.debugShow("file path is invalid")
            }
        }
    }


    /**
     * Extra keys shared by openActivity and initView; both sides must use the same key for each
     * value.
     */
    companion object {
        const val KEY_CALL_FINISH_CALL_ID = "key_call_finish_call_id"
        const val KEY_CALL_FINISH_USER_INFO = "key_call_finish_user_info"
        const val KEY_CALL_FINISH_CALL_INFO = "key_call_finish_call_info"
        const val KEY_CALL_FINISH_TIME = "key_call_finish_time"
        const val KEY_CALL_FINISH_HANGUP = "key_call_finish_hangup"
        const val KEY_CALL_FINISH_CAMERA_SELF = "key_call_finish_camera_self"
        const val KEY_CALL_FINISH_CAMERA_OTHER = "key_call_finish_camera_other"
        const val KEY_CALL_FINISH_NOT_SEE = "key_call_finish_not_see"
        const val KEY_CALL_FINISH_VIDEO_CALL = "key_call_finish_video_call"
        const val KEY_CALL_FINISH_LOG = "key_call_finish_log"
        const val KEY_CALL_FINISH_LOG_PATH = "key_call_finish_log_path"

        /**
         * Packs every argument into extras under the keys above and starts the screen from the
         * given activity; logPath defaults to null.
         */
        fun openActivity(
            activity: Activity,
            mCallId: Long,
            userInfoBean: CallUserBean?,
            callHangBean: CallHangBean?,
            mCallTime: Long,
            hangup: Boolean,
            isCameraSelf: Boolean,
            isCameraOther: Boolean,
            isNotSee: Boolean,
            videoCall: Boolean,
            log: Boolean,
            logPath: String? = null
        ) {
            val bundle = Bundle()
            bundle.putLong(KEY_CALL_FINISH_CALL_ID, mCallId)
            bundle.putSerializable(KEY_CALL_FINISH_USER_INFO, userInfoBean)
            bundle.putSerializable(KEY_CALL_FINISH_CALL_INFO, callHangBean)
            bundle.putLong(KEY_CALL_FINISH_TIME, mCallTime)
            bundle.putBoolean(KEY_CALL_FINISH_HANGUP, hangup)
            bundle.putBoolean(KEY_CALL_FINISH_CAMERA_SELF, isCameraSelf)
            bundle.putBoolean(KEY_CALL_FINISH_CAMERA_OTHER, isCameraOther)
            bundle.putBoolean(KEY_CALL_FINISH_NOT_SEE, isNotSee)
            bundle.putBoolean(KEY_CALL_FINISH_VIDEO_CALL, videoCall)
            bundle.putBoolean(KEY_CALL_FINISH_LOG, log)
            bundle.putString(KEY_CALL_FINISH_LOG_PATH, logPath)
            val intent = Intent(activity, CallFinishBoyActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
