/*
 * Runs the viewer side of a live room, from validating the room id through to playback and in-room
 * events. The activity validates the room id and creates the licence client and the player, then
 * requests entry data. When the entry result arrives in onSuccess, a stored licence state decides
 * the next step: call init directly, load a licence first (the licence callback stores success and
 * then calls init), or show a failure dialog. init fills the header, chat, wish view and online
 * list, and starts pull playback on the player created earlier. Room events, back presses and
 * lifecycle callbacks pause, resume, stop or close the room, and onDestroyed tears down the
 * subscription, the player and the licence client.
 */
package com.selsano.www.live.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.math.MathUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.app.TRTCPlayerClient
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.ActivityLiveAudienceBinding
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.LiveAttentionDialog
import com.selsano.www.dialog.LiveSendGiftDialog
import com.selsano.www.enums.GiftSourceType
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.listener.OnCallBack
import com.selsano.www.live.bean.LiveEntryBean
import com.selsano.www.live.converter.LiveDataConverter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.MsgLiveGiftGuideBean
import com.selsano.www.web.utils.JumpRequestUtils
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.V2TXLivePremier
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils

/**
 * 功能：观众端
 */
class LiveAudienceActivity : BaseLiveActivity<ActivityLiveAudienceBinding>(), View.OnClickListener {

