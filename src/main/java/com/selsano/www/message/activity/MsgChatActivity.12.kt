package com.selsano.www.message.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.databinding.TabGuardItemBinding
import com.selsano.www.dialog.ExclusiveGuideDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.MsgChatGiftGuideBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.utils.GuardUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.capacityStr
import kotlinx.coroutines.Job
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgChatActivity :
    BaseAppCompatActivity<ActivityMsgChatBinding?, IBaseView?, MsgPresenter?>(),
    IBaseView, View.OnClickListener {
    private var mShowRecharge = false
    private var mUserInfo: UserInfoBean.UserBean? = null
    internal var mUserId: Long = 0
    private var mUserInfoLoading = true
    private var mReportBubble = false
    var mPage: Int = 0
    private var mLastId: Int = 0
    private var mLastTime: Long = 0
    internal var mAdapter: MsgChatAdapter? = null
    private var mCardType: String? = null
    private var mIntimacyScore = 0.0

    private var mGuardTipsJob: Job? = null
    private var guardItemBinding: TabGuardItemBinding? = null
    private var mGiftDialog: GiftDialog? = null

    private var mExclusiveGuideDialog: ExclusiveGuideDialog? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Dispatch on message event codes. Each branch acts only when the payload has the expected
        // type, and other codes are ignored.
        if (messageEvent.eventCode == 20040) {
            LogUtils.debug("==MsgChatActivity==", "UPDATE_MSG_LIST")
            val eventObject = messageEvent.eventObject1
            if (eventObject is MsgChatBean) {
                addItem(eventObject)
            }
        } else if (messageEvent.eventCode == 20039) {
            if (mViewBinding != null) {
                mViewBinding!!.chatGreetView?.refresh(false)
            }
        } else if (messageEvent.eventCode == 20054) {
            //在聊天界面中打开赠送礼物弹窗
            if (LoveApplication.getInstance().topActivity is MsgChatActivity) {
                showGiftDialog(messageEvent.count, messageEvent.position)
            }
        } else if (messageEvent.eventCode == 20056) {
            //成功赠送礼物回调
            val eventObject = messageEvent.eventObject1
            if (eventObject is GiftBean.GiftsBean) {
                onSendGiftSucceed(messageEvent.position, eventObject)
            }
        } else if (messageEvent.eventCode == 20057) {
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
        } else if (event.eventCode == 2) {
            getGuardInfo()
            mViewBinding?.chatGreetView?.refresh(true)
        } else if (event.eventCode == 10) {
            val data = event.data
            if (data is GiftBean.GiftsBean) {
                addGift(data)
            }
        } else if (event.eventCode == 18) {
            val data = event.data
            if (data is String) {
                addMsgText(data, System.currentTimeMillis())
            }
        } else if (event.eventCode == 21) {
            val data = event.data
            if (data is MsgChatGiftGuideBean) {
                mViewBinding?.chatGiftGuideView?.data = data
            }
        } else if (event.eventCode == 24) {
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
        } else if (event.eventCode == 30) {
            // Read-receipt event. Objects must hold exactly two entries, [Boolean readState, Long
            // targetId], and they apply only when targetId is the current partner. Every message
            // gets the same read state, its per-item read marker is turned off, and the list is
            // re-processed and redrawn.
            val objects = event.objects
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
            getMGuardModel().getGuardInfo(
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

    /**
     * The readNotice argument is not used. The "chat" source and the true flag are always sent.
     */
    private fun inChat(userId: Long, readNotice: Boolean) {
        getMSettingViewModel().inChat(this, userId, "chat", true, null)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.debug("==MsgChatActivity==", "onNewIntent")

        // A new intent swaps the conversation partner inside the same activity, so every piece of
        // per-user state below is reset. If the intent has no user, or the user id is not
        // positive, the activity finishes.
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
        mUserInfoLoading = true
        // The application's chat uid is set to the new partner before unread counts are updated
        // and the history is reloaded.
        LoveApplication.getInstance().chatUid = mUserId
        mViewBinding?.chatGiftGuideView?.visibility = View.GONE

        RoomTool2.instance().updateRemoteUnread(mUserId)

        GlideUtils2.loadImage(this, mViewBinding?.msgChatTitleLeftHead, mUserInfo?.head, options = GlideUtils2.OptionRecSmall())

        mViewBinding?.userInfoCardView?.reset()
        mViewBinding?.userInfoCardView?.setUser(mUserInfo, null)
        mReportBubble = false
        // The adapter is cleared and the paging cursors (page, last id, last time) are zeroed
        // before more-loading is re-initialised. Without this, the old partner's messages and
        // cursor would leak into the new conversation.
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

        // Any pending guard-tips job started for the previous partner is cancelled.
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

        // Debug-only diagnostic: 300 ms after the load is started, the memory used by the
        // background bitmap is logged, giving the image load time to finish.
        if (AppUtils.isDebug()) {
            mViewBinding?.let { bind ->
                bind.msgChatBg.postDelayed({
                    if (LogUtils2.mEnabled) {
                        val msg = "私信页背景占用内存：" + capacityStr(BitmapUtils2.getBitmapMemory(bind.msgChatBg))
                        if (msg.isNotBlank()) {
                            // The message is split into 3000-character chunks, each logged under a
                            // tag suffixed with its start offset. A 7000-character message would
                            // log at offsets 0, 3000 and 6000, and the last chunk runs to the end.
                            if (msg.length > 3000) {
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
        // Any existing guide dialog is dismissed first, so only one instance is ever held.
        hideExclusiveGuideDialog()
        mExclusiveGuideDialog = ExclusiveGuideDialog(this, true, object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg params: String?): Boolean {
                val bundle = Bundle()
                // The greet screen is opened on its first tab.
                bundle.putInt("key_tab_index", 0)
                startActivity(GreetActivity::class.java, bundle)
                return super.onConfirm(dialog, *params)
            }
        })
        mExclusiveGuideDialog?.show()
    }

    /**
     * The reference is dropped even when the dialog is not showing.
     */
    private fun hideExclusiveGuideDialog() {
        mExclusiveGuideDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        mExclusiveGuideDialog = null
    }

}
