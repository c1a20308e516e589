/*
 * Runs the quick-match screen for video or voice calls, picking the mode from the intent's match
 * type and tracking a source value that decides whether analytics and the application's dialog
 * match type are touched. Each resume asks the presenter for index data, which fills the price,
 * card and VIP rows, the avatar ring and a looping background video, and may start matching on its
 * own. Start and cancel requests go through the presenter, and their results in onSuccess and
 * onFailed move the screen between idle (0), matching (1) and failed (2) through changeUi. While
 * matching, a one-minute coroutine timeout runs and pausing cancels the match, and an EventBus
 * accept event ends the match state and opens the call screen.
 */
package com.selsano.www.call.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityMatchVideoBinding
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.bean.MatchIndexBean
import com.selsano.www.home.bean.MatchStartBean
import com.selsano.www.home.presenter.MatchPresenter
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.MsgMatchAcceptBean
import com.selsano.www.web.UrlConfig
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.app.CacheProxy
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.hasAllPermission
import com.fenlenia.permission.utils.hasPermission
import com.fenlenia.permission.utils.PermissionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchVideoActivity : BaseAppCompatActivity<ActivityMatchVideoBinding, IBaseView, MatchPresenter>(), IBaseView, View.OnClickListener {

    companion object {
        /** 来源匹配方式 */
        const val KEY_MATCH_SOURCE = "key_match_source"

        /** 匹配方式 */
        const val KEY_MATCH_TYPE = "key_match_type"

        /**
         * Dialog kinds for showCommDialog: confirming TYPE_FINISH cancels the match with true, and
         * confirming TYPE_TIMEOUT starts a new match.
         */
        const val TYPE_FINISH = 1
        const val TYPE_TIMEOUT = 2
    }

    private val mUserViewModel: UserViewModel by viewModels()

    private val mHeadViewList = ArrayList<ImageView?>()

    // 0：正常，1：匹配中，2：匹配失败
    private var mMatchStateType = 0

    /**
     * The pending one-minute timeout from startTimer, or null before the first match. Cancelling
     * it is how a finished, failed or paused match stops the timeout.
     */
    private var mCountDownJob: Job? = null

    private var mPermissionUtils: PermissionUtils? = null
    /**
     * Set just before a permission request so that the next onResume skips one index reload.
     * onResume clears it again.
     */
    private var mRequestPermission = false

    /** 动画 */
    private var mRotationAnimator: ObjectAnimator? = null

    private var mExoPlayer: ExoPlayer? = null
    private var isPause = false
    private var mWebUrl: String? = null

    /**
     * The source read from the intent. Value 1 sends match dialog analytics and keeps the
     * application's dialog match type, and any other value clears that type in initView.
     */
    private var mMatchSourceType = 0

    override fun getViewBinding(): ActivityMatchVideoBinding {
        // The screen layout is inflated into the title binding's root and attached to it, so it
        // appears below the shared title bar.
        return ActivityMatchVideoBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MatchPresenter {
        return MatchPresenter(this)
    }

    /** 匹配方式 */
    private var mMatchType = 0

    /** 是否是语音聊天 */
    var mVoiceOnly = false

    /** 匹配id */
    var mMatchId = 0L

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Falls back to 45dp for the status bar spacer when no insets are given.
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
    }

    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(btnSubmit, ivCardTips, ivVipCardTips, tvGetVip)
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showTitle(false, false, false, true)
        mViewBinding?.titleView?.titleName?.setTextColor(Color.WHITE)
        mViewBinding?.titleView?.titleBack?.setImageResource(com.fenlenia.comm.R.drawable.btn_back_white)
        mViewBinding?.titleView?.titleBack?.setOnClickListener {
            onBackPressed()
        }
        addOnClickListener(this)
        // Registration comes before the early finish() returns below, so the unregister in
        // onDestroyed always has a matching register.
        EventBus.getDefault().register(this)

        if (AppUserManager.getInstance().isGirl) {
            finish()
            return
        }

        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        }
        // getInt gives 0 for a missing key, and then neither branch below runs: the title stays
        // empty and mVoiceOnly stays false.
        mMatchType = bundle.getInt(KEY_MATCH_TYPE)
        mMatchSourceType = bundle.getInt(KEY_MATCH_SOURCE)

        if (mMatchType == 1) {
            mVoiceOnly = false
            mViewBinding?.titleView?.titleName?.text = "视频速配"
            AnalysisHelper.onPageEvent(AnalysisEvent.M_PAGE_MATCH_VIDEO)
        } else if (mMatchType == 2) {
            mVoiceOnly = true
            mViewBinding?.titleView?.titleName?.text = "语音速配"
            AnalysisHelper.onPageEvent(AnalysisEvent.M_PAGE_MATCH_AUDIO)
        }

        when (mMatchSourceType) {
            1 -> {}
            else -> {
                LoveApplication.getInstance().setDialogMatchType("")
            }
        }
        changeUi(0)
        // The grant callback repeats the voice branch of startMatch: it starts for states 0 and 2
        // and cancels for 1. It sends no cancel analytics.
        mPermissionUtils = PermissionUtils.Builder().activity(this).listener(object : OnPermissionListener() {
            override fun onAgree(action: Int, result: Map<String, Boolean>, allPermission: List<String>, permissions: List<String>) {
                super.onAgree(action, result, allPermission, permissions)
                LogUtils.debug("==match==", "匹配状态：$mMatchStateType")
                // The button stays disabled until a start or cancel response re-enables it in
                // onSuccess or onFailed, which blocks duplicate requests.
                mViewBinding?.btnSubmit?.isEnabled = false
                when (mMatchStateType) {
                    0 -> presenter?.matchStart(mVoiceOnly)
                    1 -> presenter?.matchCancel(mMatchId, false)
                    2 -> presenter?.matchStart(mVoiceOnly)
                }
            }

            override fun onReject(
                action: Int,
                result: Map<String, Boolean>,
                allPermission: List<String>,
                permissions: List<String>,
                noAsk: Boolean
            ) {
                super.onReject(action, result, allPermission, permissions, noAsk)
                // Only a source of 1 reports a missing permission to analytics, and then it clears
                // the dialog match type.
                when (mMatchSourceType) {
                    1 -> {
                        AnalysisHelper.onMatchDialogEvent(false, "缺少权限", false, true, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip())
                        LoveApplication.getInstance().setDialogMatchType("")
                    }
                    else -> {

                    }
                }

            }
        }).build()

        initHeadView()
    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when (requestCode) {
            RequestCode.CODE_MATCH_INDEX -> {
                data as MatchIndexBean
                // descPage is kept here, but nothing else on this screen reads mWebUrl.
                mWebUrl = data.descPage
                setMatchIndexData(data)
            }
            RequestCode.CODE_MATCH_START -> {
                mViewBinding?.btnSubmit?.isEnabled = true
                data as MatchStartBean

                // A nonzero mMatchId marks a running match. onPaused and onBackPressed test it,
                // and changeUi(2) sets it back to 0.
                mMatchId = data.mateId

                changeUi(1)
                // 开启倒计时
                startTimer()
            }
            RequestCode.CODE_MATCH_CANCEL -> {
                mViewBinding?.btnSubmit?.isEnabled = true
                // For a cancel, requestType 1 closes the screen and any other value leaves it in
                // the failed state so the user can match again.
                when (requestType) {
                    1 -> {
                        finish()
                    }
                    else -> {
                        changeUi(2)
                    }
                }
            }
        }
    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        when (requestCode) {
            RequestCode.CODE_MATCH_START -> {
                mViewBinding?.btnSubmit?.isEnabled = true
                changeUi(2)
            }
            RequestCode.CODE_MATCH_CANCEL -> {
                mViewBinding?.btnSubmit?.isEnabled = true
                when (requestType) {
                    1 -> {
                        finish()
                    }
                    else -> {
                        changeUi(2)
                    }
                }
            }
        }

        // The error code is checked after the request-code handling, so an F_BALANCE failure also
        // leaves the failed state in place. The recharge source passed is 10 for voice and 11 for
        // video, and no source is set for other match types.
        when (code) {
            "F_BALANCE" -> {
                when (mMatchSourceType) {
                    1 -> {
                        AnalysisHelper.onMatchDialogEvent(false, AnalysisEvent.M_LACKED_OF_COIN, false, true, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip())
                        LoveApplication.getInstance().setDialogMatchType("")
                    }
                    else -> {

                    }
                }
                if (mMatchType == 2) {
                    LoveApplication.getInstance().setRechargeSource(10)
                } else if (mMatchType == 1) {
                    LoveApplication.getInstance().setRechargeSource(11)
                }
                LoveApplication.getInstance().showRechargeDialog(true)
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {
                startMatch()
            }
            R.id.ivCardTips, R.id.ivVipCardTips -> {
                if (mMatchType == 1) {
                    // 视频速配
                    showWebFullDialog(UrlConfig.HTML_RULES_VIDEO, 0L)
                } else if (mMatchType == 2) {
                    // 语音速配
                    showWebFullDialog(UrlConfig.HTML_RULES_CALL, 0L)
                }
            }
            R.id.tvGetVip -> {
                LoveApplication.getInstance().showRechargeVipDialog("视频卡")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume that follows a permission request skips reloading the index, and the flag is
        // used up here. Every other resume reloads it, which can restart matching through
        // setMatchIndexData.
        if (mRequestPermission) {
            mRequestPermission = false
        } else {
            presenter?.matchIndex(mVoiceOnly)
        }
        // The player is only resumed after a real pause. On the first resume there is no player
        // yet, and videoPlay(url) creates it once the index arrives.
        if (isPause) {
            isPause = false
            videoPlay()
        }
    }

    override fun onPaused() {
        super.onPaused()
        isPause = true
        stopTimer()
        // Leaving the screen cancels a running match. The cancel response calls changeUi(2), so on
        // return the index reload can start a fresh match if the permissions are present.
        if (mMatchId > 0) {
            presenter?.matchCancel(mMatchId, false)
        }
        videoPause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        EventBus.getDefault().unregister(this)
        stopRotation()
        videoRelease()
    }

    override fun onBackPressed() {
        // With a match running, leaving needs confirmation, and the TYPE_FINISH dialog cancels
        // with true instead of closing directly.
        if (mMatchId > 0) {
            showCommDialog(TYPE_FINISH, "退出后将停止速配", "确定")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The list order sets which avatar slot gets which image in setMatchIndexData. Entries can be
     * null if the binding is absent, and loadImage is then given null.
     */
    private fun initHeadView() {
        mHeadViewList.clear()
        mHeadViewList.add(mViewBinding?.headLayout?.head1)
        mHeadViewList.add(mViewBinding?.headLayout?.head2)
        mHeadViewList.add(mViewBinding?.headLayout?.head3)
        mHeadViewList.add(mViewBinding?.headLayout?.head4)
        mHeadViewList.add(mViewBinding?.headLayout?.head5)
        mHeadViewList.add(mViewBinding?.headLayout?.head6)
        mHeadViewList.add(mViewBinding?.headLayout?.head7)
        mHeadViewList.add(mViewBinding?.headLayout?.head8)
        mHeadViewList.add(mViewBinding?.headLayout?.head9)
        mHeadViewList.add(mViewBinding?.headLayout?.head10)
        mHeadViewList.add(mViewBinding?.headLayout?.head11)
        mHeadViewList.add(mViewBinding?.headLayout?.head12)
        mHeadViewList.add(mViewBinding?.headLayout?.head13)
        mHeadViewList.add(mViewBinding?.headLayout?.head14)
        mHeadViewList.add(mViewBinding?.headLayout?.head15)
        mHeadViewList.add(mViewBinding?.headLayout?.head16)
        mHeadViewList.add(mViewBinding?.headLayout?.head17)
        mHeadViewList.add(mViewBinding?.headLayout?.head18)
        mHeadViewList.add(mViewBinding?.headLayout?.head19)
        mHeadViewList.add(mViewBinding?.headLayout?.head20)
    }

    private fun startTimer() {
        // Any earlier timeout is cancelled first, so at most one countdown is pending.
        stopTimer()
        mCountDownJob = lifecycleScope.launch {
            // 超时1min
            delay(60000)
            // changeUi(2) calls stopTimer, which cancels this same job. The remaining steps still
            // run because no suspension point follows the delay.
            changeUi(2)

            when (mMatchSourceType) {
                1 -> {
                    AnalysisHelper.onMatchDialogEvent(false, "匹配超时", false, true, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip())
                    LoveApplication.getInstance().setDialogMatchType("")
                }
                else -> {
                }
            }

            showCommDialog(TYPE_TIMEOUT, "匹配超时，请稍后再试", "继续匹配")
        }
    }

    private fun stopTimer() {
        mCountDownJob?.cancel()
    }

    private fun setMatchIndexData(matchIndexBean: MatchIndexBean) {
        // Receiving index data always re-enables the button, even if a start or cancel request is
        // still pending.
        mViewBinding?.btnSubmit?.isEnabled = true
        mViewBinding?.priceLayout?.visibility = View.VISIBLE
        if (mMatchType == 1) {
            mViewBinding?.ivPin?.isSelected = false
            // 视频速配
            if (matchIndexBean.cardNums > 0) {
                mViewBinding?.ivCardIcon?.visibility = View.VISIBLE
                mViewBinding?.ivCardIcon?.setImageResource(R.mipmap.icon_video_card_24)
                mViewBinding?.tvCardText?.text = String.format(getString(R.string.match_card_video_text), matchIndexBean.cardNums)
                mViewBinding?.ivCardTips?.visibility = View.VISIBLE
            } else {
                mViewBinding?.ivCardIcon?.visibility = View.GONE
                mViewBinding?.tvCardText?.text = matchIndexBean.priceText
                mViewBinding?.ivCardTips?.visibility = View.GONE
            }

            // The VIP row is only updated in video mode. VIP users see their granted card count,
            // and other users see the offer link with dvvcCount.
            if (AppUserManager.getInstance().isVip) {
                mViewBinding?.tvGetVip?.visibility = View.GONE
                mViewBinding?.ivVipCardTips?.visibility = View.VISIBLE
                mViewBinding?.tvVipCardText?.visibility = View.VISIBLE
                mViewBinding?.ivVipCardIcon?.visibility = View.VISIBLE
                mViewBinding?.tvVipCardText?.text = String.format("VIP赠送视频卡x%s", matchIndexBean.vipVideoCardCount)
            } else {
                mViewBinding?.tvGetVip?.visibility = View.VISIBLE
                mViewBinding?.tvGetVip?.text = String.format("获取%s张视频卡", matchIndexBean.dvvcCount)
                mViewBinding?.ivVipCardTips?.visibility = View.GONE
                mViewBinding?.tvVipCardText?.visibility = View.GONE
                mViewBinding?.ivVipCardIcon?.visibility = View.GONE
            }
        } else if (mMatchType == 2) {
            mViewBinding?.ivPin?.isSelected = false
            // 语音速配
            if (matchIndexBean.cardNums > 0) {
                mViewBinding?.ivCardIcon?.visibility = View.VISIBLE
                mViewBinding?.ivCardIcon?.setImageResource(R.mipmap.icon_voice_card_24)
                mViewBinding?.tvCardText?.text = String.format(getString(R.string.match_card_audio_text), matchIndexBean.cardNums)
                mViewBinding?.ivCardTips?.visibility = View.VISIBLE
            } else {
                mViewBinding?.ivCardIcon?.visibility = View.GONE
                mViewBinding?.tvCardText?.text = matchIndexBean.priceText
                mViewBinding?.ivCardTips?.visibility = View.GONE
            }
        }

        // Matching starts on its own each time the index loads while no match is running, but only
        // if the needed permissions are already granted. Otherwise the user must press the submit
        // button, which asks for them.
        if (mMatchType == 1) {
            if (mMatchStateType != 1 && hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                startMatch()
            }
        } else if (mMatchType == 2) {
            if (mMatchStateType != 1 && hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                startMatch()
            }
        }

        val girls = matchIndexBean.girls
        girls?.let {
            val list = girls.toMutableList()
            if (list.isNotEmpty()) {
                // 头像不足则循环补充
                for (i in 0 until 5) {
                    if (list.size < mHeadViewList.size) {
                        list.addAll(list)
                    } else {
                        break
                    }
                }

                for ((i, item) in list.withIndex()) {
                    if (i < mHeadViewList.size) {
                        GlideUtils2.loadImage(this, mHeadViewList[i], item, 0f, 0f, GlideUtils2.OptionRecSmall())
                    }
                }
            }
        }

        // Only the first index load with a non-blank video URL creates the player. Later loads
        // return early because mExoPlayer already exists.
        videoPlay(matchIndexBean.video)
    }

    /**
     * 改变状态
     */
    private fun changeUi(type: Int) {
        // The state is stored before the UI changes. startMatch, onAgree and the timeout guard in
        // setMatchIndexData all branch on it.
        mMatchStateType = type
        when (type) {
            0 -> {
                // 移除速配状态
                mViewBinding?.ivPin?.isSelected = false
            }
            1 -> {
                // 添加速配状态
                mViewBinding?.ivPin?.isSelected = true
                // Matching resumes the avatar ring's spin. On first use that creates the animator,
                // and after that it continues from where it paused.
                resumeRotation()
            }
            2 -> {
                mViewBinding?.ivPin?.isSelected = false
                // Failed, timed out, cancelled and accepted matches all clear the match id and
                // timer here. Because the id is cleared, onPaused and onBackPressed stop treating
                // the match as running.
                mMatchId = 0
                pauseRotation()
                stopTimer()
            }
        }
    }

    private fun showCommDialog(type: Int, content: String, confirm: String) {
        CommDialog(this).run {
            show()
            setDialogTitle("温馨提示")
            setDialogContent(content)
            setDialogConfirm(confirm)
            setOnDialogListener(object : OnDialogListener() {
                // The dialog is shown before its title, text and listener are set. Confirming a
                // timeout restarts matching without checking permissions again.
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    when (type) {
                        TYPE_FINISH -> {
                            presenter?.matchCancel(mMatchId, true)
                        }
                        TYPE_TIMEOUT -> {
                            presenter?.matchStart(mVoiceOnly)
                        }
                    }
                    // The base listener's result is returned after the action runs.
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    private fun startMatch() {
        if (mMatchType == 1) {
            // Video matching needs both camera and microphone, while voice matching only needs
            // RECORD_AUDIO. Without them, a request is made and the listener's onAgree continues
            // the flow.
            if (hasAllPermission(this, PERMISSION_CAMERA_AUDIO)) {
                mViewBinding?.btnSubmit?.isEnabled = false
                when (mMatchStateType) {
                    0 -> presenter?.matchStart(mVoiceOnly)
                    // A press while matching cancels the match. Only video mode with source 1
                    // reports this user cancel to analytics.
                    1 -> {
                        presenter?.matchCancel(mMatchId, false)
                        when (mMatchSourceType) {
                            1 -> {
                                AnalysisHelper.onMatchDialogEvent(false, "自己主动取消", false, true, LoveApplication.getInstance().getDialogMatchType(), LoveApplication.getInstance().isDialogMatchNotTip())
                                LoveApplication.getInstance().setDialogMatchType("")
                            }
                            else -> {
                            }
                        }
                    }
                    2 -> presenter?.matchStart(mVoiceOnly)
                }
            } else {
                mRequestPermission = true
                mPermissionUtils?.requestPermissions(2, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频速配")
            }
        } else if (mMatchType == 2) {
            if (hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                mViewBinding?.btnSubmit?.isEnabled = false
                when (mMatchStateType) {
                    0 -> presenter?.matchStart(mVoiceOnly)
                    1 -> presenter?.matchCancel(mMatchId, false)
                    2 -> presenter?.matchStart(mVoiceOnly)
                }
            } else {
                mRequestPermission = true
                mPermissionUtils?.requestPermissions(1, PERMISSION_AUDIO, "你还没有开启麦克风权限，开启后即可语音速配")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: MessageEvent) {
        // The event's two objects are cast without checks, so the poster must put a SendUserBean
        // and a MsgMatchAcceptBean in them. changeUi(2) runs first so that the timeout and the
        // running match state end before the call screen opens.
        if (event.eventCode == MessageEventCode.USER_MATE_ACCEPT) {
            changeUi(2)

            val user = event.eventObject1 as BasePayLoadBean.SendUserBean
            val accept = event.eventObject2 as MsgMatchAcceptBean
            if (mMatchType == 1) {
                // The two modes pass different integer arguments to CallEnterTool. Both build the
                // user and call details from the event payload.
                CallEnterTool.openActivity(
                    this,
                    2,
                    accept.channelToken?.platform,
                    3,
                    4,
                    5,
                    CallInfoConverter.getCallUser(user),
                    CallInfoConverter.getCallInfo(accept)
                )
            } else if (mMatchType == 2) {
                CallEnterTool.openActivity(
                    this,
                    1,
                    accept.channelToken?.platform,
                    3,
                    3,
                    5,
                    CallInfoConverter.getCallUser(user),
                    CallInfoConverter.getCallInfo(accept)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        when (event.type) {
            // After a VIP purchase the index is reloaded, which also refreshes the card rows and
            // may auto-start matching, and the user info is fetched again.
            ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS -> {
                ToastUtils.debugShow("充值成功，刷新VIP信息")
                presenter?.matchIndex(mVoiceOnly)
                getSelfUserInfo()
            }
        }
    }

    /**
     * 获取个人信息
     */
    private fun getSelfUserInfo() {
        // The fetched profile is saved into AppUserManager, where the isVip check in
        // setMatchIndexData reads it.
        mUserViewModel.getUserInfo(this, AppUserManager.getInstance().myUid, false, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                data as UserInfoBean
                AppUserManager.getInstance().saveUserInfo(data)
            }
        })
    }

    private fun startRotation() {
        mViewBinding?.headLayout?.run {
            root.let {
                // Any older animator is cancelled before a new one replaces it. The new one spins
                // the whole avatar layout one full turn every 10 seconds, forever, at a constant
                // speed.
                mRotationAnimator?.cancel()
                mRotationAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
                mRotationAnimator?.duration = 10000
                mRotationAnimator?.interpolator = LinearInterpolator()
                mRotationAnimator?.repeatCount = ObjectAnimator.INFINITE
                mRotationAnimator?.repeatMode = ObjectAnimator.RESTART
                mRotationAnimator?.start()
            }
        }
    }

    private fun stopRotation() {
        mRotationAnimator?.cancel()
        // Clearing the reference means a later resumeRotation builds a new animator instead of
        // resuming a cancelled one.
        mRotationAnimator = null
    }

    private fun resumeRotation() {
        if (mRotationAnimator == null) {
            startRotation()
        } else {
            mRotationAnimator?.resume()
        }
    }

    private fun pauseRotation() {
        // Pausing keeps the animator and its angle, so resumeRotation goes on from the same
        // position.
        mRotationAnimator?.pause()
    }

    private fun videoPlay(url: String?) {
        if (mExoPlayer != null) {
            LogUtils.debug("MatchVideoPlay", "正在播放")
            return
        }

        if (url.isNullOrBlank()) {
            LogUtils.debug("MatchVideoPlay", "url is null")
            return
        }

        // When a cache proxy is available, the video streams through its proxy URL, and otherwise
        // through the raw URL.
        val url = CacheProxy.getProxy(this@MatchVideoActivity)?.getProxyUrl(url) ?: url
        LogUtils.debug("MatchVideoPlay", "url：$url")
        mExoPlayer = ExoPlayer.Builder(this).build()
        mViewBinding?.videoPlayer?.player = mExoPlayer
        val mediaItem = MediaItem.fromUri(url)
        mExoPlayer?.setMediaItem(mediaItem)
        // The single item loops forever, and playWhenReady makes playback begin as soon as prepare
        // finishes.
        mExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        mExoPlayer?.playWhenReady = true

        mExoPlayer?.addListener(mListener)
        mExoPlayer?.prepare()
    }

    /**
     * Resumes an existing player. It does nothing before videoPlay(url) has created one or after
     * videoRelease.
     */
    private fun videoPlay() {
        mExoPlayer?.play()
    }

    private fun videoPause() {
        mExoPlayer?.pause()
    }

    private fun videoRelease() {
        // The listener is removed before release, and the field is set to null so that
        // videoPlay(url) could build a new player.
        mExoPlayer?.removeListener(mListener)
        mExoPlayer?.stop()
        mExoPlayer?.release()
        mExoPlayer = null
    }

    private val mListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            LogUtils.debug("MatchVideoPlay", "onIsPlayingChanged：$isPlaying")
            // The video view is made visible once playback really starts, and it is never hidden
            // again here.
            if (isPlaying) {
                mViewBinding?.videoPlayer?.visible()
            }
        }
    }

    /**
     * These IBaseView callbacks do nothing here. Request results are handled by the onSuccess and
     * onFailed overloads that take a requestCode.
     */
    override fun hideLoading() {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {}

    override fun showLoading(loading: Boolean) {}
}
