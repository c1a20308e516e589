/*
 * Base activity for one-to-one audio or video calls over TRTC. It reads the call page state, the
 * peer's CallUserBean and the CallInfoBean2 from the intent, turns them into room parameters, and
 * drives the room session, beauty processing, in-call controls, recharge prompts and the end of
 * the call. mVideoCall picks between the video and audio bindings and code paths throughout, and
 * subclasses hook in through init, onTimer, onHeartbeat and changeUI2. initTRTC must run before
 * enterRoom, because enterRoom works only through the client that initTRTC creates. TRTC callbacks
 * set flags such as mRemoteOpenCamera and mRemoteOpenMike that updateTips then shows, and the call
 * ends through finishCall, which either hangs up on the server or opens the finish page directly.
 */
package com.selsano.www.call.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.nama.FUConfig
import com.faceunity.nama.listener.FURendererListener
import com.faceunity.nama.utils.FuDeviceUtils
import com.selsano.www.R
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
import com.selsano.www.databinding.ActivityCallAudioTrtcBinding
import com.selsano.www.databinding.ActivityCallVideoTrtcBinding
import com.selsano.www.dialog.CallRechargeTipsDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.enums.CallSourceType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.AudioFocusManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mt.im.IMClient
import com.selsano.www.utils.RingMediaPlayerUtils
import com.selsano.www.utils.Time2Utils
import com.selsano.www.utils.VolumeUtils
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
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
import com.fenlenia.comm.utils.centerStar
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import com.fenlenia.comm.utils.timeStr
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.trtc.EnterRoomBean
import com.fenlenia.trtc.TRTCCallService
import com.fenlenia.trtc.TRTCClient2

import java.nio.charset.Charset

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Generic over the subclass's ViewBinding. initView checks the concrete binding type and keeps a
 * typed copy in mVideoBinding or mAudioBinding, so every UI update below goes through whichever
 * one matched and is skipped when it is null.
 */
abstract class BaseCallTRTCActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {

    /**
     * Intent extra keys read in initView, plus log tags. A caller that starts a subclass must
     * supply the page state under KEY_CALL_PAGE_STATE and the call data under KEY_CALL_DATA, or
     * the activity finishes at once.
     */
    companion object {
        /**
         * Int from 1 to 6. The labels logged in setCallData give the meaning: 1 calling the peer,
         * not yet answered; 2 calling the peer, answered; 3 incoming, not yet answered; 4
         * incoming, answered; 5 match dial, answered; 6 match answer, answered.
         */
        const val KEY_CALL_PAGE_STATE = "key_call_page_state"

        /**
         * Serializable CallUserBean for the other party; its userId becomes mUserId.
         */
        const val KEY_CALL_USER = "key_call_user"
        /**
         * Serializable CallInfoBean2. initView finishes the activity when it is missing or of
         * another type.
         */
        const val KEY_CALL_DATA = "key_call_data"

        private const val TAG = "trtc_call_base"
        private const val TAG_LISTENER = "TRTCCloudListener"
        private const val TAG_VIDEO_FRAME = "TRTCVideoFrameListener"

        private const val TAG_FU = "tag_fu"
    }


    val mCallViewModel by viewModels<CallViewModel2>()
    val mUserViewModel by viewModels<UserViewModel>()
    val mSettingViewModel by viewModels<SettingViewModel>()
    val mGiftViewModel by viewModels<GiftViewModel>()

    /**
     * Selects the video or the audio path in almost every method. initView reads it only after
     * init() returns, so a value set in an init() override applies to the device-level check and
     * to the EnterRoomBean that setCallData builds.
     */
    var mVideoCall: Boolean = false

    private var mVideoBinding: ActivityCallVideoTrtcBinding? = null
    private var mAudioBinding: ActivityCallAudioTrtcBinding? = null

    var mUserInfo: CallUserBean? = null
    /**
     * Filled from mUserInfo, which is the other party, and compared as a string against every
     * remote userId in mCloudListener, so only that one peer's events are acted on.
     */
    var mUserId: Long = 0 //当前用户id

    /**
     * Decides which server notification onEnterRoom sends and when the local cover image is shown
     * or hidden. callAnswerSuccess moves it to 4.
     */
    var mCallPageState: Int = 0
    var mCallInfo: CallInfoBean2? = null
    var mCallId: Long = 0 //通话id
    var mAppId: String? = null //appId
    var mUsername: String? = null
    var mRoomId: String? = null
    var mToken: String? = null

    var mVideoResolution: Int = 0
    var mVideoFps: Int = 0
    var mVideoBitrate: Int = 0

    var mRTCType: String? = null //RTC类型
    var mPriceText: String? = null //余额价格文本
    var mBubbleText1: String? = null //气泡文本1
    var mBubbleText2: String? = null //气泡文本2
    var mCallPrice: String? = null //通话单价
    var mDiscountedIcon: String? = null //优惠icon
    var mDiscountedIncome: String? = null //优惠收益值
    var mDiscountedBubbleText: String? = null //优惠气泡
    var mDiscountedPriceText: String? = null //优惠价格文本
    var mDiscountedUnderText: String? = null //优惠价格-下价格

    var mFULog: Boolean = false

    /**
     * Created by initTRTC and set to null in onDestroyed. Every media call goes through ?. on it,
     * so calls made before initTRTC or after destruction do nothing.
     */
    var mTRTCClient: TRTCClient2? = null
    private var mEnterRoomBean: EnterRoomBean? = null

    private var mLocalVideoView: TXCloudVideoView? = null
    private var mRemoteVideoView: TXCloudVideoView? = null

    private var mSmallWindow: Boolean = false //是否小窗
    var mCalling: Boolean = false //是否通话中
    private var mVolumeDialog: CommDialog? = null
    /**
     * True only after onEnterRoom reports a positive result. onDestroyed reads it to decide
     * whether to restore audio focus.
     */
    var mSelfEnterRoom: Boolean = false
    /**
     * Set when the matching peer enters the room and cleared when that peer leaves.
     */
    var mRemoteUserRoom: Boolean = false
    var mCallHangBean: CallHangBean? = null

    /**
     * Gate for changeTime. The one-second timer runs from initView on, but the call duration only
     * counts while this is true, between startTime and stopTime.
     */
    var mCallStart: Boolean = false
    private var mCallTime: Long = 0 //通话时长
    var mFinishCall: Boolean = false //关闭通话页面
    /**
     * Set by changeTime every 15 counted seconds and cleared by the next processed video frame, so
     * each set produces exactly one frame log line.
     */
    private var mAddLog: Boolean = false

    private var mGiftDialog: GiftDialog? = null
    private var mGiftsBean: GiftBean.GiftsBean? = null

    /**
     * Guards startRechargeJob so only one countdown runs. Only restoreRechargeTips clears it,
     * which means it stays true after a countdown ends.
     */
    private var mRechargeStart: Boolean = false
    private var mRechargeTipsDialog: CallRechargeTipsDialog? = null
    private var mRechargeJob: Job? = null

    /**
     * Remote and local media flags. The remote ones come from TRTC availability callbacks and
     * custom commands, and the local ones start from initView and are flipped by the switch
     * methods.
     */
    var mRemoteOpenMike = true
    var mRemoteOpenCamera = true
    private var mIsFrontCamera = true
    var mVideoNotSee = false
    var mLocalOpenMic = true
    var mLocalOpenCamera = true

    val MAX_FAIL_COUNT = 5
    var failCount = 0

