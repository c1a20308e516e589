package com.selsano.www.message.activity

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.pop.QuickReplyTipsPop
import com.selsano.www.im.bean.UserSendBody
import com.selsano.www.im.topic.chat.ChatSendTopic
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.bean.MsgReceiptBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mt.im.IMClient
import com.selsano.www.mt.im.mqtt.QoS
import com.selsano.www.utils.TimeUtils
import com.selsano.www.widget.GiftVideoAnimationView2
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.io.File
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Chat screen with one peer, identified by mUserId and mUserInfo. It sends text, image, audio,
 * gift, letter and talk messages. Each message is shown in the list, stored locally and remotely,
 * and, for the IM kinds, published on ChatSendTopic.
 */
class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    private var mUserInfo: UserInfoBean.UserBean? = null
    internal var mUserId: Long = 0
    private var mIntimacyBean: IntimacyBean? = null
    private var mIntimacyScore = 0.0
    private var selectPicType = 0
    private var mQuickReplyPop1: QuickReplyTipsPop? = null
    private var sendCount = 0 // 发送消息次数 对应该人
    private var giftVideoAnimationView2: GiftVideoAnimationView2? = null

    // 发消息文字
    private fun sendMsgText(msg: String?, localMsgId: Long, sayHi: Boolean, shortcut: Boolean) {
        // Blank or null text is ignored, and the input box keeps its content.
        if (StringUtils.isBlank(msg)) {
            return
        }
        // The input is cleared before the message is built, so a repeated tap can't send the same
        // text twice.
        mViewBinding?.msgChatEdit?.setText("")
        val bean = MsgChatTool.buildMsgText(localMsgId, msg, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.isSayhi = sayHi
        bean.isShortcut = shortcut
        // -1 marks a message that is not a reply. Gift, letter and talk messages use 1 instead.
        bean.replyState = -1 // 不是回复消息，回复消息未NULL
        bean.setHasReceipt(true)
        addItem(bean)
        // The first argument of insertChat is the message kind: 1 text, 2 image, 3 audio, 4 gift,
        // 0 letter or talk.
        RoomTool2.instance().insertChat(1, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        val sendBody = UserSendBody()
        sendBody.body = msg
        sendBody.setClientMsgId(localMsgId)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("sayhi", sayHi)
            jsonObject.put("shortcut", shortcut)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The attach JSON always carries the sayhi and shortcut flags. When put fails, the JSON
        // may lack them, but the send still goes ahead.
        sendBody.attacDataJson = jsonObject.toString()
        // The returned traceId keys both application-wide maps below. A later callback can then
        // find the bean and peer for this send. Text goes with QoS.AT_LEASE_ONCE, while image and
        // audio use the overload without a QoS argument.
        val traceId = IMClient.send(ChatSendTopic(AppUserManager.getInstance().myUid, mUserId), sendBody.toString(), false, QoS.AT_LEASE_ONCE)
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
        // Dismisses any earlier pop before showQuickReplyPop(2) opens a new one, so two pops don't
        // stack.
        if (!AppUtils.isDestroy(mContext as Activity)) {
            if (mQuickReplyPop1 != null) {
                mQuickReplyPop1!!.dismiss()
            }
        }
        showQuickReplyPop(2)
    }

    // 发消息 图片
    private fun sendImgMsgIm(imgUrl: String?, localMsgId: Long, sayHi: Boolean, shortcut: Boolean) {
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
        // Unlike text, any failure while building or sending here is only printed. The message has
        // already been added and stored, so it stays in the list.
        try {
            val sendBody = UserSendBody()
            val jsonObject = JSONObject()
            jsonObject.put("imageUrl", imgUrl)
            jsonObject.put("sayhi", sayHi)
            jsonObject.put("shortcut", shortcut)
            sendBody.setAttacDataJson(jsonObject.toString())
            sendBody.setClientMsgId(localMsgId)
            // The media URL travels in the attach JSON, so the body is empty.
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
            // seconds is the recording length that the upload result passed in.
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
            AnalysisValue.getGiftSourceText())
        // This bean is stored but not shown. addGift builds and shows its own bean with a separate
        // timestamp, so the stored and displayed gifts can differ in id.
        val bean = MsgChatTool.buildMsgGift(System.currentTimeMillis(), giftsBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addGift(giftsBean)
        // 发送礼物时 把消息存一下
        RoomTool2.instance().insertChat(4, bean)
        RoomTool2.instance().insertRemoteChat(bean, mUserInfo)
        if (!giftsBean.mp4Url.isNullOrBlank()) {
            giftVideoAnimationView2?.showVideoAnimation(giftsBean.mp4Url)
        }
        sendMsgEnd()
    }

    //信
    internal fun onSendLoveLetter(loveLetterBean: LoveLetterListBean.LoveLettersBean) {
        val bean = MsgChatTool.buildMsgLoveLetter(System.currentTimeMillis(), loveLetterBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addItem(bean)
        // The true flag is passed to the presenter's intimacy refresh. Sending a letter, a talk or
        // a gift (through addGift) all trigger this refresh.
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
        val bean = MsgChatTool.buildMsgGift(System.currentTimeMillis(), giftsBean, AppUserManager.getInstance().userInfo, mUserInfo, mIntimacyScore)
        bean.msgState = 1
        bean.replyState = 1
        addItem(bean)
        // 赠送礼物更新亲密度
        presenter.getIntimacyInfo(mUserId, true)
    }

    private fun showRechargeVipTips() {
        // sendCount only grows, and the VIP banner check needs it equal to 1. The banner can
        // therefore appear at most on the first send in this screen. The stored time also limits
        // it to once per day per uid.
        sendCount++
        if (!AppUserManager.getInstance().isVip() && AppUserManager.getInstance().isMan && sendCount == 1 && !TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_chat_tips"))
        ) {
            // 当天只显示一次
            mViewBinding?.llRechargeVip?.visibility = View.VISIBLE
            // The current time is recorded under this uid, so the isToday check above blocks the
            // banner for the rest of the day.
            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_chat_tips", System.currentTimeMillis())
        }
        // 聊天提示 只显示一次
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_chat", "")
        // hint 隐藏
        mViewBinding?.msgChatEdit?.setHint("")
    }

    // 刷新亲密度
    private fun updateIntimacy(intimacyBean: IntimacyBean) {
        mIntimacyBean = intimacyBean
        // The old score must be read before it is overwritten. guardInfo is fetched only when the
        // score was below 15 before this update, not after.
        val showDialog = mIntimacyScore < 15.0
        mIntimacyScore = intimacyBean.intimacyScore
        LoveApplication.getInstance().intimacy = mIntimacyScore
        // Shows the raw score with a degree sign, for example 12.5 displays as "12.5°C".
        mViewBinding?.msgChatTitleIntimacy?.text = String.format("%s°C", mIntimacyScore)

        val powerList = intimacyBean.powerList
        // 亲密度提示
        showIntimacyBubble(powerList)
        if (showDialog) {
            guardInfo
        }
    }

    private fun uploadFileType(type: Int, filePath: String?, audioTime: Int) {
        // Picks the upload folder name. A type 1 upload with selectPicType 100 goes to "chat_img",
        // any other type 1 to "chat", and anything else to "chat_audio".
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
        mUploadFileViewModel.mutableLiveData.observe(this) { baseData ->
            if (AppUtils.isDestroy(this)) {
                return@observe
            }
            val isSuccess = baseData.code == "S_OK"
            if (isSuccess) {
                val uploadSuccessBean = baseData.data
                LogUtils.debug("==uploadFile==", "UploadSuccessBean：$uploadSuccessBean")
                if (uploadSuccessBean.type == 1) {
                    // selectPicType 100 marks a chat picture. Any other picture upload is treated
                    // as a chat background and sent to addChatBg instead of the conversation.
                    if (selectPicType == 100) {
                        sendImgMsgIm(uploadSuccessBean.fileUrl, System.currentTimeMillis(), false, false)
                    } else {
                        mIntimacyModel.addChatBg(mContext as LifecycleOwner, uploadSuccessBean.fileUrl, mUserId, ChatBgResultCallBack(this@MsgChatActivity))
                    }
                } else if (uploadSuccessBean.type == 2) {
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
                val uploadFailedBean = baseData.errdata
                LogUtils.debug("==uploadFile==", "UploadFailedBean：$uploadFailedBean")
                ToastUtils.show("文件上传失败：" + uploadFailedBean.errorMsg)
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
        // A null receipt shows no dialog.
        if (receiptBean == null) {
            return
        }
        val dialog = CommTipDialog(this)
        // The dialog is shown before its title, content and button are set.
        dialog.show()
        dialog.setDialogTitle(receiptBean.title)
        dialog.setDialogContent(receiptBean.content)
        dialog.setDialogContentBold(true)
        dialog.setDialogConfirm(receiptBean.btnText)
        dialog.setOnDialogListener(CommTipDialogListener())
    }

    class CommTipDialogListener : OnDialogListener {
        override fun onCancelClick(dialog: CommTipDialog, isCancel: Boolean) {
            dialog.dismiss()
        }

        override fun onConfirmClick(dialog: CommTipDialog) {
            // Rapid repeated taps are ignored. The dialog closes only on a tap that isFastClick
            // does not flag.
            if (!AppUtils.isFastClick()) {
                dialog.dismiss()
            }
        }
    }
}
