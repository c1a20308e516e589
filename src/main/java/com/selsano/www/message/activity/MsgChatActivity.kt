/*
 * Runs a one-to-one chat screen for the peer passed in the launch intent. Stored messages are
 * paged from RoomTool2 into MsgChatAdapter, with each older page inserted above the rows already
 * shown. Each new message, sent or received, is appended through addItem, which also picks the one
 * own message that shows its read state. Outgoing text, image and audio messages follow one order:
 * build the bean with MsgChatTool, show it, write it locally and remotely, then publish it on
 * ChatSendTopic and file the trace id. EventBus subscribers and the presenter callbacks feed in
 * received messages, receipts, recalls, profile, intimacy and call replies, while permission
 * grants, keyboard height, scrolling and short delayed coroutines drive the banners, guides and
 * bubbles.
 */
package com.selsano.www.message.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.GreetViewModel
import com.selsano.www.api.model.GuardModel
import com.selsano.www.api.model.IntimacyModel
import com.selsano.www.api.model.LoveLetterViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.api.code.RequestCode
import com.selsano.www.enums.CallType
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.databinding.TabGuardItemBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.ExclusiveGuideDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.GuideCommDialog
import com.selsano.www.dialog.IntimacyDialog
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.dialog.QuickReplyDialog
import com.selsano.www.dialog.QuickReplyMaleDialog
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.dialog.pop.MsgChatItemPop
import com.selsano.www.dialog.pop.QuickReplyTipsPop
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.ReceiptMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.im.bean.UserSendBody
import com.selsano.www.im.topic.chat.ChatSendTopic
import com.selsano.www.listener.OnMsgHtmlClickListener
import com.selsano.www.listener.OnMsgItemListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.ChatGreetAdapter
import com.selsano.www.message.adapter.ChatMoreAdapter
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.GuardBean
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.bean.MsgCardRemindBean
import com.selsano.www.message.bean.MsgChatGiftGuideBean
import com.selsano.www.message.bean.MsgInviteSendGiftBean
import com.selsano.www.message.bean.MsgLoveLetterTipsBean
import com.selsano.www.message.bean.MsgReadStateBean
import com.selsano.www.message.bean.MsgReceiptBean
import com.selsano.www.message.bean.ReBackBean
import com.selsano.www.message.bean.SpecialTipsBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.model.TalkModel
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.CommemorativeMedalActivity
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.bean.GuardTipsBean
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mt.im.IMClient
import com.selsano.www.mt.im.mqtt.QoS
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.utils.AnimatorUtils
import com.selsano.www.utils.BannerUtils
import com.selsano.www.utils.ClipboardUtil
import com.selsano.www.utils.GuardUtils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.utils.ViewUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.GiftVideoAnimationView2
import com.selsano.www.widget.RecordAudioView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.bean.EmojiBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.emoji.EmojiView
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.ScrollerLinearLayoutManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.KeyboardHeightUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.capacityStr
import com.fenlenia.comm.utils.disableItemAnimator
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own view for MsgPresenter, and also handles the clicks for every view in
 * initClickViews.
 *
 * Chat screen with one peer, identified by mUserId and mUserInfo. It sends text, image, audio,
 * gift, letter and talk messages. Each message is shown in the list, stored locally and remotely,
 * and, for the IM kinds, published on ChatSendTopic.
 */
