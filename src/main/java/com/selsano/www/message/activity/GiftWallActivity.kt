/*
 * Shows a gift wall that compares the signed-in user with another user whose id comes in through
 * the intent. The wall list is requested from the presenter on every resume, and the results come
 * back through onSuccess, dispatched by request code. Taps on wall items and on the two buttons
 * branch on isBoy or isGirl. One role opens GiftDialog, either directly or after a wallSend reply
 * picks the starting page. The other role opens InviteSendGiftDialog, using either a random-gift
 * reply or the tapped item. The isLoading flag stops repeated wallSend requests, and a successful
 * send records analytics, stores a chat entity, posts a UI event and reloads the wall.
 */
package com.selsano.www.message.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityGiftWallBinding
import com.selsano.www.dialog.GiftAnimationDialog
import com.selsano.www.dialog.GiftDialog
import com.selsano.www.dialog.InviteSendGiftDialog
import com.selsano.www.dynamic.bean.UserBaseBean
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.GiftWallAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.GiftWallListBean
import com.selsano.www.message.bean.WallSendBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class GiftWallActivity :
    BaseAppCompatActivity<ActivityGiftWallBinding, IBaseView, MsgPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * These view models are activity-scoped, so every new GiftDialog instance gets the same two
     * instances.
     */
    private val mGiftViewModel: GiftViewModel by viewModels()
    private val mSettingViewModel: SettingViewModel by viewModels()

    /**
     * Created in initRecyclerView. The light adapter receives lightGiftList and the dark adapter
     * receives darkGiftList from each wall list response.
     */
    private var mLightAdapter: GiftWallAdapter? = null
    private var mDarkAdapter: GiftWallAdapter? = null
    private var mGiftDialog: GiftDialog? = null
    private var mInviteSendGiftDialog: InviteSendGiftDialog? = null

    /**
     * Other user's id. initView finishes the activity when this is not positive.
     */
    var theirId: Long = 0
    /**
     * Set to true just before a wallSend request and reset when CODE_GIFT_WALL_SEND succeeds or
     * fails, so wall taps made while a send is pending are ignored.
     */
    private var isLoading: Boolean = false
    /**
     * Other user's profile from the latest wall list response. Both buttons do nothing until it is
     * set with a non-blank name, and onSendGiftSucceed reads its score and ids.
     */
    private var mUserBean: UserBaseBean? = null

    companion object {
        private const val THEIR_ID = "theirId"

        /**
         * Stores the id under THEIR_ID, which initView reads back with a default of 0.
         */
        fun openActivity(activity: Activity, theirId: Long) {
            val mIntent = Intent(activity, GiftWallActivity::class.java)
            mIntent.putExtra(GiftWallActivity.THEIR_ID, theirId)
            activity.startActivity(mIntent)
        }
    }

    /**
     * Inflates into the title binding's root with attachToParent true, so the page content sits
     * inside the base title layout.
     */
    override fun getViewBinding(): ActivityGiftWallBinding =
        ActivityGiftWallBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)

    override fun createView(): IBaseView? = this
    override fun createPresenter(): MsgPresenter? = MsgPresenter(this)

    override fun initWindowInsets(rootInsets: WindowInsets?) {
        super.initWindowInsets(rootInsets)
        // Uses 30dp converted to pixels when no insets are provided.
        setStatusBarHeight(rootInsets?.systemWindowInsetTop ?: SizeUtils.dp2px(30f))
    }

    /**
     * addOnClickListener in initView attaches this activity to these views, and onClick dispatches
     * on their ids.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding.titleBack,
            mViewBinding.giftWallBtnLeft,
            mViewBinding.giftWallBtnRight
        )
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)

        // A null intent and a missing extra both give 0, which the check below rejects.
        theirId = intent?.getLongExtra(THEIR_ID, 0) ?: 0
        if (theirId <= 0) {
            finish()
            return
        }

        // The first avatar and name slot shows the signed-in user. The second slot is filled from
        // the wall list response.
        GlideUtils.loadCircleBorderWhite(mViewBinding?.ivHead1, AppUserManager.getInstance().head)
        mViewBinding?.tvName1?.text = AppUserManager.getInstance().name

        // For isBoy the left button sends and the right button invites, and for isGirl the roles
        // swap, matching onClick. If neither flag is set, the layout defaults stay.
        if (AppUserManager.getInstance().isBoy) {
            mViewBinding?.giftWallBtnLeft?.setImageResource(R.mipmap.ic_gift_wall_send)
            mViewBinding?.giftWallBtnRight?.text = "邀请Ta送礼"
        } else if (AppUserManager.getInstance().isGirl) {
            mViewBinding?.giftWallBtnLeft?.setImageResource(R.mipmap.ic_gift_wall_invite)
            mViewBinding?.giftWallBtnRight?.text = "送Ta礼物"
        }

        initRecyclerView()
    }

    /**
     * The loading argument is ignored, so every call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
        // Responses are routed by request code, and codes not listed here are ignored.
        when (requestCode) {
            RequestCode.CODE_GIFT_WALL_LIST -> {
                if (data is GiftWallListBean) {
                    // A section's title and list are hidden when its list is empty, and in that
                    // case the adapter keeps its previous data.
                    val enableLight = data.lightGiftList.isNotEmpty()
                    if (enableLight) {
                        mLightAdapter?.setList(data.lightGiftList)
                        mViewBinding?.tvLightTitle?.visibility = View.VISIBLE
                        mViewBinding?.rvLight?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.tvLightTitle?.visibility = View.GONE
                        mViewBinding?.rvLight?.visibility = View.GONE
                    }
                    val enableDark = data.darkGiftList.isNotEmpty()
                    if (enableDark) {
                        mDarkAdapter?.setList(data.darkGiftList)
                        mViewBinding?.tvDarkTitle?.visibility = View.VISIBLE
                        mViewBinding?.rvDark?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.tvDarkTitle?.visibility = View.GONE
                        mViewBinding?.rvDark?.visibility = View.GONE
                    }
                    // Kept so the button checks and onSendGiftSucceed can use it.
                    mUserBean = data.user
                    GlideUtils.loadCircleBorderWhite(mViewBinding?.ivHead2, data.user?.head)
                    mViewBinding?.tvName2?.text = data.user?.name
                }
            }
            RequestCode.CODE_GIFT_WALL_SEND -> {
                if (data is WallSendBean) {
                    // Map the server's default tab to the gift dialog's page index
                    val type = when (data.defaultShow) {
                        2 -> 2
                        3 -> 1
                        else -> 0
                    }
                    showGiftDialog(requestType, theirId, type)
                }
                // Cleared whatever the data type is, so an unexpected payload does not leave wall
                // taps blocked.
                isLoading = false
            }
            RequestCode.CODE_WALL_RANDOM_GIFT -> {
                if (data is GiftBean.GiftsBean) {
                    showInviteSendGiftDialog(data)
                }
            }
            RequestCode.CODE_WALL_INVITE_SEND_GIFT -> {
                // The invite dialog is closed once the invite request succeeds.
                mInviteSendGiftDialog?.dismiss()
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
        // Only the send request needs failure handling here, to release the isLoading gate.
        when (requestCode) {
            RequestCode.CODE_GIFT_WALL_SEND -> {
                isLoading = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> finish()
            R.id.giftWallBtnLeft -> {
                // Both buttons wait until a wall list response has supplied a user with a
                // non-blank name.
                if (mUserBean == null) return
                if (StringUtils.isBlank(mUserBean!!.name)) return
                if (AppUserManager.getInstance().isBoy) {
                    showGiftDialog(0, theirId, 0)
                } else if (AppUserManager.getInstance().isGirl) {
                    // The reply arrives as CODE_WALL_RANDOM_GIFT and opens the invite dialog with
                    // that gift.
                    presenter?.wallRandomGift()
                }
            }
            R.id.giftWallBtnRight -> {
                if (mUserBean == null) return
                if (StringUtils.isBlank(mUserBean!!.name)) return
                if (AppUserManager.getInstance().isBoy) {
                    presenter?.wallRandomGift()
                } else if (AppUserManager.getInstance().isGirl) {
                    showGiftDialog(0, theirId, 0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The wall is requested again each time the activity returns to the foreground.
        presenter?.wallList(theirId)
    }

    private fun initRecyclerView() {
        // The two adapters differ only in the constructor flag, the list they receive and the
        // RecyclerView they feed. Their click handlers are otherwise identical.
        mLightAdapter = GiftWallAdapter(true)
        mLightAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mLightAdapter?.data?.get(position) as GiftWallListBean.GiftWallBean
            if (AppUserManager.getInstance().isBoy) {
                // For isBoy, a tap sends wallSend with the item's code, and the reply opens
                // GiftDialog on the page chosen in onSuccess.
                if (isLoading) return@setOnItemClickListener
                isLoading = true
                presenter?.wallSend(bean.code)
            } else if (AppUserManager.getInstance().isGirl) {
                // For isGirl, the wall item is copied into a GiftsBean, with code becoming gid, so
                // the invite dialog opens without a request.
                val giftBean = GiftBean.GiftsBean().apply {
                    gid = bean.code
                    icon = bean.icon
                    name = bean.name
                    price = bean.price
                }
                showInviteSendGiftDialog(giftBean)
            }
        }
        mViewBinding?.rvLight?.adapter = mLightAdapter

        mDarkAdapter = GiftWallAdapter(false)
        mDarkAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mDarkAdapter?.data?.get(position) as GiftWallListBean.GiftWallBean
            if (AppUserManager.getInstance().isBoy) {
                if (isLoading) return@setOnItemClickListener
                isLoading = true
                presenter?.wallSend(bean.code)
            } else if (AppUserManager.getInstance().isGirl) {
                val giftBean = GiftBean.GiftsBean().apply {
                    gid = bean.code
                    icon = bean.icon
                    name = bean.name
                    price = bean.price
                }
                showInviteSendGiftDialog(giftBean)
            }
        }
        mViewBinding?.rvDark?.adapter = mDarkAdapter
    }

    /**
     * Any dialog that is showing is dismissed and replaced by a new instance, so each call starts
     * with the given gift id, user and page.
     */
    private fun showGiftDialog(giftId: Int, userId: Long, defaultPage: Int) {
        if (mGiftDialog != null) {
            if (mGiftDialog?.isShowing == true) {
                mGiftDialog?.dismiss()
            }
        }
        mGiftDialog = GiftDialog(
            this,
            giftId,
            userId,
            defaultPage,
            mGiftViewModel,
            mSettingViewModel,
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mGiftDialog = null
                }
            }
        )
        // Sends made in the dialog reach onGiftListener, which records the gift and reloads the
        // wall.
        mGiftDialog?.setOnGiftListener(onGiftListener)
        mGiftDialog?.show()
    }

    private fun showInviteSendGiftDialog(giftBean: GiftBean.GiftsBean) {
        // Follows the same replace-the-showing-dialog pattern as showGiftDialog.
        if (mInviteSendGiftDialog != null) {
            if (mInviteSendGiftDialog?.isShowing == true) {
                mInviteSendGiftDialog?.dismiss()
            }
        }
        mInviteSendGiftDialog = InviteSendGiftDialog(this)
        mInviteSendGiftDialog?.show()
        mInviteSendGiftDialog?.setData(giftBean)
        mInviteSendGiftDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(
                dialog: AppCompatDialog?,
                vararg extend: String?
            ): Boolean {
                // A non-positive gid or theirId shows a toast and returns before any request is
                // made.
                if (giftBean.gid <= 0) {
                    ToastUtils.show("礼物异常")
                    return false
                }
                if (theirId <= 0) {
                    ToastUtils.show("用户异常")
                    return false
                }
                presenter?.wallInviteSendGift(giftBean.gid, theirId)
                return false
            }
        })
    }

    /**
     * Empty IBaseView overloads. This screen handles its results through the request-code versions
     * above.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg extend: Any?
    ) {
    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg extend: Any?
    ) {
    }

    private val onGiftListener: GiftDialog.OnGiftListener =
        object : GiftDialog.OnGiftListener {
            // Records the sent gift, then requests a fresh wall list so the lit and dark sections
            // reflect the send.
            override fun onGiftSend(type: Int, giftsBean: GiftBean.GiftsBean): Boolean {
                onSendGiftSucceed(type, giftsBean)
                presenter?.wallList(theirId)
                return true
            }

            // Both recharge callbacks open the same recharge dialog with the same argument.
            override fun onRecharge() {
                LoveApplication.getInstance().showRechargeDialog(true)
            }

            override fun onFirstRecharge() {
                LoveApplication.getInstance().showRechargeDialog(true)
            }
        }

    private fun onSendGiftSucceed(type: Int, giftsBean: GiftBean.GiftsBean) {
        // The other user's intimacy score as a Double. The analytics flag below is true at 5.0 or
        // more, so 4.9 gives false and 5 gives true.
        val timeCompanion: Double = mUserBean?.intimacyScore?.toDouble()!!
        LoveApplication.getInstance().setGiftSource(7)
        AnalysisHelper.onGiftSendEvent(
            if (type == 1) AnalysisEvent.M_NORMAL_GIFT_PACKAGE else AnalysisEvent.M_NORMAL_GIFT,
            giftsBean.gid,
            giftsBean.name,
            giftsBean.sendCount,
            giftsBean.price,
            timeCompanion >= 5.0,
            AnalysisValue.giftSourceText
        )

        // Converts the other user's profile to the UserBean form that the message builder and the
        // remote insert take.
        val userBean: UserInfoBean.UserBean = UserInfoBean.UserBean().apply {
            name = mUserBean?.name
            head = mUserBean?.head
            userId = mUserBean?.userId!!
            shortId = mUserBean?.shortId!!
            intimacyScore = mUserBean?.intimacyScore?.toDouble()!!
        }

        // Builds the gift message timestamped now, from the signed-in user, the other user and the
        // score.
        val entity = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(),
            giftsBean,
            AppUserManager.getInstance().userInfo,
            userBean,
            timeCompanion
        )
        entity.replyState = 1
        // The entity is written to local storage and then to the remote chat with the other user.
        RoomTool2.instance().insertChat(4, entity)
        RoomTool2.instance().insertRemoteChat(entity, userBean)

        // Subscribers on the default event bus receive the gift through UpdateUIEvent.
        EventBus.getDefault().post(UpdateUIEvent(10, giftsBean))
        // The animation dialog opens only when the gift has a non-empty mp4Url.
        if (!TextUtils.isEmpty(giftsBean.mp4Url)) {
            GiftAnimationDialog(this, giftsBean).show()
        }
    }
}
