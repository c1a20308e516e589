/*
 * Runs the audio-call screen on top of BaseCallTRTCActivity. It fills in the peer's profile, then
 * lets mCallPageState choose which layout is shown and whether the call starts. State 1 is an
 * outgoing ring; states 2, 4, 5 and 6 are connected flows that start the timer, the call service,
 * the topic subscription and room entry, then load banners and the wish-list check. Heartbeat
 * results, greenrobot EventBus messages and button taps feed back into that state, and most exits
 * go through finishCall. initView registers the EventBus subscriber and onDestroyed unregisters
 * it, so the two must stay paired.
 */
package com.selsano.www.call.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.CallUserBean
import com.selsano.www.bean.FriendAimTitleBean
import com.selsano.www.bean.HasWishGiftBean
import com.selsano.www.call.bean.CallHangBean
import com.selsano.www.call.bean.CallInfoBean2
import com.selsano.www.call.bean.HbBean
import com.selsano.www.databinding.ActivityCallAudioTrtcBinding
import com.selsano.www.enums.GiftSourceType
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgCallOffBean
import com.selsano.www.web.PageRouter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import java.io.Serializable
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语音通话页面
 */
class TRTCCallAudioActivity : BaseCallTRTCActivity<ActivityCallAudioTrtcBinding>(), View.OnClickListener {

    /**
     * Latest wish-list gift answer. hasGiftWishList sets it and only the invite tap reads it, so a
     * tap before the answer arrives does nothing.
     */
    private var mHasWishGiftBean: HasWishGiftBean? = null

