/*
 * Runs the audio call screen, from dialing or answering through the connected call to hang-up.
 * openActivity stores the call source and type on the application object and passes the page
 * state, user and call info as intent extras. initView registers for EventBus events, fills in the
 * peer's profile, sets up RTC and calls changeUI, which switches on mCallPageState. State 1 shows
 * the dial layout and plays the ring. States 2, 4, 5 and 6 show the answer layout, start the
 * timer, subscribe to the call topic, enter the room and load banners. Bus events and heartbeat
 * results then move the state from 1 to 2 or end the call, and onDestroyed undoes the registration
 * and subscription.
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
import com.selsano.www.call.bean.CallInfoBean2
import com.selsano.www.call.bean.HbBean
import com.selsano.www.databinding.ActivityCallAudioAgoraBinding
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
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * Most call state comes from BaseCallAgoraActivity, including mCallPageState, mCalling, mUserId,
 * mUserInfo, failCount and the view models. This class only reads and sets those fields.
 */
class AgoraCallAudioActivity :
    BaseCallAgoraActivity<ActivityCallAudioAgoraBinding>(),
    View.OnClickListener {

    companion object {
        private const val TAG = "artc_call_audio"

        /**
         * Returns without doing anything when activity is null. A callPageState of 1 means this
         * device is dialing, so only that case reports a call start event before the screen opens.
         */
        @JvmStatic
        fun openActivity(
            activity: FragmentActivity?, source: Int, callType: Int,
            callPageState: Int, userInfo: CallUserBean, callInfo: CallInfoBean2
        ) {
            if (activity == null) return
            LoveApplication.getInstance().setCallSource(source)
            LoveApplication.getInstance().setCallType(callType)
            //拨号时上报发起通话事件
            if (1 == callPageState) {
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_YES,
                    null,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            val intent = Intent(activity, AgoraCallAudioActivity::class.java)
            intent.putExtra("key_call_page_state", callPageState)
            // Casting to Serializable selects the putExtra(String, Serializable) overload for both
            // beans.
            intent.putExtra("key_call_user", userInfo as Serializable)
            intent.putExtra("key_call_data", callInfo as Serializable)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null until hasGiftWishList succeeds. Until then, clicks on wishInvite are ignored.
     */
    private var mHasWishGiftBean: HasWishGiftBean? = null

    override fun getViewBinding(): ActivityCallAudioAgoraBinding {
        // Inflates with attachToRoot set to true, so the call layout is placed inside the title
        // binding's root rather than replacing it.
        return ActivityCallAudioAgoraBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Passes the top system inset so the status bar spacing matches the device.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View?> {
        // Returns an empty array when the binding is null. onClick dispatches by view id, so the
        // order of this array does not matter.
        return mViewBinding?.run {
            arrayOf(
                callAudioMike,
                callAudioCancel,
                callAudioHangUp,
                callAudioSpeaker,
                wishInvite,
                includeCallTitle.callAudioRecharge,
            )
        } ?: arrayOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //锁屏时也显示通话界面，点亮并保持屏幕常亮
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Keep this order. changeUI can call enterRoom right away for states 2, 4, 5 and 6, so
     * initARTC must run first. The EventBus registration is also made before any ring or accept
     * event can matter.
     */
    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        EventBus.getDefault().register(this)
        setUserInfo()
        initARTC()
        changeUI()
    }

    override fun init() {
        super.init()
        // Marks the call as audio-only for the shared base logic. The ARTC label is shown only in
        // debug builds.
        mVideoCall = false
        if (AppUtils.isDebug()) {
            mViewBinding?.includeCallTitle?.tvRtcType?.visible()
            mViewBinding?.includeCallTitle?.tvRtcType?.text = "ARTC"
        }
    }

    /**
     * Hides age when it is null or not positive. For example, age 25 is formatted into the
     * item_age string. City is hidden when it is null or empty. The dial price is written only
     * when mPriceText is not blank, otherwise the layout text stays. The friend-aim title then
     * loads asynchronously.
     */
    private fun setUserInfo() {
        GlideUtils.loadBlurImage(mViewBinding?.callAudioCoverImg, mUserInfo?.head)
        GlideUtils.loadRoundImage(mViewBinding?.callAudioHead, mUserInfo?.head)
        mViewBinding?.callAudioName?.setText(mUserInfo?.name)
        val age = mUserInfo?.age ?: 0
        if (age <= 0) {
            mViewBinding?.callAudioAge?.visibility = View.GONE
        } else {
            mViewBinding?.callAudioAge?.visibility = View.VISIBLE
            val ageString = getString(R.string.item_age)
            val format = String.format(ageString, age)
            mViewBinding?.callAudioAge?.text = format
        }
        if (TextUtils.isEmpty(mUserInfo?.city)) {
            mViewBinding?.callAudioCity?.visibility = View.GONE
        } else {
            mViewBinding?.callAudioCity?.visibility = View.VISIBLE
            mViewBinding?.callAudioCity?.text = mUserInfo?.city
        }
        if (StringUtils.isNotBlank(mPriceText)) {
            mViewBinding?.callAudioDialPrice?.setText(mPriceText)
        }
        getFriendAimTitle()
    }

    override fun onTimer(count: Int) {
        super.onTimer(count)
    }

    /**
     * Returns early once the activity is destroyed, because the callback can arrive after
     * teardown.
     */
    override fun onHeartbeat(
        success: Boolean,
        code: String?,
        message: String?,
        data: HbBean?,
        boy: Boolean
    ) {
        super.onHeartbeat(success, code, message, data, boy)
        if (AppUtils.isDestroy(this)) return

        if (success) {
            // A successful beat resets failCount, so failCalling only hangs up after consecutive
            // failures.
            failCount = 0
            ToastUtils.debugShow("服务正常回调")
                // The balance widgets are shown only in the connected states 2, 4, 5 and 6, never
                // while dialing in state 1.
                if (mCallPageState == 2
                    || mCallPageState == 4
                    || mCallPageState == 5
                    || mCallPageState == 6
                ) {
                    mViewBinding?.includeCallTitle?.callAudioIcon?.visible()
                    mViewBinding?.includeCallTitle?.callAudioGold?.visible()
                    mViewBinding?.includeCallTitle?.callAudioRecharge?.visible()
                    mViewBinding?.includeCallTitle?.callAudioGold?.text =
                        data?.account?.coin.toString()
                    // Starts the recharge job when the server reports the balance is not enough,
                    // and restores the normal tips otherwise.
                    if (data?.isNotEnough == true) {
                        startRechargeJob()
                    } else {
                        restoreRechargeTips()
                    }
                }
        } else {
            // F_CALL_END ends the call with finishCall(false). F_NOT_FOUND and F_BALANCE are only
            // logged and do not count toward failCount. Any other code counts as one failure and
            // shows the message.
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
     * Repeats this class's layout switch after the base version runs.
     */
    override fun changeUI2() {
        super.changeUI2()
        changeUI()
    }

    private fun getFriendAimTitle() {
        mUserViewModel.getFriendAimTitle(this@AgoraCallAudioActivity, mUserId,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // Returns silently when data is not a FriendAimTitleBean or the title is
                    // blank, so callAudioPurpose keeps its layout visibility.
                    val friendAimTitleBean = data as? FriendAimTitleBean ?: return
                    if (StringUtils.isBlank(friendAimTitleBean.title)) return
                    mViewBinding?.callAudioPurpose?.apply {
                        this.visibility = View.VISIBLE
                        this.text = friendAimTitleBean.title
                    }
                }
            })
    }

    private fun changeUI() {
        // Both layouts are hidden first, so exactly one is visible for states 1, 2, 4, 5 and 6.
        // Any other value leaves both hidden.
        mViewBinding?.callDialLayout?.invisible()
        mViewBinding?.callAnswerLayout?.invisible()
        when (mCallPageState) {
            1 -> {
                //音频拨号界面
                mViewBinding?.callDialLayout?.visible()
                // This start time is read back by every callWaitEvent below and in onCallEvent and
                // onClick.
                LoveApplication.getInstance().setCallStartTime(System.currentTimeMillis())
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING)
                startSound(false)
            }
            // Reached from state 1 when USER_RING_ACCEPT arrives. It stops the ring that state 1
            // started.
            2 -> {
                //对方已接听
                mViewBinding?.callAnswerLayout?.visible()
                //统计通话等待与接听事件
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toLong(),
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                startFloatView()
                // mCalling is set before the timer starts. onClick checks it to decide whether a
                // hang-up counts as a cancelled wait.
                mCalling = true
                startTime()
                //收到接听消息，取消响铃声
                stopSound()
                onLogDebug("changeUi -> 接听消息USER_RING_ACCEPT")
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
            }
            // State 4 always shows the answer layout and reports events. It only marks the call
            // active and enters the room when mToken, mRoomId and mUsername are all non-blank. If
            // any is blank, there is no timer and no room, but banners and the volume dialog still
            // load.
            4 -> {
                //音频接听界面
                mViewBinding?.callAnswerLayout?.visible()
                //统计通话等待与接听事件
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toLong(),
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                startFloatView()
                if (StringUtils.isNotBlank(mToken) && StringUtils.isNotBlank(
                        mRoomId
                    ) && StringUtils.isNotBlank(mUsername)
                ) {
                    mCalling = true
                    startTime()
                    onLogDebug("changeUi -> CALL_ANSWER_YES")
                    subCallTopic(true)
                    enterRoom()
                }
                getBanners()
                showCallVolumeDialog()
            }

            // State 5 reports only the page event, not the wait or receive events, and it does not
            // start the float view.
            5 -> {
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                mCalling = true
                startTime()
                onLogDebug("changeUi -> MATCH_DIAL")
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
            }

            // State 6 is like state 5 but also reports the wait and receive events.
            6 -> {
                mViewBinding?.callAnswerLayout?.visible()
                AnalysisHelper.onPageEvent(AnalysisEvent.M_VOICE_CALLING_WINDOW)
                //统计通话等待与接听事件
                AnalysisHelper.callWaitEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toString(),
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText,
                    LoveApplication.getInstance().getCallStartTime()
                )
                AnalysisHelper.callReceiveEvent(
                    AnalysisEvent.M_YES,
                    null,
                    mUserId.toLong(),
                    false,
                    AnalysisValue.callTypeText,
                    LoveApplication.getInstance().getIntimacy()
                )
                mCalling = true
                startTime()
                onLogDebug("changeUi -> MATCH_ANSWER")
                subCallTopic(true)
                enterRoom()
                getBanners()
                showCallVolumeDialog()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.call_audio_mike -> {
                switchMuteLocalAudio()
            }
            R.id.call_audio_speaker -> {
                switchSpeaker()
            }
            R.id.call_audio_hang_up,
            R.id.call_audio_cancel -> {
                CallLogTool.addLog("取消/挂断按钮")
                // A cancel is reported only before the call is active. State 1 reports a cancelled
                // call, state 2 reports a hand-off, and other states report nothing.
                if (!mCalling) {
                    if (mCallPageState == 1) {
                        AnalysisHelper.callWaitEvent(
                            AnalysisEvent.M_NO,
                            AnalysisEvent.M_CANCEL_CALL,
                            mUserId.toString(),
                            AnalysisValue.callTypeText,
                            AnalysisValue.callSourceTypeText,
                            LoveApplication.getInstance().getCallStartTime()
                        )
                    } else if (mCallPageState == 2) {
                        AnalysisHelper.callWaitEvent(
                            AnalysisEvent.M_NO,
                            AnalysisEvent.M_HAND_OFF,
                            mUserId.toString(),
                            AnalysisValue.callTypeText,
                            AnalysisValue.callSourceTypeText,
                            LoveApplication.getInstance().getCallStartTime()
                        )
                    }
                }
                finishCall(true)
            }
            R.id.call_audio_recharge -> {
                showRecharge()
            }
            // Does nothing until the wish bean is loaded, its has flag is true and its invite link
            // is not blank.
            R.id.wishInvite -> {
                val hasWishGiftBean = mHasWishGiftBean ?: return
                if (!hasWishGiftBean.has || StringUtils.isBlank(hasWishGiftBean.inviteGiveWishListGiftLink)) return
                //跳转到邀请送心愿礼物
                PageRouter.jump(this, hasWishGiftBean.inviteGiveWishListGiftLink, mUserId)
            }
        }
    }

    override fun onBackPressed() {
        // In the connected states, back asks for confirmation. In any other state, including
        // dialing, it hangs up at once.
        if (mCallPageState == 2
            || mCallPageState == 4
            || mCallPageState == 6
            || mCallPageState == 5
        ) {
            showExitDialog()
        } else {
            CallLogTool.addLog("挂断onBackPressed")
            finishCall(true)
        }
    }

    private fun showExitDialog() {
        // The dialog is shown before its texts are set. Only confirm has custom handling, and
        // cancel leaves the call running.
        val mDialog = CommDialog(this)
        mDialog.show()
        mDialog.setDialogContent("是否结束通话？")
        mDialog.setDialogConfirm("是")
        mDialog.setDialogCancel("否")
        mDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(
                alertDialog: AppCompatDialog?,
                vararg data: String
            ): Boolean {
                CallLogTool.addLog("挂断提示弹窗")
                finishCall(true)
                return super.onConfirm(alertDialog, *data)
            }
        })
    }

    /**
     * Undoes the EventBus registration from initView and the call-topic subscription, then
     * releases the float view.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        EventBus.getDefault().unregister(this)
        subCallTopic(false)
        mViewBinding?.includeCallTitle?.callAudioFloatView?.destroy()
    }

    /**
     * Runs on the main thread because every branch touches views or finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        // Timeout and reject call finish() directly rather than finishCall. Cancel also finishes
        // but reports no wait event.
        if (event.eventCode == MessageEventCode.USER_RING_TIMEOUT) {
            ToastUtils.show("未接听")
            AnalysisHelper.callWaitEvent(
                AnalysisEvent.M_NO,
                AnalysisEvent.M_TIMES_UP,
                mUserId.toString(),
                AnalysisValue.callTypeText,
                AnalysisValue.callSourceTypeText,
                LoveApplication.getInstance().getCallStartTime()
            )
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_REJECT) {
            ToastUtils.show("对方拒绝通话邀请")
            AnalysisHelper.callWaitEvent(
                AnalysisEvent.M_NO,
                AnalysisEvent.M_OTHER_REFUSE_PICK_UP,
                mUserId.toString(),
                AnalysisValue.callTypeText,
                AnalysisValue.callSourceTypeText,
                LoveApplication.getInstance().getCallStartTime()
            )
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_CANCEL) {
            ToastUtils.show("对方已取消通话邀请")
            finish()
        } else if (event.eventCode == MessageEventCode.USER_RING_ACCEPT) {
            CallLogTool.addLog("对方接听 -> USER_RING_ACCEPT")
            // Only moves the state from 1 to 2, so a repeated accept, or one arriving while
            // answering, is ignored.
            if (mCallPageState == 1) {
                mCallPageState = 2
                changeUI()
            }
        } else if (event.eventCode == MessageEventCode.CALL_OFF) {
            CallLogTool.addLog("对方挂断 -> CALL_OFF")
            val bean = event.eventObject2 as? MsgCallOffBean
            // A boy user gets the boyBody part of the message and any other user gets the whole
            // bean. The timer stops before finishCall(false) runs.
            mCallHangBean = if (AppUserManager.getInstance().isBoy) {
                bean?.boyBody
            } else {
                bean
            }
            stopTime()
            finishCall(false)
        } else if (event.eventCode == MessageEventCode.CALL_FLOAT) {
            // Bus banners are added as type 1, while the fixed rules notice from startFloatView is
            // type 0. Non-string payloads are dropped.
            val bannerData = event.eventObject1 as? String ?: return
            mViewBinding?.includeCallTitle?.callAudioFloatView?.addData(1, bannerData)
        }else if(event.eventCode==MessageEventCode.TARGET_SEND_GIFT){
            // Opens the gift dialog only when this screen is the top activity, so a gift event
            // cannot open it behind another page.
            if( LoveApplication.getInstance().getTopActivity() is AgoraCallAudioActivity){
                showGiftDialog(GiftSourceType.TYPE_CALLING_VOICE, event.count, event.position)
            }
        }
    }

    /**
     * Called only from states 2 and 4. Blank link clicks are ignored, and other links jump with id
     * 0 instead of mUserId.
     */
    private fun startFloatView() {
        mViewBinding?.includeCallTitle?.callAudioFloatView?.run {
            setOnClickSpanListener(object : OnSimpleClickSpanListener() {
                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isBlank(url)) return
                    //点击链接跳转对应页面
                    PageRouter.jump(this@AgoraCallAudioActivity, url, 0)
                }
            })
            addData(
                0,
                "聊天过程中严禁涉黄涉政，如有违规内容，将会采取警告或封号处理"
            )
        }

    }


    /**
     * The debug toast includes the message when there is one. failCount is reset in onHeartbeat on
     * success, so it counts consecutive failures only.
     */
    private fun failCalling(str: String?) {
        if (str != null) {
            ToastUtils.debugShow("服务异常：" + str)
        } else {
            ToastUtils.debugShow("服务异常")
        }
        // Once failCount reaches MAX_FAIL_COUNT, the exception event is sent and the call is hung
        // up.
        failCount++
        if (failCount >= MAX_FAIL_COUNT) {
            AnalysisHelper.onExceptionEvent(
                AppUserManager.getInstance().myUid,
                "audio_call",
                "连续5次失败挂断通话"
            )
            finishCall(true)
        }
    }

    /**
     * Passes false, so banner entries coded wish_list are kept.
     */
    private fun getBanners() {
        getBannerList(false)
    }

    private fun getBannerList(hideWish: Boolean) {
        mSettingViewModel.getBannerList(
            this@AgoraCallAudioActivity,
            "room_small",
            0,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // Only the banner-list request code is handled. The data is then treated as a
                    // HomeBoyBean.
                    if (requestCode == RequestCode.CODE_GET_BANNER_LIST) {
                        val homeBoyBean = data as HomeBoyBean
                        initBanner(homeBoyBean.banners, hideWish)
                    }
                }
            })
    }

    /**
     * An empty list hides the banner and returns before hasGiftWishList, so the wish button keeps
     * its layout default. With hideWish true, entries coded wish_list are removed in place through
     * the list's own iterator. The list must therefore be mutable at runtime, and the same trimmed
     * list goes to setBannerData.
     */
    private fun initBanner(
        bannersBeanList: List<BannersBean>,
        hideWish: Boolean
    ) {
        if (bannersBeanList.isEmpty()) {
            mViewBinding?.callSmallBanner?.visibility = View.GONE
            return
        }
        if (hideWish) {
            if (AppUtils.isDebug()) {
                bannersBeanList.iterator().forEach {
                    LogUtils.debug("getBannerList", "before：" + it.image)
                }
            }
            val iterator = bannersBeanList.iterator() as MutableIterator<BannersBean>
            while (iterator.hasNext()) {
                val it = iterator.next()
                if ("wish_list" == it.code) {
                    iterator.remove()
                }
            }
            if (AppUtils.isDebug()) {
                bannersBeanList.iterator().forEach {
                    LogUtils.debug("getBannerList", "after：" + it.image)
                }
            }
        }
        mViewBinding?.callSmallBanner?.visibility = View.VISIBLE
        mViewBinding?.callSmallBanner?.setLifecycle(this)
        // The click handler reads the banner view's current bannerData rather than the clicked
        // item. It URL-decodes the deeplink before jumping.
        mViewBinding?.callSmallBanner?.setBannerData(this, mUserId, bannersBeanList) { _ ->
            val bannerData = mViewBinding?.callSmallBanner?.bannerData
            if (bannerData != null) {
                val dealUrl = URLEncoderUtils.urlDecode(bannerData.deeplink)
                PageRouter.jump(this, dealUrl, mUserId)
            }
        }
        hasGiftWishList()
    }

    /**
     * Stores the bean for the wishInvite click. The button is visible only for a girl user with a
     * non-blank invite link. The has flag is checked only on click.
     */
    private fun hasGiftWishList() {
        mGiftViewModel.hasWishListGift(this@AgoraCallAudioActivity, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data !is HasWishGiftBean) return
                val hasWishGiftBean = data
                mHasWishGiftBean = hasWishGiftBean
                //仅女性用户且有邀请链接时显示
                mViewBinding?.wishInvite?.visibility =
                    if (!AppUserManager.getInstance().isGirl) View.GONE else
                        if (StringUtils.isNotBlank(hasWishGiftBean.inviteGiveWishListGiftLink)
                        ) View.VISIBLE else View.GONE
            }
        })
    }
}