    /**
     * Reads the extras, derives the starting mic and camera state, then runs init, setCallData,
     * the one-second timer and an intimacy request, in that order. It finishes early when there
     * are no extras or no call data.
     */
    override fun initView() {
        super.initView()
        intent.extras?.let { bundle ->
            mCallPageState = bundle.getInt(KEY_CALL_PAGE_STATE)
            // The as? casts give null rather than throwing when an extra is missing or of another
            // type, and a null CallInfoBean2 is caught just below.
            mUserInfo = intent.getSerializableExtra(KEY_CALL_USER) as? CallUserBean
            mCallInfo = intent.getSerializableExtra(KEY_CALL_DATA) as? CallInfoBean2
        } ?: let {
            finish()
            return
        }

        // Every later step reads mCallInfo, so without call data the page closes before any setup.
        if (mCallInfo == null) {
            finish()
            return
        }

        // If the binding is neither type, both typed fields stay null and all UI updates in this
        // class are skipped.
        if (mViewBinding is ActivityCallVideoTrtcBinding) {
            mVideoBinding = mViewBinding as ActivityCallVideoTrtcBinding
        } else if (mViewBinding is ActivityCallAudioTrtcBinding) {
            mAudioBinding = mViewBinding as ActivityCallAudioTrtcBinding
        }

        // A missing user gives 0, which matches no remote TRTC userId, so every peer callback then
        // returns early.
        mUserId = mUserInfo?.userId ?: 0
        // The mic starts on unless the call was started as 无声视频 or a debug build has the test mic switch
        // enabled. The camera starts off for dialType 1, or when a debug build has the test camera switch enabled.
        mLocalOpenMic = (!AppUtils.isDebug() || !TestManager.getInstance().isCallMikeSwitch) && mCallInfo?.muteMic != true
        mLocalOpenCamera =
            if ((mCallInfo?.dialType == 1) || (AppUtils.isDebug() && TestManager.getInstance().isCallCameraSwitch)) {
                false
            } else {
                true
            }

        LogUtils.debug(TAG, "麦克风：$mLocalOpenMic，摄像头：$mLocalOpenCamera")

        // Clears the call log buffer before the first entry, so the log starts with this call's
        // memory snapshot.
        CallLogTool.clear()
        CallLogTool.addLog(MemoryTool.getMemoryStr(this@BaseCallTRTCActivity))

        // Hook for subclasses. It runs before setCallData, so mCallId and the room fields are
        // still at their defaults inside it.
        init()

        // The device level is only needed for beauty rendering, which only the video path sets up.
        if (mVideoCall) {
            FUConfig.DEVICE_LEVEL = FuDeviceUtils.judgeDeviceLevel()
            LogUtils.debug(TAG_FU, "设备等级：${FUConfig.DEVICE_LEVEL}")
            CallLogTool.addLog("设备等级：${FUConfig.DEVICE_LEVEL}")
        }

        // Copies mCallInfo into the m fields and builds mEnterRoomBean, which enterRoom later
        // needs.
        setCallData(mCallInfo)

        // The timer starts whether or not the call has begun; changeTime counts only once
        // startTime has run.
        startTimer()

        // false here, while a sent gift calls the same request with true.
        getIntimacyGet(false)
    }

    /**
     * Flattens a CallInfoBean2 into the m fields and builds the room bean. It is called from
     * initView and again from callAnswerSuccess with server data, so a later call replaces every
     * field. Any null parent gives null strings or 0 numbers.
     */
    private fun setCallData(callInfoBean: CallInfoBean2?) {
        mCallId = callInfoBean?.callId ?: 0
        mAppId = callInfoBean?.channelToken?.appid
        mUsername = callInfoBean?.channelToken?.username
        mRoomId = callInfoBean?.channelToken?.channel
        mToken = callInfoBean?.channelToken?.token

        mVideoResolution = callInfoBean?.channelToken?.videoResolution ?: 0
        mVideoFps = callInfoBean?.channelToken?.videoFps ?: 0
        mVideoBitrate = callInfoBean?.channelToken?.videoBitrate ?: 0

        mRTCType = callInfoBean?.channelToken?.platform
        mPriceText = callInfoBean?.priceText
        mBubbleText1 = callInfoBean?.bubbleText1
        mBubbleText2 = callInfoBean?.bubbleText2
        mCallPrice = callInfoBean?.callPrice
        mDiscountedIcon = callInfoBean?.discountedIcon
        mDiscountedIncome = callInfoBean?.discountedIncomeText
        mDiscountedBubbleText = callInfoBean?.discountedBubbleText
        mDiscountedPriceText = callInfoBean?.discountedPriceText
        mDiscountedUnderText = callInfoBean?.discountedUnderText
        mFULog = callInfoBean?.isLog ?: false

        CallLogTool.setPrefix(mRTCType)
        CallLogTool.setUserId(mUserId)
        CallLogTool.setCallId(mCallId)

        // A non-numeric or missing appid becomes 0, and null strings become empty. The fifth
        // argument is 0 for video and 2 for audio, the same value onDestroyed passes to exitRoom.
        mEnterRoomBean =
            EnterRoomBean(
                mAppId?.toIntOrNull() ?: 0,
                mUsername.orEmpty(),
                mRoomId.orEmpty(),
                mToken.orEmpty(),
                if (mVideoCall) 0 else 2,
                true
            )


        // For an outgoing video call, logs whether it was dialled with the camera off.
        if (mVideoCall && mCallPageState == 1) {
            LogUtils.debug(TAG, "私密拨打：${!mLocalOpenCamera}")
            CallLogTool.addLog("私密拨打：${!mLocalOpenCamera}")
        }

        // Readable label for the page state, used only in the logs below; unknown states are
        // logged as the raw number.
        val callingS =
            when (mCallPageState) {
                1 -> {
                    "呼叫对方-未接听"
                }
                2 -> {
                    "呼叫对方-已接听"
                }
                3 -> {
                    "收到呼叫-未接听"
                }
                4 -> {
                    "收到呼叫-已接听"
                }
                5 -> {
                    "匹配拨打-已接听"
                }
                6 -> {
                    "匹配接听-已接听"
                }
                else -> {
                    "$mCallPageState"
                }
            }
        val callTypeS = if (mVideoCall) "视频通话" else "语音通话"

        // AppId and token pass through centerStar in both the debug log and the call log.
        LogUtils.debug(
            TAG, """
            CallState：$callingS
            CallType：$callTypeS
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

        CallLogTool.addLog(
            """
        CallState：$callingS
          CallType：$callTypeS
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

    }

    /**
     * Empty hook, called once from initView before the call data is applied.
     */
    open fun init() {

    }

    /**
     * Called by callHeartbeat with the server result; boy is the Boolean that came back as the
     * single extra object. On failure data is null.
     */
    open fun onHeartbeat(success: Boolean, code: String?, message: String?, data: HbBean?, boy: Boolean) {

    }

    /**
     * Called on each timer tick with a count that starts at 0 and rises by one about every second.
     */
    open fun onTimer(count: Int) {

    }

    /**
     * The only resolution values setCustomVideoEncoder will apply from the server.
     */
    private val mVideoResolutionList = listOf(62, 64, 108, 110, 112, 114)

    /**
     * Replaces the default encoder settings from initTRTC with the server's values only when all
     * three are in range. For example, 112, 15 fps and 1200 kbps are applied, while fps 0 or
     * bitrate 400 returns early and leaves the defaults in place.
     */
    private fun setCustomVideoEncoder() {
        if (!mVideoResolutionList.contains(mVideoResolution)) return
        if (mVideoFps !in 1..30) return
        if (mVideoBitrate !in 500..3000) return

        mTRTCClient?.let {
            LogUtils.debug(TAG, "设置视频编码参数：自定义配置$mVideoResolution-$mVideoFps-$mVideoBitrate")
            it.setVideoEncoderParam(mVideoResolution, TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT, mVideoFps, mVideoBitrate)
        }
    }

    /**
     * 计时器Job
     */
    fun startTimer() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed, and delay
        // then ends the loop. Ticks come about every second: count 0 fires after the first second,
        // and count % 5 sends a heartbeat at counts 0, 5, 10 and so on.
        lifecycleScope.launch {
            for (count in 0 until Int.MAX_VALUE) {
                delay(1000)

                if (isActive) {
                    changeTime()

                    // Heartbeats use mCallId as it stands at each tick, so after callAnswerSuccess
                    // replaces the call data they carry the new id.
                    if (count % 5 == 0) {
                        callHeartbeat(mCallId)
                    }

                    onTimer(count)
                }
            }
        }
    }

    /**
     * Subscribing needs the local user's uid and the call id, while unsubscribing needs only the
     * call id. Callers should subscribe after mCallId is set.
     */
    fun subCallTopic(subscribe: Boolean) {
        if (subscribe) {
            // 订阅通话主题
            IMClient.subCallTopic(AppUserManager.getInstance().myUid, mCallId)
        } else {
            IMClient.unsubCallTopic(mCallId)
        }
    }