    override fun getViewBinding(): ActivityCallAudioTrtcBinding {
        // Inflates with attachToParent true into the title binding's root, so this page's layout
        // sits inside the container the base class builds instead of replacing it.
        return ActivityCallAudioTrtcBinding.inflate(
            layoutInflater, mTitleBinding.root as ViewGroup, true
        )
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Passes the top system inset on so the title area is laid out below the status bar.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View>? {
        // Before the binding exists there are no views to wire, so an empty array is returned
        // rather than null.
        val bind = mViewBinding ?: return emptyArray()
        return arrayOf(
            bind.callAudioMike,
            bind.callAudioCancel,
            bind.callAudioHangUp,
            bind.callAudioSpeaker,
            bind.wishInvite,
            bind.includeCallTitle.callAudioRecharge
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are added before the base onCreate, so the page can wake the screen,
        // show over the lock screen and keep the screen on while it builds.
        setWindow()
        super.onCreate(savedInstanceState)
    }

    private fun setWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        // Routes taps on the views returned by initClickViews to onClick below.
        addOnClickListener(this)
        // onCallEvent receives messages only between this registration and the unregister call in
        // onDestroyed.
        EventBus.getDefault().register(this)
        setUserInfo()
        initTRTC()
        // changeUI runs after initTRTC, so any state that enters the room does so after that
        // setup.
        changeUI()
    }

    override fun init() {
        super.init()
        // Marks the call as audio-only for the shared base logic.
        mVideoCall = false
        if (AppUtils.isDebug()) {
            // Only debug builds show this label naming the RTC stack in use.
            mViewBinding?.includeCallTitle?.tvRtcType?.visible()
            mViewBinding?.includeCallTitle?.tvRtcType?.text = "TRTC"
        }
    }

    private fun setUserInfo() {
        GlideUtils.loadBlurImage(mViewBinding?.callAudioCoverImg, mUserInfo?.head)
        GlideUtils.loadRoundImage(mViewBinding?.callAudioHead, mUserInfo?.head)
        mViewBinding?.callAudioName?.text = mUserInfo?.name
        // A missing age becomes 0, so the age line is hidden for null, 0 or negative values. An
        // age of 25 shows the item_age format filled with 25.
        val age = mUserInfo?.age ?: 0
        if (age <= 0) {
            mViewBinding?.callAudioAge?.visibility = View.GONE
        } else {
            mViewBinding?.callAudioAge?.visibility = View.VISIBLE
            val formatString = String.format(getString(R.string.item_age), age)
            mViewBinding?.callAudioAge?.text = formatString
        }
        if (TextUtils.isEmpty(mUserInfo?.city)) {
            mViewBinding?.callAudioCity?.visibility = View.GONE
        } else {
            mViewBinding?.callAudioCity?.visibility = View.VISIBLE
            mViewBinding?.callAudioCity?.text = mUserInfo?.city
        }

        // When mPriceText is blank, the dial price label keeps the text it already has.
        if (StringUtils.isNotBlank(mPriceText)) {
            mViewBinding?.callAudioDialPrice?.text = mPriceText
        }
        // The purpose line loads asynchronously and changes only if a non-blank title comes back.
        getFriendAimTitle()
    }

    override fun onTimer(count: Int) {
        // 计时回调
        super.onTimer(count)
    }

    override fun onHeartbeat(
        success: Boolean, code: String?, message: String?, data: HbBean?, boy: Boolean
    ) {
        super.onHeartbeat(success, code, message, data, boy)
        // The heartbeat can answer after the page is gone, so all UI work stops here in that case.
        if (AppUtils.isDestroy(this)) return
        if (success) {
            // A success resets failCount, so failCalling ends the call only after consecutive
            // failures.
            failCount = 0
            ToastUtils.debugShow("服务正常回调")
            // Only the connected states show the coin row. In state 1 the row keeps whatever state
            // it had.
            if (mCallPageState == 2 || mCallPageState == 4
                || mCallPageState == 5
                || mCallPageState == 6
            ) {
                mViewBinding?.includeCallTitle?.callAudioIcon?.visible()
                mViewBinding?.includeCallTitle?.callAudioGold?.visible()
                mViewBinding?.includeCallTitle?.callAudioRecharge?.visible()
                mViewBinding?.includeCallTitle?.callAudioGold?.text = "${data?.account?.coin}"
                // If isNotEnough is true the recharge job starts. If it is false, or data is null,
                // the normal recharge tips are restored.
                if (data?.isNotEnough == true) {
                    startRechargeJob()
                } else {
                    restoreRechargeTips()
                }
            }
        } else {
            // The server reports the call is over. This passes false to finishCall, the same flag
            // used when the peer hangs up; hang-ups started on this side pass true.
            if ("F_CALL_END" == code) {
                LogUtils.debug("onHeartbeat", "call end")
                finishCall(false)
            } else if ("F_NOT_FOUND" == code) {
                LogUtils.debug("onHeartbeat", "not found")
            } else if ("F_BALANCE" == code) {
                LogUtils.debug("onHeartbeat", "余额不足")
            } else {
                // Any other failure code counts toward the failure limit and shows the server
                // message.
                failCalling(message)
                ToastUtils.show(message)
            }
        }
    }

    override fun changeUI2() {
        // Entry point for the base class to re-run this page's state-based layout.
        super.changeUI2()
        changeUI()
    }

    private fun getFriendAimTitle() {
        mUserViewModel.getFriendAimTitle(this, mUserId, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int, requestType: Int, position: Int, code: String?,
                message: String?, data: T?, errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Data of another type, or a blank title, returns early, so callAudioPurpose keeps
                // its current visibility.
                val bean = data as? FriendAimTitleBean ?: return
                if (StringUtils.isBlank(bean.title)) return
                mViewBinding?.callAudioPurpose?.let {
                    it.visibility = View.VISIBLE
                    it.text = bean.title
                }
            }
        })
    }

    private fun changeUI() {
        // Both layouts are hidden first. Exactly one is then shown for states 1, 2, 4, 5 and 6,
        // and none for any other value, such as 3.
        mViewBinding?.callDialLayout?.invisible()
        mViewBinding?.callAnswerLayout?.invisible()
        when (mCallPageState) {
            1 -> {//呼叫中
                mViewBinding?.callDialLayout?.visible()
                // Stores the ring start time on the application. Every later callWaitEvent, in
                // changeUI, onClick and onCallEvent, reports against this time.
                LoveApplication.getInstance().callStartTime = System.currentTimeMillis()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING)
                // The ringing started here is stopped by stopSound in state 2, when the peer
                // answers.
                startSound(false)
            }
            2 -> {//对方已接听
                // State 2 is reached only from onCallEvent, when the peer accepts an outgoing
                // ring. It sends both the wait and the receive analytics events.
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId,
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                startFloatView()
                // mCalling marks the call as live. Once it is true, onClick skips the cancel
                // analytics.
                mCalling = true
                startTime()
                stopSound()
                startCallService()
                onLogDebug("changeUi -> 接听消息USER_RING_ACCEPT")
                // 订阅通话
                subCallTopic(true)
                // 进入房间
                enterRoom()
                // Banners load after room entry, and their result also triggers the wish-list
                // check.
                getBanners()
                showCallVolumeDialog()
            }
            4 -> {//点击接听
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId,
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                // Unlike state 2, the call starts here only when the token, room id and username
                // are all non-blank. Otherwise the answer layout, float notice and banners still
                // appear, but mCalling, the timer and the room are left untouched.
                startFloatView()
                // token、房间号和用户名都不为空时才进入房间
                if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(mRoomId)
                    && StringUtils.isNotBlank(mUsername)
                ) {
                    mCalling = true
                    startTime()
                    startCallService()
                    onLogDebug("changeUi -> CALL_ANSWER_YES")
                    // 订阅通话
                    subCallTopic(true)
                    // 进入房间
                    enterRoom()
                }
                getBanners()
                showCallVolumeDialog()
            }
            5 -> {//匹配中
                // Unlike states 2, 4 and 6, state 5 sends no wait or receive analytics and starts
                // no float view.
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                mCalling = true
                startTime()
                startCallService()
                onLogDebug("changeUi -> MATCH_DIAL")
                // 订阅通话
                subCallTopic(true)
                // 进入房间
                enterRoom()
                getBanners()
                showCallVolumeDialog()
            }
            6 -> {//匹配成功
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId,
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().intimacy
                )
                // State 6 repeats state 2's analytics but starts no float view and stops no
                // ringing.
                mCalling = true
                startTime()
                startCallService()
                onLogDebug("changeUi -> MATCH_ANSWER")
                // 订阅通话
                subCallTopic(true)
                // 进入房间
                enterRoom()
                getBanners()
                showCallVolumeDialog()
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel, while ringing, and hang-up share one path, and both always end in
            // finishCall(true).
            R.id.call_audio_cancel, R.id.call_audio_hang_up -> {
                CallLogTool.addLog("取消/挂断按钮")
                // A reason is recorded only before the call is live. State 1 reports a cancelled
                // call and state 2 a hand-off; any other state records nothing.
                if (!mCalling) {
                    if (mCallPageState == 1) {
                        AnalysisHelper.callWaitEvent(
                            AnalysisEvent.M_NO,
                            AnalysisEvent.M_CANCEL_CALL,
                            mUserId.toString(),
                            AnalysisValue.callTypeText,
                            AnalysisValue.callSourceTypeText,
                            LoveApplication.getInstance().callStartTime
                        )
                    } else if (mCallPageState == 2) {
                        AnalysisHelper.callWaitEvent(
                            AnalysisEvent.M_NO,
                            AnalysisEvent.M_HAND_OFF,
                            mUserId.toString(),
                            AnalysisValue.callTypeText,
                            AnalysisValue.callSourceTypeText,
                            LoveApplication.getInstance().callStartTime
                        )
                    }
                }
                finishCall(true)
            }
            R.id.call_audio_mike -> {
                // Toggles local microphone mute through the base class.
                switchMuteLocalAudio()
            }
            R.id.call_audio_recharge -> {
                showRecharge()
            }
            R.id.call_audio_speaker -> {
                switchSpeaker()
            }
            R.id.wishInvite -> {
                // The tap needs a loaded answer with has set to true and a non-blank link;
                // otherwise it is ignored.
                val bean = mHasWishGiftBean ?: return
                if (!bean.has || StringUtils.isBlank(bean.inviteGiveWishListGiftLink)) return
                PageRouter.jump(this, bean.inviteGiveWishListGiftLink, mUserId)
            }
        }
    }

    override fun onBackPressed() {
        when (mCallPageState) {
            // In a connected state, a confirmation dialog guards the back key. In any other state,
            // back hangs up at once.
            2, 4, 6, 5 -> {
                showExitDialog()
            }
            else -> {
                CallLogTool.addLog("挂断onBackPressed")
                // 挂断
                finishCall(true)
            }
        }
    }

    private fun showExitDialog() {
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setDialogContent("是否结束通话？")
        commDialog.setDialogConfirm("是")
        commDialog.setDialogCancel("否")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                CallLogTool.addLog("挂断提示弹窗")
                // Only the confirm button hangs up. The cancel path is not overridden here.
                finishCall(true)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Undoes the EventBus registration from initView and the topic subscription made in
        // changeUI, then releases the float view.
        EventBus.getDefault().unregister(this)
        subCallTopic(false)
        mViewBinding?.includeCallTitle?.callAudioFloatView?.destroy()
    }

    /**
     * MAIN thread mode delivers each event on the UI thread, so the handlers can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        when (event.eventCode) {
            MessageEventCode.USER_RING_TO -> {
            }
            MessageEventCode.USER_RING_TIMEOUT -> {//对方未接听
                ToastUtils.show("未接听")
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_NO,
                    AnalysisEvent.M_TIMES_UP,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                // Timeout, rejection and remote cancel close the page with finish() rather than
                // finishCall.
                finish()
            }
            MessageEventCode.USER_RING_REJECT -> {//对方拒绝通话邀请
                ToastUtils.show("对方拒绝通话邀请")
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_NO,
                    AnalysisEvent.M_OTHER_REFUSE_PICK_UP,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().callStartTime
                )
                finish()
            }
            MessageEventCode.USER_RING_CANCEL -> {//对方取消通话 关闭界面
                ToastUtils.show("对方已取消通话邀请")
                finish()
            }
            MessageEventCode.USER_RING_ACCEPT -> {
                CallLogTool.addLog("对方接听 -> USER_RING_ACCEPT")
                // Only an outgoing ring in state 1 moves to state 2. A repeated accept finds state
                // 2 and is ignored.
                if (mCallPageState == 1) {
                    mCallPageState = 2
                    changeUI()
                }
            }
            MessageEventCode.CALL_OFF -> {
                CallLogTool.addLog("对方挂断 -> CALL_OFF")
                val offBean = event.eventObject2 as? MsgCallOffBean
                // Boy users keep only the boyBody part of the message as the hang-up data, and
                // other users keep the whole message. A payload that is not a MsgCallOffBean
                // leaves mCallHangBean null.
                mCallHangBean = if (AppUserManager.getInstance().isBoy) {
                    offBean?.boyBody
                } else {
                    offBean
                }
                stopTime()
                finishCall(false)
            }
            MessageEventCode.CALL_FLOAT -> {
                // Payloads that are not strings are dropped. Strings are added to the float view
                // as type 1, next to the type-0 notice added by startFloatView.
                val input = event.eventObject1 as? String ?: return
                mViewBinding?.includeCallTitle?.callAudioFloatView?.addData(1, input)
            }
            MessageEventCode.TARGET_SEND_GIFT -> {
                // The event is ignored unless this page is the top activity, so a gift event
                // cannot open a dialog over another screen.
                if (LoveApplication.getInstance().topActivity !is TRTCCallAudioActivity) return
                showGiftDialog(
                    GiftSourceType.TYPE_CALLING_VOICE, event.count, event.position
                )
            }
        }
    }

    private fun startFloatView() {
        val floatView = mViewBinding?.includeCallTitle?.callAudioFloatView ?: return
        // Links tapped inside float messages are routed with id 0L. Banner and wish links pass
        // mUserId instead.
        floatView.setOnClickSpanListener(object : OnSimpleClickSpanListener() {
            override fun onClick(widget: View, url: String?) {
                super.onClick(widget, url)
                if (StringUtils.isBlank(url)) return
                PageRouter.jump(this@TRTCCallAudioActivity, url, 0L)
            }
        })
        // The type-0 entry is the fixed conduct notice shown when the call starts.
        floatView.addData(0, "聊天过程中严禁涉黄涉政，如有违规内容，将会采取警告或封号处理")
    }

    private fun failCalling(str: String?) {
        if (str != null) {
            ToastUtils.debugShow("服务异常：$str")
        } else {
            ToastUtils.debugShow("服务异常")
        }
        // Each failure counts toward MAX_FAIL_COUNT, and a heartbeat success resets the count. For
        // example, four failures followed by a success start again from zero.
        failCount++
        if (failCount >= MAX_FAIL_COUNT) {
            // At the limit, an exception event is logged and the call is hung up with
            // finishCall(true).
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().myUid, "audio_call", "连续5次失败挂断通话"
            )
            finishCall(true)
        }
    }

    private fun getBanners() {
        // Always requests the banners with the wish-list banner kept.
        getBannerList(false)
    }

    private fun getBannerList(hideWish: Boolean) {
        mSettingViewModel.getBannerList(
            this, "room_small", 0, object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int, requestType: Int, position: Int, code: String,
                    message: String, data: T?, errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // Only the banner-list request code is handled, and its data is then read as a
                    // HomeBoyBean.
                    if (requestCode == RequestCode.CODE_GET_BANNER_LIST) {
                        val bannersBeanList = (data as HomeBoyBean).banners
                        initBanner(bannersBeanList, hideWish)
                    }
                }
            })
    }

    private fun initBanner(bannersBeanList: List<BannersBean>, hideWish: Boolean) {
        // An empty list hides the banner and returns before hasGiftWishList, so the wish invite
        // button is not updated in that case.
        if (bannersBeanList.isEmpty()) {
            mViewBinding?.callSmallBanner?.visibility = View.GONE
            return
        }
        // With hideWish set, entries whose code is wish_list are removed from the list in place
        // before display. Debug builds log the images before and after the removal.
        if (hideWish) {
            if (AppUtils.isDebug()) {
                for (it in bannersBeanList) {
                    LogUtils.debug("getBannerList", "before：${it.image}")
                }
            }

            // 移除心愿单横幅
            val iterator = bannersBeanList.iterator() as MutableIterator<BannersBean>
            while (iterator.hasNext()) {
                if ("wish_list" == iterator.next().code) {
                    iterator.remove()
                }
            }
            if (AppUtils.isDebug()) {
                for (it in bannersBeanList) {
                    LogUtils.debug("getBannerList", "after：${it.image}")
                }
            }
        }
        mViewBinding?.callSmallBanner?.visibility = View.VISIBLE
        mViewBinding?.callSmallBanner?.setLifecycle(this)
        mViewBinding?.callSmallBanner?.setBannerData(
            this,
            mUserId,
            bannersBeanList
        ) {
            // On a tap, the banner currently shown is read, its URL-encoded deeplink is decoded,
            // and the link is routed with the peer's id.
            val bannerData = mViewBinding?.callSmallBanner?.bannerData ?: return@setBannerData
            val link = bannerData.deeplink
            val body = URLEncoderUtils.urlDecode(link)
            PageRouter.jump(this, body, mUserId)
        }
        // The wish-list check runs only after a non-empty banner list has been shown.
        hasGiftWishList()
    }

    private fun hasGiftWishList() {
        mGiftViewModel.hasWishListGift(this, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int, requestType: Int, position: Int, code: String,
                message: String, data: T?, errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is HasWishGiftBean) {
                    mHasWishGiftBean = data
                    mViewBinding?.wishInvite?.let {
                        // The invite button is shown only to girl users with a non-blank invite
                        // link. The tap handler also requires has to be true.
                        it.visibility = if (AppUserManager.getInstance().isGirl &&
                            StringUtils.isNotBlank(data.inviteGiveWishListGiftLink)
                        ) View.VISIBLE else View.GONE
                    }
                }
            }
        })
    }

    companion object {
        private const val TAG = "trtc_call_audio"

        /**
         * 打开语音通话页面
         * @param activity Activity
         * @param source call source
         * @param callType call type
         * @param callPageState call state
         * @param userInfo user info
         * @param callInfo call data
         */
        @JvmStatic
        fun openActivity(
            activity: FragmentActivity?, source: Int,
            callType: Int, callPageState: Int, userInfo: CallUserBean, callInfo: CallInfoBean2
        ) {
            // A null activity returns silently, leaving the application's call source and type
            // unchanged.
            if (activity == null) {
                return
            }
            // Source and type are stored on the application singleton rather than the intent. Only
            // the page state, user and call data travel as extras.
            LoveApplication.getInstance().callSource = source
            LoveApplication.getInstance().callType = callType
            // The start analytics event is sent only for an outgoing dial (state 1), not for
            // answers or matches.
            if (1 == callPageState) {
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_YES, null, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            activity.startActivity(Intent(activity, TRTCCallAudioActivity::class.java).apply {
                putExtra("key_call_page_state", callPageState)
                // Both beans are cast to Serializable, so a type that does not implement it throws
                // ClassCastException here.
                putExtra("key_call_user", userInfo as Serializable)
                putExtra("key_call_data", callInfo as Serializable)
            })
        }
    }
}
