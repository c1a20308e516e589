package com.selsano.www.message.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.dialog.pop.MsgChatItemPop
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
import com.selsano.www.listener.OnMsgHtmlClickListener
import com.selsano.www.listener.OnMsgItemListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.MsgCardRemindBean
import com.selsano.www.message.bean.MsgInviteSendGiftBean
import com.selsano.www.message.bean.MsgLoveLetterTipsBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.utils.ClipboardUtil
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.ScrollerLinearLayoutManager
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.disableItemAnimator
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionUtils
import kotlinx.coroutines.launch
import kotlin.math.abs

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
    IBaseView, View.OnClickListener {
    @JvmField
    var mUserId: Long = 0L

    var mAdapter: MsgChatAdapter? = null
    private var mLayoutManager: ScrollerLinearLayoutManager? = null

    private var mHasMore: Boolean = false
    var mUserInfoBean: UserInfoBean? = null

    var mPage: Int = 0
    private var isShowEdit: Boolean = false

    private var msgChatItemPop: MsgChatItemPop? = null

    private var mPermissionUtils: PermissionUtils? = null
    private val PERMISSION_TWO: Int = 1
    private var mLastPosition: Int = 0
    private fun initRecyclerView() {
        disableItemAnimator(mViewBinding?.listRecycler)
        mLayoutManager = ScrollerLinearLayoutManager(this, RecyclerView.VERTICAL)
        mViewBinding?.listRecycler?.setLayoutManager(mLayoutManager)
        mViewBinding?.listRecycler?.addOnLayoutChangeListener(mRvChangeListener)
        mViewBinding?.listRecycler?.addOnItemTouchListener(mRvItemTouchListener)
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mDragDy = 0
            private var mIsDrag = false
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // 资料卡展示时开始记录拖动距离
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The drag distance is tracked only while the user info card is showing; any
                    // other state change stops tracking so stray scroll deltas never hide the
                    // card.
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
                // Paging is checked after the drag bookkeeping, so drag tracking still resets when
                // there are no more pages to load.
                if (!mHasMore) {
                    return
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // 滑到顶部附近时加载更早的消息
                val position = mLayoutManager?.findFirstVisibleItemPosition()!!
                LogUtils.debug("==scroll==", "" + position)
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
                    // Accumulated dy can be negative when dragging the other way, so the absolute
                    // value is compared; the card hides after 100 px of drag in either direction
                    // and tracking stops until the next drag begins.
                    if (abs(mDragDy) >= 100) {
                        LogUtils.debug("==scroll==", "结束拖动，mDragDy：" + mDragDy)
                        mIsDrag = false
                        mViewBinding?.userInfoCardView?.hide()
                    }
                }
            }
        })

        mAdapter = MsgChatAdapter(this, 0)
        mViewBinding?.listRecycler?.setAdapter(mAdapter)

        mAdapter?.setOnMsgHtmlClickListener(object : OnMsgHtmlClickListener {
            override fun onCallVideo() {
                hideIme()
                mPermissionUtils?.requestPermissions(
                    PERMISSION_THREE,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可视频通话"
                )
            }

            override fun onGift() {
                LoveApplication.getInstance().giftSource = 2
                showGiftDialog(1, 0)
            }
        })
        mAdapter?.setOnItemLongClickListener { view, position ->
            if (mUserInfoBean == null) return@setOnItemLongClickListener
            // This guard passes when position equals itemCount, so the data lookup below relies on
            // position always being a valid adapter index.
            if (mAdapter == null || mAdapter!!.itemCount < position) return@setOnItemLongClickListener
            val msgChatBean = mAdapter!!.data[position]
            val isTxtMsg = "USER_TEXT" == msgChatBean!!.payLoadType
            // Recall is offered only when the message itself allows it and the user info permits
            // recalling; text messages still get the popup for copying.
            val isCanReBack = msgChatBean.isCanReBack && mUserInfoBean!!.isRetractMsg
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
                    // The popup's recall option re-checks the message flag rather than the
                    // combined check above, so a message that no longer allows recall shows the
                    // one-minute notice.
                    if (msgChatBean.isCanReBack) {
                        showReBackCom(msgChatBean, position)
                    } else {
                        ToastUtils.show("1分钟内的消息才可以撤回")
                    }
                }
            }
            // A wider popup is assumed when both copy and recall appear, so 120 dp vs 60 dp
            // centres it over the bubble: for a 300 px view and 120 dp at 3x density, x offset is
            // (300 - 360) / 2 = -30 px.
            val xOffDp = if (isCanReBack && isTxtMsg) 120f else 60f

            msgChatItemPop!!.showAsDropDown(
                view,
                (view.width - SizeUtils.dp2px(xOffDp)) / 2,
                -(view.height + SizeUtils.dp2px(45f))
            )
        }
        mAdapter?.setOnMsgItemListener(object : OnMsgItemListener {
            override fun onReport() {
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
                            showRejectDialog(1, msgChatBean, body, false)
                        }

                    R.id.itemInviteSendGiftAgree ->                 // 同意邀约(未处理状态)
                        if (body is MsgInviteSendGiftBean) {
                            showRejectDialog(2, msgChatBean, body, true)
                        }

                    R.id.itemInviteSendGiftAgreed ->                 // 已处理(已接受、已拒绝)状态
                        if (body is MsgInviteSendGiftBean) {
                            // The last flag compares view.id against the Agree id inside the
                            // Agreed branch, so it is always false here.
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
                            // The stored payload is rebuilt from the current audio bean and
                            // serialised as JSON against the local message id.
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
                                mLastPosition = position
                                // Tapping the message already loaded toggles pause and play;
                                // tapping another message switches mLocalMsgId and starts it from
                                // its own URL.
                                if (mLocalMsgId == msgChatBean.getLocalMsgId()) {
                                    if (mAudioPlayer!!.isPlaying) {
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
                        // A failed message is deleted from the local store and the list before
                        // being resent with a fresh timestamp, so the retry appears as a new
                        // message rather than a duplicate of the failed one.
                        RoomTool2.instance().deleteByLocalMsgId(msgChatBean.localMsgId)
                        for (i in 0 until mAdapter!!.data.size) {
                            val msgBean = mAdapter?.data?.get(i)
                            if (msgBean != null && msgBean.localMsgId == msgChatBean.localMsgId) {
                                if (mAdapter != null) {
                                    mAdapter?.data?.remove(msgBean)
                                }
                                mAdapter?.notifyDataSetChanged()
                                // Local message ids are treated as unique, so the scan stops at
                                // the first match.
                                break
                            }
                        }
                        // The say-hi and shortcut flags are carried over so the resent message
                        // keeps the same classification as the failed one.
                        val sayHi = msgChatBean.isSayhi
                        val shortcut = msgChatBean.isShortcut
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
                            return
                        else {
                            hideIme()
                            // Only call-record items trigger a call; voice needs microphone
                            // permission under PERMISSION_TWO, video needs camera and microphone
                            // under PERMISSION_THREE, and other call types do nothing.
                            if ("USER_RING_RECORD" == msgChatBean.payLoadType) {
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
                        RechargeVipDialog(this@MsgChatActivity, true, "已读功能").show()
                    }

                    R.id.tvSendGift -> {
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
                        mViewBinding?.msgChatEdit?.setText(tempBean?.content)
                        // The recalled text is put back into the input box with the cursor at its
                        // end; content must be non-null here or the length lookup throws.
                        mViewBinding?.msgChatEdit?.setSelection(tempBean?.content?.length!!)
                        lifecycleScope.launch {
                        }
                        // The edit area is opened only once; if it is already visible the text is
                        // just replaced.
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
                                // The default letter takes the body's current text so the sent
                                // letter matches what the card shows.
                                defaultBean.content = body.content
                                mLoveLetterViewModel.sendLoveLetter(
                                    this@MsgChatActivity,
                                    defaultBean.code,
                                    body.content,
                                    mUserId,
                                    position,
                                    object : LetterSendCallBack(this@MsgChatActivity) {},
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
                                mLoveLetterViewModel.randomContent(
                                    this@MsgChatActivity,
                                    defaultBean.code,
                                    object : LetterRandomCallBack(msgChatBean, this@MsgChatActivity) {},
                                    position
                                )
                            }
                        }
                    }
                    R.id.itemChatCardRemindConfirm -> {
                        if (body is MsgCardRemindBean) {
                            // Blank or null deeplinks are ignored; the user id falls back to 0
                            // when mUserInfo is not set.
                            if (body.deeplink?.isNotBlank() == true)
                                PageRouter.jump(
                                    this@MsgChatActivity,
                                    body.deeplink,
                                    mUserInfo?.userId ?: 0L
                                )
                        }
                    }
                    R.id.itemChatDynamicLayout -> {
                        // For a message sent by the current user the user id passed on is 0,
                        // otherwise it is the chat partner.
                        val userId = if (1 == msgChatBean.direction) 0L else mUserId
                        var itemId = 0L
                        // Shared dynamics and dynamic tips store their id in different beans; any
                        // other payload type opens the details page with id 0.
                        if ("SHARE_DYNAMIC" == msgChatBean.getPayLoadType()) {
                            itemId = msgChatBean.getCommInfoBean()?.getShareDynamicBean()?.id ?: 0L
                        } else if ("DYNAMIC_TIPS" == msgChatBean.getPayLoadType()) {
                            itemId = msgChatBean.getCommInfoBean()?.getDynamicTipsBean()?.getId() ?: 0L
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

    private var mUserInfo: UserInfoBean.UserBean? = null

    private var mLocalMsgId: Long = 0L

    private val PERMISSION_THREE: Int = 2

    private var mAudioPlayer: AudioPlayer? = null
    private val mRvChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> }

    private val mRvItemTouchListener: RecyclerView.SimpleOnItemTouchListener =
        object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView,
                e: MotionEvent
            ): Boolean {
                return super.onInterceptTouchEvent(recyclerView, e)
            }
        }
}
