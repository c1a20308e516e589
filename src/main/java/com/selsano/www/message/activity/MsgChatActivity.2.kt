package com.selsano.www.message.activity

import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.CommemorativeMedalActivity
import com.selsano.www.widget.GiftVideoAnimationView2
import com.selsano.www.widget.RecordAudioView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.bean.EmojiBean
import com.fenlenia.comm.emoji.EmojiView
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
        IBaseView,
        View.OnClickListener {

    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    private val PERMISSION_FOUR = 0x04
    private var mPermissionUtils: PermissionUtils? = null

    private var mUserInfo: UserInfoBean.UserBean? = null
    private var mUserId = 0L

    private val mChatEditListener = object : BaseTextWatcher() {}

    //更多：拍摄和相册
    private val mOnResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {
            result?.apply {
                // Only the first picked item is uploaded; an empty list does nothing.
                if (this.isEmpty()) return
                val item = this[0]
                var path = item.realPath

                //图片
                if (item.mimeType.contains("image")) {
                    path = item.path
                }
                // Type 1 is used for picked media; the trailing 0 is the duration slot, which the
                // recorder fills with audioTime for type 2.
                uploadFileType(1, path, 0)
            }
        }

        override fun onCancel() {}
    }

    private var mMyHeadUrl: String? = null
    private var mNewerTipsDialog: NewerTipsDialog? = null
    private var mShowNewerStep = false

    private var mShowRecharge = false

    private var mAudioPlayer: AudioPlayer? = null

    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null

    override fun initView() {
        super.initView()
        LogUtils.debug("==MsgChatActivity==", "initView")
        AnalysisHelper.onPageEvent(AnalysisEvent.M_INSIDE_MESSAGE_PAGE)
        mUserInfo = intent.getSerializableExtra("key_user_info") as UserInfoBean.UserBean?

        mShowRecharge = intent?.getBooleanExtra("key_show_recharge", false) ?: false

        // Without a user bean there is nothing to chat with, so the screen closes before any
        // listener, registration or global state is set up.
        if (null == mUserInfo) {
            finish()
            return
        }

        mUserId = mUserInfo?.userId ?: 0L

        // A missing or non-positive userId is treated the same as no user: a toast is shown and
        // the screen closes early, so chatUid and the EventBus registration are never set.
        if (mUserId <= 0L) {
            ToastUtils.show("用户不存在")
            finish()
            return
        }

        //取消远程私信未读数量
        RoomTool2.instance().updateRemoteUnread(mUserId)

        showTitle(false, false, false, true)
        addOnClickListener(this)

        // Registration happens only after both early returns, so a screen that finished early
        // never holds an EventBus subscription.
        EventBus.getDefault().register(this)

        // The chat partner's id is stored globally while this screen is set up.
        LoveApplication.getInstance().chatUid = mUserId

        mMyHeadUrl = MMKVUtils.decodeUserString("mmkv_head")

        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleRightHead, mMyHeadUrl, options = GlideUtils2.OptionRecSmall())
        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, options = GlideUtils2.OptionRecSmall())

        mViewBinding?.apply {
            userInfoCardView.init(this@MsgChatActivity, mGiftViewModel, lookWallListener = {
                GiftWallActivity.openActivity(this@MsgChatActivity, mUserId)
            }, medalListener = {
                CommemorativeMedalActivity.openActivity(this@MsgChatActivity, mUserId)
            })

            userInfoCardView.setUser(mUserInfo, null)
        }

        initKeyboard()

        startMoreShake()

        //礼物播放
        giftVideoAnimationView2 = GiftVideoAnimationView2(this, this, mViewBinding?.chatGiftAnimaFl)

        mViewBinding?.apply {
            msgChatEdit.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val content = v.text.toString()
                    // The current time in milliseconds serves as the local message id, so two
                    // sends in the same millisecond would share an id.
                    val localMsgId = System.currentTimeMillis()
                    sendMsgText(content, localMsgId, false, false)
                }
                true
            }

            msgChatEdit.addTextChangedListener(mChatEditListener)
        }

        //是否新手绿色气泡提示
        val codeTips = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_newer_tips")
        // Codes 3, 5 and 103 replace the input hint with the stored per-user chat hint.
        val showNewerTips = (codeTips == 3 || codeTips == 5 || codeTips == 103)
        if (showNewerTips) {
            val hintChat = MMKVUtils.decodeStringToUid(AppUserManager.getInstance().myUid, "code_newer_tips_chat")
            mViewBinding?.msgChatEdit?.hint = hintChat
        }
        // Only code 103 sets the global showNewerTips flag.
        if (codeTips == 103) {
            LoveApplication.getInstance().showNewerTips = true
        }
        initPermission()
        initAudioPlayer()
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        initUploadFile()
        initChatGreetView()
        initRecyclerView()
        initRvMore()
        handleUnknownIn(true)

        mViewBinding?.apply {
            // The audio player is paused when recording starts so playback does not mix into the
            // recording.
            msgChatAudioBtn.init(mContext, msgChatAudioTip, object : RecordAudioView.OnRecordAudioListener {
                override fun onRecordPermission() {
                    mPermissionUtils?.requestPermissions(PERMISSION_FOUR, PERMISSION_AUDIO, "你还没有开启麦克风权限，开启后即可发送语音")
                }

                override fun onRecordStart() {
                    mAudioPlayer?.pause()
                }

                override fun onRecordAudio(audioPath: String?, audioTime: Int) {
                    Log.i("==start==", "==$audioPath")
                    // The double-bang throws if the recorder reports a null path.
                    uploadFileType(2, audioPath!!, audioTime)
                }
            })
        }

        mViewBinding?.apply {
            msgChatEdit.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    hideEmojiView()
                }
                false
            }

            msgChatEmojiView.setOnEmojiListener(object : EmojiView.OnEmojiListener {
                override fun onEmojiChecked(emojiBean: EmojiBean) {
                    msgChatEdit.append(emojiBean.unicode)
                }

                override fun onEmojiDeleted() {
                    // Deleting through a DEL key event lets the EditText remove the character
                    // before the cursor as a keyboard would.
                    msgChatEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                }
            })
        }

        getBannerList("chat_small")

        // Codes 3 and 103 run the full guided tour. The 200 ms delay lets layout finish so
        // getLocationInWindow gives real coordinates, and the destroy check stops work after the
        // screen is gone.
        if (codeTips == 3 || codeTips == 103) {
            mShowNewerStep = true
            lifecycleScope.launch {
                delay(200)
                if (AppUtils.isDestroy(this@MsgChatActivity)) return@launch
                val location = IntArray(2)
                mViewBinding?.msgChatEdit?.getLocationInWindow(location)//获取在当前窗口内的绝对坐标
                // location[1] is the window Y of the input box, passed on globally for the
                // dialog's step 3 placement.
                val y = location[1] // Y
                LoveApplication.getInstance().newerTipsStep3Y = y

                val location1 = IntArray(2)
                mViewBinding?.ivMore?.getLocationInWindow(location1)//获取在当前窗口内的绝对坐标
                val y1 = location1[1] // Y
                LoveApplication.getInstance().newerTipsStep4Y = y1
                // The dialog type follows the user's gender, not codeTips, so a man with code 103
                // still gets type 3.
                val type = if (AppUserManager.getInstance().isMan) 3 else 103
                mNewerTipsDialog = NewerTipsDialog(mContext as FragmentActivity, type)
                mNewerTipsDialog?.show()
                mNewerTipsDialog?.setOnCallBack {
                    // A true callback on type 103 runs the reward; otherwise, the more-options
                    // guide appears only for type 3 and only when the button is visible.
                    if (it) {
                        if (type == 103) {
                            lifecycleScope.launch {
                                newerTipsReward(this@MsgChatActivity)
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
            // Code 4 shows only the more-options guide, and only when that button is visible at
            // this point.
            val isShow = mViewBinding?.ivMore?.isVisible
            if (isShow == true) {
                mShowNewerStep = true
                lifecycleScope.launch {
                    delay(200)
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return@launch
                    val location1 = IntArray(2)
                    mViewBinding?.ivMore?.getLocationInWindow(location1)//获取在当前窗口内的绝对坐标
                    val y1 = location1[1] // Y
                    LoveApplication.getInstance().newerTipsStep4Y = y1
                    showGuideMore()
                }
            }
        }

        if (mShowRecharge) {
            LoveApplication.getInstance().showRechargeDialog(true)
        }

        showGreetAnim(intent)
        // This check is always true here, because non-positive ids already returned; it guards the
        // gift guide and inChat.
        if (mUserInfo?.userId?:0L > 0L) {
            mViewBinding?.chatGiftGuideView?.init(
                    this,
                    AppUserManager.getInstance().isMan,
                    object : GiftDialog.OnGiftListener {
                        override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                            // Returning true after the screen is destroyed skips the success
                            // handling.
                            if (AppUtils.isDestroy(this@MsgChatActivity)) return true

                            // Source 1 marks a gift sent from the in-chat guide view.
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
            mViewBinding?.chatGiftGuideView?.setUserId(mUserInfo?.userId?:0L)
            inChat(mUserInfo?.userId?:0L, true)
        }

    }

}
