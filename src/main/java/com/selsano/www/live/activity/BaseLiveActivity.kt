/*
 * Base screen for a live room, shared by the anchor and audience layouts: initView inspects the
 * concrete view binding, sets mAnchor, and every later UI update branches on that flag to reach
 * the matching binding's views. Presenter results come back through the onSuccess overload with
 * requestCode, EventBus live events arrive through onLiveEvent, and both feed the online list,
 * chat view, gift helper and user header. A Timer counts seconds and periodically asks the
 * presenter for the online user list. Dialogs for user info, input, online users and user
 * management chain into each other and into presenter or view-model calls. onDestroyed undoes what
 * initView started.
 */
package com.selsano.www.live.activity

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityLiveAnchorBinding
import com.selsano.www.databinding.ActivityLiveAudienceBinding
import com.selsano.www.dialog.LiveInputDialog
import com.selsano.www.dialog.LiveUserInfoDialog
import com.selsano.www.dialog.LiveUserOnlineDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.im.bean.LiveSendBody
import com.selsano.www.im.topic.live.LiveSendTopic
import com.selsano.www.live.adapter.LiveUserOnlineAdapter
import com.selsano.www.live.bean.LiveUserInfoBean
import com.selsano.www.live.bean.LiveUserOnlineBean
import com.selsano.www.live.bean.UserLiveBean
import com.selsano.www.live.converter.LiveDataConverter
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.MsgLiveGiftBean
import com.selsano.www.message.bean.MsgLiveUserTextBean
import com.selsano.www.mt.im.IMClient
import com.selsano.www.mt.im.mqtt.QoS
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.GiftVideoAnimationView2
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.KeyboardHeightUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import com.fenlenia.live.gift.LiveGiftHelper

