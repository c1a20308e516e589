package com.selsano.www.message.activity

import android.view.View
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.pop.MsgChatItemPop
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.ReceiptMessageEvent
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.MsgReadStateBean
import com.selsano.www.message.bean.ReBackBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.widget.GiftVideoAnimationView2
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null
    var mAdapter: MsgChatAdapter? = null
    private var mOnPause = false //当前页面是否是处于onPause状态
    var mUserId: Long = 0
    private var msgChatItemPop: MsgChatItemPop? = null

    /**
     * 终端用户接收聊天消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(chatMessageEvent: ChatMessageEvent<*>) {
        // The unread state is refreshed on every chat event, before the event type is checked.
        hasUnread()

        // Probe messages from the remote user are only displayed. They are not written to storage,
        // unlike in-chat messages below.
        if (chatMessageEvent.type == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE) {
            //远程用户是试探消息，只显示
            val bean = chatMessageEvent.msgChatBean
            addItem(bean)
            msgChatItemPop?.dismiss()
        } else if (chatMessageEvent.type == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT) {
            val msgChatBean = chatMessageEvent.msgChatBean

            //收到动态提醒消息时，先移除列表中已有的动态提醒
            if ("DYNAMIC_TIPS" == msgChatBean.payLoadType) {
                // Removing the old dynamic tip before addItem keeps at most one DYNAMIC_TIPS row
                // in the list. Only the adapter's list is filtered, not stored history.
                mAdapter?.data?.removeIf { "DYNAMIC_TIPS" == it.payLoadType }
            }

            addItem(msgChatBean)
            msgChatItemPop?.dismiss()

            RoomTool2.instance().insertChat(0, msgChatBean)
            if (msgChatBean.rewardRecord != null) {
                // A reward record marks the matching earlier message's reward tip as state 2.
                // Every row is refreshed whether or not it matched, so a change anywhere in the
                // list is redrawn.
                for (i in mAdapter?.data?.indices!!) {
                    val tempChatBean = mAdapter?.data?.get(i)
                    if (msgChatBean.rewardRecord?.msgId == tempChatBean?.msgId && tempChatBean?.rewardTips != null) {
                        tempChatBean?.rewardTips?.state = 2
                    }
                    mAdapter?.notifyItemChanged(i)
                }
            }
            // USER_TIPS messages are shown and stored in the chat but never update the remote
            // user's conversation entry or online status.
            if ("USER_TIPS" != msgChatBean.payLoadType) {
                // For call messages the user comes from the event, not the message, and gets a
                // fresh ONLINE status. Otherwise the message's own user is marked ONLINE in place,
                // and only if it already has an online object.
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
            // Ring records, guard invites and talk messages skip the intimacy refresh. Every other
            // incoming type asks the presenter to reload intimacy for mUserId.
            if (!("USER_RING_RECORD" == msgChatBean.payLoadType || "GUARD_INVITE" == msgChatBean.payLoadType || "USER_TALK" == msgChatBean.payLoadType || "USER_TALK_OPTION" == msgChatBean.payLoadType)) {
                presenter.getIntimacyInfo(mUserId, true)
            }
            // Gift and love-letter animations play only while the page is in the foreground.
            // Messages that arrive while paused are listed but not animated later.
            if (!mOnPause) {
                if ("USER_GIFT" == msgChatBean.payLoadType || "USER_SEND_GIFT" == msgChatBean.payLoadType) {
                    // A blank mp4 or animation URL means there is nothing to play, so the view is
                    // not called.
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
            // Status updates are matched by localMsgId, because a message still being sent may not
            // yet have a server msgId.
            for (i in mAdapter?.data?.indices!!) {
                val msgChatBean = mAdapter?.data?.get(i)
                if (msgChatBean!= null && msgChatBean.localMsgId==chatMessageEvent.msgChatBean.localMsgId){
                    msgChatBean.msgState = chatMessageEvent.msgChatBean.msgState
                    msgChatBean.receiptBean  = chatMessageEvent.msgChatBean.receiptBean
                }

                mAdapter?.notifyItemChanged(i)
            }
            scrollToBottom()
        } else if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == chatMessageEvent.type) {
            ToastUtils.debugShow("充值成功，刷新Banner")
            getSelfUserInfo()
            getSelfOtherInfo()
        } else if (ChatMessageEvent.EVENT_TYPE_RE_BACK_IN == chatMessageEvent.type) {
            val data = chatMessageEvent.getData()
            if (data is ReBackBean) {
                // inner records whether the recalled message is currently on screen. If it is not,
                // only the stored copy is flagged as recalled.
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
            // The first USER_TALK whose record id matches gets the new record. Its talk JSON is
            // written back to storage and the loop stops, so later duplicates stay unchanged.
            for (i in data?.indices!!) {
                val chatBean = data[i]
                if ("USER_TALK" == chatBean.payLoadType) {
                    if (chatBean.talkBean?.tacitSubjectUserRecordVO?.getId() == msgChatBean.talkBean?.tacitSubjectUserRecordVO?.getId()) {
                        chatBean.talkBean?.tacitSubjectUserRecordVO = msgChatBean.talkBean?.tacitSubjectUserRecordVO
                        mAdapter?.notifyItemChanged(i)
                        RoomTool2.instance().updateTalk(chatBean.localMsgId, GsonUtils2.toJson(chatBean.talkBean))
                        break
                    }
                }
            }
        } else if (ChatMessageEvent.EVENT_TYPE_SEND_TALK == chatMessageEvent.type) {
            getGetOtherInfo()
        } else if (chatMessageEvent.type == ChatMessageEvent.READ_STATUS) {
            val data = chatMessageEvent.data
            if (data is MsgReadStateBean) {
                // Read receipts apply only to the peer of this chat. Every message still at
                // readState 0 becomes 1, and the list redraws only if something changed.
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
        // Dialogs are handled before the list update, so REFUSE_TOAST and REFUSE_BALANCE still
        // show even when no row matches clientMsgId.
        var receiptType = receiptData.receiptType
        val receiptBean = receiptData.receiptBean
        if ("REFUSE_TOAST" == receiptType) {
            //弹窗提示回执内容
            showCommTipDialog(receiptBean)
        }else if("REFUSE_BALANCE" ==receiptType){
            //回执余额不足时直接弹出充值
            hideIme()
            // Recharge source 9 is passed on as it stands when the recharge dialog is opened from
            // a balance refusal.
            LoveApplication.getInstance().setRechargeSource(9)
            LoveApplication.getInstance().showRechargeDialog(false)
        }
        for (i in mAdapter?.data?.indices!!) {
            val msgChatBean = mAdapter?.data?.get(i)
            if (msgChatBean != null && msgChatBean.localMsgId == receiptData.clientMsgId) {
                // Analytics failure events cover only text, audio and image messages. The event
                // type is chosen from the payload, with text as the fallback.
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
                    // Receipt types not listed here, including success, send no failure event.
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
                // The server msgId, state, time, receipt and read state replace the local
                // placeholder values for the row matched by clientMsgId.
                msgChatBean?.let {
                    it.msgId = receiptData.msgId
                    it.msgState = receiptData.msgState
                    it.msgTime = receiptData.timestamp
                    it.receiptBean = receiptData.receiptBean
                    it.readState = receiptData.readState
                }
                mAdapter?.notifyItemChanged(i)
            }
        }
        // The list scrolls and intimacy reloads after every receipt, even when no row matched.
        scrollToBottom()
        presenter.getIntimacyInfo(mUserId, true)
    }


}
