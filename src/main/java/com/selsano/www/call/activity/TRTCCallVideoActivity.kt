/*
 * Runs a one-to-one video call screen on the TRTC client held by the base activity, with the
 * integer mCallPageState choosing what is shown and started. initView checks camera and audio
 * permissions, starts the client or asks for them, then calls changeUI, which runs the setup for
 * the current state. Connected states start the timer, call service, topic subscription, room,
 * banners and gift helpers. From then on, base-class heartbeats update the coin balance, recharge
 * tips and mute state, and EventBus messages drive ring outcomes, hang-up, gifts and dialogs.
 * onDestroyed unregisters listeners and releases views and animators.
 */
package com.selsano.www.call.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spanned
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
import com.selsano.www.databinding.ActivityCallVideoTrtcBinding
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
import com.fenlenia.analysis.AnalysisEvent.M_CANCEL_CALL
import com.fenlenia.analysis.AnalysisEvent.M_HAND_OFF
import com.fenlenia.analysis.AnalysisEvent.M_NO
import com.fenlenia.analysis.AnalysisEvent.M_OTHER_REFUSE_PICK_UP
import com.fenlenia.analysis.AnalysisEvent.M_TIMES_UP
import com.fenlenia.analysis.AnalysisEvent.M_VIDEO_CALLING
import com.fenlenia.analysis.AnalysisEvent.M_VIDEO_CALLING_WINDOW
import com.fenlenia.analysis.AnalysisEvent.M_YES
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
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission

import java.io.Serializable
import java.net.URL

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Connects the binding to the base class through getViewBinding and gets taps from the views
 * listed in initClickViews, because initView passes this activity to addOnClickListener.
 */
class TRTCCallVideoActivity : BaseCallTRTCActivity<ActivityCallVideoTrtcBinding>(), View.OnClickListener {

    /**
     * Holds the mute payload that startMute last applied, so stopMute can undo the same video and
     * mic flags.
     */
    private var mMuteData: CallMuteBean? = null

    /**
     * Holds the last positive top the guideline reported, so layout passes that bring no change
     * skip repositioning the small video.
     */
    private var mLocalVideoGuidelineTop = 0

    /**
     * Holds the delayed coroutine that sends the custom command after local video is muted;
     * cancelCmdJob cancels it when mute starts again or stops.
     */
    private var mCmdJob: Job? = null
    /**
     * Set by startMute and cleared by stopMute, which makes each of them act once per mute period
     * however often heartbeats or messages repeat the same state.
     */
    private var mMuteSet = false

    private var mShowQuitDialog = false
    /**
     * Only one ignore-invite dialog is kept; hideIgnoreInviteDialog dismisses and drops it before
     * a new one is made and on destroy.
     */
    private var mIgnoreInviteDialog: CommVerticalDialog? = null

    /**
     * Built in initView with the FaceUnity helper, sent onResume and onPause, and set to null in
     * onDestroyed.
     */
    private var mLiveSensorManager: LiveSensorManager? = null

    /**
     * Set when the user confirms the permission prompt and cleared otherwise; onResume checks
     * permissions once while it is true, then resets it.
     */
    private var mIsToSetting = false

    /**
     * Coroutine that adds waiting dots to the dial or answer tips; cancelTextDot cancels it once
     * the call connects.
     */
    private var mTextDot: Job? = null
    /**
     * Rotation animator for the dial or answer icon, held so stopShakeAnima can remove its
     * listeners and cancel it.
     */
    private var mShakeAnima: ObjectAnimator? = null

    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null
    /**
     * Result of hasGiftWishList; the wish-invite click reads its has flag and link and does
     * nothing while it is still null.
     */
    private var mHasWishGiftBean: HasWishGiftBean? = null