    /**
     * Single TRTC event listener passed to TRTCClient2 in initTRTC for both audio and video. Its
     * user-specific handlers ignore any userId other than mUserId, and most handlers write to
     * CallLogTool so the log shows the order of events.
     */
    private val mCloudListener = object : TRTCCloudListener() {
        /**
         * 该回调函数用于通知当前是否已经进入房间：
         * 如果加入成功，result 会是一个正数（result > 0），代表加入房间的时间消耗，单位是毫秒（ms）。
         * 如果加入失败，result 会是一个负数（result < 0），代表进房失败的错误码。
         */
        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)

            // A positive result is the time spent entering the room; a negative one is an error
            // code.
            if (result > 0) {
                LogUtils.debug(TAG_LISTENER, "onEnterRoom(进房成功)：${result.timeStr()}")
                mSelfEnterRoom = true

                CallLogTool.addLog("$TAG_LISTENER => onEnterRoom(进房成功)：${result.timeStr()}")

                // After a successful entry, the server is told to dial for states 1, 2 and 5 and
                // to answer for 4 and 6. State 3 sends nothing because the call has not been
                // answered yet.
                when (mCallPageState) {
                    1 -> {
                        //呼叫对方-未接听
                        callDialRTC(mCallId)
                    }
                    2 -> {
                        //呼叫对方-已接听
                        callDialRTC(mCallId)
                    }
                    3 -> {
                        //收到呼叫-未接听
                    }
                    4 -> {
                        //收到呼叫-已接听
                        callAnswerRTC(mCallId)
                    }
                    5 -> {
                        //匹配拨打-已接听
                        callDialRTC(mCallId)
                    }
                    6 -> {
                        //匹配接听-已接听
                        callAnswerRTC(mCallId)
                    }
                }
            } else {
                // A failed entry only shows a tip and clears the flag; the activity stays open.
                LogUtils.debug(TAG_LISTENER, "onEnterRoom(进房失败)：$result")
                mSelfEnterRoom = false

                updateTips("进入房间失败")

                CallLogTool.addLog("$TAG_LISTENER => onEnterRoom(进房失败)：$result")
            }

