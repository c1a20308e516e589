/*
 * Runs the anchor's live broadcast screen: a BeginLiveFragment shows a camera preview and, once
 * the server returns a live session, the screen enters a TRTC room and publishes a stream to the
 * returned URL. Camera frames go from CameraRenderer through the beauty renderer, and
 * onRenderAfter hands the output texture to TRTC as custom video. TRTC callbacks drive the next
 * steps: a successful room entry starts publishing, and a publish task id turns on the live timer
 * and the network indicator. Boolean flags guard preview, renderer preparation and renderer
 * release against repeated calls.
 */
package com.selsano.www.live.activity

import android.content.Intent
import android.opengl.EGL14
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.math.MathUtils
import com.faceunity.core.entity.FUCameraConfig
import com.faceunity.core.entity.FURenderFrameData
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.listener.OnGlRendererListener
import com.faceunity.core.renderer.CameraRenderer
import com.faceunity.nama.FUConfig
import com.faceunity.nama.utils.FuDeviceUtils
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.ChannelTokenBean
import com.selsano.www.databinding.ActivityLiveAnchorBinding
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.LiveAnchorMoreDialog
import com.selsano.www.enums.GiftSourceType
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.live.TRTCClient
import com.selsano.www.live.fragment.BeginLiveFragment
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.LiveSensorManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.utils.Time2Utils
import com.selsano.www.web.utils.JumpRequestUtils
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.hasAllPermission
import org.apache.commons.lang3.StringUtils

/**
 * 主播开播界面
 */
class LiveAnchorActivity : BaseLiveActivity<ActivityLiveAnchorBinding>(), View.OnClickListener {
    /**
     * Start-screen fragment; set to null once the live session is created, which also makes the
     * success callback act only once.
     */
    private var mPreFragment: BeginLiveFragment? = null
    /**
     * Channel credentials from the live session; enterRoom needs them and closes the screen if
     * they are missing.
     */
    private var mRTCTokenBean: ChannelTokenBean? = null
    /**
     * Wrapper around the TRTC engine; exitRoom sets it to null and enterRoom rebuilds it through
     * initTRTC when null.
     */
    private var mTRTCClient: TRTCClient? = null

    private var mMoreDialog: LiveAnchorMoreDialog? = null
    private var mGiftDialog: GiftDialog? = null

    private var mLiveSensorManager: LiveSensorManager? = null

    /**
     * Publish URL from the live session, used by startPublish and updatePublish; while it is blank
     * no publish is started.
     */
    private var mRtmpUrl: String? = ""
    /**
     * Publish task id reported by onStartPublishMediaStream; stopPublish and updatePublish only
     * show a debug toast while it is blank.
     */
    private var mTaskId: String? = null

    private var mCameraFront = true
    /**
     * Read by onRenderBefore on every frame to pick the input matrices and by startLocalPreview
     * for the encoder mirror; toggled from the more dialog.
     */
    private var mCameraMirror = true
    /**
     * Set once the live session is created; decides whether back press asks to end the live or
     * simply closes the screen.
     */
    private var mLiveOnSuccess = false
    /**
     * True only after a non-blank publish task id; onLiveTime counts live time only while it is
     * set.
     */
    private var mPublishStreamSuccess = false
    /**
     * Keeps startLocalPreview to one run however many paths call it; reset in onDestroyed.
     */
    private var mLocalPreview = false

    private var mLiveRule = ""
    /**
     * Ticks counted since publishing succeeded, shown as the live duration.
     */
    private var mLiveTimeCount: Long = 0

    private var mFragmentManager: FragmentManager? = null

    private var mCameraRenderer: CameraRenderer? = null

    /**
     * Guards the renderer preparation in onSurfaceCreated so it runs once per activity even if the
     * GL surface is created again.
     */
    private var mSurfaceCreated = false
    /**
     * Not private so FuRendererStateListener can set it when the renderer reports release; cleared
     * again when a surface prepares the renderer.
     */
    var mFURelease = false

    /**
     * Which request to retry when coming back from the settings screen, 1 for camera and 2 for
     * camera plus audio; taken from the permission dialog's confirm arguments.
     */
    private var mPermissionAction: Int? = 0
    /**
     * Set when the user confirms the permission dialog, so onResume retries the pending request
     * once.
     */
    private var mAppDetailsSetting = false

