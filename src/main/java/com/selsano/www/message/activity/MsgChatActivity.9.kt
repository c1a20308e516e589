package com.selsano.www.message.activity

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.report.activity.ReportActivity
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

// Members used here and declared elsewhere in the class:
//   private fun getMUserViewModel(): UserViewModel
//   private fun getMIntimacyModel(): IntimacyModel
//   private fun getMSettingViewModel(): SettingViewModel
//   private fun getMGiftViewModel(): GiftViewModel
//   private fun sendMsgEnd()
//   private fun onSendGiftSucceed(type: Int, giftsBean: GiftBean.GiftsBean)
//   private fun showRechargeVipTips()
//   private fun addItem(item: MsgChatBean)
class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),
    IBaseView,
    View.OnClickListener {

    private var mGiftDialog: GiftDialog? = null
    private var mIntimacyScore: Double = 0.0
    private var mPermissionUtils: PermissionUtils? = null
    private var mPictureSelectorUtils: PictureSelectorUtils? = null

    @JvmField
    var mUserId: Long = 0

    private var mUserInfo: UserInfoBean.UserBean? = null

    @JvmField
    var mUserInfoBean: UserInfoBean? = null

    private var selectPicType: Int = 0
    private val PERMISSION_FIVE: Int = 5
    private val PERMISSION_SIX: Int = 6

    private fun showGiftDialog(tab: Int, gid: Int) {
        // Maps tab 2 to gift type 1 and tab 3 to type 2; every other tab, including 0 and 1, gives
        // type 0.
        val giftType = when (tab) {
            2 -> 1
            3 -> 2
            else -> 0
        }

        // Any dialog still on screen is dismissed before a new one replaces the reference, so two
        // gift dialogs never stack.
        mGiftDialog?.let { giftDialog ->
            if (giftDialog.isShowing) {
                mGiftDialog?.dismiss()
            }
        }

        mGiftDialog = GiftDialog(
            this,
            gid,
            mUserInfo?.userId ?: 0L,
            giftType,
            getMGiftViewModel(),
            getMSettingViewModel(),
            object : DefaultLifecycleObserver {
                // Clears the field when the dialog's lifecycle ends, so a later showGiftDialog
                // does not dismiss or reuse a finished dialog.
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mGiftDialog = null
                }
            }
        ).apply {
            setOnGiftListener(object : GiftDialog.OnGiftListener {
                override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                    // Returns true even when the activity is destroyed, so the dialog's handling
                    // is the same but no screen update runs on a dead activity.
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return true

                    onSendGiftSucceed(type, giftsBean)
                    return true
                }

                override fun onRecharge() {
                    // Closes the gift dialog first so the recharge dialog is not shown underneath
                    // it.
                    mGiftDialog?.dismiss()

                    LoveApplication.getInstance().showRechargeDialog(true)
                }

                override fun onFirstRecharge() {
                    if (AppUtils.isDestroy(this@MsgChatActivity)) return
                    LoveApplication.getInstance().showRechargeDialog(true)
                }
            })
        }

        // Setters run after construction and before show(), so the dialog is set up before it
        // appears.
        mGiftDialog?.apply {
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
        // Position 0 is local upload, which needs storage permission; position 1 is taking a
        // photo, which needs the camera. The request codes 5 and 6 tell the two results apart.
        commBottomDialog.setData(list) { _, _, position ->
            commBottomDialog.dismiss()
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
        // The type is stored so the picture result can tell a chat background pick (200) from
        // other picks.
        selectPicType = type
        mPictureSelectorUtils?.selectPicture(1, false, false, null)
    }

    private fun showChatMoreDialog() {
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
            // The list is built in a different order from the type numbers, so the clicked item is
            // looked up by position and then dispatched on its type, not on the position itself.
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
                    // Report needs the loaded user; the tap is ignored until mUserInfo is set.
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
                    getMUserViewModel().addSuperLike(
                        !superLike,
                        mUserInfoBean?.getUser()?.getUserId()!!,
                        null
                    ).observe(mContext as LifecycleOwner, SuperLikeResult(this, superLike))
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
                        getMIntimacyModel().deleteChatBg(
                            mContext as LifecycleOwner,
                            mUserId,
                            DeleteChatBgCallback(this)
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private var mEditDialog: EditDialog? = null

    private fun showNickNameEditDialog() {
        // The edit dialog is created once and reused, so its listener keeps this activity for the
        // life of the field.
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext).apply {
                setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg values: String?): Boolean {
                        // An empty or blank first value is sent as an empty string, which clears
                        // the note instead of sending null.
                        var content = if (values.isNotEmpty() && !values[0].isNullOrBlank()) values[0]!! else ""
                        getMIntimacyModel().addNickName(
                            this@MsgChatActivity.mContext as LifecycleOwner,
                            content,
                            mUserId,
                            NickNameCallback(this@MsgChatActivity)
                        )
                        return super.onConfirm(dialog, *values)
                    }
                })
            }
        }
        // Content is reset to empty on every show so an earlier input does not reappear; length is
        // capped at 15 characters.
        mEditDialog?.let {
            it.show()
            it.setDialogTitle(getString(R.string.add_nickname_title))
            it.setDialogContentHint(getString(R.string.add_nickname_content))
            it.setDialogContentLength(15)
            it.setDialogConfirm("保存")
            it.setDialogContent("")
        }
    }

    private var mCommDialog: CommDialog? = null
    private fun showCommDialog(userBean: UserInfoBean.UserBean) {
        if (mCommDialog == null) {
            mCommDialog = CommDialog(mContext)
        }
        mCommDialog?.let {
            it.show()
            // The listener is set again on each show because the dialog is reused while the target
            // user may differ.
            it.setOnDialogListener(CommDialogListener(userBean, this))
            it.setDialogTitle("清空聊天记录")
            val content = String.format("是否确认删除与%s的全部聊天记录?删除后无法恢复!", userBean.getName())
            it.setDialogContent(content)
        }
    }

    private fun addMsgText(msg: String?, localMsgId: Long) {
        // Null or blank text sends nothing and leaves the input untouched.
        if (msg.isNullOrBlank()) return
        // The input is cleared before building the message, so a repeat tap cannot resend the same
        // text.
        mViewBinding?.msgChatEdit?.setText("")

        // 构建消息
        val msgChatBean = MsgChatTool.buildMsgText(
            localMsgId,
            msg,
            AppUserManager.getInstance().userInfo,
            mUserInfo,
            mIntimacyScore
        )

        // States are set to 1 before display, so the item appears with these states straight away.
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
}