import java.util.Timer
import java.util.TimerTask

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public abstract class BaseLiveActivity<VB : ViewBinding> :
    BaseAppCompatActivity<VB, IBaseView?, LivePresenter?>(), IBaseView {
    /**
     * Created in initView, scheduled by startTimer and cancelled and cleared in onDestroyed; once
     * cleared, startTimer does nothing.
     */
    private var mTimer: Timer? = null
    private var mKeyboardHeightUtils: KeyboardHeightUtils? = null
    private var mUserInfoDialog: LiveUserInfoDialog? = null
    var mLiveInputDialog: LiveInputDialog? = null
    var mUserOnlineDialog: LiveUserOnlineDialog? = null
    private var mUserManageDialog: CommBottomDialog? = null
    /**
     * Last height reported by the keyboard listener; the input dialog's size listener reads it, so
     * both paths compute the bottom view height from the same value.
     */
    private var mKeyboardHeight = 0
    /**
     * Seconds counted by the timer task; it is written on the Timer thread, not the main thread.
     */
    var mTimeCount = 0
    var mLiveId: Long = 0L
    /**
     * In the audience layout, user-info results are matched against this id to decide whether they
     * refresh the top header; it is also passed to banner setup and banner jumps.
     */
    var mUserId: Long = 0L
    /**
     * Chosen in initView from the binding type; almost every method reads it to pick between the
     * anchor and audience bindings.
     */
    var mAnchor = false
    var mUserBlack = false
    private var mUserOnlineAdapter: LiveUserOnlineAdapter? = null
    var mLiveUserBean: UserLiveBean? = null
    private var mAnchorBinding: ActivityLiveAnchorBinding? = null
    var mAudienceBinding: ActivityLiveAudienceBinding? = null
    var mGiftVideoView: GiftVideoAnimationView2? = null
    /**
     * Lazily created view models scoped to this activity, so repeated calls in one activity reuse
     * the same instance.
     */
    val mUserViewModel: UserViewModel by viewModels()
    val mSettingViewModel: SettingViewModel by viewModels()
    val mGiftViewModel: GiftViewModel by viewModels()
    var mLiveGiftHelper: LiveGiftHelper? = null
    /**
     * Tick interval, in seconds, between online-list refreshes; zero or a negative value turns the
     * refresh off.
     */
    var refreshSpanTime: Int = 15
    var mLiveInputHint: String = ""
    var mLiveDialogHint: String = ""
    /**
     * For the anchor, showUserManageDialog copies the selected user's ban flag here; otherwise it
     * gates whether the current user may open the input dialog.
     */
    var mUserBanChat = false
    var mPage = 0
    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LivePresenter? {
        return LivePresenter(this)
    }

    /**
     * Setup must finish the binding branch before initUserOnlineRecyclerView runs, because that
     * method reads mAnchor and the binding fields set here.
     */
    override fun initView() {
        super.initView()
        // Keeps the screen on for as long as the live window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        showTitle(false, false, false, true)
        // The two branches are the same except for the binding they write to; a binding of any
        // other type leaves mAnchor false and both binding fields null.
        if (mViewBinding is ActivityLiveAnchorBinding) {
            mAnchor = true
            mAnchorBinding = mViewBinding as ActivityLiveAnchorBinding?
            mKeyboardHeightUtils = KeyboardHeightUtils(
                this
            ) { height ->
                val rootViewHeight = mLiveInputDialog?.getRootViewHeight()
                LogUtils.debug("==keyboard==", "KeyboardHeight：$height $rootViewHeight")
                mKeyboardHeight = height
                val bottomDialogHeight =
                    if (rootViewHeight != null && rootViewHeight > 0) rootViewHeight else SizeUtils.dp2px(61f)
                // A reported height of 400 px or more counts as an open keyboard: the bottom view
                // grows to keyboard plus input bar, e.g. 800 + 150 = 950 px; below that it shrinks
                // back to 61dp.
                if (height >= 400) {
                    mAnchorBinding?.liveBottomView?.let {
                        val layoutParams =
                            mAnchorBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.height = height + bottomDialogHeight

                        layoutParams.also {
                            // Assigning the params back is what makes the view lay out again with
                            // the new height.
                            mAnchorBinding?.liveBottomView?.layoutParams = it
                        }
                    }
                } else {
                    mAnchorBinding?.liveBottomView?.let {
                        val layoutParams =
                            mAnchorBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.height = SizeUtils.dp2px(61f)

                        layoutParams.also {
                            mAnchorBinding?.liveBottomView?.layoutParams = it
                        }
                    }

                    //键盘收起
                    hideLiveInputDialog()
                }
            }
            initGiftVideo(mAnchorBinding?.liveGiftVideoLayout)
            mLiveGiftHelper = LiveGiftHelper(
                this,
                mAnchorBinding?.liveGiftView1,
                mAnchorBinding?.liveGiftView2,
                mAnchorBinding?.liveGiftView3
            )
            // The gift test panel only appears in debug builds that have the live test switch
            // turned on.
            if (AppUtils.isDebug() && TestManager.getInstance().isLiveTest) {
                mAnchorBinding?.liveGiftTest?.visibility = View.VISIBLE
                mAnchorBinding?.liveGiftTest?.init(this, mLiveGiftHelper)
            }
        } else if (mViewBinding is ActivityLiveAudienceBinding) {
            mAnchor = false
            mAudienceBinding = mViewBinding as ActivityLiveAudienceBinding?
            mKeyboardHeightUtils = KeyboardHeightUtils(
                this
            ) { height ->
                val rootViewHeight = mLiveInputDialog?.getRootViewHeight()
                LogUtils.debug("==keyboard==", "KeyboardHeight：$height $rootViewHeight")
                mKeyboardHeight = height
                val bottomDialogHeight =
                    if (rootViewHeight != null && rootViewHeight > 0) rootViewHeight else SizeUtils.dp2px(61f)
                // Same threshold and height arithmetic as the anchor branch, applied to the
                // audience bottom view.
                if (height >= 400) {
                    mAudienceBinding?.liveBottomView?.let {
                        val layoutParams =
                            mAudienceBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.height = height + bottomDialogHeight

                        layoutParams.also {
                            mAudienceBinding?.liveBottomView?.layoutParams = it
                        }
                    }
                } else {
                    mAudienceBinding?.liveBottomView?.let {
                        val layoutParams =
                            mAudienceBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.height = SizeUtils.dp2px(61f)

                        layoutParams.also {
                            mAudienceBinding?.liveBottomView?.layoutParams = it
                        }
                    }
                    //键盘收起
                    hideLiveInputDialog()
                }
            }
            initGiftVideo(mAudienceBinding?.liveGiftVideoLayout)
            mLiveGiftHelper = LiveGiftHelper(
                this,
                mAudienceBinding?.liveGiftView1,
                mAudienceBinding?.liveGiftView2,
                mAudienceBinding?.liveGiftView3
            )
            if (AppUtils.isDebug() && TestManager.getInstance().isLiveTest) {
                mAudienceBinding?.liveGiftTest?.visibility = View.VISIBLE
                mAudienceBinding?.liveGiftTest?.init(this, mLiveGiftHelper)
            }
        }

        // Registered here and unregistered in onDestroyed; without registration onLiveEvent never
        // receives anything.
        EventBus.getDefault().register(this)
        // Only creates the Timer; counting starts when a subclass calls startTimer.
        initTimer()
        initUserOnlineRecyclerView()
    }

    /**
     * Hook called once per timer tick on the Timer thread, with the running second count;
     * overrides that touch views have to post to the UI thread.
     */
    open fun onLiveTime(count: Int) {}
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    /**
     * Receives every presenter result that has a requestCode; codes not listed below are ignored.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (requestCode) {
            // online user list
            RequestCode.CODE_LIVE_ONLINE_USER -> {
                val userOnlineBean = data as? LiveUserOnlineBean
                // If data is not a LiveUserOnlineBean, the count shows 0 and the list is set from
                // a null visit list.
                val total = userOnlineBean?.totalVisitNum ?: 0
                if (mAnchor) {
                    mAnchorBinding?.liveUserOnline?.text =
                        String.format("%s人看过", total)
                } else {
                    mAudienceBinding?.liveUserOnline?.text =
                        String.format("%s人看过", total)
                }
                mUserOnlineAdapter?.setList(userOnlineBean?.visitList)
            }

            // anchor manage
            RequestCode.CODE_LIVE_ANCHOR_MANAGE -> {
                ToastUtils.show(message)
                // For ban results, position 1 means the user is now banned, so both the flag and
                // the label of item 1 in the manage sheet flip to match; type 2 results close the
                // sheet.
                when (requestType) {
                    1 -> {
                        mUserBanChat = position == 1
                        mUserManageDialog?.update(1, if (position == 1) "取消禁言" else "禁言")
                    }

                    2 -> mUserManageDialog?.dismiss()
                }
            }

            // live user info
            RequestCode.CODE_LIVE_USER_INFO -> {
                val userBean = data as? LiveUserInfoBean
                // A missing or mistyped payload ends processing here, so no header update and no
                // dialog.
                if (userBean == null) return
                when (requestType) {
                    // Type 1 only refreshes the audience header, and only when the returned user
                    // is the one in mUserId; it never opens the info dialog.
                    1 -> {
                        if (!mAnchor && userBean.userId == mUserId) {
                            GlideUtils.loadRoundImage(mAudienceBinding?.liveTopUserHead, userBean.head)
                            mAudienceBinding?.liveTopUserName?.text = userBean.name
                            // The follow button is hidden when the user is already followed or
                            // shares the current user's gender.
                            mAudienceBinding?.liveUserAttention?.visibility =
                                if (userBean.isLike || AppUserManager.getInstance().equalsGender(userBean.gender)) View.GONE else View.VISIBLE
                        }
                    }

                    else -> {
                        if (mAnchor) {
                            // For the anchor, only the current user's own profile refreshes the
                            // header, and it is also written into the cached user info so other
                            // screens see it.
                            if (userBean.userId == AppUserManager.getInstance().myUid) {
                                GlideUtils.loadRoundImage(mAnchorBinding?.liveTopUserHead, userBean.head)
                                mAnchorBinding?.liveTopUserName?.text = userBean.name
                                AppUserManager.getInstance().userInfo.head = userBean.head
                                AppUserManager.getInstance().userInfo.name = userBean.name
                            }
                        } else {
                            if (userBean.userId == mUserId) {
                                GlideUtils.loadRoundImage(mAudienceBinding?.liveTopUserHead, userBean.head)
                                mAudienceBinding?.liveTopUserName?.text =
                                    userBean.name
                                mAudienceBinding?.liveUserAttention?.visibility =
                                    if (userBean.isLike || AppUserManager.getInstance().equalsGender(userBean.gender)) View.GONE else View.VISIBLE
                            }
                        }
                        // Every non-type-1 result opens the info dialog, whether or not the header
                        // was updated.
                        showUserInfoDialog(userBean)
                    }
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {}
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {}
    public override fun showLoading(loading: Boolean) {}
    override fun hideLoading() {}
    /**
     * Uses mLiveId, so it must be set before subscribing; unsubLiveTopic uses the same id.
     */
    fun subLiveTopic() {
        IMClient.subLiveTopic(AppUserManager.getInstance().myUid, mLiveId)
    }

    fun unsubLiveTopic() {
        IMClient.unSubLiveTopic(mLiveId)
    }

    /**
     * Shifts each given view below the status bar by status bar height plus 8dp; a null view is
     * skipped, and only ConstraintLayout params receive the margin.
     */
    fun setTopViewMargin(
        liveTopLayout: LinearLayoutCompat?,
        close1: AppCompatImageView?,
        close2: AppCompatImageView?
    ) {
        val statusBarHeight: Int =
            AppManager.getInstance().statusBarHeight + SizeUtils.dp2px(8f)

        liveTopLayout?.let {
            val liveTopLayoutParams = liveTopLayout.layoutParams as? ConstraintLayout.LayoutParams
            liveTopLayoutParams?.topMargin = statusBarHeight
            liveTopLayoutParams.also {
                liveTopLayout.layoutParams = liveTopLayoutParams
            }
        }

        close1?.let {
            val leftCloseLayoutParams = close1.layoutParams as? ConstraintLayout.LayoutParams
            leftCloseLayoutParams?.topMargin = statusBarHeight
            leftCloseLayoutParams.also {
                close1.layoutParams = leftCloseLayoutParams
            }
        }

        close2?.let {
            val rightCloseLayoutParams = close2.layoutParams as? ConstraintLayout.LayoutParams
            rightCloseLayoutParams?.topMargin = statusBarHeight
            rightCloseLayoutParams.also {
                close2.layoutParams = rightCloseLayoutParams
            }
        }
    }

    /**
     * mGiftVideoView stays null when no container is given, and playGiftVideo then does nothing.
     */
    fun initGiftVideo(liveGiftVideo: ViewGroup?) {
        liveGiftVideo?.let {
            mGiftVideoView = GiftVideoAnimationView2(this, this, liveGiftVideo)
        }
    }

    /**
     * Blank URLs are ignored, so a gift without a video only shows the gift banner and chat line.
     */
    fun playGiftVideo(playUrl: String?) {
        if (StringUtils.isNotBlank(playUrl)) {
            mGiftVideoView?.showVideoAnimation(playUrl)
        }
    }

    private fun initTimer() {
        mTimer = Timer()
    }

    /**
     * Each call schedules another one-second task on the same Timer that increments the shared
     * counter, so it is meant to be called once. With an interval of 15, the first tick raises the
     * count to 1 right away, and refreshes fire at counts 15, 30, 45 and so on.
     */
    fun startTimer() {
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                mTimeCount++
                LogUtils.debug(TAG, "Timer：$mTimeCount")

                onLiveTime(mTimeCount)
                if (refreshSpanTime > 0 && mTimeCount % refreshSpanTime == 0) {
                    // The presenter call is posted to the main thread because the task runs on the
                    // Timer thread.
                    runOnUiThread {
                        presenter?.liveOnlineUserList(0, mLiveId, "living")
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared as well.
     */
    private fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * EventBus delivers this on the main thread, so the handlers below may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEvent(messageEvent: MessageEvent) {
        onLiveMessageEvent(messageEvent)
    }

    /**
     * Open so subclasses can handle more event codes; each branch first drops events whose id is
     * not this room's mLiveId.
     */
    open fun onLiveMessageEvent(messageEvent: MessageEvent) {
        //live im message
        if (messageEvent.eventCode == MessageEventCode.LIVE_USER_TEXT) {
            if (messageEvent.id != mLiveId) {
                return
            }
            val eventObject = messageEvent.eventObject1 as? MsgLiveUserTextBean
            if (eventObject == null) {
                return
            }
            val title = messageEvent.eventText
            val user = eventObject.user
            val text = eventObject.text
            // Blank chat text is dropped before any chat line is built.
            if (StringUtils.isBlank(text)) {
                return
            }
            val messageBottom = eventObject.isBottom
            val liveChatBean = LiveDataConverter.getLiveChatData(title, user, text, messageBottom)
            if (mAnchor) {
                mAnchorBinding?.liveChatView?.addData(liveChatBean)
            } else {
                mAudienceBinding?.liveChatView?.addData(liveChatBean)
            }
        } else if (messageEvent.eventCode == MessageEventCode.LIVE_GIFT) {
            if (messageEvent.id != mLiveId) {
                return
            }
            val bean = messageEvent.eventObject1 as? MsgLiveGiftBean
            if (bean == null) {
                return
            }
            // A gift event can do three things: play the video when one is set, queue a banner in
            // the gift helper, and append a chat line.
            val giftBean = bean.liveGiftInfo
            val videoUrl = giftBean?.mp4Url
            if (StringUtils.isNotBlank(videoUrl)) {
                playGiftVideo(videoUrl)
            }
            val liveGiftBean = LiveDataConverter.getLiveGiftData(bean)
            // The boolean is true when the gift's sender is the current user.
            mLiveGiftHelper?.addData(
                (AppUserManager.getInstance().myUid == liveGiftBean
                    .user.userId), liveGiftBean
            )
            val liveChatBean = LiveDataConverter.getLiveChatData(bean)
            if (mAnchor) {
                mAnchorBinding?.liveChatView?.addData(liveChatBean)
            } else {
                mAudienceBinding?.liveChatView?.addData(liveChatBean)
            }
        } else if (messageEvent.eventCode == MessageEventCode.LIVE_SHARE_SUCCESS) {
            // Share success is only reported once a room id has been set.
            if (mLiveId > 0) {
                presenter?.liveShareSuccess(mLiveId)
            }
        }
    }

    private fun initUserOnlineRecyclerView() {
        val recyclerView: RecyclerView?
        if (mAnchor) {
            recyclerView = mAnchorBinding?.liveUserOnlineList
        } else {
            recyclerView = mAudienceBinding?.liveUserOnlineList
        }
        recyclerView?.setHasFixedSize(true)
        mUserOnlineAdapter = LiveUserOnlineAdapter()
        recyclerView?.adapter = mUserOnlineAdapter
        // Tapping an avatar requests that user's info; the reply arrives in onSuccess under
        // CODE_LIVE_USER_INFO.
        mUserOnlineAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mUserOnlineAdapter?.data?.get(position)
            item?.let {
                presenter?.liveUserInfo(false, mLiveId, item.userId!!)
            }
        }
    }

    /**
     * A new dialog is built on each call, and the field always points at the latest one, which
     * updateAttention then updates.
     */
    fun showUserInfoDialog(userBean: LiveUserInfoBean) {
        mUserInfoDialog = LiveUserInfoDialog(this, mUserViewModel)
        mUserInfoDialog?.show()
        mUserInfoDialog?.setData(mAnchor, userBean)
        mUserInfoDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                // Each string passed to confirm is handled in turn; the "more" actions for the
                // anchor and the audience both open the same management sheet.
                for (str in objects) {
                    if ("type_more_anchor" == str) {
                        showUserManageDialog(userBean)
                    } else if ("type_more_audience" == str) {
                        showUserManageDialog(userBean)
                    } else if ("type_at" == str) {
                        // The anchor can always mention users; an audience member cannot while
                        // mUserBanChat is set, and then returns false after a toast.
                        if (mAnchor || !mUserBanChat) {
                            showInputDialog(userBean as UserInfoBean.UserBean, false)
                        } else {
                            ToastUtils.show("您处于禁言中，暂不能发言")
                            return false
                        }
                    } else if ("type_chat" == str) {
                        // The anchor cannot leave the room for a private chat, so false is
                        // returned before any navigation.
                        if (mAnchor) {
                            ToastUtils.show("正在直播中，无法跳转离开直播间")
                            return false
                        }
                        MsgChatActivity.openActivity(this@BaseLiveActivity, 16, userBean as UserInfoBean.UserBean)
                    } else if ("type_attention_y" == str) {
                        mLiveUserBean?.like = true
                        if (!mAnchor) {
                            mAudienceBinding?.liveUserAttention?.visibility = View.GONE
                        }
                    } else if ("type_attention_n" == str) {
                        mLiveUserBean?.like = false
                        if (!mAnchor) {
                            mAudienceBinding?.liveUserAttention?.visibility = View.VISIBLE
                        }
                    }
                }
                return super.onConfirm(dialog, *objects)
            }
        })
    }

    fun updateAttention(like: Boolean) {
        // The first argument is always true here; the second is the new follow state.
        mUserInfoDialog?.updateAttention(true, like)
    }

    /**
     * Ids of zero or less are ignored, and the dialog instance is reused between calls with the id
     * reset each time.
     */
    fun showUserOnlineDialog(liveId: Long) {
        if (liveId <= 0) {
            return
        }
        mUserOnlineDialog = if (mUserOnlineDialog == null) LiveUserOnlineDialog(
            this
        ) else mUserOnlineDialog
        mUserOnlineDialog?.show()
        mUserOnlineDialog?.setData(liveId)
        mUserOnlineDialog?.setOnItemClickListener(object : LiveUserOnlineDialog.OnItemClickListener {
            override fun onItemClick(view: View?, userBean: UserInfoBean.UserBean) {
                // The list closes before the user-info request, so the info dialog from the reply
                // is not stacked on top of it.
                mUserOnlineDialog?.dismiss()
                presenter?.liveUserInfo(false, mLiveId, userBean.userId!!)
            }
        })
    }

    /**
     * The dialog instance is reused; userBean and the hint are set again on each show, and
     * userBean may be null for a plain message.
     */
    fun showInputDialog(userBean: UserInfoBean.UserBean?, banChat: Boolean) {
        mLiveInputDialog = if (mLiveInputDialog == null) LiveInputDialog(this) else mLiveInputDialog
        mLiveInputDialog?.show()
        mLiveInputDialog?.setBanChat(banChat)
        mLiveInputDialog?.setData(userBean, mLiveDialogHint)
        mLiveInputDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                // Text is trimmed before the blank check, so whitespace-only input sends nothing;
                // the listener returns false on every path.
                if (objects.isNotEmpty()) {
                    val text = objects[0]?.trim()
                    if (StringUtils.isBlank(text)) {
                        return false
                    }
                    //send text message
                    sendTextMessage(text)
                }
                return false
            }
        })
        mLiveInputDialog?.setOnViewSizeChangeListener(object : LiveInputDialog.OnViewSizeChangeListener {
            override fun onViewSizeChange(w: Int, h: Int) {
                LogUtils.debug("==keyboard==", "InputDialogHeight：$h ${mLiveInputDialog?.getRootViewHeight()}")

                // Sizes of zero or less come before layout and are skipped.
                if (h <= 0) {
                    return
                }
                // The bottom view is only resized while the keyboard is open (400 px or more),
                // using the dialog's new height, e.g. keyboard 800 + dialog 180 = 980 px.
                if (mKeyboardHeight >= 400) {
                    if (mAnchor) {
                        mAnchorBinding?.liveBottomView?.let {
                            val layoutParams =
                                mAnchorBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                            layoutParams?.height = mKeyboardHeight + h

                            layoutParams.also {
                                mAnchorBinding?.liveBottomView?.layoutParams = it
                            }
                        }
                    } else {
                        mAudienceBinding?.liveBottomView?.let {
                            val layoutParams =
                                mAudienceBinding?.liveBottomView?.layoutParams as? ConstraintLayout.LayoutParams
                            layoutParams?.height = mKeyboardHeight + h

                            layoutParams.also {
                                mAudienceBinding?.liveBottomView?.layoutParams = it
                            }
                        }
                    }
                }
            }
        })
    }

    fun setBanChat(banChat: Boolean) {
        mLiveInputDialog?.setBanChat(banChat)
    }

    fun hideLiveInputDialog() {
        mLiveInputDialog?.dismiss()
    }

    /**
     * The message is published to this room's send topic, keyed by the current user and mLiveId,
     * with at-least-once delivery; only the trace id is kept, for logging.
     */
    private fun sendTextMessage(content: String?) {
        if (StringUtils.isBlank(content)) {
            return
        }
        val body = LiveSendBody()
        body.content = content

        val traceId = IMClient.send(
            LiveSendTopic(AppUserManager.getInstance().myUid, mLiveId),
            body.toString(), false, QoS.AT_LEASE_ONCE
        )
        LogUtils.debug(TAG, "IM send TraceId：$traceId")
    }

    /**
     * Items are added in type order 1 to 4: ban and kick only for the anchor, report and block
     * only when the target's gender differs from the current user's. For example, an audience
     * member viewing someone of a different gender gets [2, 4].
     */
    fun showUserManageDialog(userBean: LiveUserInfoBean) {
        // Only the anchor takes the ban state from the target; in the audience layout mUserBanChat
        // keeps the viewer's own state, and item 1 is never shown.
        if (mAnchor) {
            mUserBanChat = userBean.banChat
        }
        // Stored so the block label and the confirm action can be toggled.
        mUserBlack = userBean.black
        val itemList: MutableList<CommBottomBean> = ArrayList()
        val bean1 = CommBottomBean(1, if (mUserBanChat) "取消禁言" else "禁言")
        bean1.textColor = ContextCompat.getColor(this, R.color.c_texts)
        val bean2 = CommBottomBean(2, "举报")
        bean2.textColor = ContextCompat.getColor(this, R.color.c_texts)
        val bean3 = CommBottomBean(3, "踢出直播间")
        bean3.textColor = ContextCompat.getColor(this, R.color.c_texts)
        val bean4 = CommBottomBean(4, if (mUserBlack) "取消拉黑" else "拉黑")
        bean4.textColor = ContextCompat.getColor(this, R.color.c_texts)

        if (mAnchor) {
            itemList.add(bean1)
        }
        if (!AppUserManager.getInstance().equalsGender(userBean.gender)) {
            itemList.add(bean2)
        }
        if (mAnchor) {
            itemList.add(bean3)
        }
        if (!AppUserManager.getInstance().equalsGender(userBean.gender)) {
            itemList.add(bean4)
        }

        mUserManageDialog = CommBottomDialog(this)
        mUserManageDialog?.show()
        mUserManageDialog?.setData(
            itemList
        ) { _, _, position ->
            when (itemList[position].type) {
                1 -> {
                    // The last argument is the action to apply: ban when not yet banned, unban
                    // when banned.
                    showBlackDialog(1, userBean.userId, userBean.name, !mUserBanChat)
                }

                2 -> {
                    mUserManageDialog?.dismiss()
                    ReportActivity.openActivity(this, userBean.userId, userBean.name, userBean.head)
                }

                3 -> {
                    showBlackDialog(3, userBean.userId, userBean.name, true)
                }

                4 -> {
                    showBlackDialog(4, userBean.userId, userBean.name, !mUserBlack)
                }
            }
        }
    }

    /**
     * Changes the label of the sheet item with the given type, as done after ban or block results.
     */
    fun updateUserManage(type: Int, text: String) {
        mUserManageDialog?.update(type, text)
    }

    /**
     * Undo actions (unban, unblock) run at once, with no confirmation; ban, kick and block first
     * show a confirm dialog whose text depends on type.
     */
    private fun showBlackDialog(type: Int, userId: Long, userName: String?, black: Boolean) {
        if (type == 1 && !black) {
            presenter?.liveAnchorManage(mLiveId, userId, "banChat", false)
            return
        }
        if (type == 4 && !black) {
            addBlack(false, userId)
            return
        }

        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogContent(
            when (type) {
                1 -> {
                    "将" + userName + "禁言"
                }
                3 -> {
                    "将" + userName + "踢出直播间"
                }
                4 -> {
                    // The anchor sees a longer warning about the effects of blocking; the audience
                    // gets a short confirmation naming the user.
                    if (mAnchor) {
                        "拉黑后你们将解除关注关系，对方不能在关注或私信你，也不能再进入你的直播间，请谨慎使用！"
                    } else {
                        "是否确认拉黑$userName"
                    }
                }
                else -> {
                    ""
                }
            }
        )
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                // Confirm sends ban or kick through the presenter, whose result returns as
                // CODE_LIVE_ANCHOR_MANAGE, while block goes through the view model.
                if (type == 1) {
                    presenter?.liveAnchorManage(mLiveId, userId,
                        "banChat", true)
                } else if (type == 3) {
                    presenter?.liveAnchorManage(mLiveId, userId, "kick", true)
                } else if (type == 4) {
                    addBlack(true, userId)
                }
                return super.onConfirm(dialog, *objects)
            }
        })
    }

    /**
     * The "LIVE" argument tags where the block came from; on success the sheet's block label is
     * refreshed.
     */
    fun addBlack(black: Boolean, userId: Long) {
        mUserViewModel?.addBlack(this, userId, black,
            "LIVE", object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    msg: String?,
                    data: T,
                    additional: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        msg,
                        data,
                        additional
                    )
                    ToastUtils.show(msg)
                    // The callback's requestType 1 is taken to mean the user is now blocked, and
                    // both the flag and the label follow it.
                    mUserBlack = requestType == 1
                    mUserManageDialog?.update(4, if (requestType == 1) "取消拉黑" else "拉黑")
                }
            })
    }

    /**
     * When finish is true, the activity closes only after the follow request succeeds, so a
     * failure keeps the user in the room.
     */
    fun addLike(like: Boolean, userId: Long, finish: Boolean) {
        mUserViewModel?.addLike(this, like, userId, "LIVE",
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    msg: String?,
                    data: T,
                    additional: K
                ) {
                    super.onSuccess(requestCode, requestType, position, code, msg, data, additional)
                    // requestType 1 in the reply is taken as followed, and the open info dialog is
                    // updated to match.
                    updateAttention(requestType == 1)
                    if (finish) {
                        finish()
                    }
                }
            })
    }

    /**
     * Asks for the "live_small" banner set; replies that are not a HomeBoyBean are ignored.
     */
    fun getBannerList() {
        mSettingViewModel?.getBannerList(this, "live_small", 0, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                msg: String?,
                data: T,
                additional: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, additional)
                val bannerBean = data as? HomeBoyBean ?: return
                initBanner(bannerBean.banners)
            }
        })
    }

    /**
     * An empty list makes the banner INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun initBanner(bannersBeanList: List<BannersBean>) {
        if (mAnchor) {
            if (bannersBeanList.isEmpty()) {
                mAnchorBinding?.liveBannerView?.visibility = View.INVISIBLE
                return
            }
            mAnchorBinding?.liveBannerView?.visibility = View.VISIBLE
            mAnchorBinding?.liveBannerView?.setLifecycle(this)
            mAnchorBinding?.liveBannerView?.setBannerData(
                mContext as FragmentActivity,
                0, bannersBeanList
            ) {
                val bannerBean = mAnchorBinding?.liveBannerView?.bannerData
                if (bannerBean != null) {
                    var decodeUrl = bannerBean.deeplink
                    // The deeplink is URL-decoded before checking for the first-charge marker and
                    // before routing.
                    decodeUrl = URLEncoderUtils.urlDecode(decodeUrl)
                    if (decodeUrl.contains("firstCharge")) {
                        // Sets the recharge source before the jump, so the recharge screen reached
                        // from the banner sees it.
                        LoveApplication.getInstance().setRechargeSource(12)
                    }
                    // The anchor passes 0 as the user id, while the audience passes mUserId.
                    PageRouter.jump(mContext as FragmentActivity, decodeUrl, 0)
                }
            }
        } else {
            if (bannersBeanList.isEmpty()) {
                mAudienceBinding?.liveBannerView?.visibility = View.INVISIBLE
                return
            }
            mAudienceBinding?.liveBannerView?.visibility = View.VISIBLE
            mAudienceBinding?.liveBannerView?.setLifecycle(this)
            mAudienceBinding?.liveBannerView?.setBannerData(
                mContext as FragmentActivity,
                mUserId, bannersBeanList
            ) {
                val bannerBean = mAudienceBinding?.liveBannerView?.bannerData
                if (bannerBean != null) {
                    var decodeUrl = bannerBean.deeplink
                    decodeUrl = URLEncoderUtils.urlDecode(decodeUrl)
                    if (decodeUrl.contains("firstCharge")) {
                        LoveApplication.getInstance().setRechargeSource(12)
                    }
                    PageRouter.jump(mContext as FragmentActivity, decodeUrl, mUserId)
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so confirm is the only way
     * out; with finish true, it also closes the activity.
     */
    fun showTipDialog(tip: String, finish: Boolean) {
        val dialog = CommTipDialog(this)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogContent(tip)
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                if (finish) {
                    finish()
                }
                return super.onConfirm(dialog, *objects)
            }
        })
    }

    /**
     * Does nothing outside debug builds; otherwise it behaves like showTipDialog with a debug
     * title.
     */
    fun showDebugTipDialog(tip: String, finish: Boolean) {
        if (!AppUtils.isDebug()) {
            return
        }

        val dialog = CommTipDialog(this)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogTitle("debug提示")
        dialog.setDialogContent(tip)
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg objects: String?): Boolean {
                if (finish) {
                    finish()
                }
                return super.onConfirm(dialog, *objects)
            }
        })
    }

    fun showLiveWishDialog() {}
    /**
     * Reverses initView: stops event delivery, cancels the timer, and releases the keyboard
     * listener; it then sets the app's living room id back to 0.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        EventBus.getDefault().unregister(this)
        stopTimer()
        mKeyboardHeightUtils?.destroy()
        LoveApplication.getInstance().livingId = 0L
    }

    /**
     * The tag is used for timer and IM send logs.
     */
    companion object {
        const val TAG = "BaseLiveActivity"
        const val HB_PERIOD_MIN: Int = 5
        const val HB_PERIOD_MAX: Int = 120
    }
}
