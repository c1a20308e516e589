/*
 * Base activity for one RTC voice or video call. It reads the call description from the launching
 * intent, fills the session fields, and builds the room-entry bean. It then runs a one-second
 * coroutine tick that drives the on-screen call clock, a heartbeat request every fifth tick and
 * the subclass onTimer hook. Engine and camera callbacks from the Agora listener are moved to the
 * main thread and passed to the handle functions. Subclasses supply init, changeUI2, onTimer and
 * onHeartbeat, and call initARTC, then enterRoom, then finishCall. onDestroyed clears the
 * application-wide call fields and releases the camera, the beauty renderer and the RTC client.
 */
package com.selsano.www.call.activity

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.TextureView
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.faceunity.nama.FUConfig
import com.faceunity.nama.utils.FuDeviceUtils
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.bean.CallHangBean
import com.selsano.www.call.bean.CallInfoBean2
import com.selsano.www.call.bean.HbBean
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityCallAudioAgoraBinding
import com.selsano.www.databinding.ActivityCallVideoAgoraBinding
import com.selsano.www.dialog.CallRechargeTipsDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.enums.CallSourceType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mt.im.IMClient
import com.selsano.www.utils.RingMediaPlayerUtils
import com.selsano.www.utils.Time2Utils
import com.selsano.www.utils.VolumeUtils
import com.fenlenia.agora.AgoraClient
import com.fenlenia.agora.EnterRoomBean
import com.fenlenia.agora.OnAgoraListener
import com.fenlenia.agora.PreprocessorFaceUnity
import com.fenlenia.agora.RtcVideoConsumer
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.MaterialShapeDrawableUtils
import com.fenlenia.comm.utils.MemoryTool
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.centerStar
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.timeStr
import com.fenlenia.comm.utils.visible
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.permission.utils.hasPermission
import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import io.agora.capture.video.camera.VideoModule
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Generic over the view binding so that one base class serves both layouts; initView decides at
 * run time which of the two typed binding fields is filled.
 */
abstract class BaseCallAgoraActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {

    companion object {
        const val KEY_CALL_PAGE_STATE = "key_call_page_state" //1：呼叫对方-未接听；2：呼叫对方-已接听；3：收到呼叫-未接听；4：收到呼叫-已接听；5.匹配拨打；6.匹配接听；
        const val KEY_CALL_USER = "key_call_user"
        const val KEY_CALL_DATA = "key_call_data"
        private const val TAG = "artc_call_base"
        private const val TAG_FU = "tag_fu"
        private const val TAG_LISTENER = "OnAgoraListener"
        /**
         * Camera capture size and frame rate handed to CameraVideoManager in initFace, 1280x720 at
         * 24 frames per second.
         */
        private const val CAPTURE_WIDTH = 1280
        private const val CAPTURE_HEIGHT = 720
        private const val CAPTURE_FRAME_RATE = 24
    }

    /**
     * At most one of these two bindings is non-null, depending on the concrete layout, so every UI
     * call below goes through safe calls and does nothing for the other call type.
     */
    internal var mVideoBinding: ActivityCallVideoAgoraBinding? = null
    internal var mAudioBinding: ActivityCallAudioAgoraBinding? = null

    /**
     * 通话页面的状态：
     * 1.呼叫对方-未接听
     * 2.呼叫对方-已接听
     * 3.收到呼叫-未接听
     * 4.收到呼叫-已接听
     * 5.匹配拨打
     * 6.匹配接听
     */
    var mCallPageState: Int = 0

    /**
     * 用户信息（对方）
     */
    var mUserInfo: CallUserBean? = null
    /**
     * Raw call data from the intent; setCallData copies it into the flat fields below, and it can
     * be replaced through a new CallInfoBean2 when an answer succeeds.
     */
    var mCallInfo: CallInfoBean2? = null

    /**
     * Identifies the call in the heartbeat, hang-up, IM topic and log calls; it stays 0 when the
     * call data has no callId.
     */
    var mCallId = 0L

    /**
     * Remote user's id taken from mUserInfo, or 0 when no user was passed; it is also used as the
     * remote video uid in initARTC.
     */
    var mUserId = 0L
    var mAppId: String? = null
    var mUsername: String? = null
    var mRoomId: String? = null
    var mToken: String? = null
    /**
     * Video encoder values copied from channelToken; a missing value becomes 0.
     */
    var mVideoResolution = 0
    var mVideoFps = 0
    var mVideoBitrate = 0
    var mRTCType: String? = null
    var mPriceText: String? = null
    var mBubbleText1: String? = null
    var mBubbleText2: String? = null
    var mCallPrice: String? = null
    var mDiscountedIcon: String? = null
    var mDiscountedIncome: String? = null
    var mDiscountedBubbleText: String? = null
    var mDiscountedPriceText: String? = null
    var mDiscountedUnderText: String? = null
    /**
     * Copied from the call data's isLog flag and forwarded to the call-finish page.
     */
    var mFULog = false

    /**
     * Chooses between the video and audio paths throughout the class; it is read after init(), so
     * a subclass must set it there.
     */
    var mVideoCall = false
    var mAgoraClient: AgoraClient? = null
    /**
     * Built in setCallData and consumed by enterRoom; it is rebuilt whenever setCallData runs
     * again with new call data.
     */
    private var mEnterRoomBean: EnterRoomBean? = null

    /**
     * Gates enterFinishCall: the finish page opens only when this is true, and otherwise the
     * activity just closes.
     */
    var mCalling = false

    //通话计时
    var mCallStart = false
    /**
     * Seconds counted by changeTime while mCallStart is true; it is never reset, so the finish
     * page receives the total talk time.
     */
    private var mCallTime = 0L

    /**
     * Set from a successful hang-up response and passed to the finish page; it stays null when the
     * activity ends by any other route.
     */
    var mCallHangBean: CallHangBean? = null

    //充值
    private var mRechargeStart = false
    /**
     * The dialog and the countdown job below belong to one recharge prompt; startRechargeJob
     * creates both, and restoreRechargeTips or the end of the countdown tears them down.
     */
    private var mRechargeTipsDialog: CallRechargeTipsDialog? = null
    private var mRechargeJob: Job? = null

    //礼物
    private var mGiftDialog: GiftDialog? = null
    /**
     * The gift most recently reported by onSendGiftSucceed; it may be null.
     */
    private var mGiftsBean: GiftBean.GiftsBean? = null

    //视频相关
    var mVideoNotSee = false
    private var mIsFrontCamera = true
    /**
     * Created only for video calls in initFace and released in releaseFace.
     */
    private var mCameraVideoManager: CameraVideoManager? = null
    /**
     * The single local preview view; showBigVideoLayout and showSmallVideoLayout move it between
     * the two preview containers.
     */
    private var mLocalVideoView: TextureView? = null
    private var mSmallWindow = false //是否正在使用本地预览小窗口
    private var mPreprocessorFaceUnity: PreprocessorFaceUnity? = null
    /**
     * Read by the surface-destroyed callback and by onDestroyed to skip a second release of the
     * beauty renderer; onSurfaceCreated clears it.
     */
    internal var mFURelease = false

    //音量提醒
    private var mVolumeDialog: CommDialog? = null

