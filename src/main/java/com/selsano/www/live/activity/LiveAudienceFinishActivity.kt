/*
 * Shows a viewer the summary screen for a live stream that has ended. It asks LivePresenter for
 * the finish data and fills in the host's name, ID, avatar, charm icon and end text from the
 * CODE_LIVE_FINISH success. From this screen the viewer can like, greet or call the host. init
 * runs from both initView and onNewIntent, so a reused instance reloads from each new intent.
 * userLiveBean, filled in onSuccess, is the state that greet and call depend on. Greeting chains
 * sendGreet, getIntimacy and saveRoom: these store a gift chat message locally and remotely, then
 * open the chat screen.
 */
package com.selsano.www.live.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityLiveAudienceFinishBinding
import com.selsano.www.live.bean.LiveFinishBean
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.model.UserModel
import com.selsano.www.utils.CommTool
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.live.chat.utils.LiveChatTagUtils

/**
 * 观众结束直播页
 */
class LiveAudienceFinishActivity :
    BaseAppCompatActivity<ActivityLiveAudienceFinishBinding, IBaseView, LivePresenter>(), IBaseView {

    /**
     * Read from the intent in init and later written into userLiveBean.userId, so like, greet and
     * call all target the id from the intent rather than any id in the response.
     */
    private var livingUserId: Long = 0L //直播用户id
    /**
     * Stays null until the live-finish response arrives in onSuccess; greet and call return early
     * while it is null.
     */
    private var userLiveBean: LiveFinishBean? = null
    private val mUserViewModel: UserViewModel by viewModels()


    /**
     * A reused id list for getIntimacyList, cleared before each request so it carries exactly one
     * id.
     */
    private val mUserIds = ArrayList<Long>()

    /**
     * The loading flag is ignored; every call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }


    override fun initView() {
        super.initView()
        showTitle(false, false, false, false)
        LogUtils.e("LiveAudienceFinishActivity", "initView")
        // The first load reads the launching intent; onNewIntent repeats the same steps for later
        // intents.
        init(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e("LiveAudienceFinishActivity", "onNewIntent")
        // When the activity instance is reused, this reloads the page and sets new click listeners
        // that replace the earlier ones.
        init(intent)
    }

    private fun init(intent: Intent?) {
        // A null intent leaves the page unfilled, with no request made and no listeners set.
        if (intent == null) return

        //直播id
        val livingId = intent.getLongExtra("livingId", 0)
        // A missing extra reads as 0. openActivity refuses zero ids, but an intent from any other
        // launcher is not checked here.
        livingUserId = intent.getLongExtra("livingUserId", 0)

        //来源（0默认，1消息跳转）
        val source = intent.getIntExtra("source", 0)

        // The response comes back through this activity's onSuccess or six-argument onFailed,
        // because createView returns this.
        presenter.liveEndPage(livingId, livingUserId, false)

        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        // The greet and call buttons appear only for male users who arrived from a message (source
        // 1). Both handlers do nothing until the 10145 response has set userLiveBean.
        if (AppUserManager.getInstance().isMan() && source == SOURCE_MSG) {
            mViewBinding.ivGreet.visibility = View.VISIBLE
            mViewBinding.ivCall.visibility = View.VISIBLE
            mViewBinding.ivGreet.setOnClickListener {
                greet()
            }

            mViewBinding.ivCall.setOnClickListener {
                call()
            }

            // Only this branch fetches the current user's own profile, which drives the ivTips
            // image.
            getSelfOtherInfo()

        } else {
            mViewBinding.ivGreet.visibility = View.GONE
            mViewBinding.ivCall.visibility = View.GONE
        }

    }

    /**
     * Loads the signed-in user's own profile. It saves the result through AppUserManager, then
     * shows the videoTag image in ivTips, or hides ivTips when the tag is empty.
     */
    private fun getSelfOtherInfo() {
        mUserViewModel.getOtherInfo(this, AppUserManager.getInstance().myUid, "VIDEO_LIST", object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)

                if (data is SimpleUserInfoBean) {
                    AppUserManager.getInstance().saveUserInfo(data)

                    if (!TextUtils.isEmpty(data.videoTag)) {
                        GlideUtils.loadRoundImage(mViewBinding?.ivTips, data.videoTag, GlideUtils.optionNoPlaceholder)
                        mViewBinding?.ivTips?.visibility = View.VISIBLE
                    } else {

                        // INVISIBLE rather than GONE keeps the view's layout space.
                        mViewBinding?.ivTips?.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    //点赞
    private fun like(uid: Long) {
        // Observes the like request. Success toasts the server message and redraws the button as
        // liked. Auth, ban, device-ban and logout codes toast, then route to login with errdata
        // cast to EmptyBean. Every other code only toasts.
        mUserViewModel.addLike(true, uid, "LIVE").observe(mContext) { response ->
            hideLoadingDialog()
            val code = response.code
            val message = response.message
            if ("S_OK" == code) {
                ToastUtils.show(message)
                changeLike(true)

            } else if ("F_AUTH" == code || "F_BAN" == code || "F_BAN_DEVICE" == code || "F_LOGOUT" == code) {
                ToastUtils.show(message)
                LoveApplication.getInstance().enterLoginActivity(code, message, response.errdata as EmptyBean)

            } else {
                ToastUtils.show(message)
            }

        }
    }

    //打招呼
    private fun greet() {
        if (userLiveBean == null) return
        val uid = AppUserManager.getInstance().myUid
        // Reads an int stored for the current uid under a key made from "code_send_greet" plus the
        // host's userId.
        val result = MMKVUtils.decodeIntToUid(uid, "code_send_greet" + userLiveBean?.userId)

        val item = UserInfoBean.UserBean()
        item.userId = userLiveBean!!.userId
        item.name = userLiveBean!!.name
        item.head = userLiveBean!!.head
        item.shortId = userLiveBean!!.shortId

        // The coin-confirm dialog appears when the live bean's isUseVipSayHi is set, or when a VIP
        // already has a stored value of 1 or more. For example, a VIP with a stored 1 is asked
        // first, while a non-VIP with a stored 1 sends straight away.
        if (userLiveBean!!.isUseVipSayHi || (result >= 1 && AppUserManager.getInstance().isVip())) {
            val mDialog = CommDialog(mContext)
            mDialog.show()
            mDialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
            mDialog.setDialogCancel("否")
            mDialog.setDialogConfirm("是")
            mDialog.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    // Only the confirm button sends; cancelling the dialog sends nothing.
                    sendGreet(item)
                    return super.onConfirm(dialog, *strings)
                }
            })

        } else {
            sendGreet(item)
        }

    }

    /**
     * Sends the greeting. A CODE_SEND_GREET success casts the data to GreetGiftBean and goes on to
     * getIntimacy. An F_BALANCE failure opens the recharge dialog instead.
     */
    private fun sendGreet(item: UserInfoBean.UserBean) {
        mUserViewModel.sendGreet(this, item.userId, "USER_DETAIL", object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)

                if (requestCode == RequestCode.CODE_SEND_GREET) {
                    val greetGiftBean = data as GreetGiftBean
                    getIntimacy(item, greetGiftBean)
                }
            }

            override fun <T : Any?, K : Any?> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)

                if ("F_BALANCE" == code) {
                    LoveApplication.getInstance().showRechargeDialog(true)
                }
            }
        })
    }

    /**
     * Fetches the intimacy score for the greeted user before storing the gift message and opening
     * the chat.
     */
    private fun getIntimacy(item: UserInfoBean.UserBean, greetGiftBean: GreetGiftBean) {
        mUserIds.clear()
        mUserIds.add(item.userId)

        mUserViewModel.getIntimacyList(mUserIds).observe(this) { response ->
            val code = response.code
            val message = response.message
            // userBeanList ends up null on every non-S_OK code, after the toast or login redirect.
            val userBeanList = if ("S_OK" == code) {
                response.data
            } else if ("F_AUTH" == code || "F_BAN" == code || "F_BAN_DEVICE" == code || "F_LOGOUT" == code) {
                ToastUtils.show(message)
                LoveApplication.getInstance().enterLoginActivity(code, message, response.errdata as EmptyBean)
                null

            } else {
                ToastUtils.show(message)
                null
            }

            // Runs whatever the intimacy response was. The message is stored and the chat opens
            // even on failure; only the intimacy score is missing.
            saveRoom(item, greetGiftBean, userBeanList)
            MsgChatActivity.openActivity(mContext, 5, item, greetGiftBean)
        }
    }

    private fun saveRoom(
        userBean: UserInfoBean.UserBean,
        greetGiftBean: GreetGiftBean,
        userBeanList: List<UserInfoBean.UserBean>?
    ) {
        // Only the first entry's score is used; with no list, userBean keeps the score it already
        // had.
        if (!userBeanList.isNullOrEmpty()) {
            userBean.intimacyScore = userBeanList[0].intimacyScore
        }

        // Copies the greeting's gift details into the shape that buildMsgGift takes.
        val giftsBean = GiftBean.GiftsBean()
        giftsBean.gid = greetGiftBean.giftMsg.gid
        giftsBean.name = greetGiftBean.giftMsg.giftName
        giftsBean.icon = greetGiftBean.giftMsg.giftIcon
        giftsBean.count = greetGiftBean.giftMsg.count
        giftsBean.intimacyScore = greetGiftBean.giftMsg.intimacyScore

        val chatItem = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(),
            giftsBean,
            AppUserManager.getInstance().userInfo,
            userBean,
            userBean.intimacyScore
        )

        // Set before both inserts so the local and remote copies carry the same replyState.
        chatItem.replyState = 1

        // The same chat item is written to local storage first, then sent remotely, under the same
        // 5 that openActivity receives in getIntimacy.
        RoomTool2.instance().insertChat(5,chatItem)
        RoomTool2.instance().insertRemoteChat(chatItem, userBean)
    }

    //打电话
    private fun call() {
        // Builds the call target from the live bean and publishes it on LoveApplication as
        // otherUserBean before dialing.
        if (userLiveBean == null) return
        val userBean = UserInfoBean.UserBean()
        userBean.userId = userLiveBean!!.userId
        userBean.head = userLiveBean!!.head
        userBean.name = userLiveBean!!.name
        userBean.city = userLiveBean!!.city
        userBean.age = userLiveBean!!.age

        LoveApplication.getInstance().otherUserBean = userBean

        showLoadingDialog()

        // isVoice is passed to callBoyDial and showInvite, and selects which
        // CallEnterTool.openActivity arguments are used.
        val isVoice = false
        if (AppUserManager.getInstance().isMan()) {
            val model = UserModel()
            // Only male users dial here. hideLoadingDialog is called only inside this observer.
            model.callBoyDial(userLiveBean!!.userId, isVoice).observe(mContext) { response ->
                hideLoadingDialog()
                val code = response.code
                val message = response.message
                if ("S_OK" == code) {
                    val data = response.data
                    //发起通话
                    if (isVoice) {
                        CallEnterTool.openActivity(
                            this,
                            1,
                            data?.channelToken?.platform,
                            10,
                            1,
                            1,
                            CallInfoConverter.getCallUser(userBean),
                            CallInfoConverter.getCallInfo(data)
                        )

                    } else {
                        CallEnterTool.openActivity(
                            this,
                            2,
                            data?.channelToken?.platform,
                            10,
                            2,
                            1,
                            CallInfoConverter.getCallUser(userBean),
                            CallInfoConverter.getCallInfo(data)
                        )
                    }
                    // Closes this page once the call screen is launched, so going back does not
                    // return to it.
                    this.finish()

                } else if ("F_AUTH" == code || "F_BAN" == code || "F_BAN_DEVICE" == code || "F_LOGOUT" == code) {
                    ToastUtils.show(message)
                    // Unlike like and getIntimacy, errdata is passed on without a cast.
                    LoveApplication.getInstance().enterLoginActivity(code, message, response.errdata)

                } else if ("F_CALL_LIVING" == code) { //用户已在通话/直播中
                    // F_CALL_LIVING hands the whole response to CommTool.showInvite together with
                    // the host id and isVoice.
                    CommTool.showInvite(userLiveBean!!.userId, isVoice, response)

                } else if ("F_BALANCE" == code) { //余额不足
                    // F_BALANCE and F_CALL_BEAN_LIMIT open the same recharge dialog and differ
                    // only in the rechargeSource value set first.
                    LoveApplication.getInstance().rechargeSource = 6
                    LoveApplication.getInstance().showRechargeDialog(true)

                } else if ("F_CALL_BEAN_LIMIT" == code) {
                    LoveApplication.getInstance().rechargeSource = 7
                    LoveApplication.getInstance().showRechargeDialog(true)

                } else {
                    ToastUtils.show(message)
                }

            }
        }
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
        // Any other request code, or data of another type, is ignored here.
        if (requestCode == RequestCode.CODE_LIVE_FINISH && data is LiveFinishBean) {

            userLiveBean = data
            // Overwrites the response's userId with the id from the intent.
            userLiveBean?.userId = livingUserId
            mViewBinding.tvContent.text = data.liveEndContent
            mViewBinding.tvName.text = data.getNameOrNickname()
            // Formats shortId as "ID:" followed by its string form.
            mViewBinding.tvUserId.text = String.format("ID:%s", data.shortId)
            // The 1dp border width is converted to pixels before loading the avatar as a circle.
            GlideUtils.loadCircleBorder(mViewBinding.ivHead, data.head, SizeUtils.dp2px(1f), "#FFA7F1")
            mViewBinding.ivLabel.setImageResource(LiveChatTagUtils.getCharmLevelIcon(data.charmLevel))

            // Sets the follow button's first state from the response's like flag.
            changeLike(data.like)

        }

    }

    //改变点赞显示
    private fun changeLike(isLike: Boolean) {
        // Only male viewers see the follow button; for others it is GONE, but the listener below
        // is still attached.
        if (AppUserManager.getInstance().isMan()) {
            mViewBinding.ivFollow.visibility = View.VISIBLE

            if (isLike) {
                mViewBinding.ivFollow.setImageResource(R.mipmap.bt_jieshu_gz_hui)
            } else {
                mViewBinding.ivFollow.setImageResource(R.mipmap.bt_jieshu_gz_liang)
            }
        } else {
            mViewBinding.ivFollow.visibility = View.GONE
        }

        // The listener captures isLike as it was when changeLike ran. After a successful like,
        // changeLike(true) replaces it with a listener that ignores taps.
        mViewBinding.ivFollow.setOnClickListener {
            if (isLike) return@setOnClickListener
            //点赞
            like(livingUserId)
        }


    }

    /**
     * Any presenter request failure closes the page, including a failure to load the live-finish
     * data.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
        finish()
    }


    /**
     * The presenter's type-based failure callbacks are not handled on this page.
     */
    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * The type-based success callback is likewise left empty; results arrive through the
     * requestCode overload.
     */
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * Inflates the layout and attaches it directly under the title bar's root view.
     */
    override fun getViewBinding(): ActivityLiveAudienceFinishBinding {
        return ActivityLiveAudienceFinishBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    /**
     * The presenter reports back to this activity, which also serves as its IBaseView.
     */
    override fun createPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    companion object {
        const val SOURCE_MSG = 1
        const val SOURCE_LIVE = 2


        /**
         * 打开当前页面
         */
        fun openActivity(
            activity: FragmentActivity,
            livingId: Long,
            livingUserId: Long,
            source: Int
        ) {
            //如果用户不存在，则直接返回
            if (livingUserId == 0L || livingId == 0L) return

            // The extra keys must match the ones init reads, or init falls back to 0 for each.
            val intent = Intent(activity, LiveAudienceFinishActivity::class.java)
            intent.putExtra("livingId", livingId)
            intent.putExtra("livingUserId", livingUserId)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }
}
