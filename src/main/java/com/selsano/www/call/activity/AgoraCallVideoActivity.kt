/*
 * Runs the video call screen from dialing or ringing, through the connected call, to hang-up,
 * using members of its base call activity such as mCallPageState, startTime, enterRoom and
 * finishCall. The integer mCallPageState picks the flow, and changeUI turns each state into
 * visible controls and analytics events. For connected states it also enters the room and loads
 * banners, the gift tag and the gift guide. Server heartbeats and EventBus messages then feed back
 * into the screen: they update the coin balance, apply or lift mute orders, move a dialing call to
 * connected, or end the call. openActivity in the companion stores the call source and type on the
 * application and passes state, peer and call data as intent extras. initARTC is only reached once
 * camera and audio permissions are held, whether at startup, after the prompt, or on return from
 * system settings.
 */
package com.selsano.www.call.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.FriendAimTitleBean
import com.selsano.www.bean.HasWishGiftBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.call.bean.CallInfoBean2
import com.selsano.www.call.bean.HbBean
import com.selsano.www.databinding.ActivityCallVideoAgoraBinding
import com.selsano.www.dialog.CallEvaluateDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.GiftSourceType
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.LiveSensorManager
import com.selsano.www.message.bean.CallMuteBean
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.MsgCallEvaluateBean
import com.selsano.www.message.bean.MsgCallGiftBean
import com.selsano.www.message.bean.MsgCallOffBean
import com.selsano.www.message.bean.MsgCallTaskBean
import com.selsano.www.message.bean.MsgChatGiftGuideBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.GiftVideoAnimationView2
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.MaterialShapeDrawableUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.splitNumber
import com.fenlenia.comm.utils.visible
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.hasAllPermission
import java.net.URL
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 连麦聊天(视频通话)
 */