            onLogDebug("onEnterRoom：$result")
        }

        /**
         * 该回调函数用于通知当前是否已经退出房间：
         */
        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)

            val reasonS =
                when (reason) {
                    0 -> "主动退出房间"
                    1 -> "被服务器踢出房间"
                    2 -> "当前房间被解散"
                    else -> "UNKNOWN"
                }

            LogUtils.debug(TAG_LISTENER, "onExitRoom(退房原因)：$reasonS")
            CallLogTool.addLog("$TAG_LISTENER => onExitRoom(退房原因)：$reason")
        }

        /**
         * 有用户加入当前房间
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            super.onRemoteUserEnterRoom(userId)

            LogUtils.debug(TAG_LISTENER, "onRemoteUserEnterRoom：用户[$userId]进房")

            // TRTC user ids are strings, so the Long peer id is compared as text.
            if (mUserId.toString() != userId) {
                CallLogTool.addLog("$TAG_LISTENER => onRemoteUserEnterRoom：用户不一致：$userId，$mUserId")
                return
            }

            CallLogTool.addLog("$TAG_LISTENER => onRemoteUserEnterRoom：用户[$userId]进房")

            onLogDebug("onRemoteUserEnterRoom：$userId")

            mRemoteUserRoom = true

            // When the peer arrives, custom commands tell it that the local mic or camera is off,
            // since it may not see those mutes otherwise. The receiving side handles them in
            // onRecvCustomCmdMsg: 1 with "Y" means mic off, and 5 means camera off. A false result
            // is only reported.
            if (mVideoCall) {
                if (!mLocalOpenMic) {
                    val result = mTRTCClient?.sendCustomCmdMsg(1, "Y")
                    if (result == false) {
                        onLogDebug("onRemoteUserEnterRoom：sendCustomCmdMsg audio：$result")
                    }
                }
                if (!mLocalOpenCamera) {
                    val result = mTRTCClient?.sendCustomCmdMsg(5)
                    if (result == false) {
                        onLogDebug("onRemoteUserEnterRoom：sendCustomCmdMsg video：$result")
                    }
                }

                // Once the peer is present, the local preview moves into the small window.
                showSmallVideoLayout()
            }
        }

        /**
         * 有用户离开当前房间
         */
        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)

            val reasonS =
                when (reason) {
                    0 -> "用户主动退出房间"
                    1 -> "用户超时退出房间"
                    2 -> "被踢出房间"
                    3 -> "主播因切换到观众退出房间"
                    else -> "UNKNOWN"
                }

            LogUtils.debug(TAG_LISTENER, "onRemoteUserLeaveRoom：用户[$userId]退房，原因：$reasonS")

            if (mUserId.toString() != userId) {
                CallLogTool.addLog("$TAG_LISTENER => onRemoteUserLeaveRoom：用户不一致：$userId，$mUserId")
                return
            }

            CallLogTool.addLog("$TAG_LISTENER => onRemoteUserLeaveRoom：用户[$userId]退房，原因：$reason")

            onLogDebug("onRemoteUserLeaveRoom：$userId，$reasonS")

            mRemoteUserRoom = false

            updateTips("对方离开")
        }

        /**
         * 用户视频开关状态通知
         */
        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            super.onUserVideoAvailable(userId, available)

            LogUtils.debug(TAG_LISTENER, "onUserVideoAvailable：用户[$userId]发布视频流：$available")

            if (mUserId.toString() != userId) {
                CallLogTool.addLog("$TAG_LISTENER => onUserVideoAvailable：用户不一致：$userId，$mUserId")
                return
            }

            CallLogTool.addLog("$TAG_LISTENER => onUserVideoAvailable：用户[$userId]发布视频流：$available")

            // The flag is stored for audio calls too, but only video calls change views.
            mRemoteOpenCamera = available
            if (mVideoCall) {
                // In the answered states 2 and 4, the local cover is hidden as soon as the peer's
                // video state is known.
                if ((mCallPageState == 2) || (mCallPageState == 4)) {
                    mVideoBinding?.ivLocalCover?.invisible()
                }
                // Rendering the remote stream starts when it is available. When it is not,
                // updateTips shows the camera-off tip and the cover, and rendering stops.
                if (available) {
                    mTRTCClient?.startRemoteView(userId, mRemoteVideoView)
                } else {
                    updateTips()
                    mTRTCClient?.stopRemoteView(userId)
                }
            }
        }

        /**
         * 用户声音开关状态通知
         */
        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            super.onUserAudioAvailable(userId, available)

            LogUtils.debug(TAG_LISTENER, "onUserAudioAvailable：用户[$userId]发布音频流：$available")

            if (mUserId.toString() != userId) {
                CallLogTool.addLog("$TAG_LISTENER => onUserAudioAvailable：用户不一致：$userId，$mUserId")
                return
            }

            CallLogTool.addLog("$TAG_LISTENER => onUserAudioAvailable：用户[$userId]发布音频流：$available")

            // The remote mic icon is shown when the peer's audio is unavailable; video and audio
            // layouts use different views for it.
            mRemoteOpenMike = available
            if (mVideoCall) {
                if (available) {
                    mVideoBinding?.includeCallTop?.ivRemoteMike?.invisible()
                } else {
                    mVideoBinding?.includeCallTop?.ivRemoteMike?.visible()
                }
            } else {
                if (available) {
                    mAudioBinding?.groupRemoteMike?.invisible()
                } else {
                    mAudioBinding?.groupRemoteMike?.visible()
                }
            }
        }

        /**
         * 首帧视频回调（userId 为空时为自己）
         */
        override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            super.onFirstVideoFrame(userId, streamType, width, height)

            // A null or blank userId means the local first frame.
            val userIdTips = if (userId.isNullOrBlank()) "自己" else "用户[$userId]"
            LogUtils.debug(TAG_LISTENER, "onFirstVideoFrame：${userIdTips}首帧视频回调：$width x $height")
            CallLogTool.addLog("$TAG_LISTENER => onFirstVideoFrame：${userIdTips}首帧视频回调：$width x $height")

            updateTips()
            // The local cover is hidden on the local first frame only while the camera is meant to
            // be on, so a call started with the camera off keeps its cover.
            if (userId.isNullOrBlank() && mLocalOpenCamera) {
                mVideoBinding?.ivLocalCover?.invisible()
            }
        }

        /**
         * 首帧音频回调
         */
        override fun onFirstAudioFrame(userId: String?) {
            super.onFirstAudioFrame(userId)
            LogUtils.debug(TAG_LISTENER, "onFirstAudioFrame：用户[$userId]首帧音频回调")
            CallLogTool.addLog("$TAG_LISTENER => onFirstAudioFrame：用户[$userId]首帧音频回调")
        }

        /**
         * 发送首帧视频回调
         */
        override fun onSendFirstLocalVideoFrame(streamType: Int) {
            super.onSendFirstLocalVideoFrame(streamType)
        }

        /**
         * 发送首帧音频回调
         */
        override fun onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame()
        }

        /**
         * 远端用户视频状态发生改变
         */
        override fun onRemoteVideoStatusUpdated(
            userId: String?, streamType: Int,
            status: Int, reason: Int, extraInfo: Bundle?
        ) {
            super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
        }

        /**
         * 远端用户音频状态发生改变
         */
        override fun onRemoteAudioStatusUpdated(
            userId: String?,
            status: Int, reason: Int, extraInfo: Bundle?
        ) {
            super.onRemoteAudioStatusUpdated(userId, status, reason, extraInfo)
        }

        /**
         * 用户视频分辨率发生变化
         */
        override fun onUserVideoSizeChanged(
            userId: String?, streamType: Int,
            newWidth: Int, newHeight: Int
        ) {
            super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight)
        }

        /**
         * 网络质量回调
         */
        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality?>?
        ) {
            super.onNetworkQuality(localQuality, remoteQuality)

            // Only the peer's entry matters. Values 4 to 6 show a toast at most once every 10
            // seconds, measured from mQualityRemoteTime.
            if (remoteQuality != null) {
                val list = remoteQuality.filter {
                    mUserId.toString() == it?.userId
                }

                if (list.isNotEmpty()) {
                    val quality = list[0]

                    val userId = quality?.userId
                    val qualityValue = quality?.quality

                    val qualityS = when (qualityValue) {
                        1 -> "对方网络非常好"
                        2 -> "对方网络比较好"
                        3 -> "对方网络一般"
                        4 -> "对方网络较差"
                        5 -> "对方网络很差"
                        6 -> "对方网络不满足TRTC的最低要求"
                        else -> "UNKNOWN"
                    }

                    LogUtils.debug("onNetworkQuality", "remoteQuality => $userId，$qualityS")

                    // Throttle example: a poor report at t=12 s after the last toast shows a toast
                    // and resets the timer, and another at t=15 s is ignored.
                    if ((qualityValue == 4) || (qualityValue == 5) || (qualityValue == 6)) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - mQualityRemoteTime >= 1000 * 10) {
                            mQualityRemoteTime = currentTimeMillis
                            ToastUtils.show("对方网络状态不佳")
                        }
                    }
                }
            }

            var logResource: Int = 0
            localQuality?.also {
                val userId = it.userId
                val qualityValue = it.quality

                val qualityS = when (qualityValue) {
                    1 -> "当前网络非常好"
                    2 -> "当前网络比较好"
                    3 -> "当前网络一般"
                    4 -> "当前网络较差"
                    5 -> "当前网络很差"
                    6 -> "当前网络不满足TRTC的最低要求"
                    else -> "UNKNOWN"
                }

                LogUtils.debug("onNetworkQuality", "localQuality => $userId，$qualityS")


                if ((qualityValue == 4) || (qualityValue == 5) || (qualityValue == 6)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - mQualityLocalTime >= 1000 * 10) {
                        mQualityLocalTime = currentTimeMillis
                        ToastUtils.show("当前网络状态不佳")
                    }
                }

                // Maps quality to an indicator background: 1 or 2, 3, and 4 or 5 each get their
                // own drawable, and 6, unknown or null get the last one.
                logResource =
                    when (qualityValue) {
                        1, 2 -> R.drawable.bg_call_quality_01
                        3 -> R.drawable.bg_call_quality_02
                        4, 5 -> R.drawable.bg_call_quality_03
                        else -> R.drawable.bg_call_quality_04
                    }

                // The indicator is shown on every video call, but on audio calls only in debug
                // builds.
                if (mVideoCall) {
                    mVideoBinding?.includeCallTop?.tvQuality?.apply {
                        visible()
                        setBackgroundResource(logResource)
                    }
                } else if (AppUtils.isDebug()) {
                    mAudioBinding?.includeCallTitle?.networkQuality?.apply {
                        setBackgroundResource(logResource)
                    }
                }
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            LogUtils.debug(TAG_LISTENER, "SDK与云端的连接已经断开")
            ToastUtils.show("SDK与云端的连接已经断开")
            CallLogTool.addLog("$TAG_LISTENER => onConnectionLost：SDK与云端的连接已经断开")
        }

        override fun onTryToReconnect() {
            super.onTryToReconnect()
            LogUtils.debug(TAG_LISTENER, "SDK正在尝试重新连接到云端")
            ToastUtils.show("SDK正在尝试重新连接到云端")
            CallLogTool.addLog("$TAG_LISTENER => onTryToReconnect：SDK正在尝试重新连接到云端")
        }

        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            LogUtils.debug(TAG_LISTENER, "SDK与云端的连接已经恢复")
            ToastUtils.show("SDK与云端的连接已经恢复")
            CallLogTool.addLog("$TAG_LISTENER => onConnectionRecovery：SDK与云端的连接已经恢复")
        }

        override fun onCameraDidReady() {
            super.onCameraDidReady()
            LogUtils.debug(TAG_LISTENER, "摄像头准备就绪")
        }

        override fun onMicDidReady() {
            super.onMicDidReady()
            LogUtils.debug(TAG_LISTENER, "麦克风准备就绪")
        }

        /**
         * 自定义消息
         */
        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, message)

            // Payloads are decoded as UTF-8; a null message gives null data, which matches no
            // branch of command 1.
            val data = if (message != null) {
                val charset = Charset.forName("UTF-8")
                String(message, charset)
            } else {
                null
            }

            LogUtils.debug(TAG_LISTENER, "onRecvCustomCmdMsg(收到自定义消息)：用户：$userId，cmdID：$cmdID，data：$data")
            CallLogTool.addLog("$TAG_LISTENER => onRecvCustomCmdMsg(收到自定义消息)：用户：$userId，cmdID：$cmdID，data：$data")

            // Commands: 1 with "Y" or "N" sets the remote mic off or on, 5 marks the remote camera
            // off, and 6 marks it on. Each one refreshes the tips, and any other id is only
            // logged.
            when (cmdID) {
                1 -> {
                    if ("Y" == data) {
                        mRemoteOpenMike = false
                        updateTips()
                    } else if ("N" == data) {
                        mRemoteOpenMike = true
                        updateTips()
                    }
                }
                5 -> {
                    // Command 5 also hides the local cover, like the video-available callback does
                    // in the answered states.
                    mVideoBinding?.ivLocalCover?.invisible()

                    mRemoteOpenCamera = false
                    updateTips()
                }
                6 -> {
                    mRemoteOpenCamera = true
                    updateTips()
                }
            }
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            super.onError(errCode, errMsg, extraInfo)

            LogUtils.debug(TAG_LISTENER, "onError => $errCode，$errMsg")

            onLogDebug(errCode, errMsg)

            CallLogTool.addLog("$TAG_LISTENER => onError：errCode：$errCode，errMsg：$errMsg")

            // Every error is first reported through onLogDebug. Only -3301 also opens a dialog;
            // the other known codes show a fixed toast, and unknown codes show the raw code and
            // message.
            when (errCode) {
                -3301 -> {
                    ToastUtils.show("进入房间失败")
                    showTipDialog("", "进入房间失败", "", true, false, true)
                }
                -5 -> {
                    ToastUtils.show("license不合法")
                }
                -1319 -> {
                    ToastUtils.show("麦克风正在被占用中")
                }
                -1317 -> {
                    ToastUtils.show("没有麦克风权限")
                }
                -1316 -> {
                    ToastUtils.show("摄像头正在被占用中")
                }
                -1301 -> {
                    ToastUtils.show("摄像头异常")
                }
                -1314 -> {
                    ToastUtils.show("没有摄像头权限")
                }
                else -> {
                    ToastUtils.show("errCode：$errCode errMsg：$errMsg")
                }
            }
        }
    }

    /**
     * Empty hook called by callAnswerSuccess after the answered call's data has been applied.
     */
    open fun changeUI2() {


    }

    /**
     * Both throttle clocks start at construction, so no poor-network toast can appear in the first
     * 10 seconds.
     */
    private var mQualityLocalTime = System.currentTimeMillis()
    private var mQualityRemoteTime = System.currentTimeMillis()

    /**
     * 视频帧回调，用于美颜处理
     */
    private val mVideoFrameListener = object : TRTCCloudListener.TRTCVideoFrameListener {
        override fun onGLContextCreated() {
            LogUtils.debug(TAG_VIDEO_FRAME, "onGLContextCreated：加载美颜")
            //在 OpenGL 线程环境下回调 OpenGL ES 上下文

            CallLogTool.addLog("$TAG_VIDEO_FRAME => onGLContextCreated：加载美颜")

            // The input texture type has to be set before the renderer is bound and prepared; the
            // listener's callbacks are left empty.
            FURendererHelper.getInstance()
                .setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE)
            FURendererHelper.getInstance().bindCurrentRenderer()
            FURendererHelper.getInstance().prepareRenderer(object : FURendererListener {
                override fun onPrepare() {
                }

                override fun onTrackStatusChanged(type: FUAIProcessorEnum?, status: Int) {
                }

                override fun onFpsChanged(fps: Double, callTime: Double) {
                }

                override fun onRelease() {
                }
            })
        }

        override fun onGLContextDestory() {
            LogUtils.debug(TAG_VIDEO_FRAME, "onGLContextDestroy：释放美颜")
            //在 OpenGL 线程环境下回调，释放美颜资源

            CallLogTool.addLog("$TAG_VIDEO_FRAME => onGLContextDestory：释放美颜")

            FURendererHelper.getInstance().release()
        }

        // Each frame is drawn through the renderer with the current camera facing, so flipCamera's
        // flag takes effect on the next frame. A null source frame passes texture id 0 and size 0
        // x 0.
        override fun onProcessVideoFrame(
            srcFrame: TRTCCloudDef.TRTCVideoFrame?,
            dstFrame: TRTCCloudDef.TRTCVideoFrame?
        ): Int {
            //美颜处理

            FURendererHelper.getInstance().setInputInfo(
                if (mIsFrontCamera) CameraFacingEnum.CAMERA_FRONT else CameraFacingEnum.CAMERA_BACK
            )
            // The helper returns the id of the processed texture, which is handed back to TRTC
            // through dstFrame.
            val texture =
                FURendererHelper.getInstance().onDrawFrameSingleInput(
                    srcFrame?.texture?.textureId ?: 0,
                    srcFrame?.width ?: 0,
                    srcFrame?.height ?: 0
                )

            // Logs source and result texture ids once for each request that changeTime makes.
            if (mAddLog) {
                mAddLog = false
                CallLogTool.addLog(
                    "$TAG_VIDEO_FRAME => onProcessVideoFrame(视频数据)：" +
                            "srcTextureId：${srcFrame?.texture?.textureId}，${srcFrame?.width} x ${srcFrame?.height}，" +
                            "dstTextureId：$texture"
                )
            }

            // The returned texture is written only into a non-null destination frame that has a
            // texture.
            if (dstFrame != null) {
                dstFrame.texture?.textureId = texture
            }

            // Returns 0 for every frame, whatever the renderer produced.
            return 0
        }
    }

    /**
     * 加入房间
     */
    fun enterRoom() {
        // On video, the current mute state is applied again and the server encoder settings
        // replace the defaults just before entering. Without a room bean or client, the entry is
        // skipped.
        if (mVideoCall) {
            CallLogTool.addLog("enterRoom => 重置muteLocalAudio状态：${!mLocalOpenMic}，重置muteLocalVideo状态：${!mLocalOpenCamera}")

            mTRTCClient?.muteLocalAudio(!mLocalOpenMic)
            mTRTCClient?.muteLocalVideo(!mLocalOpenCamera)

            setCustomVideoEncoder()
        }

        // The room bean comes from setCallData, so the entry uses the most recent call data.
        mEnterRoomBean?.let { bean ->
            mTRTCClient?.enterRoom(bean)
        }
    }

    /**
     * 初始化TRTC
     */
    fun initTRTC() {
        // Creates the TRTC client and starts local media. Video uses mode 2 with the frame
        // listener, a local preview in the big layout, a remote view, default encoder settings and
        // the speaker on. Audio uses mode 1 without frame processing and with the speaker off. The
        // time it takes is logged.
        val time = System.currentTimeMillis()
        if (mVideoCall) {
            // Each call replaces mTRTCClient without exiting the previous one, so it is meant to
            // run once per activity.
            mTRTCClient =
                TRTCClient2(this, 2, mCloudListener, mVideoFrameListener)

            // A single local view is created here; showBigVideoLayout and showSmallVideoLayout
            // move it between containers.
            mLocalVideoView = TXCloudVideoView(this)
            showBigVideoLayout()

            mRemoteVideoView = TXCloudVideoView(this)
            mVideoBinding?.remoteVideoLayout?.apply {
                removeAllViews()
                addView(mRemoteVideoView)
            }

            mTRTCClient?.enableLog(AppUtils.isDebug() || TestManager.getInstance().isLog)

            mTRTCClient?.setLocalRenderParams(0, 0, 0)
            mTRTCClient?.setRemoteRenderParams(mUserId.toString(), 0, 0, 2, 0)

            LogUtils.debug("trtc_call_base", "设置视频编码参数：默认配置1280x720-15-1200")
            // Default encoder settings; setCustomVideoEncoder may replace them in enterRoom.
            mTRTCClient?.setVideoEncoderParam(112, TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT, 15, 1200)
            mTRTCClient?.startLocalPreview(mIsFrontCamera, mLocalVideoView)
            mTRTCClient?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            mTRTCClient?.enableSpeaker(true)

            // A selected button means muted. The start-up state from initView is shown and applied
            // before entering the room.
            if (!mLocalOpenMic) {
                CallLogTool.addLog("initTRTC => 自己麦克风：关")

                mVideoBinding?.includeCallBottom?.ivMicrophone?.isSelected = true
                mTRTCClient?.muteLocalAudio(true)
            }

            if (!mLocalOpenCamera) {
                CallLogTool.addLog("initTRTC => 自己摄像头：关")

                mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = true
                mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.VISIBLE
                mVideoBinding?.ivLocalCover?.visible()

                mTRTCClient?.muteLocalVideo(true)
            }
        } else {
            // Audio calls pass no frame listener, so no beauty processing runs.
            mTRTCClient =
                TRTCClient2(this, 1, mCloudListener, null)

            mTRTCClient?.enableLog(AppUtils.isDebug() || TestManager.getInstance().isLog)
            mTRTCClient?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            // Audio starts on the earpiece route; switchSpeaker toggles it and keeps the button's
            // selected state in step.
            mTRTCClient?.enableSpeaker(false)
        }

        val consumingTime = System.currentTimeMillis() - time
        LogUtils.debug("trtc_call_base", "initTRTC: 耗时：${consumingTime.timeStr()}")
        CallLogTool.addLog("initTRTC => 耗时：${consumingTime.timeStr()}")
    }

    /**
     * Puts the local preview full-screen and clears the small window. The preview must be removed
     * from one parent before it is added to another, which is why each container is cleared first.
     */
    private fun showBigVideoLayout() {
        mSmallWindow = false

        mVideoBinding?.localVideoBigLayout?.visible()

        // mLocalVideoView is added here while the small container is cleared, so it never sits in
        // both at once.
        mVideoBinding?.localVideoBigLayout?.apply {
            removeAllViews()
            addView(mLocalVideoView)
        }

        mVideoBinding?.includeCallLocal?.localVideoLayout?.apply {
            removeAllViews()
        }
        mVideoBinding?.includeCallLocal?.root?.invisible()
    }

    /**
     * Moves the local preview into the small window. The mSmallWindow guard makes repeated
     * peer-enter events do nothing.
     */
    private fun showSmallVideoLayout() {
        if (mSmallWindow) return
        mSmallWindow = true

        LogUtils.debug(TAG_LISTENER, "showSmallVideoLayout")

        mVideoBinding?.localVideoBigLayout?.invisible()

        mVideoBinding?.localVideoBigLayout?.apply {
            removeAllViews()
        }

        mVideoBinding?.includeCallLocal?.localVideoLayout?.apply {
            removeAllViews()
            addView(mLocalVideoView)
        }
        mVideoBinding?.includeCallLocal?.root?.visible()
    }

    /**
     * 切换扬声器
     */
    fun switchSpeaker() {
        // Only audio calls route audio this way; on video the speaker is set once in initTRTC.
        if (mVideoCall) return

        // The button's selected state is the speaker state: selected means the speaker is on.
        mAudioBinding?.callAudioSpeaker?.apply {
            isSelected = !isSelected
            text = if (isSelected) "扬声器已开" else "扬声器已关"

            CallLogTool.addLog("switchSpeaker => 扬声器：${if (isSelected) "开" else "关"}")

            mTRTCClient?.enableSpeaker(isSelected)
        }
    }

    /**
     * 摄像头 前后置切换
     */
    fun flipCamera() {
        // Flipped before switching, so the frame listener's facing follows the request even when
        // switchCamera reports failure.
        mIsFrontCamera = !mIsFrontCamera

        CallLogTool.addLog("flipCamera => 翻转摄像头：${if (mIsFrontCamera) "前置" else "后置"}")

        // A null result, when there is no client, is neither logged nor reported; only an explicit
        // false is.
        val invoke = mTRTCClient?.switchCamera()

        ToastUtils.debugShow("翻转摄像头：${invoke}")

        if (invoke == false) {
            onLogDebug("flipCamera => 翻转摄像头：$invoke")

            CallLogTool.addLog("flipCamera failed")
        }
    }

    /**
     * 自己麦克风切换
     */
    fun switchMuteLocalAudio() {
        // On video, mLocalOpenMic holds the state and the button mirrors it. On audio, the
        // button's selected state holds it and mLocalOpenMic is left as it is.
        if (mVideoCall) {
            mLocalOpenMic = !mLocalOpenMic

            CallLogTool.addLog("switchMuteLocalAudio => 自己麦克风：${if (mLocalOpenMic) "开" else "关"}")

            mVideoBinding?.includeCallBottom?.ivMicrophone?.isSelected = !mLocalOpenMic
            mTRTCClient?.muteLocalAudio(!mLocalOpenMic)
        } else {
            // Selected means muted, so the button's new state is passed straight to
            // muteLocalAudio.
            mAudioBinding?.callAudioMike?.apply {
                isSelected = !isSelected
                text = if (isSelected) "麦克风已关" else "麦克风已开"

                CallLogTool.addLog("switchMuteLocalAudio => 自己麦克风：${if (isSelected) "关" else "开"}")

                mTRTCClient?.muteLocalAudio(isSelected)
            }
        }
    }

    /**
     * 自己摄像头切换
     */
    fun switchMuteLocalVideo() {
        // Also runs on audio calls, where the video binding is null and only the flag and the
        // client mute change.
        mLocalOpenCamera = !mLocalOpenCamera

        CallLogTool.addLog("switchMuteLocalVideo => 自己摄像头：${if (mLocalOpenCamera) "开" else "关"}")

        if (mLocalOpenCamera) {
            mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = false
            mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.INVISIBLE
            // The local cover follows the camera only before answering (states 1 and 3); in
            // answered states the listener callbacks control it.
            if ((mCallPageState == 1) || (mCallPageState == 3)) {
                mVideoBinding?.ivLocalCover?.invisible()
            }
        } else {
            mVideoBinding?.includeCallBottom?.ivCamera?.isSelected = true
            mVideoBinding?.includeCallLocal?.flCloseCamera?.visibility = View.VISIBLE
            if ((mCallPageState == 1) || (mCallPageState == 3)) {
                mVideoBinding?.ivLocalCover?.visible()
            }
        }

        mTRTCClient?.muteLocalVideo(!mLocalOpenCamera)
    }

    /**
     * Shows a given tip. While mVideoNotSee is on, the fixed text replaces the message. On video,
     * a blank message hides the remote cover and any other text shows it; audio just sets the
     * state text.
     */
    fun updateTips(msg: String) {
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
     * Rebuilds the tip from the remote flags instead of taking text. A camera-off peer shows the
     * cover and tip, and the remote mic icon follows mRemoteOpenMike. mVideoNotSee overrides the
     * camera tip but not the mic icon.
     */
    fun updateTips() {
        if (mVideoCall) {
            if (mVideoNotSee) {
                mVideoBinding?.ivRemoteCover?.visible()
                mVideoBinding?.tvTips?.text = "不看对方开启中"
            } else {
                // Empty text when the peer's camera is on, so the branch below hides the cover.
                val msg = if (mRemoteOpenCamera) "" else "对方关闭摄像头"

                if (msg.isBlank()) {
                    mVideoBinding?.ivRemoteCover?.invisible()
                } else {
                    mVideoBinding?.ivRemoteCover?.visible()
                }
                mVideoBinding?.tvTips?.text = msg
            }

            if (mRemoteOpenMike) {
                mVideoBinding?.includeCallTop?.ivRemoteMike?.invisible()
            } else {
                mVideoBinding?.includeCallTop?.ivRemoteMike?.visible()
            }
        } else {
            if (mRemoteOpenMike) {
                mAudioBinding?.groupRemoteMike?.invisible()
            } else {
                mAudioBinding?.groupRemoteMike?.visible()
            }
        }
    }

    /**
     * Offers to raise the call volume to the maximum only when it is lower. For example, volume 3
     * of 7 shows the dialog, and 7 of 7 shows nothing.
     */
    fun showCallVolumeDialog() {
        val maxVolume: Int = VolumeUtils.getInstance().getCallMaxVolume()
        val volume: Int = VolumeUtils.getInstance().getCallVolume()

        LogUtils.debug(
            "CallVolume",
            "最大通话音量：$maxVolume，当前通话音量：$volume"
        )

        if (volume < maxVolume) {
            // One dialog is reused, and its listener and text are set again on each show.
            if (mVolumeDialog == null) {
                mVolumeDialog = CommDialog(this)
            }
            mVolumeDialog?.apply {
                show()
                setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                        // 调高到最大通话音量
                        VolumeUtils.getInstance().setCallVolume(maxVolume)
                        return super.onConfirm(dialog, *strings)
                    }
                })
                setDialogContent("检测到当前通话音量较小，是否调高通话音量")
                setDialogConfirm("是")
                setDialogCancel("否")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CallLogTool.addLog("Activity => onResume")
    }

    override fun onPaused() {
        super.onPaused()
        CallLogTool.addLog("Activity => onPaused")
    }

    /**
     * Clears the application-wide call, ring, match and dialog state, then stops the recharge
     * prompt, ringing and the call service before leaving the room with the same mode value used
     * in EnterRoomBean.
     */
    override fun onDestroyed() {
        super.onDestroyed()

        CallLogTool.addLog("Activity => onDestroyed")

        // Done first, so the application no longer sees an active call even if a later step fails.
        LoveApplication.getInstance().setCallId(0)
        LoveApplication.getInstance().setRingToCallId(0)
        LoveApplication.getInstance().setMatchId(0)
        LoveApplication.getInstance().setDialogMatchType("")
        LoveApplication.getInstance().setDialogQualityType(0)

        hideRechargeTips()
        stopRechargeJob()
        stopSound()
        stopCallService()
        mTRTCClient?.exitRoom(if (mVideoCall) 0 else 2)
        mTRTCClient = null

        CallLogTool.addLog(MemoryTool.getMemoryStr(this@BaseCallTRTCActivity))

        // Audio focus is restored only when the room was never entered successfully; after a
        // successful entry this step is skipped.
        if (!mSelfEnterRoom) {
            LogUtils.debug(TAG_FU, "onDestroyed：恢复音频焦点")
            AudioFocusManager.restoreAudioFocus(this)
        }
    }

    /**
     * Vibration is optional; stopSound always stops both.
     */
    fun startSound(vibrator: Boolean) {
        RingMediaPlayerUtils.getInstance().startSound()
        if (vibrator) {
            RingMediaPlayerUtils.getInstance().startVibrator()
        }
    }

    fun stopSound() {
        RingMediaPlayerUtils.getInstance().stopSound()
        RingMediaPlayerUtils.getInstance().stopVibrator()
    }

    /**
     * From Android O on, a background-started service must be started with startForegroundService.
     */
    fun startCallService() {
        val intent = Intent(this, TRTCCallService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Stopping works by sending the stop action to the running service through startService rather
     * than stopService.
     */
    fun stopCallService() {
        val intent = Intent(this, TRTCCallService::class.java)
        intent.action = "action_trtc_stop_service"
        startService(intent)
    }

    /**
     * Records the recharge source, 4 for video and 3 for audio, before opening the recharge
     * dialog.
     */
    fun showRecharge() {
        LoveApplication.getInstance().setRechargeSource(
            if (mVideoCall) {
                4
            } else {
                3
            }
        )
        showRechargeDialog()
    }

    fun showRechargeDialog() {
        LoveApplication.getInstance().showRechargeDialog(true)
    }

    /**
     * Maps the caller's tab to the dialog's tab index: 2 becomes 1, 3 becomes 2, and anything else
     * becomes 0.
     */
    fun showGiftDialog(source: Int, tab: Int, gid: Int) {
        var giftTab = 0

        when (tab) {
            2 -> {
                giftTab = 1
            }
            3 -> {
                giftTab = 2
            }
        }

        // Only one gift dialog at a time: a visible one is dismissed and replaced.
        if (mGiftDialog?.isShowing == true) {
            mGiftDialog?.dismiss()
        }
        // The lifecycle observer clears mGiftDialog when the dialog is destroyed, so the field
        // does not keep a dead dialog.
        mGiftDialog = GiftDialog(
            this, gid, mUserId, giftTab,
            mGiftViewModel, mSettingViewModel,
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
            override fun onGiftSend(type: Int, gift: GiftBean.GiftsBean): Boolean {
                onSendGiftSucceed(type, gift)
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
     * Records a sent gift: adds its cost to the application's running total, logs an analytics
     * event, writes a gift message to the local chat and to the peer, posts a UI event and
     * refreshes intimacy. With a null gift, only the message part runs.
     */
    fun onSendGiftSucceed(type: Int, gift: GiftBean.GiftsBean?) {
        mGiftsBean = gift
        gift?.let {
            // Cost is price times count; for example, price 10 sent 3 times adds 30 coins.
            var totalCoin = LoveApplication.getInstance().giftTotalCoin
            totalCoin += it.price * it.sendCount
            LoveApplication.getInstance().setGiftTotalCoin(totalCoin)

            val event =
                if (type == 1) {
                    AnalysisEvent.M_NORMAL_GIFT_PACKAGE
                } else {
                    AnalysisEvent.M_NORMAL_GIFT
                }

            AnalysisHelper.onGiftSendEvent(
                event,
                it.gid, it.name, it.sendCount, it.price,
                false, AnalysisValue.giftSourceText
            )
        }

        // The chat message is only built when the peer is known.
        mUserInfo?.let {
            val userInfoBean =
                UserInfoBean.UserBean().apply {
                    userId = it.userId
                    head = it.head
                    name = it.name
                }
            val item = MsgChatTool.buildMsgGift(
                System.currentTimeMillis(),
                gift,
                AppUserManager.getInstance().userInfo,
                userInfoBean,
                0.0
            )
            // Marks the inserted message with reply state 1 before both inserts use it.
            item.replyState = 1

            RoomTool2.instance().insertChat(4, item)
            RoomTool2.instance().insertRemoteChat(item, userInfoBean)
            EventBus.getDefault().post(UpdateUIEvent(10, gift))

            getIntimacyGet(true)
        }
    }

    /**
     * Asks the user view model for intimacy with the peer. It does nothing without a peer or with
     * a userId of 0 or below, and the result is ignored.
     */
    private fun getIntimacyGet(friendState: Boolean) {
        mUserInfo?.let {
            // Returns from the let block only, which is all the method contains.
            if (it.userId <= 0) return@let

            mUserViewModel.getIntimacyGet(
                this, it.userId, friendState,
                object : ResultCallBack() {}
            )
        }
    }

    /**
     * Server heartbeat for the call, sent from the timer every 5 ticks. Both outcomes expect
     * exactly one extra object, a Boolean, and otherwise do nothing. Success also needs HbBean
     * data before onHeartbeat is called.
     */
    private fun callHeartbeat(callId: Long) {
        mCallViewModel.callHeartbeat(
            callId,
            AppUserManager.getInstance().isBoy,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)

                    // The Boolean here is the one the view model hands back with the result.
                    if (objects.size != 1) return
                    val boy = objects[0]
                    if (boy !is Boolean) return

                    if (data is HbBean) {
                        onHeartbeat(true, code, message, data, boy)
                    }
                }

                override fun <T, K> onFailed(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)

                    if (objects.size != 1) return
                    val boy = objects[0]
                    if (boy !is Boolean) return

                    onHeartbeat(false, code, message, null, boy)
                }
            })
    }

    /**
     * Answers through the server with a loading dialog from onStart to onComplete. Success and
     * failure go to the shared handlers below; callAnswerGirl differs only in the view model call.
     */
    fun callAnswerBoy(callId: Long, voice: Boolean) {
        mCallViewModel.callAnswerBoy(
            this, callId, voice, 0,
            object : ResultCallBack() {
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
                    errData: K,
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
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    callAnswerFailed(code, message)
                }
            })
    }

    /**
     * Same flow as callAnswerBoy, using the other view model endpoint.
     */
    fun callAnswerGirl(callId: Long, voice: Boolean) {
        mCallViewModel.callAnswerGirl(this, callId, voice, 0,
            object : ResultCallBack() {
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
                    errData: K,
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
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    callAnswerFailed(code, message)
                }
            })
    }

    /**
     * Only CallDialBean data moves the page to answered-incoming (4), replaces the call data
     * through CallInfoConverter and lets the subclass refresh its UI; any other data is ignored.
     */
    private fun callAnswerSuccess(data: Any?) {
        if (data is CallDialBean) {
            mCallPageState = 4

            setCallData(CallInfoConverter.getCallInfo(data))

            changeUI2()
        }
    }

    /**
     * F_NOT_FOUND clears the application's call state and closes the page. The two balance codes
     * open the recharge tips with sources 6 and 7. Other codes do nothing.
     */
    private fun callAnswerFailed(code: String?, message: String?) {
        if ("F_NOT_FOUND" == code) {
            ToastUtils.show(message)
            LoveApplication.getInstance().setCallId(0)
            LoveApplication.getInstance().setCloseCallId(mCallId)
            LoveApplication.getInstance().setMatchId(0)
            finish()
        } else if ("F_BALANCE" == code) {
            LoveApplication.getInstance()
                .setRechargeSource(6)
            LoveApplication.getInstance().showRechargeTipsDialog(false, message)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            LoveApplication.getInstance()
                .setRechargeSource(7)
            LoveApplication.getInstance().showRechargeTipsDialog(false, message)
        }
    }

    /**
     * Server hang-up. Success with CallHangBean data stores it, stops the timer and opens the
     * finish flow. Failure clears the application's call ids and either opens the finish flow
     * locally or just closes the page.
     */
    fun callHangUp(callId: Long) {
        mCallViewModel.callHangUp(this, callId, 0,
            object : ResultCallBack() {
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
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    // The quality-dialog cancel event is logged only for an unanswered outgoing
                    // call that came from that dialog source.
                    if (data is CallHangBean) {
                        mCallHangBean = data
                        if (mCallPageState == 1) {
                            if (LoveApplication.getInstance().callSource == CallSourceType.TYPE_DIALOG_QUALITY) {
                                AnalysisHelper.onQualityDialogEvent(
                                    false, AnalysisEvent.M_CANCEL_CALL,
                                    false, AnalysisValue.callQualityTypeText
                                )
                            }
                        }
                        stopTime()
                        enterFinishCall(true)
                    }
                }

                override fun <T, K> onFailed(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K,
                    vararg objects: Any?
                ) {
                    // Cleared on every failure, before the code decides how the page ends.
                    super.onFailed(type, code, message, data, errData, *objects)
                    LoveApplication.getInstance().setCallId(0)
                    LoveApplication.getInstance().setCloseCallId(mCallId)
                    LoveApplication.getInstance().setMatchId(0)
                    // For these codes, mFinishCall is reset so finishCall can pass its guard and
                    // open the finish page without another hang-up request; other codes only close
                    // the page.
                    if ("F_NOT_FOUND" == code || "F_UNKNOWN" == code) {
                        //关闭通话不存在
                        mFinishCall = false
                        finishCall(false)
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * 通知rtc开始拨打
     */
    fun callDialRTC(callId: Long) {
        // Tells the server that dialling has started; called from onEnterRoom with no callback.
        mCallViewModel.callDialRTC(this, callId, null)
    }

    /**
     * 通知rtc接听通话
     */
    fun callAnswerRTC(callId: Long) {
        mCallViewModel.callAnswerRTC(this, callId, null)
    }

    /**
     * Starts counting duration in changeTime. On video it also shows the time bar.
     */
    fun startTime() {
        mCallStart = true
        if (mVideoCall) {
            mVideoBinding?.includeCallTop?.clTime?.visible()
        }
    }

    /**
     * Called once a second by the timer; counts and shows the duration only after startTime. Every
     * 15 counted seconds it logs memory and asks the frame listener to log one frame; for example,
     * at 30 seconds both happen.
     */
    fun changeTime() {
        if (mCallStart) {
            // mCallTime is kept across stopTime and startTime, so a restart continues from the old
            // value.
            mCallTime++
            if (mCallTime % 15 == 0L) {
                mAddLog = true
                CallLogTool.addLog(MemoryTool.getMemoryStr(this@BaseCallTRTCActivity))
            }
            // Formats the counted seconds into the text shown on the video top bar or the audio
            // title.
            val time = Time2Utils.getInstance().secondToTimeString(mCallTime, 3)
            if (mVideoCall) {
                mVideoBinding?.includeCallTop?.tvTime?.text = time
            } else {
                mAudioBinding?.includeCallTitle?.callTime?.text = time
            }
        }
    }

    /**
     * Stops counting but keeps mCallTime, which enterFinishCall passes to the finish page.
     */
    fun stopTime() {
        mCallStart = false
    }

    /**
     * Opens the finish page only when mCalling is true, choosing CallFinishBoyActivity or
     * CallFinishGirlActivity by isMan; the page always closes afterwards.
     */
    fun enterFinishCall(hangUp: Boolean) {
        // With mCalling false, the page just closes with no finish screen.
        if (mCalling) {
            AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALL_FINISH_PAGE)

            if (AppUserManager.getInstance().isMan) {
                CallFinishBoyActivity.openActivity(
                    this@BaseCallTRTCActivity,
                    mCallId, mUserInfo, mCallHangBean, mCallTime, hangUp, !mLocalOpenCamera, true,
                    mVideoNotSee, mVideoCall, mFULog
                )
            } else {
                CallFinishGirlActivity.openActivity(
                    this@BaseCallTRTCActivity,
                    mCallId, mUserInfo, mCallHangBean, mCallTime, hangUp, !mLocalOpenCamera, true,
                    mVideoNotSee, mVideoCall, mFULog
                )
            }
        }
        // finish() runs after the finish page starts, so that page opens on top.
        finish()
    }

    /**
     * Single exit point. The application's call ids are cleared on every call, but the mFinishCall
     * guard lets only the first call hang up or open the finish page. hangUp true waits for the
     * server; false finishes locally.
     */
    fun finishCall(hangUp: Boolean) {
        LoveApplication.getInstance().setCallId(0)
        LoveApplication.getInstance().setCloseCallId(mCallId)
        LoveApplication.getInstance().setMatchId(0)

        // The check comes after clearing the ids, so repeated calls still clear them.
        if (mFinishCall) return
        mFinishCall = true

        LogUtils.debug("==callvideo==", "${mCallHangBean == null}")

        // With hangUp true the timer is stopped in callHangUp's success handler rather than here.
        if (hangUp) {
            callHangUp(mCallId)
        } else {
            stopTime()
            enterFinishCall(false)
        }
    }

    /**
     * Ends a running recharge prompt: hides the bar and the dialog, cancels the countdown, and
     * clears mRechargeStart so startRechargeJob can run again.
     */
    fun restoreRechargeTips() {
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

    /**
     * Cancelling a finished or null job does nothing, so it can be called at any time.
     */
    private fun stopRechargeJob() {
        LogUtils.debug("==RechargeJob==", "stopRechargeJob")
        mRechargeJob?.cancel()
    }

    /**
     * Shows the recharge tips dialog and runs a 60-step countdown. The shown value goes from 59
     * down to 0, about a second apart. At 0 the bar and dialog are hidden.
     */
    fun startRechargeJob() {
        // Only one countdown per start; restoreRechargeTips must run before another can begin.
        if (mRechargeStart) return
        mRechargeStart = true

        stopRechargeJob()

        LogUtils.debug("==RechargeJob==", "startRechargeJob")

        showRechargeTips()

        // Builds the shape used as the video recharge bar's background; the audio layout keeps its
        // own.
        val background = MaterialShapeDrawableUtils.getTriangle(0,
            8f, 0f, 0f, 0f, 0f,
            ColorStateList.valueOf(Color.WHITE),
            0f, null, 4, 4f, false, 0, 0f, 0f)
        mVideoBinding?.includeCallBottom?.llRecharge?.background = background

        // Runs in lifecycleScope, so destruction also cancels it, and stopRechargeJob cancels it
        // earlier.
        mRechargeJob = lifecycleScope.launch {
            val second = 60
            for (i in 0 until second) {
                LogUtils.debug("==RechargeJob==", "tick：${second - 1 - i}")

                mRechargeTipsDialog?.setCountDown(second - 1 - i)

                if (mVideoCall) {
                    mVideoBinding?.includeCallBottom?.progressRecharge?.update(second - 1 - i)
                    if (second - 1 - i <= 0) {
                        mVideoBinding?.includeCallBottom?.llRecharge?.visibility = View.INVISIBLE
                        // The dismiss listener is removed first, or hiding the dialog would make
                        // the bar visible again through the listener set in showRechargeTips.
                        mRechargeTipsDialog?.setOnDismissListener(null)
                        hideRechargeTips()
                    }
                } else {
                    mAudioBinding?.includeCallTitle?.callAudioRechargeProgress?.update(second - 1 - i)
                    if (second - 1 - i <= 0) {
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
     * Dismisses the dialog if it is showing and always drops the reference, so showRechargeTips
     * starts from a new dialog.
     */
    private fun hideRechargeTips() {
        if (mRechargeTipsDialog?.isShowing == true) {
            mRechargeTipsDialog?.dismiss()
        }
        mRechargeTipsDialog = null
    }

    /**
     * Replaces any current dialog with a new one showing 60. Confirming opens recharge, and
     * dismissing it while the prompt is running shows the bar so the countdown stays visible.
     */
    private fun showRechargeTips() {
        hideRechargeTips()

        mRechargeTipsDialog = CallRechargeTipsDialog(this)
        mRechargeTipsDialog?.show()
        mRechargeTipsDialog?.setCountDown(60)
        mRechargeTipsDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg params: String): Boolean {
                showRecharge()
                return super.onConfirm(dialog, *params)
            }
        })
        // The bar is shown only while mRechargeStart is true, which keeps it hidden after
        // restoreRechargeTips.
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


    /**
     * Reports a TRTC error as an exception event with the call's room fields, passing AppId and
     * token through centerStar, tagged call_video or call_audio.
     */
    fun onLogDebug(errCode: Int, errMsg: String?) {
        val msg = "onError：[RTCType：$mRTCType]，" +
                "[UserId：$mUserId]，[CallId：$mCallId]，[AppId：${mAppId.centerStar()}]，" +
                "[UserName：$mUsername]，[RoomId：$mRoomId]，[Token：${mToken.centerStar()}]，" +
                "[ErrCode：$errCode]，[ErrMsg：$errMsg]"

        AnalysisHelper.onExceptionEvent(
            AppUserManager.getInstance().myUid,
            if (mVideoCall) "call_video" else "call_audio",
            msg,
            mUserId, mCallId,
            0
        )
    }

    /**
     * Same report for a free-text message, without the error fields; used for join, leave and
     * command-send events.
     */
    fun onLogDebug(msg: String) {
        val content = "$msg：[RTCType：$mRTCType]，" +
                "[UserId：$mUserId]，[CallId：$mCallId]，[AppId：${mAppId.centerStar()}]，" +
                "[UserName：$mUsername]，[RoomId：$mRoomId]，[Token：${mToken.centerStar()}]"

        AnalysisHelper.onExceptionEvent(
            AppUserManager.getInstance().myUid,
            if (mVideoCall) "call_video" else "call_audio",
            content,
            mUserId, mCallId,
            0
        )
    }
}