    companion object {

        const val TAG = "LiveAnchorActivity"
        private const val TAG_FU = "tag_fu"


        /**
         * 启动开播界面
         * @param activity Activity
         */
        fun openActivity(activity: FragmentActivity) {
            val intent = Intent(activity, LiveAnchorActivity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun getViewBinding(): ActivityLiveAnchorBinding {
        // Inflates into the title bar binding's root with attach set to true, so the layout is
        // placed under that root.
        return ActivityLiveAnchorBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initClickViews(): Array<View> {
        // Every view is force-unwrapped, so this must only run after the binding is inflated; a
        // missing view throws.
        return arrayOf(
            mViewBinding?.liveClose!!,
            mViewBinding?.liveTopUser!!,
            mViewBinding?.liveUserOnline!!,
            mViewBinding?.liveBottomInputLayout!!,
            mViewBinding?.liveBottomGift!!,
            mViewBinding?.liveBottomShare!!,
            mViewBinding?.liveBottomMore!!,
            mViewBinding?.liveWishView!!
        )
    }

    /**
     * Sets up TRTC and the renderer first, then shows the start fragment and starts the preview if
     * the camera is allowed; the live UI is built later in init.
     */
    override fun initView() {
        super.initView()

        //释放已有的TRTC实例
        val time = System.currentTimeMillis()
        // Destroys any shared TRTCCloud instance before initTRTC creates the client, logging how
        // long it took.
        TRTCCloud.destroySharedInstance()
        LogUtils.debug(TAG, "TRTCCloud release：${(System.currentTimeMillis() - time).diffTime()}")

        // The device level is set before the beauty renderer is prepared or the sensor manager is
        // created, so both see it.
        FUConfig.DEVICE_LEVEL = FuDeviceUtils.judgeDeviceLevel()
        LogUtils.debug(TAG_FU, "设备等级：${FUConfig.DEVICE_LEVEL}")

        mLiveSensorManager = LiveSensorManager(this, FURendererHelper.getInstance())

        initTRTC()

        // First callback: a true value asks for the camera preview, which does nothing if the
        // preview already runs.
        mPreFragment = BeginLiveFragment.newInstance({
            if (it) {
                LogUtils.debug("startLocalPreview", "开播按钮回调，是否预览画面：${mLocalPreview}")
                startLocalPreview()
            }
        }, {
            // Second callback receives the created live session; it is accepted only with a
            // positive livingId, a non-blank publish URL and a channel token, otherwise the screen
            // toasts and closes.
            if (it != null && it.livingId > 0 && !StringUtils.isBlank(it.publishStreamUrl) && it.channelToken != null) {
                mLiveOnSuccess = true
                mLiveId = it.livingId
                LoveApplication.getInstance().livingId = mLiveId
                mLiveRule = it.liveRule
                mRtmpUrl = it.publishStreamUrl
                mRTCTokenBean = it.channelToken
                mUserId = AppUserManager.getInstance().myUid
                // Keeps the refresh period between 5 and 120: 3 becomes 5, 200 becomes 120, 30
                // stays 30.
                refreshSpanTime = MathUtils.clamp(it.refreshSpanTime, 5, 120)
                mLiveInputHint = it.keydownText
                mLiveDialogHint = it.keydownInnerText

                // Runs once: mPreFragment is nulled below, so a repeated callback stores the data
                // again but skips the room entry and init.
                if (mPreFragment != null) {
                    mFragmentManager!!.beginTransaction().remove(mPreFragment!!).commitAllowingStateLoss()
                    mFragmentManager = null
                    mPreFragment = null

                    mViewBinding?.clearScreenLayout?.visibility = View.VISIBLE
                    mViewBinding?.livePreContainer?.visibility = View.INVISIBLE
                    // Entering the room needs both camera and microphone; without them the request
                    // flow calls enterRoom from onAgree or from onResume after the settings
                    // screen.
                    if (!hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                        getLivePermission()
                    } else {
                        enterRoom()
                    }
                    // init runs right after the room request, even while permission is still
                    // pending.
                    init()
                }
            } else {
                ToastUtils.show("开播失败，请稍后再试")
                finish()
            }
        })

        mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager!!.beginTransaction()
        transaction.replace(R.id.livePreContainer, mPreFragment!!).commitAllowingStateLoss()

        // The preview needs only the camera; the microphone is asked for when going live.
        if (!hasAllPermission(this, PERMISSION_CAMERA)) {
            getCameraPermission()
        } else {
            LogUtils.debug("startLocalPreview", "有权限，是否预览画面：${mLocalPreview}")
            startLocalPreview()
        }
    }

    /**
     * Builds the live UI; it needs mLiveId, mUserId and mLiveRule, which the fragment's success
     * callback fills, so it is called only from there.
     */
    private fun init() {
        addOnClickListener(this)

        setTopViewMargin(mViewBinding?.liveTopLayout, mViewBinding?.liveClose, null)

        subLiveTopic()


        // Tapping a chat message loads the sender's info for this live; the second argument is
        // true only in debug builds with live testing enabled.
        mViewBinding?.liveChatView?.init(this, AppUtils.isDebug() && TestManager.getInstance().isLiveTest()) { view, position, chatTextMessage ->
            presenter?.liveUserInfo(false, mLiveId, chatTextMessage.fromUser.userId)
        }
        // Adds the live rule text from the session to the chat list.
        mViewBinding?.liveChatView?.addData(mLiveRule)

        GlideUtils.loadRoundImage(
            mViewBinding?.liveTopUserHead,
            AppUserManager.getInstance().userInfo.head
        )
        mViewBinding?.liveTopUserName?.text = AppUserManager.getInstance().userInfo.name
        mViewBinding?.liveTopUserId?.text = String.format("ID:%s", AppUserManager.getInstance().shortId)

        if (AppUtils.isDebug() && TestManager.getInstance().isLiveTest()) {
            mViewBinding?.liveIdTv?.text = String.format("LiveID:%s", mLiveId)
        }

        if (StringUtils.isNotBlank(mLiveInputHint)) {
            mViewBinding?.liveBottomInputHint?.text = mLiveInputHint
        }

        startTimer()

        presenter?.liveOnlineUserList(mPage, mLiveId, "living")

        getBannerList()

        // The wish view is set up for this anchor and loaded once here; onLiveTime reloads it
        // every refreshSpanTime ticks.
        mViewBinding?.liveWishView?.init(this, true)
        mViewBinding?.liveWishView?.setData(mLiveId, mUserId, "", "")
        mViewBinding?.liveWishView?.liveWishInfo(0, mUserId)
    }

    override fun showLoading(loading: Boolean) {
        // Shows the dialog whatever value loading has.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        // Only ending the live is handled here: success opens the finish screen for this live and
        // closes this one.
        when (requestCode) {
            RequestCode.CODE_LIVE_OFF -> {
                LiveAnchorFinishActivity.openActivity(this, mLiveId, AppUserManager.getInstance().myUid)
                finish()
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        super.onFailed(requestCode, requestType, position, code, message, errData)
        // A failure to end the live still closes the screen, without the finish screen.
        when (requestCode) {
            RequestCode.CODE_LIVE_OFF -> {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.liveClose -> {
                onBackPressed()
            }
            R.id.liveTopUser -> {
                val userInfo = AppUserManager.getInstance().userInfo
                presenter?.liveUserInfo(false, mLiveId, userInfo.userId)
            }
            R.id.liveUserOnline -> {
                showUserOnlineDialog(mLiveId)
            }
            R.id.liveBottomInputLayout -> {
                showInputDialog(null, false)
            }
            R.id.liveBottomGift -> {
                // Sets the application's gift source before the gift dialog opens.
                LoveApplication.getInstance().giftSource = 6
                showGiftDialog()
            }
            R.id.liveBottomShare -> {
                JumpRequestUtils.showShareDialog(this, "share", "LIVE", mLiveId)
            }
            R.id.liveBottomMore -> {
                showMoreDialog()
            }
            R.id.liveWishView -> {
                showLiveWishDialog()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Before the live session exists there is nothing to end; after it, ending goes through
        // the confirm dialog and presenter.liveOff.
        if (mLiveOnSuccess) {
            //已开播
            showCloseDialog()
        } else {
            //未开播
            finish()
        }
    }

    override fun onLiveTime(count: Int) {
        super.onLiveTime(count)
        // The duration grows only while publishing has succeeded; if publishing succeeds after 4
        // ticks, the fifth tick shows one second rather than five.
        if (mPublishStreamSuccess) {
            mLiveTimeCount++
            runOnUiThread {
                mViewBinding?.liveTime?.text = Time2Utils.getInstance().secondToTimeString(mLiveTimeCount, 3)
            }
        }

        // The refreshSpanTime > 0 test avoids a division by zero; with refreshSpanTime 10 the wish
        // info reloads when mTimeCount is 10, 20, 30 and so on.
        if (refreshSpanTime > 0 && mTimeCount % refreshSpanTime == 0) {
            runOnUiThread {
                mViewBinding?.liveWishView?.liveWishInfo(0, mUserId)
            }
        }
    }

    override fun onLiveMessageEvent(event: MessageEvent) {
        super.onLiveMessageEvent(event)
        // A LIVE_OFF event opens the finish screen and closes this one only when its boolean is
        // false; a true value is ignored here.
        if (event.eventCode == MessageEventCode.LIVE_OFF) {
            if (!event.isEventBoolean) {
                LiveAnchorFinishActivity.openActivity(this, mLiveId, AppUserManager.getInstance().myUid)
                finish()
            }
        } else if (event.eventCode == MessageEventCode.LIVE_USER_INFO) {
            // A user-info event loads the profile of the id the event carries.
            val followedUserId = event.id
            presenter?.liveUserInfo(false, mLiveId, followedUserId)
        }
    }


    /**
     * The action number selects the request in requestPermissions and is what a settings-screen
     * retry stores.
     */
    private fun getCameraPermission() {
        requestPermissions(1)
    }

    private fun getLivePermission() {
        requestPermissions(2)
    }

    @Suppress("DEPRECATION")
    private fun initTRTC() {
        mTRTCClient = TRTCClient(this, object : TRTCCloudListener() {
            // Time of the last poor-network toast, starting at listener creation, so the first
            // toast can come only 10 seconds after that.
            var qualityTime = System.currentTimeMillis()

            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                val msg = "onEnterRoom：[result：${result}]"
                // Every room entry result is sent through AnalysisHelper with this live id,
                // whether it succeeded or failed.
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "live_anchor",
                    msg,
                    0,
                    0,
                    mLiveId
                )
                LogUtils.debug("==TRTCListener==", "${msg}，推流地址：${mRtmpUrl}")
                // TRTC reports a positive result for a successful entry; only then does publishing
                // to the session URL begin.
                if (result > 0) {
                    ToastUtils.debugShow("进房成功")
                    startPublish()
                } else {
                    ToastUtils.debugShow("进房失败：${result}")
                }
            }

            override fun onStartPublishMediaStream(
                taskId: String?,
                code: Int,
                message: String?,
                extraInfo: Bundle?
            ) {
                super.onStartPublishMediaStream(taskId, code, message, extraInfo)
                val msg = "onStartPublishMediaStream：[taskId：${taskId}]，[code：${code}]，[message：${message}]"
                LogUtils.debug("==TRTCListener==", msg)
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "live_anchor",
                    msg,
                    0,
                    0,
                    mLiveId
                )
                // The id is stored before the check, so after a failure mTaskId stays blank and
                // the later stop and update calls only show a debug toast.
                mTaskId = taskId
                // A blank task id is treated as a failed publish and ends the screen.
                if (StringUtils.isBlank(taskId)) {
                    mPublishStreamSuccess = false
                    ToastUtils.show("开播失败，请稍后再试")
                    ToastUtils.debugShow("推流失败：code：${code} message：${message}")
                    finish()
                } else {
                    // Success enables the duration counter in onLiveTime, and the visible time
                    // layout also lets onNetworkQuality update the signal icon.
                    mPublishStreamSuccess = true
                    ToastUtils.debugShow("推流成功：$taskId")
                    mViewBinding?.liveTimeLayout?.visibility = View.VISIBLE
                }
            }

            override fun onCdnStreamStateChanged(
                cdnUrl: String?,
                status: Int,
                code: Int,
                msg: String?,
                extraInfo: Bundle?
            ) {
                super.onCdnStreamStateChanged(cdnUrl, status, code, msg, extraInfo)
                LogUtils.debug(
                    "==TRTCListener==",
                    "onCdnStreamStateChanged：cdnUrl：${cdnUrl} status：${status} code：${code} msg：${msg}"
                )
                // Per the messages: status 4 means the relay broke and did not recover, so the
                // publish is re-issued with the stored task id and URL; 3 (recovering) and 0 (not
                // started or ended) only show a debug tip.
                when (status) {
                    4 -> {
                        showDebugTipDialog("TRTC服务器和CDN服务器推流中断，且恢复或连接超时。", false)
                        updatePublish()
                    }
                    3 -> {
                        showDebugTipDialog("TRTC服务器和CDN服务器推流中断，正在恢复。", false)
                    }
                    0 -> {
                        showDebugTipDialog("推流未开始或者已结束", false)
                    }
                    else -> {

                    }
                }
            }

            override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
                super.onFirstVideoFrame(userId, streamType, width, height)
                LogUtils.debug("==TRTCListener==", "onFirstVideoFrame：${userId}，${streamType}，${width}，${height}")
            }

            override fun onNetworkQuality(
                localQuality: TRTCCloudDef.TRTCQuality?,
                remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
            ) {
                super.onNetworkQuality(localQuality, remoteQuality)
                /*
                    0：网络状况未知；
                    1：当前网络非常好；
                    2：当前网络比较好；
                    3：当前网络一般；
                    4：网络较差，可能会出现明显的卡顿和通话延迟；
                    5：网络很差，TRTC 只能勉强保持连接，但无法保证通讯质量；
                    6：网络不满足TRTC的最低要求，无法进行正常的音视频通话。
                 */
                if (localQuality != null) {
                    // The first when only builds a log label from the quality level; the second
                    // picks the signal icon.
                    val quality = localQuality.quality
                    when (quality) {
                        0 -> {
                            "未感知到"
                        }
                        1 -> {
                            "当前网络非常好"
                        }
                        2 -> {
                            "当前网络比较好"
                        }
                        3 -> {
                            "当前网络一般"
                        }
                        4 -> {
                            "当前网络较差，可能会出现明显的卡顿和通话延迟"
                        }
                        5 -> {
                            "当前网络很差，TRTC只能勉强保持连接，但无法保证通讯质量"
                        }
                        6 -> {
                            "当前网络不满足TRTC的最低要求，无法进行正常的音视频通话"
                        }
                        else -> {
                            ""
                        }
                    }.apply {
                        LogUtils.debug("==onNetworkQuality==", "localQuality：${this}")
                    }

                    // Levels 4 to 6 toast at most once per 10 seconds: a poor report 12 s after
                    // the last toast shows one, another at 15 s is skipped, one at 22 s shows
                    // again.
                    if ((quality == 4 || quality == 5 || quality == 6) && System.currentTimeMillis() - qualityTime >= 10000) {
                        qualityTime = System.currentTimeMillis()
                        ToastUtils.show("网络状态不佳")
                    }

                    // Before publishing succeeds the time layout is hidden, so the icon is left
                    // unchanged.
                    if (mViewBinding?.liveTimeLayout?.visibility != View.VISIBLE) {
                        return
                    }
                    // Levels 1 and 2 share one icon, 3 has its own, 4 and 5 share one, and 0, 6 or
                    // any other level use the last.
                    when (quality) {
                        1, 2 -> {
                            R.drawable.bg_call_quality_01
                        }
                        3 -> {
                            R.drawable.bg_call_quality_02
                        }
                        4, 5 -> {
                            R.drawable.bg_call_quality_03
                        }
                        else -> {
                            R.drawable.bg_call_quality_04
                        }
                    }.apply {
                        mViewBinding?.liveNetwork?.setBackgroundResource(this)
                    }
                }
            }

            override fun onConnectionLost() {
                super.onConnectionLost()
                LogUtils.debug("==TRTCListener==", "SDK与云端的连接已经断开")
                showDebugTipDialog("SDK与云端的连接已经断开", false)
            }

            override fun onTryToReconnect() {
                super.onTryToReconnect()
                LogUtils.debug("==TRTCListener==", "SDK正在尝试重新连接到云端")
                showDebugTipDialog("SDK正在尝试重新连接到云端", false)
            }

            override fun onConnectionRecovery() {
                super.onConnectionRecovery()
                LogUtils.debug("==TRTCListener==", "SDK与云端的连接已经恢复")
                showDebugTipDialog("SDK与云端的连接已经恢复", false)
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                val msg = "onError：[errCode：${errCode}]，[errMsg：${errMsg}]"
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "live_anchor",
                    msg,
                    0,
                    0,
                    mLiveId
                )
                // The listed codes map to the messages shown; -3301 is the only one that leaves
                // the room and closes the screen.
                when (errCode) {
                    -1317 -> {
                        ToastUtils.show("没有麦克风权限")
                        LogUtils.debug("==TRTCListener==", "没有麦克风权限")
                    }
                    -1314 -> {
                        ToastUtils.show("没有摄像头权限")
                        LogUtils.debug("==TRTCListener==", "没有摄像头权限")
                    }
                    -1319 -> {
                        ToastUtils.show("麦克风正在被占用中")
                        LogUtils.debug("==TRTCListener==", "麦克风正在被占用中")
                    }
                    -1316 -> {
                        ToastUtils.show("摄像头正在被占用中")
                        LogUtils.debug("==TRTCListener==", "摄像头正在被占用中")
                    }
                    -3301 -> {
                        ToastUtils.show("进入房间失败")
                        LogUtils.debug("==TRTCListener==", "进入房间失败")
                        // exitRoom nulls the client, so the exitRoom call in onDestroyed later
                        // does nothing.
                        exitRoom()
                        finish()
                    }
                    else -> {
                        LogUtils.debug("==TRTCListener==", "onError：code：${errCode} msg：${errMsg}")
                        ToastUtils.show("errCode：${errCode} errMsg：${errMsg}")
                    }
                }
            }
        })
        mTRTCClient?.enableLog(AppUtils.isDebug())
        // With custom capture TRTC encodes the frames passed to sendCustomVideoData in
        // onRenderAfter instead of capturing the camera itself.
        mTRTCClient?.enableCustomVideoCapture()

        // The renderer draws the camera on the GL surface and calls back around each frame; these
        // callbacks prepare the beauty renderer, set the input matrices and forward the result to
        // TRTC.
        mCameraRenderer = CameraRenderer(mViewBinding?.liveGLSurfaceView, FUCameraConfig(), object : OnGlRendererListener {

            override fun onSurfaceCreated() {
                LogUtils.debug(TAG_FU, "onSurfaceCreated：${mSurfaceCreated}")
                // Only the first surface creation prepares the beauty renderer, setting the
                // texture input type and binding it before prepare; the listener reports release
                // back through mFURelease.
                if (mSurfaceCreated) {
                    return
                }
                mSurfaceCreated = true
                mFURelease = false
                FURendererHelper.getInstance().setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE)
                FURendererHelper.getInstance().bindCurrentRenderer()
                FURendererHelper.getInstance().prepareRenderer(FuRendererStateListener(this@LiveAnchorActivity))

            }

            override fun onSurfaceChanged(width: Int, height: Int) {

            }

            override fun onSurfaceDestroy() {
                LogUtils.debug(TAG_FU, "onSurfaceDestroyed")
                // Skips release when the listener already reported it.
                if (!mFURelease) {
                    FURendererHelper.getInstance().release()
                }
            }

            override fun onDrawFrameAfter() {
            }

            override fun onRenderBefore(inputData: FURenderInputData?) {
                LogUtils.debug("onRenderBefore", "${inputData?.renderConfig?.cameraFacing?.name} == ${inputData?.renderConfig?.inputBufferMatrix}")
                if (inputData != null) {
                    // Matrices depend on the facing reported in the frame and on mCameraMirror:
                    // front with mirror uses CCROT90_FLIPHORIZONTAL, front without uses CCROT90,
                    // back with mirror uses CCROT90_FLIPVERTICAL, back without uses CCROT270;
                    // texture and buffer matrices always match.
                    if (inputData.renderConfig.cameraFacing == CameraFacingEnum.CAMERA_FRONT) {
                        if (mCameraMirror) {
                            inputData.renderConfig.inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                            inputData.renderConfig.inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL
                        } else {
                            inputData.renderConfig.inputTextureMatrix = FUTransformMatrixEnum.CCROT90
                            inputData.renderConfig.inputBufferMatrix = FUTransformMatrixEnum.CCROT90
                        }
                    } else {
                        if (mCameraMirror) {
                            inputData.renderConfig.inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPVERTICAL
                            inputData.renderConfig.inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPVERTICAL
                        } else {
                            inputData.renderConfig.inputTextureMatrix = FUTransformMatrixEnum.CCROT270
                            inputData.renderConfig.inputBufferMatrix = FUTransformMatrixEnum.CCROT270
                        }
                    }
                }
                checkSpecialDevice(inputData)
                // Removes the image buffer from the input data, leaving the texture as the frame's
                // input.
                inputData?.imageBuffer = null
            }

            override fun onRenderAfter(outputData: FURenderOutputData, frameData: FURenderFrameData) {
                // The processed texture is wrapped as a TRTC texture frame using the GL context
                // current on this render thread, sized from the texture and timestamped by the
                // client; no frame is sent when there is no texture.
                val texture = outputData.texture
                LogUtils.debug("onRenderAfter", "纹理id：${texture?.texId}")
                FURendererHelper.getInstance().setInputInfo(CameraFacingEnum.CAMERA_FRONT)
                if (texture != null) {
                    val trtcVideoFrame = TRTCCloudDef.TRTCVideoFrame()
                    trtcVideoFrame.texture = TRTCCloudDef.TRTCTexture()
                    trtcVideoFrame.texture.textureId = texture.texId
                    trtcVideoFrame.texture.eglContext14 = EGL14.eglGetCurrentContext()
                    trtcVideoFrame.width = texture.width
                    trtcVideoFrame.height = texture.height
                    trtcVideoFrame.rotation = 2
                    // Falls back to a zero timestamp once exitRoom has nulled the client;
                    // sendCustomVideoData is then skipped as well.
                    trtcVideoFrame.timestamp = mTRTCClient?.generateCustomPTS() ?: 0
                    //纹理格式
                    trtcVideoFrame.pixelFormat = 2
                    trtcVideoFrame.bufferType = 3
                    mTRTCClient?.sendCustomVideoData(trtcVideoFrame)
                }
            }

        })
    }

    private fun startLocalPreview() {
        // Every entry path (fragment, permission grant, settings return, enterRoom) may call this,
        // and only the first run sets the render and encoder parameters.
        if (mLocalPreview) {
            LogUtils.debug("startLocalPreview", "startLocalPreview 已经预览过画面")
            ToastUtils.debugShow("已经预览过画面")
            return
        }
        mLocalPreview = true
        LogUtils.debug("startLocalPreview", "startLocalPreview 开始预览画面")
        ToastUtils.debugShow("开始预览画面")

        //本地预览
        mTRTCClient?.setLocalRenderParams()

        //编码
        mTRTCClient?.setVideoEncoderParam(108, 1, 15, 900)

        // Uses the mirror value at this moment; a later toggle in the more dialog changes the
        // matrices chosen in onRenderBefore.
        mTRTCClient?.setVideoEncoderMirror(mCameraMirror)

        //陀螺仪
        mTRTCClient?.setGSensorMode(0)
    }

    /**
     * Rebuilds the TRTC client if exitRoom dropped it, makes sure the preview is configured,
     * starts audio and enters the channel from the session token; the outcome arrives in
     * onEnterRoom.
     */
    private fun enterRoom() {
        if (mTRTCClient == null) {
            initTRTC()
        }
        LogUtils.debug("startLocalPreview", "enterRoom，是否预览画面： ${mLocalPreview}")
        startLocalPreview()

        //本地采集、编码、上行
        mTRTCClient?.startLocalAudio(3)

        val tokenBean = mRTCTokenBean
        // Without a token there is no room to join, so the screen closes.
        if (tokenBean == null) {
            ToastUtils.show("enterRoom info null")
            finish()
        } else {
            // The app id string must be numeric: a null throws from !! and a non-numeric value
            // throws from toInt.
            mTRTCClient?.enterRoom(
                tokenBean.appid!!.toInt(),
                tokenBean.username, tokenBean.channel,
                tokenBean.token, 1, true
            )
        }
    }

    private fun exitRoom() {
        // Nulls the client so later calls through ?. do nothing and enterRoom can create a new
        // one.
        mTRTCClient?.exitRoom(1)
        mTRTCClient = null
    }

    /**
     * Called from onEnterRoom after a successful entry; the result arrives in
     * onStartPublishMediaStream.
     */
    private fun startPublish() {
        if (StringUtils.isBlank(mRtmpUrl)) {
            ToastUtils.show("推流Url为空")
        } else {
            mTRTCClient?.startPublishMediaStream(mRtmpUrl)
        }
    }

    private fun stopPublish() {
        if (StringUtils.isBlank(mTaskId)) {
            ToastUtils.debugShow("推流TaskId为空")
        } else {
            mTRTCClient?.stopPublishMediaStream(mTaskId)
        }
    }

    /**
     * Re-issues the existing publish task to the same URL; needs both values, and the task id
     * exists only after a successful publish.
     */
    private fun updatePublish() {
        if (StringUtils.isBlank(mTaskId)) {
            ToastUtils.debugShow("推流TaskId为空")
        } else if (StringUtils.isBlank(mRtmpUrl)) {
            ToastUtils.debugShow("推流Url为空")
        } else {
            mTRTCClient?.updatePublishMediaStream(mTaskId, mRtmpUrl)
        }
    }

    /**
     * Set in onPause so onResume reopens the camera only when coming back from a pause, not on the
     * first resume.
     */
    private var isActivityPause = false
    override fun onResume() {
        super.onResume()
        mLiveSensorManager?.onResume()
        if (isActivityPause) {
            if (hasAllPermission(this, PERMISSION_CAMERA)) {
                mCameraRenderer?.reopenCamera()
            }
        }
        isActivityPause = false
        // After returning from the settings screen the stored action is retried once: 1 checks the
        // camera and starts the preview, 2 checks camera and audio and enters the room; any other
        // value does nothing.
        if (mAppDetailsSetting) {
            mAppDetailsSetting = false
            when (mPermissionAction) {
                1 -> {
                    if (!hasAllPermission(this, PERMISSION_CAMERA)) {
                        this.getCameraPermission()
                    } else {
                        LogUtils.debug("startLocalPreview", "onResume，是否预览画面：${mLocalPreview}")
                        startLocalPreview()
                    }
                }
                2 -> {
                    if (!hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                        getLivePermission()
                    } else {
                        enterRoom()
                    }
                }
            }
        }
    }

    override fun onPause() {
        isActivityPause = true
        mLiveSensorManager?.onPause()
        super.onPause()
    }

    override fun onDestroyed() {
        // Resets the guard flags, clears gift playback and the topic subscription, then stops the
        // publish task while the client still exists, shuts the camera renderer, releases the
        // beauty renderer unless already released, and leaves the room last.
        super.onDestroyed()
        LogUtils.debug(TAG, "onDestroyed")
        mSurfaceCreated = false
        mLocalPreview = false
        mGiftVideoView?.clear()
        mGiftVideoView = null
        unsubLiveTopic()
        stopPublish()
        mCameraRenderer?.onPause()
        mCameraRenderer?.onDestroy()
        if (!mFURelease) {
            FURendererHelper.getInstance().release()
        }
        exitRoom()
    }

    /**
     * 礼物列表
     */
    private fun showGiftDialog() {
        // A new dialog is built on every open; the lifecycle observer drops the reference when the
        // dialog is destroyed.
        mGiftDialog = GiftDialog(
            this,
            0,
            mUserId,
            0,
            mGiftViewModel,
            mSettingViewModel,
            object : DefaultLifecycleObserver {

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mGiftDialog = null
                }
            })
        mGiftDialog?.setOnGiftListener(object : GiftDialog.OnGiftListener {

            override fun onRecharge() {
                // Recharge closes the gift dialog first; the first-recharge path leaves it open.
                mGiftDialog?.dismiss()
                LoveApplication.getInstance().showRechargeDialog(true)
            }

            override fun onFirstRecharge() {
                LoveApplication.getInstance().showRechargeDialog(true)
            }

            override fun onGiftSend(type: Int, gift: GiftBean.GiftsBean): Boolean {
                return true
            }

        })
        mGiftDialog?.setLiveId(mLiveId)
        mGiftDialog?.setSource(GiftSourceType.TYPE_LIVE)
        mGiftDialog?.show()
    }

    private fun showMoreDialog() {
        // The more dialog is created once and reused, but its listener is set again on every open.
        if (mMoreDialog == null) {
            mMoreDialog = LiveAnchorMoreDialog(this)
        }
        mMoreDialog?.show()
        mMoreDialog?.setOnDialogListener(object : OnDialogListener() {

            override fun onConfirm(dialog: AppCompatDialog?, vararg types: String?): Boolean {
                // Types are handled in order; beauty opens its dialog and returns true at once,
                // skipping any later types, while mirror and flip toggle their flags and the loop
                // goes on.
                for (type in types) {
                    when (type) {
                        "type_beauty" -> {
                            showBeautyDialog()
                            return true
                        }
                        "type_mirror" -> {
                            // The new mirror value takes effect on the next frame through
                            // onRenderBefore, and the dialog shows it.
                            mCameraMirror = !mCameraMirror
                            mMoreDialog?.setData(mCameraMirror)
                        }
                        "type_flip" -> {
                            mCameraFront = !mCameraFront
                            mCameraRenderer?.switchCamera()
                        }
                    }
                }
                return false
            }

        })

        mMoreDialog?.setData(mCameraMirror)
    }

    private fun showBeautyDialog() {
        // Marks the beauty settings as coming from the live screen before the dialog opens.
        FURendererHelper.getInstance().setFromLive(true)
        FURendererHelper.getInstance().showBeautySimpleDialog(mContext) {
        }
    }

    private fun showCloseDialog() {
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogTitle("结束直播")
        dialog.setDialogContent("是否结束直播？")
        dialog.setDialogConfirm("是")
        dialog.setDialogCancel("否")
        dialog.setOnDialogListener(object : OnDialogListener() {

            override fun onConfirm(dialog: AppCompatDialog?, vararg types: String?): Boolean {
                // Asks the server to end the live; onSuccess or onFailed for CODE_LIVE_OFF then
                // closes the screen.
                presenter?.liveOff(mLiveId)
                return super.onConfirm(dialog, *types)
            }

        })
    }

    private fun checkSpecialDevice(data: FURenderInputData?) {
    }

    private fun requestPermissions(action: Int) {
        // Action 1 asks for the camera and on grant resumes the camera renderer and starts the
        // preview; action 2 asks for camera and microphone and on grant enters the room.
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(
                this,
                PERMISSION_CAMERA,
                "你还没有开启相机权限，开启后即可预览画面",
                object : OnPermissionListener() {

                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        LogUtils.debug("startLocalPreview", "同意权限，是否预览画面：${mLocalPreview}")
                        //已有权限
                        mCameraRenderer?.onResume()
                        startLocalPreview()
                    }

                    override fun onConfirm(dialog: AppCompatDialog, vararg types: Any): Boolean {
                        // Confirming stores the action passed as the first argument, when it is an
                        // Int, and marks a pending settings return so onResume retries.
                        if (types.isNotEmpty()) {
                            val type = types[0]
                            if (type is Int) {
                                mPermissionAction = type
                            }
                        }
                        mAppDetailsSetting = true
                        return super.onConfirm(dialog, *types)
                    }

                    override fun onCancel(dialog: AppCompatDialog, vararg types: Any): Boolean {
                        // Cancelling clears the pending retry, so coming back to the screen does
                        // nothing.
                        mAppDetailsSetting = false
                        return super.onCancel(dialog, *types)
                    }

                }
            )
        } else if (action == 2) {
            PermissionAnyUtils.requestPermissions(
                this,
                PERMISSION_CAMERA_AUDIO,
                "你还没有开启相机和麦克风权限，开启后即可进行直播",
                object : OnPermissionListener() {

                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        enterRoom()
                    }

                    override fun onConfirm(dialog: AppCompatDialog, vararg types: Any): Boolean {
                        // Same as the camera branch: the stored action and flag let onResume retry
                        // entering the room.
                        if (types.isNotEmpty()) {
                            val type = types[0]
                            if (type is Int) {
                                mPermissionAction = type
                            }
                        }
                        mAppDetailsSetting = true
                        return super.onConfirm(dialog, *types)
                    }

                    override fun onCancel(dialog: AppCompatDialog, vararg types: Any): Boolean {
                        mAppDetailsSetting = false
                        return super.onCancel(dialog, *types)
                    }

                }
            )
        }
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

}
