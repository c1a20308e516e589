package com.selsano.www.message.activity

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.GuideCommDialog
import com.selsano.www.dialog.pop.QuickReplyTipsPop
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.GuardBean
import com.selsano.www.message.bean.MsgInviteSendGiftBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.bean.GuardTipsBean
import com.selsano.www.utils.TimeUtils
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    private var mQuickReplyPop1: QuickReplyTipsPop? = null
    private var mQuickReplyPop2: QuickReplyTipsPop? = null
    internal var mAdapter: MsgChatAdapter? = null
    internal var mUserId: Long = 0
    private var mShowNewerStep = false
    private var mIntimacyBubbleJob: Job? = null
    private var mRejectDialog: CommDialog? = null
    private var mReportBubble: Boolean = false


    private fun guardTips(guardBean: GuardBean?) {
        var amount = 0
        try {
            // Digits are pulled out of the amount text before parsing, so any unit or symbol
            // around the number is ignored; a missing amount gives 0, and an overflowing or
            // unparsable digit run is caught and also leaves 0.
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
                // An empty or blank tip text, or a response that is not a GuardTipsBean, goes
                // straight to agreeGuard; only a non-blank tip shows the confirmation dialog
                // first.
                if (data is GuardTipsBean) {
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


    /**
     * Does nothing when the invitation carries no gift. Type 1 asks to confirm rejecting the
     * invitation, type 2 asks to confirm sending the gift; any other type shows a dialog with no
     * text set.
     */
    private fun showRejectDialog(type: Int, msgChatBean: MsgChatBean, body: MsgInviteSendGiftBean, agree: Boolean) {
        if (body.gift != null) {
            // Picks the pronoun from the other user's gender: boys get 他, girls get 她, and
            // everything else, including a missing user or gender, falls back to TA.
            val sex = if (AppUserManager.getInstance().isBoy(msgChatBean.userBean?.gender)) "他" else "TA"
            val sexHe = if (AppUserManager.getInstance().isGirl(msgChatBean.userBean?.gender)) "她" else sex
            // Only one reject dialog is kept at a time; an open one is closed before the field is
            // replaced, so it is not left on screen without a reference.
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
            // The listener gets type, body and agree so it can route the confirm to reject or
            // send.
            mRejectDialog?.setOnDialogListener(RejectDialogListener(type, this, body, agree))
        }
    }

    /**
     * Does nothing when the invitation has no gift.
     */
    internal fun rejectSendGift(body: MsgInviteSendGiftBean) {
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
                    // The callback passes the message id as the first extra argument; the stored
                    // message is updated only when it is a non-blank String.
                    if (objects[0] is String) {
                        val msgId: String = objects[0] as String
                        LogUtils.debug("==InviteSendGift==", "拒绝赠送礼物 消息id：$msgId")
                        if (StringUtils.isNotBlank(msgId)) {
                            // agree = 1 marks the invitation as rejected; the adapter is refreshed
                            // first for the visible row, then the same body is written to the
                            // local store under that id so the state survives reloading.
                            body.agree = 1
                            mAdapter?.notifyDataSetChanged()
                            RoomTool2.instance().updateInviteSendGift(msgId, GsonUtils2.toJson(body))
                        }
                    }
                }
            }, body.msgId)
        }

    }

    internal fun agreeSendGift(body: MsgInviteSendGiftBean, agreeBtn: Boolean) {
        body.gift?.run {
            // Sends one unit of the invited gift to the chat partner; the remaining numeric
            // arguments are passed as fixed values.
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
                        // The second extra argument carries the sent gift, which drives the normal
                        // post-send handling even when the invitation state is not changed.
                        if (objects[1] is GiftBean.GiftsBean) {
                            onSendGiftSucceed(0, objects[1] as GiftBean.GiftsBean)
                        }
                        if (objects[0] is String) {
                            val msgId: String = objects[0] as String
                            LogUtils.debug("==InviteSendGift==", "同意赠送礼物 消息id：$msgId $agreeBtn")
                            // agree = 2 marks the invitation as accepted, but only when the send
                            // came from the agree button; other sends leave the invitation state
                            // as it was.
                            if (agreeBtn && StringUtils.isNotBlank(msgId)) {
                                body.agree = 2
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
                        when (code) {
                            "F_BALANCE" -> {
                                LoveApplication.getInstance().setRechargeSource(19)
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
        // The video guide is shown at most once a day per user, keyed by the last shown time
        // stored under this uid.
        val today =
            TimeUtils.isToday(MMKVUtils.decodeLongToUid(AppUserManager.getInstance().myUid, "mmkv_guide_call_video"))
        LogUtils.debug("NewerTipsDialog", "今日是否显示视频引导：$today")
        if (today)
            return
        LogUtils.debug("NewerTipsDialog", "是否显示新用户引导：$mShowNewerStep")
        // The newer-user step takes priority, so the video guide is skipped while it is showing.
        if (mShowNewerStep) {
            //如果显示新用户弹框
            return
        }
        GuideCommDialog(this, mViewBinding.msgChatVideoLayout, 1, object : OnDialogListener {
            override fun onConfirmNew(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                // Confirming the guide acts the same as tapping the video button.
                mViewBinding.msgChatVideoLayout.performClick()
                return super.onConfirmNew(dialog, *objects)
            }
        }).show()
    }


    /**
     * Each tip pop is created and shown only on the first call; later calls with the same type
     * just dismiss it. Type 1 anchors to the greet view, type 2 to the quick-reply button.
     */
    private fun showQuickReplyPop(type: Int) {
        if (AppUtils.isDestroy(this)) {
            return
        }
        when (type) {
            1 -> {
                if (mQuickReplyPop1 == null) {
                    mQuickReplyPop1 = QuickReplyTipsPop(this, 1)
                    mQuickReplyPop1?.showAsDropDown(mViewBinding?.chatGreetView, dp2px(75), dp2px(-104), Gravity.START)
                    lifecycleScope.launch {
                        // The tip closes itself after 5 seconds unless the activity has been
                        // destroyed by then; dismiss errors at that point are swallowed.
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
        // The report bubble is shown once per activity instance; the flag is never reset, so later
        // calls do nothing.
        if (mReportBubble)
            return
        mReportBubble = true
        mViewBinding?.ivBubbleReport?.visibility = View.VISIBLE
        lifecycleScope.launch {
            // Hides the bubble after 3 seconds with INVISIBLE, so it keeps its layout space.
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
}