    //ViewModel
    private val mCallViewModelDelegate = viewModels<CallViewModel2>()
    /**
     * The view models are resolved lazily on first access through these getters, using the
     * activity-scoped viewModels delegates.
     */
    val mCallViewModel get() = mCallViewModelDelegate.value
    private val mUserViewModelDelegate = viewModels<UserViewModel>()
    val mUserViewModel get() = mUserViewModelDelegate.value
    private val mSettingViewModelDelegate = viewModels<SettingViewModel>()
    val mSettingViewModel get() = mSettingViewModelDelegate.value
    private val mGiftViewModelDelegate = viewModels<GiftViewModel>()
    val mGiftViewModel get() = mGiftViewModelDelegate.value

    //本地：true 开麦，false 已停止音频发送
    var mLocalOpenMic = true

    //本地：true 开启摄像头，false 已停止视频发送
    var mLocalOpenCamera = true

    //对方：true 开启了麦克风，false 对方静音麦克风
    var mRemoteOpenMike = true

    //对方：true 开启了摄像头，false 对方关闭摄像头
    var mRemoteOpenCamera = true

    /**
     * Room presence flags for both sides; mFinishCall makes finishCall run its body once, and
     * callHangUp's failure path clears it to allow one more pass.
     */
    var mRemoteUserRoom = false
    var mSelfEnterRoom = false // true 自己已进入房间
    var mFinishCall = false

    //最大失败次数
    val MAX_FAIL_COUNT = 5
    var failCount = 0

    //记录本地网络状态
    internal var mQualityLocalTime = System.currentTimeMillis()
    /**
     * Both timestamps start at construction time and are internal, so callers in this package can
     * update them.
     */
    internal var mQualityRemoteTime = System.currentTimeMillis()

    /**
     * Each early finish() returns before any RTC, timer or logging setup, so a call screen opened
     * without extras or without CallInfoBean2 does nothing else.
     */
    override fun initView() {
        super.initView()

        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }
        mCallPageState = extras.getInt(KEY_CALL_PAGE_STATE)
        // A missing or wrongly typed user extra leaves mUserInfo null; this is tolerated, and
        // dependent steps such as the intimacy request and the gift message are then skipped.
        mUserInfo = intent.getSerializableExtra(KEY_CALL_USER) as? CallUserBean
        mCallInfo =
            intent.getSerializableExtra(KEY_CALL_DATA) as? CallInfoBean2 ?: run {
                finish()
                return
            }

        // The binding type decides the layout branch; any other binding leaves both typed fields
        // null.
        when (mViewBinding) {
            is ActivityCallVideoAgoraBinding -> {
                mVideoBinding = mViewBinding as ActivityCallVideoAgoraBinding
            }

            is ActivityCallAudioAgoraBinding -> {
                mAudioBinding = mViewBinding as ActivityCallAudioAgoraBinding
            }
        }

        // The mic starts closed in two cases: a debug build with the mic test switch on, or call
        // data with muteMic == true. A null muteMic counts as not muted, so a release build with
        // no muteMic value opens the mic.
        mUserId = mUserInfo?.userId ?: 0L

        //麦克风是否打开：无声视频或开启测试开关，则不打开麦克风，其他打开；
        mLocalOpenMic = !(AppUtils.isDebug() && TestManager.getInstance().isCallMikeSwitch()) && mCallInfo?.muteMic != true

        //摄像头是否打开：拨打的视频通话（对方正在通话中），则不打开摄像头；
        // 开启测试开关，则不打开摄像头；
        // 其他打开；
        mLocalOpenCamera = mCallInfo?.dialType != 1
                && !(AppUtils.isDebug() && TestManager.getInstance().isCallCameraSwitch())

        // The camera starts closed when dialType is 1 or when a debug build has the camera test
        // switch on; any other dialType, including null, leaves it open.
        LogUtils.debug(TAG, "麦克风：${mLocalOpenMic}，摄像头：${mLocalOpenCamera}")

        // The per-call log is cleared first, so it holds only this call, starting with a memory
        // snapshot.
        CallLogTool.clear()
        CallLogTool.addLog(MemoryTool.getMemoryStr(this))

        // The subclass hook runs before mVideoCall is read for the device-level check and before
        // setCallData, so values set here affect both.
        init()

        // The FaceUnity device level is computed only for video calls, before initARTC creates the
        // beauty preprocessor.
        if (mVideoCall) {
            //通过 FUConfig.DEVICE_LEVEL 获取设备等级
            FUConfig.DEVICE_LEVEL = FuDeviceUtils.judgeDeviceLevel()
            LogUtils.debug(TAG_FU, "设备等级：${FUConfig.DEVICE_LEVEL}")
            CallLogTool.addLog("设备等级：${FUConfig.DEVICE_LEVEL}")
        }

        setCallData(mCallInfo)

        // The timer starts before any RTC setup, so heartbeats are sent even if the room is never
        // entered.
        startTimer()