class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
    IBaseView, View.OnClickListener {
    //对方的用户ID
    @JvmField
    var mUserId: Long = 0

    /**
     * Full profile of the peer from the CODE_USER_INFO reply. It stays null until that reply
     * arrives, and while it is null the voice and video buttons, the call-record buttons, the more
     * menu and long-press actions all return without doing anything.
     */
    @JvmField
    var mUserInfoBean: UserInfoBean? = null  //用户信息

    /**
     * 对方的用户信息
     */
    private var mUserInfo: UserInfoBean.UserBean? = null

    /**
     * 用户信息加载状态
     */
    private var mUserInfoLoading = true

    /**
     * 引导Dialog
     */
    private var mQuickReplyDialog: QuickReplyDialog? = null
    //新手第一次引导更多dialog
    private var mNewerTipsDialog: NewerTipsDialog? = null
    /**
     * Created on first use and then reused. showEditDialog adds a new reply to whichever
     * quick-reply dialog exists, and it checks the female dialog before this one.
     */
    private var mQuickReplyMaleDialog: QuickReplyMaleDialog? = null
    /**
     * Replaced on every show. hideExclusiveGuideDialog dismisses it and sets it to null, and
     * onDestroyed calls that so no dialog outlives the screen.
     */
    private var mExclusiveGuideDialog: ExclusiveGuideDialog? = null
    /**
     * Holds at most one invite-gift confirmation at a time. showRejectDialog dismisses any open
     * one before it builds a new one, and a successful reject or gift request dismisses it.
     */
    private var mRejectDialog: CommDialog? = null
    /**
     * Guard confirmation dialog. It is rebuilt on each show and cleared by hideGuardTipsDialog,
     * which also runs when a guard submit request completes.
     */
    private var mGuardTipsDialog: CommDialog? = null
    private var mGuardTipsJob: Job? = null

    /**
     * 聊天对话框
     */
    private var mCommDialog: CommDialog? = null

    //消息适配器
    @JvmField
    var mAdapter: MsgChatAdapter? = null
    /**
     * Each view model is created lazily by viewModels() on first access and belongs to this
     * activity, so requests made through them use this activity as their lifecycle owner.
     */
    private val mUserViewModel: UserViewModel by viewModels()
    private val mUploadFileViewModel: UploadFileViewModel by viewModels()
    private val mGuardModel: GuardModel by viewModels()
    private val mIntimacyModel: IntimacyModel by viewModels()
    private val mTalkModel: TalkModel by viewModels()
    private val mSettingViewModel: SettingViewModel by viewModels()
    /**
     * One EditDialog is shared by the nickname edit and the quick-reply edit.
     * showNickNameEditDialog sets its listener only when it creates the dialog, while
     * showEditDialog sets its listener again on every show.
     */
    private var mEditDialog: EditDialog? = null

    /**
     * 图片资源处理
     */
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    /**
     * 键盘遮挡辅助类
     */
    private var mKeyboardHeightUtils: KeyboardHeightUtils? = null
    /**
     * Paging cursor kept together with mLastId. Both take the values that queryChatByUid reports
     * for its last row, and onNewIntent resets both to 0 so the next peer starts from the first
     * page.
     */
    private var mLastTime: Long = 0
    /**
     * 权限工具
     */
    private var mPermissionUtils: PermissionUtils? = null
    /**
     * Own avatar URL as last drawn. onResume compares it with the stored value and reloads the
     * title avatar only when the two differ.
     */
    private var mMyHeadUrl: String? = null

    /**
     * 礼物相关数据
     */
    private val mGiftViewModel: GiftViewModel by viewModels()
    private val mLoveLetterViewModel: LoveLetterViewModel by viewModels()
    private val mGreetViewModel: GreetViewModel by viewModels()
    /**
     * Kept so the scroll listener can read findFirstVisibleItemPosition and decide when to load an
     * older page.
     */
    private var mLayoutManager: ScrollerLinearLayoutManager? = null
    /**
     * 上一个播放位置
     * Starts at -1, meaning no position has been recorded yet.
     */
    private var mLastPosition = -1
    /** 快捷回复提示 */
    private var mQuickReplyPop1: QuickReplyTipsPop? = null
    /** 快捷回复提示 */
    private var mQuickReplyPop2: QuickReplyTipsPop? = null

    /**
     * Index of the page most recently requested. 0 means the first load, which is the only page
     * that computes the read marker and may add the daily report tip. Scrolling near the top
     * increments it, and onNewIntent sets it back to 0.
     */
    @JvmField
    var mPage = 0

    /**
     * Id cursor passed back to queryChatByUid on the next page request, alongside mPage and
     * mLastTime.
     */
    private var mLastId = 0
    /**
     * True when the last page came back full. With PAGE_SIZE 20, a page of 20 rows keeps paging
     * on, while a page of 13 rows turns it off, so the scroll listener stops asking for more.
     */
    private var mHasMore = false
    /**
     * Plays the mp4 animations for sent and received gifts and love letters. onDestroy clears it
     * and sets it to null, so later callbacks skip the animation.
     */
    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null
    /**
     * Local id of the audio message last started. A second tap on the same message pauses or
     * resumes it; a tap on another message starts that one and replaces this id.
     */
    private var mLocalMsgId: Long = 0
    /** 左边用户的会员信息 */
    private var leftVipInfo: UserInfoBean.VipInfoBean? = null
    /**
     * Own VIP info, taken from the getOtherInfo reply. It is handed to the adapter for the
     * right-side bubbles, and when isVip is true it hides the recharge tip.
     */
    private var rightVipInfo: UserInfoBean.VipInfoBean? = null
    /**
     * Request codes handed to requestPermissions and matched again in onAgree: TWO starts a voice
     * call, THREE a video call, FIVE opens the gallery and SIX the camera. FOUR is used for voice
     * recording and has no branch in onAgree, so granting it runs nothing extra here.
     */
    private val PERMISSION_TWO = 2
    private val PERMISSION_THREE = 3
    private val PERMISSION_FOUR = 4
    private val PERMISSION_FIVE = 5
    private val PERMISSION_SIX = 6
    /**
     * Tracks the emoji panel. Only showEmojiView and hideEmojiView change it, and the emoji button
     * reads it to decide which of the two to call.
     */
    private var isShowEmoji = false
    /**
     * Current gift dialog. The lifecycle observer passed to each dialog sets this back to null
     * when that dialog is destroyed, and showGiftDialog dismisses any dialog still showing before
     * it builds a new one.
     */
    private var mGiftDialog: GiftDialog? = null
    /**
     * Binding of the guard header inside rvMore. getMoreHeadView inflates it once, and
     * getGuardInfo passes it to GuardUtils.setGuardData to fill in.
     */
    private var guardItemBinding: TabGuardItemBinding? = null
    /**
     * The message whose recall was last requested. showReBackCom stores it, and the CODE_RE_BACK
     * success reply applies the recalled look to it.
     */
    private var mMsgChatBean: MsgChatBean? = null
    /**
     * Adapter for the horizontal more strip. initRvMore creates it only when it is null, and the
     * "chat_tab" banner reply replaces its data.
     */
    private var mMoreAdapter: ChatMoreAdapter? = null
    /** 自动输入 */
    private var autoInputTimer: Timer? = null
    /**
     * Long-press menu of the last pressed bubble. It is dismissed when a message arrives or a
     * recall is applied, so it never stays pointing at a row that has moved.
     */
    private var msgChatItemPop: MsgChatItemPop? = null
    /** 亲密度 */
    private var mIntimacyBean: IntimacyBean? = null
    //好感度气泡任务
    private var mIntimacyBubbleJob: Job? = null
    /**
     * 好感度分数
     * Starts at 0.0 until an intimacy score is received.
     */
    private var mIntimacyScore = 0.0
    /**
     * Set in onPause and cleared in onResume. While it is true, onClick ignores every click and
     * received gift or letter animations are not played.
     */
    private var mOnPause = false //当前页面是否是处于onPause状态
    /**
     * Lets showReportBubble run once per peer. onNewIntent clears it so the next peer's profile
     * reply shows the bubble again.
     */
    private var mReportBubble = false
    /**
     * Set when a newer guide is scheduled in initView. showGuideCommDialog returns early while it
     * is true, so the two guides never stack.
     */
    private var mShowNewerStep = false
    /**
     * Read from the intent in initView and onNewIntent. When true, the recharge dialog opens as
     * soon as the screen is set up.
     */
    private var mShowRecharge = false
    /**
     * Decides where a picked picture goes: 100 sends it as a chat image, 200 uploads it as the
     * chat background. It is read again when the upload result arrives, not when the upload
     * starts.
     */
    private var selectPicType = 0
    /**
     * Only increases and is never reset in this class, so only the first send in an activity
     * instance can satisfy the sendCount == 1 check in showRechargeVipTips.
     */
    private var sendCount = 0 // 发送消息次数 对应该人

    /**
     * 音频
     */
    private var mAudioPlayer: AudioPlayer? = null

    // 输入框为空时显示更多按钮，否则显示发送按钮
    private val mChatEditListener: BaseTextWatcher = object : BaseTextWatcher() {
        // Runs after every edit. A null or blank text shows the more button and hides send; any
        // other text does the opposite, so the two buttons are never both visible.
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (s.isNullOrBlank()) {
                mViewBinding?.msgChatSend?.visibility = View.GONE
                mViewBinding?.ivMore?.visibility = View.VISIBLE
            } else {
                mViewBinding?.msgChatSend?.visibility = View.VISIBLE
                mViewBinding?.ivMore?.visibility = View.GONE
            }
        }
    }

    // 列表高度变小（如键盘弹出）时滚动到底部
    private val mRvChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            LogUtils.debug("==layout==", "$bottom==$oldBottom")
            // The list got shorter, for example because the keyboard opened. The scroll is queued
            // with post so it runs after this layout pass has applied the new height.
            if (bottom < oldBottom) {
                mViewBinding?.listRecycler?.post {
                    scrollToBottom()
                }
            }
        }

    /**
     * On each ACTION_DOWN inside the list, closes the emoji panel and the keyboard. It returns the
     * default result, which does not intercept, so taps still reach the rows.
     */
    private val mRvItemTouchListener: RecyclerView.SimpleOnItemTouchListener =
        object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    hideEmojiView()
                    hideIme()
                }
                return super.onInterceptTouchEvent(rv, e)
            }
        }

    /**
     * 自动输入
     * Filled at runtime; starts empty.
     */
    private val simple: MutableList<String> = ArrayList()
    /**
     * True while the text input is shown and false while the hold-to-record button replaces it.
     * The voice icon and the re-edit-recalled-text action toggle it.
     */
    private var isShowEdit = true

    //更多：拍摄和相册
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            // Each picked media file is uploaded on its own as an image. The path is taken in this
            // order: compressed, cropped, sandbox copy, then the original path.
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }
                for (media in result) {
                    LogUtils.debug(
                        "==PictureSelector==",
                        "文件名：" + media.fileName + "，压缩：" + media.compressPath +
                            "，裁剪：" + media.cutPath + "，沙盒：" + media.sandboxPath
                    )
                    val path = if (media.isCompressed) {
                        media.compressPath
                    } else if (media.isCut) {
                        media.cutPath
                    } else if (media.isToSandboxPath) {
                        media.sandboxPath
                    } else {
                        media.path
                    }
                    // A blank path shows a toast and moves on to the next file instead of stopping
                    // the loop.
                    if (!path.isNullOrBlank()) {
                        // Type 1 marks an image upload; audio length is 0 for images.
                        uploadFileType(1, path, 0)
                        continue
                    }
                    ToastUtils.show("文件不存在")
                }
            }

            override fun onCancel() {}
        }

    /**
     * Card type handed in by a CHAT_CALL event, such as "VIDEO" or "VOICE". It is passed to the
     * dial request when the permission is granted and cleared right after, so a later call does
     * not reuse it.
     */
    private var mCardType = ""
    /**
     * Banners for the small strip, filled from the "chat_small" reply minus any entry whose code
     * is "wish_list".
     */
    private val mNormalBannerList: MutableList<BannersBean> = ArrayList()

    override fun getViewBinding(): ActivityMsgChatBinding {
        // Inflates this screen's layout into the title bar's root view and attaches it there.
        return ActivityMsgChatBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        return MsgPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Passes the top system window inset on as the status bar height.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        // Falls back to the base list when the binding is not ready.
        return if (mViewBinding != null) {
            val binding = mViewBinding
            arrayOf(
                binding.titleBack,
                binding.titleRightIcon,
                binding.msgChatVoiceIcon,
                binding.msgChatEmojiIcon,
                binding.msgChatSend,
                binding.msgChatPhotoLayout,
                binding.msgChatVoiceLayout,
                binding.msgChatVideoLayout,
                binding.msgChatGiftLayout,
                binding.msgChatTitleLeftHead,
                binding.msgChatTitleRightHead,
                binding.msgChatTitleLove,
                binding.msgChatGreetQuickReply,
                binding.llRechargeVip,
                binding.ivBannerClose,
                binding.ivBannerOpen,
                binding.ivNext,
                binding.ivMore,
                binding.btnReport,
                binding.testView,
            )
        } else {
            super.initClickViews()
        }
    }

    override fun initView() {
        super.initView()
        LogUtils.debug("==MsgChatActivity==", "initView")
        AnalysisHelper.onPageEvent(AnalysisEvent.M_INSIDE_MESSAGE_PAGE)
        // The peer comes from the intent. If it is missing, or its id is 0 or less, the screen
        // finishes before it registers for events or records itself as the open chat.
        mUserInfo = intent.getSerializableExtra("key_user_info") as UserInfoBean.UserBean?

        mShowRecharge = intent?.getBooleanExtra("key_show_recharge", false) ?: false

        if (null == mUserInfo) {
            finish()
            return
        }

        // The null case already returned above, so the 0L default only guards the type.
        mUserId = mUserInfo?.userId ?: 0L

        if (mUserId <= 0L) {
            ToastUtils.show("用户不存在")
            finish()
            return
        }

        //取消远程私信未读数量
        RoomTool2.instance().updateRemoteUnread(mUserId)

        showTitle(false, false, false, true)
        addOnClickListener(this)

        // Registered here after the peer check passes, and unregistered in onDestroy.
        EventBus.getDefault().register(this)

        // Marks which peer's chat is open for the whole app; onDestroyed resets it to 0. chatTid
        // is set separately in onResume and cleared in onPause.
        LoveApplication.getInstance().chatUid = mUserId

        mMyHeadUrl = MMKVUtils.decodeUserString("mmkv_head")

        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleRightHead, mMyHeadUrl, options = GlideUtils2.OptionRecSmall())
        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, options = GlideUtils2.OptionRecSmall())

        mViewBinding?.apply {
            // The card gets the gift view model plus two actions, one opening the gift wall and
            // one opening the medal wall for this peer.
            userInfoCardView.init(this@MsgChatActivity, mGiftViewModel, giftWall = {
                GiftWallActivity.openActivity(this@MsgChatActivity, mUserId)
            }, medalWall = {
                CommemorativeMedalActivity.openActivity(this@MsgChatActivity, mUserId)
            })

            userInfoCardView.setUser(mUserInfo, null)
        }

        // Registers the keyboard height callback that hides or shows the info card.
        initKeyboard()

        // The more button shakes while the more strip is closed; the more button click stops the
        // shake when it opens the strip and starts it again on close.
        startMoreShake()

        //礼物播放
        giftVideoAnimationView2 = GiftVideoAnimationView2(this, this, mViewBinding?.chatGiftAnimaFl)

        mViewBinding?.apply {
            // Every editor action is consumed by returning true, but only IME_ACTION_SEND sends.
            // The current time in milliseconds becomes the local message id.
            msgChatEdit.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val content = v.text.toString()
                    val localMsgId = System.currentTimeMillis()
                    sendMsgText(content, localMsgId, false, false)
                }
                true
            }

            msgChatEdit.addTextChangedListener(mChatEditListener)
        }

        //是否新手绿色气泡提示
        val codeTips = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_newer_tips")
        // Only these three stored values swap the input hint for the stored guide text; sending a
        // message later clears both the stored text and the hint.
        val showNewerTips = (codeTips == 3 || codeTips == 5 || codeTips == 103)
        if (showNewerTips) {
            val hintChat = MMKVUtils.decodeStringToUid(AppUserManager.getInstance().myUid, "code_newer_tips_chat")
            mViewBinding?.msgChatEdit?.hint = hintChat
        }
        // This value also sets an app-wide flag, which onDestroyed clears again.
        if (codeTips == 103) {
            LoveApplication.getInstance().isShowNewerTips = true
        }
        // The adapter must exist before handleUnknownIn runs, because its callback ends in
        // getData, which inserts rows into mAdapter.
        initPermission()
        initAudioPlayer()
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        // Starts observing upload results before any upload can begin.
        initUploadFile()
        initChatGreetView()
        initRecyclerView()
        initRvMore()
        // true scrolls to the newest message once the first page is loaded.
        handleUnknownIn(true)

        mViewBinding?.apply {
            // Permission is asked with PERMISSION_FOUR; starting a recording pauses any playing
            // audio; a finished recording is uploaded as type 2 together with its length.
            msgChatAudioBtn.init(mContext, msgChatAudioTip, object : RecordAudioView.OnRecordAudioListener {
                override fun onRecordPermission() {
                    mPermissionUtils?.requestPermissions(PERMISSION_FOUR, PERMISSION_AUDIO, "你还没有开启麦克风权限，开启后即可发送语音")
                }

                override fun onRecordStart() {
                    mAudioPlayer?.pause()
                }

                override fun onRecordAudio(audioPath: String?, audioTime: Int) {
                    Log.i("==start==", "==$audioPath")
                    uploadFileType(2, audioPath!!, audioTime)
                }
            })
        }

        mViewBinding?.apply {
            // Touching the input closes the emoji panel. Returning false lets the input still take
            // focus and open the keyboard.
            msgChatEdit.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    hideEmojiView()
                }
                false
            }

            msgChatEmojiView.setOnEmojiListener(object : EmojiView.OnEmojiListener {
                override fun onEmojiChecked(emojiBean: EmojiBean) {
                    // The emoji's unicode text is appended at the end of the input.
                    msgChatEdit.append(emojiBean.unicode)
                }

                override fun onEmojiDeleted() {
                    // A DEL key-down is dispatched so the input deletes as if backspace had been
                    // pressed.
                    msgChatEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                }
            })
        }

        // "chat_small" maps to banner type 1, the small strip above the list.
        getBannerList("chat_small")

        // For these values, the code waits 200 ms so the layout is done, then stores the window Y
        // of the input and of the more button in the app for NewerTipsDialog. Men get dialog type
        // 3 and everyone else 103.
        if (codeTips == 3 || codeTips == 103) {
            mShowNewerStep = true
            lifecycleScope.launch {
                delay(200)
                if (AppUtils.isDestroy(this@MsgChatActivity)) return@launch
                val location = IntArray(2)
                mViewBinding?.msgChatEdit?.getLocationInWindow(location)//获取在当前窗口内的绝对坐标
                val y = location[1] // Y
                LoveApplication.getInstance().newerTipsStep3Y = y

                val moreLocation = IntArray(2)
                mViewBinding?.ivMore?.getLocationInWindow(moreLocation)//获取在当前窗口内的绝对坐标
                val moreY = moreLocation[1] // Y
                LoveApplication.getInstance().newerTipsStep4Y = moreY
                val type = if (AppUserManager.getInstance().isMan) 3 else 103
                mNewerTipsDialog = NewerTipsDialog(mContext as FragmentActivity, type)
                mNewerTipsDialog?.show()
                mNewerTipsDialog?.setOnCallBack {
                    // A true callback with type 103 shows the keyboard and types the greeting
                    // automatically. A false callback with type 3 shows the more guide, but only
                    // while the more button is visible.
                    if (it) {
                        if (type == 103) {
                            lifecycleScope.launch {
                                showKeyboardThenAutoInput()
                            }
                        }
                    } else {
                        if (mViewBinding?.ivMore?.isVisible == true && type == 3) {
                            showGuideMore()
                        }
                    }
                }
            }
        } else if (codeTips == 4) {//状态为4时展示更多选项引导
            // The more guide is shown only when the more button is visible, which means the input
            // is empty.
            val isShow = mViewBinding?.ivMore?.isVisible
            if (isShow == true) {
                mShowNewerStep = true
                lifecycleScope.launch {
                    delay(200)
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return@launch
                    val moreLocation = IntArray(2)
                    mViewBinding?.ivMore?.getLocationInWindow(moreLocation)//获取在当前窗口内的绝对坐标
                    val moreY = moreLocation[1] // Y
                    LoveApplication.getInstance().newerTipsStep4Y = moreY
                    showGuideMore()
                }
            }
        }

        // The intent asked for the recharge dialog.
        if (mShowRecharge) {
            LoveApplication.getInstance().showRechargeDialog(true)
        }

        showGreetAnim(intent)
        // mUserId was already checked above to be greater than 0, so this condition holds whenever
        // the code gets here.
        if (mUserInfo?.userId?:0L > 0L) {
            // The gift guide's sends count as gift source 1, and a first-recharge request opens
            // the recharge dialog; onRecharge does nothing here.
            mViewBinding?.chatGiftGuideView?.init(
                    this,
                    AppUserManager.getInstance().isMan,
                    object : GiftDialog.OnGiftListener {
                        override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                            if (AppUtils.isDestroy(this@MsgChatActivity)) return true

                            LoveApplication.getInstance().giftSource = 1
                            onSendGiftSucceed(type, giftsBean)
                            return true
                        }

                        override fun onFirstRecharge() {
                            if (AppUtils.isDestroy(this@MsgChatActivity)) return

                            LoveApplication.getInstance().showRechargeDialog(true)
                        }

                        override fun onRecharge() {}
                    })
            mViewBinding?.chatGiftGuideView?.userId = mUserInfo?.userId?:0L
            // Tells the setting view model that this peer's chat was entered; onDestroyed sends
            // the matching outChat.
            inChat(mUserInfo?.userId?:0L, true)
        }

    }

    //=======================================================================
    //==                             键盘
    //=======================================================================

    private fun initKeyboard() {
        // Heights of 400 or more count as the keyboard being open and hide the info card. Smaller
        // heights show the card, clear the input's focus and scroll to the newest message after
        // layout.
        mKeyboardHeightUtils = KeyboardHeightUtils(this) { height ->
            LogUtils.debug("==keyboard==", "KeyboardHeight：$height")
            if (height >= 400) {
                mViewBinding?.userInfoCardView?.gone()
            } else {
                mViewBinding?.userInfoCardView?.visible()
                mViewBinding?.msgChatEdit?.clearFocus()
                mViewBinding?.listRecycler?.post {
                    scrollToBottom()
                }
            }
        }
    }

    //=======================================================================
    //==                             权限
    //=======================================================================

    private fun initPermission() {
        // onAgree runs the action that asked for the permission, chosen by the request code.
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: Map<String, Boolean>,
                    allPermission: List<String>,
                    permissions: List<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    when (action) {
                        PERMISSION_TWO -> {
                            // The peer is stored app-wide before dialling, and the dial request
                            // differs by the user's gender. true here marks the voice dial and
                            // false the video dial in the next branch.
                            LoveApplication.getInstance().otherUserBean = mUserInfo
                            if (AppUserManager.getInstance().isMan) {
                                getPresenter().callBoyDial(mUserId, true, mCardType)
                            } else {
                                getPresenter().callGirlDial(mUserId, true, mCardType)
                            }
                            // The card type is used once and then cleared.
                            mCardType = ""
                        }
                        PERMISSION_THREE -> {
                            // Starting a video call hides the free-video tag.
                            mViewBinding?.msgChatVideoFree?.visibility = View.INVISIBLE
                            LoveApplication.getInstance().otherUserBean = mUserInfo
                            if (AppUserManager.getInstance().isMan) {
                                getPresenter().callBoyDial(mUserId, false, mCardType)
                            } else {
                                getPresenter().callGirlDial(mUserId, false, mCardType)
                            }
                            mCardType = ""
                        }
                        PERMISSION_SIX -> {
                            // 100 must be set before the camera opens, so the upload observer
                            // sends the photo as a chat image rather than as a background.
                            selectPicType = 100
                            mPictureSelectorUtils?.openCamera(false)
                        }
                        PERMISSION_FIVE -> {
                            selectPic(100)
                        }
                        else -> {}
                    }
                }
            }).build()
    }

    //=======================================================================
    //==                          ChatGreetView
    //=======================================================================

    private fun initChatGreetView() {

        // Registers three callbacks on the greet view: a tap on a tip item, a voice-list send that
        // goes to sendMsg, and a third that shows quick-reply tip 1.
        mViewBinding?.chatGreetView?.init(this, mUserViewModel, mGreetViewModel, { adapter, view, position ->
            if (AntiShake.check(view.id)) return@init
            if (adapter is ChatGreetAdapter) {
                val item = adapter.data[position] as SpecialTipsBean
                // The label is used only in the log line below.
                val type = when(item.type) {
                    1 -> "语音招呼"
                    2 -> "有专属招呼"
                    3 -> "没有专属招呼"
                    4 -> "没有快捷回复"
                    5 -> "功能入口"
                    else -> "文本招呼"
                }
                if (LogUtils2.mEnabled) {
                    val logMsg = "click => $type"
                    if (logMsg.isNotBlank()) {
                        // 日志过长时按 3000 字符分段输出
                        if (logMsg.length > 3000) {
                            // Logs are written in chunks of 3000 characters, tagged with the start
                            // index. A 7000-character message would come out as ChatGreetView0,
                            // ChatGreetView3000 and ChatGreetView6000.
                            var start = 0
                            while (start < logMsg.length) {
                                val end = start + 3000
                                if (end < logMsg.length) {
                                    Log.d("ChatGreetView$start", logMsg.substring(start, end))
                                } else {
                                    Log.d("ChatGreetView$start", logMsg.substring(start))
                                }
                                start = end
                            }
                        } else {
                            Log.d("ChatGreetView", logMsg)
                        }
                    }
                }
                // 1 sends the greeting audio with both the sayhi and shortcut flags set; 2 shows
                // another random greeting; 3 goes to exclusive greetings; 4 opens the quick-reply
                // dialog for the user's gender; 5 follows the item's deeplink; any other type
                // sends the text as a shortcut only.
                when(item.type) {
                    1 -> sendMsgAudio(item.audio, item.seconds, System.currentTimeMillis(), true, true)
                    2 -> mViewBinding?.chatGreetView?.randomGreet()
                    3 -> {
                        mViewBinding?.chatGreetView?.updateGreetTipsVisibility(true, View.INVISIBLE)
                        val exclusiveGuideTimestamp = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().myUid, "mmkv_exclusive_guide_time")
                        // If the guide timestamp is from today, the guide is skipped and
                        // GreetActivity opens straight on tab 0.
                        if (TimeUtils.isToday(exclusiveGuideTimestamp)) {
                            val bundle = Bundle()
                            bundle.putInt("key_tab_index", 0)
                            startActivity(GreetActivity::class.java, bundle)
                        } else {
                            showExclusiveGuideDialog()
                        }
                    }
                    4 -> {
                        if (AppUserManager.getInstance().isBoy) {
                            showQuickReplyDialogMale()
                        } else {
                            showQuickReplyDialogFemale()
                        }
                    }
                    5 -> PageRouter.jump(this, item.deeplink, mUserId)
                    else -> sendMsgText(item.text, System.currentTimeMillis(), false, true)
                }
            }
        }, {
            sendMsg(it)
        }) {
            showQuickReplyPop(1)
        }

        // The greet view is told the peer id after init; onNewIntent resets it and sets the new
        // id.
        mViewBinding?.chatGreetView?.setUserId(mUserId)
    }

    //=========================================================================
    //==                          招呼动画
    //=========================================================================

    private fun showGreetAnim(intent: Intent?) {
        // The greeting gift is only present when the chat was opened through the openActivity
        // overload that takes a GreetGiftBean.
        val greetGiftBean = intent?.getSerializableExtra("key_gift_info") as GreetGiftBean?
        if (greetGiftBean != null) {
            // The greeting's gift plays in GiftShowDialog (GreetGiftCollector), as MsgChatActivityGreetAnim.kt joins them.
            lifecycleScope.launch {
                collectGreetGifts(greetGiftFlow(greetGiftBean), this@MsgChatActivity)
            }
        }
    }

    //==================================================================================
    //==                                未读消息
    //==================================================================================

    private fun hasUnread() {
        // Asks RoomTool2 for an unread count keyed by mUserId. A positive count shows the
        // next-chat button and a zero count hides it.
        RoomTool2.instance().queryAllUnreadNotSystem(mUserId) {
            if (AppUtils.isDestroy(this)) return@queryAllUnreadNotSystem
            // Going from hidden to shown slides the button 84 dp left over 500 ms, but only when
            // its translation is still 0. Clicking it sets the translation back to 0, so the next
            // appearance slides in again.
            if (mViewBinding?.ivNext?.visibility == View.GONE && it > 0) { // 从隐藏到展示
                mViewBinding?.ivNext?.visibility = View.VISIBLE
                mViewBinding?.ivNext?.translationX?.let { xTrans ->
                    if (xTrans != 0f) return@queryAllUnreadNotSystem
                    val translationX = floatArrayOf(xTrans, xTrans - SizeUtils.dp2px(84f))
                    AnimatorUtils.init("TAG_NEW_MESSAGE", mViewBinding?.ivNext, "translationX", 500, values = *translationX)
                    AnimatorUtils.start("TAG_NEW_MESSAGE")
                }
            } else {
                mViewBinding?.ivNext?.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }
    }

    //=======================================================================
    //==                             自动输入
    //=======================================================================

    internal fun autoInput() {
        // The first call creates the Timer and fills the queue with 11 characters. A later call
        // reuses the same timer and queue.
        if (autoInputTimer == null) {
            autoInputTimer = Timer()
            simple.clear()
            simple.add("新")
            simple.add("人")
            simple.add("报")
            simple.add("道")
            simple.add("，")
            simple.add("很")
            simple.add("高")
            simple.add("兴")
            simple.add("认")
            simple.add("识")
            simple.add("你")
        }
        // Ticks start at once and repeat every 150 ms. The 11 characters land at 0 to 1500 ms, and
        // the send click happens on the twelfth tick at about 1650 ms.
        autoInputTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Timer tasks run on the timer's own thread, so each edit is posted to the UI
                // thread.
                mViewBinding?.msgChatSend?.post {
                    if (simple.size > 0) {
                        val currentText = mViewBinding?.msgChatEdit?.text
                        val nextChar = simple.get(0)
                        val sum = "${currentText}${nextChar}"
                        mViewBinding?.msgChatEdit?.setText(sum)
                        // The cursor is kept at the end of the text after each appended character.
                        mViewBinding?.msgChatEdit?.setSelection(sum.length)
                        simple.removeAt(0)
                    } else {
                        // With the queue empty the timer is cancelled and the send button is
                        // clicked, which sends the typed text like a normal tap.
                        autoInputTimer?.cancel()
                        mViewBinding?.msgChatSend?.performClick()
                    }
                }
            }
        }, 0, 150)
    }

    //==================================================================================
    //==                                消息处理
    //==================================================================================

    override fun onResume() {
        super.onResume()
        LogUtils.debug("==MsgChatActivity==", "onResume")
        // Clicks are accepted again and the open chat is recorded as the target.
        mOnPause = false
        LoveApplication.getInstance().chatTid = mUserId
        // Reconnects the IM client each time the screen comes back.
        IMClient.reconnect(this)
        // 更新自己的头像

        val currentHead = MMKVUtils.decodeUserString("mmkv_head")
        // The own avatar is reloaded only when the stored URL changed while the screen was away.
        if (mMyHeadUrl != currentHead) {
            mMyHeadUrl = currentHead
            GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleRightHead as ImageView?, mMyHeadUrl, options = GlideUtils2.OptionRecSmall())
        }
        // 更新对方信息
        mUserInfo?.let {
            // Only the first fetch for a peer shows loading; the flag then goes false until
            // onNewIntent sets it again.
            getPresenter().getUserInfo(mUserInfoLoading, it.userId, false)
            mUserInfoLoading = false
            // Intimacy replies go to updateIntimacy through onSuccess.
            getPresenter().getIntimacyInfo(it.userId, true)
        }
        // 获取最新信息
        getSelfOtherInfo()
        // 获取守护信息
        getGuardInfo()
        // 未读消息
        hasUnread()
    }

    /**
     * Called after a VIP recharge; its callback does nothing, so the fetched profile is only used
     * by the view model.
     */
    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(
            this,
            AppUserManager.getInstance().myUid,
            false,
            object : ResultCallBack() {}
        )
    }

    /* 获取并保存自己的最新信息 */
    private fun getSelfOtherInfo() {
        // The request asks with the peer id and "CHAT", and the reply is this user's own simple
        // info. It is saved to AppUserManager, then setSelfVipInfo uses it.
        mUserViewModel.getOtherInfo(this, mUserId, "CHAT", object : ResultCallBack() {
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
                if (data is SimpleUserInfoBean) {
                    AppUserManager.getInstance().saveUserInfo(data)
                    setSelfVipInfo(data)
                }
            }
        })
    }

    private fun setSelfVipInfo(userInfoBean: SimpleUserInfoBean) {
        // vip相关信息
        rightVipInfo = userInfoBean.vipInfo
        val videoTag = userInfoBean.videoTag
        val giftTag = userInfoBean.giftGuideTag
        // The adapter gets the own VIP info before the scroll, so the right-side bubbles are
        // redrawn with it.
        mAdapter?.setRightVipInfo(rightVipInfo)
        scrollToBottom()

        // 展示vip开包
        if (rightVipInfo?.isVip == true && AppUserManager.getInstance().isMan) {
            // 打开充值入口
            val openTime = MMKVUtils.decodeTimeToUid(
                AppUserManager.getInstance().myUid,
                CODE_VIP_OPEN_BAG_TIME
            )
            // On the first check of a new day the gift badge is forced on, and both the flag and
            // today's time are stored. Later checks that day follow the stored flag, which
            // defaults to true; UpdateUIEvent code 1 reads the same flag.
            if (!TimeUtils.isToday(openTime)) {
                // 若不是当天 强制打开入口
                mViewBinding?.msgGiftBadge?.visibility = View.VISIBLE
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().myUid,
                    CODE_VIP_OPEN_BAG,
                    true
                )
                MMKVUtils.encodeTimeToUid(
                    AppUserManager.getInstance().myUid,
                    CODE_VIP_OPEN_BAG_TIME,
                    System.currentTimeMillis()
                )
            } else {
                // 当天已记录 按保存的标记显示或隐藏入口
                val flag =
                    MMKVUtils.decodeBooleanToUid(
                        AppUserManager.getInstance().myUid,
                        CODE_VIP_OPEN_BAG,
                        true
                    )
                mViewBinding?.msgGiftBadge?.visibility = if (flag) View.VISIBLE else View.INVISIBLE
            }
        }

        // 增加免费聊天入口
        if (!videoTag.isNullOrBlank()) {
            // A tag ending in "svga" is parsed as an SVGA animation; any other tag is loaded as an
            // image. Either way the view only becomes visible after 5 seconds.
            if (videoTag.endsWith("svga")) {
                initVideoSvga(videoTag)
            } else {
                GlideUtils2.loadImage(
                    this@MsgChatActivity,
                    mViewBinding?.msgChatVideoFree,
                    videoTag
                )
            }
            lifecycleScope.launch {
                delay(5000)
                if (AppUtils.isDestroy(this@MsgChatActivity))
                    return@launch
                mViewBinding?.msgChatVideoFree?.visibility = View.VISIBLE
            }
        } else {
            // No video tag leaves the entry invisible but still in the layout.
            mViewBinding?.msgChatVideoFree?.visibility = View.INVISIBLE
        }

        // 增加免费礼物入口
        val tag = mViewBinding?.ivGiftTag?.tag
        // The view's tag is set to "1" once the gift entry has been shown. A set tag stops later
        // calls, such as the one on every resume, from loading it again; a call within the
        // 5-second delay still loads it.
        val flag = tag as? String
        if (!giftTag.isNullOrBlank() && flag == null) {
            if (giftTag.endsWith("svga")) {
                initGiftSvga(giftTag)
            } else {
                GlideUtils2.loadImage(this@MsgChatActivity, mViewBinding?.ivGiftTag, giftTag)
            }
            lifecycleScope.launch {
                delay(5000)
                if (AppUtils.isDestroy(this@MsgChatActivity))
                    return@launch
                mViewBinding?.ivGiftTag?.visibility = View.VISIBLE
                mViewBinding?.ivGiftTag?.tag = "1"
            }
        }

        // vip用户隐藏充值提示
        if (rightVipInfo?.isVip == true) {
            // VIP users never see the recharge tip.
            mViewBinding?.llRechargeVip?.visibility = View.GONE
        }

        // The video guide is only considered for boys whose info asks for it, and
        // showGuideCommDialog also limits it to once per day.
        if (userInfoBean.isShowVideoGuide && AppUserManager.getInstance().isBoy) {
            showGuideCommDialog()
        }
    }

    /** 礼物svga初始化 */
    private fun initGiftSvga(giftTag: String) {
        //动画解析
        try {
            // new URL throws MalformedURLException for a malformed string, which is only printed.
            // A parse error leaves the tag without an animation.
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(
                URL(giftTag),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.ivGiftTag?.setVideoItem(videoItem)
                        mViewBinding?.ivGiftTag?.startAnimation()
                    }

                    override fun onError() {}
                },
                null
            )
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /** 视频svga初始化 */
    private fun initVideoSvga(videoTag: String) {
        //动画解析
        try {
            // Same flow as the gift tag, drawing into the free-video entry instead.
            val parser = SVGAParser.shareParser()
            parser.decodeFromURL(
                URL(videoTag),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBinding?.msgChatVideoFree?.setVideoItem(videoItem)
                        mViewBinding?.msgChatVideoFree?.startAnimation()
                    }

                    override fun onError() {}
                },
                null
            )
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    private fun handleUnknownIn(isScrollToBottom: Boolean) {
        // Counts this user's own messages to the peer and passes the count to the greet view.
        RoomTool2.instance().queryChatSizeBySelf(lifecycleScope, mUserId, 1) {
            mViewBinding?.chatGreetView?.selfMsgCount(it)
        }
        // The history is loaded only after handleUnknownIn finishes, so the first page already
        // includes whatever that step changed.
        RoomTool2.instance()
            .handleUnknownIn(mUserId) {
                // 处理完成后重新拉取聊天记录
                getData(isScrollToBottom)
            }
    }

    private fun getData(isScrollToBottom: Boolean) {
        // Each call asks for the page after the stored cursor and writes the new cursor back from
        // the callback.
        RoomTool2.instance()
            .queryChatByUid(
                mUserId, mPage, mLastId, mLastTime
            ) { id, time, it ->
                mLastId = id // 记录上次拉取的最后一条数据id
                mLastTime = time // 记录上次拉取的最后一条数据时间
                // PAGE_SIZE is 20: a page of 20 rows allows another load, a shorter page ends
                // paging.
                mHasMore = it.size >= PAGE_SIZE
                val msgChatInList = MsgChatTool.getMsgChatIn(it, false)
                // Later pages are older, and the read marker already sits on a newer row, so only
                // the first page runs handleMsgChat.
                if (mPage == 0) {
                    handleMsgChat(msgChatInList)
                }
                // Older rows go at index 0, above what is already shown.
                mAdapter?.addData(0, msgChatInList)
                // Rows were inserted above, so the playing row moved down by the page size.
                if (mLastPosition >= 0) {
                    mLastPosition += msgChatInList.size
                }
                if (isScrollToBottom) {
                    scrollToBottom()
                }
                // Runs after every page, but addReportTips acts only when mPage is 0.
                addReportTips()
                // This runs once the fetched page is in the list.
                updateTalkSelect()
            }

    }

    private fun addReportTips() {
        // The report tip is written at most once per day for each peer. The time is stored under a
        // key that includes the peer id, for example mmkv_chat_add_report_tips_42 for peer 42.
        if (mPage == 0) {
            // 每天只添加一次举报提示
            if (!TimeUtils.isToday(
                    MMKVUtils.decodeLongToUid(
                        AppUserManager.getInstance().myUid,
                        String.format("mmkv_chat_add_report_tips_%s", mUserId)
                    )
                )
            ) {
                LogUtils2.d("addReportTips", "举报提示：添加")
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().myUid,
                    String.format("mmkv_chat_add_report_tips_%s", mUserId),
                    System.currentTimeMillis()
                )
                // The tip is a local USER_TIPS row whose content holds an HTML link built from the
                // peer's id, name and head.
                val msgChatBean = MsgChatBean()
                msgChatBean.localMsgId = System.currentTimeMillis()
                msgChatBean.msgTime = System.currentTimeMillis()
                msgChatBean.payLoadType = "USER_TIPS"
                msgChatBean.content =
                    "严禁涉黄、诈骗等违法行为，如有发现，请及时<a href='friendto://report?tid=$mUserId&name=${mUserInfo?.name}&head=${mUserInfo?.head}'>举报</a>"
                msgChatBean.uid = mUserId.toLong()
                // The row is added to the list only after the local insert reports success.
                RoomTool2.instance().insertChat(0, msgChatBean) { b, item ->
                    if (b) {
                        this.addItem(item)
                    }
                }
            } else {
                LogUtils2.d("addReportTips", "举报提示：今日已添加")
            }
        }
    }

    /** 查询双方尚未都作答的默契题详情 */
    private fun updateTalkSelect(){
        // Gathers the ids of talk records where either side's index is negative, meaning that side
        // has not answered yet, and asks for their current state in one request.
        val requestIds = mutableListOf<Int>()
        val list = mAdapter?.data!!
        for(item in list){
            if(item.payLoadType == "USER_TALK"){
                val tacitSubjectUserRecordVO = item.talkBean?.tacitSubjectUserRecordVO?:continue
                val mySelectIndex = tacitSubjectUserRecordVO.mySelectIndex
                val otherSelectIndex = tacitSubjectUserRecordVO.otherSelectIndex
                LogUtils.debug("updateTalkSelect","$mySelectIndex\t$otherSelectIndex")
                if(mySelectIndex <0||otherSelectIndex<0){
                    requestIds.add(tacitSubjectUserRecordVO.id)
                }
            }
        }

        if(requestIds.size>0){
            mTalkModel.talkDetails(mContext as LifecycleOwner , requestIds , object : ResultCallBack(){
                override fun <T, K> onSuccess(requestCode: Int, requestType: Int, pos: Int, code: String?, msg: String?, data: T, errData: K) {
                    // A reply that is not a list is ignored, and entries that are not TalkBean are
                    // dropped.
                    val talkList = data as? List<*> ?: return
                    for (item in talkList.filterIsInstance<TalkBean>()){
                        // Each returned record replaces the record with the same id, and only the
                        // first match, then one full refresh redraws the rows.
                        for (dataBean in list){
                            if(dataBean.payLoadType == "USER_TALK"&&dataBean.talkBean?.tacitSubjectUserRecordVO?.id == item.id){
                                dataBean.talkBean?.tacitSubjectUserRecordVO = item
                                break
                            }
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }

            })
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.debug("==MsgChatActivity==", "onPause")
        // From here on, clicks are ignored until onResume.
        mOnPause = true
        LoveApplication.getInstance().chatTid = 0L
    }

    /** 初始化播放器 */
    private fun initAudioPlayer(){
        // Player callbacks from media3 drive the voice icons: a change in playing state redraws
        // them, and an error clears the icons and shows the error code name.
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
                loadVoiceImg(false)
                ToastUtils.show(error.errorCodeName)
            }
        })
        mAudioPlayer?.initializePlayer()
    }

    /** 处理语音播放的动画 */
    private fun loadVoiceImg(isPlaying: Boolean) {
        // Every audio row is set to state 0 first, then state 1 goes to the row at mLastPosition
        // only while playing and only if that index is still inside the list. At most one row
        // shows as playing.
        mAdapter?.let {
            for (item in it.data) item.audioBean?.audioState = 0
            if (isPlaying) {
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
        // Playback stops whenever the base class reports the screen as paused.
        mAudioPlayer?.pause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        LogUtils.debug("==MsgChatActivity==", "onDestroyed")
        // App-wide chat state is cleared so no other part of the app still sees this peer as open.
        LoveApplication.getInstance().chatUid = 0L
        LoveApplication.getInstance().isShowNewerTips = false
        // Listeners added in initView and initRecyclerView are removed so they no longer hold this
        // activity.
        mViewBinding?.msgChatEdit?.removeTextChangedListener(mChatEditListener)
        mViewBinding?.listRecycler?.removeOnLayoutChangeListener(mRvChangeListener)
        mViewBinding?.listRecycler?.removeOnItemTouchListener(mRvItemTouchListener)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        mKeyboardHeightUtils?.destroy()
        mViewBinding?.chatGreetView?.destroy()
        stopMoreShake(true)
        ViewUtils.cancel()
        // Animators are cancelled by the same tags used to start them.
        AnimatorUtils.cancel("TAG_NEW_MESSAGE", true)
        AnimatorUtils.cancel("TAG_CHAT_BANNER_CLOSE", true)
        AnimatorUtils.cancel("TAG_CHAT_BANNER_OPEN", true)
        if (mQuickReplyPop1?.isShowing == true) {
            mQuickReplyPop1?.dismiss()
        }
        mQuickReplyPop1 = null
        if (mQuickReplyPop2?.isShowing == true) {
            mQuickReplyPop2?.dismiss()
        }
        mQuickReplyPop2 = null
        mIntimacyBean = null
        // Pairs with the inChat call made for the peer.
        mSettingViewModel.outChat(this, mUserId, null)
        mAdapter?.destroy()
        mViewBinding?.msgChatAudioBtn?.destroy()
        mAudioPlayer?.release()
        // The player is released and set to null, so later clicks show "AudioPlayer is null"
        // instead of using it.
        mAudioPlayer = null
        hideExclusiveGuideDialog()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        // Replies from the presenter, picked by request code.
        when (requestCode) {
            RequestCode.CODE_USER_INFO -> if (data is UserInfoBean) {
                mUserInfoBean = data
                mUserInfo = data.user!!
                AnalysisHelper.onMsgChatEvent(mUserId, AnalysisValue.chatSourceText)
                // The chat background comes from the profile; if none is set, loadChatBg uses a
                // blurred copy of the head image.
                loadChatBg(mUserInfoBean?.chatBackground)
                GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, 0.0f, 0.0f, GlideUtils2.OptionRecSmall())
                mViewBinding?.userInfoCardView?.setUserInfo(data)
                leftVipInfo = mUserInfo?.vipInfo
                mAdapter?.setLeftVipInfo(leftVipInfo)
                mAdapter?.setOtherHead(mUserInfo?.head)
                scrollToBottom()
                // showReportBubble only acts the first time for each peer.
                showReportBubble()
            }
            RequestCode.CODE_INTIMACY_INFO -> if (data is IntimacyBean) {
                updateIntimacy(data)
            }
            RequestCode.CODE_ADD_BLACK -> {
                ToastUtils.show(message)
                // A requestType of 1 is taken to mean the peer is now blocked, and the flag is
                // updated locally without a new fetch.
                mUserInfoBean?.relation?.let { it.isBlack = requestType == 1 }
            }
            // Applies the recall to the message stored by showReBackCom.
            RequestCode.CODE_RE_BACK -> mMsgChatBean?.let {
                changeReBackUI(it)
            }
            RequestCode.CODE_CALL_DIAL_BOY -> {
                // The four dial replies differ only in the second and fifth arguments: 1 for the
                // voice dials and 2 for the video dials.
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
            RequestCode.CODE_CALL_DIAL_GIRL -> {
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
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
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
            RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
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
        // Every failure hides loading and marks the call source as chat, whatever the request was.
        hideLoadingDialog()
        LoveApplication.getInstance().callSource = CallSourceType.TYPE_CHAT
        when (requestCode) {
            RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                LoveApplication.getInstance().callType = CallType.AUDIO_NORMAL
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
            }
            RequestCode.CODE_USER_INFO -> {
                // When the peer is not found or is banned, that peer's stored chat is deleted. Any
                // profile failure then closes the screen.
                if (code == "F_NOT_FOUND" || code == "F_TARGET_BAN") {
                    RoomTool2.instance().deleteByUid(1, mUserId)
                }
                finish()
            }
        }
        // A balance failure sets the recharge source for voice or video dials; for any other
        // request it keeps whatever source was set before. Either way the recharge dialog opens.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL ->  LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VOICE
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }else if("F_CALL_BEAN_LIMIT" == code){
            when (requestCode) {
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.debug("==MsgChatActivity==", "onDestroy")
        // Pairs with the register call in initView.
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
        // Only shows loading; hideLoading is the only path that hides it.
        if (loading) showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    private fun showEmojiView() {
        isShowEmoji = true
        mViewBinding?.msgChatEmojiView?.visibility = View.VISIBLE
        mViewBinding?.msgChatEmojiView?.show(supportFragmentManager)
        // While the panel is open the button shows the keyboard icon, signalling that a tap goes
        // back to typing.
        mViewBinding?.msgChatEmojiIcon?.setImageResource(R.drawable.icon_chat_key_40)
    }

    private fun hideEmojiView() {
        isShowEmoji = false
        mViewBinding?.msgChatEmojiView?.visibility = View.GONE
        mViewBinding?.msgChatEmojiIcon?.setImageResource(R.drawable.icon_chat_emoji_40)
    }

    override fun onClick(v: View) {

        // Drops repeated clicks on the same view, then drops all clicks while paused.
        if (AntiShake.check(v.id)) {
            return
        }
        // 离开页面，不可点击
        if (mOnPause) {
            return
        }

        when (v.id) {
            R.id.msgChatEmojiIcon -> {
                // The keyboard is closed before the emoji panel toggles, so the two are not open
                // together.
                hideIme()
                if (isShowEmoji) {
                    hideEmojiView()
                } else {
                    showEmojiView()
                }
            }

            R.id.btnReport -> {

                // 举报
                mUserInfo?.apply {
                    // Opens the report screen with the peer's id, name and head.
                    ReportActivity.openActivity(
                        this@MsgChatActivity,
                        userId,
                        name,
                        head
                    )
                }
            }

            R.id.ivBannerClose -> {
                // Slides the banner 92 dp to the right over 400 ms. After the same 400 ms the open
                // button appears and the app records the banner as closed.
                if (mViewBinding?.ivBannerClose?.visibility == View.VISIBLE) {
                    val trX = mViewBinding?.clBanner?.translationX!!
                    AnimatorUtils.init(
                        "TAG_CHAT_BANNER_CLOSE",
                        mViewBinding?.clBanner,
                        "translationX",
                        400,
                        values = *floatArrayOf(trX, trX + SizeUtils.dp2px(92f))
                    )
                    AnimatorUtils.start("TAG_CHAT_BANNER_CLOSE")
                    lifecycleScope.launch {
                        delay(400)
                        if (AppUtils.isDestroy(this@MsgChatActivity)) {
                            return@launch
                        }
                        mViewBinding?.ivBannerOpen?.visibility = View.VISIBLE
                        LoveApplication.getInstance()
                            .setCloseMsgBanner(true)
                    }
                }
            }

            R.id.ivBannerOpen -> {
                // Slides the banner 92 dp back to the left and records it as open. For example, a
                // translation of 92 dp returns to 0.
                if (mViewBinding?.ivBannerOpen?.visibility == View.VISIBLE) {
                    mViewBinding?.ivBannerOpen?.visibility = View.GONE
                    val trX = mViewBinding?.clBanner?.translationX!!
                    AnimatorUtils.init(
                        "TAG_CHAT_BANNER_OPEN",
                        mViewBinding?.clBanner,
                        "translationX",
                        400,
                        values = *floatArrayOf(trX, trX - SizeUtils.dp2px(92f))
                    )
                    AnimatorUtils.start("TAG_CHAT_BANNER_OPEN")
                    LoveApplication.getInstance().setCloseMsgBanner(false)
                }
            }

            R.id.ivNext -> {
                // The translation is reset so the next appearance animates from 0 again.
                mViewBinding?.ivNext?.translationX = 0f
                mViewBinding?.ivNext?.visibility = View.GONE
                // Looks up a user with unread messages, excluding notices, copies the basic fields
                // into a new UserBean and reopens this chat with source 9. onNewIntent then reads
                // the new peer from the intent.
                RoomTool2.instance().queryUserUnreadAndExcludeNotice {
                    it?.userBean?.let { userBean ->
                        mUserInfo = UserInfoBean.UserBean()
                        mUserInfo?.userId = userBean.userId
                        mUserInfo?.shortId = userBean.shortId
                        mUserInfo?.head = userBean.head
                        mUserInfo?.name = userBean.name
                        mUserInfo?.nickname = userBean.nickname
                        mUserInfo?.gender = userBean.gender
                        mUserInfo?.age = userBean.age

                        openActivity(this@MsgChatActivity, 9, mUserInfo)
                    }
                }
            }

            R.id.llRechargeVip -> {
                // 充值
                mViewBinding?.llRechargeVip?.visibility = View.GONE
                RechargeVipDialog(mContext as FragmentActivity, true, "聊天5折").show()
            }

            R.id.msgChatTitleLove -> {
                // 聊天亲密度
                mIntimacyBean?.let { IntimacyDialog(mContext as FragmentActivity, it).show() }
            }

            R.id.msgChatGiftLayout -> {
                hideIme()
                // Opening gifts hides the gift tag and counts as gift source 1. Tab 1 gives gift
                // type 0.
                mViewBinding?.ivGiftTag?.visibility = View.INVISIBLE
                LoveApplication.getInstance().setGiftSource(1)
                showGiftDialog(1, 0)
            }

            R.id.msgChatPhotoLayout -> {
                hideIme()
                showPhotoDialog()
            }

            R.id.msgChatVideoLayout -> {
                // Calls need the full profile; the dial itself starts in onAgree once the
                // permission is granted.
                if (mUserInfoBean == null) {
                    return
                }
                hideIme()

                //拍摄权限
                mPermissionUtils?.requestPermissions(
                    PERMISSION_THREE,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可视频通话"
                )
            }

            R.id.msgChatVoiceLayout -> {
                if (mUserInfoBean == null) {
                    return
                }
                hideIme()

                //音频权限
                mPermissionUtils?.requestPermissions(
                    PERMISSION_TWO,
                    PERMISSION_AUDIO,
                    "你还没有开启麦克风权限，开启后即可语音通话"
                )
            }

            R.id.msgChatSend -> {
                // The typed text is sent as-is; sendMsgText ignores blank text and clears the
                // input.
                hideEmojiView()

                val msg = mViewBinding?.msgChatEdit?.text?.toString()
                sendMsgText(msg, System.currentTimeMillis(), false, false)
            }

            R.id.title_right_icon -> {
                // 更多
                hideIme()
                // The more dialog needs the full profile and returns early without it.
                showChatMoreDialog()
            }

            R.id.titleBack -> finish()

            R.id.ivMore -> {
                // Closing the strip starts the shake again; opening it stops the shake but keeps
                // the view.
                if (mViewBinding?.rvMore?.visibility == View.VISIBLE) {
                    mViewBinding?.rvMore?.visibility = View.GONE
                    startMoreShake()
                } else {
                    mViewBinding?.rvMore?.visibility = View.VISIBLE
                    stopMoreShake(false)
                }
            }

            R.id.msgChatGreetQuickReply -> {
                if (AppUserManager.getInstance().isMan) {
                    showQuickReplyDialogMale()
                } else {
                    showQuickReplyDialogFemale()
                }
            }

            R.id.msg_chat_voice_icon -> {
                hideEmojiView()
                hideIme()
                // Toggles between the text input and the record button, swapping the icon to show
                // which mode a tap leads to.
                if (isShowEdit) {
                    isShowEdit = false
                    mViewBinding?.msgChatEditRootLayout?.visibility = View.GONE
                    mViewBinding?.msgChatAudioBtn?.visibility = View.VISIBLE
                    mViewBinding?.msgChatVoiceIcon?.setImageResource(R.drawable.icon_chat_key_40)
                } else {
                    isShowEdit = true
                    mViewBinding?.msgChatEditRootLayout?.visibility = View.VISIBLE
                    mViewBinding?.msgChatAudioBtn?.visibility = View.GONE
                    mViewBinding?.msgChatVoiceIcon?.setImageResource(R.drawable.icon_chat_voice_40)
                }
            }

            R.id.msg_chat_title_left_head -> {
                // 用户资料
                UserInfoActivity.openActivity(mContext as Activity, mUserId)
            }

            R.id.msg_chat_title_right_head -> {
                // 用户资料
                UserInfoActivity.openActivity(mContext as Activity, AppUserManager.getInstance().myUid)
            }
        }
    }

    private fun scrollToBottom() {
        mAdapter?.apply {
            // Scrolls to the last adapter position.
            mViewBinding?.listRecycler.scrollToPosition(itemCount - 1, true)
        }
    }

    private fun initRvMore() {
        // The adapter, its guard header and its click handler are set up once; later calls only
        // fetch the tab banners again, which is how onNewIntent refreshes them.
        if(mMoreAdapter==null){
            mMoreAdapter = ChatMoreAdapter()
            mViewBinding?.rvMore?.adapter = mMoreAdapter
            mMoreAdapter?.setHeaderView(getMoreHeadView(),-1,RecyclerView.HORIZONTAL)
            mMoreAdapter?.setOnItemClickListener { adapter, _, position ->
                if(adapter is ChatMoreAdapter){
                    val itemData = adapter.getItem(position)
                    // Each strip item opens its deeplink for this peer.
                    PageRouter.jump(mContext as FragmentActivity, itemData.deeplink, mUserId)
                }
            }
        }
        getBannerList("chat_tab")
    }

    /**
     * The loading dialog from getOtherInfo is still showing here. The paid path hides it before
     * asking; the free path keeps it open until sendTalk is answered.
     */
    private fun handleTalk(chatPrice: Int) {
        // A price of 10 asks the user first; a price of 0 or less sends at once.
        if(chatPrice>0){
            hideLoadingDialog()
            showTalkDialog()
        }else{
            sendTalk(loading = false)
        }
    }

    private fun showTalkDialog() {
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogContent("对方设置了消息收费，默契话题发出后需要扣金币，是否继续？")
        dialog.setOnDialogListener(object : OnDialogListener(){
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // The confirmed paid send shows its own loading.
                sendTalk(loading = true)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * A getter with side effects: every read starts a new profile request for the peer, shows
     * loading, and passes chatPrice on to handleTalk.
     */
    private val getOtherInfo: Unit
        get() {
            mUserInfo?.let {
                mUserViewModel.getOtherInfo(this, it.userId, "CHAT", object  : ResultCallBack(){
                    override fun onStart() {
                        super.onStart()
                        showLoadingDialog()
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
                        super.onSuccess(requestCode,requestType, position, code, message, data, errData)
                        if(data is SimpleUserInfoBean){
                            handleTalk(data.chatPrice)
                        }
                    }

                })
            }
        }

    private fun sendTalk(loading: Boolean) {
        // SendTalkCallBack gets the loading flag and this activity.
        mTalkModel.sendTalk(mContext, mUserId, SendTalkCallBack(loading, this))
    }

    private fun getMoreHeadView(): View {
        val inflater = layoutInflater
        // Inflated against rvMore without attaching, so it can be added as the adapter header.
        guardItemBinding = TabGuardItemBinding.inflate(inflater, mViewBinding?.rvMore,false)
        return guardItemBinding?.parent!!
    }

    private fun selectTalk(index: Int, position: Int) {
        // The request runs only when this user has not answered yet and index is inside the
        // options. With 3 options, index 2 is sent and index 3 is not.
        val item = mAdapter?.data?.get(position)
        val msgTalkBean = item?.talkBean
        val talkBean = msgTalkBean?.tacitSubjectUserRecordVO
        if((talkBean?.mySelectIndex?:-1)<0 && (talkBean?.subjectOption?.size?:0)>=index &&index< (talkBean?.subjectOption?.size?:0)){
            mTalkModel.selectTalk(mContext,talkBean?.id?:-1,talkBean?.subjectOption?.get(index)?:"",
                object : ResultCallBack(){
                    override fun <T, K> onSuccess(
                        requestCode: Int,
                        requestType: Int,
                        position: Int,
                        code: String,
                        message: String,
                        data: T,
                        errData: K
                    ) {
                        super.onSuccess(requestCode,requestType, position, code, message, data, errData)
                        // Refresh the answered topic in the list
                        if(data is TalkBean){
                            msgTalkBean?.tacitSubjectUserRecordVO = data
                            // The row is found again by its item, because older pages inserted
                            // above can shift positions while the request is in flight.
                            val itemIndex = mAdapter?.data?.indexOf(item) ?: -1
                            if(itemIndex >= 0) mAdapter?.notifyItemChanged(itemIndex)
                        }
                    }
                })
        }
    }

    private fun initRecyclerView() {
        // The item animator is turned off for this list.
        disableItemAnimator(mViewBinding?.listRecycler)
        mLayoutManager = ScrollerLinearLayoutManager(this, RecyclerView.VERTICAL)
        mViewBinding?.listRecycler?.setLayoutManager(mLayoutManager)
        mViewBinding?.listRecycler?.addOnLayoutChangeListener(mRvChangeListener)
        mViewBinding?.listRecycler?.addOnItemTouchListener(mRvItemTouchListener)
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Distance dragged since a drag began while the info card was showing; mIsDrag says
            // whether it is being counted.
            private var mDragDy = 0
            private var mIsDrag = false
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // 资料卡展示时开始记录拖动距离
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mViewBinding?.userInfoCardView?.isShow() == true) {
                        LogUtils.debug("==scroll==", "开始拖动")
                        mIsDrag = true
                        mDragDy = 0
                    } else {
                        mIsDrag = false
                    }
                } else {
                    mIsDrag = false
                }
                // Drag tracking above runs even when no more pages exist, so the card can still be
                // hidden.
                if (!mHasMore) {
                    return
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // 滑到顶部附近时加载更早的消息
                val position = mLayoutManager?.findFirstVisibleItemPosition()!!
                LogUtils.debug("==scroll==", "" + position)
                // Loads the next older page when the list stops scrolling with row 0 or 1 first
                // visible.
                if (position < 2) {
                    mPage++
                    getData(false)
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (mIsDrag) {
                    mDragDy += dy
                    LogUtils.debug("==scroll==", "mDragDy：" + mDragDy)
                    // Both directions count. Drags of 40, 35 and 30 add up to 105, which hides the
                    // card and ends the count.
                    if (abs(mDragDy) >= 100) {
                        LogUtils.debug("==scroll==", "结束拖动，mDragDy：" + mDragDy)
                        mIsDrag = false
                        mViewBinding?.userInfoCardView?.hide()
                    }
                }
            }
        })

        // The adapter is created after the listeners, and getData inserts into it.
        mAdapter = MsgChatAdapter(this, 0)
        mViewBinding?.listRecycler?.setAdapter(mAdapter)

        mAdapter?.setOnMsgHtmlClickListener(object : OnMsgHtmlClickListener {
            // A video link in a message goes through the same permission path as the video button.
            override fun onCallVideo() {
                hideIme()
                mPermissionUtils?.requestPermissions(
                    PERMISSION_THREE,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可视频通话"
                )
            }

            override fun onGift() {
                // Gifts opened from a message link count as gift source 2.
                LoveApplication.getInstance().giftSource = 2
                showGiftDialog(1, 0)
            }
        })
        mAdapter?.setOnItemLongClickListener { view, position ->
            if (mUserInfoBean == null) return@setOnItemLongClickListener
            if (mAdapter == null || mAdapter!!.itemCount < position) return@setOnItemLongClickListener
            val msgChatBean = mAdapter!!.data[position]
            val isTxtMsg = "USER_TEXT" == msgChatBean!!.payLoadType
            // A recall needs both the message's own flag and the peer's isRetractMsg setting.
            val isCanReBack = msgChatBean.isCanReBack && mUserInfoBean!!.isRetractMsg
            // Only text, which can be copied, and recallable messages get the menu.
            if (!isTxtMsg && !isCanReBack) {
                return@setOnItemLongClickListener
            }

            msgChatItemPop = MsgChatItemPop(
                mContext as Activity,
                isCanReBack,
                isTxtMsg
            ) { flag: Int? ->
                if (flag != null && flag == 1 && view.id == R.id.item_chat_text) {
                    val isCopy = ClipboardUtil.copy(
                        mContext,
                        mAdapter?.data?.get(position)?.content
                    )
                    ToastUtils.show(if (isCopy) "内容已复制" else "内容复制失败")
                }
                if (flag != null && flag == 2) {
                    // The flag is checked again when the recall is chosen.
                    if (msgChatBean.isCanReBack) {
                        showReBackCom(msgChatBean, position)
                    } else {
                        ToastUtils.show("1分钟内的消息才可以撤回")
                    }
                }
            }
            // The pop is 120 dp wide when it shows both actions and 60 dp otherwise. It is centred
            // on the view: a 600 px view with a 180 px pop starts 210 px in. It also sits the
            // view's height plus 45 dp above.
            val xOffDp = if (isCanReBack && isTxtMsg) 120f else 60f

            msgChatItemPop!!.showAsDropDown(
                view,
                (view.width - SizeUtils.dp2px(xOffDp)) / 2,
                -(view.height + SizeUtils.dp2px(45f))
            )
        }
        mAdapter?.setOnMsgItemListener(object : OnMsgItemListener {
            override fun onReport() {
                // Reuses the report button's click, including its AntiShake and pause checks.
                mViewBinding?.btnReport?.performClick()
            }


            override fun onMsgSelect(
                select: Boolean,
                position: Int,
                msgChatBean: MsgChatBean,
                direction: Int
            ) {
            }

            override fun onLoadLeftImage() {}
            override fun onLoadRightImage() {}

            override fun onDeepLink(url: String, tid: Long) {
                // Deeplinks from messages set recharge source 8 before they open.
                LoveApplication.getInstance().rechargeSource = 8
                PageRouter.jump(this@MsgChatActivity, url, tid)
            }

            override fun onUser(userBean: UserInfoBean.UserBean?) {
                UserInfoActivity.openActivity(
                    this@MsgChatActivity,
                    userBean?.userId ?: 0L
                )
            }

            override fun onMsgItem(
                view: View,
                position: Int,
                msgChatBean: MsgChatBean,
                body: Any?
            ) {
                when (view.id) {
                    R.id.itemInviteSendGiftReject ->                 // 拒绝邀约
                        if (body is MsgInviteSendGiftBean) {
                            // Type 1 builds the reject confirmation; type 2 in the next branch
                            // builds the gift confirmation with the agree flag on.
                            showRejectDialog(1, msgChatBean, body, false)
                        }

                    R.id.itemInviteSendGiftAgree ->                 // 同意邀约(未处理状态)
                        if (body is MsgInviteSendGiftBean) {
                            showRejectDialog(2, msgChatBean, body, true)
                        }

                    R.id.itemInviteSendGiftAgreed ->                 // 已处理(已接受、已拒绝)状态
                        if (body is MsgInviteSendGiftBean) {
                            showRejectDialog(
                                2,
                                msgChatBean,
                                body,
                                view.id == R.id.itemInviteSendGiftAgree
                            )
                        }

                    R.id.item_chat_head ->                // 对方头像
                        if (msgChatBean.direction == 0) {
                            UserInfoActivity.openActivity(
                                mContext as Activity, mUserId
                            )
                        } else if (1 == msgChatBean.direction) {    // 自己头像
                            UserInfoActivity.openActivity(
                                mContext as Activity,
                                AppUserManager.getInstance().getMyUid()
                            )
                        }

                    R.id.item_chat_audio_layout -> if ("USER_AUDIO" == msgChatBean.payLoadType) {
                        val audioUrl: String?
                        // 对方语音首次点击时标记为已播放并写回本地库
                        if (msgChatBean.direction == 0 && !(msgChatBean.getAudioBean() != null && msgChatBean.getAudioBean()!!.isAudioPlayState())) {
                            msgChatBean.getAudioBean()?.setAudioPlayState(true)
                            mAdapter?.notifyDataSetChanged()
                            val audioPayload = ChatEntity.AudioBean()
                            audioPayload.audioUrl = msgChatBean.getAudioBean()?.getAudioUrl()
                            audioPayload.audioTime =
                                if (msgChatBean.getAudioBean() != null) msgChatBean.getAudioBean()!!
                                    .getAudioTime() else 0
                            audioPayload.audioContent =
                                msgChatBean.getAudioBean()?.getAudioContent()
                            audioPayload.isAudioPlayState =
                                msgChatBean.getAudioBean() != null && msgChatBean.getAudioBean()!!
                                    .isAudioPlayState()
                            RoomTool2.instance().updateAudioPlayState(
                                msgChatBean.getLocalMsgId(),
                                GsonUtils2.toJson(audioPayload)
                            )
                        }
                        audioUrl = msgChatBean.getAudioBean()?.getAudioUrl()
                        if (!audioUrl.isNullOrBlank()) {
                            if (mAudioPlayer != null) {
                                // mLastPosition is what loadVoiceImg highlights once playback
                                // starts.
                                mLastPosition = position
                                // A tap on the message that is already loaded pauses it if it is
                                // playing, or plays it again if not.
                                if (mLocalMsgId == msgChatBean.getLocalMsgId()) {
                                    if (mAudioPlayer!!.isPlaying()) {
                                        mAudioPlayer!!.pause()
                                    } else {
                                        mAudioPlayer!!.playAudio(Uri.parse(audioUrl))
                                    }
                                } else {
                                    mLocalMsgId = msgChatBean.getLocalMsgId()
                                    mAudioPlayer!!.playAudio(Uri.parse(audioUrl))
                                }
                            } else {
                                ToastUtils.show("AudioPlayer is null")
                            }
                        } else {
                            ToastUtils.show("AudioUrl is null")
                        }
                    }

                    R.id.item_chat_picture -> if (msgChatBean.imageBean != null) PreviewPictureActivity.openActivity(
                        this@MsgChatActivity,
                        arrayListOf(msgChatBean.imageBean!!.imageUrl)
                    )

                    R.id.item_chat_failed -> {
                        // A failed message is deleted locally and removed from the list, then sent
                        // again as a new message with a new local id and the same sayhi and
                        // shortcut flags.
                        RoomTool2.instance().deleteByLocalMsgId(msgChatBean.localMsgId)
                        for (i in 0 until mAdapter!!.data.size) {
                            val msgBean = mAdapter?.data?.get(i)
                            if (msgBean != null && msgBean.localMsgId == msgChatBean.localMsgId) {
                                if (mAdapter != null) {
                                    mAdapter?.data?.remove(msgBean)
                                }
                                mAdapter?.notifyDataSetChanged()
                                break
                            }
                        }
                        val sayHi = msgChatBean.isSayhi
                        val shortcut = msgChatBean.isShortcut
                        // Only text, image and audio are re-sent; any other failed type is only
                        // removed.
                        if ("USER_TEXT" == msgChatBean.payLoadType) {
                            sendMsgText(
                                msgChatBean.content,
                                System.currentTimeMillis(),
                                sayHi,
                                shortcut
                            )
                        } else if ("USER_IMAGE" == msgChatBean.payLoadType) {
                            sendImgMsgIm(
                                msgChatBean.getImageBean()?.getImageUrl(),
                                System.currentTimeMillis(),
                                sayHi,
                                shortcut
                            )
                        } else if ("USER_AUDIO" == msgChatBean.payLoadType) {
                            sendMsgAudio(
                                msgChatBean.getAudioBean()?.getAudioUrl(),
                                msgChatBean.getAudioBean()?.getAudioTime() ?: 0,
                                System.currentTimeMillis(),
                                sayHi,
                                shortcut
                            )
                        }
                    }

                    R.id.item_chat_call_layout ->  //列表语音、视频按钮
                        if (mUserInfoBean == null)
                            // This return leaves onMsgItem altogether when the profile is not
                            // loaded.
                            return
                        else {
                            hideIme()
                            if ("USER_RING_RECORD" == msgChatBean.payLoadType) {
                                // The call record's type picks the voice or the video permission
                                // path.
                                if ("VOICE" == msgChatBean.callType) {
                                    mPermissionUtils?.requestPermissions(
                                        PERMISSION_TWO,
                                        PERMISSION_AUDIO,
                                        "你还没有开启麦克风权限，开启后即可语音通话"
                                    )
                                } else if ("VIDEO" == msgChatBean.callType) {
                                    mPermissionUtils?.requestPermissions(
                                        PERMISSION_THREE,
                                        PERMISSION_CAMERA_AUDIO,
                                        "你还没有开启相机和麦克风权限，开启后即可视频通话"
                                    )
                                }
                            }
                        }

                    R.id.tvUnread -> {
                        // Tapping the unread label opens the VIP dialog for the read feature.
                        RechargeVipDialog(this@MsgChatActivity, true, "已读功能").show()
                    }

                    R.id.tvSendGift -> {
                        // Goes through the gift button's click, with its checks.
                        mViewBinding?.msgChatGiftLayout?.performClick()
                    }

                    R.id.tvInviteBtn -> {
                        PageRouter.jump(
                            mContext as FragmentActivity,
                            mAdapter?.data?.get(position)?.msgInviteCall?.deeplink, mUserId
                        )
                    }

                    R.id.tvReBack -> {
                        val tempBean = mAdapter?.data?.get(position)
                        // Puts the recalled text back into the input with the cursor at its end,
                        // and switches to text mode if the record button was showing.
                        mViewBinding?.msgChatEdit?.setText(tempBean?.content)
                        mViewBinding?.msgChatEdit?.setSelection(tempBean?.content?.length!!)
                        lifecycleScope.launch {
                        }
                        if (!isShowEdit) {
                            isShowEdit = true
                            mViewBinding?.msgChatEditRootLayout?.setVisibility(View.VISIBLE)
                            mViewBinding?.msgChatAudioBtn?.visibility?.let {
                                mViewBinding?.msgChatAudioBtn?.visibility = View.GONE
                            }
                            mViewBinding?.msgChatVoiceIcon?.setImageResource(R.drawable.icon_chat_voice_40)
                        }
                    }
                    //热聊消息
                    R.id.tvSelect1 -> {
                        // The three option views map to option indexes 0, 1 and 2.
                        selectTalk(0, position)
                    }

                    R.id.tvSelect2 -> {
                        selectTalk(1, position)
                    }

                    R.id.tvSelect3 -> {
                        selectTalk(2, position)
                    }
                    R.id.llAgree -> {
                        val guardBean = mAdapter?.data?.get(position)?.guardBean
                        // Agreeing first asks guardTips for any confirmation text; rejecting shows
                        // a confirmation right away.
                        guardTips(guardBean)
                    }
                    R.id.llReject -> {
                        val guardBean = mAdapter?.data?.get(position)?.guardBean
                        showGuardTipsDialog(guardBean, 1, "")
                    }
                    R.id.itemChatLetterSend -> {
                        if (body is MsgLoveLetterTipsBean) {
                            body.loveLetters?.let { lettersBean ->
                                val defaultBean =
                                    lettersBean.firstOrNull { it.isDefault } ?: return
                                // The default letter takes the tips body's text before it is sent,
                                // so the sent letter carries that text.
                                defaultBean.content = body.content
                                mLoveLetterViewModel.sendLoveLetter(
                                    this@MsgChatActivity,
                                    defaultBean.code,
                                    body.content,
                                    mUserId,
                                    position,
                                    object : LoveLetterSendCallBack(this@MsgChatActivity) {},
                                    defaultBean
                                )
                            }
                        }
                    }
                    R.id.itemChatLetterChange -> {
                        if (body is MsgLoveLetterTipsBean) {
                            body.loveLetters?.let { lettersBean ->
                                val defaultBean =
                                    lettersBean.firstOrNull { it.isDefault } ?: return
                                // Asks for new random text for the default letter; the callback
                                // gets this row's bean.
                                mLoveLetterViewModel.randomContent(
                                    this@MsgChatActivity,
                                    defaultBean.code,
                                    object : LoveLetterTemplateCallBack(msgChatBean, this@MsgChatActivity) {},
                                    position
                                )
                            }
                        }
                    }
                    R.id.itemChatCardRemindConfirm -> {
                        if (body is MsgCardRemindBean) {
                            // Only a non-blank deeplink is followed.
                            if (body.deeplink?.isNotBlank() == true)
                                PageRouter.jump(
                                    this@MsgChatActivity,
                                    body.deeplink,
                                    mUserInfo?.userId ?: 0L
                                )
                        }
                    }
                    R.id.itemChatDynamicLayout -> {
                        // An own post passes user id 0, anyone else's passes the peer id. The post
                        // id comes from the share or tips data and is 0 if missing.
                        val userId = if (1 == msgChatBean.direction) 0L else mUserId
                        var itemId = 0L
                        if ("SHARE_DYNAMIC" == msgChatBean.getPayLoadType()) {
                            itemId = msgChatBean.getCommInfoBean()?.shareDynamicBean?.id ?: 0L
                        } else if ("DYNAMIC_TIPS" == msgChatBean.getPayLoadType()) {
                            itemId = msgChatBean.getCommInfoBean()?.dynamicTipsBean?.id ?: 0L
                        }
                        val bundle = Bundle()
                        bundle.putLong("key_dynamic_id", itemId)
                        bundle.putLong("key_user_id", userId)
                        startActivity(DynamicDetailsActivity::class.java, bundle)
                    }
                }
            }
        })
    }

    private fun showGiftDialog(tab: Int, gid: Int) {
        // Tab 2 maps to gift type 1, tab 3 to 2, and any other tab to 0.
        val giftType = when (tab) {
            2 -> 1
            3 -> 2
            else -> 0
        }

        // Any dialog still showing is dismissed first, so only one gift dialog is open.
        mGiftDialog?.let { giftDialog ->
            if (giftDialog.isShowing) {
                mGiftDialog?.dismiss()
            }
        }

        // The lifecycle observer sets the field back to null when this dialog is destroyed.
        mGiftDialog = GiftDialog(
            this,
            gid,
            mUserInfo?.userId ?: 0L,
            giftType,
            mGiftViewModel,
            mSettingViewModel,
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mGiftDialog = null
                }
            }
        ).apply {
            setOnGiftListener(object : GiftDialog.OnGiftListener {
                override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return true

                    onSendGiftSucceed(type, giftsBean)
                    return true
                }

                override fun onRecharge() {
                    mGiftDialog?.dismiss()

                    LoveApplication.getInstance().showRechargeDialog(true)
                }

                override fun onFirstRecharge() {
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return
                    LoveApplication.getInstance().showRechargeDialog(true)
                }
            })
        }

        mGiftDialog?.apply {
            // Each dialog opened here uses source 1, call id 0 and shows the prop pop.
            setSource(1)
            setCallId(0)
            setShowPropPop(true)

            show()
        }
    }

    private fun showPhotoDialog() {
        val list = arrayListOf<CommBottomBean>()
        val commBottomBean = CommBottomBean(1, "本地上传")
        commBottomBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)
        val commBottomBean1 = CommBottomBean(2, "拍照上传")
        commBottomBean1.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)
        list.add(commBottomBean)
        list.add(commBottomBean1)

        val commBottomDialog = CommBottomDialog(this)
        commBottomDialog.show()
        commBottomDialog.setData(list) { _, _, position ->
            commBottomDialog.dismiss()
            // Row 0 opens the gallery after the storage permission; row 1 opens the camera after
            // the camera permission.
            when (position) {
                0 -> mPermissionUtils?.requestPermissions(
                    PERMISSION_FIVE,
                    PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可发送照片"
                )

                1 -> mPermissionUtils?.requestPermissions(
                    PERMISSION_SIX,
                    PERMISSION_CAMERA,
                    "你还没有开启相机权限，开启后即可发送照片"
                )

                else -> {}
            }
        }
    }

    private fun selectPic(type: Int) {
        // The type must be set before picking, because the upload observer reads it when the
        // result arrives.
        selectPicType = type
        // Picks one picture.
        mPictureSelectorUtils?.selectPicture(1, false, false, null)
    }

    private fun showChatMoreDialog() {
        // The block, super-like and background rows use the current profile state to choose their
        // wording.
        if (mUserInfoBean == null) return
        val commBottomList = arrayListOf<CommBottomBean>()
        val msgChatBean = CommBottomBean(1, "清空聊天消息")
        msgChatBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)
        val msgAddBlackBean =
            CommBottomBean(2, if (checkNotNull(mUserInfoBean?.getRelation()?.isBlack())) "取消拉黑" else "加入黑名单")
        msgAddBlackBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)
        val msgReportBean = CommBottomBean(3, "举报")
        msgReportBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_warn)
        val msgSuperLikeBean = CommBottomBean(
            4,
            if (checkNotNull(mUserInfoBean?.getRelation()?.isSuperLike())) "取消超级喜欢"
            else "超级喜欢"
        )
        msgSuperLikeBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)

        val noteBean = CommBottomBean(5, "亲密备注")
        noteBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)

        val chatBackgroundBean = CommBottomBean(6,
            if (mUserInfoBean?.getChatBackground().isNullOrBlank()) "添加聊天背景" else "删除聊天背景")
        chatBackgroundBean.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.base_font_normal)

        // The list order differs from the type numbers; clicks read the type from the clicked row,
        // so the rows can be reordered freely.
        commBottomList.add(msgSuperLikeBean)
        commBottomList.add(noteBean)
        commBottomList.add(chatBackgroundBean)
        commBottomList.add(msgChatBean)
        commBottomList.add(msgAddBlackBean)
        commBottomList.add(msgReportBean)
        val commBottomDialog = CommBottomDialog(this)
        commBottomDialog.show()
        commBottomDialog.setTop(
            mUserInfoBean?.getUser()?.getHead(),
            mUserInfoBean?.getUser()?.getName()
        )
        commBottomDialog.setData(commBottomList) { _, _, position ->
            commBottomDialog.dismiss()
            val commBottomBean = commBottomList[position]
            when (commBottomBean.getType()) {

                1 -> {
                    // 清空聊天记录
                    val userBean = mUserInfoBean?.getUser()
                    showCommDialog(checkNotNull(userBean))
                }

                2 -> {
                    // 加入或取消黑名单
                    val add = !checkNotNull(mUserInfoBean?.getRelation()?.isBlack())
                    presenter.addBlack(
                        add,
                        mUserInfoBean?.getUser()?.getUserId()!!,
                        if (add) 1 else 0,
                        "OTHER"
                    )
                }

                3 -> {
                    // 举报
                    val user = mUserInfo
                    if (user == null) return@setData
                    ReportActivity.openActivity(
                        mContext as Activity,
                        mUserId,
                        mUserInfo?.name,
                        mUserInfo?.head
                    )
                }

                4 -> {
                    // 超级喜欢
                    val superLike =
                        checkNotNull(mUserInfoBean?.getRelation()?.isSuperLike())
                    // Toggles super-like, and the handler is given the state from before the
                    // toggle.
                    mUserViewModel.addSuperLike(
                        !superLike,
                        mUserInfoBean?.getUser()?.getUserId()!!,
                        null
                    ).observe(mContext as LifecycleOwner, SuperLikeResponseHandler(this, superLike))
                }

                5 -> {
                    // 亲密备注
                    showNickNameEditDialog()
                }

                6 -> {
                    // 聊天背景
                    if (mUserInfoBean?.getChatBackground().isNullOrBlank()) {
                        // 添加聊天背景
                        selectPic(200)
                    } else {
                        // 删除聊天背景
                        mIntimacyModel.deleteChatBg(
                            mContext as LifecycleOwner,
                            mUserId,
                            ChatMoreRefreshCallBack(this)
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private fun showNickNameEditDialog() {
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext).apply {
                setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg values: String?): Boolean {
                        // Missing or blank input is saved as an empty nickname.
                        var content = if (values.isNotEmpty() && !values[0].isNullOrBlank()) values[0]!! else ""
                        mIntimacyModel.addNickName(
                            this@MsgChatActivity.mContext as LifecycleOwner,
                            content,
                            mUserId,
                            NickNameUpdateCallback(this@MsgChatActivity)
                        )
                        return super.onConfirm(dialog, *values)
                    }
                })
            }
        }
        mEditDialog?.let {
            it.show()
            it.setDialogTitle(getString(R.string.add_nickname_title))
            it.setDialogContentHint(getString(R.string.add_nickname_content))
            // Nicknames are limited to 15 characters, and the field is cleared on every show.
            it.setDialogContentLength(15)
            it.setDialogConfirm("保存")
            it.setDialogContent("")
        }
    }

    private fun showCommDialog(userBean: UserInfoBean.UserBean) {
        // The dialog is kept and reused, but its listener is set again on each show so it acts on
        // the given user.
        if (mCommDialog == null) {
            mCommDialog = CommDialog(mContext)
        }
        mCommDialog?.let {
            it.show()
            it.setOnDialogListener(CommDeleteConfirmListener(userBean, this))
            it.setDialogTitle("清空聊天记录")
            val content = String.format("是否确认删除与%s的全部聊天记录?删除后无法恢复!", userBean.getName())
            it.setDialogContent(content)
        }
    }

    private fun addMsgText(msg: String?, localMsgId: Long) {
        // Shows and stores a text message without publishing it on IM; it is used for text handed
        // in by USER_ADD_TEXT_MSG events.
        if (msg.isNullOrBlank()) return
        mViewBinding?.msgChatEdit?.setText("")

        // 构建消息
        val msgChatBean = MsgChatTool.buildMsgText(
            localMsgId,
            msg,
            AppUserManager.getInstance().userInfo,
            mUserInfo,
            mIntimacyScore
        )

        // State 1 is set before the row is drawn.
        msgChatBean.setMsgState(1)
        msgChatBean.setReplyState(1)

        // 先显示数据
        addItem(msgChatBean)

        // 本地消息插入
        RoomTool2.instance().insertChat(1, msgChatBean)
        // 网络数据插入
        RoomTool2.instance().insertRemoteChat(msgChatBean, mUserInfo)

        showRechargeVipTips()
        sendMsgEnd()
    }

    // 发消息文字
    private fun sendMsgText(msg: String?, localMsgId: Long, sayHi: Boolean, shortcut: Boolean) {
        // Blank text is dropped. Otherwise the input is cleared and the message is shown and
        // stored before it is published, so it appears even if the publish fails.
        if (StringUtils.isBlank(msg)) {
            return
        }
        mViewBinding?.msgChatEdit?.setText("")
        val bean = MsgChatTool.buildMsgText(localMsgId, msg, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.isSayhi = sayHi
        bean.isShortcut = shortcut
        // -1 marks a normal message rather than a reply.
        bean.replyState = -1 // 不是回复消息，回复消息未NULL
        // Marks the bean as expecting a receipt; onReceiveReceiptMessage finds it by its local id.
        bean.setHasReceipt(true)
        addItem(bean)
        RoomTool2.instance().insertChat(1, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        val sendBody = UserSendBody()
        sendBody.body = msg
        // The local id is sent as the client message id, and receipts return it, which is how they
        // find the row. The flags travel as JSON, for example {"sayhi":false,"shortcut":true}.
        sendBody.setClientMsgId(localMsgId)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("sayhi", sayHi)
            jsonObject.put("shortcut", shortcut)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sendBody.attacDataJson = jsonObject.toString()
        // Text is published at QoS AT_LEASE_ONCE; the image and audio sends use the default
        // arguments.
        val traceId = IMClient.send(ChatSendTopic(AppUserManager.getInstance().myUid, mUserId), sendBody.toString(), false, QoS.AT_LEASE_ONCE)
        // The bean and the peer are kept in app-wide maps under the trace id that the send
        // returned.
        LoveApplication.getInstance().msgTraceIdMap.put(traceId, bean)
        LoveApplication.getInstance().msgUserMap.put(traceId, mUserInfo)
        showRechargeVipTips()
        sendMsgEnd()
    }

    private fun sendMsgEnd() {
        // 是否是男性
        if (!AppUserManager.getInstance().isMan) {
            return
        }
        if (!AppUtils.isDestroy(mContext as Activity)) {
            if (mQuickReplyPop1 != null) {
                mQuickReplyPop1!!.dismiss()
            }
        }
        showQuickReplyPop(2)
    }

    // 发消息 图片
    private fun sendImgMsgIm(imgUrl: String?, localMsgId: Long, sayHi: Boolean, shortcut: Boolean) {
        // Same order as text, but the body is empty and the image URL goes in the JSON attachment.
        // JSON errors are caught, so the row stays shown and stored even if publishing is skipped.
        if (StringUtils.isBlank(imgUrl)) {
            return
        }
        val bean = MsgChatTool.buildMsgImage(localMsgId, imgUrl, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.isSayhi = sayHi
        bean.isShortcut = shortcut
        bean.replyState = -1 // 不是回复消息，回复消息未NULL
        bean.setHasReceipt(true)
        addItem(bean)
        RoomTool2.instance().insertChat(2, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        try {
            val sendBody = UserSendBody()
            val jsonObject = JSONObject()
            jsonObject.put("imageUrl", imgUrl)
            jsonObject.put("sayhi", sayHi)
            jsonObject.put("shortcut", shortcut)
            sendBody.setAttacDataJson(jsonObject.toString())
            sendBody.setClientMsgId(localMsgId)
            sendBody.body = ""
            val traceId = IMClient.send(ChatSendTopic(AppUserManager.getInstance().myUid, mUserId), sendBody.toString())
            LoveApplication.getInstance().msgTraceIdMap.put(traceId, bean)
            LoveApplication.getInstance().msgUserMap.put(traceId, mUserInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showRechargeVipTips()
        sendMsgEnd()
    }

    // 发消息 语音
    private fun sendMsgAudio(voiceUrl: String?, voiceTime: Int, localMsgId: Long, sayHi: Boolean, shortcut: Boolean) {
        // Same order as the image send; the JSON carries the audio URL and its length in seconds.
        if (StringUtils.isBlank(voiceUrl)) {
            return
        }
        val bean = MsgChatTool.buildMsgAudio(localMsgId, voiceUrl, voiceTime, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.isSayhi = sayHi
        bean.isShortcut = shortcut
        bean.replyState = -1 // 不是回复消息，回复消息未NULL
        bean.setHasReceipt(true)
        addItem(bean)
        RoomTool2.instance().insertChat(3, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        try {
            val sendBody = UserSendBody()
            val jsonObject = JSONObject()
            jsonObject.put("audioUrl", voiceUrl)
            jsonObject.put("seconds", voiceTime)
            jsonObject.put("sayhi", sayHi)
            jsonObject.put("shortcut", shortcut)
            sendBody.setAttacDataJson(jsonObject.toString())
            sendBody.setClientMsgId(localMsgId)
            sendBody.body = ""
            val traceId = IMClient.send(ChatSendTopic(AppUserManager.getInstance().myUid, mUserId), sendBody.toString())
            LoveApplication.getInstance().msgTraceIdMap.put(traceId, bean)
            LoveApplication.getInstance().msgUserMap.put(traceId, mUserInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showRechargeVipTips()
        sendMsgEnd()
    }

    private fun onSendGiftSucceed(type: Int, giftsBean: GiftBean.GiftsBean) {
        // 礼物打点
        AnalysisHelper.onGiftSendEvent(if (type == 1) AnalysisEvent.M_NORMAL_GIFT_PACKAGE else AnalysisEvent.M_NORMAL_GIFT,
            giftsBean.gid,
            giftsBean.name,
            giftsBean.sendCount,
            giftsBean.price,
            mIntimacyScore >= 5,
            AnalysisValue.giftSourceText)
        // This bean is the stored copy; addGift builds its own bean for the list and asks for new
        // intimacy.
        val bean = MsgChatTool.buildMsgGift(System.currentTimeMillis(), giftsBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addGift(giftsBean)
        // 发送礼物时 把消息存一下
        RoomTool2.instance().insertChat(4, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        // The mp4 animation plays only if the gift has one.
        if (!giftsBean.mp4Url.isNullOrBlank()) {
            giftVideoAnimationView2?.showVideoAnimation(giftsBean.mp4Url)
        }
        sendMsgEnd()
    }

    //信
    internal fun onSendLoveLetter(loveLetterBean: LoveLetterListBean.LoveLettersBean) {
        // Called after a love letter is sent. It shows and stores the letter, asks for new
        // intimacy, and plays the letter animation if it has one.
        val bean = MsgChatTool.buildMsgLoveLetter(System.currentTimeMillis(), loveLetterBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addItem(bean)
        presenter.getIntimacyInfo(mUserId, true)
        // 发送信件时 把消息存一下
        RoomTool2.instance().insertChat(0, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        if (!loveLetterBean.aniUrl.isNullOrBlank()) {
            giftVideoAnimationView2?.showVideoAnimation(loveLetterBean.aniUrl)
        }
        sendMsgEnd()
    }

    // 嗨
    internal fun onSendTalk(talkBean: TalkBean) {
        // Called after a talk topic is sent; it shows and stores the topic and asks for new
        // intimacy.
        ToastUtils.debugShow("onSendTalk")
        val bean = MsgChatTool.buildMsgTalk(System.currentTimeMillis(), talkBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addItem(bean)
        presenter.getIntimacyInfo(mUserId, true)
        RoomTool2.instance().insertChat(0, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        showRechargeVipTips()
        sendMsgEnd()
    }

    private fun addGift(giftsBean: GiftBean.GiftsBean) {
        // Shows a gift row without storing it.
        val bean = MsgChatTool.buildMsgGift(System.currentTimeMillis(), giftsBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addItem(bean)
        // 赠送礼物更新亲密度
        presenter.getIntimacyInfo(mUserId, true)
    }

    private fun showRechargeVipTips() {
        // Counts every send. The tip appears only on the first send in this activity, only for a
        // non-VIP man, and at most once per day; a second send gives a count of 2, which never
        // shows it.
        sendCount++
        if (!AppUserManager.getInstance().isVip() && AppUserManager.getInstance().isMan && sendCount == 1 && !TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_chat_tips"))
        ) {
            // 当天只显示一次
            mViewBinding?.llRechargeVip?.visibility = View.VISIBLE
            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_chat_tips", System.currentTimeMillis())
        }
        // 聊天提示 只显示一次
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_chat", "")
        // hint 隐藏
        mViewBinding?.msgChatEdit?.setHint("")
    }

    // 刷新亲密度
    private fun updateIntimacy(intimacyBean: IntimacyBean) {
        // The guard check uses the score from before this update. Going from 0 to 20 fetches guard
        // info; the next update starts from 20, which is not below 15, so it does not.
        mIntimacyBean = intimacyBean
        val showDialog = mIntimacyScore < 15.0
        mIntimacyScore = intimacyBean.intimacyScore
        LoveApplication.getInstance().intimacy = mIntimacyScore
        // The score is shown with °C, for example "12.5°C".
        mViewBinding?.msgChatTitleIntimacy?.text = String.format("%s°C", mIntimacyScore)

        val powerList = intimacyBean.powerList
        // 亲密度提示
        showIntimacyBubble(powerList)
        if (showDialog) {
            getGuardInfo()
        }
    }

    private fun uploadFileType(type: Int, filePath: String?, audioTime: Int) {
        // Images go to "chat_img" when sent as chat images and to "chat" otherwise; audio goes to
        // "chat_audio".
        val file = if (type == 1) {
            if (selectPicType == 100) "chat_img" else "chat"
        } else {
            "chat_audio"
        }
        mUploadFileViewModel.uploadFileType(
            this,
            null,
            type == 1,
            type,  // 1图片 2音频
            file,
            FileUtils.getFileName(filePath),
            filePath,
            audioTime
        )
    }

    private fun initUploadFile() {
        // Upload results arrive here after the screen may be gone, so each result first checks
        // that the activity is still alive.
        mUploadFileViewModel.mutableLiveData.observe(this) { baseData ->
            if (AppUtils.isDestroy(this)) {
                return@observe
            }
            val isSuccess = baseData.code == "S_OK"
            if (isSuccess) {
                val uploadSuccessBean = baseData.data ?: return@observe
                LogUtils.debug("==uploadFile==", "UploadSuccessBean：$uploadSuccessBean")
                // An image result is either sent as a chat image or set as the chat background,
                // depending on the selectPicType in effect when the result arrives.
                if (uploadSuccessBean.type == 1) {
                    if (selectPicType == 100) {
                        sendImgMsgIm(uploadSuccessBean.fileUrl, System.currentTimeMillis(), false, false)
                    } else {
                        mIntimacyModel.addChatBg(mContext as LifecycleOwner, uploadSuccessBean.fileUrl, mUserId, UploadFileCallBack(this@MsgChatActivity))
                    }
                } else if (uploadSuccessBean.type == 2) {
                    // After the audio is sent, the local recording is deleted.
                    sendMsgAudio(uploadSuccessBean.fileUrl, uploadSuccessBean.audioTime, System.currentTimeMillis(), false, false)
                    // 删除源文件
                    val filePath = uploadSuccessBean.filePath
                    if (!filePath.isNullOrBlank()) {
                        val file = File(filePath)
                        if (file.exists()) {
                            LogUtils.debug("==uploadFile==", "删除源文件：$file")
                            file.delete()
                        }
                    }
                }
            } else {
                val uploadFailedBean = baseData.errdata ?: return@observe
                LogUtils.debug("==uploadFile==", "UploadFailedBean：$uploadFailedBean")
                ToastUtils.show("文件上传失败：" + uploadFailedBean.errorMsg)
                // A failed audio upload also deletes the local recording; a failed image keeps its
                // file.
                if (uploadFailedBean.type == 2) {
                    val filePath = uploadFailedBean.filePath
                    if (!filePath.isNullOrBlank()) {
                        val file = File(filePath)
                        if (file.exists()) {
                            LogUtils.debug("==uploadFile==", "删除源文件：$file")
                            file.delete()
                        }
                    }
                }
            }
        }
    }

    private fun showCommTipDialog(receiptBean: MsgReceiptBean?) {
        // A null receipt shows nothing.
        if (receiptBean == null) {
            return
        }
        val dialog = CommTipDialog(this)
        dialog.show()
        dialog.setDialogTitle(receiptBean.title)
        dialog.setDialogContent(receiptBean.content)
        dialog.setDialogContentBold(true)
        dialog.setDialogConfirm(receiptBean.btnText)
        dialog.setOnDialogListener(CommTipDialogListener())
    }

    class CommTipDialogListener : OnDialogListener() {
        /**
         * Cancel returns true; confirm returns false during a fast repeated click.
         */
        override fun onCancel(dialog: AppCompatDialog?, vararg details: String?): Boolean = true

        override fun onConfirm(dialog: AppCompatDialog?, vararg details: String?): Boolean = !AppUtils.isFastClick()
    }

    /**
     * 终端用户接收聊天消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(chatMessageEvent: ChatMessageEvent<*>) {
        // Every chat event refreshes the next-chat button first.
        hasUnread()

        // Imitate messages are only shown; they are never stored.
        if (chatMessageEvent.type == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE) {
            //远程用户是试探消息，只显示
            val bean = chatMessageEvent.msgChatBean
            addItem(bean)
            msgChatItemPop?.dismiss()
        } else if (chatMessageEvent.type == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT) {
            val msgChatBean = chatMessageEvent.msgChatBean

            //收到动态提醒消息时，先移除列表中已有的动态提醒
            if ("DYNAMIC_TIPS" == msgChatBean.payLoadType) {
                // Only one post-reminder row is kept: older ones are removed before the new one is
                // added.
                mAdapter?.data?.removeIf { "DYNAMIC_TIPS" == it.payLoadType }
            }

            addItem(msgChatBean)
            msgChatItemPop?.dismiss()

            RoomTool2.instance().insertChat(0, msgChatBean)
            // A reward record sets state 2 on every row whose msgId matches and that has reward
            // tips. Every row is redrawn, not only the matching one.
            if (msgChatBean.rewardRecord != null) {
                for (i in mAdapter?.data?.indices!!) {
                    val tempChatBean = mAdapter?.data?.get(i)
                    if (msgChatBean.rewardRecord?.msgId == tempChatBean?.msgId && tempChatBean?.rewardTips != null) {
                        tempChatBean?.rewardTips?.state = 2
                    }
                    mAdapter?.notifyItemChanged(i)
                }
            }
            // Tip rows stay local. Other rows are stored remotely with the sender marked online:
            // for a call, that is the event's user; otherwise it is the message's own user.
            if ("USER_TIPS" != msgChatBean.payLoadType) {
                if (chatMessageEvent.isCall) {
                    val isCallUser = chatMessageEvent.userBean
                    val online = UserInfoBean.UserBean.OnlineBean()
                    online.userId = msgChatBean.userBean?.userId?:0
                    online.status = "ONLINE"
                    isCallUser.online = online
                    RoomTool2.instance().insertRemoteChat(msgChatBean, isCallUser)
                } else {
                    msgChatBean.userBean?.online?.userId = msgChatBean.userBean?.userId?:0
                    msgChatBean.userBean?.online?.status = "ONLINE"
                    RoomTool2.instance().insertRemoteChat(msgChatBean, msgChatBean.userBean)
                }
            }
            // Intimacy is refreshed for every type except call records, guard invites and talk
            // messages.
            if (!("USER_RING_RECORD" == msgChatBean.payLoadType || "GUARD_INVITE" == msgChatBean.payLoadType || "USER_TALK" == msgChatBean.payLoadType || "USER_TALK_OPTION" == msgChatBean.payLoadType)) {
                presenter.getIntimacyInfo(mUserId, true)
            }
            // Animations play only while the screen is in front.
            if (!mOnPause) {
                if ("USER_GIFT" == msgChatBean.payLoadType || "USER_SEND_GIFT" == msgChatBean.payLoadType) {
                    if (msgChatBean.getGiftBean() != null && StringUtils.isNotBlank(msgChatBean.getGiftBean()?.getMp4Url())) {
                        giftVideoAnimationView2?.showVideoAnimation(msgChatBean.getGiftBean()?.getMp4Url())
                    }
                } else if ("LOVE_LETTER" == msgChatBean.payLoadType) {
                    val loveLetterBean = msgChatBean.loveLetterBean
                    if (loveLetterBean != null && StringUtils.isNotBlank(loveLetterBean.loveLetterAniUrl)) {
                        giftVideoAnimationView2?.showVideoAnimation(loveLetterBean?.loveLetterAniUrl)
                    }
                }
            }
        } else if (chatMessageEvent.type == ChatMessageEvent.EVENT_TYPE_UPDATE_IN_CHAT) {
            for (i in mAdapter?.data?.indices!!) {
                val msgChatBean = mAdapter?.data?.get(i)
                // Matches on the local id and copies the new state and receipt onto that row.
                if (msgChatBean!= null && msgChatBean.localMsgId==chatMessageEvent.msgChatBean.localMsgId){
                    msgChatBean.msgState = chatMessageEvent.msgChatBean.msgState
                    msgChatBean.receiptBean  = chatMessageEvent.msgChatBean.receiptBean
                }

                mAdapter?.notifyItemChanged(i)
            }
            scrollToBottom()
        } else if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == chatMessageEvent.type) {
            ToastUtils.debugShow("充值成功，刷新Banner")
            // After a VIP recharge both the own profile and own info are fetched again, which
            // redraws the VIP parts.
            getSelfUserInfo()
            getSelfOtherInfo()
        } else if (ChatMessageEvent.EVENT_TYPE_RE_BACK_IN == chatMessageEvent.type) {
            val data = chatMessageEvent.getData()
            if (data is ReBackBean) {
                // A recall for a shown row changes the row and the database. A recall for a row
                // not in the list only updates the database.
                var inner = false
                mAdapter?.data?.run {
                    for (msgChatBean in this) {
                        if (data.msgId == msgChatBean.msgId) {
                            inner = true
                            changeReBackUI(msgChatBean)
                            break
                        }
                    }
                }
                if (!inner) {
                    RoomTool2.instance().updateReBack(data.msgId, true)
                }
            }
        } else if (ChatMessageEvent.EVENT_TYPE_SEND_LOVE_LETTER_SUCCESS == chatMessageEvent.type) {
            val data = chatMessageEvent.getData()
            if (data is LoveLetterListBean.LoveLettersBean) {
                onSendLoveLetter(data)
            }
        } else if (ChatMessageEvent.EVENT_TYPE_SELECT_TALK == chatMessageEvent.type) {
            val msgChatBean = chatMessageEvent.msgChatBean
            val data = mAdapter?.data
            for (i in data?.indices!!) {
                val chatBean = data[i]
                if ("USER_TALK" == chatBean.payLoadType) {
                    // Replaces the talk record with the same id, redraws that row and stores the
                    // topic JSON.
                    if (chatBean.talkBean?.tacitSubjectUserRecordVO?.id == msgChatBean.talkBean?.tacitSubjectUserRecordVO?.id) {
                        chatBean.talkBean?.tacitSubjectUserRecordVO = msgChatBean.talkBean?.tacitSubjectUserRecordVO
                        mAdapter?.notifyItemChanged(i)
                        RoomTool2.instance().updateTalk(chatBean.localMsgId, GsonUtils2.toJson(chatBean.talkBean))
                        break
                    }
                }
            }
        } else if (ChatMessageEvent.EVENT_TYPE_SEND_TALK == chatMessageEvent.type) {
            // Reading this property starts the profile request that decides whether sending a talk
            // needs confirmation.
            getOtherInfo
        } else if (chatMessageEvent.type == ChatMessageEvent.READ_STATUS) {
            val data = chatMessageEvent.data
            if (data is MsgReadStateBean) {
                // Read events for this peer mark every unread row as read, and the list is
                // refreshed only if something changed.
                if (mUserId == data.targetUserId) {
                    var isUpdate = false
                    mAdapter?.data?.apply {
                        this.forEach {
                            if (it.readState == 0) {
                                it.readState = 1
                                isUpdate = true
                            }
                        }
                        if (isUpdate) {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * 终端用户接收消息发送状态回执
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveReceiptMessage(receiptData: ReceiptMessageEvent) {
        var receiptType = receiptData.receiptType
        val receiptBean = receiptData.receiptBean
        // A toast-type refusal opens a dialog with the receipt's text, and a balance refusal
        // closes the keyboard and opens the recharge dialog. The row update below runs for every
        // receipt type.
        if ("REFUSE_TOAST" == receiptType) {
            //弹窗提示回执内容
            showCommTipDialog(receiptBean)
        }else if("REFUSE_BALANCE" ==receiptType){
            //回执余额不足时直接弹出充值
            hideIme()
            LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_MESSAGE_RECEIPT_BALANCE)
            LoveApplication.getInstance().showRechargeDialog(false)
        }
        for (i in mAdapter?.data?.indices!!) {
            val msgChatBean = mAdapter?.data?.get(i)
            // The receipt's client id is the local id given at send time.
            if (msgChatBean != null && msgChatBean.localMsgId == receiptData.clientMsgId) {
                // For text, audio and image rows, a refusal type is logged with its reason; types
                // not listed here are not logged.
                if ("USER_TEXT" == msgChatBean?.payLoadType || "USER_AUDIO" == msgChatBean?.payLoadType || "USER_IMAGE" == msgChatBean?.payLoadType) {
                    var msgType: String? = when {
                        "USER_AUDIO" == msgChatBean?.payLoadType -> {
                            AnalysisEvent.M_VOICE_MESSAGE
                        }
                        "USER_IMAGE" == msgChatBean?.payLoadType -> {
                            AnalysisEvent.M_PIC
                        }
                        else -> {
                            AnalysisEvent.M_TEXT_MESSAGE

                        }
                    }
                    when (receiptType) {
                        "REFUSE" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, "发送失败")
                        }
                        "REFUSE_TIPS" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, receiptBean?.content ?: "")
                        }
                        "REFUSE_TOAST" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, receiptBean?.content ?: "")
                        }
                        "REFUSE_BALANCE" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, "余额不足")
                        }
                        "REFUSE_BLACK" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, "被拉黑")
                        }
                        "REFUSE_THEIR_BAN" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, "对方被封号")
                        }
                        "REFUSE_SPAM" -> {
                            AnalysisHelper.onMsgFailedEvent(msgType, "反垃圾")
                        }
                    }
                }
                msgChatBean?.let {
                    // The server id, state, time, receipt and read state from the receipt replace
                    // the row's values.
                    it.msgId = receiptData.msgId
                    it.msgState = receiptData.msgState
                    it.msgTime = receiptData.timestamp
                    it.receiptBean = receiptData.receiptBean
                    it.readState = receiptData.readState
                }
                mAdapter?.notifyItemChanged(i)
            }
        }
        scrollToBottom()
        // Every receipt is followed by a scroll to the newest message and an intimacy refresh.
        presenter.getIntimacyInfo(mUserId, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Adds a message bean handed in by another part of the app.
        if (messageEvent.eventCode == MessageEventCode.CODE_UPDATE_MSG_LIST) {
            LogUtils.debug("==MsgChatActivity==", "UPDATE_MSG_LIST")
            val eventObject = messageEvent.eventObject1
            if (eventObject is MsgChatBean) {
                addItem(eventObject)
            }
        } else if (messageEvent.eventCode == MessageEventCode.CODE_UPDATE_MSG_GREET) {
            if (mViewBinding != null) {
                mViewBinding!!.chatGreetView?.refresh(false)
            }
        } else if (messageEvent.eventCode == MessageEventCode.TARGET_SEND_GIFT) {
            //在聊天界面中打开赠送礼物弹窗
            if (LoveApplication.getInstance().topActivity is MsgChatActivity) {
                showGiftDialog(messageEvent.count, messageEvent.position)
            }
        } else if (messageEvent.eventCode == MessageEventCode.SEND_GIFT_SUCCESS) {
            //成功赠送礼物回调
            val eventObject = messageEvent.eventObject1
            if (eventObject is GiftBean.GiftsBean) {
                onSendGiftSucceed(messageEvent.position, eventObject)
            }
        } else if (messageEvent.eventCode == MessageEventCode.CHAT_CALL) {
            //发起音视频申请
            if (mGiftDialog != null) {
                mGiftDialog!!.dismiss()
            }
            mCardType = messageEvent.eventText
            if ("VIDEO" == mCardType) {
                val view = if (mViewBinding!=null) mViewBinding!!.msgChatVideoLayout else null
                view?.performClick()
            } else if ("VIDEO_COUPON" == mCardType) {
                val view = if (mViewBinding!=null) mViewBinding!!.msgChatVideoLayout else null
                view?.performClick()
            } else if ("LIGHTNING_VIDEO_CARD" == mCardType) {
                val view = if (mViewBinding!=null) mViewBinding!!.msgChatVideoLayout else null
                view?.performClick()
            } else if ("VOICE" == mCardType) {
                val view = if (mViewBinding!=null) mViewBinding!!.msgChatVoiceLayout else null
                view?.performClick()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == 1) {
            // 礼物角标正在显示时，按本地开关决定是否继续显示
            if (mViewBinding?.msgGiftBadge?.visibility == View.VISIBLE) {
                val showBadge = MMKVUtils.decodeBooleanToUid(
                    AppUserManager.getInstance().myUid,
                    "code_vip_open_bag",
                    true
                )
                mViewBinding?.msgGiftBadge?.visibility = if (showBadge) View.VISIBLE else View.INVISIBLE
            }
        } else if (event.eventCode == UpdateUIEvent.GUARD_SUCCESS) {
            // A successful guard purchase fetches guard info again and refreshes the greet view.
            getGuardInfo()
            mViewBinding?.chatGreetView?.refresh(true)
        } else if (event.eventCode == 10) {
            val data = event.data
            if (data is GiftBean.GiftsBean) {
                // Shows a gift row without storing it and asks for new intimacy.
                addGift(data)
            }
        } else if (event.eventCode == UpdateUIEvent.USER_ADD_TEXT_MSG) {
            val data = event.data
            if (data is String) {
                addMsgText(data, System.currentTimeMillis())
            }
        } else if (event.eventCode == UpdateUIEvent.MSG_CHAT_GUIDE_GIFT) {
            val data = event.data
            if (data is MsgChatGiftGuideBean) {
                mViewBinding?.chatGiftGuideView?.setData(data)
            }
        } else if (event.eventCode == UpdateUIEvent.HIDE_CHAT_GIFT_GUIDE) {
            val data = event.data
            if (data is Long) {
                val userId = mUserInfo?.userId
                val guideUserId = mViewBinding?.chatGiftGuideView?.userId
                // 当前会话对象的礼物引导被关闭时隐藏引导
                if (userId == guideUserId) {
                    if (data == mViewBinding?.chatGiftGuideView?.guideId) {
                        mViewBinding?.chatGiftGuideView?.visibility = View.GONE
                    }
                }
            }
        } else if (event.eventCode == UpdateUIEvent.UPDATE_CHAT_LIST) {
            val objects = event.objects
            // Expects two items, a Boolean read flag and a Long peer id. Every row gets that read
            // state, then the marker is recomputed.
            if (objects.size == 2) {
                val readState = objects[0]
                val targetId = objects[1]
                if (readState is Boolean && targetId is Long && mUserId == targetId) {
                    mAdapter?.let { adapter ->
                        val data = adapter.data
                        for (bean in data) {
                            bean.setShowReadState(false)
                            bean.setReadState(if (readState) 1 else 0)
                        }
                        handleMsgChat(data)
                        adapter.notifyDataSetChanged()
                        scrollToBottom()
                    }
                }
            }
        }
    }

    private fun getGuardInfo() {
        //有亲密度且达标才可购买守护 或者男性用户
        if (mIntimacyScore >= GuardUtils.intimacyLimit || AppUserManager.getInstance()
                .isMan
        ) {
            // Guard info is fetched only once intimacy reaches GuardUtils.intimacyLimit, or always
            // for men.
            mGuardModel.getGuardInfo(
                this,
                AppUserManager.getInstance().isMan,
                mUserInfo?.userId ?: 0L,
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
                        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                        if (data is UserInfoBean.GuardInfoVO) {
                            GuardUtils.setGuardData(
                                mContext as FragmentActivity?,
                                guardItemBinding,
                                data,
                                mUserId,
                                mUserInfo?.head,
                                mIntimacyScore
                            )
                        }
                    }
                }
            )
        }
    }

    private fun inChat(userId: Long, readNotice: Boolean) {
        // Reports entering the chat with the "chat" source.
        mSettingViewModel.inChat(this, userId, "chat", true, null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.debug("==MsgChatActivity==", "onNewIntent")

        // Switches the screen to a new peer in place, with the same checks as initView.
        mUserInfo = intent?.getSerializableExtra("key_user_info") as UserInfoBean.UserBean?
        mShowRecharge = if (intent!=null) intent.getBooleanExtra("key_show_recharge", false) else false
        if (mUserInfo == null) {
            finish()
            return
        }
        mUserId = mUserInfo!!.userId
        if (mUserId <= 0) {
            ToastUtils.show("用户不存在")
            finish()
            return
        }
        // The next onResume shows loading again for the new peer's profile.
        mUserInfoLoading = true
        LoveApplication.getInstance().chatUid = mUserId
        // The gift guide is hidden until data for the new peer arrives.
        mViewBinding?.chatGiftGuideView?.visibility = View.GONE

        RoomTool2.instance().updateRemoteUnread(mUserId)

        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, options = GlideUtils2.OptionRecSmall())

        mViewBinding?.userInfoCardView?.reset()
        mViewBinding?.userInfoCardView?.setUser(mUserInfo, null)
        mReportBubble = false
        // Clears the old peer's rows and resets the paging cursor before loading the new history.
        mAdapter?.clear(true)
        initRvMore()
        mPage = 0
        mLastId = 0
        mLastTime = 0
        handleUnknownIn(true)

        if (mShowRecharge) {
            LoveApplication.getInstance().showRechargeDialog(true)
        }

        showGreetAnim(intent)

        mViewBinding?.chatGiftGuideView?.userId = mUserId
        inChat(mUserId, true)

        getBannerList("chat_small")

        // Cancels any pending guard tip job.
        if (mGuardTipsJob != null) mGuardTipsJob!!.cancel()

        mViewBinding?.chatGreetView?.reset()
        mViewBinding?.chatGreetView?.setUserId(mUserId)
    }

    private fun loadChatBg(bgUrl: String?) {
        //有封面大图就展示封面图
        if (StringUtils.isNotBlank(bgUrl)) {
            GlideUtils2.loadImage2(
                this as FragmentActivity,
                mViewBinding?.msgChatBg,
                bgUrl,
                540,
                960
            )
        } else {
            //高斯模糊图
            if (StringUtils.isNotBlank(mUserInfo?.head)) {
                GlideUtils2.loadBlurImage(
                    this, mViewBinding?.msgChatBg, mUserInfo?.head, 0, 0
                )
            } else {
                mViewBinding?.msgChatBg?.setImageDrawable(null)
            }
        }

        // Debug builds only: 300 ms later the background's bitmap memory is logged.
        if (AppUtils.isDebug()) {
            mViewBinding?.let { bind ->
                bind.msgChatBg.postDelayed({
                    if (LogUtils2.mEnabled) {
                        val msg = "私信页背景占用内存：" + BitmapUtils2.getBitmapMemory(bind.msgChatBg).capacityStr()
                        if (msg.isNotBlank()) {
                            if (msg.length > 3000) {
                                // The message is split into 3000-character chunks, and each chunk
                                // is tagged with its start index.
                                for (i in msg.indices step 3000) {
                                    if ((i + 3000) < msg.length) {
                                        Log.d("loadBlurImage$i", msg.substring(i, i + 3000))
                                    } else {
                                        Log.d("loadBlurImage$i", msg.substring(i))
                                    }
                                }
                            } else {
                                Log.d("loadBlurImage", msg)
                            }
                        }
                    }
                }, 300)
            }
        }
    }

    private fun showExclusiveGuideDialog() {
        // Any open guide is dismissed first, so only one is showing.
        hideExclusiveGuideDialog()
        mExclusiveGuideDialog = ExclusiveGuideDialog(this, true, object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg params: String?): Boolean {
                val bundle = Bundle()
                bundle.putInt("key_tab_index", 0)
                startActivity(GreetActivity::class.java, bundle)
                return super.onConfirm(dialog, *params)
            }
        })
        mExclusiveGuideDialog?.show()
    }

    private fun hideExclusiveGuideDialog() {
        mExclusiveGuideDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        mExclusiveGuideDialog = null
    }

    private fun showQuickReplyDialogFemale() {
        // Created once. Confirming with a reply sends it as a shortcut text; confirming with no
        // value opens the reply editor. Cancel opens GreetActivity on tab 3.
        if (mQuickReplyDialog == null) {
            mQuickReplyDialog = QuickReplyDialog(this@MsgChatActivity)
            mQuickReplyDialog?.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val reply = str[0]
                        if (!reply.isNullOrBlank()) {
                            sendMsgText(reply, System.currentTimeMillis(), false, true)
                        }
                    } else {
                        showEditDialog()
                    }
                    // Returning false is what confirm does on every path here.
                    return false
                }

                override fun onCancel(dialog: AppCompatDialog, vararg str: String): Boolean {
                    val bundle = Bundle()
                    bundle.putInt("key_tab_index", 3)
                    startActivity(GreetActivity::class.java, bundle)
                    return super.onCancel(dialog, *str)
                }
            })
        }
        mQuickReplyDialog?.show()
        mQuickReplyDialog?.setData()
    }

    private fun showQuickReplyDialogMale() {
        // Same behaviour as the female dialog, with the male layout.
        if (mQuickReplyMaleDialog == null) {
            mQuickReplyMaleDialog = QuickReplyMaleDialog(this@MsgChatActivity)
            mQuickReplyMaleDialog?.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val reply = str[0]
                        if (!reply.isNullOrBlank()) {
                            sendMsgText(reply, System.currentTimeMillis(), false, true)
                        }
                    } else {
                        showEditDialog()
                    }
                    return false
                }

                override fun onCancel(dialog: AppCompatDialog, vararg str: String): Boolean {
                    val bundle = Bundle()
                    bundle.putInt("key_tab_index", 3)
                    startActivity(GreetActivity::class.java, bundle)
                    return super.onCancel(dialog, *str)
                }
            })
        }
        mQuickReplyMaleDialog?.show()
        mQuickReplyMaleDialog?.setData()
    }

    private fun showEditDialog() {
        // The listener is set on every show and adds a non-blank reply to the female dialog if it
        // exists, or else to the male dialog.
        if (mEditDialog == null) {
            mEditDialog = EditDialog(this@MsgChatActivity)
        }
        if (mEditDialog != null) {
            mEditDialog?.show()
            mEditDialog?.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val reply = str[0]
                        if (!reply.isNullOrBlank()) {
                            if (mQuickReplyDialog != null) {
                                mQuickReplyDialog?.addVoice(reply)
                            } else if (mQuickReplyMaleDialog != null) {
                                mQuickReplyMaleDialog?.addVoice(reply)
                            }
                        } else {
                            // A blank reply shows a toast and returns false.
                            ToastUtils.show("快捷回复不能为空")
                            return false
                        }
                    } else {
                        ToastUtils.show("快捷回复不能为空")
                        return false
                    }
                    return super.onConfirm(dialog, *str)
                }
            })
            mEditDialog?.setDialogTitle("设置快捷回复")
            mEditDialog?.setDialogContentHint("好的快捷回复更能打动TA哦～")
            mEditDialog?.setDialogContent("")
            mEditDialog?.setDialogContentLength(36)
            mEditDialog?.setDialogConfirm("提交")
            val isMan = AppUserManager.getInstance().isMan
            // This later call replaces the earlier limit, giving men 50 characters and everyone
            // else 36.
            mEditDialog?.setDialogContentLength(if (isMan) 50 else 36)
        }
    }

    private fun sendMsg(bean: List<VoiceListBean>) {
        // Each item sends one kind, checked in the order audio, then text, then image. Ids are
        // spaced 10 ms apart, so three items at time t get t, t+10 and t+20. All are sent with
        // sayhi and shortcut set.
        for (i in 0 until bean.size) {
            //语音
            val insideBean = bean[i]
            if (!insideBean.audio.isNullOrBlank()) {
                sendMsgAudio(insideBean.audio, insideBean.seconds, System.currentTimeMillis() + 10L * i, true, true)
                continue
            }

            //文本数据
            if (!insideBean.text.isNullOrBlank()) {
                sendMsgText(insideBean.text, System.currentTimeMillis() + 10L * i, true, true)
                continue
            }

            //图片
            if (!insideBean.imageUrl.isNullOrBlank()) {
                sendImgMsgIm(insideBean.imageUrl, System.currentTimeMillis() + 10L * i, true, true)
                continue
            }
        }
    }

    private fun showReBackCom(item: MsgChatBean, position: Int) {
        // Shows a single recall option; choosing it checks the flag again before asking the
        // server.
        val commBottomDialog = CommBottomDialog(mContext)
        commBottomDialog.show()
        commBottomDialog.setTop("", LoveApplication.getInstance().retractTitle)
        val list: MutableList<CommBottomBean> = ArrayList()
        val com3 = CommBottomBean(1, "撤回")
        com3.setTextColor(Color.RED)
        list.add(com3)
        commBottomDialog.setData(list) { _, _, _ ->
            commBottomDialog.dismiss()
            //是否可以撤回
            if (item.isCanReBack) {
                // The message is stored first; the CODE_RE_BACK reply applies the recall to it.
                mMsgChatBean = item
                presenter.reBack(item.msgId, item.msgTime, item.uid, position)
            } else {
                ToastUtils.show("1分钟内的消息才可以撤回")
            }
        }
    }

    private fun changeReBackUI(bean: MsgChatBean) {
        // Playback is paused in case the recalled message is the one playing.
        if (mAudioPlayer != null) {
            mAudioPlayer?.pause()
        }
        msgChatItemPop?.dismiss()
        bean.isReBack = true
        if (mAdapter != null) {
            val data = mAdapter!!.data
            // The row is found by msgId and redrawn once, then the recall is stored.
            for ((index, insideBean) in data.withIndex()) {
                if (bean.msgId == insideBean.msgId) {
                    mAdapter!!.notifyItemChanged(index)
                    break
                }
            }
        }
        //更新数据库中的撤回状态
        RoomTool2.instance().updateReBack(bean.msgId, true)
    }

    private fun getBannerList(source: String) {
        //1聊天页面小横幅，2聊天页面tab横幅
        var type = 0
        if ("chat_small" == source) {
            type = 1
        } else if ("chat_tab" == source) {
            type = 2
        }
        mSettingViewModel.getBannerList(this@MsgChatActivity, source, type, object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is HomeBoyBean) {
                    // Replies are sorted by requestType: 1 rebuilds the small banner list without
                    // "wish_list" entries, and 2 replaces the more strip's data.
                    when (requestType) {
                        1 -> {
                            mNormalBannerList.clear()
                            if (data.banners != null) {
                                for (insideBean in data.banners!!) {
                                    LogUtils.debug("getBannerList_$type", insideBean.toString())
                                    if ("wish_list" != insideBean.code) {
                                        mNormalBannerList.add(insideBean)
                                    }
                                }
                                //更新数据
                                setNormalBanner()
                            }
                        }

                        2 -> {
                            if (data.banners != null) {
                                for (insideBean in data.banners!!) {
                                    LogUtils.debug("getBannerList_$type", insideBean.toString())
                                }

                                if (mMoreAdapter?.data != null) {
                                    mMoreAdapter?.data?.clear()
                                }
                                mMoreAdapter?.addData(data.banners!!)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        })
    }

    private fun setNormalBanner() {
        // An empty list hides the whole banner block.
        mViewBinding?.clBanner?.visibility = if (mNormalBannerList.isNotEmpty()) View.VISIBLE else View.GONE
        mViewBinding?.smallBanner?.let {
            BannerUtils.initBanner(
                this@MsgChatActivity,
                it, mNormalBannerList, mUserInfo?.userId ?: 0L
            )
        }
    }

    private fun hideGuardTipsDialog() {
        // Dismisses any shown dialog and drops the reference.
        if (mGuardTipsDialog?.isShowing == true) {
            mGuardTipsDialog?.dismiss()
        }
        mGuardTipsDialog = null
    }

    /**
     * 显示守护相关弹窗
     * 1拒绝，2同意
     */
    private fun showGuardTipsDialog(guardBean: GuardBean?, type: Int, content: String) {
        hideGuardTipsDialog()
        mGuardTipsDialog = CommDialog(this@MsgChatActivity)
        mGuardTipsDialog?.show()
        // Type 1 puts the reject on the cancel button ("是"), while confirm ("再想想") only closes.
        // Type 2 shows the given text, and confirm agrees.
        when (type) {
            1 -> {
                mGuardTipsDialog?.setDialogContent("确定要拒绝对方的邀请吗？")
                mGuardTipsDialog?.setDialogCancel("是")
                mGuardTipsDialog?.setDialogConfirm("再想想")
            }

            2 -> {
                mGuardTipsDialog?.setDialogContent(content)
                mGuardTipsDialog?.setDialogCancel("否")
                mGuardTipsDialog?.setDialogConfirm("是")
            }
        }
        mGuardTipsDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                if (type == 2) {
                    agreeGuard(guardBean)
                }
                return super.onConfirm(dialog, *str)
            }

            override fun onCancel(dialog: AppCompatDialog, vararg str: String): Boolean {
                if (type == 1) {
                    rejectGuard(guardBean)
                }
                return super.onCancel(dialog, *str)
            }
        })
    }

    fun rejectGuard(guardBean: GuardBean?) {
        // Submits "REFUSE". Loading shows for the request, and completion hides both loading and
        // the dialog. Success marks the invite with isAgree 1 and stores it as JSON.
        mGuardModel.submit(
            this@MsgChatActivity,
            guardBean?.code ?: 0,
            mUserInfo?.userId ?: 0L,
            "REFUSE", object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(isShowEmpty: Boolean) {
                    super.onComplete(isShowEmpty)
                    hideLoadingDialog()
                    hideGuardTipsDialog()
                }

                override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    guardBean?.let {
                        it.isAgree = 1
                        mAdapter?.notifyDataSetChanged()
                        //修改数据库中的数据
                        RoomTool2.instance().updateGuard(it.msgId, GsonUtils2.toJson(it))
                    }
                }
            })
    }

    /**
     * 同意
     */
    fun agreeGuard(guardBean: GuardBean?) {
        // Submits "ACCEPT", with the same flow; success sets isAgree to 2.
        mGuardModel.submit(
            this@MsgChatActivity,
            guardBean?.code ?: 0,
            mUserInfo?.userId ?: 0L,
            "ACCEPT", object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(isShowEmpty: Boolean) {
                    super.onComplete(isShowEmpty)
                    hideLoadingDialog()
                    hideGuardTipsDialog()
                }

                override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    guardBean?.let {
                        it.isAgree = 2
                        mAdapter?.notifyDataSetChanged()
                        //修改数据库中的数据
                        RoomTool2.instance().updateGuard(it.msgId, GsonUtils2.toJson(it))
                    }
                }
            })
    }

    private fun guardTips(guardBean: GuardBean?) {
        var amount = 0
        try {
            // Keeps only the digits of the amount, so "520 coins" becomes 520. A null amount gives
            // 0, and a number too large for Int throws and also leaves 0.
            amount = StringUtils.getDigits(guardBean?.amount)?.toInt() ?: 0
        } catch (e: Exception) {
        }
        mGuardModel.guardTips(this, guardBean?.code ?: 0, amount, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is GuardTipsBean) {
                    // A blank tip text agrees at once; otherwise the text is shown for
                    // confirmation. Any other reply type also agrees at once.
                    if (data.data.isNullOrBlank()) {
                        agreeGuard(guardBean)
                    } else {
                        showGuardTipsDialog(guardBean, 2, data.data)
                    }
                } else {
                    agreeGuard(guardBean)
                }
            }
        })
    }

    private fun showRejectDialog(type: Int, msgChatBean: MsgChatBean, body: MsgInviteSendGiftBean, agree: Boolean) {
        // Invites without a gift are ignored. The pronoun follows the sender's gender: 他 for a
        // boy, 她 for a girl, and TA otherwise.
        if (body.gift != null) {
            val sex = if (AppUserManager.getInstance().isBoy(msgChatBean.userBean?.gender)) "他" else "TA"
            val sexHe = if (AppUserManager.getInstance().isGirl(msgChatBean.userBean?.gender)) "她" else sex
            if (mRejectDialog?.isShowing == true) {
                mRejectDialog?.dismiss()
            }
            mRejectDialog = CommDialog(this)
            mRejectDialog?.show()
            when (type) {
                1 -> {
                    mRejectDialog?.setDialogContent("确认拒绝${sexHe}的邀请吗？")
                    mRejectDialog?.setDialogCancel("再想想")
                    mRejectDialog?.setDialogConfirm("是")
                }
                2 -> {
                    val giftName = body.gift?.name ?: "礼物"
                    mRejectDialog?.setDialogContent("确认赠送一个[$giftName]给${sexHe}")
                    mRejectDialog?.setDialogCancel("再想想")
                    mRejectDialog?.setDialogConfirm("赠送")
                }
            }
            mRejectDialog?.setOnDialogListener(RejectSendGiftDialogListener(type, this, body, agree))
        }
    }

    internal fun rejectSendGift(body: MsgInviteSendGiftBean) {
        // Rejects the invite's gift. The message id returned in objects[0] marks the invite with
        // isAgree 1 and stores it.
        body.gift?.run {
            mGiftViewModel.wallRejectSendGift(this@MsgChatActivity, this.gid, mUserId, object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog()
                }

                override fun <T : Any?, K : Any?> onSuccess(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    mRejectDialog?.dismiss()
                    if (objects[0] is String) {
                        val msgId: String = objects[0] as String
                        LogUtils.debug("==InviteSendGift==", "拒绝赠送礼物 消息id：$msgId")
                        if (StringUtils.isNotBlank(msgId)) {
                            body.isAgree = 1
                            mAdapter?.notifyDataSetChanged()
                            RoomTool2.instance().updateInviteSendGift(msgId, GsonUtils2.toJson(body))
                        }
                    }
                }
            }, body.msgId)
        }

    }

    internal fun agreeSendGift(body: MsgInviteSendGiftBean, agreeBtn: Boolean) {
        // Sends the gift once. objects[1], when it is a gift, is shown as a sent gift. The invite
        // is marked agreed only when agreeBtn is set and the returned message id is not blank.
        body.gift?.run {
            mGiftViewModel.sendGift(this@MsgChatActivity, 6, mUserId,
                this.gid, 1, 0, 0, 0,
                object : ResultCallBack() {
                    override fun onStart() {
                        super.onStart()
                        showLoadingDialog()
                    }

                    override fun onComplete(success: Boolean) {
                        super.onComplete(success)
                        hideLoadingDialog()
                    }

                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        mRejectDialog?.dismiss()
                        if (objects[1] is GiftBean.GiftsBean) {
                            onSendGiftSucceed(0, objects[1] as GiftBean.GiftsBean)
                        }
                        if (objects[0] is String) {
                            val msgId: String = objects[0] as String
                            LogUtils.debug("==InviteSendGift==", "同意赠送礼物 消息id：$msgId $agreeBtn")
                            if (agreeBtn && StringUtils.isNotBlank(msgId)) {
                                body.isAgree = 2
                                mAdapter?.notifyDataSetChanged()
                                RoomTool2.instance().updateInviteSendGift(msgId, GsonUtils2.toJson(body))
                            }
                        }
                    }

                    override fun <T : Any?, K : Any?> onFailed(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onFailed(type, code, message, data, errData, *objects)
                        // A low balance sets the invite recharge source and opens the recharge
                        // dialog.
                        when (code) {
                            "F_BALANCE" -> {
                                LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_INVITE_SEND_GIFT)
                                LoveApplication.getInstance().showRechargeDialog(true)
                            }
                        }
                    }
                },
                body.msgId, this
            )
        }

    }

    private fun showGuideCommDialog() {
        // Skipped if already shown today or if a newer guide is running. Confirming clicks the
        // video button.
        val today =
            TimeUtils.isToday(MMKVUtils.decodeLongToUid(AppUserManager.getInstance().myUid, "mmkv_guide_call_video"))
        LogUtils.debug("NewerTipsDialog", "今日是否显示视频引导：$today")
        if (today)
            return
        LogUtils.debug("NewerTipsDialog", "是否显示新用户引导：$mShowNewerStep")
        if (mShowNewerStep) {
            //如果显示新用户弹框
            return
        }
        GuideCommDialog(this, mViewBinding.msgChatVideoLayout, 1, object : OnDialogListener() {
            override fun onConfirmNew(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                mViewBinding.msgChatVideoLayout.performClick()
                return super.onConfirmNew(dialog, *objects)
            }
        }).show()
    }

    private fun showQuickReplyPop(type: Int) {
        if (AppUtils.isDestroy(this)) {
            return
        }
        // Each tip is shown once per activity and closes itself after 5 seconds; any later call
        // only dismisses it.
        when (type) {
            1 -> {
                if (mQuickReplyPop1 == null) {
                    mQuickReplyPop1 = QuickReplyTipsPop(this, 1)
                    // Tip 1 sits under the greet view at 75 dp, -104 dp; tip 2 sits under the
                    // quick-reply button at -72 dp, -92 dp.
                    mQuickReplyPop1?.showAsDropDown(mViewBinding?.chatGreetView, dp2px(75), dp2px(-104), Gravity.START)
                    lifecycleScope.launch {
                        delay(5000)
                        if (AppUtils.isDestroy(this@MsgChatActivity)) {
                            return@launch
                        }
                        try {
                            mQuickReplyPop1?.dismiss()
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (AppUtils.isDestroy(this)) {
                        return
                    }
                    mQuickReplyPop1?.dismiss()
                }
            }
            2 -> {
                if (mQuickReplyPop2 == null) {
                    mQuickReplyPop2 = QuickReplyTipsPop(this, 2)
                    mQuickReplyPop2?.showAsDropDown(
                        mViewBinding?.msgChatGreetQuickReply, dp2px(-92) + dp2px(20), dp2px(-92), Gravity.START
                    )
                    lifecycleScope.launch {
                        delay(5000)
                        if (AppUtils.isDestroy(this@MsgChatActivity)) {
                            return@launch
                        }
                        try {
                            mQuickReplyPop2?.dismiss()
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (AppUtils.isDestroy(this)) {
                        return
                    }
                    mQuickReplyPop2?.dismiss()
                }
            }
        }
    }

    /**
     * 显示气泡
     */
    private fun showReportBubble() {
        // Shown once per peer for 3 seconds.
        if (mReportBubble)
            return
        mReportBubble = true
        mViewBinding?.ivBubbleReport?.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(3000)
            if (AppUtils.isDestroy(this@MsgChatActivity)) {
                return@launch
            }
            mViewBinding?.ivBubbleReport?.visibility = View.INVISIBLE
        }
    }

    private fun cancelIntimacyBubbleJob() {
        LogUtils.debug("showIntimacyBubble", "Cancel intimacy bubble job")
        mIntimacyBubbleJob?.cancel()
    }

    //新手首次引导
    private fun showGuideMore() {
        // A true callback while the strip is closed opens it through the more button's click.
        mNewerTipsDialog = NewerTipsDialog(this, 4)
        mNewerTipsDialog?.show()
        mNewerTipsDialog?.setOnCallBack {
            val isHide = mViewBinding?.rvMore?.visibility == View.GONE
            if (it && isHide) {
                mViewBinding?.ivMore?.performClick()
            }
        }
    }

    private fun showIntimacyBubble(list: List<IntimacyBean.Intimacy>) {
        // A score of 0 or less hides the bubble.
        if (mIntimacyScore <= 0) {
            mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
            return
        }
        var bubbleTitle = ""
        var bubble = ""
        // The first level not yet reached gives the text; a gap of 3.5 to a level titled X gives
        // "还差3.5°C解锁X".
        for (intimacy in list) {
            if (intimacy.isState) {
                continue
            }
            bubbleTitle = intimacy.title
            bubble = String.format(
                "还差%s°C解锁%s",
                intimacy.diffIntimacyValue,
                bubbleTitle
            )
            break
        }
        // The key is the own uid and the level title, stored under the peer, so each level's
        // bubble shows at most once per peer. If every level is reached, the title and bubble are
        // empty.
        val key = String.format("%s_%s", AppUserManager.getInstance().myUid, bubbleTitle)
        val lastTips = MMKVUtils.decodeStringToUid(mUserInfo?.userId ?: 0L, key)
        LogUtils.debug(
            "showIntimacyBubble",
            "key：${key}，bubble：${bubble}，lastTips：${lastTips}"
        )
        if (StringUtils.isBlank(lastTips)) {
            if (StringUtils.isNotBlank(bubble)) {
                //添加记录
                MMKVUtils.encodeToUid(mUserInfo?.userId ?: 0L, key, bubble)
                // A new bubble cancels the previous hide job, shows with a 4 dp shift over 1
                // second, and hides after 4 seconds.
                cancelIntimacyBubbleJob()
                mViewBinding?.msgChatIntimacyTip?.let { tipView ->
                    if (AppUtils.isDestroy(this).not()) {
                        tipView.visibility = View.VISIBLE
                        tipView.text = bubble
                        ViewUtils.viewTranslateChange(tipView, dp2px(-4f), 1000L)
                    }
                }
                //四秒后消失
                mIntimacyBubbleJob = lifecycleScope.launch {
                    delay(4 * 1000)
                    if (AppUtils.isDestroy(this@MsgChatActivity)) {
                        return@launch
                    }
                    LogUtils.debug("showIntimacyBubble", "隐藏气泡")
                    mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
                }
            } else {
                mViewBinding?.msgChatIntimacyTip?.visibility = View.INVISIBLE
            }
        }
    }

    private fun addItem(item: MsgChatBean) {
        // Appends the item, recomputes the read marker over the whole list, redraws it and scrolls
        // to the newest message.
        mAdapter?.let { adapter ->
            val list: MutableList<MsgChatBean> = adapter.data
            list.add(item)
            handleMsgChat(list)
            adapter.notifyDataSetChanged()
            scrollToBottom()
        }
    }

    //消息体处理：只在最后一条已发送或已读的自发消息上显示已读状态
    private fun handleMsgChat(list: List<MsgChatBean>) {
        // Every flag is cleared first, so exactly one row, or none, ends up marked. For example,
        // with own text (sent), peer text, own image (state 2), only the first row is marked.
        list.forEach { item ->
            item.isShowReadState = false
        }
        list.findLast {
            it.direction == 1 && (it.msgState == 1 || it.msgState == 3) && (it.payLoadType in listOf(
                "USER_TEXT",
                "USER_IMAGE",
                "USER_AUDIO",
                "USER_RING_RECORD",
                "USER_GIFT",
                "USER_SEND_GIFT",
                "LOVE_LETTER",
                "USER_TALK",
                "LOVE_STORY",
                "EVAL_MSG",
                "SHARE_DYNAMIC"
            ))
        }?.isShowReadState = true
    }

    /**
     * These two callbacks are empty here.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    private fun startMoreShake() {
        // Shakes the more button; the stop call below passes the destroy flag on to AnimatorUtils.
        AnimatorUtils.startShake(this@MsgChatActivity, null, mViewBinding?.ivMore)
    }

    private fun stopMoreShake(destroy: Boolean) {
        AnimatorUtils.stopShake(destroy, mViewBinding?.ivMore)
    }

    companion object {
        /**
         * Keys used by the intent extras and stored flags; PAGE_SIZE is the page length that
         * getData compares against.
         */
        const val KEY_USER_INFO = "key_user_info"
        const val KEY_SHOW_RECHARGE = "key_show_recharge"
        const val KEY_GIFT_INFO = "key_gift_info"

        const val CODE_VIP_OPEN_BAG = "code_vip_open_bag"
        const val CODE_VIP_OPEN_BAG_TIME = "code_vip_open_bag_time"
        private const val PAGE_SIZE = 20

        /**
         * Does nothing for a null activity or user. User ids 10000 and 0 open MsgSystemActivity
         * instead, and the chat source is stored app-wide before launch.
         */
        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?) {
            if (activity == null || userBean == null) {
                return
            }
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Same checks; it also passes the greeting gift that showGreetAnim reads.
         */
        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?, greetGiftBean: GreetGiftBean?) {
            if (activity == null || userBean == null) {
                return
            }
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            bundle.putSerializable("key_gift_info", greetGiftBean)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Same checks; it also passes the flag that opens recharge on arrival.
         */
        @JvmStatic
        fun openActivity(activity: Activity?, chatSource: Int, userBean: UserInfoBean.UserBean?, showRecharge: Boolean) {
            if (activity == null || userBean == null) {
                return
            }
            if (userBean.userId == 10000L || userBean.userId == 0L) {
                activity.startActivity(Intent(activity, MsgSystemActivity::class.java))
                return
            }
            LoveApplication.getInstance().setChatSource(chatSource)
            val bundle = Bundle()
            bundle.putSerializable("key_user_info", userBean)
            bundle.putBoolean("key_show_recharge", showRecharge)
            val intent = Intent(activity, MsgChatActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
