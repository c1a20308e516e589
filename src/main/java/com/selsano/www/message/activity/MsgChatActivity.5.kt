package com.selsano.www.message.activity

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.pop.QuickReplyTipsPop
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.utils.AnimatorUtils
import com.selsano.www.utils.ViewUtils
import com.selsano.www.widget.GiftVideoAnimationView2
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.KeyboardHeightUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.util.Timer
import org.greenrobot.eventbus.EventBus

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    var mUserId = 0L
    private var mOnPause = false
    var mUserInfoBean: UserInfoBean? = null  //用户信息
    private var mUserInfo: UserInfoBean.UserBean? = null  //用户信息
    private var mKeyboardHeightUtils: KeyboardHeightUtils? = null    //键盘监听
    private lateinit var mChatEditListener: BaseTextWatcher
    private lateinit var mRvChangeListener: View.OnLayoutChangeListener
    private lateinit var mRvItemTouchListener: RecyclerView.SimpleOnItemTouchListener
    var mAdapter: MsgChatAdapter? = null

    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null
    /** 左边用户的会员信息 */
    private var leftVipInfo: UserInfoBean.VipInfoBean? = null
    private var mMsgChatBean: MsgChatBean? = null
    /** 亲密度 */
    private var mIntimacyBean: IntimacyBean? = null
    /** 自动输入 */
    private var autoInputTimer: Timer? = null
    /** 上一个播放位置 */
    private var mLastPosition = 0
    /** 语音播放 */
    private var mAudioPlayer: AudioPlayer? = null
    /** 快捷回复提示 */
    private var mQuickReplyPop1: QuickReplyTipsPop? = null
    /** 快捷回复提示 */
    private var mQuickReplyPop2: QuickReplyTipsPop? = null

    /** 查询双方尚未都作答的默契题详情 */
    private fun updateTalkSelect(){
        // Collects record ids of tacit questions where either side still has a negative select
        // index, meaning no answer yet; one detail request covers them all.
        val requestIds = mutableListOf<Int>()
        // Throws if the adapter is null, so this must only run after the adapter is set up.
        val list = mAdapter?.data!!
        for(item in list){
            if(item.payLoadType == "USER_TALK"){
                // A USER_TALK item with no record is skipped rather than aborting the scan.
                val tacitSubjectUserRecordVO = item.talkBean?.tacitSubjectUserRecordVO?:continue
                val mySelectIndex = tacitSubjectUserRecordVO.mySelectIndex
                val otherSelectIndex = tacitSubjectUserRecordVO.otherSelectIndex
                LogUtils.debug("updateTalkSelect","$mySelectIndex\t$otherSelectIndex")
                if(mySelectIndex <0||otherSelectIndex<0){
                    requestIds.add(tacitSubjectUserRecordVO.id)
                }
            }
        }

        // With every question answered by both sides, no request is sent and the list is left as
        // is.
        if(requestIds.size>0){
            mTalkModel.talkDetails(mContext as LifecycleOwner , requestIds , object : ResultCallBack<TalkBean>{
                override fun onSuccess(talkList: MutableList<TalkBean>) {
                    for (item in talkList){
                        // The callback matches returned records against the same list captured
                        // before the request, replacing the record on the first item with the same
                        // id.
                        for (dataBean in list){
                            if(dataBean.payLoadType == "USER_TALK"&&dataBean.talkBean?.tacitSubjectUserRecordVO?.id == item.id){
                                dataBean.talkBean?.tacitSubjectUserRecordVO = item
                                break
                            }
                        }
                    }
                    // A full refresh runs even when nothing matched, since replaced records are
                    // not tracked by position.
                    mAdapter?.notifyDataSetChanged()
                }

                override fun onFailed(code: Int, errorMsg: String) {
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.debug("==MsgChatActivity==", "onPause")
        mOnPause = true
        // Clearing the current chat id on pause means this chat is no longer treated as the open
        // one while the screen is in the background.
        LoveApplication.getInstance().chatTid = 0L
    }

    /** 初始化播放器 */
    private fun initAudioPlayer(){
        mAudioPlayer = AudioPlayer(this, object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                LogUtils.debug("TagMsgChatList", "onPlaybackStateChanged：${playbackState}")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                LogUtils.debug("TagMsgChatList", "onIsPlayingChanged：${isPlaying}")
                loadVoiceImg(isPlaying)
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                LogUtils.debug("TagMsgChatList", "播放错误: ${error.errorCodeName}")
                // A playback error also clears the playing animation, because onIsPlayingChanged
                // may not report false in that case.
                loadVoiceImg(false)
                ToastUtils.show(error.errorCodeName)
            }
        })
        mAudioPlayer?.initializePlayer()
    }

    /** 处理语音播放的动画 */
    private fun loadVoiceImg(isPlaying: Boolean) {
        mAdapter?.let {
            // Every voice item is reset to idle first, so at most one item shows the playing state
            // at a time.
            for (item in it.data) item.audioBean?.audioState = 0
            if (isPlaying) {
                // The bounds check guards against a stale mLastPosition after the list has shrunk;
                // out of range just leaves all items idle.
                if (mLastPosition >= 0 && (mLastPosition < it.itemCount)) {
                    val itemChatBean = it.data[mLastPosition]
                    itemChatBean.audioBean?.audioState = 1
                }
            }
            it.notifyDataSetChanged()
        }
    }

    override fun onPaused() {
        super.onPaused()
        mAudioPlayer?.pause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        LogUtils.debug("==MsgChatActivity==", "onDestroyed")
        LoveApplication.getInstance().chatUid = 0L
        LoveApplication.getInstance().isShowNewerTips = false
        // Listeners are removed before the adapter and player are released so no callback reaches
        // torn-down objects.
        mViewBinding?.msgChatEdit?.removeTextChangedListener(mChatEditListener)
        mViewBinding?.listRecycler?.removeOnLayoutChangeListener(mRvChangeListener)
        mViewBinding?.listRecycler?.removeOnItemTouchListener(mRvItemTouchListener)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        mKeyboardHeightUtils?.destroy()
        mViewBinding?.chatGreetView?.destroy()
        stopMoreShake(true)
        ViewUtils.cancel()
        AnimatorUtils.cancel("TAG_NEW_MESSAGE", true)
        AnimatorUtils.cancel("TAG_CHAT_BANNER_CLOSE", true)
        AnimatorUtils.cancel("TAG_CHAT_BANNER_OPEN", true)
        // Popups are dismissed only when showing, then dropped so they cannot be reopened against
        // this finished screen.
        if (mQuickReplyPop1?.isShowing == true) {
            mQuickReplyPop1?.dismiss()
        }
        mQuickReplyPop1 = null
        if (mQuickReplyPop2?.isShowing == true) {
            mQuickReplyPop2?.dismiss()
        }
        mQuickReplyPop2 = null
        mIntimacyBean = null
        // Reports leaving this chat for mUserId with no callback.
        mSettingViewModel.outChat(this, mUserId, null)
        mAdapter?.destroy()
        mViewBinding?.msgChatAudioBtn?.destroy()
        // The player is released and nulled, so onPaused after this point does nothing.
        mAudioPlayer?.release()
        mAudioPlayer = null
        hideExclusiveGuideDialog()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when (requestCode) {
            // User info load: throws if the response has no user. Head, VIP info and chat
            // background are applied before scrolling, so the list settles with the final layout.
            10028 -> if (data is UserInfoBean) {
                mUserInfoBean = data
                mUserInfo = data.user!!
                AnalysisHelper.onMsgChatEvent(mUserId, AnalysisValue.getChatSourceText())
                loadChatBg(mUserInfoBean?.chatBackground)
                GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, 0.0f, 0.0f, GlideUtils2.OptionRecSmall())
                mViewBinding?.userInfoCardView?.setUserInfo(data)
                leftVipInfo = mUserInfo?.vipInfo
                mAdapter?.leftVipInfo = leftVipInfo
                mAdapter?.otherHead = mUserInfo?.head
                scrollToBottom()
                showReportBubble()
            }
            10031 -> if (data is IntimacyBean) {
                updateIntimacy(data)
            }
            10005 -> {
                ToastUtils.show(message)
                // requestType 1 marks the user as blocked; any other value clears the flag.
                mUserInfoBean?.relation?.let { it.black = requestType == 1 }
            }
            10096 -> mMsgChatBean?.let {
                changeReBackUI(it)
            }
            // 10013 and 10014 open the call screen with the same arguments, as do 10022 and 10023;
            // the first group passes 1 and the second 2 in the matching argument slots, the same
            // split used for callType in onFailed.
            10013 -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        this,
                        1,
                        data.channelToken?.platform,
                        2,
                        1,
                        1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            10014 -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        this,
                        1,
                        data.channelToken?.platform,
                        2,
                        1,
                        1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            10022 -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        this,
                        2,
                        data.channelToken?.platform,
                        2,
                        2,
                        1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            10023 -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        this,
                        2,
                        data.channelToken?.platform,
                        2,
                        2,
                        1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        hideLoadingDialog()
        // Call source is set on every failure, not only for call requests.
        LoveApplication.getInstance().callSource = 2
        when (requestCode) {
            // callType is set before the analytics event because getCallTypeText reads it.
            10013, 10014 -> {
                LoveApplication.getInstance().callType = 1
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.getCallTypeText(), AnalysisValue.getCallSourceTypeText())
            }
            10022, 10023 -> {
                LoveApplication.getInstance().callType = 2
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.getCallTypeText(), AnalysisValue.getCallSourceTypeText())
            }
            10028 -> {
                // When the user is missing or banned, their local conversation is deleted; any
                // failure of this request closes the screen.
                if (code == "F_NOT_FOUND" || code == "F_TARGET_BAN") {
                    RoomTool2.instance().deleteByUid(1, mUserId)
                }
                finish()
            }
        }
        // The recharge check runs after the per-request handling, so callType and the analytics
        // event are already set. Balance failures set recharge source 5 or 6 by call group. The
        // bean-limit code sets source 7 only for the 10022/10023 group; for other requests the
        // dialog opens with the source left unchanged.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                10013, 10014 ->  LoveApplication.getInstance().rechargeSource = 5
                10022, 10023 -> LoveApplication.getInstance().rechargeSource = 6
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }else if("F_CALL_BEAN_LIMIT" == code){
            when (requestCode) {
                10022, 10023 -> LoveApplication.getInstance().rechargeSource = 7
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.debug("==MsgChatActivity==", "onDestroy")
        // Unregistering here stops events from being delivered to this finished activity.
        EventBus.getDefault().unregister(this)
        //SVGA动画-取消
        mViewBinding?.msgChatVideoFree?.stopAnimation(true)
        mViewBinding?.msgChatVideoFree?.clear()
        //礼物标签动画-取消
        mViewBinding?.ivGiftTag?.stopAnimation(true)
        mViewBinding?.ivGiftTag?.clear()
        //礼物视频动画-取消
        giftVideoAnimationView2?.clear()
        giftVideoAnimationView2 = null
        //自动输入-取消
        autoInputTimer?.cancel()
        autoInputTimer = null
    }

    override fun showLoading(loading: Boolean) {
        // Only true shows the dialog; false is ignored, and hiding goes through hideLoading.
        if (loading) showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }
}