        // Loads intimacy without the update flag on entry; after a gift, onSendGiftSucceed
        // requests it again with update = true.
        getIntimacyGet(false)
    }

    /**
     * Flattens CallInfoBean2 into the session fields and rebuilds mEnterRoomBean. It runs from
     * initView and again from callAnswerSuccess, so every value here must tolerate being
     * overwritten mid-call. A null callInfo gives 0 for the ids and numbers and null for the
     * texts.
     */
    private fun setCallData(callInfo: CallInfoBean2?) {
        mCallId = callInfo?.callId ?: 0L
        mAppId = callInfo?.channelToken?.appid
        mUsername = callInfo?.channelToken?.username
        mRoomId = callInfo?.channelToken?.channel
        mToken = callInfo?.channelToken?.token
        mVideoResolution = callInfo?.channelToken?.videoResolution ?: 0
        mVideoFps = callInfo?.channelToken?.videoFps ?: 0
        mVideoBitrate = callInfo?.channelToken?.videoBitrate ?: 0

        mRTCType = callInfo?.channelToken?.platform
        mPriceText = callInfo?.priceText
        mBubbleText1 = callInfo?.bubbleText1
        mBubbleText2 = callInfo?.bubbleText2
        mCallPrice = callInfo?.callPrice
        mDiscountedIcon = callInfo?.discountedIcon
        mDiscountedIncome = callInfo?.discountedIncomeText
        mDiscountedBubbleText = callInfo?.discountedBubbleText
        mDiscountedPriceText = callInfo?.discountedPriceText
        mDiscountedUnderText = callInfo?.discountedUnderText

        // A null isLog counts as false.
        mFULog = callInfo?.isLog ?: false

        // Tags later CallLogTool entries with the RTC platform, the remote user and the call id.
        CallLogTool.setPrefix(mRTCType)
        CallLogTool.setUserId(mUserId)
        CallLogTool.setCallId(mCallId)

        // A missing token, channel or username becomes an empty string, so enterRoom still
        // receives a bean rather than failing on null.
        mEnterRoomBean =
            EnterRoomBean(0, mToken ?: "", mRoomId ?: "", mUsername ?: "", AppUserManager.getInstance().myUid.toInt())

        // Logged only when this side dials a video call; a closed camera at that point is recorded
        // as private dialing.
        if (mVideoCall && mCallPageState == 1) {
            LogUtils.debug(TAG, "私密拨打：${!mLocalOpenCamera}")
            CallLogTool.addLog("私密拨打：${!mLocalOpenCamera}")
        }

        // Turns the numeric page state into a readable label for the logs; for example state 5
        // gives the match-dial text, and an unknown state such as 9 is logged as the digit.
        val state = when (mCallPageState) {
            1 -> "呼叫对方-未接听"
            2 -> "呼叫对方-已接听"
            3 -> "收到呼叫-未接听"
            4 -> "收到呼叫-已接听"
            5 -> "匹配拨打-已接听"
            6 -> "匹配接听-已接听"
            else -> mCallPageState.toString()
        }

        val callType = if (mVideoCall) "视频通话" else "语音通话"

        // AppId and token are passed through centerStar before they reach the debug log; the same
        // block is then written to CallLogTool below.
        LogUtils.debug(
            TAG,
            """
            CallState：${state}
            CallType：${callType}
            RTCType：$mRTCType
            CallId：$mCallId
            AppId：${mAppId.centerStar()}
            Username：$mUsername
            RoomId：$mRoomId
            Token：${mToken.centerStar()}
            VideoResolution：$mVideoResolution
            VideoFps：$mVideoFps
            VideoBitrate：$mVideoBitrate
            PriceText：$mPriceText
            BubbleText1：$mBubbleText1
            BubbleText2：$mBubbleText2
            CallPrice：$mCallPrice
            DiscountedIcon：$mDiscountedIcon
            DiscountedIncome：$mDiscountedIncome
            DiscountedBubbleText：$mDiscountedBubbleText
            DiscountedPriceText：$mDiscountedPriceText
            DiscountedUnderText：$mDiscountedUnderText
            """.trimIndent()
        )

        val call = """
        CallState：${state}
          CallType：${callType}
          RTCType：$mRTCType
          CallId：$mCallId
          AppId：${mAppId.centerStar()}
          Username：$mUsername
          RoomId：$mRoomId
          Token：${mToken.centerStar()}
          VideoResolution：$mVideoResolution
          VideoFps：$mVideoFps
          VideoBitrate：$mVideoBitrate
          PriceText：$mPriceText
          BubbleText1：$mBubbleText1
          BubbleText2：$mBubbleText2
          CallPrice：$mCallPrice
          DiscountedIcon：$mDiscountedIcon
          DiscountedIncome：$mDiscountedIncome
          DiscountedBubbleText：$mDiscountedBubbleText
          DiscountedPriceText：$mDiscountedPriceText
          DiscountedUnderText：$mDiscountedUnderText
        """.trimIndent()

        CallLogTool.addLog(call)
    }

    //region 初始化
    open fun init() {}

    /**
     * Hook that the answer-success path calls after the page state becomes 4 and the call data has
     * been reloaded.
     */
    open fun changeUI2() {}
    //endregion

    //region 心跳
    /**
     * 开启定时器
     */
    fun startTimer() {
        // Runs on lifecycleScope, so the loop is cancelled with the activity. Tick index 0 fires
        // after the first second and also sends a heartbeat; heartbeats then follow at indexes 5,
        // 10 and so on, which is about every five seconds.
        lifecycleScope.launch {
            for (index in 0 until Int.MAX_VALUE) {
                delay(1000L)
                // Skips the tick work if the coroutine was cancelled during the delay.
                if (isActive) {
                    changeTime()
                    if (index % 5 == 0) {
                        callHeartbeat(mCallId)
                    }
                    onTimer(index)
                }
            }
        }
    }

    /**
     * 定时器回调
     */
    open fun onTimer(count: Int) {}

    /**
     * 订阅信令消息
     */
    fun subCallTopic(subscribe: Boolean) {
        // Subscribing needs both this user's uid and the call id, while unsubscribing needs only
        // the call id.
        if (subscribe) {
            IMClient.subCallTopic(AppUserManager.getInstance().myUid, mCallId)
        } else {
            IMClient.unsubCallTopic(mCallId)
        }
    }
    //endregion

    //region ARTC相关
    private val mListener = object : OnAgoraListener() {

        // Engine callbacks arrive off the UI thread, so each state callback relaunches on
        // Dispatchers.Main before it touches views; the connection-lost, token and error callbacks
        // below only write logs.
        override fun onEnterRoom(channel: String?, userId: String?, elapsed: Int) {
            super.onEnterRoom(channel, userId, elapsed)
            lifecycleScope.launch(Dispatchers.Main) {
                handleEnterRoom(elapsed, this@BaseCallAgoraActivity)
            }
        }

        override fun onReEnterRoom(channel: String?, userId: String?, elapsed: Int) {
            super.onReEnterRoom(channel, userId, elapsed)
            lifecycleScope.launch(Dispatchers.Main) {
                handleReEnterRoom(elapsed)
            }
        }

        override fun onExitRoom(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onExitRoom(stats)
            lifecycleScope.launch(Dispatchers.Main) {
                handleExitRoom(stats)
            }
        }

        override fun onRemoteUserEnterRoom(userId: String?, elapsed: Int) {
            super.onRemoteUserEnterRoom(userId, elapsed)
            lifecycleScope.launch(Dispatchers.Main) {
                handleRemoteUserEnterRoom(userId, elapsed, this@BaseCallAgoraActivity)
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            lifecycleScope.launch(Dispatchers.Main) {
                handleRemoteUserLeaveRoom(userId, reason, this@BaseCallAgoraActivity)
            }
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            lifecycleScope.launch(Dispatchers.Main) {
                handleLocalAudioStateChanged(state, error)
            }
        }

        override fun onLocalVideoStateChanged(state: Int, error: Int) {
            super.onLocalVideoStateChanged(state, error)
            lifecycleScope.launch(Dispatchers.Main) {
                handleLocalVideoStateChanged(state, error)
            }
        }

        override fun onRemoteAudioStateChanged(userId: String?, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(userId, state, reason, elapsed)
            lifecycleScope.launch(Dispatchers.Main) {
                handleRemoteAudioStateChanged(this@BaseCallAgoraActivity, userId, state, elapsed, reason)
            }
        }

        // Remote video changes are only logged here; no handle function is called for them.
        override fun onRemoteVideoStateChanged(userId: String?, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(userId, state, reason, elapsed)
            lifecycleScope.launch(Dispatchers.Main) {
                logRemoteVideoStateChanged(userId, state, elapsed, reason)
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            lifecycleScope.launch(Dispatchers.Main) {
                handleNetworkQuality(uid, txQuality, rxQuality, this@BaseCallAgoraActivity)
            }
        }

        // Only logged; there is no UI change or reconnect step for a lost connection in this
        // listener.
        override fun onConnectionLost() {
            super.onConnectionLost()
            LogUtils.debug(TAG_LISTENER, "onConnectionLost: 网络连接丢失")
            CallLogTool.addLog("OnAgoraListener => onConnectionLost：网络连接丢失")
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            lifecycleScope.launch(Dispatchers.Main) {
                handleConnectionStateChanged(reason)
            }
        }

        override fun onTokenPrivilegeWillExpire() {
            super.onTokenPrivilegeWillExpire()
            LogUtils.debug(TAG_LISTENER, "onTokenPrivilegeWillExpire: Token服务即将过期")
            CallLogTool.addLog("OnAgoraListener => onTokenPrivilegeWillExpire：Token服务即将过期")
        }

        override fun onRequestToken() {
            super.onRequestToken()
            LogUtils.debug(TAG_LISTENER, "onRequestToken: Token已过期")
            CallLogTool.addLog("OnAgoraListener => onRequestToken：Token已过期")
        }

        // Engine errors are logged, not shown to the user; the onLogDebug overloads below can send
        // them as analytics exceptions.
        override fun onError(errCode: Int, errMsg: String?) {
            super.onError(errCode, errMsg)
            LogUtils.debug(TAG_LISTENER, "onError: code：$errCode，msg：$errMsg")
            CallLogTool.addLog("OnAgoraListener => onError：errCode：$errCode，errMsg：$errMsg")
        }
    }

    /**
     * Must run after setCallData, because it needs mAppId and mUserId. For video it sets up the
     * camera and beauty pipeline first, then configures the client and applies the starting mic
     * and camera state chosen in initView. For audio it only sets the channel profile and routes
     * sound to the earpiece. The time taken is logged.
     */
    fun initARTC() {
        val currentTimeMillis = System.currentTimeMillis()

        if (mVideoCall) {

            initFace()

            mAgoraClient =
                AgoraClient(this, mAppId ?: "", AppUtils.isDebug(), mListener).apply {
                    //设置频道场景为对加音视频频道
                    setChannelProfile()
                    //默认语音路由设置扬声器
                    setDefaultAudioRouteToSpeakerphone(true)
                    //设置视频编码属性
                    setVideoEncoderConfiguration()

                    // Local frames come from the custom capture pipeline in initFace through
                    // RtcVideoConsumer, not from the engine's own camera.
                    setVideoSource(RtcVideoConsumer())

                    //打开视频模块
                    enableVideo(true)

                    //设置远程视图：uid
                    val surfaceView = RtcEngine.CreateRendererView(this@BaseCallAgoraActivity)
                    // The remote view is bound to the remote user's id, and the container is
                    // emptied first so that a repeated call leaves only one remote view.
                    setupRemoteVideo(mUserId.toInt(), surfaceView)
                    mVideoBinding?.remoteVideoLayout?.removeAllViews()
                    mVideoBinding?.remoteVideoLayout?.addView(surfaceView)

                    // The engine is told to mute before the room is entered, and the button is
                    // shown as selected so that it matches the closed mic.
                    if (!mLocalOpenMic) {
                        val call = "initARTC => 自己麦克风：关"
                        CallLogTool.addLog(call)

                        mVideoBinding?.includeCallBottom?.ivMicrophone?.isSelected = true
                        muteLocalAudio(true)
                    }

                    // A closed camera shows both close-camera overlays and stops video sending
                    // from the start.
                    if (!mLocalOpenCamera) {
                        val call = "initARTC => 自己摄像头：关"
                        CallLogTool.addLog(call)

                        mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = true
                        mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.VISIBLE
                        mVideoBinding?.ivLocalCover?.visible()
                        muteLocalVideo(true)
                    }
                }
        } else {
            // Audio calls start with speakerphone off, which matches switchSpeaker treating the
            // unselected button as speaker off.
            mAgoraClient =
                AgoraClient(this, mAppId ?: "", AppUtils.isDebug(), mListener).apply {
                    //设置频道场景为对加音频频道
                    setChannelProfile()

                    //默认扬声器设置
                    setDefaultAudioRouteToSpeakerphone(false)
                }
        }

        val elapsed = System.currentTimeMillis() - currentTimeMillis
        LogUtils.debug(TAG, "initARTC: 耗时：${elapsed.timeStr()}")
        CallLogTool.addLog("initARTC => 耗时：${elapsed.timeStr()}")
    }

    /**
     * Builds the capture pipeline: the camera feeds the FaceUnity preprocessor, which renders into
     * mLocalVideoView. Capture starts only if the camera permission is already granted; otherwise
     * the pipeline is configured but stays idle.
     */
    private fun initFace() {
        mCameraVideoManager = CameraVideoManager(this, PreprocessorFaceUnity()).apply {
            setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT)
            setFrameRate(CAPTURE_FRAME_RATE)
            setFacing(0)
            setLocalPreviewMirror(0)
            // The capture callbacks may arrive on a camera thread, so UI work is posted to the
            // main thread.
            setCameraStateListener(object : VideoCapture.VideoCaptureStateListener {
                override fun onFirstCapturedFrame(width: Int, height: Int) {
                    LogUtils.debug("CameraVideoManager", "onFirstCapturedFrame: ${width}x$height")
                    CallLogTool.addLog("VideoCaptureStateListener => onFirstCapturedFrame：$width x $height")
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleFirstCapturedFrame(this@BaseCallAgoraActivity)
                    }
                }

                // A capture error stops capture and closes the call screen, so a video call cannot
                // continue without a camera.
                override fun onCameraCaptureError(error: Int, msg: String?) {
                    LogUtils.debug("CameraVideoManager", "onCameraCaptureError: error:$error $msg")
                    CallLogTool.addLog("VideoCaptureStateListener => onCameraCaptureError：code：$error，msg：$msg")

                    mCameraVideoManager?.stopCapture()
                    runOnUiThread {
                        ToastUtils.show("摄像头异常或没有相机权限")
                        finish()
                    }
                }

                override fun onCameraClosed() {
                    LogUtils.debug("CameraVideoManager", "onCameraClosed")
                    CallLogTool.addLog("VideoCaptureStateListener => onCameraClosed")
                }
            })

            // The manager's preprocessor is read back and cast; if it is not a
            // PreprocessorFaceUnity, the surface listener and render flag below are skipped.
            mPreprocessorFaceUnity = preprocessor as? PreprocessorFaceUnity
            mPreprocessorFaceUnity?.setSurfaceListener(object : PreprocessorFaceUnity.SurfaceViewListener {
                // Each new surface clears mFURelease and binds and prepares the renderer again, so
                // a surface that is recreated mid-call gets its beauty effects back.
                override fun onSurfaceCreated() {
                    LogUtils.debug(TAG_FU, "onSurfaceCreated")
                    CallLogTool.addLog("SurfaceViewListener => onSurfaceCreated：加载美颜")
                    mFURelease = false
                    FURendererHelper.getInstance().bindCurrentRenderer()
                    FURendererHelper.getInstance().prepareRenderer(FaceRendererListener(this@BaseCallAgoraActivity))
                }

                override fun onSurfaceDestroyed() {
                    LogUtils.debug(TAG_FU, "onSurfaceDestroyed")
                    CallLogTool.addLog("SurfaceViewListener => onSurfaceDestroyed")
                    // Releases the renderer only if nothing has released it yet, which avoids a
                    // double release together with onDestroyed.
                    if (!mFURelease) {
                        val call = "SurfaceViewListener => onSurfaceDestroyed：释放美颜"
                        CallLogTool.addLog(call)

                        FURendererHelper.getInstance().release()
                    }
                }
            })

            mLocalVideoView = RtcEngine.CreateTextureView(this@BaseCallAgoraActivity)
            // The local preview starts in the large container and moves to the small one through
            // showSmallVideoLayout.
            showBigVideoLayout() //默认大窗口预览本地视频
            setLocalPreview(mLocalVideoView)
            if (this@BaseCallAgoraActivity.hasPermission(Manifest.permission.CAMERA)) {
                mPreprocessorFaceUnity?.setRenderEnable(true)
                startCapture()
            }
        }
    }

    /**
     * Releases in this order: the FaceUnity renderer, then the capture, then the manager; all
     * references are set to null, so a second call does nothing.
     */
    private fun releaseFace() {
        mPreprocessorFaceUnity?.releaseFURender()
        mPreprocessorFaceUnity = null
        mCameraVideoManager?.stopCapture()
        mCameraVideoManager?.release()
        mCameraVideoManager = null
    }

    private fun switchCamera() {
        // A frame is skipped before the switch, which keeps the preprocessor from handling a frame
        // across the camera change.
        mPreprocessorFaceUnity?.skipFrame()
        mCameraVideoManager?.switchCamera()
    }

    /**
     * 显示本地预览大视频
     */
    private fun showBigVideoLayout() {
        // Clears the small-window flag so that a later showSmallVideoLayout call performs the move
        // again.
        mSmallWindow = false
        mVideoBinding?.localVideoBigLayout?.visible()
        mVideoBinding?.localVideoBigLayout?.removeAllViews()
        mVideoBinding?.localVideoBigLayout?.addView(mLocalVideoView)
        mVideoBinding?.includeCallLocal?.localVideoLayout?.removeAllViews()
        mVideoBinding?.includeCallLocal?.root?.invisible()
    }

    /**
     * 显示本地小视频
     */
    internal fun showSmallVideoLayout() {
        // The flag makes this idempotent, so repeated callbacks move the view only once.
        if (mSmallWindow) return

        mSmallWindow = true
        LogUtils.debug(TAG_LISTENER, "showSmallVideoLayout")

        // The large container is emptied before the view is added to the small one, because an
        // Android view can have only one parent.
        mVideoBinding?.localVideoBigLayout?.invisible()
        mVideoBinding?.localVideoBigLayout?.removeAllViews()

        mVideoBinding?.includeCallLocal?.localVideoLayout?.removeAllViews()
        mVideoBinding?.includeCallLocal?.localVideoLayout?.addView(mLocalVideoView)
        mVideoBinding?.includeCallLocal?.root?.visible()

        // The preview target is set again after the view moves to its new container.
        mCameraVideoManager?.setLocalPreview(mLocalVideoView)
    }

    fun enterRoom() {
        // Does nothing until both initARTC and setCallData have run; the bean from the latest
        // setCallData is used.
        mEnterRoomBean?.let { mAgoraClient?.enterRoom(it) }
    }

    /**
     * 切换听筒和扬声器
     */
    fun switchSpeaker() {
        // Voice calls only; in video calls the route stays as set in initARTC. The button's
        // selected state is the only record of whether the speaker is on.
        if (!mVideoCall) {
            mAudioBinding?.callAudioSpeaker?.let {
                it.isSelected = !it.isSelected
                it.text = if (it.isSelected) "扬声器已开" else "扬声器已关"

                val call = "switchSpeaker => 扬声器：${if (it.isSelected) "开" else "关"}"
                CallLogTool.addLog(call)

                mAgoraClient?.setEnableSpeakerphone(it.isSelected)
            }
        }
    }

    /**
     * 切换前后置摄像头
     */
    fun flipCamera() {
        // The flag only feeds the log text; the actual switch is done by the capture manager.
        mIsFrontCamera = !mIsFrontCamera

        val call = "flipCamera => 翻转摄像头：${if (mIsFrontCamera) "前置" else "后置"}"
        CallLogTool.addLog(call)
        switchCamera()
        ToastUtils.debugShow("翻转摄像头")
    }

    /**
     * 切换关闭/开启本地音频发送
     */
    fun switchMuteLocalAudio() {
        // Video calls keep the mic state in mLocalOpenMic and show it as the button's selected
        // state. Audio calls keep it in the mike button's selected state, where selected means
        // muted, and leave mLocalOpenMic unchanged.
        if (mVideoCall) {
            mLocalOpenMic = !mLocalOpenMic

            val call = "switchMuteLocalAudio => 自己麦克风：${if (mLocalOpenMic) "开" else "关"}"
            CallLogTool.addLog(call)

            mVideoBinding?.includeCallBottom?.ivMicrophone?.isSelected = !mLocalOpenMic
            mAgoraClient?.muteLocalAudio(!mLocalOpenMic)
        } else {
            mAudioBinding?.callAudioMike?.let {
                it.isSelected = !it.isSelected
                it.text = if (it.isSelected) "麦克风已关" else "麦克风已开"

                val call = "switchMuteLocalAudio => 自己麦克风：${if (it.isSelected) "关" else "开"}"
                CallLogTool.addLog(call)

                mAgoraClient?.muteLocalAudio(it.isSelected)
            }
        }
    }

    /**
     * 切换关闭/开启本地视频发送
     */
    fun switchMuteLocalVideo() {
        // Toggles mLocalOpenCamera and mutes or unmutes video sending to match. The full-screen
        // local cover only changes in page states 1 and 3, which the state list marks as not yet
        // answered; in the other states only the small overlay and the button change. With no
        // video binding, only the engine call has an effect.
        mLocalOpenCamera = !mLocalOpenCamera

        val call = "switchMuteLocalVideo => 自己摄像头：${if (mLocalOpenCamera) "开" else "关"}"
        CallLogTool.addLog(call)

        if (mLocalOpenCamera) {
            mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = false

            mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.INVISIBLE
            //拨打&接听
            if (mCallPageState == 1 || mCallPageState == 3) {
                mVideoBinding?.ivLocalCover?.invisible()
            }

        } else {
            mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = true

            mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.VISIBLE
            //拨打&接听
            if (mCallPageState == 1 || mCallPageState == 3) {
                mVideoBinding?.ivLocalCover?.visible()
            }
        }

        mAgoraClient?.muteLocalVideo(!mLocalOpenCamera)
    }
    //endregion

    //region UI更新
    /**
     * 更新提示语
     */
    fun updateTips(msg: String) {
        // mVideoNotSee overrides msg for video calls. Otherwise a blank msg hides the remote cover
        // and any other text shows it; for example, an empty string clears the tip and reveals the
        // remote video.
        if (mVideoCall) {
            if (mVideoNotSee) {
                mVideoBinding?.ivRemoteCover?.visible()
                mVideoBinding?.tvTips?.text = "不看对方开启中"
            } else {
                if (msg.isBlank()) {
                    mVideoBinding?.ivRemoteCover?.invisible()
                } else {
                    mVideoBinding?.ivRemoteCover?.visible()
                }
                mVideoBinding?.tvTips?.text = msg
            }
        } else {
            mAudioBinding?.callAudioStateText?.text = msg
        }
    }

    /**
     * 更新提示语
     */
    fun updateTips() {
        // Rebuilds the tip from the remote flags instead of taking a caller's text: the remote
        // cover is shown either for not-see mode or when the remote camera is off. The remote mute
        // icon is shown only when the remote mic is off.
        if (mVideoCall) {
            //不看对方-开启：开启中
            //不看对方-关闭：对方关闭摄像头
            //摄像头-关闭：
            if (mVideoNotSee) {
                mVideoBinding?.ivRemoteCover?.visible()
                mVideoBinding?.tvTips?.text = "不看对方开启中"
            } else {
                val msg = if (!mRemoteOpenCamera) "对方关闭摄像头" else ""
                if (msg.isBlank()) {
                    mVideoBinding?.ivRemoteCover?.invisible()
                } else {
                    mVideoBinding?.ivRemoteCover?.visible()
                }
                mVideoBinding?.tvTips?.text = msg
            }

            //麦克风：true：开启了麦克风，false：对方静音麦克风
            if (mRemoteOpenMike) {
                mVideoBinding?.includeCallTop?.ivRemoteMike?.invisible()
            } else {
                mVideoBinding?.includeCallTop?.ivRemoteMike?.visible()
            }
        } else {
            //麦克风：true：开启了麦克风，false：对方静音麦克风
            if (mRemoteOpenMike) {
                mAudioBinding?.groupRemoteMike?.invisible()
            } else {
                mAudioBinding?.groupRemoteMike?.visible()
            }
        }
    }
    //endregion

    //region 振铃、震动
    fun startSound(vibrator: Boolean) {
        // The ringtone always plays; vibration is added only on request. stopSound stops both.
        RingMediaPlayerUtils.getInstance().startSound()
        if (vibrator) {
            RingMediaPlayerUtils.getInstance().startVibrator()
        }
    }

    fun stopSound() {
        RingMediaPlayerUtils.getInstance().stopSound()
        RingMediaPlayerUtils.getInstance().stopVibrator()
    }
    //endregion

    //region 通话日志
    override fun onResume() {
        super.onResume()
        CallLogTool.addLog("Activity => onResume")
    }

    override fun onPaused() {
        super.onPaused()
        CallLogTool.addLog("Activity => onPaused")
    }

    /**
     * Clears the application-wide call, ring and match markers and records this call as the one
     * just closed. It then releases the camera, the beauty renderer, the video channels and the
     * RTC client, in that order. The engine is left before it is destroyed, and the client
     * reference is set to null.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        CallLogTool.addLog("Activity => onDestroyed")

        //关闭通话
        LoveApplication.getInstance().callId = 0L
        //记录刚结束的通话
        LoveApplication.getInstance().closeCallId = mCallId

        LoveApplication.getInstance().ringToCallId = 0L
        LoveApplication.getInstance().matchId = 0L
        LoveApplication.getInstance().dialogMatchType = ""
        LoveApplication.getInstance().dialogQualityType = 0

        stopSound()

        releaseFace()
        // Releases the renderer here only if the surface callback has not already done so.
        if (!mFURelease) {
            CallLogTool.addLog("Activity => onDestroyed：释放美颜")
            FURendererHelper.getInstance().release()
        }

        //停止预览相机采集数据
        if (VideoModule.instance().hasInitialized()) {
            // Only stops channels when VideoModule has been initialized, which avoids touching it
            // for voice calls that never created capture.
            VideoModule.instance().stopAllChannels()
        }

        mAgoraClient?.exitRoom()
        mAgoraClient?.destroy()
        mAgoraClient = null

        CallLogTool.addLog(MemoryTool.getMemoryStr(this))
    }
    //endregion

    //region 充值
    fun showRecharge() {
        // Records where the recharge was opened from: 4 for video and 3 for voice.
        // callAnswerFailed uses 6 and 7 for its own cases.
        LoveApplication.getInstance().rechargeSource = if (mVideoCall) 4 else 3
        showRechargeDialog()
    }

    fun showRechargeDialog() {
        LoveApplication.getInstance().showRechargeDialog(true)
    }
    //endregion

    //region 音量提醒
    fun showCallVolumeDialog() {
        // The prompt appears only when the call volume is below the maximum; at full volume
        // nothing happens.
        val maxVolume = VolumeUtils.getInstance().getCallMaxVolume()
        val volume = VolumeUtils.getInstance().getCallVolume()

        LogUtils.debug("CallVolume", "最大通话音量：$maxVolume，当前通话音量：$volume")
        if (volume < maxVolume) {
            // The dialog is created once and reused; the listener and texts are set again each
            // time it is shown.
            if (mVolumeDialog == null) {
                mVolumeDialog = CommDialog(this)
            }
            mVolumeDialog?.let {
                it.show()
                it.setOnDialogListener(CallVolumeDialogListener(maxVolume))
                it.setDialogContent("检测到当前通话音量较小，是否调高通话音量")
                it.setDialogConfirm("是")
                it.setDialogCancel("否")
            }
        }
    }
    //endregion

    //region 礼物
    fun showGiftDialog(source: Int, tab: Int, gid: Int) {
        // Maps the requested tab to the dialog's page index: tab 2 gives 1, tab 3 gives 2, and any
        // other value, for example 1 or 5, gives 0.
        val index = when (tab) {
            2 -> 1
            3 -> 2
            else -> 0
        }

        // Any open gift dialog is closed first, so only one instance exists.
        if (mGiftDialog?.isShowing == true) {
            mGiftDialog?.dismiss()
        }

        // The lifecycle observer clears mGiftDialog when the dialog is destroyed, so a dismissed
        // dialog is not reused.
        mGiftDialog = GiftDialog(
            this,
            gid, mUserId,
            index, mGiftViewModel, mSettingViewModel,
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mGiftDialog = null
                }
            }
        )
        mGiftDialog?.setSource(source)
        mGiftDialog?.setCallId(mCallId)
        mGiftDialog?.show()
        mGiftDialog?.setOnGiftListener(object : GiftDialog.OnGiftListener {
            // Returning true after onSendGiftSucceed reports the send as handled to the dialog.
            override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                onSendGiftSucceed(type, giftsBean)
                return true
            }

            override fun onRecharge() {
                mGiftDialog?.dismiss()
                showRechargeDialog()
            }

            override fun onFirstRecharge() {
                LoveApplication.getInstance().showRechargeDialog(false)
            }
        })
    }

    /**
     * Records a successful gift send. It adds price times count to the application's running coin
     * total, for example price 20 and count 3 add 60. It sends an analytics event, where type 1
     * picks the package-gift event, then stores a chat message and refreshes intimacy.
     */
    fun onSendGiftSucceed(type: Int, giftsBean: GiftBean.GiftsBean?) {
        mGiftsBean = giftsBean
        giftsBean?.let {
            val totalCoin = LoveApplication.getInstance().giftTotalCoin + it.price * it.sendCount
            LoveApplication.getInstance().giftTotalCoin = totalCoin

            AnalysisHelper.onGiftSendEvent(
                if (type == 1) AnalysisEvent.M_NORMAL_GIFT_PACKAGE else AnalysisEvent.M_NORMAL_GIFT,
                it.gid, it.name, it.sendCount, it.price, false, AnalysisValue.giftSourceText
            )
        }

        //上传礼物消息
        val user = mUserInfo ?: return
        val userBean = UserInfoBean.UserBean().apply {
            userId = user.userId
            head = user.head
            name = user.name
        }
        // The message is built with the current time, this user as sender and the remote user as
        // receiver, then inserted locally and as a remote chat.
        val giftBean = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(), giftsBean, AppUserManager.getInstance()
                .userInfo, userBean, 0.0
        )
        giftBean.replyState = 1
        RoomTool2.instance().insertChat(4, giftBean)
        RoomTool2.instance().insertRemoteChat(giftBean, userBean)
        //更新UI
        EventBus.getDefault().post(UpdateUIEvent(10, giftsBean))

        //获取亲密度
        getIntimacyGet(true)
    }

    /**
     * Skips the request when there is no remote user or the user id is 0 or negative.
     */
    private fun getIntimacyGet(update: Boolean) {
        mUserInfo?.let {
            if (it.userId <= 0) return

            mUserViewModel.getIntimacyGet(this, it.userId, update, IntimacyGetResultCallBack())
        }
    }
    //endregion

    //region 心跳&呼叫
    private fun callHeartbeat(callId: Long) {
        // Sends isBoy with the heartbeat. A success reaches onHeartbeat only when objects holds
        // exactly one Boolean and data is an HbBean; a failure needs only the single Boolean and
        // passes null data.
        mCallViewModel.callHeartbeat(callId, AppUserManager.getInstance().isBoy, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (objects.size == 1) {
                    val boy = objects[0]
                    if (boy is Boolean && data is HbBean) {
                        onHeartbeat(true, code, message, data, boy)
                    }
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                if (objects.size == 1) {
                    val boy = objects[0]
                    if (boy is Boolean) {
                        onHeartbeat(false, code, message, null, boy)
                    }
                }
            }
        })
    }

    /**
     * 接听通话：男人（视频、语音）
     *
     * @param callId 需要接听的callId
     * @param voice  true：接听语音通话，false：接听视频通话
     */
    fun callAnswerBoy(callId: Long, voice: Boolean) {
        // The men's answer request; a loading dialog covers the request, and success or failure
        // goes to the shared handlers below. callAnswerGirl differs only in the view-model method
        // it calls.
        mCallViewModel.callAnswerBoy(this, callId, voice, 0, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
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
                callAnswerSuccess(data)
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                callAnswerFailed(code, message)
            }
        })
    }


    /**
     * 接听通话：女人（视频、语音）
     *
     * @param callId 需要接听的callId
     * @param voice  true：接听语音通话，false：接听视频通话
     */
    fun callAnswerGirl(callId: Long, voice: Boolean) {
        mCallViewModel.callAnswerGirl(this, callId, voice, 0, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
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
                callAnswerSuccess(data)
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                callAnswerFailed(code, message)
            }
        })
    }

    /**
     * A CallDialBean response moves the page to answered (state 4), reloads the call data, which
     * rebuilds the enter-room bean, and then calls changeUI2. Any other data type changes nothing.
     */
    private fun callAnswerSuccess(data: Any?) {
        if (data is CallDialBean) {
            mCallPageState = 4
            setCallData(CallInfoConverter.getCallInfo(data))
            changeUI2()
        }
    }

    /**
     * F_NOT_FOUND clears the call markers and closes the screen. F_BALANCE and F_CALL_BEAN_LIMIT
     * show the recharge tips with sources 6 and 7. Any other code leaves the screen unchanged.
     */
    private fun callAnswerFailed(code: String?, message: String?) {
        if ("F_NOT_FOUND" == code) {
            ToastUtils.show(message)
            LoveApplication.getInstance().callId = 0L
            LoveApplication.getInstance().closeCallId = mCallId
            LoveApplication.getInstance().matchId = 0L
            finish()
        } else if ("F_BALANCE" == code) {
            //余额不足
            LoveApplication.getInstance().rechargeSource = 6
            LoveApplication.getInstance().showRechargeTipsDialog(false, message)

        } else if ("F_CALL_BEAN_LIMIT" == code) {
            //通话超过限制
            LoveApplication.getInstance().rechargeSource = 7
            LoveApplication.getInstance().showRechargeTipsDialog(false, message)
        }
    }

    /**
     * 挂断通话
     *
     * @param callId 需要挂断的callId
     */
    fun callHangUp(callId: Long) {
        // On success with a CallHangBean it stores the result, stops the clock and opens the
        // finish page as a hang-up. On failure it clears the call markers first and then either
        // shows the finish page or just closes.
        mCallViewModel.callHangUp(this, callId, 0, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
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
                if (data is CallHangBean) {
                    mCallHangBean = data
                    // The cancel event is sent only when this side was still dialing (state 1) and
                    // the call came from the quality dialog.
                    if (mCallPageState == 1 && LoveApplication.getInstance().callSource == CallSourceType.TYPE_DIALOG_QUALITY) {
                        AnalysisHelper.onQualityDialogEvent(
                            false,
                            AnalysisEvent.M_CANCEL_CALL,
                            false,
                            AnalysisValue.callQualityTypeText
                        )
                    }

                    stopTime()
                    //跳转通话结束页：挂断
                    enterFinishCall(true)
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                LoveApplication.getInstance().callId = 0L
                LoveApplication.getInstance().closeCallId = mCallId
                LoveApplication.getInstance().matchId = 0L
                if (code == "F_NOT_FOUND" || code == "F_UNKNOWN") {
                    // finishCall(true) set mFinishCall before this request, so it must be cleared
                    // here or finishCall(false) would return at once. For not-found and unknown
                    // errors the finish page is still shown, without a hang-up result.
                    mFinishCall = false
                    //跳转通话结束页
                    finishCall(false)
                } else {
                    // Other failures close the call screen directly, without the finish page.
                    finish()
                }
            }
        })
    }

    /**
     * 服务端触发拨打RTC
     *
     * @param callId 需要接听的callId
     */
    fun callDialRTC(callId: Long) {
        // The null callback means the result of these two server-side requests is not handled
        // here.
        mCallViewModel.callDialRTC(this, callId, null)
    }

    /**
     * 服务端触发接听RTC
     *
     * @param callId 需要接听的callId
     */
    fun callAnswerRTC(callId: Long) {
        mCallViewModel.callAnswerRTC(this, callId, null)
    }
    //endregion

    //region 通话计时
    fun startTime() {
        // Only turns counting on and shows the video time bar; the seconds are added by changeTime
        // on each timer tick.
        mCallStart = true
        if (mVideoCall) {
            mVideoBinding?.includeCallTop?.clTime?.visible()
        }
    }

    /**
     * Called once per timer tick, so each call adds one second. For example, 90 ticks after
     * startTime, mCallTime is 90 if stopTime was not called in between. The string is built by
     * secondToTimeString with mode 3.
     */
    fun changeTime() {
        if (mCallStart) {
            mCallTime++
            val time = Time2Utils.getInstance().secondToTimeString(mCallTime, 3)
            if (mVideoCall) {
                mVideoBinding?.includeCallTop?.tvTime?.text = time
            } else {
                mAudioBinding?.includeCallTitle?.callTime?.text = time
            }
        }
    }

    /**
     * Stops counting but keeps mCallTime, so the finish page still receives the total.
     */
    fun stopTime() {
        mCallStart = false
    }
    //endregion

    //region 跳转通话结束页
    open fun onHeartbeat(success: Boolean, code: String?, message: String?, data: HbBean?, boy: Boolean) {}

    /**
     * When mCalling is true it opens the men's or the women's finish page. It passes the call
     * result, whether the local camera was off, the not-see flag and the call type. The activity
     * is always finished, with or without that page.
     */
    fun enterFinishCall(hangup: Boolean) {
        //跳转通话结束界面
        if (mCalling) {
            AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALL_FINISH_PAGE)

            if (AppUserManager.getInstance().isMan) {
                CallFinishBoyActivity.openActivity(
                    this,
                    mCallId,
                    mUserInfo,
                    mCallHangBean,
                    mCallTime,
                    hangup,
                    !mLocalOpenCamera,
                    true,
                    mVideoNotSee,
                    mVideoCall,
                    mFULog
                )
            } else {
                CallFinishGirlActivity.openActivity(
                    this,
                    mCallId,
                    mUserInfo,
                    mCallHangBean,
                    mCallTime,
                    hangup,
                    !mLocalOpenCamera,
                    true,
                    mVideoNotSee,
                    mVideoCall,
                    mFULog
                )
            }
        }
        finish()
    }

    /**
     * 挂断通话
     *
     * @param hangup true 调用挂断通话 接口，false 不调用
     */
    fun finishCall(hangup: Boolean) {
        // The application-wide markers are cleared before the guard, so repeated calls still clear
        // them even though the rest runs once.
        LoveApplication.getInstance().callId = 0L
        //记录刚结束的通话
        LoveApplication.getInstance().closeCallId = mCallId
        LoveApplication.getInstance().matchId = 0L

        // mFinishCall makes the hang-up or finish step run once per activity, unless callHangUp's
        // failure path clears it.
        if (mFinishCall) return
        mFinishCall = true

        LogUtils.debug("==callvideo==", (mCallHangBean == null).toString())

        // With hangup, the finish page waits for the hang-up response; without it, the clock stops
        // and the page opens at once.
        if (hangup) {
            callHangUp(mCallId)
        } else {
            stopTime()
            // 跳转通话结束界面
            enterFinishCall(false)
        }
    }
    //endregion

    //region 充值
    fun restoreRechargeTips() {
        // Undoes startRechargeJob only when a prompt is active: it hides the inline progress,
        // closes the dialog and cancels the countdown, then clears mRechargeStart so that a new
        // prompt can start.
        if (mRechargeStart) {
            mRechargeStart = false

            if (mVideoCall) {
                mVideoBinding?.includeCallBottom?.llRecharge?.visibility = View.INVISIBLE
            } else {
                mAudioBinding?.includeCallTitle?.callAudioRechargeLayout?.visibility = View.INVISIBLE
            }
            hideRechargeTips()
            stopRechargeJob()
        }
    }

    private fun stopRechargeJob() {
        LogUtils.debug("==RechargeJob==", "stopRechargeJob")
        mRechargeJob?.cancel()
    }

    /**
     * mRechargeStart stays true after the countdown ends, so a second prompt cannot start until
     * restoreRechargeTips resets it.
     */
    fun startRechargeJob() {
        if (mRechargeStart) return
        mRechargeStart = true

        stopRechargeJob()

        LogUtils.debug("==RechargeJob==", "startRechargeJob")
        showRechargeTips()

        // Only the video layout's inline recharge bar gets this drawn background; the voice layout
        // keeps its own.
        mVideoBinding?.includeCallBottom?.llRecharge?.background =
            MaterialShapeDrawableUtils.getTriangle(
                0, 8f, 0f, 0f, 0f, 0f,
                ColorStateList.valueOf(Color.WHITE),
                0f, null, 4, 4f, false, 0, 0f, 0f
            )

        // Counts down from 59 to 0, one step per second: index 0 gives tick 59 and index 59 gives
        // tick 0. The whole run takes about 60 seconds, and each step updates the dialog and the
        // progress bar.
        mRechargeJob = lifecycleScope.launch {
            for (index in 0 until 60) {
                val tick = 60 - 1 - index
                LogUtils.debug("==RechargeJob==", "tick：$tick")
                mRechargeTipsDialog?.setCountDown(tick)
                if (mVideoCall) {
                    mVideoBinding?.includeCallBottom?.progressRecharge?.update(tick)
                    if (tick <= 0) {
                        mVideoBinding?.includeCallBottom?.llRecharge?.visibility = View.INVISIBLE
                        // The dismiss listener is removed before the dialog closes; otherwise it
                        // would see mRechargeStart still true and show the inline bar again after
                        // the countdown ended.
                        mRechargeTipsDialog?.setOnDismissListener(null)
                        hideRechargeTips()
                    }
                } else {
                    mAudioBinding?.includeCallTitle?.callAudioRechargeProgress?.update(tick)
                    if (tick <= 0) {
                        mAudioBinding?.includeCallTitle?.callAudioRechargeLayout?.visibility = View.INVISIBLE
                        mRechargeTipsDialog?.setOnDismissListener(null)
                        hideRechargeTips()
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * Always drops the reference, even when the dialog was already closed.
     */
    private fun hideRechargeTips() {
        if (mRechargeTipsDialog?.isShowing == true) {
            mRechargeTipsDialog?.dismiss()
        }
        mRechargeTipsDialog = null
    }

    /**
     * Replaces any earlier dialog, starts it at 60 and sets its confirm action to open recharge.
     */
    private fun showRechargeTips() {
        hideRechargeTips()

        mRechargeTipsDialog = CallRechargeTipsDialog(this)
        mRechargeTipsDialog?.show()
        mRechargeTipsDialog?.setCountDown(60)
        mRechargeTipsDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                showRecharge()
                return super.onConfirm(dialog, *strings)
            }
        })
        // If the dialog is closed while the countdown is still running, the inline recharge bar
        // appears in its place, so the countdown stays visible.
        mRechargeTipsDialog?.setOnDismissListener {
            if (mRechargeStart) {
                if (mVideoCall) {
                    mVideoBinding?.includeCallBottom?.llRecharge?.visibility = View.VISIBLE
                } else {
                    mAudioBinding?.includeCallTitle?.callAudioRechargeLayout?.visibility = View.VISIBLE
                }
            }
        }
    }
    //endregion

    //region 埋点
    fun onLogDebug(msg: String) {
        // Sends an analytics exception under call_video or call_audio with the session identifiers
        // appended; AppId and token go through centerStar first. The overload below adds an error
        // code and message under the onError prefix.
        val msg2 = msg + "：" +
                "[RTCType：" + mRTCType + "]，" +
                "[UserId：" + mUserId + "]，" +
                "[CallId：" + mCallId + "]，" +
                "[AppId：" + mAppId.centerStar() + "]，" +
                "[UserName：" + mUsername + "]，" +
                "[RoomId：" + mRoomId + "]，" +
                "[Token：" + mToken.centerStar() + "]"
        AnalysisHelper.onExceptionEvent(
            AppUserManager.getInstance().myUid,
            if (mVideoCall) "call_video" else "call_audio", msg2,
            mUserId, mCallId, 0L
        )
    }

    fun onLogDebug(errCode: Int, errMsg: String?) {
        val msg = "onError：" +
                "[RTCType：" + mRTCType + "]，" +
                "[UserId：" + mUserId + "]，" +
                "[CallId：" + mCallId + "]，" +
                "[AppId：" + mAppId.centerStar() + "]，" +
                "[UserName：" + mUsername + "]，" +
                "[RoomId：" + mRoomId + "]，" +
                "[Token：" + mToken.centerStar() + "]，" +
                "[ErrCode：" + errCode + "]，" +
                "[ErrMsg：" + errMsg + "]"
        AnalysisHelper.onExceptionEvent(
            AppUserManager.getInstance().myUid,
            if (mVideoCall) "call_video" else "call_audio", msg,
            mUserId, mCallId, 0L
        )
    }

    //endregion
}
