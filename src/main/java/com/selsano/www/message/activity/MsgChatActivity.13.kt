package com.selsano.www.message.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.QuickReplyDialog
import com.selsano.www.dialog.QuickReplyMaleDialog
import com.selsano.www.dialog.pop.MsgChatItemPop
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.ChatMoreAdapter
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.GuardBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.utils.BannerUtils
import com.fenlenia.comm.audio.AudioPlayer
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding?, IBaseView, MsgPresenter?>(), IBaseView, View.OnClickListener {
    private var mUserInfo: UserInfoBean.UserBean? = null
    private val mNormalBannerList: MutableList<BannersBean> = ArrayList()
    var mAdapter: MsgChatAdapter? = null
    private var mAudioPlayer: AudioPlayer? = null
    private var mMoreAdapter: ChatMoreAdapter? = null
    private var mEditDialog: EditDialog? = null
    private var mQuickReplyDialog: QuickReplyDialog? = null
    private var mQuickReplyMaleDialog: QuickReplyMaleDialog? = null
    private var mGuardTipsDialog: CommDialog? = null
    private var mMsgChatBean: MsgChatBean? = null
    private var msgChatItemPop: MsgChatItemPop? = null

    private fun showQuickReplyDialogFemale() {
        if (mQuickReplyDialog == null) {
            mQuickReplyDialog = QuickReplyDialog(this@MsgChatActivity)
            mQuickReplyDialog?.setOnDialogListener(object : OnDialogListener {
                // An empty argument list opens the editor for adding a quick reply. A blank string
                // is ignored, and a non-blank one is sent as text.
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val s = str[0]
                        if (!s.isNullOrBlank()) {
                            sendMsgText(s, System.currentTimeMillis(), false, true)
                        }
                    } else {
                        showEditDialog()
                    }
                    return false
                }

                // Cancelling opens GreetActivity on tab index 3 before the default cancel handling
                // runs.
                override fun onCancel(dialog: AppCompatDialog, vararg str: String): Boolean {
                    val bundle = Bundle()
                    bundle.putInt("key_tab_index", 3)
                    startActivity(GreetActivity::class.java, bundle)
                    return super.onCancel(dialog, *str)
                }
            })
        }
        // The dialog is shown before its data is set. It is created once and reused on later
        // calls.
        mQuickReplyDialog?.show()
        mQuickReplyDialog?.setData()
    }

    private fun showQuickReplyDialogMale() {
        if (mQuickReplyMaleDialog == null) {
            mQuickReplyMaleDialog = QuickReplyMaleDialog(this@MsgChatActivity)
            mQuickReplyMaleDialog?.setOnDialogListener(object : OnDialogListener {
                // This follows the same rules as the female dialog. An empty argument list opens
                // the editor, and a blank reply is dropped.
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val s = str[0]
                        if (!s.isNullOrBlank()) {
                            sendMsgText(s, System.currentTimeMillis(), false, true)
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
        // The dialog is shown before its data is set. It is created once and reused on later
        // calls.
        mQuickReplyMaleDialog?.show()
        mQuickReplyMaleDialog?.setData()
    }

    private fun showEditDialog() {
        if (mEditDialog == null) {
            mEditDialog = EditDialog(this@MsgChatActivity)
        }
        if (mEditDialog != null) {
            mEditDialog?.show()
            // The listener is set again on every call, so the latest one replaces any earlier one.
            mEditDialog?.setOnDialogListener(object : OnDialogListener {
                override fun onConfirm(dialog: AppCompatDialog, vararg str: String): Boolean {
                    if (str.isNotEmpty()) {
                        val s = str[0]
                        if (!s.isNullOrBlank()) {
                            // A new quick reply goes to the female dialog if it has been created,
                            // and otherwise to the male one. If both exist, only the female dialog
                            // receives it.
                            if (mQuickReplyDialog != null) {
                                mQuickReplyDialog?.addVoice(s)
                            } else if (mQuickReplyMaleDialog != null) {
                                mQuickReplyMaleDialog?.addVoice(s)
                            }
                        } else {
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
            // This limit is replaced two lines below. The value that takes effect is 50 for men
            // and 36 otherwise.
            mEditDialog?.setDialogContentLength(36)
            mEditDialog?.setDialogConfirm("提交")
            val isMan = AppUserManager.getInstance().isMan
            mEditDialog?.setDialogContentLength(if (isMan) 50 else 36)
        }
    }

    /**
     * Each item sends at most one message. Audio is checked first, then text, then image, so an
     * item with several fields sends only the first non-blank one.
     */
    private fun sendMsg(bean: List<VoiceListBean>) {
        for (i in 0 until bean.size) {
            //语音
            val insideBean = bean[i]
            if (!insideBean.audio.isNullOrBlank()) {
                // Each item's timestamp is shifted by 10 ms times its index so that messages sent
                // in the same loop get distinct, increasing times. For example, item 2 gets now +
                // 20.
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

    /**
     * This shows a one-option bottom sheet. The recall request is only sent when the item reports
     * that it can still be recalled.
     */
    private fun showReBackCom(item: MsgChatBean, position: Int) {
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
                // The message is kept so the result of the recall request can refer back to it.
                // The list position is passed along with it.
                mMsgChatBean = item
                presenter.reBack(item.msgId, item.msgTime, item.uid, position)
            } else {
                ToastUtils.show("1分钟内的消息才可以撤回")
            }
        }
    }

    /**
     * The bean is marked as recalled in place, and only the first adapter row with the same msgId
     * is refreshed. The stored row is then updated too, so the recalled state survives a reload.
     */
    private fun changeReBackUI(bean: MsgChatBean) {
        // Playback is paused first, so audio from a message that is now recalled does not keep
        // playing.
        if (mAudioPlayer != null) {
            mAudioPlayer?.pause()
        }
        msgChatItemPop?.dismiss()
        bean.isReBack = true
        if (mAdapter != null) {
            val data = mAdapter!!.data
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
        // The callback branches on requestType, not on the local type value.
        getMSettingViewModel().getBannerList(this@MsgChatActivity, source, type, object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is HomeBoyBean) {
                    when (requestType) {
                        1 -> {
                            // The list is cleared before the null check. A response with no
                            // banners empties the list, but the view is not refreshed in that
                            // case.
                            mNormalBannerList.clear()
                            if (data.banners != null) {
                                for (insideBean in data.banners!!) {
                                    LogUtils.debug("getBannerList_$type", insideBean.toString())
                                    // Entries with code "wish_list" are left out of the small
                                    // banner.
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

                                // The previous tab banners are replaced rather than appended to.
                                if (mMoreAdapter?.getData() != null) {
                                    mMoreAdapter?.getData()?.clear()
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
        // The banner container is hidden when no banners remain.
        mViewBinding?.clBanner?.visibility = if (mNormalBannerList.isNotEmpty()) View.VISIBLE else View.GONE
        mViewBinding?.smallBanner?.let {
            BannerUtils.initBanner(
                this@MsgChatActivity,
                it, mNormalBannerList, mUserInfo?.userId ?: 0L
            )
        }
    }

    /**
     * This dismisses the dialog only if it is showing, and always drops the reference, so the next
     * call builds a fresh dialog.
     */
    private fun hideGuardTipsDialog() {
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
        // Any earlier tips dialog is closed first, so only one is ever open.
        hideGuardTipsDialog()
        mGuardTipsDialog = CommDialog(this@MsgChatActivity)
        mGuardTipsDialog?.show()
        // For type 1, the "是" answer sits on the cancel button and triggers the rejection. For
        // type 2, "是" is the confirm button and triggers acceptance. Any other type shows a dialog
        // with no preset text and no action.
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
        mGuardTipsDialog?.setOnDialogListener(object : OnDialogListener {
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
        getMGuardModel().submit(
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
                    // The tips dialog closes when the request completes, whatever the result.
                    hideGuardTipsDialog()
                }

                override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    guardBean?.let {
                        // A value of 1 marks the invitation as refused and 2 as accepted, matching
                        // the type codes of the tips dialog. The whole list is redrawn and the
                        // stored JSON is rewritten.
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
        getMGuardModel().submit(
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
                        // On success, the guard is marked as accepted (2), the whole list is
                        // redrawn, and the guard's stored JSON is updated.
                        it.isAgree = 2
                        mAdapter?.notifyDataSetChanged()
                        //修改数据库中的数据
                        RoomTool2.instance().updateGuard(it.msgId, GsonUtils2.toJson(it))
                    }
                }
            })
    }

    companion object {}
}
