package com.selsano.www.message.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.dialog.IntimacyDialog
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.utils.AnimatorUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(), IBaseView,
        View.OnClickListener {

    var mAdapter: MsgChatAdapter? = null
    private var isShowEdit = false
    private var isShowEmoji = false

    private var mPermissionUtils: PermissionUtils? = null

    private val PERMISSION_TWO: Int
    private val PERMISSION_THREE: Int

    private var mIntimacyBean: IntimacyBean? = null

    var mUserId = 0L
    private var mUserInfo: UserInfoBean.UserBean? = null
    var mUserInfoBean: UserInfoBean? = null

    /**
     * The flag, panel visibility and icon change together so the emoji button always reflects the
     * panel state.
     */
    private fun showEmojiView() {
        isShowEmoji = true
        mViewBinding?.msgChatEmojiView?.visibility = View.VISIBLE
        mViewBinding?.msgChatEmojiView?.show(supportFragmentManager)
        mViewBinding?.msgChatEmojiIcon?.setImageResource(R.drawable.icon_chat_key_40)
    }

    private fun hideEmojiView() {
        isShowEmoji = false
        mViewBinding?.msgChatEmojiView?.visibility = View.GONE
        mViewBinding?.msgChatEmojiIcon?.setImageResource(R.drawable.icon_chat_emoji_40)
    }

    private var mOnPause = false
    override fun onClick(v: View) {

        // Taps repeated on the same view too quickly are dropped here, before any state changes.
        if (AntiShake.check(v.id)) {
            return
        }
        // 离开页面，不可点击
        if (mOnPause) {
            return
        }

        when (v.id) {
            R.id.msgChatEmojiIcon -> {
                // The keyboard is hidden before toggling so it and the emoji panel are never open
                // at once.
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
                    ReportActivity.openActivity(
                        this@MsgChatActivity,
                        userId,
                        name,
                        head
                    )
                }
            }

            R.id.ivBannerClose -> {
                // Checking visibility skips the close slide when the close button is hidden,
                // keeping the offset from drifting.
                if (mViewBinding?.ivBannerClose?.visibility == View.VISIBLE) {
                    // Both slides start from the current translationX, so a close then open
                    // returns the banner by the same 92 dp; starting from a fixed value would jump
                    // if a slide was interrupted.
                    val trX = mViewBinding?.clBanner?.translationX!!
                    AnimatorUtils.init(
                        "TAG_CHAT_BANNER_CLOSE",
                        mViewBinding?.clBanner,
                        "translationX",
                        400,
                        values = *floatArrayOf(trX, trX + SizeUtils.dp2px(92f))
                    )
                    AnimatorUtils.start("TAG_CHAT_BANNER_CLOSE")
                    // The flag and the open button change only after the 400 ms slide ends, so the
                    // open button cannot be tapped mid-animation.
                    lifecycleScope.launch {
                        delay(400)
                        // The activity may be finished during the delay; touching views then would
                        // act on a destroyed screen.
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
                if (mViewBinding?.ivBannerOpen?.visibility == View.VISIBLE) {
                    // The open button hides at once, before the slide, so repeated taps cannot
                    // stack extra 92 dp offsets.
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
                mViewBinding?.ivNext?.translationX = 0f
                mViewBinding?.ivNext?.visibility = View.GONE
                // The lookup reports back through a callback; when no unread chat is found,
                // nothing opens and the next button stays hidden.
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
                mViewBinding?.ivGiftTag?.visibility = View.INVISIBLE
                // The gift source is set before the dialog opens so the dialog reads the value for
                // this entry point.
                LoveApplication.getInstance().setGiftSource(1)
                showGiftDialog(1, 0)
            }

            R.id.msgChatPhotoLayout -> {
                hideIme()
                showPhotoDialog()
            }

            R.id.msgChatVideoLayout -> {
                // Calls need the loaded user info; until it arrives the tap is ignored and no
                // permission prompt appears.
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
                // The emoji panel is closed first; the text, even if empty or null, is passed on
                // as is with the current time.
                hideEmojiView()

                val msg = mViewBinding?.msgChatEdit?.text?.toString()
                sendMsgText(msg, System.currentTimeMillis(), false, false)
            }

            R.id.title_right_icon -> {
                // 更多
                hideIme()
                showChatMoreDialog()
            }

            R.id.titleBack -> finish()

            R.id.ivMore -> {
                // Showing the more list stops the shake and hiding it starts it again, so the two
                // always alternate.
                if (mViewBinding?.rvMore?.visibility == View.VISIBLE) {
                    mViewBinding?.rvMore?.visibility = View.GONE
                    startMoreShake()
                } else {
                    mViewBinding?.rvMore?.visibility = View.VISIBLE
                    stopMoreShake(false)
                }
            }

            R.id.msgChatGreetQuickReply -> {
                // Male and female users get different quick-reply dialogs.
                if (AppUserManager.getInstance().isMan) {
                    showQuickReplyDialogMale()
                } else {
                    showQuickReplyDialogFemale()
                }
            }

            R.id.msg_chat_voice_icon -> {
                hideEmojiView()
                hideIme()
                // isShowEdit tracks which input is visible: when true the text box is shown and
                // the icon offers voice; otherwise the record button is shown and the icon offers
                // the keyboard.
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
            // With an empty list itemCount - 1 is -1; the scroll goes to the last message
            // otherwise.
            mViewBinding?.listRecycler.scrollToPosition(itemCount - 1, true)
        }
    }

}