    /**
     * Inflates with attachToParent true into the base title layout's root, so the call layout
     * becomes a child of that container instead of replacing it.
     */
    override fun getViewBinding(): ActivityCallVideoTrtcBinding {
        return ActivityCallVideoTrtcBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup?,
            true
        )
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
    }

    /**
     * Every elvis branch returns an empty array, so if any single view or the binding is missing,
     * no click listeners are set at all rather than a partial set.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding?.includeCallBottom?.llFlip ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.llMicrophone ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.llCamera ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.llBeauty ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.llGift ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.clCoin ?: return arrayOf(),
            mViewBinding?.includeCallTop?.ivHangUp ?: return arrayOf(),
            mViewBinding?.includeCallLocal?.ivLookTa ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.wishInvite ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.btnAnswer ?: return arrayOf(),
            mViewBinding?.includeCallBottom?.llIgnoreCallInvite ?: return arrayOf()
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags go on the window before super.onCreate runs, so the call screen can show
        // over the lock screen, wake the display, skip the keyguard and keep the screen on for the
        // whole call.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Outside debug builds FLAG_SECURE keeps the call content out of screenshots and screen
        // recording; debug builds leave capture allowed.
        if (!AppUtils.isDebug()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // super.initView runs before the subscribers and views below are set up, and EventBus
        // registration comes before changeUI, so messages that arrive while the state's setup runs
        // are already delivered here.
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        // Registered here and unregistered in onDestroyed; the three @Subscribe methods below get
        // call events on the main thread.
        EventBus.getDefault().register(this)

        setStatusBarViewHeight()

        // Watches the guideline in the top bar so the small local video follows it whenever layout
        // moves it.
        addOnLayoutChangeListener()

        //通话任务
        mViewBinding?.includeCallTop?.viewCallTask2?.init(this)

        // The sensor manager gets the shared FaceUnity renderer helper, the same instance the
        // beauty dialog configures.
        mLiveSensorManager = LiveSensorManager(this, FURendererHelper.getInstance())

        //礼物特效动画
        giftVideoAnimationView2 =
            GiftVideoAnimationView2(this, this, mViewBinding?.callGiftAnimaFl)

        //女性看他按钮
        if (AppUserManager.getInstance().isMan()) {
            // Only non-male users get the button that hides the other side's video; for men it is
            // gone and takes no space.
            mViewBinding?.includeCallLocal?.ivLookTa?.gone()
        } else {
            mViewBinding?.includeCallLocal?.ivLookTa?.visible()
        }
        //设置用户信息
        setUserInfo()

        //推流
        if (!hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
            //申请权限
            CallLogTool.addLog("initView -> 申请通话权限")
            // Without camera and audio permission the client is not started here; onAgree or the
            // onResume recheck call initTRTC later, while changeUI below still runs at once.
            requestPermissions(1)
        } else {
            initTRTC()
        }

        //状态变化，显示UI
        changeUI()
    }

    override fun init() {
        // super.init runs first, then the call is marked as video, a flag kept in the base
        // activity.
        super.init()
        mVideoCall = true
        //测试环境显示RTC类型
        if (AppUtils.isDebug()) {
            // Debug builds show which RTC stack this screen uses, here always TRTC.
            mViewBinding?.includeCallTop?.tvRtcType?.visible()
            mViewBinding?.includeCallTop?.tvRtcType?.text = "TRTC"
        }
    }

    /**
     * 设置状态栏占位高度
     */
    private fun setStatusBarViewHeight() {
        // Reads the status bar height from AppManager and gives it to the placeholder view, so
        // content starts below the status bar.
        val doctFoot = AppManager.getInstance().statusBarHeight

        mViewBinding?.statusBarView?.apply {
            // The safe cast gives null for params that are not ConstraintLayout params, in which
            // case the height is not set.
            val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.height = doctFoot
            setLayoutParams(layoutParams)
        }
    }


    /**
     * A positive top becomes the small video's top margin directly; for example a reported top of
     * 240 gives topMargin 240.
     */
    private fun setLocalVideoLocation(top: Int) {
        if (top > 0) {
            mViewBinding?.includeCallLocal?.smallVideoLayout?.apply {
                val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = top
                setLayoutParams(layoutParams)
            }
        } else {
            // With no usable top, the work is posted until after the next layout and the
            // guideline's on-screen Y is used as the margin.
            mViewBinding?.includeCallTop?.guideline2?.post {
                val location = IntArray(2)
                mViewBinding?.includeCallTop?.guideline2?.getLocationOnScreen(location)
                val y = location[1]
                mViewBinding?.includeCallLocal?.smallVideoLayout?.apply {
                    val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.topMargin = y
                    setLayoutParams(layoutParams)
                }
            }
        }
    }

    /**
     * Kept as a field so that removeOnLayoutChangeListener can pass the same instance that was
     * added.
     */
    private val mLocalVideoGuidelineListener =
        View.OnLayoutChangeListener { _, _, top, _, _, _, _, _, _ ->
            if (top > 0 && mLocalVideoGuidelineTop != top) {
                mLocalVideoGuidelineTop = top
                setLocalVideoLocation(top)
            }
        }

    private fun addOnLayoutChangeListener() {
        mViewBinding?.includeCallTop?.guideline2?.addOnLayoutChangeListener(
            mLocalVideoGuidelineListener
        )
    }

    /**
     * Called from onDestroyed so the guideline no longer holds a listener that points back to this
     * activity.
     */
    private fun removeOnLayoutChangeListener() {
        mViewBinding?.includeCallTop?.guideline2?.removeOnLayoutChangeListener(
            mLocalVideoGuidelineListener
        )
    }

    /**
     * 设置对方信息
     */
    private fun setUserInfo() {

        // Both full-screen covers show blurred avatars, the remote one for the other user and the
        // local one for this user, until video takes their place.
        GlideUtils.loadBlurImage(mViewBinding?.ivRemoteCover, mUserInfo?.head)
        GlideUtils.loadBlurImage(mViewBinding?.ivLocalCover, AppUserManager.getInstance().head)

        GlideUtils.loadRoundImage(mViewBinding?.includeCallTop?.ivHead, mUserInfo?.head)
        GlideUtils.loadRoundImage(
            mViewBinding?.includeCallLocal?.ivLocalCover,
            AppUserManager.getInstance().head
        )
        //昵称
        mViewBinding?.includeCallTop?.tvName?.text = mUserInfo?.name

        // A null age becomes 0 and is then clamped to 18 to 100: null and 15 show 18, 25 stays 25,
        // 120 shows 100.
        val age = mUserInfo?.age ?: 0
        val clamp = MathUtils.clamp(age, 18, 100)
        val city = mUserInfo?.city
        mViewBinding?.includeCallTop?.tvAge?.run {
            // With city blank the label reads like 25岁, otherwise 25岁 | city.
            if (city.isNullOrBlank()) {
                text = "${clamp}岁"
            } else {
                text = "${clamp}岁 | $city"
            }
        }
        // State 1 fills the dial panel. Each discount part, namely bubble, icon, price, original
        // price and income text, is shown only when its text is not blank, so a call without
        // discount data shows just the plain dial controls.
        if (mCallPageState == 1) {
            //拨号
            mViewBinding?.includeCallBottom?.llDial?.visible()
            if (!mDiscountedBubbleText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.llDialBubble?.visible()

                if (!mDiscountedIcon.isNullOrBlank()) {
                    mViewBinding?.includeCallBottom?.ivDialBubbleIcon?.visible()
                    GlideUtils2.loadImage(
                        this,
                        mViewBinding?.includeCallBottom?.ivDialBubbleIcon,
                        mDiscountedIcon
                    )
                }
                mViewBinding?.includeCallBottom?.tvDialBubblePrice?.text = mDiscountedBubbleText

            }
            if (!mDiscountedPriceText.isNullOrBlank()) {
                // The price text is split into a pair; the first part goes into the price view and
                // the second into the unit view beside it.
                val splitNumber = mDiscountedPriceText.splitNumber()
                mViewBinding?.includeCallBottom?.dialLine?.visible()
                mViewBinding?.includeCallBottom?.clDialPrice?.visible()
                mViewBinding?.includeCallBottom?.tvDialPrice?.text = splitNumber.first
                mViewBinding?.includeCallBottom?.tvDialPriceUnit?.text = splitNumber.second
            }

            if (!mDiscountedUnderText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvDialPriceOriginal?.visible()
                // The text is parsed as HTML in compact mode, so its tags show as styling in the
                // TextView rather than as raw markup.
                val spanned: Spanned? =
                    mDiscountedUnderText?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                mViewBinding?.includeCallBottom?.tvDialPriceOriginal?.text = spanned
            }
            if (!mDiscountedIncome.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvDialContent?.visible()
                mViewBinding?.includeCallBottom?.tvDialContent?.text = mDiscountedIncome
            }

            //清除对方的忽略通话邀请标记
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "call_tid_${mUserId}", 0)
        } else if (mCallPageState == 2) {
            //对方已接听，清除对方的忽略通话邀请标记
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "call_tid_${mUserId}", 0)

        } else if (mCallPageState == 3) {
            //接听
            if (!mDiscountedBubbleText.isNullOrBlank()) {
                // State 3 sets up the answer panel in the same way as the dial panel, from the
                // same discount fields, but has no divider line.
                mViewBinding?.includeCallBottom?.llAnswerBubble?.visible()
                if (!mDiscountedIcon.isNullOrBlank()) {
                    mViewBinding?.includeCallBottom?.ivAnswerBubbleIcon?.visible()
                    GlideUtils2.loadImage(
                        this,
                        mViewBinding?.includeCallBottom?.ivAnswerBubbleIcon,
                        mDiscountedIcon
                    )
                }
                mViewBinding?.includeCallBottom?.tvAnswerBubblePrice?.text = mDiscountedBubbleText
            }
            if (!mDiscountedPriceText.isNullOrBlank()) {
                val splitNumber = mDiscountedPriceText.splitNumber()
                mViewBinding?.includeCallBottom?.clAnswerPrice?.visible()
                mViewBinding?.includeCallBottom?.tvAnswerPrice?.text = splitNumber.first
                mViewBinding?.includeCallBottom?.tvAnswerPriceUnit?.text = splitNumber.second
            }

            if (!mDiscountedUnderText.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvAnswerPriceOriginal?.visible()
                val spanned: Spanned? =
                    mDiscountedUnderText?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                mViewBinding?.includeCallBottom?.tvAnswerPriceOriginal?.text = spanned
            }
            if (!mDiscountedIncome.isNullOrBlank()) {
                mViewBinding?.includeCallBottom?.tvAnswerContent?.visible()
                mViewBinding?.includeCallBottom?.tvAnswerContent?.text = mDiscountedIncome
            }
        }

        // Runs for every state, so the friend-purpose label can show whether the call is dialed,
        // answered or matched.
        getFriendAimTitle()
    }

    override fun onTimer(count: Int) {
        super.onTimer(count)
    }

    /**
     * The base class handles the heartbeat first. This override returns if the activity is
     * destroyed, and otherwise either updates the screen on success or sorts the failure by its
     * code.
     */
    override fun onHeartbeat(success: Boolean, code: String?, message: String?, data: HbBean?, boy: Boolean) {
        super.onHeartbeat(success, code, message, data, boy)
        if (AppUtils.isDestroy(this)) {
            return
        }
        if (success) {
            // A success sets the failure count back to zero, so failCalling only ends the call
            // after an unbroken run of failures.
            failCount = 0
            ToastUtils.debugShow("服务正常回调")
            // Balance and recharge tips are shown only in the connected states 2, 4, 5 and 6, not
            // while dialing (1) or being invited (3).
            if (mCallPageState == 2 || mCallPageState == 4 || mCallPageState == 5 || mCallPageState == 6) {
                mViewBinding?.includeCallBottom?.clCoin?.visible()
                mViewBinding?.includeCallBottom?.tvCoin?.text = data?.account?.coin.toString()
                // When the balance is not enough the recharge job starts; otherwise any recharge
                // tips are restored.
                if (data?.isNotEnough() == true) {
                    startRechargeJob()
                } else {
                    restoreRechargeTips()
                }

                //解析禁言数据
                if (boy && data != null) {
                    val mute = data.mute
                    if (mute != null) {
                        startMute(false, mute)
                    } else {
                        stopMute()
                    }
                }
            }
        } else {
            // F_CALL_END ends the call with finishCall(false); F_NOT_FOUND and F_BALANCE are only
            // logged and do not count as failures; every other code counts toward the failure
            // limit and shows its message.
            if (code == "F_CALL_END") {
                LogUtils.debug("onHeartbeat", "call end")
                finishCall(false)
            } else if (code == "F_NOT_FOUND") {
                LogUtils.debug("onHeartbeat", "not found")
            } else if (code == "F_BALANCE") {
                //余额不足
                LogUtils.debug("onHeartbeat", "余额不足")
            } else {
                failCalling(message)

                ToastUtils.show(message)
            }
        }
    }


    /**
     * Runs the state setup again after the base class has done its own update in changeUI2.
     */
    override fun changeUI2() {
        super.changeUI2()
        changeUI()
    }

    private fun initGiftGuide() {
        // Without a positive user id there is no partner, so no gift guide is set up and inChat is
        // never called.
        if (mUserId <= 0) {
            return
        }
        //礼物引导自动消息
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.init(
            this,
            AppUserManager.getInstance().isMan,
            object : GiftDialog.OnGiftListener {
                override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                    if (AppUtils.isDestroy(this@TRTCCallVideoActivity)) {
                        return true
                    }
                    // Gift source 4 is set before the success handler runs, the same value the
                    // gift button sets, so guide gifts and button gifts are counted alike.
                    LoveApplication.getInstance().giftSource = 4
                    onSendGiftSucceed(type, giftsBean)
                    return true
                }

                override fun onFirstRecharge() {
                    if (AppUtils.isDestroy(this@TRTCCallVideoActivity)) {
                        return
                    }
                    LoveApplication.getInstance().showRechargeDialog(true)
                }

                override fun onRecharge() {

                }
            }
        )
        // The guide view gets the partner and call ids after init, so any gift it sends can be
        // tied to this call.
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.userId = mUserId
        mViewBinding?.includeCallBottom?.chatGiftGuideView?.callId = mCallId

        inChat(mUserId)
    }

    private fun inChat(userId: Long) {
        // Tells the settings view model that a video chat with this user has started.
        mSettingViewModel.inChat(this, userId, "video", false, null)
    }

    /**
     * Requests the friend-purpose title; the label is shown only for a FriendAimTitleBean with a
     * title that is not blank, and otherwise keeps its layout default.
     */
    private fun getFriendAimTitle() {
        mUserViewModel.getFriendAimTitle(this, mUserId, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                pos: Int,
                code: String?,
                msg: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, pos, code, msg, data, errData)
                if (data !is FriendAimTitleBean) {
                    return
                }
                if (StringUtils.isBlank(data.title)) {
                    return
                }
                mViewBinding?.includeCallTop?.tvFriendPurpose?.apply {
                    visibility = View.VISIBLE
                    text = data.title
                    // The background is a shape drawable built from fixed parameters, with the
                    // colour given as a packed ARGB integer.
                    background = MaterialShapeDrawableUtils.getTriangle(
                        0, 11f, 0f, 0f, 0f, 0f,
                        ColorStateList.valueOf(-35103), 0f, null, 4, 4f, false, 9, 0f, 16f
                    )
                }
            }
        })
    }

    /**
     * Sets up the screen for mCallPageState. States 2, 4, 5 and 6 run the same connect sequence:
     * mark calling, start the timer and call service, subscribe the topic, enter the room, load
     * banners, show the volume tip, fetch the gift tag and set up the gift guide. Other values do
     * nothing.
     */
    private fun changeUI() {
        when (mCallPageState) {
            1 -> {
                //拨号
                LoveApplication.getInstance().callStartTime = System.currentTimeMillis()
                AnalysisHelper.onPageEvent(M_VIDEO_CALLING)

                //拨号声音
                startSound(false)
                //悬浮屏幕广播
                startFloatView()
                //拨号
                mViewBinding?.includeCallBottom?.llDial?.visible()

                // The icon shake and the dotted tips run until a connected state calls
                // stopShakeAnima and cancelTextDot.
                startShakeAnima(mViewBinding?.includeCallBottom?.ivDialIcon)
                startTextDot(mViewBinding?.includeCallBottom?.tvDialTips, "等待对方接听")
            }
            // State 2 is entered from USER_RING_ACCEPT while dialing; it logs the accepted wait
            // and receive events, and also the quality-dialog result when the call came from that
            // dialog.
            2 -> {
                AnalysisHelper.onPageEvent(M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    M_YES,
                    null,
                    mUserId,
                    mLocalOpenCamera,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                if (LoveApplication.getInstance().callSource == CallSourceType.TYPE_DIALOG_QUALITY) {
                    AnalysisHelper.onQualityDialogEvent(
                        true,
                        "",
                        false,
                        AnalysisValue.callQualityTypeText
                    )
                }

                //拨号
                mViewBinding?.includeCallBottom?.llDial?.invisible()
                //礼物
                mViewBinding?.includeCallBottom?.llGift?.visible()

                stopShakeAnima()
                cancelTextDot()

                // mCalling is set before anything else starts; the hang-up button checks it to
                // decide whether the call ever connected.
                mCalling = true
                startTime()
                // The ringing sound stops here; the matched states 5 and 6 never start it, so they
                // do not call stopSound.
                stopSound()
                startCallService()
                onLogDebug("接听消息USER_RING_ACCEPT")

                //订阅通话主题
                subCallTopic(true)

                //进入聊天室
                enterRoom()
                //加载卡片
                getBanners()
                //开启通话音量设置提示框
                showCallVolumeDialog()

                //获取礼物标签
                getGiftTag()
                //礼物引导语
                initGiftGuide()
            }
            // State 3 is an incoming invite: it logs the wait and receive events, plays the
            // incoming sound (true) and shows the answer panel with its shake and dots.
            3 -> {
                //来电邀请
                AnalysisHelper.onPageEvent(M_VIDEO_CALLING)
                AnalysisHelper.callWaitEvent(
                    M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    M_YES,
                    null,
                    mUserId,
                    mLocalOpenCamera,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                //来电声音
                startSound(true)
                //悬浮屏幕广播
                startFloatView()
                //接听
                mViewBinding?.includeCallBottom?.llAnswer?.visible()

                startShakeAnima(mViewBinding?.includeCallBottom?.ivAnswerIcon)
                startTextDot(mViewBinding?.includeCallBottom?.tvAnswerTips, "正在邀请你视频通话")

                //是否显示忽略邀请按钮
                RoomTool2.instance().hasIgnoreCallInvite(mUserId) { show ->
                    if (show) {
                        mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.visible()
                    } else {
                        mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.gone()
                    }
                }
            }

            // State 4 clears the tips, hides the answer and ignore buttons and shows the gift
            // button.
            4 -> {
                mViewBinding?.tvTips?.text = ""

                AnalysisHelper.onPageEvent(M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    M_YES,
                    null,
                    mUserId,
                    mLocalOpenCamera,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                //接听
                mViewBinding?.includeCallBottom?.llAnswer?.invisible()
                mViewBinding?.includeCallBottom?.llIgnoreCallInvite?.gone()
                //礼物
                mViewBinding?.includeCallBottom?.llGift?.visible()

                stopShakeAnima()
                cancelTextDot()

                // It connects only when token, room id and username are all non-blank; otherwise
                // the panels are switched but the timer, service and room never start, and
                // mCalling stays false.
                if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mRoomId) && StringUtils.isNotBlank(
                        mUsername
                    )
                ) {
                    mCalling = true
                    startTime()
                    stopSound()
                    startCallService()
                    onLogDebug("changeUi -> CALL_ANSWER_YES")

                    //订阅通话主题
                    subCallTopic(true)

                    //进入聊天室
                    enterRoom()
                    //加载卡片
                    getBanners()
                    //开启通话音量设置提示框
                    showCallVolumeDialog()
                    //获取礼物标签
                    getGiftTag()
                    //礼物引导语
                    initGiftGuide()
                }
            }

            5 -> {
                //匹配拨号
                AnalysisHelper.onPageEvent(M_VIDEO_CALLING_WINDOW)
                // The match dialog event is logged from the current dialogMatchType, which is then
                // set to an empty string so a later call does not report the same match type
                // again.
                AnalysisHelper.onMatchDialogEvent(
                    true,
                    "",
                    false,
                    true,
                    LoveApplication.getInstance().dialogMatchType,
                    LoveApplication.getInstance().isDialogMatchNotTip
                )
                LoveApplication.getInstance().dialogMatchType =
                    ""
                //礼物
                mViewBinding?.includeCallBottom?.llGift?.visible()

                mCalling = true
                startTime()
                startCallService()
                onLogDebug("changeUi -> MATCH_DIAL")

                //订阅通话主题
                subCallTopic(true)

                //进入聊天室
                enterRoom()
                //加载卡片
                getBanners()
                //开启通话音量设置提示框
                showCallVolumeDialog()
                //获取礼物标签
                getGiftTag()
                //礼物引导语
                initGiftGuide()
            }

            // State 6 logs the wait and receive events like state 2 but has no dial or answer
            // animations to stop, because it never showed them.
            6 -> {
                //匹配接听
                AnalysisHelper.onPageEvent(M_VIDEO_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    M_YES,
                    null,
                    mUserId,
                    mLocalOpenCamera,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                //礼物
                mViewBinding?.includeCallBottom?.llGift?.visible()

                mCalling = true
                startTime()
                startCallService()
                onLogDebug("changeUi -> MATCH_ANSWER")

                //订阅通话主题
                subCallTopic(true)

                //进入聊天室
                enterRoom()
                //加载卡片
                getBanners()
                //开启通话音量设置提示框
                showCallVolumeDialog()
                //获取礼物标签
                getGiftTag()
                //礼物引导语
                initGiftGuide()
            }

            else -> {
            }
        }
    }

    /**
     * Shows a debug toast with the failure message, or generic text when there is none, then
     * counts the failure.
     */
    private fun failCalling(msg: String?) {
        if (msg != null) {
            ToastUtils.debugShow("服务异常：$msg")
        } else {
            ToastUtils.debugShow("服务异常")
        }
        // Each failure raises the counter; success resets it to zero in onHeartbeat, so the limit
        // counts consecutive failures. Reaching the limit reports an exception event and hangs up.
        failCount++
        if (failCount >= MAX_FAIL_COUNT) {
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().myUid,
                "video_call",
                "连续5次失败挂断通话"
            )
            finishCall(true)
        }
    }

    override fun onBackPressed() {
        // States 2 to 6 ask before leaving, and state 3 is worded as declining the invite; state 1
        // and any other value end the call at once. super.onBackPressed is never called, so the
        // system's default back action never runs.
        when (mCallPageState) {
            2 -> {
                showExitDialog("是否结束通话？")
            }
            3 -> {
                showExitDialog("是否拒绝通话？")
            }
            4 -> {
                showExitDialog("是否结束通话？")
            }
            5 -> {
                showExitDialog("是否结束通话？")
            }
            6 -> {
                showExitDialog("是否结束通话？")
            }
            else -> {
                CallLogTool.addLog("onBackPressed(手机返回键) -> 挂断")
                finishCall(true)
            }
        }

    }

    /**
     * Only confirm is handled, and it ends the call with finishCall(true); cancel just closes the
     * dialog and the call goes on.
     */
    private fun showExitDialog(content: String) {
        CommDialog(this).run {
            show()
            setDialogContent(content)
            setDialogConfirm("是")
            setDialogCancel("否")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg tag: String?): Boolean {
                    CallLogTool.addLog("挂断提示弹窗")
                    finishCall(true)
                    return super.onConfirm(dialog, *tag)
                }
            })
        }
    }

    /**
     * Any earlier dialog is closed first, so only one is ever shown at a time.
     */
    private fun showIgnoreInviteDialog() {
        hideIgnoreInviteDialog()
        mIgnoreInviteDialog = CommVerticalDialog(this).apply {
            show()
            setTitleText("温馨提示")
            setContentText("确认忽略后，10分钟内你将不会收到对方向你发起的通话邀请。\n\n在你主动向对方发起通话邀请时，将提前解除忽略状态。")
            setContentGravity(Gravity.START)
            setOnDialogListener(object : OnDialogListener() {

                override fun onConfirm(dialog: AppCompatDialog?, vararg tag: String?): Boolean {
                    // Confirming saves the current time under call_tid_ plus the caller's id, kept
                    // for this user's uid, and closes the screen with finish. Dialing this user or
                    // being connected to them sets the value back to 0 in setUserInfo.
                    MMKVUtils.encodeToUid(
                        AppUserManager.getInstance().myUid,
                        "call_tid_${mUserId}",
                        System.currentTimeMillis()
                    )
                    finish()
                    return super.onConfirm(dialog, *tag)

                }
            })
        }
    }

    /**
     * Dismisses only a dialog that is still showing and always drops the reference, so calling it
     * twice is harmless.
     */
    private fun hideIgnoreInviteDialog() {
        mIgnoreInviteDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        mIgnoreInviteDialog = null
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.llFlip -> {
                flipCamera()
            }
            R.id.llMicrophone -> {
                switchMuteLocalAudio()
            }
            R.id.llCamera -> {
                switchMuteLocalVideo()
            }
            R.id.llBeauty -> {
                showBeautyDialog()
            }
            R.id.llGift -> {
                // Opening the gift panel hides the gift tag badge for the rest of the screen's
                // life.
                mViewBinding?.includeCallBottom?.ivGiftTag?.gone()
                LoveApplication.getInstance().giftSource = 4
                showGiftDialog(GiftSourceType.TYPE_CALLING_VIDEO, 1, 0)
            }
            R.id.clCoin -> {
                showRecharge()
            }
            R.id.ivHangUp -> {
                CallLogTool.addLog("挂断按钮")
                // Before the call connects, state 1 logs a cancelled dial and state 2 a hand-off;
                // the call then ends and the handler returns early.
                if (!mCalling) {
                    when (mCallPageState) {
                        1 -> {
                            AnalysisHelper.callWaitEvent(
                                M_NO,
                                M_CANCEL_CALL,
                                mUserId.toString(),
                                AnalysisValue.callTypeText,
                                AnalysisValue.callSourceTypeText,
                                LoveApplication.getInstance().callStartTime
                            )
                        }

                        2 -> {
                            AnalysisHelper.callWaitEvent(
                                M_NO,
                                M_HAND_OFF,
                                mUserId.toString(),
                                AnalysisValue.callTypeText,
                                AnalysisValue.callSourceTypeText,
                                LoveApplication.getInstance().callStartTime
                            )
                        }

                        else -> {

                        }
                    }
                    finishCall(true)
                    return
                }
                if (mCallPageState == 4 || mCallPageState == 6) {
                    if (!mCalling) {
                        AnalysisHelper.callReceiveEvent(
                            M_NO,
                            M_HAND_OFF,
                            mUserId,
                            mLocalOpenCamera,
                            AnalysisValue.callTypeText,
                            LoveApplication.getInstance().intimacy
                        )
                    }

                }
                // A connected call always ends with finishCall(true), whatever the state.
                finishCall(true)
            }
            R.id.llIgnoreCallInvite -> {
                showIgnoreInviteDialog()
            }
            R.id.ivLookTa -> {
                //不看模式，女性按钮
                switchNotSee()
            }

            R.id.btnAnswer -> {
                //接听
                if (!hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                    CallLogTool.addLog("接听按钮 -> 申请权限")
                    requestPermissions(1)
                    return
                }
                // Without a TRTC client, answering is refused with a debug toast; the client is
                // only assigned once permissions allow initTRTC to run.
                if (mTRTCClient == null) {
                    CallLogTool.addLog("mTRTCClient未初始化")
                    ToastUtils.debugShow("操作太快")
                    return
                }

                // Men and women answer through different base-class calls, both with the same call
                // id.
                if (AppUserManager.getInstance().isMan()) {
                    callAnswerBoy(mCallId, false)
                } else {
                    callAnswerGirl(mCallId, false)
                }
            }
            R.id.wishInvite -> {
                // The tap does nothing until hasGiftWishList has loaded a bean whose has flag is
                // true and whose link is not blank.
                val wishGiftBean = mHasWishGiftBean ?: return
                if (wishGiftBean.has && StringUtils.isNotBlank(wishGiftBean.inviteGiveWishListGiftLink)) {
                    PageRouter.jump(
                        this,
                        wishGiftBean.inviteGiveWishListGiftLink,
                        mUserId
                    )
                }

            }
        }
    }

    /**
     * 不看对方
     */
    private fun switchNotSee() {
        // The button's selected state is flipped and copied into mVideoNotSee, so the two always
        // agree after a tap.
        mViewBinding?.includeCallLocal?.ivLookTa?.run {
            isSelected = !isSelected
            mVideoNotSee = isSelected
        }
        // The remote cover hides the video when not-see is on or the remote camera is off; only
        // with not-see off and the remote camera on is it made invisible and the tips cleared.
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
        CallLogTool.addLog("switchNotSee => 不看对方：${if (mVideoNotSee) "开" else "关"}")
    }

    /**
     * Mute commands from chat messages call startMute with isOnly true, which logs the message
     * payload but does not report the exception event that the heartbeat path reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: ChatMessageEvent<*>) {
        if (event.type == ChatMessageEvent.EVENT_TYPE_CALL_MUTE) {
            //音视频禁言
            event.data?.let {
                if (it is CallMuteBean) {
                    startMute(true, it)
                }
            }
        }
    }

    /**
     * Does nothing unless a mute is active; otherwise it clears the flag, cancels any pending
     * command and reverses the stored video or mic flags. Without stored data only the flag and
     * job are cleared.
     */
    private fun stopMute() {
        if (!mMuteSet) {
            return
        }
        mMuteSet = false
        cancelCmdJob()
        mMuteData?.let {
            muteLocalVideo(false, it.isMuteVideo, it.isMuteMic)
        }
    }

    /**
     * 开启禁言
     *
     * @param isOnly 是否来自消息
     */
    private fun startMute(isOnly: Boolean, data: CallMuteBean) {
        // While a mute is active, further mute data is ignored, so the first payload stays in
        // force until stopMute.
        if (mMuteSet) {
            return
        }
        mMuteSet = true
        mMuteData = data

        if (isOnly) {
            LogUtils.debug("==VideoMute==", "消息数据: $data")
        } else {
            LogUtils.debug("==VideoMute==", "接口数据: $data")
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().myUid,
                "call_video",
                data.toString()
            )
        }
        //先取消
        cancelCmdJob()

        muteLocalVideo(true, data.isMuteVideo, data.isMuteMic)
    }


    /**
     * Cancelling a finished or missing job does nothing; the field is not cleared and is
     * overwritten by the next launch.
     */
    private fun cancelCmdJob() {
        LogUtils.debug("==VideoMute==", "Cancel cmdId job")
        mCmdJob?.cancel()
    }

    /**
     * Applies or reverses a mute. When both flags are set only video is handled, because mic is
     * checked only when muteVideo is false. While muted, the camera button cannot be clicked, so
     * the user cannot undo a video mute.
     */
    private fun muteLocalVideo(
        mute: Boolean,
        muteVideo: Boolean,
        muteMic: Boolean
    ) {
        if (AppUtils.isDestroy(this)) {
            return
        }
        // Picks a debug message by checking the branches in order; for example mute false with
        // muteMic true and muteVideo false gives the resume-audio text.
        val tips: String = if (mute && muteVideo) {
            "暂停发布本地视频流"
        } else if (mute && muteMic) {
            "暂停发布本地音频流"
        } else if (mute) {
            "暂停发布Unknown"
        } else if (muteVideo) {
            "恢复发布本地视频流"
        } else if (muteMic) {
            "恢复发布本地音频流"
        } else {
            "恢复发布Unknown"
        }
        LogUtils.debug("==VideoMute==", tips)
        ToastUtils.debugShow(tips)

        if (mute) {
            mViewBinding?.includeCallBottom?.llCamera?.isClickable = false
        }
        if (muteVideo) {
            if (mute) {
                // Muting local video shows a still mute image in place of the camera feed.
                mTRTCClient?.muteLocalVideo(true)
                mTRTCClient?.setVideoMuteImage(
                    resources,
                    R.mipmap.pic_video_mute_image
                )

                // Command 5 is sent 1500 ms later from a lifecycle coroutine; if stopMute runs
                // first, cancelCmdJob stops it, and destroying the activity cancels it too.
                mCmdJob = lifecycleScope.launch {
                    //发送前延迟1500
                    delay(1500)
                    val sendCustomCmdMsg = mTRTCClient?.sendCustomCmdMsg(5)
                    if (sendCustomCmdMsg == false) {
                        //失败
                        onLogDebug("CALL_MUTE_Y：sendCustomCmdMsg：$sendCustomCmdMsg")
                    }
                }
            } else {
                //本地摄像头打开状态，才允许恢复
                if (mLocalOpenCamera) {
                    LogUtils.debug("==VideoMute==", "自己摄像头开启状态，恢复视频流")

                    AnalysisHelper.onExceptionEvent(
                        AppUserManager.getInstance().myUid,
                        "call_video",
                        "自己摄像头开启状态，恢复视频流"
                    )
                    mTRTCClient?.muteLocalVideo(false)
                    mTRTCClient?.setVideoMuteImage(null)

                    // Command 6 is sent at once with no delay; a false return is only logged.
                    val sendCustomCmdMsg = mTRTCClient?.sendCustomCmdMsg(6)
                    if (sendCustomCmdMsg == false) {
                        //失败
                        onLogDebug("CALL_MUTE_N：sendCustomCmdMsg：$sendCustomCmdMsg")
                    }
                } else {
                    LogUtils.debug("==VideoMute==", "自己摄像头关闭状态，不操作")
                    AnalysisHelper.onExceptionEvent(
                        AppUserManager.getInstance().myUid,
                        "call_video",
                        "自己摄像头关闭状态，不操作"
                    )
                    mTRTCClient?.setVideoMuteImage(null)
                }
            }
        } else if (muteMic) {
            // For mic-only data, the mute flag goes straight to the client: true mutes local audio
            // and false unmutes it.
            mTRTCClient?.muteLocalAudio(mute)
        }
        if (!mute) {
            mViewBinding?.includeCallBottom?.llCamera?.isClickable = true
        }
    }

    /**
     * Handles ring and call messages. Timeout, reject and cancel close the screen with finish, not
     * finishCall, while a remote hang-up goes through finishCall(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        if (event.eventCode == MessageEventCode.USER_RING_TIMEOUT) {
            //未接听
            ToastUtils.show("未接听")

            // Timeout analytics are logged only while dialing; in any other state the screen just
            // shows the toast and closes.
            if (mCallPageState == 1) {
                AnalysisHelper.callWaitEvent(
                    M_NO,
                    M_TIMES_UP,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                if (LoveApplication.getInstance().callSource == CallSourceType.TYPE_DIALOG_QUALITY) {
                    AnalysisHelper.onQualityDialogEvent(
                        false,
                        M_TIMES_UP,
                        false,
                        AnalysisValue.callQualityTypeText
                    )
                }
            }
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_REJECT) {
            //对方拒绝
            ToastUtils.show("对方拒绝通话邀请")
            // A reject while dialing counts as a failed wait, plus a quality-dialog event when the
            // call came from that dialog; in any other state it counts as a failed receive.
            if (mCallPageState == 1) {
                AnalysisHelper.callWaitEvent(
                    M_NO,
                    M_OTHER_REFUSE_PICK_UP,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                if (LoveApplication.getInstance().callSource == CallSourceType.TYPE_DIALOG_QUALITY) {
                    AnalysisHelper.onQualityDialogEvent(
                        false,
                        "对方拒绝接听",
                        false,
                        AnalysisValue.callQualityTypeText
                    )
                }
            } else {
                AnalysisHelper.callReceiveEvent(
                    M_NO,
                    M_OTHER_REFUSE_PICK_UP,
                    mUserId,
                    mLocalOpenCamera,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
            }
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_CANCEL) {
            //对方取消
            ToastUtils.show("对方已取消通话邀请")
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_ACCEPT) {
            //对方接听
            CallLogTool.addLog("对方接听 -> USER_RING_ACCEPT")
            // Only a dialing screen moves to state 2 and runs changeUI, so a duplicate or late
            // accept message changes nothing.
            if (mCallPageState == 1) {
                mCallPageState = 2
                changeUI()
            }
        } else if (event.eventCode == MessageEventCode.CALL_OFF) {
            CallLogTool.addLog("对方挂断 -> CALL_OFF")
            val eventObject2 = event.eventObject2
            // For boys the hang-up details come from the message's boyBody, for everyone else from
            // the whole message; a payload of any other type leaves the value null.
            val callHangBean = if (eventObject2 is MsgCallOffBean) {
                if (AppUserManager.getInstance().isBoy) {
                    eventObject2.boyBody
                } else {
                    eventObject2
                }
            } else {
                null
            }
            // The details are stored in the base field before the timer stops and
            // finishCall(false) runs, so the end-of-call handling can read them.
            mCallHangBean = callHangBean
            stopTime()
            finishCall(false)
        } else if (event.eventCode == MessageEventCode.CALL_GIFT) {
            //收到礼物
            val eventObject1 =
                event.eventObject1 as BasePayLoadBean.SendUserBean
            // The gift is always added to the gift animation list; the video effect plays only
            // when the gift has an mp4 URL.
            val eventObject2 = event.eventObject2 as MsgCallGiftBean
            mViewBinding?.callGiftAnima?.addItem(eventObject2)
            if (!TextUtils.isEmpty(eventObject2.mp4Url)) {
                giftVideoAnimationView2?.showVideoAnimation(eventObject2.mp4Url)
            }
        } else if (event.eventCode == MessageEventCode.CALL_FLOAT) {
            //悬浮广播
            val nick = event.eventObject1 as? String ?: return
            // Broadcast names go into the float screen with type 1, while the rules notice from
            // startFloatView uses type 0.
            mViewBinding?.includeCallTop?.viewFloatScreen?.addData(1, nick)
        } else if (event.eventCode == MessageEventCode.CALL_TASK) {
            //通话任务
            val task = event.eventObject1 as? MsgCallTaskBean ?: return
            mViewBinding?.includeCallTop?.viewCallTask2?.setData(task)
        } else if (event.eventCode == MessageEventCode.TARGET_SEND_GIFT) {
            //打开礼物弹窗
            if (LoveApplication.getInstance().topActivity is TRTCCallVideoActivity) {
                showGiftDialog(GiftSourceType.TYPE_CALLING_VIDEO, event.count, event.position)
            }
        } else if (event.eventCode == MessageEventCode.CALL_EVALUATE) {
            //男方评价女方弹窗
            if (AppUserManager.getInstance().isGirl) {
                return
            }
            val eventObject1 = event.eventObject1 as? MsgCallEvaluateBean ?: return
            showCallEvaluateDialog(eventObject1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == UpdateUIEvent.MSG_CHAT_GUIDE_GIFT) {
            //收到礼物引导消息
            if (event.data is MsgChatGiftGuideBean) {
                mViewBinding?.includeCallBottom?.chatGiftGuideView?.setData(event.data as MsgChatGiftGuideBean)
            }
        }
    }

    /**
     * Waits one second, then adds the rules notice unless the activity has been destroyed
     * meanwhile; the coroutine lives in the lifecycle scope, so destroying the activity also
     * cancels the wait.
     */
    private fun startFloatView() {
        lifecycleScope.launch {
            delay(1000L)
            if (AppUtils.isDestroy(this@TRTCCallVideoActivity)) {
                return@launch
            }
            mViewBinding?.includeCallTop?.viewFloatScreen?.apply {
                //设置支持点击的文本
                setOnClickSpanListener(object : OnSimpleClickSpanListener() {
                })
                addData(
                    0,
                    "聊天过程中严禁涉黄涉政，如有违规内容，将会采取警告或封号处理"
                )
            }
        }
    }

    private fun getGiftTag() {
        //已设置过标签则不再请求
        val tag = mViewBinding?.includeCallBottom?.ivGiftTag?.tag
        // A String tag on the view means a tag is already set, so the request is skipped.
        if (tag is String) {
            return
        }
        mUserViewModel.getOtherInfo(mActivity, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                pos: Int,
                code: String,
                msg: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, pos, code, msg, data, errData)
                if (data is SimpleUserInfoBean) {
                    // The returned user info is saved globally before the gift tag is read from
                    // it.
                    AppUserManager.getInstance().saveUserInfo(data)
                    val giftGuideTag = data.giftGuideTag
                    // With no tag the badge is gone; a URL ending in svga plays as an animation,
                    // and any other URL loads as a rounded image without a placeholder.
                    if (giftGuideTag.isNullOrEmpty()) {
                        mViewBinding?.includeCallBottom?.ivGiftTag?.gone()
                        return
                    }
                    if (giftGuideTag.endsWith("svga")) {
                        initGiftSvga(giftGuideTag)
                    } else {
                        GlideUtils.loadRoundImage(
                            mViewBinding?.includeCallBottom?.ivGiftTag,
                            giftGuideTag,
                            GlideUtils.optionNoPlaceholder
                        )
                    }

                    //显示礼物标签
                    lifecycleScope.launch {
                        // The badge is shown from a lifecycle coroutine that first checks the
                        // activity is not destroyed.
                        if (AppUtils.isDestroy(this@TRTCCallVideoActivity)) {
                            return@launch
                        }
                        mViewBinding?.includeCallBottom?.ivGiftTag?.visible()
                    }
                }
            }
        })
    }

    private fun initGiftSvga(giftGuideTag: String) {
        // A malformed URL throws and is caught, and a parse error is ignored, so in both cases the
        // badge just shows no animation.
        try {
            val url = URL(giftGuideTag)
            SVGAParser.shareParser()
                .decodeFromURL(url, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.includeCallBottom?.ivGiftTag?.setVideoItem(videoItem)
                        mViewBinding?.includeCallBottom?.ivGiftTag?.startAnimation()
                    }

                    override fun onError() {

                    }
                }, null)
        } catch (e: Exception) {

        }

    }


    override fun onResume() {
        super.onResume()
        mLiveSensorManager?.onResume()
        LogUtils.debug("==权限==", "onResume")
        // Runs after the user comes back from the permission prompt; the permission check happens
        // once, and a success starts TRTC.
        if (mIsToSetting) {
            mIsToSetting = false
            if (hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                CallLogTool.addLog("已手动开启权限")
                initTRTC()
            } else {
                CallLogTool.addLog("未手动开启权限")
            }
        }
    }

    override fun onPaused() {
        super.onPaused()
        mLiveSensorManager?.onPause()
    }

    /**
     * After the base teardown, this unregisters EventBus, removes the guideline listener,
     * unsubscribes the call topic, clears the permission callback, and then releases the views,
     * animators and dialog that were created here.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        EventBus.getDefault().unregister(this)
        removeOnLayoutChangeListener()
        subCallTopic(false)

        //清除权限申请回调
        PermissionAnyUtils.unregister()

        mLiveSensorManager = null

        mViewBinding?.includeCallTop?.viewFloatScreen?.destroy()
        mViewBinding?.callGiftAnima?.clearAnimation()


        //清除礼物视频动画
        giftVideoAnimationView2?.clear()
        giftVideoAnimationView2 = null

        stopShakeAnima()
        hideIgnoreInviteDialog()

    }

    /**
     * 美颜
     */
    private fun showBeautyDialog() {
        // Setting fromLive first tells the beauty helper the dialog is used inside a live call.
        FURendererHelper.getInstance().setFromLive(true)
        FURendererHelper.getInstance().showBeautySimpleDialog(this) {
        }
    }

    /**
     * 底部广告
     */
    private fun getBanners() {
        // Banners loaded during a call keep wish-list entries, because hideWish is false.
        getBannerList(false)

    }

    private fun getBannerList(hideWish: Boolean) {
        // Asks for the room_small banner list; only a CODE_GET_BANNER_LIST response carrying a
        // HomeBoyBean goes on to initBanner.
        mSettingViewModel.getBannerList(this, "room_small", 0, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                pos: Int,
                code: String,
                msg: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, pos, code, msg, data, errData)
                if (requestCode == RequestCode.CODE_GET_BANNER_LIST) {
                    if (data !is HomeBoyBean) {
                        return
                    }
                    val banners = data.banners
                    initBanner(banners, hideWish)
                }
            }
        })
    }

    private fun initBanner(bannersBeanList: List<BannersBean>, hideWish: Boolean) {
        // An empty list hides the banner view and returns before the wish-gift check, so the
        // wish-invite button keeps its layout default.
        if (bannersBeanList.isEmpty()) {
            mViewBinding?.includeCallBottom?.viewBanner?.visibility = View.GONE
            return
        }
        if (hideWish) {
            //隐藏心愿单广告

            if (AppUtils.isDebug()) {
                for (bannersBean in bannersBeanList) {
                    LogUtils.debug("getBannerList", "before：${bannersBean.image}")
                }
            }

            // When hideWish is true, entries whose code is wish_list are removed from the list in
            // place; for example codes a, wish_list, b leave a, b.
            val iterator = bannersBeanList.iterator() as MutableIterator<BannersBean>
            while (iterator.hasNext()) {
                if ("wish_list" == iterator.next().code) {
                    iterator.remove()
                }
            }

            if (AppUtils.isDebug()) {
                for (bannersBean in bannersBeanList) {
                    LogUtils.debug("getBannerList", "after：${bannersBean.image}")
                }
            }

        }
        mViewBinding?.includeCallBottom?.viewBanner?.visibility = View.VISIBLE
        mViewBinding?.includeCallBottom?.viewBanner?.setLifecycle(this)
        mViewBinding?.includeCallBottom?.viewBanner?.setBannerData(
            this,
            mUserId,
            bannersBeanList
        ) {
            // A tap URL-decodes the current banner's deeplink and passes it to PageRouter with the
            // partner's id.
            val data = mViewBinding?.includeCallBottom?.viewBanner?.bannerData ?: return@setBannerData
            val targetUrl = URLEncoderUtils.urlDecode(data.deeplink)
            PageRouter.jump(this, targetUrl, mUserId)
        }

        //刷新礼物心愿
        hasGiftWishList()
    }

    private fun hasGiftWishList() {
        // The wish-invite button is shown only to girls, and only when the server returns a link
        // that is not blank.
        mGiftViewModel.hasWishListGift(this, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                pos: Int,
                code: String,
                msg: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, pos, code, msg, data, errData)
                if (data is HasWishGiftBean) {
                    mHasWishGiftBean = data
                    mViewBinding?.includeCallBottom?.wishInvite?.visibility =
                        if (AppUserManager.getInstance().isGirl && StringUtils.isNotBlank(data.inviteGiveWishListGiftLink)) View.VISIBLE else View.GONE
                }
            }
        })
    }

    /**
     * 显示通话评价
     */
    private fun showCallEvaluateDialog(data: MsgCallEvaluateBean) {
        CallEvaluateDialog(this).run {
            show()
            setData(data)
        }
    }

    private fun startShakeAnima(dialIcon: View?) {
        if (dialIcon == null) {
            return
        }
        // shake from 0 - 11 - 0 - -11, repeat three times
        mShakeAnima =
            ObjectAnimator.ofFloat(dialIcon, "rotation", 0f, 11f, 0f, -11f).apply {
                // Reverse mode with three repeats plays four passes of 400 ms each, about 1.6
                // seconds in all, before the animation stops.
                repeatCount = 3
                repeatMode = ObjectAnimator.REVERSE
                duration = 400
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
    }

    /**
     * The listeners are removed before cancel so none of them gets the cancel callback, and the
     * field is cleared so a second stop does nothing.
     */
    private fun stopShakeAnima() {
        mShakeAnima?.removeAllListeners()
        mShakeAnima?.cancel()
        mShakeAnima = null
    }

    private fun startTextDot(tvDialTips: TextView?, content: String) {
        if (tvDialTips == null) {
            return
        }
        // Any earlier dot loop is cancelled so that only one coroutine writes to the tips view.
        cancelTextDot()
        var dot = ""
        //提示文字后循环追加省略点
        mTextDot = lifecycleScope.launch {
            while (true) {
                // The dots run ., .., ..., then none, every 500 ms, until the job is cancelled or
                // the lifecycle scope ends.
                dot = if (dot.length >= 3) "" else "$dot."
                tvDialTips.text = "$content$dot"
                delay(500)
            }
        }
    }

    private fun cancelTextDot() {
        mTextDot?.cancel()
        mTextDot = null
    }


    /**
     * Only action 1, camera plus audio, is handled; any other value does nothing.
     */
    private fun requestPermissions(action: Int) {
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(
                this@TRTCCallVideoActivity, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {

                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        // Granting the permissions starts TRTC at once.
                        super.onAgree(action, result, allPermission, permissions)
                        CallLogTool.addLog("同意通话权限")
                        initTRTC()
                    }

                    override fun onConfirm(
                        dialog: AppCompatDialog, vararg tag: Any?
                    ): Boolean {
                        // Confirming the prompt sets the flag so onResume checks permissions again
                        // when the user returns.
                        mIsToSetting = true
                        return super.onConfirm(dialog, *tag)
                    }

                    override fun onCancel(dialog: AppCompatDialog, vararg tag: Any?): Boolean {
                        // Cancelling the prompt closes the call screen, because a video call
                        // cannot go on without these permissions.
                        mIsToSetting = false
                        finish()
                        return super.onCancel(dialog, *tag)
                    }
                })
        }
    }

    companion object {
        private const val TAG = "trtc_call_video"

        /**
         * Starts the call screen. A null activity does nothing; source and call type are stored in
         * the application before anything else, and a call-start event is logged only when dialing
         * (state 1).
         */
        @JvmStatic
        fun openActivity(
            activity: FragmentActivity?,
            source: Int,
            callType: Int,
            callPageState: Int,
            userInfo: CallUserBean,
            callInfo: CallInfoBean2,
        ) {
            if (activity == null) {
                return
            }

            LoveApplication.getInstance().callSource = source
            LoveApplication.getInstance().callType = callType

            if (1 == callPageState) {
                AnalysisHelper.callStartEvent(
                    M_YES,
                    null,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            val intent = Intent(activity, TRTCCallVideoActivity::class.java)
            intent.putExtra("key_call_page_state", callPageState)
            // The casts to Serializable make the Serializable putExtra overload be used for both
            // beans, under the keys the base activity is expected to read.
            intent.putExtra("key_call_user", userInfo as Serializable)
            intent.putExtra("key_call_data", callInfo as Serializable)
            activity.startActivity(intent)
        }
    }

}
