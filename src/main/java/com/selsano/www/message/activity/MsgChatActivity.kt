package com.selsano.www.message.activity

import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.GreetViewModel
import com.selsano.www.api.model.GuardModel
import com.selsano.www.api.model.IntimacyModel
import com.selsano.www.api.model.LoveLetterViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.databinding.TabGuardItemBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.ExclusiveGuideDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.dialog.QuickReplyDialog
import com.selsano.www.dialog.QuickReplyMaleDialog
import com.selsano.www.dialog.pop.MsgChatItemPop
import com.selsano.www.dialog.pop.QuickReplyTipsPop
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.message.adapter.ChatMoreAdapter
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.model.TalkModel
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.widget.GiftVideoAnimationView2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.ScrollerLinearLayoutManager
import com.fenlenia.comm.utils.KeyboardHeightUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.util.ArrayList
import java.util.Timer
import kotlinx.coroutines.Job

/**
 * The activity is its own view for MsgPresenter, and also handles the clicks for every view in
 * initClickViews.
 */
class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter?>(),
    IBaseView, View.OnClickListener {
    @JvmField
    var mUserId: Long = 0

    @JvmField
    var mUserInfoBean: UserInfoBean? = null

    private var mUserInfo: UserInfoBean.UserBean? = null

    /**
     * 用户信息加载状态
     */
    private var mUserInfoLoading = true

    /**
     * 引导Dialog
     */
    private var mQuickReplyDialog: QuickReplyDialog? = null
    private var mNewerTipsDialog: NewerTipsDialog? = null
    private var mQuickReplyMaleDialog: QuickReplyMaleDialog? = null
    private var mExclusiveGuideDialog: ExclusiveGuideDialog? = null
    private var mRejectDialog: CommDialog? = null
    private var mGuardTipsDialog: CommDialog? = null
    private var mGuardTipsJob: Job? = null

    /**
     * 聊天对话框
     */
    private var mCommDialog: CommDialog? = null


    @JvmField
    var mAdapter: MsgChatAdapter? = null
    private val mUserViewModel: UserViewModel by viewModels()
    private val mUploadFileViewModel: UploadFileViewModel by viewModels()
    private val mGuardModel: GuardModel by viewModels()
    private val mIntimacyModel: IntimacyModel by viewModels()
    private val mTalkModel: TalkModel by viewModels()
    private val mSettingViewModel: SettingViewModel by viewModels()
    private var mEditDialog: EditDialog? = null

    /**
     * 图片资源处理
     */
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    private var mKeyboardHeightUtils: KeyboardHeightUtils? = null
    private var mLastTime: Long = 0
    private var mPermissionUtils: PermissionUtils? = null
    private var mMyHeadUrl: String? = null

    /**
     * 礼物相关数据
     */
    private val mGiftViewModel: GiftViewModel by viewModels()
    private val mLoveLetterViewModel: LoveLetterViewModel by viewModels()
    private val mGreetViewModel: GreetViewModel by viewModels()
    private var mLayoutManager: ScrollerLinearLayoutManager? = null
    /**
     * Starts at -1, meaning no position has been recorded yet.
     */
    private var mLastPosition = -1
    private var mQuickReplyPop1: QuickReplyTipsPop? = null
    private var mQuickReplyPop2: QuickReplyTipsPop? = null

    @JvmField
    var mPage = 0

    private var mLastId = 0
    private var mHasMore = false
    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null
    private var mLocalMsgId: Long = 0
    private var leftVipInfo: UserInfoBean.VipInfoBean? = null
    private var rightVipInfo: UserInfoBean.VipInfoBean? = null
    private val PERMISSION_TWO = 2
    private val PERMISSION_THREE = 3
    private val PERMISSION_FOUR = 4
    private val PERMISSION_FIVE = 5
    private val PERMISSION_SIX = 6
    private var isShowEmoji = false
    private var mGiftDialog: GiftDialog? = null
    private var guardItemBinding: TabGuardItemBinding? = null
    private var mMsgChatBean: MsgChatBean? = null
    private var mMoreAdapter: ChatMoreAdapter? = null
    private var autoInputTimer: Timer? = null
    private var msgChatItemPop: MsgChatItemPop? = null
    private var mIntimacyBean: IntimacyBean? = null
    private var mIntimacyBubbleJob: Job? = null
    /**
     * Starts at 0.0 until an intimacy score is received.
     */
    private var mIntimacyScore = 0.0
    private var mOnPause = false
    private var mReportBubble = false
    private var mShowNewerStep = false
    private var mShowRecharge = false
    private var selectPicType = 0
    private var sendCount = 0

    /**
     * 音频
     */
    private var mAudioPlayer: AudioPlayer? = null

    // 输入框为空时显示更多按钮，否则显示发送按钮
    private val mChatEditListener: BaseTextWatcher = object : BaseTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Blank input counts as empty, so whitespace alone keeps the more button visible and
            // the send button hidden; the two buttons are always shown one at a time.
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
            // bottom shrinking below oldBottom means the list lost height, as when the keyboard
            // opens; growth is ignored so the view does not jump when the keyboard closes.
            if (bottom < oldBottom) {
                // Scrolling is posted so it runs after this layout pass completes; scrolling
                // inside the callback would use the old height and miss the new last item.
                mViewBinding?.listRecycler?.post {
                    scrollToBottom()
                }
            }
        }

    private val mRvItemTouchListener: RecyclerView.SimpleOnItemTouchListener =
        object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only ACTION_DOWN closes the emoji panel and keyboard, so one touch on the list
                // dismisses them once and later move or up events keep scrolling.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    hideEmojiView()
                    hideIme()
                }
                // The base result is returned, so the touch is never consumed here and item clicks
                // and scrolling still reach the list.
                return super.onInterceptTouchEvent(rv, e)
            }
        }

    /**
     * Filled at runtime; starts empty.
     */
    private val simple: MutableList<String> = ArrayList()
    private var isShowEdit = true

    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result is treated like an empty selection and does nothing.
                if (result == null) {
                    return
                }
                for (media in result) {
                    LogUtils.debug(
                        "==PictureSelector==",
                        "文件名：" + media.fileName + "，压缩：" + media.compressPath +
                            "，裁剪：" + media.cutPath + "，沙盒：" + media.sandboxPath
                    )
                    // The first edited variant wins: compressed, then cropped, then sandbox copy,
                    // then the original path. A compressed and cropped image therefore uploads the
                    // compressed file.
                    val path = if (media.isCompressed) {
                        media.compressPath
                    } else if (media.isCut) {
                        media.cutPath
                    } else if (media.isToSandboxPath) {
                        media.sandboxPath
                    } else {
                        media.path
                    }
                    // Each file is handled on its own: a blank path shows a toast for that item
                    // only and the loop goes on with the rest.
                    if (!path.isNullOrBlank()) {
                        // Every valid item starts its own upload, so picking three images sends
                        // three messages in selection order.
                        uploadFileType(1, path, 0)
                        continue
                    }
                    ToastUtils.show("文件不存在")
                }
            }

            override fun onCancel() {}
        }

    private var mCardType = ""
    private val mNormalBannerList: MutableList<BannersBean> = ArrayList()

    override fun getViewBinding(): ActivityMsgChatBinding {
        // The chat layout is inflated into the title bar root and attached to it, so the chat
        // content sits beneath the shared title bar.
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
        // Only the top system inset is used, to size the status bar area; bottom insets are left
        // to the base handling.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        // The click list is built only once the binding exists; before that the base class list is
        // used, so no listener is set on an unbound view.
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

    companion object {
        const val KEY_USER_INFO = "key_user_info"
        const val KEY_SHOW_RECHARGE = "key_show_recharge"
        const val KEY_GIFT_INFO = "key_gift_info"
    }
}