class AgoraCallVideoActivity : BaseCallAgoraActivity<ActivityCallVideoAgoraBinding>(),
    View.OnClickListener {

    /**
     * Created in initView with the beauty renderer helper. It is forwarded onResume and onPause so
     * sensor work follows the screen's visibility, and it is set to null in onDestroyed.
     */
    private var mLiveSensorManager: LiveSensorManager? = null
    /**
     * Plays MP4 gift animations inside callGiftAnimaFl when a CALL_GIFT message carries an mp4Url.
     * It is cleared and released in onDestroyed.
     */
    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null

    // 是否要打开系统权限管理
    private var mIsToSetting: Boolean = false

    // 是否要展示退出弹窗
    private var mShowQuitDialog: Boolean = false

    /**
     * Rotation animator that shakes the dial or answer icon while the call rings. It is kept so
     * stopShakeAnima can detach its restart listener before cancelling it.
     */
    private var mShakeAnima: ObjectAnimator? = null
    /**
     * Coroutine that animates trailing dots after the ringing hint. It is cancelled when the call
     * connects or when a new hint replaces it.
     */
    private var mTextDot: Job? = null

    /**
     * Last positive top reported by guideline2, used to skip layout callbacks that did not move
     * the guideline.
     */
    private var mLocalVideoGuidelineTop: Int = 0

    // 是否已处理
    private var mMuteSet: Boolean = false

    // mute 内容
    private var mMuteData: CallMuteBean? = null

    /**
     * Cancelled through cancelCmdJob each time a mute order starts or stops, so pending command
     * work does not outlive a mute state change.
     */
    private var mCmdJob: Job? = null

    // 赠送愿望礼物
    private var mHasWishGiftBean: HasWishGiftBean? = null

    /**
     * The ignore-invite confirmation currently shown. It is kept so a second tap replaces it
     * rather than stacking a new one, and so onDestroyed can dismiss it.
     */
    private var mIgnoreInviteDialog: CommVerticalDialog? = null

    /**
     * Keeps the small local-video window aligned with guideline2. Each layout pass of the
     * guideline reports its top, and the window's top margin follows that value.
     */
    private val mLocalVideoGuidelineListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A top of zero or less means the guideline is not yet laid out, so it is ignored. An
            // unchanged top is skipped to avoid reapplying identical layout params. Example: tops
            // of 0, 180, 180 and 200 cause two updates, to 180 and then 200.
            if (top > 0 && mLocalVideoGuidelineTop != top) {
                mLocalVideoGuidelineTop = top
                setLocalVideoLocation(top)
            }
        }
    }

    /**
     * Inflates the call layout straight into the root of mTitleBinding and attaches it there, so
     * mTitleBinding must already exist when this runs.
     */
    override fun getViewBinding(): ActivityCallVideoAgoraBinding {
        return ActivityCallVideoAgoraBinding.inflate(
            layoutInflater,
            mTitleBinding!!.root as ViewGroup?,
            true,
        )
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
    }

    /**
     * Returns an empty array before the binding exists. Otherwise it lists the controls whose ids
     * onClick dispatches on, from the bottom bar, the top bar and the local-video overlay.
     */
    override fun initClickViews(): Array<View?> {
        return if (mViewBinding == null) {
            arrayOf()
        } else arrayOf(
            mViewBinding!!.includeCallBottom.llFlip,
            mViewBinding!!.includeCallBottom.llMicrophone,
            mViewBinding!!.includeCallBottom.llCamera,
            mViewBinding!!.includeCallBottom.llBeauty,
            mViewBinding!!.includeCallBottom.llGift,
            mViewBinding!!.includeCallBottom.clCoin,
            mViewBinding!!.includeCallTop.ivHangUp,
            mViewBinding!!.includeCallLocal.ivLookTa,
            mViewBinding!!.includeCallBottom.wishInvite,
            mViewBinding!!.includeCallBottom.btnAnswer,
            mViewBinding!!.includeCallBottom.llIgnoreCallInvite,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are added before super.onCreate so an incoming call can turn the screen on
        // and appear over the lock screen. FLAG_KEEP_SCREEN_ON stops the display from sleeping
        // during the call.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // In non-debug builds FLAG_SECURE keeps the call content out of screenshots, screen
        // recordings and the recent-apps thumbnail.
        if (!AppUtils.isDebug()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        // Registers the @Subscribe handlers below. onDestroyed unregisters them, so each instance
        // receives call events only while it exists.
        EventBus.getDefault().register(this)
        setStatusBarViewHeight()
        // Must come after the binding exists, because the listener attaches to guideline2 inside
        // includeCallTop.
        addOnLayoutChangeListener()
        mViewBinding?.includeCallTop?.viewCallTask2?.init(this)
        mLiveSensorManager = LiveSensorManager(this, FURendererHelper.getInstance())
        giftVideoAnimationView2 = GiftVideoAnimationView2(
            this,
            this,
            mViewBinding?.callGiftAnimaFl
        )
        // Only users who are not boys get the toggle for hiding the other side's video.
        mViewBinding?.includeCallLocal?.ivLookTa?.visibility =
            if (AppUserManager.getInstance().isBoy()) View.GONE else View.VISIBLE
        setUserInfo()
        // An incoming invite (state 3) starts its sound here with startSound(true). The dialing
        // side calls startSound(false) later, from changeUI.
        if (mCallPageState == 3) {
            startSound(true)
        }
        // Without both camera and audio permissions the engine is not initialised here.
        // requestPermissions calls initARTC once the user agrees, and onResume does so after a
        // trip to system settings.
        if (!this.hasAllPermission(PERMISSION_CAMERA_AUDIO)) {
            CallLogTool.addLog("initView -> 申请通话权限")
            requestPermissions(1)
        } else {
            initARTC()
        }
        // Runs after the user info and the permission check, so state-specific UI and, for
        // connected states, room entry come last.
        changeUI()
    }

    override fun init() {
        super.init()
        mVideoCall = true
        if (AppUtils.isDebug()) {
            // Debug builds show a label naming the engine type in the top bar.
            mViewBinding?.includeCallTop?.tvRtcType?.visible()
            mViewBinding?.includeCallTop?.tvRtcType?.text = "ARTC"
        }
    }

    /**
     * Sizes the placeholder view at the top of the layout to the status bar height held by
     * AppManager, so the call UI starts below the system bar.
     */
    private fun setStatusBarViewHeight() {
        val height = AppManager.getInstance().statusBarHeight
        mViewBinding?.statusBarView?.layoutParams =
            (mViewBinding?.statusBarView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.height = height
            }
    }

    /**
     * Sets the top margin of the small local-video window. A positive top is used directly: if the
     * listener reports 240, the margin becomes 240. Otherwise the work is posted until after
     * layout, and the guideline's on-screen y is read and used instead, because its position is
     * unknown before layout.
     */
    private fun setLocalVideoLocation(top: Int) {
        if (top > 0) {
            mViewBinding?.includeCallLocal?.smallVideoLayout?.layoutParams =
                (mViewBinding?.includeCallLocal?.smallVideoLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = top
                }
        } else {
            mViewBinding?.includeCallTop?.guideline2?.post {
                val location = IntArray(2)
                // getLocationOnScreen fills [x, y]. Only the y value at index 1 matters for a
                // vertical offset.
                mViewBinding?.includeCallTop?.guideline2?.getLocationOnScreen(location)
                val y = location[1]
                mViewBinding?.includeCallLocal?.smallVideoLayout?.layoutParams =
                    (mViewBinding?.includeCallLocal?.smallVideoLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = y
                    }
            }
        }
    }

    /**
     * Paired with removeOnLayoutChangeListener in onDestroyed, so the anonymous listener does not
     * keep firing on a torn-down screen.
     */
    private fun addOnLayoutChangeListener() {
        mViewBinding?.includeCallTop?.guideline2?.addOnLayoutChangeListener(mLocalVideoGuidelineListener)
    }

    private fun removeOnLayoutChangeListener() {
        mViewBinding?.includeCallTop?.guideline2?.removeOnLayoutChangeListener(
            mLocalVideoGuidelineListener
        )
    }

    /**
     * Fills the blurred covers, the avatars and the name/age line. It then fills the discount
     * panel for dialing (state 1) or answering (state 3), showing each piece only when its text is
     * non-blank.
     */
    private fun setUserInfo() {
        GlideUtils.loadBlurImage(mViewBinding?.ivRemoteCover, mUserInfo?.head)
        GlideUtils.loadBlurImage(
            mViewBinding?.ivLocalCover,
            AppUserManager.getInstance().getHead()
        )
        GlideUtils.loadRoundImage(mViewBinding?.includeCallTop?.ivHead, mUserInfo?.head)
        GlideUtils.loadRoundImage(
            mViewBinding?.includeCallLocal?.ivLocalCover,
            AppUserManager.getInstance().getHead()
        )
        mViewBinding?.includeCallTop?.tvName?.text = mUserInfo?.name
        // Age is clamped to 18–100. A missing age becomes 0 and then 18, and 150 becomes 100.
        val age = MathUtils.clamp(mUserInfo?.age ?: 0, 18, 100)
        val city = mUserInfo?.city
        if (city.isNullOrBlank()) {
            // Without a city the line reads like "25岁". With city X it reads "25岁 | X".
            mViewBinding?.includeCallTop?.tvAge?.text = "${age}岁"
        } else {
            mViewBinding?.includeCallTop?.tvAge?.text = "${age}岁 | $city"
        }
        if (mCallPageState == 1) {
            // Each discount element starts hidden and is made visible only when its text is
            // present, so a missing bubble, price, original price or income line leaves no empty
            // slot.
            mViewBinding?.includeCallBottom?.llDial?.visible()
            if (!mDiscountedBubbleText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.llDialBubble?.visible()
                if (!mDiscountedIcon.isNullOrBlank()) {
                    mViewBinding?.includeCallBottom?.ivDialBubbleIcon?.visible()
                    GlideUtils2.loadImage(
                        this,
                        mViewBinding?.includeCallBottom?.ivDialBubbleIcon, mDiscountedIcon
                    )
                }
                mViewBinding?.includeCallBottom?.tvDialBubblePrice?.text = mDiscountedBubbleText
            }
            if (!mDiscountedPriceText.isNullOrBlank()) {
                // splitNumber returns a pair. The first part goes to the large price text and the
                // second to the unit label beside it.
                val pair = mDiscountedPriceText.splitNumber()
                mViewBinding?.includeCallBottom?.dialLine?.visible()
                mViewBinding?.includeCallBottom?.clDialPrice?.visible()
                mViewBinding?.includeCallBottom?.tvDialPrice?.text = pair.first
                mViewBinding?.includeCallBottom?.tvDialPriceUnit?.text = pair.second
            }
            if (!mDiscountedUnderText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvDialPriceOriginal?.visible()
                // The original-price text is parsed as HTML in compact mode, so tags sent by the
                // server are rendered as styling rather than shown as raw text.
                mViewBinding?.includeCallBottom?.tvDialPriceOriginal?.text =
                    mDiscountedUnderText?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
            }
            if (!mDiscountedIncome.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvDialContent?.visible()
                mViewBinding?.includeCallBottom?.tvDialContent?.text = mDiscountedIncome
            }
            // 重置对该用户的忽略来电时间
            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "call_tid_$mUserId", 0)
        } else if (mCallPageState == 2) {
            // Dialing and answered states both reset the stored ignore time for this peer to 0,
            // which lifts any earlier 10-minute ignore.
            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "call_tid_$mUserId", 0)
        } else if (mCallPageState == 3) {
            // The incoming state uses the same discount layout in the answer panel. It has no
            // separator line, unlike the dial panel.
            if (!mDiscountedBubbleText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.llAnswerBubble?.visible()
                if (!mDiscountedIcon.isNullOrBlank()) {
                    mViewBinding?.includeCallBottom?.ivAnswerBubbleIcon?.visible()
                    GlideUtils2.loadImage(
                        this,
                        mViewBinding?.includeCallBottom?.ivAnswerBubbleIcon, mDiscountedIcon
                    )
                }
                mViewBinding?.includeCallBottom?.tvAnswerBubblePrice?.text = mDiscountedBubbleText
            }
            if (!mDiscountedPriceText.isNullOrBlank()) {
                val pair = mDiscountedPriceText.splitNumber()
                mViewBinding?.includeCallBottom?.clAnswerPrice?.visible()
                mViewBinding?.includeCallBottom?.tvAnswerPrice?.text = pair.first
                mViewBinding?.includeCallBottom?.tvAnswerPriceUnit?.text = pair.second
            }
            if (!mDiscountedUnderText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvAnswerPriceOriginal?.visible()
                mViewBinding?.includeCallBottom?.tvAnswerPriceOriginal?.text =
                    mDiscountedUnderText?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
            }
            if (!mDiscountedIncome.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvAnswerContent?.visible()
                mViewBinding?.includeCallBottom?.tvAnswerContent?.text = mDiscountedIncome
            }
        }
        // The friend-purpose tag is requested in every state, not only while connected.
        getFriendAimTitle()
    }

    override fun onTimer(callTime: Int) {
        super.onTimer(callTime)
    }

    override fun onHeartbeat(
        success: Boolean,
        code: String?,
        message: String?,
        data: HbBean?,
        isMan: Boolean
    ) {
        super.onHeartbeat(success, code, message, data, isMan)
        // Heartbeat replies that arrive after the screen is destroyed are dropped before any view
        // is touched.
        if (AppUtils.isDestroy(this)) {
            return
        }
        if (success) {
            // Any successful heartbeat resets the consecutive-failure counter that failCalling
            // checks.
            failCount = 0
            ToastUtils.debugShow("服务正常回调")
            // Balance and mute are only applied in the connected states 2, 4, 5 and 6. During
            // dialing or ringing a success only resets the counter.
            if (mCallPageState == 2 || mCallPageState == 4 || mCallPageState == 5 || mCallPageState == 6) {
                mViewBinding?.includeCallBottom?.clCoin?.visible()
                mViewBinding?.includeCallBottom?.tvCoin?.text =
                    data?.account?.coin.toString()
                // This runs on every heartbeat, so the recharge prompt follows the latest balance:
                // a shortfall starts the recharge job, and a sufficient balance restores the
                // normal tips.
                if (data?.isNotEnough() == true) {
                    startRechargeJob()
                } else {
                    restoreRechargeTips()
                }
                // Heartbeat mute orders apply only when isMan is true and data is present. A mute
                // field starts muting, but only once (see startMute), and a missing field lifts
                // it.
                if (isMan && data != null) {
                    if (data.mute != null) {
                        startMute(false, data.mute!!)
                    } else {
                        stopMute()
                    }
                }
            }
        } else {
            // A server-ended call closes through finishCall(false). Not-found and balance codes
            // are only logged and do not count as failures. Any other code counts as one failure
            // in failCalling and also shows the message.
            if ("F_CALL_END" == code) {
                LogUtils.debug("onHeartbeat", "call end")
                finishCall(false)
            } else if ("F_NOT_FOUND" == code) {
                LogUtils.debug("onHeartbeat", "not found")
            } else if ("F_BALANCE" == code) {
                LogUtils.debug("onHeartbeat", "余额不足")
            } else {
                failCalling(message)
                ToastUtils.show(message)
            }
        }
    }

    /**
     * Re-runs the state switch after the inherited refresh, so a changed mCallPageState updates
     * this screen's controls.
     */
    override fun changeUI2() {
        super.changeUI2()
        changeUI()
    }

    /**
     * Sets up the in-call gift guide with the peer id and call id. It is skipped when the peer id
     * is 0 or less. A gift sent from the guide records gift source 4 and goes through
     * onSendGiftSucceed. A first-recharge tap opens the recharge dialog, and onRecharge does
     * nothing.
     */
    private fun initGiftGuide() {
        if (mUserId <= 0L) {
            return
        }
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.init(
            this,
            AppUserManager.getInstance().isMan(),
            object : GiftDialog.OnGiftListener {
                override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                    if (AppUtils.isDestroy(this@AgoraCallVideoActivity)) {
                        // Returning true here too, so the guide treats a gift sent after the
                        // screen is destroyed the same as a handled one.
                        return true
                    }
                    LoveApplication.getInstance().setGiftSource(4)
                    onSendGiftSucceed(type, giftsBean)
                    return true
                }

                override fun onRecharge() {
                }

                override fun onFirstRecharge() {
                    if (AppUtils.isDestroy(this@AgoraCallVideoActivity)) {
                        return
                    }
                    LoveApplication.getInstance().showRechargeDialog(true)
                }
            })
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.userId = mUserId
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.callId = mCallId
        // Reports to the settings model that a "video" chat with this user has started, once the
        // guide is ready.
        inChat(mUserId)
    }

    private fun inChat(userId: Long) {
        mSettingViewModel.inChat(this, userId, "video", false, null)
    }

    private fun getFriendAimTitle() {
        // Fetches the peer's friend-purpose title. A reply that is not a FriendAimTitleBean, or
        // has a blank title, leaves the tag hidden.
        mUserViewModel.getFriendAimTitle(this, mUserId, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                val friendAimTitleBean = (data as? FriendAimTitleBean) ?: return
                if (StringUtils.isBlank(friendAimTitleBean.getTitle())) {
                    return
                }
                mViewBinding?.includeCallTop?.tvFriendPurpose?.apply {
                    this.visibility = View.VISIBLE
                    this.text = friendAimTitleBean.getTitle()
                    // The tag background is a generated shape drawable with fixed size, colour and
                    // corner arguments.
                    background = MaterialShapeDrawableUtils.getTriangle(
                        0,
                        11.0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        ColorStateList.valueOf(-35103),
                        0f,
                        null,
                        4,
                        4.0f,
                        false,
                        9,
                        0f,
                        16.0f
                    )
                }
            }
        })
    }

    /**
     * 根据状态改变UI
     */
    private fun changeUI() {
        when (mCallPageState) {
            // 主动拨打，等待对方接听
            1 -> {
                // Stores the dial time on the application. Later wait events read it back as the
                // call start.
                LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis())
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING)
                // The dialing side plays its sound with false; incoming invites start theirs in
                // initView with true.
                startSound(false)
                startFloatView()
                mViewBinding?.includeCallBottom?.llDial?.visible()
                startShakeAnima(mViewBinding?.includeCallBottom?.ivDialIcon)
                startTextDot(mViewBinding?.includeCallBottom?.tvDialTips, "等待对方接听")
            }

            // 对方已接听
            2 -> {
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES, null, mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES, null, mUserId,
                    mLocalOpenCamera, AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                // Calls started from the quality dialog also report that dialog as successful once
                // the peer answers.
                if (LoveApplication.getInstance().getCallSource() == CallSourceType.TYPE_DIALOG_QUALITY) {
                    AnalysisHelper.onQualityDialogEvent(true, "", false, AnalysisValue.callQualityTypeText)
                }
                // The dial panel is made invisible rather than gone, so the bottom layout keeps
                // its size when switching to connected.
                mViewBinding?.includeCallBottom?.llDial?.invisible()
                mViewBinding?.includeCallBottom?.llGift?.visible()
                stopShakeAnima()
                cancelTextDot()
                // mCalling is set before the timer starts. The hang-up handler reads it to tell a
                // cancelled dial from an ended call.
                mCalling = true
                startTime()
                stopSound()
                onLogDebug("接听消息USER_RING_ACCEPT")
                // States 2, 4, 5 and 6 all run the same connect sequence: subscribe to the call
                // topic, enter the room, load banners, show the volume dialog, fetch the gift tag
                // and set up the gift guide.
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
                this.getGiftTag()
                initGiftGuide()
            }

            // 收到来电邀请
            3 -> {
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES, null, mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES, null, mUserId,
                    mLocalOpenCamera, AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                startFloatView()
                mViewBinding?.includeCallBottom?.llAnswer?.visible()
                startShakeAnima(mViewBinding?.includeCallBottom?.ivAnswerIcon)
                startTextDot(mViewBinding?.includeCallBottom?.tvAnswerTips, "正在邀请你视频通话")
                // The ignore-invite button is shown or hidden by RoomTool2's callback for this
                // peer.
                RoomTool2.instance().hasIgnoreCallInvite(mUserId) {
                    if (it) {
                        mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.visible()
                    } else {
                        mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.gone()
                    }
                }
            }

            // 本地已接听
            4 -> {
                // Clears any earlier tip text before the local answer takes effect.
                mViewBinding?.tvTips?.text = ""
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES, null, mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES, null, mUserId,
                    mLocalOpenCamera, AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                mViewBinding?.includeCallBottom?.llAnswer?.invisible()
                mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.gone()
                mViewBinding?.includeCallBottom?.llGift?.visible()
                stopShakeAnima()
                cancelTextDot()
                // State 4 only connects when token, room id and username are all non-blank.
                // Otherwise the answer panel is hidden, but no room is entered and the timer does
                // not start.
                if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mRoomId) && StringUtils.isNotBlank(
                        mUsername
                    )
                ) {
                    mCalling = true
                    startTime()
                    stopSound()
                    onLogDebug("changeUi -> CALL_ANSWER_YES")
                    subCallTopic(true)
                    enterRoom()
                    getBanners()
                    showCallVolumeDialog()
                    this.getGiftTag()
                    initGiftGuide()
                }
            }

            // 匹配拨打
            5 -> {
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.onMatchDialogEvent(
                    true, "", false, true,
                    LoveApplication.getInstance().getDialogMatchType(),
                    LoveApplication.getInstance().isDialogMatchNotTip()
                )
                // The match type is cleared after it is reported, so a later match dialog does not
                // report it again.
                LoveApplication.getInstance().setDialogMatchType("")
                // Match states skip the ringing UI and go straight to the connected sequence.
                mViewBinding?.includeCallBottom?.llGift?.visible()
                mCalling = true
                startTime()
                onLogDebug("changeUi -> MATCH_DIAL")
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
                this.getGiftTag()
                initGiftGuide()
            }

            // 匹配接听
            6 -> {
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES, null, mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES, null, mUserId,
                    mLocalOpenCamera, AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                mViewBinding?.includeCallBottom?.llGift?.visible()
                mCalling = true
                startTime()
                onLogDebug("changeUi -> MATCH_ANSWER")
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
                this.getGiftTag()
                initGiftGuide()
            }

            else -> {}
        }
    }

    /**
     * 服务异常
     *
     * @param msg 错误信息
     */
    private fun failCalling(msg: String?) {
        // Both failure toasts are debug-only. The user-facing message is shown by onHeartbeat.
        msg?.apply {
            ToastUtils.debugShow("服务异常：$msg")
        } ?: ToastUtils.debugShow("服务异常")
        // Counts consecutive heartbeat failures. Once MAX_FAIL_COUNT is reached, the exception
        // event is reported and the call is hung up.
        failCount += 1
        if (failCount >= MAX_FAIL_COUNT) {
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().getMyUid(),
                "video_call", "连续5次失败挂断通话"
            )
            finishCall(true)
        }
    }

    override fun onBackPressed() {
        // Back never leaves the screen on its own. An incoming invite asks whether to reject,
        // connected states ask whether to end, and any other state, such as dialing, hangs up at
        // once through finishCall(true).
        when (mCallPageState) {
            3 -> {
                showExitDialog("是否拒绝通话？")
                return
            }

            2, 4, 5, 6 -> {
                showExitDialog("是否结束通话？")
                return
            }

            else -> {
                CallLogTool.addLog("onBackPressed(手机返回键) -> 挂断")
                finishCall(true)
                return
            }
        }
    }

    private fun showExitDialog(content: String) {
        // The dialog is shown before its text and listener are set. Confirming hangs up through
        // finishCall(true), and cancelling keeps the call running.
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogContent(content)
        dialog.setDialogConfirm("是")
        dialog.setDialogCancel("否")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                CallLogTool.addLog("挂断提示弹窗")
                finishCall(true)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * 忽略来电
     */
    private fun showIgnoreInviteDialog() {
        // Any earlier dialog is dismissed first, so repeated taps never stack dialogs.
        hideIgnoreInviteDialog()
        mIgnoreInviteDialog = CommVerticalDialog(this)
        mIgnoreInviteDialog?.show()
        mIgnoreInviteDialog?.setTitleText("温馨提示")
        mIgnoreInviteDialog?.setContentText(
            "确认忽略后，10分钟内你将不会收到对方向你发起的通话邀请。\n\n" +
                    "在你主动向对方发起通话邀请时，将提前解除忽略状态。"
        )
        mIgnoreInviteDialog?.setContentGravity(Gravity.START)
        mIgnoreInviteDialog?.setOnDialogListener(object : OnDialogListener() {

            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                // Confirming stores the current time under "call_tid_<peer id>", scoped to the
                // user's own uid. setUserInfo resets this value to 0 when the user dials or the
                // peer answers.
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().getMyUid(),
                    "call_tid_$mUserId",
                    System.currentTimeMillis()
                )
                // Ignoring closes the screen with finish() rather than finishCall.
                finish()
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    private fun hideIgnoreInviteDialog() {
        // Dismisses only a dialog that is still showing. The reference is dropped in both cases.
        mIgnoreInviteDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
        }
        mIgnoreInviteDialog = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llBeauty -> showBeautyDialog()
            R.id.llFlip -> flipCamera()
            R.id.llMicrophone -> switchMuteLocalAudio()
            R.id.llCamera -> switchMuteLocalVideo()
            R.id.llGift -> {
                mViewBinding?.includeCallBottom?.ivGiftTag?.visibility = View.GONE
                LoveApplication.getInstance().setGiftSource(4)
                showGiftDialog(GiftSourceType.TYPE_CALLING_VIDEO, 1, 0)
            }

            R.id.clCoin -> showRecharge()
            R.id.btnAnswer -> {
                // Answering needs both permissions and an initialised client. A tap before either
                // is ready requests permissions or shows a debug "too fast" toast and returns.
                if (!this.hasAllPermission(PERMISSION_CAMERA_AUDIO)) {
                    CallLogTool.addLog("接听按钮 -> 申请权限")
                    requestPermissions(1)
                    return
                }
                if (mAgoraClient == null) {
                    CallLogTool.addLog("mAgoraClient未初始化")
                    ToastUtils.debugShow("操作太快")
                    return
                }
                // The answer request depends on the user's gender: men call callAnswerBoy,
                // everyone else calls callAnswerGirl.
                if (AppUserManager.getInstance().isMan()) {
                    callAnswerBoy(mCallId, false)
                } else {
                    callAnswerGirl(mCallId, false)
                }
            }

            R.id.ivHangUp -> {
                CallLogTool.addLog("挂断按钮")
                // Before the call connects, hang-up records a dial cancel in state 1 or a hand-off
                // in state 2. It then ends the call with finishCall(true).
                if (!mCalling) {
                    when (mCallPageState) {
                        1 -> {
                            AnalysisHelper.callWaitEvent(
                                AnalysisEvent.M_NO,
                                AnalysisEvent.M_CANCEL_CALL, mUserId.toString(),
                                AnalysisValue.callTypeText,
                                AnalysisValue.callSourceTypeText,
                                LoveApplication.getInstance().getCallStartTime()
                            )
                        }

                        2 -> {
                            AnalysisHelper.callWaitEvent(
                                AnalysisEvent.M_NO,
                                AnalysisEvent.M_HAND_OFF, mUserId.toString(),
                                AnalysisValue.callTypeText,
                                AnalysisValue.callSourceTypeText,
                                LoveApplication.getInstance().getCallStartTime()
                            )
                        }
                    }
                    finishCall(true)
                    return
                }
                if ((mCallPageState == 4 || mCallPageState == 6) && !mCalling) {
                    AnalysisHelper.callReceiveEvent(
                        AnalysisEvent.M_NO, AnalysisEvent.M_HAND_OFF, mUserId,
                        mLocalOpenCamera, AnalysisValue.callTypeText,
                        LoveApplication.getInstance().getIntimacy()
                    )
                }
                finishCall(true)
            }

            R.id.ivLookTa -> switchNotSee()
            R.id.wishInvite -> {
                // The wish invite only navigates when the fetched bean reports has and carries a
                // non-blank link. Taps before hasGiftWishList replies do nothing.
                mHasWishGiftBean?.takeIf { it.has && StringUtils.isNotBlank(it.inviteGiveWishListGiftLink) }
                    ?.apply {
                        PageRouter.jump(this@AgoraCallVideoActivity, inviteGiveWishListGiftLink, mUserId)
                    }
            }

            R.id.llIgnoreCallInvite -> showIgnoreInviteDialog()

            else -> {}
        }
    }

    private fun switchNotSee() {
        // The toggle's selected state is the source of truth and is copied into mVideoNotSee.
        mViewBinding?.includeCallLocal?.ivLookTa?.let { ivLookTa ->
            ivLookTa.isSelected = !ivLookTa.isSelected
            mVideoNotSee = ivLookTa.isSelected
        }
        // The remote cover shows while hiding is on, or when hiding is off but the remote camera
        // is closed. It is hidden only when hiding is off and the remote camera is open.
        if (mVideoNotSee) {
            mViewBinding?.ivRemoteCover?.visible()
            mViewBinding?.tvTips?.text = "不看对方开启中"
        } else {
            if (mRemoteOpenCamera) {
                mViewBinding?.ivRemoteCover?.invisible()
                mViewBinding?.tvTips?.text = ""
            } else {
                mViewBinding?.ivRemoteCover?.visible()
                mViewBinding?.tvTips?.text = "对方关闭摄像头"
            }
        }
        CallLogTool.addLog(
            "switchNotSee => 不看对方：${
                if (mVideoNotSee) {
                    "开"
                } else {
                    "关"
                }
            }"
        )
    }

    /**
     * Mute orders pushed through chat messages. These go to startMute with msg = true, which logs
     * them but does not report an exception event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: ChatMessageEvent<*>) {
        when (event.getType()) {
            ChatMessageEvent.EVENT_TYPE_CALL_MUTE -> {
                val data = event.getData()
                if (data is CallMuteBean) {
                    startMute(true, data)
                }
            }

            else -> {}
        }
    }

    /**
     * 停止mute
     */
    private fun stopMute() {
        // mMuteSet keeps start and stop from repeating. Example: a heartbeat with mute starts it,
        // a second heartbeat with mute is ignored, and a heartbeat without mute stops it using the
        // saved flags.
        if (!mMuteSet) {
            return
        }
        mMuteSet = false
        cancelCmdJob()
        // Reuses the flags saved at start, so the resume message names the same stream that was
        // paused.
        mMuteData?.let {
            muteLocalVideo(false, it.isMuteVideo, it.isMuteMic)
        }
    }

    /**
     * 禁言
     *
     * @param msg  是否消息来源
     * @param data mute 数据
     */
    private fun startMute(msg: Boolean, data: CallMuteBean) {
        // The first mute order wins until stopMute. Later orders are ignored even if their flags
        // differ.
        if (mMuteSet) {
            return
        }
        mMuteSet = true
        mMuteData = data
        if (msg) {
            LogUtils.debug("==VideoMute==", "消息数据: $data")
        } else {
            LogUtils.debug("==VideoMute==", "接口数据: $data")
            // A mute from a heartbeat is also reported as an exception event carrying the mute
            // data text.
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().getMyUid(),
                "call_video", data.toString()
            )
        }
        cancelCmdJob()
        muteLocalVideo(true, data.isMuteVideo, data.isMuteMic)
    }

    /**
     * 取消cmd任务
     */
    private fun cancelCmdJob() {
        LogUtils.debug("==VideoMute==", "Cancel cmdId job")
        mCmdJob?.cancel()
    }

    /**
     * mute 状态变化时提示，并切换摄像头按钮是否可点击
     */
    private fun muteLocalVideo(isMute: Boolean, isMuteVideo: Boolean, isMuteMic: Boolean) {
        if (AppUtils.isDestroy(this@AgoraCallVideoActivity)) {
            return
        }
        val result = if (isMute) {
            if (isMuteVideo) {
                "暂停发布本地视频流"
            } else if (isMuteMic) {
                "暂停发布本地音频流"
            } else {
                "暂停发布Unknown"
            }
        } else {
            if (isMuteVideo) {
                "恢复发布本地视频流"
            } else if (isMuteMic) {
                "恢复发布本地音频流"
            } else {
                "恢复发布Unknown"
            }
        }
        LogUtils.debug("==VideoMute==", result)
        ToastUtils.debugShow(result)
        // The camera button is locked while a mute is active and unlocked again when it ends, so
        // the user cannot reopen video during a mute.
        if (isMute) {
            mViewBinding?.includeCallBottom?.llCamera?.setClickable(false)
        }
        if (!isMute) {
            mViewBinding?.includeCallBottom?.llCamera?.setClickable(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        // Handles call signalling from the message layer. Timeout, reject and cancel close the
        // screen with finish() after a toast, while CALL_OFF ends the call through
        // finishCall(false).
        when (event.getEventCode()) {
            MessageEventCode.USER_RING_TIMEOUT -> {
                ToastUtils.show("未接听")
                // Timeout analytics are recorded only by the dialing side (state 1).
                if (mCallPageState == 1) {
                    AnalysisHelper.callWaitEvent(
                        AnalysisEvent.M_NO, AnalysisEvent.M_TIMES_UP, mUserId.toString(),
                        AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText,
                        LoveApplication.getInstance().getCallStartTime()
                    )
                    if (LoveApplication.getInstance().getCallSource() == CallSourceType.TYPE_DIALOG_QUALITY) {
                        AnalysisHelper.onQualityDialogEvent(
                            false, AnalysisEvent.M_TIMES_UP, false,
                            AnalysisValue.callQualityTypeText
                        )
                    }
                }
                finish()
            }

            MessageEventCode.USER_RING_REJECT -> {
                ToastUtils.show("对方拒绝通话邀请")
                // A rejection is recorded as a wait event when dialing, and as a receive event
                // otherwise.
                if (mCallPageState == 1) {
                    AnalysisHelper.callWaitEvent(
                        AnalysisEvent.M_NO,
                        AnalysisEvent.M_OTHER_REFUSE_PICK_UP, mUserId.toString(),
                        AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText,
                        LoveApplication.getInstance().getCallStartTime()
                    )
                    if (LoveApplication.getInstance().getCallSource() == CallSourceType.TYPE_DIALOG_QUALITY) {
                        AnalysisHelper.onQualityDialogEvent(
                            false, "对方拒绝接听", false,
                            AnalysisValue.callQualityTypeText
                        )
                    }
                } else {
                    AnalysisHelper.callReceiveEvent(
                        AnalysisEvent.M_NO,
                        AnalysisEvent.M_OTHER_REFUSE_PICK_UP, mUserId,
                        mLocalOpenCamera,
                        AnalysisValue.callTypeText,
                        LoveApplication.getInstance().getIntimacy()
                    )
                }
                finish()
            }

            MessageEventCode.USER_RING_CANCEL -> {
                ToastUtils.show("对方已取消通话邀请")
                finish()
            }

            MessageEventCode.USER_RING_ACCEPT -> {
                CallLogTool.addLog("对方接听 -> USER_RING_ACCEPT")
                // Accept moves state 1 to 2 and re-runs changeUI. In any other state it is
                // ignored, so a duplicate accept cannot run the connect sequence twice.
                if (mCallPageState == 1) {
                    mCallPageState = 2
                    changeUI()
                }
            }

            MessageEventCode.CALL_OFF -> {
                CallLogTool.addLog("对方挂断 -> CALL_OFF")
                val data2 = event.getEventObject2() as? MsgCallOffBean
                // Boys take the nested boyBody as the hang-up data and others take the whole
                // message. The timer is stopped before finishCall(false).
                mCallHangBean = if (AppUserManager.getInstance().isBoy()) {
                    data2?.boyBody
                } else {
                    data2
                }
                stopTime()
                finishCall(false)
            }

            MessageEventCode.CALL_GIFT -> {
                val sendUserBean = event.getEventObject1() as BasePayLoadBean.SendUserBean
                val data = event.getEventObject2() as MsgCallGiftBean
                // Every gift is queued in the gift animation strip, and gifts with an mp4Url also
                // play full-screen.
                mViewBinding?.callGiftAnima?.addItem(data)
                if (!TextUtils.isEmpty(data.mp4Url)) {
                    giftVideoAnimationView2?.showVideoAnimation(data.mp4Url)
                }
            }

            MessageEventCode.CALL_FLOAT -> {
                val content = event.getEventObject1() as? String
                if (content == null) {
                    return
                }
                // Incoming float messages use type 1. The startup notice in startFloatView uses
                // type 0.
                mViewBinding?.includeCallTop?.viewFloatScreen?.addData(1, content)
            }

            MessageEventCode.CALL_TASK -> {
                val msgCallTaskBean = event.getEventObject1() as? MsgCallTaskBean
                if (msgCallTaskBean == null) {
                    return
                }
                mViewBinding?.includeCallTop?.viewCallTask2?.setData(msgCallTaskBean)
            }

            MessageEventCode.TARGET_SEND_GIFT -> {
                // The gift dialog opens only while this screen is the top activity, so the event
                // does nothing when another page is in front.
                if (LoveApplication.getInstance().getTopActivity() is AgoraCallVideoActivity) {
                    showGiftDialog(GiftSourceType.TYPE_CALLING_VIDEO, event.getCount(), event.getPosition())
                }
            }

            MessageEventCode.CALL_EVALUATE -> {
                // Girls never see the evaluation dialog, and neither does a message without an
                // MsgCallEvaluateBean.
                if (AppUserManager.getInstance().isGirl()) {
                    return
                }
                val msgCallEvaluateBean = event.getEventObject1() as? MsgCallEvaluateBean
                if (msgCallEvaluateBean == null) {
                    return
                }
                showCallEvaluateDialog(msgCallEvaluateBean)
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: UpdateUIEvent) {
        // Gift-guide updates are handed to the bottom guide view only when the payload has the
        // expected type.
        if (messageEvent.getEventCode() == UpdateUIEvent.MSG_CHAT_GUIDE_GIFT && messageEvent.getData() is MsgChatGiftGuideBean) {
            val msgChatGiftGuideBean: MsgChatGiftGuideBean =
                messageEvent.getData() as MsgChatGiftGuideBean
            mViewBinding?.includeCallBottom?.chatGiftGuideView?.setData(msgChatGiftGuideBean)
        }
    }

    private fun startFloatView() {
        // Shows the rules notice one second after start, and skips it if the screen was destroyed
        // during the wait.
        lifecycleScope.launch {
            delay(1000L)
            if (AppUtils.isDestroy(this@AgoraCallVideoActivity)) {
                return@launch
            }
            mViewBinding?.includeCallTop?.viewFloatScreen?.apply {
                setOnClickSpanListener(object : OnSimpleClickSpanListener() {})
                addData(
                    0, "聊天过程中严禁涉黄涉政，" +
                            "如有违规内容，将会采取警告或封号处理"
                )
            }
        }
    }

    private fun getGiftTag() {
        // Returns early when the tag view already carries a String tag, avoiding a repeat fetch.
        if (mViewBinding?.includeCallBottom?.ivGiftTag?.getTag() is String) {
            return
        }
        mUserViewModel.getOtherInfo(mActivity, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(
                    requestCode, requestType, position, code,
                    message, data, errData
                )
                if (data is SimpleUserInfoBean) {
                    // The fetched profile is also saved as the current user's info on
                    // AppUserManager.
                    AppUserManager.getInstance().saveUserInfo(data)
                    val giftTag: String? = data.giftGuideTag
                    if (TextUtils.isEmpty(giftTag)) {
                        mViewBinding?.includeCallBottom?.ivGiftTag?.visibility = View.GONE
                    } else {
                        // Tags ending in "svga" are decoded and played as SVGA animations. Any
                        // other value is loaded as a rounded image, and a blank tag hides the
                        // view.
                        if (giftTag!!.endsWith("svga")) {
                            initGiftSvga(giftTag)
                        } else {
                            GlideUtils.loadRoundImage(
                                mViewBinding?.includeCallBottom?.ivGiftTag,
                                giftTag, GlideUtils.optionNoPlaceholder
                            )
                        }
                        // Shown through lifecycleScope, whose default dispatcher is the main
                        // thread, so the visibility change happens on the UI thread.
                        lifecycleScope.launch {
                            mViewBinding?.includeCallBottom?.ivGiftTag?.visible()
                        }
                    }
                }
            }
        })
    }

    private fun initGiftSvga(giftTag: String) {
        try {
            // An invalid URL string throws from URL() and is caught. Parse errors go to an empty
            // onError, so the tag view stays as it was.
            SVGAParser.shareParser().decodeFromURL(
                URL(giftTag),
                object : SVGAParser.ParseCompletion {

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.includeCallBottom?.ivGiftTag?.setVideoItem(videoItem)
                        mViewBinding?.includeCallBottom?.ivGiftTag?.startAnimation()
                    }

                    override fun onError() {
                    }
                }, null
            )
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        mLiveSensorManager?.onResume()
        LogUtils.debug("==权限==", "onResume")
        // mIsToSetting is set when the user went to system settings from the permission prompt.
        // Returning here re-checks permissions and starts the engine if they were granted.
        if (mIsToSetting) {
            mIsToSetting = false
            if (this.hasAllPermission(PERMISSION_CAMERA_AUDIO)) {
                CallLogTool.addLog("已手动开启权限")
                initARTC()
            } else {
                CallLogTool.addLog("未手动开启权限")
            }
        }
    }

    override fun onPaused() {
        super.onPaused()
        // Sensor work stops while the screen is paused and resumes in onResume.
        mLiveSensorManager?.onPause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Undoes what initView set up: the EventBus registration and the guideline listener. It
        // also unsubscribes the call topic and the permission helper, and releases the animation
        // views and dialogs.
        EventBus.getDefault().unregister(this)
        removeOnLayoutChangeListener()
        subCallTopic(false)
        PermissionAnyUtils.unregister()
        mLiveSensorManager = null
        mViewBinding?.includeCallTop?.viewFloatScreen?.destroy()
        mViewBinding?.callGiftAnima?.clearAnimation()
        giftVideoAnimationView2?.clear()
        giftVideoAnimationView2 = null
        stopShakeAnima()
        hideIgnoreInviteDialog()
    }

    /**
     * 美颜美型
     */
    private fun showBeautyDialog() {
        // setFromLive is set before the dialog opens so the beauty settings apply to the live
        // call.
        FURendererHelper.getInstance().setFromLive(true)
        FURendererHelper.getInstance().showBeautySimpleDialog(this) {}
    }

    private fun getBanners() {
        getBannerList(false)
    }

    private fun getBannerList(hideWish: Boolean) {
        // Requests the "room_small" banner slot. Replies with another request code, or data that
        // is not a HomeBoyBean, are ignored.
        mSettingViewModel.getBannerList(
            this, "room_small",
            0, object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode, requestType, position,
                        code, message, data, errData
                    )
                    if (requestCode != RequestCode.CODE_GET_BANNER_LIST) {
                        return
                    }
                    val homeBoyBean = data as? HomeBoyBean ?: return
                    initBanner(homeBoyBean.banners, hideWish)
                }
            },
        )
    }

    private fun initBanner(
        bannersBeanList: MutableList<BannersBean>,
        hideWish: Boolean
    ) {
        // An empty list hides the banner view and skips the wish-list check.
        if (bannersBeanList.isEmpty()) {
            mViewBinding?.includeCallBottom?.viewBanner?.setVisibility(View.GONE)
            return
        }
        if (hideWish) {
            if (AppUtils.isDebug()) {
                bannersBeanList.forEach {
                    LogUtils.debug("getBannerList", "before：${it.image}")
                }
            }
            // Entries with code "wish_list" are removed through the iterator, because removing
            // inside forEach would throw ConcurrentModificationException. The before and after
            // images are logged in debug builds.
            val iterator = bannersBeanList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ("wish_list" == item.code) {
                    iterator.remove()
                }
            }
            if (AppUtils.isDebug()) {
                bannersBeanList.forEach {
                    LogUtils.debug("getBannerList", "after：${it.image}")
                }
            }
        }
        mViewBinding?.includeCallBottom?.viewBanner?.setVisibility(View.VISIBLE)
        mViewBinding?.includeCallBottom?.viewBanner?.setLifecycle(this)
        // Taps ignore the callback argument and read the banner's current data. The deeplink is
        // URL-decoded before PageRouter handles it.
        mViewBinding?.includeCallBottom?.viewBanner?.setBannerData(
            mActivity as FragmentActivity,
            mUserId,
            bannersBeanList
        ) { _ ->
            val data = mViewBinding?.includeCallBottom?.viewBanner?.getBannerData()
            data?.apply {
                val url = URLEncoderUtils.urlDecode(deeplink)
                PageRouter.jump(mActivity as FragmentActivity, url, mUserId)
            }
        }
        // The wish-list check runs only after a non-empty banner list has been set.
        this.hasGiftWishList()
    }

    private fun hasGiftWishList() {
        // Saves the reply for the wish-invite click. The invite button is shown only to girls
        // whose reply has a non-blank link.
        mGiftViewModel.hasWishListGift(this, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is HasWishGiftBean) {
                    mHasWishGiftBean = data
                    mViewBinding?.includeCallBottom?.wishInvite?.setVisibility(
                        if (AppUserManager.getInstance()
                                .isGirl() && StringUtils.isNotBlank(data.inviteGiveWishListGiftLink)
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                }
            }
        })
    }

    /**
     * 挂断评价弹窗
     */
    private fun showCallEvaluateDialog(msgCallEvaluateBean: MsgCallEvaluateBean) {
        // The dialog is shown first and then given the evaluation data.
        val callEvaluateDialog = CallEvaluateDialog(this)
        callEvaluateDialog.show()
        callEvaluateDialog.setData(msgCallEvaluateBean)
    }

    private fun startShakeAnima(view: View?) {
        if (view == null) {
            return
        }
        // Rotates through 0, 11, 0 and -11 degrees over 400 ms. A repeatCount of 3 with REVERSE
        // gives four passes, 1600 ms in total, and then onAnimationEnd starts it again, so it
        // loops until stopShakeAnima.
        mShakeAnima =
            ObjectAnimator.ofFloat(view, "rotation", 0f, 11f, 0f, -11f)
        mShakeAnima?.repeatCount = 3
        mShakeAnima?.repeatMode = ObjectAnimator.REVERSE
        mShakeAnima?.duration = 400
        mShakeAnima?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }
        })
        mShakeAnima?.start()
    }

    private fun stopShakeAnima() {
        // Listeners are removed before cancel, because cancel fires onAnimationEnd, which would
        // otherwise restart the shake.
        mShakeAnima?.removeAllListeners()
        mShakeAnima?.cancel()
        mShakeAnima = null
    }

    private fun startTextDot(tvTips: TextView?, content: String) {
        if (tvTips == null) {
            return
        }
        // Cancelling first ensures only one dot loop writes to the hint at a time.
        cancelTextDot()
        // Holds the dot suffix across loop iterations inside the coroutine.
        val dotStr = Ref.ObjectRef<String>()
        dotStr.element = ""
        // The loop only ends when the job is cancelled, either by cancelTextDot or when
        // lifecycleScope is cancelled on destroy.
        mTextDot = lifecycleScope.launch {
            // 循环在提示文字后追加省略点
            while (true) {
                // The suffix cycles "", ".", "..", "..." every 500 ms and then starts over.
                // Example: "等待对方接听" becomes "等待对方接听." and then "等待对方接听..".
                dotStr.element = if (dotStr.element.length >= 3) "" else dotStr.element + "."
                tvTips.text = content + dotStr.element
                delay(500L)
            }
        }
    }

    private fun cancelTextDot() {
        mTextDot?.cancel()
        mTextDot = null
    }

    private fun requestPermissions(type: Int) {
        // Only type 1 is handled. Agreeing starts the engine, choosing settings sets mIsToSetting
        // for onResume, and cancelling closes the screen.
        if (type == 1) {
            PermissionAnyUtils.requestPermissions(
                this, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int,
                        result: Map<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>,
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        CallLogTool.addLog("同意通话权限")
                        initARTC()
                    }

                    override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                        mIsToSetting = true
                        return super.onConfirm(dialog, *objects)
                    }

                    override fun onCancel(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                        mIsToSetting = false
                        finish()
                        return super.onCancel(dialog, *objects)
                    }
                })
        }
    }

    companion object {

        /**
         * 启动视频通话页面
         *
         * 设置通话源和类型，主动拨打时记录通话发起事件，并启动视频通话页面
         *
         * @param activity FragmentActivity 对象，用于启动新的活动
         * @param source Int 通话源标识，用于区分不同的来源
         * @param callType Int 通话类型标识，用于指定通话的种类
         * @param callPageState Int 通话页面状态标识，指定页面的初始状态
         * @param userInfo CallUserBean 对象，包含通话对方的信息
         * @param callInfo CallInfoBean2 对象，包含通话页面所需的数据
         */
        @JvmStatic
        fun openActivity(
            activity: FragmentActivity?, source: Int,
            callType: Int, callPageState: Int,
            userInfo: CallUserBean, callInfo: CallInfoBean2
        ) {
            // A null activity starts nothing and records no event.
            if (activity == null) {
                return
            }

            // Source and type are stored on the application before launch, because the analytics
            // texts are read from there later.
            LoveApplication.getInstance().setCallSource(source)

            LoveApplication.getInstance().setCallType(callType)

            // Only dialing (state 1) records a call-start event. Incoming and match launches do
            // not.
            if (1 == callPageState) {
                // 记录通话发起事件
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_YES,
                    null,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            val intent = Intent(activity, AgoraCallVideoActivity::class.java)
            // These extra keys must match the names the screen reads its state, peer and call data
            // from.
            intent.putExtra("key_call_page_state", callPageState)
            intent.putExtra("key_call_user", userInfo)
            intent.putExtra("key_call_data", callInfo)
            activity.startActivity(intent)
        }
    }
}