    /**
     * Holds the intent key and the entry point other screens use to open a room by id.
     */
    companion object {

        const val TAG = "LiveAudienceActivity"

        /**
         * Extra key under which openActivity stores the room id; initView reads it back with a
         * default of 0.
         */
        const val KEY_LIVING_ID = "livingId"

        /**
         * Does nothing when the activity is null. The id is not checked here; initView rejects
         * values of 0 or less after the screen opens.
         */
        fun openActivity(activity: Activity?, livingId: Long) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, LiveAudienceActivity::class.java)
            intent.putExtra(KEY_LIVING_ID, livingId)
            activity.startActivity(intent)
        }
    }

    /**
     * 已开播时的播放器
     */
    private var mLivePlayer: V2TXLivePlayer? = null
    /**
     * Loads the player licence. Its callback runs init on success, and onDestroyed releases it and
     * sets it to null.
     */
    private var mTRTCPlayerClient: TRTCPlayerClient? = null
    /**
     * Points at the gift dialog currently open. The lifecycle observer passed in showGiftDialog
     * clears it when that dialog is destroyed, so a dead dialog is not kept.
     */
    private var mGiftDialog: GiftDialog? = null

    /**
     * 进入直播的响应
     */
    private var mLiveEntryBean: LiveEntryBean? = null

    /**
     * Inflates into the base class's title root with attach set to true, so this layout sits under
     * the shared title layout rather than replacing it.
     */
    override fun getViewBinding(): ActivityLiveAudienceBinding {
        return ActivityLiveAudienceBinding.inflate(
            layoutInflater, mTitleBinding.root, true
        )
    }

    /**
     * Each entry uses !!, so this throws if the binding is still null when it is called. These are
     * the views whose ids onClick dispatches on.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding?.liveCloseBefore!!,
            mViewBinding?.liveClose!!,
            mViewBinding?.liveTopUser!!,
            mViewBinding?.liveUserAttention!!,
            mViewBinding?.liveUserOnline!!,
            mViewBinding?.liveBottomInputLayout!!,
            mViewBinding?.liveBottomGift!!,
            mViewBinding?.liveBottomShare!!,
            mViewBinding?.liveBottomMore!!,
            mViewBinding?.liveWishView!!,
        )
    }

    /**
     * Set-up runs in this order: id check, room id stored on the application, click listener,
     * topic subscription, chat set-up, licence client, player, timer, and finally the entry
     * request. The player must exist before the entry result leads to init, because startLivePlay
     * uses it.
     */
    override fun initView() {
        super.initView()
        mLiveId = intent.getLongExtra(KEY_LIVING_ID, 0L)
        // A missing extra yields 0, so opening the screen without an id shows a toast and
        // finishes. The return stops every later set-up step.
        if (mLiveId <= 0L) {
            ToastUtils.show("直播id错误")
            finish()
            return
        }
        LoveApplication.getInstance().livingId = mLiveId
        //点击监听
        addOnClickListener(this)
        //适配顶部按钮
        setTopViewMargin(
            mViewBinding?.liveTopLayout, mViewBinding?.liveClose, mViewBinding?.liveCloseBefore
        )
        //订阅直播相关消息
        subLiveTopic()
        // The second argument is true only in a debug build with live testing enabled. Tapping a
        // chat message requests profile info for the message's sender in this room.
        mViewBinding?.liveChatView?.init(
            this, AppUtils.isDebug() && TestManager.getInstance().isLiveTest()
        ) { _, _, messageData -> getPresenter()?.liveUserInfo(false, mLiveId, messageData.fromUser.userId) }
        //根据进入直播的响应来初始化

        mTRTCPlayerClient = TRTCPlayerClient(this, object : V2TXLivePremier.V2TXLivePremierObserver() {
            // The result may arrive off the main thread, so the UI work is posted with
            // runOnUiThread. Result 0 stores state 1, which lets later entries take the direct
            // init branch in onSuccess without loading the licence again.
            override fun onLicenceLoaded(result: Int, reason: String?) {
                super.onLicenceLoaded(result, reason)
                mTRTCPlayerClient?.endTime()
                LogUtils.debug("TRTCPlayerClient", "onLicenceLoaded: result:$result, reason:$reason")
                runOnUiThread {
                    if (result == 0) {
                        ToastUtils.debugShow("播放器鉴权成功")
                        MMKVUtils.encodeApp("mmkv_live_player_licence_state", 1)
                        init()
                    } else {
                        showTipDialog("播放器鉴权失败，请稍后再试", true)
                    }
                }
            }

        })
        initLivePlayer()

        startTimer()
        getPresenter()?.liveEntry(mLiveId)
    }

    /**
     * Reached from two places: the licence callback, and onSuccess when the licence state is
     * already 1. It returns early if the activity is already destroyed, since the callback can
     * arrive late, or if the entry result is not yet stored.
     */
    private fun init() {
        if (AppUtils.isDestroy(this)) {
            return
        }
        val entryBean = mLiveEntryBean ?: return
        // Bounds the wish refresh period used by onLiveTime. For example, 3 becomes 5, 300 becomes
        // 120 and 30 stays 30.
        refreshSpanTime = MathUtils.clamp(
            entryBean.refreshSpanTime, 5, 120
        )
        //开播前关闭按钮
        mViewBinding?.liveCloseBefore?.visibility = View.INVISIBLE
        //客户端清屏
        mViewBinding?.clearScreenLayout?.visibility = View.VISIBLE
        //是否禁言
        this.mUserBanChat = entryBean.banChat
        //直播间底部输入框提示文字
        this.mLiveInputHint = entryBean.keydownText
        //直播间弹窗输入框提示文字
        this.mLiveDialogHint = entryBean.keydownInnerText
        //添加聊天数据
        entryBean.msgList?.let { list ->
            for (msg in list) {
                LogUtils.debug(TAG, "historyMsg: ${msg.body?.text}")
                // History messages with blank text are skipped. Every other message is converted
                // and appended in list order.
                if (StringUtils.isBlank(msg.body?.text)) {
                    continue
                }
                val chatData = LiveDataConverter.getLiveChatHistoryData(
                    msg
                )
                // Messages are appended one by one, so the chat shows them in the server's order,
                // followed by the rule added below.
                mViewBinding?.liveChatView?.addData(chatData)
            }
        }
        //直播规则
        mViewBinding?.liveChatView?.addData(entryBean.liveRule)
        //直播主要数据
        entryBean.liveUser?.let { liveUser ->
            mLiveUserBean = liveUser
            // mUserId is the host's id. The wish view, gift dialog, analytics reports, the finish
            // screen and onLiveTime all use it.
            mUserId = liveUser.userId
            //头像
            GlideUtils.loadRoundImage(mViewBinding?.liveTopUserHead, liveUser.head)
            //昵称
            mViewBinding?.liveTopUserName?.text = liveUser.name
            //ID
            mViewBinding?.liveTopUserId?.text = String.format("ID:%s", liveUser.shortId)
            // The ID label is hidden when equalsGender is true for the host's gender. The
            // attention button below is hidden in that case too, or when the host is already
            // liked.
            mViewBinding?.liveTopUserId?.visibility =
                if (AppUserManager.getInstance().equalsGender(liveUser.gender)) View.GONE else View.VISIBLE
            //关注
            mViewBinding?.liveUserAttention?.visibility =
                if (liveUser.like || AppUserManager.getInstance()
                        .equalsGender(liveUser.gender)
                ) View.GONE else View.VISIBLE
            // The room id label is filled only in a debug build with live testing on.
            if (AppUtils.isDebug() && TestManager.getInstance().isLiveTest()) {
                mViewBinding?.liveIdTv?.text = String.format("LiveID:%s", mLiveId)
            }
        }
        //直播间底部聊天提示文字
        if (StringUtils.isNotBlank(mLiveInputHint)) {
            // The hint is replaced only when the entry result gives non-blank text; otherwise the
            // layout's own hint stays.
            mViewBinding?.liveBottomInputHint?.text = mLiveInputHint
        }
        //开始播放
        startLivePlay(entryBean.liveUser?.pullUrl)
        //获取在线观众列表
        getPresenter()?.liveOnlineUserList(mPage, mLiveId, "living")
        //Banner列表
        getBannerList()
        //直播间心愿礼物
        mViewBinding?.liveWishView?.init(this, false)
        // The host's head and name fall back to empty strings when liveUser is null, while mUserId
        // keeps whatever value it had before.
        mViewBinding?.liveWishView?.setData(
            mLiveId,
            mUserId,
            entryBean.liveUser?.head ?: "",
            entryBean.liveUser?.name ?: ""
        )
        // First wish info query; onLiveTime repeats it every refreshSpanTime ticks.
        mViewBinding?.liveWishView?.liveWishInfo(0, mUserId)
    }

    /**
     * The dialog flag is ignored, so a loading dialog is always shown.
     */
    override fun showLoading(dialog: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Only the entry request is handled here; all other request codes fall through after the base
     * class handles them.
     */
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
        when (requestCode) {
            RequestCode.CODE_LIVE_ENTRY -> {
                // A null result or one of another type leaves the field null and shows a dialog
                // that cannot be cancelled; confirming it closes the room.
                mLiveEntryBean = data as? LiveEntryBean
                if (mLiveEntryBean == null) {
                    val dialog = CommTipDialog(this)
                    dialog.show()
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setDialogContent("数据异常")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(dialog: AppCompatDialog?, vararg key: String?): Boolean {
                            finish()
                            return super.onConfirm(dialog, *key)
                        }
                    })
                    return
                }

                // A stored value of 0 starts a licence load, and init then waits for the callback.
                // 1 calls init at once. Any other value shows the failure tip and does not play.
                when (MMKVUtils.decodeAppInt("mmkv_live_player_licence_state")) {
                    0 -> {
                        mTRTCPlayerClient?.setLicence()
                    }
                    1 -> {
                        ToastUtils.debugShow("播放器已鉴权")
                        LogUtils.debug("TRTCPlayerClient", "播放器已鉴权")
                        init()
                    }
                    else -> {
                        showTipDialog("播放器鉴权失败，请稍后再试", true)
                    }
                }
            }
        }
    }

    /**
     * Only entry failures are handled here. Any code other than the two checked leaves the room
     * open.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        super.onFailed(requestCode, requestType, position, code, message, errData)
        when (requestCode) {
            RequestCode.CODE_LIVE_ENTRY -> {
                // F_LIVE_OFF opens the finish screen only when errData is an EmptyBean with a
                // userId above 0. The room is closed in either case.
                if (code == "F_LIVE_BAN") {
                    finish()
                } else if (code == "F_LIVE_OFF") {
                    (errData as? EmptyBean)?.let { bean ->
                        if (bean.userId > 0) {
                            LiveAudienceFinishActivity.openActivity(
                                this,
                                mLiveId,
                                bean.userId,
                                1
                            )
                        }
                    }
                    finish()
                }
            }
        }
    }

    /**
     * The close button shown before the room starts and the normal close button both go through
     * onBackPressed, so both can show the follow prompt.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.liveCloseBefore, R.id.liveClose -> {
                onBackPressed()
            }
            // Does nothing until init has stored the host data.
            R.id.liveTopUser -> {
                mLiveUserBean?.let { liveUserBean ->
                    getPresenter()?.liveUserInfo(false, mLiveId, liveUserBean.userId)
                }

            }
            // Passes the opposite of the current like state, so each tap toggles it.
            R.id.liveUserAttention -> {
                mLiveUserBean?.let { liveUserBean ->
                    addLike(!liveUserBean.like, liveUserBean.userId, false)
                }
            }
            R.id.liveUserOnline -> {
                showUserOnlineDialog(mLiveId)
            }
            R.id.liveBottomInputLayout -> {
                // mUserBanChat comes from the entry result and is updated by ban events in
                // onLiveMessageEvent.
                if (mUserBanChat) {
                    ToastUtils.show("您处于禁言中，暂不能发言")
                } else {
                    showInputDialog(null, false)
                }
            }
            R.id.liveBottomGift -> {
                // The gift source on the application is set before the dialog is built, so the
                // dialog sees the new value.
                LoveApplication.getInstance().giftSource = 6
                showGiftDialog()
            }
            R.id.liveBottomShare -> {
                JumpRequestUtils.showShareDialog(this, "share", "LIVE", mLiveId)
            }
            R.id.liveBottomMore -> {

            }
            R.id.liveWishView -> {
                showLiveWishDialog()
            }
        }
    }

    /**
     * The refresh runs when the tick count is a multiple of the period. With refreshSpanTime 30,
     * the counts 30 and 60 refresh and 61 does not. The check for a period above 0 keeps the
     * modulo from dividing by zero before init sets the period.
     */
    override fun onLiveTime(count: Int) {
        super.onLiveTime(count)
        if (refreshSpanTime > 0 && mTimeCount % refreshSpanTime == 0) {
            // Posted to the main thread because the wish view is a UI element.
            runOnUiThread {
                mViewBinding?.liveWishView?.liveWishInfo(0, mUserId)
            }
        }
    }

    override fun onLiveMessageEvent(messageEvent: MessageEvent) {
        super.onLiveMessageEvent(messageEvent)
        when (messageEvent.eventCode) {
            // A host-ended event always opens the finish screen with the host id and then closes
            // the room.
            MessageEventCode.LIVE_OFF -> {
                LiveAudienceFinishActivity.openActivity(mContext, mLiveId, mUserId, 2)
                finish()
            }
            // The follow prompt is shown only when the host is not liked and equalsGender is
            // false. Its callback writes the new state back to the host bean, the attention button
            // and updateAttention, so all three agree.
            MessageEventCode.LIVE_LIKE_GUIDE -> {
                mLiveUserBean?.let { liveUser ->
                    if (!liveUser.like && !AppUserManager.getInstance().equalsGender(liveUser.gender)) {
                        LiveAttentionDialog(
                            mContext,
                            liveUser.userId,
                            liveUser.name,
                            liveUser.head,
                            "",
                            OnCallBack<Boolean> {
                                liveUser.like = it
                                mViewBinding?.liveUserAttention?.visibility =
                                    if (liveUser.like) View.GONE else View.VISIBLE
                                updateAttention(liveUser.like)
                            }).show()
                    }
                }
            }
            // Ignored unless the event carries a guide bean and the host data is already loaded.
            MessageEventCode.LIVE_GIFT_GUIDE -> {
                (messageEvent.eventObject1 as? MsgLiveGiftGuideBean)?.let { guideBean ->
                    mLiveUserBean?.let { liveUser ->
                        LiveSendGiftDialog(
                            mContext,
                            liveUser.userId,
                            liveUser.name,
                            liveUser.head,
                            "",
                            guideBean,
                            mLiveId,
                            liveUser.like
                        ).show()
                    }

                }
            }
            MessageEventCode.LIVE_BAN_KICK_BLACK -> {
                // Events for another room are ignored.
                if (messageEvent.id != mLiveId) {
                    return
                }
                val isBoolean = messageEvent.isEventBoolean
                val text = messageEvent.eventText
                // For a ban event, true means the viewer was banned and false means the ban was
                // lifted.
                if ("LIVE_BAN_CHAT" == text) {
                    if (isBoolean) {
                        ToastUtils.show("您已被禁言")
                    } else {
                        ToastUtils.show("您已被解除禁言")
                    }
                    mUserBanChat = isBoolean
                    // Both the local flag and the input dialog's ban state are updated so the
                    // bottom input and the input dialog agree.
                    setBanChat(mUserBanChat)
                } else if ("LIVE_KICK" == text) {
                    // Kick and block events close the room only when their flag is true; a false
                    // flag does nothing.
                    if (isBoolean) {
                        ToastUtils.show("您已被踢出直播间")
                        finish()
                    }
                } else if ("LIVE_BLACK" == text) {
                    if (isBoolean) {
                        ToastUtils.show("您已被拉黑，并踢出了直播间")
                        finish()
                    }
                }
            }
            // The event's id is taken as the user whose profile info is requested.
            MessageEventCode.LIVE_USER_INFO -> {
                val userId = messageEvent.id
                getPresenter()?.liveUserInfo(false, mLiveId, userId)
            }
        }
    }

    /**
     * The follow prompt appears only after more than 120 ticks, when the host is not liked and
     * equalsGender is false. At 121 ticks with an unliked host it shows the dialog; at 120 it
     * closes directly. With no host data, let gives null, the comparison with true fails, and the
     * room closes.
     */
    override fun onBackPressed() {
        if (mTimeCount > 120 && mLiveUserBean?.let {
                !it.like && !AppUserManager.getInstance().equalsGender(it.gender)
            } == true) {
            showCloseDialog()
        } else {
            finish()
        }
    }

    /**
     * Refreshes the host info with its first argument set to true each time the screen returns,
     * once host data exists, and then resumes audio and video.
     */
    override fun onResume() {
        super.onResume()
        mLiveUserBean?.let {
            getPresenter()?.liveUserInfo(true, mLiveId, it.userId)
        }
        resume()
    }

    /**
     * Playback is paused before the base class's onPause.
     */
    override fun onPause() {
        pause()
        super.onPause()
    }

    /**
     * Unsubscribes first so no more room events arrive, then stops the player. The licence client
     * is set to null after release, and its late callback uses a safe call on it; init also checks
     * whether the activity is destroyed.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        unsubLiveTopic()
        stopLivePlay()
        mTRTCPlayerClient?.release()
        mTRTCPlayerClient = null
    }

    /**
     * 初始化播放器
     */
    private fun initLivePlayer() {
        // Creates the player, binds it to the video view and attaches the observer; rendering is
        // set to fill mode with no rotation. Playback only starts later, in startLivePlay.
        mLivePlayer = V2TXLivePlayerImpl(this)
        mLivePlayer?.setRenderView(mViewBinding?.liveVideoView)
        mLivePlayer?.setObserver(object : V2TXLivePlayerObserver() {
            // Every error is first reported to analytics as a text such as
            // "onError：[code：-8]，[msg：...]". The branches then act on the code: -8, -7 and -6
            // offer a reconnect dialog, -5 shows a tip dialog, 1101 and 2105 show a toast, and any
            // other code only logs and shows a debug toast.
            override fun onError(
                player: V2TXLivePlayer?,
                code: Int,
                msg: String?,
                extraInfo: Bundle?
            ) {
                super.onError(player, code, msg, extraInfo)
                var error = "onError："
                error += "[code："
                error += code
                error += "]，[msg："
                error += msg
                error += "]"
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid,
                    "live_audience",
                    error,
                    mUserId,
                    0L,
                    mLiveId
                )
                if (code == -8) {
                    //连接已断开
                    LogUtils.debug("==TXLivePlayer==", "连接已断开")
                    showPlayerDialog("连接已断开，是否重新连接")
                } else if (code == -7) {
                    //服务器无法处理您的请求
                    LogUtils.debug("==TXLivePlayer==", "服务器无法处理您的请求")
                    showPlayerDialog("服务器无法处理您的请求，是否重新连接")
                } else if (code == -6) {
                    //请求服务器超时
                    LogUtils.debug("==TXLivePlayer==", "请求服务器超时")
                    showPlayerDialog("请求服务器超时，是否重新连接")
                } else if (code == -5) {
                    //license不合法
                    LogUtils.debug("==TXLivePlayer==", "license不合法，调用失败")
                    showTipDialog("license不合法", true)
                } else if (code == 1101) {
                    LogUtils.debug("==TXLivePlayer==", "网络状况不佳：上行带宽太小，上传数据受阻")
                    ToastUtils.show("网络状况不佳")
                } else if (code == 2105) {
                    LogUtils.debug("==TXLivePlayer==", "当前视频播放出现卡顿")
                    ToastUtils.show("当前视频播放出现卡顿")
                } else {
                    LogUtils.debug("==TXLivePlayer==", "onError：code：$code msg：$msg")
                    ToastUtils.debugShow("onError：code：$code msg：$msg")
                }
            }

            // The overrides from here on only call super or write a log line. onVideoPlaying and
            // onVideoLoading also change the UI.
            override fun onWarning(
                player: V2TXLivePlayer?,
                code: Int,
                msg: String?,
                extraInfo: Bundle?
            ) {
                super.onWarning(player, code, msg, extraInfo)
            }

            override fun onVideoResolutionChanged(
                player: V2TXLivePlayer?,
                width: Int,
                height: Int
            ) {
                super.onVideoResolutionChanged(player, width, height)
            }

            override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onConnected(player, extraInfo)
                LogUtils.debug("==TXLivePlayer==", "onConnected")
            }

            override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onVideoPlaying(player, firstPlay, extraInfo)
                LogUtils.debug("==TXLivePlayer==", "onVideoPlaying：$firstPlay")
                // The cover stays until the first video frame plays and is not shown again after
                // later stalls.
                if (firstPlay) {
                    mViewBinding?.liveCover?.visibility = View.INVISIBLE
                }
            }

            override fun onAudioPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
                super.onAudioPlaying(player, firstPlay, extraInfo)
                LogUtils.debug("==TXLivePlayer==", "onAudioPlaying：$firstPlay")
            }

            override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onVideoLoading(player, extraInfo)
                LogUtils.debug("==TXLivePlayer==", "onVideoLoading")
                // Shows the toast on every loading event, so repeated stalls repeat it.
                ToastUtils.show("网络状况不佳")
            }

            override fun onAudioLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onAudioLoading(player, extraInfo)
                LogUtils.debug("==TXLivePlayer==", "onAudioLoading")
            }

            override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer?, volume: Int) {
                super.onPlayoutVolumeUpdate(player, volume)
                LogUtils.debug("==TXLivePlayer==", "onPlayoutVolumeUpdate：$volume")
            }

            override fun onStatisticsUpdate(
                player: V2TXLivePlayer?,
                statistics: V2TXLiveDef.V2TXLivePlayerStatistics?
            ) {
                super.onStatisticsUpdate(player, statistics)
            }

            override fun onSnapshotComplete(player: V2TXLivePlayer?, image: Bitmap?) {
                super.onSnapshotComplete(player, image)
            }

            override fun onRenderVideoFrame(
                player: V2TXLivePlayer?,
                videoFrame: V2TXLiveDef.V2TXLiveVideoFrame?
            ) {
                super.onRenderVideoFrame(player, videoFrame)
            }

            override fun onPlayoutAudioFrame(
                player: V2TXLivePlayer?,
                audioFrame: V2TXLiveDef.V2TXLiveAudioFrame?
            ) {
                super.onPlayoutAudioFrame(player, audioFrame)
            }

            override fun onReceiveSeiMessage(
                player: V2TXLivePlayer?,
                payloadType: Int,
                data: ByteArray?
            ) {
                super.onReceiveSeiMessage(player, payloadType, data)
            }
        })
        // Fill mode crops the video to fill the view, and rotation 0 keeps the picture in its
        // native orientation.
        mLivePlayer?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        mLivePlayer?.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0)
    }

    /**
     * 开始播放
     */
    private fun startLivePlay(pullUrl: String?) {
        // Called from init and from the reconnect dialog. A blank url returns before any analytics
        // report is sent.
        LogUtils.debug("==TXLivePlayer==", "startLivePlay：$pullUrl")
        if (StringUtils.isBlank(pullUrl)) {
            return
        }

        // code is null if the player has already been cleared. It is still reported as "null", but
        // no branch below matches.
        val code = mLivePlayer?.startLivePlay(pullUrl)
        var report = "startLivePlay："
        report += "[code："
        report += code
        report += "]，[url："
        report += pullUrl
        report += "]"
        AnalysisHelper.onExceptionEvent(
            AppUserManager.getInstance().myUid,
            "live_audience",
            report,
            mUserId,
            0L,
            mLiveId
        )
        // 0 shows only a debug toast. -2, -5 and -3 also show a tip dialog. Any other non-zero
        // result is only recorded in the analytics report above.
        if (code == 0) {
            ToastUtils.debugShow("开始播放成功")
        } else if (code == -2) {
            ToastUtils.debugShow("播放失败，url不合法")
            showTipDialog("播放失败，url不合法", true)
        } else if (code == -5) {
            ToastUtils.debugShow("播放失败，licence不合法")
            showTipDialog("播放失败，licence不合法", true)
        } else if (code == -3) {
            ToastUtils.debugShow("RTC不支持同一设备上同时推拉同一个StreamId")
            showTipDialog("RTC不支持同一设备上同时推拉同一个StreamId", true)
        }

    }

    /**
     * 停止播放
     */
    private fun stopLivePlay() {
        LogUtils.debug("==TXLivePlayer==", "stopLivePlay")
        // The player is set to null after stopping, so pause, resume and isPlaying do nothing
        // after this through their safe calls.
        val code = mLivePlayer?.stopPlay()
        if (code == 0) {
            ToastUtils.debugShow("停止播放成功")
        }
        mLivePlayer = null
    }

    /**
     * 恢复暂停
     */
    private fun resume() {
        // Audio and video are resumed separately, matching pause.
        LogUtils.debug("==TXLivePlayer==", "resume")
        mLivePlayer?.resumeAudio()
        mLivePlayer?.resumeVideo()
    }

    /**
     * 暂停播放
     */
    private fun pause() {
        LogUtils.debug("==TXLivePlayer==", "pause")
        mLivePlayer?.pauseAudio()
        mLivePlayer?.pauseVideo()
    }

    /**
     * 是否在播放中
     */
    private fun isPlaying(): Boolean {
        // True only when the player reports 1; a cleared player gives false.
        return mLivePlayer?.isPlaying() == 1
    }

    /**
     * 赠送礼物
     */
    private fun showGiftDialog() {
        // A new dialog is built on every tap. The lifecycle observer clears mGiftDialog when that
        // dialog's lifecycle is destroyed.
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
            // The recharge path closes the gift dialog before opening the recharge dialog, while
            // the first-recharge path leaves it open.
            override fun onRecharge() {
                mGiftDialog?.dismiss()
                LoveApplication.getInstance().showRechargeDialog(true)
            }

            override fun onFirstRecharge() {
                LoveApplication.getInstance().showRechargeDialog(true)
            }

            // Always returns true for every gift.
            override fun onGiftSend(sign: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                return true
            }
        })
        // The room id and the live source are set before show.
        mGiftDialog?.setLiveId(mLiveId)
        mGiftDialog?.setSource(GiftSourceType.TYPE_LIVE)
        mGiftDialog?.show()
    }

    /**
     * 退出直播间
     */
    private fun showCloseDialog() {
        // Confirm likes the host with the third argument set to true, where the attention button
        // passes false. When host data is missing, confirm just closes the room. Cancel always
        // closes it.
        CommDialog(this).apply {
            show()
            setDialogTitle("退出直播间")
            setDialogContent("亲爱的，还没关注我就要退出么")
            setDialogConfirm("关注并退出")
            setDialogCancel("直接退出")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg key: String?): Boolean {
                    mLiveUserBean?.let {
                        addLike(true, it.userId, true)
                    } ?: finish()
                    return super.onConfirm(dialog, *key)
                }

                override fun onCancel(dialog: AppCompatDialog?, vararg key: String?): Boolean {
                    finish()
                    return super.onCancel(dialog, *key)
                }
            })
        }
    }

    /**
     * 播放器提示
     */
    private fun showPlayerDialog(message: String) {
        // This dialog cannot be dismissed by back or an outside touch, so the viewer must choose.
        // Confirm retries playback with the entry result's pull url on the same player; cancel
        // closes the room.
        CommDialog(this).apply {
            show()
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setDialogContent(message)
            setDialogConfirm("是")
            setDialogCancel("否")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg key: String?): Boolean {
                    startLivePlay(mLiveEntryBean?.liveUser?.pullUrl)
                    return super.onConfirm(dialog, *key)
                }

                override fun onCancel(dialog: AppCompatDialog?, vararg key: String?): Boolean {
                    finish()
                    return super.onCancel(dialog, *key)
                }
            })
        }
    }

    /**
     * This overload of the failure callback does nothing in this activity; request results arrive
     * through the overload above.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    /**
     * This overload of the success callback does nothing here either; the entry result is handled
     * by the other onSuccess.
     */
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }
}
