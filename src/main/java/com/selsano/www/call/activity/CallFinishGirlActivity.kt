/*
 * Shows the post-call summary screen for a finished call. It reads the call details that
 * openActivity put in the Intent, fills in the peer's avatar, name, duration and earnings, and
 * lets the user pick evaluation words, report the peer or close. If no hang-up summary bean was
 * passed in, it asks the presenter for one and renders it when onSuccess delivers it. That path,
 * the Intent path, and onFailed each record a calling analytics event and reset the application's
 * giftTotalCoin to 0. The word list and the evaluation submit go through EvaluateViewModel with
 * inline callbacks. On the first onResume, the call log file is detached from CallLogTool and
 * uploaded through UploadFileViewModel.
 */
package com.selsano.www.call.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.EvaluateViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.adapter.CallFinishGirlEvaluateAdapter
import com.selsano.www.call.bean.CallHangBean
import com.selsano.www.call.bean.EvaluateWordBean
import com.selsano.www.databinding.ActivityCallFinishGirlBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgEvaluateBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.utils.TimeUtils
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own IBaseView, so presenter results arrive in the onSuccess and onFailed overrides
 * below.
 */
class CallFinishGirlActivity : BaseAppCompatActivity<ActivityCallFinishGirlBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Id of the finished call, or 0 when the extra is absent; it is sent with callEndInfo, the
     * word-list request and the evaluation.
     */
    private var mCallId: Long = 0
    private var mUserInfo: CallUserBean? = null
    /**
     * Stays null until it comes from the Intent or from the presenter; setCallData does nothing
     * while it is null.
     */
    private var mCallHangBean: CallHangBean? = null
    /**
     * Used as the duration only in the onFailed analytics call; setCallData uses the bean's
     * seconds instead.
     */
    private var mCallTime: Long = 0
    /**
     * Defaults to true and chooses between M_HAND_OFF and M_OTHER_HAND_OFF in both analytics
     * calls.
     */
    private var mCallHangUp: Boolean = false
    private var mCallCameraSelf: Boolean = false
    private var mCallCameraOther: Boolean = false
    /**
     * Read from KEY_CALL_FINISH_NOT_SEE and passed to analytics unchanged.
     */
    private var mCallSee: Boolean = false
    /**
     * Sent with the word-list request.
     */
    private var mVideoCall: Boolean = false

    /**
     * Created in initRecyclerview; it holds the words the user checked, which submit reads back
     * through getCheckData.
     */
    private var mAdapter: CallFinishGirlEvaluateAdapter? = null
    /**
     * Assigned in initView before getEvaluateWordList runs; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEvaluateViewModel: EvaluateViewModel
    private var mFULog: Boolean = false
    private var mLogPath: String? = null

    override fun getViewBinding(): ActivityCallFinishGirlBinding {
        // Inflates into the title binding's root with attach set to true, so this layout sits
        // under the base title bar.
        return ActivityCallFinishGirlBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        return MsgPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View>? {
        // Falls back to an empty array when the binding is null, so no click listener is attached.
        return mViewBinding?.run {
            arrayOf(callFinishReport, callFinishSubmit, callFinishClose)
        } ?: emptyArray<View>()
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        addOnClickListener(this)
        // Must be created before the getEvaluateWordList call at the end of this method.
        mEvaluateViewModel = ViewModelProvider(this)[EvaluateViewModel::class.java]
        mCallId = intent.getLongExtra(KEY_CALL_FINISH_CALL_ID, 0)
        // Cast from Serializable; the value is null when the extra is missing or was stored as
        // null.
        mUserInfo = intent.getSerializableExtra(KEY_CALL_FINISH_USER_INFO) as CallUserBean?
        mCallHangBean = intent.getSerializableExtra(KEY_CALL_FINISH_CALL_INFO) as CallHangBean?
        mCallTime = intent.getLongExtra(KEY_CALL_FINISH_TIME, 0)
        // Defaults to true when the caller did not set it, which makes analytics report
        // M_HAND_OFF.
        mCallHangUp = intent.getBooleanExtra(KEY_CALL_FINISH_HANGUP, true)
        // Both camera flags default to true when the extras are absent.
        mCallCameraSelf = intent.getBooleanExtra(KEY_CALL_FINISH_CAMERA_SELF, true)
        mCallCameraOther = intent.getBooleanExtra(KEY_CALL_FINISH_CAMERA_OTHER, true)
        mCallSee = intent.getBooleanExtra(KEY_CALL_FINISH_NOT_SEE, false)
        mVideoCall = intent.getBooleanExtra(KEY_CALL_FINISH_VIDEO_CALL, false)
        mFULog = intent.getBooleanExtra(KEY_CALL_FINISH_LOG, false)
        mLogPath = intent.getStringExtra(KEY_CALL_FINISH_LOG_PATH)
        // The peer's head image is used twice: blurred as the background and rounded as the
        // avatar. Nothing is shown when no user info was passed.
        mUserInfo?.run {
            GlideUtils.loadBlurImage(mViewBinding?.callFinishBg, head)
            GlideUtils.loadRoundImage(mViewBinding?.callFinishHead, head)
            mViewBinding?.callFinishName?.text = name
        }
        // With no summary from the caller, it is fetched by call id. The result lands in onSuccess
        // under CODE_CALL_END_INFO, and a failure lands in onFailed.
        if (mCallHangBean == null) {
            presenter?.callEndInfo(mCallId)
        } else {
            setCallData()
        }
        initRecyclerview()
        // The request needs mUserInfo; without it the evaluation layout keeps whatever visibility
        // the layout file gives it.
        getEvaluateWordList()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the screen returns to the front, but mUploadLog limits the
        // upload to the first time.
        uploadCallLog()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?
    ) {
        // 10054: result of callEndInfo
        if (requestCode == RequestCode.CODE_CALL_END_INFO && data is CallHangBean) {
            // Stored before setCallData, because that method reads the field rather than taking a
            // parameter.
            mCallHangBean = data
            setCallData()
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?
    ) {
        if (requestCode == RequestCode.CODE_CALL_END_INFO) {
            // Without a summary, the event is still recorded, using mCallTime as the duration, 0
            // as the score and false for the card flag.
            AnalysisHelper.onCallingEvent(
                mCallTime,
                if (mCallHangUp) AnalysisEvent.M_HAND_OFF else AnalysisEvent.M_OTHER_HAND_OFF,
                mUserInfo?.userId ?: 0,
                mCallCameraSelf,
                mCallSee,
                0,
                false,
                AnalysisValue.callTypeText,
                LoveApplication.getInstance().giftTotalCoin
            )
            // Reset right after reporting, so the next call's gift total starts at 0; setCallData
            // does the same.
            LoveApplication.getInstance().giftTotalCoin = 0
        }
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int, code: String?, message: String?, data: T?, errData: K?, vararg t: Any?
    ) {
    }

    override fun <K : Any?> onFailed(
        type: Int, code: String?, message: String?, errData: K?, vararg t: Any?
    ) {
    }

    /**
     * No-op; this screen shows and hides its own dialog with showLoadingDialog and
     * hideLoadingDialog.
     */
    override fun hideLoading() {
    }

    override fun showLoading(isLoadingData: Boolean) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.call_finish_report -> {
                // Passes the peer's id, name and head to the report screen; nothing happens when
                // there is no user info.
                mUserInfo?.run { ReportActivity.openActivity(mContext as Activity, userId, mUserInfo?.name, mUserInfo?.head) }
            }

            R.id.callFinishSubmit -> {
                // Pressing submit with no word checked closes the screen without sending a
                // request.
                if (mAdapter?.getCheckData().isNullOrBlank()) {
                    finish()
                    return
                }
                // The screen is closed by the evaluation callback's onComplete, not here.
                mAdapter?.getCheckData()?.let { callEvaluate(it) }
            }

            R.id.call_finish_close -> {
                finish()
            }
        }
    }

    private fun initRecyclerview() {
        mAdapter = CallFinishGirlEvaluateAdapter()
        mViewBinding?.callFinishEvaluateList?.setHasFixedSize(true)
        mViewBinding?.callFinishEvaluateList?.adapter = mAdapter
        // Tapping a row toggles the checked state at that position.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.itemCheckChange(position)
        }
    }

    private fun setCallData() {
        mCallHangBean?.run {
            mViewBinding?.run {
                // The bean's seconds are formatted by TimeUtils, and totalScore is shown as the
                // income number.
                callFinishTime.text = TimeUtils.getTimeString(seconds)
                callFinishIncomeNum.text = totalScore.toString()
                // isBlank treats a null, empty or whitespace-only remark as blank, which hides the
                // tip row.
                if (StringUtils.isBlank(remark)) {
                    callFinishIncomeTipLayout.visibility = View.GONE
                } else {
                    callFinishIncomeTipLayout.visibility = View.VISIBLE
                    // The remark is parsed as HTML, so any tags in it render as styled text.
                    callFinishIncomeTip.text = HtmlCompat.fromHtml(remark, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }
            // Reported with the bean's own seconds, totalScore and isUseCard, unlike the fallback
            // in onFailed.
            AnalysisHelper.onCallingEvent(
                seconds,
                if (mCallHangUp) AnalysisEvent.M_HAND_OFF else AnalysisEvent.M_OTHER_HAND_OFF,
                mUserInfo?.userId ?: 0,
                mCallCameraSelf,
                mCallSee,
                totalScore,
                isUseCard,
                AnalysisValue.callTypeText,
                LoveApplication.getInstance().giftTotalCoin
            )
            LoveApplication.getInstance().giftTotalCoin = 0
        }
    }

    private fun getEvaluateWordList() {
        mUserInfo?.run {
            mEvaluateViewModel.getEvaluateWordList(this@CallFinishGirlActivity,
                mCallId,
                userId,
                mVideoCall,
                object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        requestCode: Int, requestType: Int, position: Int, code: String?, message: String?,
                        data: T?, errData: K?
                    ) {
                        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                        // Data that is not a List is dropped silently, and the layout stays as it
                        // was.
                        val list = data as? List<String> ?: return
                        // An empty list hides the whole evaluation section.
                        if (list.isNullOrEmpty()) {
                            mViewBinding?.callFinishEvaluateLayout?.visibility = View.GONE
                        } else {
                            mViewBinding?.callFinishEvaluateLayout?.visibility = View.VISIBLE
                            // Each string is wrapped in an EvaluateWordBean in the same order; for
                            // example, two strings give two beans.
                            val newList = ArrayList<EvaluateWordBean>()
                            list.forEach {
                                val bean = EvaluateWordBean()
                                bean.text = it
                                newList.add(bean)
                            }
                            mAdapter?.setList(newList)
                        }
                    }

                    override fun <T : Any?, K : Any?> onFailed(
                        requestCode: Int, requestType: Int, position: Int, code: String?, message: String?,
                        data: T?, errData: K?
                    ) {
                        super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    }
                })
        }
    }

    private fun callEvaluate(words: String) {
        mUserInfo?.run {
            mEvaluateViewModel.callEvaluateGirl(this@CallFinishGirlActivity,
                mCallId,
                userId,
                words,
                object : ResultCallBack() {
                    override fun onStart() {
                        super.onStart()
                        // The dialog stays up until onComplete hides it.
                        showLoadingDialog()
                    }

                    override fun onComplete(success: Boolean) {
                        super.onComplete(success)
                        hideLoadingDialog()
                        // onComplete finishes the screen whatever the success flag is, so both
                        // outcomes close it.
                        finish()
                    }

                    override fun <T : Any?, K : Any?> onSuccess(
                        requestCode: Int, requestType: Int, position: Int, code: String?, message: String?,
                        data: T?, errData: K?
                    ) {
                        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                        // Declared var because it is replaced by a locally built bean when the
                        // server returns none.
                        var evaluate = data as? MsgEvaluateBean
                        // Copies the peer's fields into a UserBean, which buildEvaluate and
                        // insertRemoteChat both receive.
                        val userInfo = UserInfoBean.UserBean()
                        mUserInfo?.run {
                            userInfo.userId = userId
                            userInfo.shortId = shortId
                            userInfo.head = head
                            userInfo.name = name
                            userInfo.gender = gender
                            userInfo.age = age
                            userInfo.city = city
                            userInfo.nickname = nickname
                        }
                        // Fallback content: the user's own head on the left, the peer's head on
                        // the right, the user's own name and two fixed texts.
                        if (evaluate == null) {
                            evaluate = MsgEvaluateBean()
                            evaluate.leftAva = AppUserManager.getInstance().head
                            evaluate.rightAva = userInfo.head
                            evaluate.nickName = AppUserManager.getInstance().name
                            evaluate.content1 = "我很感激上天让我遇到了你"
                            evaluate.content2 = "我评价了你，表示很喜欢"
                        }
                        // Timestamped with the current time, with the signed-in user and the peer
                        // as the two parties.
                        val evaluateMsg = MsgChatTool.buildEvaluate(
                            System.currentTimeMillis(), evaluate, AppUserManager.getInstance().userInfo, userInfo
                        )
                        // Set before the event is posted and the message is stored, so both see
                        // the same replyState.
                        evaluateMsg.replyState = 1
                        val event = MessageEvent()
                        event.eventCode = MessageEventCode.CODE_UPDATE_MSG_LIST
                        event.eventObject1 = evaluateMsg
                        // Posted before the database inserts; subscribers get the message object
                        // itself in eventObject1.
                        EventBus.getDefault().post(event)
                        RoomTool2.instance().insertChat(0, evaluateMsg)
                        RoomTool2.instance().insertRemoteChat(evaluateMsg, userInfo)
                    }

                    override fun <T : Any?, K : Any?> onFailed(
                        requestCode: Int, requestType: Int, position: Int, code: String?, message: String?,
                        data: T?, errData: K?
                    ) {
                        super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    }
                })
        }
    }

    /**
     * The viewModels delegate creates the ViewModel lazily on first access.
     */
    private val mUploadFileViewModel: UploadFileViewModel by viewModels()

    private fun initUploadFile() {
        // Bound to this activity's lifecycle. uploadCallLog calls this once because of its guard,
        // so only one observer is added.
        mUploadFileViewModel.mutableLiveData.observe(this) {
            // Skips the result when the activity has already been destroyed.
            if (AppUtils.isDestroy(mContext as Activity)) return@observe
            hideLoadingDialog()
            // Only the code "S_OK" counts as success; any other code is handled as a failure that
            // shows errdata's message.
            if (it.code == "S_OK") {
                LogUtils.debug("==uploadFile==", "${it.data!!.type}==UploadSuccessBean：${it.data!!.fileUrl}")
                ToastUtils.debugShow("日志文件上传成功")
            } else {
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${it.errdata!!.errorMsg}")
                ToastUtils.debugShow("日志文件上传失败：${it.errdata!!.errorMsg}")
            }
        }
    }

    private fun uploadFileType(path: String) {
        // Uploads under the "applogs" type, named after the file's own name.
        mUploadFileViewModel.uploadFileType(this, null, true, 0, "applogs", FileUtils.getFileName(path), path, 0)
    }

    private var mUploadLog: Boolean = false
    private fun uploadCallLog() {
        // The flag is set before any work, so later onResume calls return at once.
        if (mUploadLog) return
        mUploadLog = true
        // The file reference is taken before clear and destroy run, so its path is still available
        // for the upload.
        val logFile = CallLogTool.getLogFile()
        CallLogTool.clear()
        CallLogTool.destroy()
        LogUtils.debug("CallLog", "CallLogTool.destroy -> logFile：${logFile?.absolutePath}")
        logFile?.absolutePath?.let {
            // Only paths containing "/files" are uploaded, matched ignoring case; for example, a
            // path like .../Files/x.log passes. Other paths only get a debug toast.
            if (it.contains("/files", true)) {
                // This dialog is hidden by the observer in initUploadFile once a result arrives.
                showLoadingDialog()
                // The observer is registered before the upload starts.
                initUploadFile()
                uploadFileType(it)
            } else {
                ToastUtils.debugShow("file path is invalid")
            }
        }
    }

    /**
     * These keys are shared by openActivity, which writes them, and initView, which reads them
     * back.
     */
    companion object {
        const val KEY_CALL_FINISH_CALL_ID: String = "key_call_finish_call_id"
        const val KEY_CALL_FINISH_USER_INFO: String = "key_call_finish_user_info"
        const val KEY_CALL_FINISH_CALL_INFO: String = "key_call_finish_call_info"
        const val KEY_CALL_FINISH_TIME: String = "key_call_finish_time"
        const val KEY_CALL_FINISH_HANGUP: String = "key_call_finish_hangup"
        const val KEY_CALL_FINISH_CAMERA_SELF: String = "key_call_finish_camera_self"
        const val KEY_CALL_FINISH_CAMERA_OTHER: String = "key_call_finish_camera_other"
        const val KEY_CALL_FINISH_NOT_SEE: String = "key_call_finish_not_see"
        const val KEY_CALL_FINISH_VIDEO_CALL: String = "key_call_finish_video_call"

        const val KEY_CALL_FINISH_LOG: String = "key_call_finish_log"
        const val KEY_CALL_FINISH_LOG_PATH: String = "key_call_finish_log_path"

        /**
         * Every argument is written to a Bundle under the keys above, and the activity is started
         * from the given Activity; logPath defaults to null.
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
            logPath: String? = null,
        ) {
            val bundle = Bundle()
            bundle.putLong(KEY_CALL_FINISH_CALL_ID, mCallId)
            // Null beans are stored as null. initView reads them back as null, and a null
            // callHangBean makes the screen fetch the summary itself.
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
            val intent = Intent(activity, CallFinishGirlActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
