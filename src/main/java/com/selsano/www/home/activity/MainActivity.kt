/*
 * Hosts the app's main tabs and reacts to what the server pushes while the user is in the app.
 * initView builds the bottom bar, routes the launch intent, starts the IM client and the popup
 * chain, and fires the startup requests; later intents arrive through onNewIntent. The EventBus
 * subscribers are registered in initView and unregistered in onDestroy. They turn incoming events
 * into dialogs, top banners, badge changes and writes to the message store. Call and match banners
 * answer through mCallViewModel and open the call screen, and back asks the server for an exit
 * dialog before finishing.
 */
package com.selsano.www.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel
import com.selsano.www.api.model.GuardModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.api.model.VideoMatchViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityMainBinding
import com.selsano.www.dialog.GuardAnimationDialog
import com.selsano.www.dialog.HomeQuitDialog
import com.selsano.www.dialog.UpperLimitDialog
import com.selsano.www.dialog.WebFullDialog2
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.ReceiptMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.bean.HomeQuitBean
import com.selsano.www.home.fragment.DynamicFragment
import com.selsano.www.home.fragment.HomeBoyFragment
import com.selsano.www.home.fragment.HomeGirlFragment
import com.selsano.www.home.fragment.LiveListFragment
import com.selsano.www.home.fragment.MineFragment
import com.selsano.www.home.handler.AdHandler
import com.selsano.www.home.handler.GreetHandler
import com.selsano.www.home.handler.NewUserHandler
import com.selsano.www.home.handler.NewUserSignHandler
import com.selsano.www.home.handler.NewerTipsHandler
import com.selsano.www.home.handler.NoticeHandler
import com.selsano.www.home.handler.PrivacyRecommendHandler
import com.selsano.www.home.handler.VersionHandler
import com.selsano.www.home.handler.VipDailyHandler
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.TopFloatManager
import com.selsano.www.message.bean.MsgCallBean
import com.selsano.www.message.bean.MsgCommPopBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.bean.MsgGuardRefreshBean
import com.selsano.www.message.bean.MsgMatchBean
import com.selsano.www.message.bean.MsgOnlineBean
import com.selsano.www.message.bean.MsgTextBean
import com.selsano.www.message.bean.MsgToastWebBean
import com.selsano.www.message.bean.MsgUserWarnBean
import com.selsano.www.message.fragment.MsgFragment
import com.selsano.www.mt.im.IMClient
import com.selsano.www.listener.OnSimpleFloatListener
import com.selsano.www.utils.LocationUtils
import com.selsano.www.utils.LoveNotificationUtils
import com.selsano.www.utils.PushHelper
import com.selsano.www.web.PageRouter
import com.selsano.www.web.utils.JumpRequestUtils
import com.selsano.www.widget.FloatAudioView
import com.selsano.www.widget.FloatChatView
import com.selsano.www.widget.FloatMatchView
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.GsonUtils
import com.fenlenia.comm.mvp.BasePresenter
import com.fenlenia.comm.widget.CustomBottomNavigation
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_LOCATION
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission
import android.app.Dialog
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.selsano.www.dialog.AdDialog
import com.selsano.www.dialog.AuthInviteDialog
import com.selsano.www.dialog.ChatGiftDialog
import com.selsano.www.dialog.LevelDialog
import com.selsano.www.dialog.RedPacketV2Dialog
import com.selsano.www.dialog.UserPropObtainDialog
import com.selsano.www.dialog.UserPropTipsDialog
import com.selsano.www.dialog.UserSteerDialog
import com.selsano.www.dialog.VipOpenDialog
import com.selsano.www.dialog.VipRenew2Dialog
import com.selsano.www.dialog.VipRenewDialog
import com.selsano.www.message.bean.MsgChatGiftBean
import com.selsano.www.message.bean.MsgInviteAuthBean
import com.selsano.www.message.bean.MsgLevelBean
import com.selsano.www.message.bean.MsgReadStateBean
import com.selsano.www.message.bean.MsgRedPacketBean
import com.selsano.www.message.bean.MsgToastBean
import com.selsano.www.message.bean.MsgUserPropObtainBean
import com.selsano.www.message.bean.MsgUserPropTipsBean
import com.selsano.www.message.bean.MsgUserSteerBean
import com.selsano.www.message.bean.MsgVipRenewBean
import com.selsano.www.message.bean.VipDailyBean
import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.DialogManager
import com.fenlenia.comm.utils.FloatingWindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Timer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five tabs (1 home, 2 moments, 3 live, 4 messages, 5 mine) under one bottom bar.
 */
class MainActivity : BaseAppCompatActivity<ActivityMainBinding, IBaseView, BasePresenter<IBaseView>>(),
    IBaseView {

    /**
     * Created on first access; the call and match banners use it to answer, accept and hang up.
     * The store, factory and extras passed here decide where the instance is kept.
     */
    val mCallViewModel: CallViewModel by ViewModelLazy(
        CallViewModel::class, MainActivityViewModelsStore8(this), MainActivityViewModelsFactory7(this),
        MainActivityViewModelsExtras6(null, this)
    )
    /**
     * Only onBackPressed uses this one, to ask for the exit dialog.
     */
    private val mVideoMatchViewModel: VideoMatchViewModel by ViewModelLazy(
        VideoMatchViewModel::class, MainActivityViewModelsStore8(this), MainActivityViewModelsFactory7(this),
        MainActivityViewModelsExtras9(null, this)
    )

    /**
     * These four are created at first use through ViewModelProvider(this), so each instance is
     * kept in this activity's ViewModelStore and survives configuration changes.
     */
    private val mSettingViewModel by lazy { ViewModelProvider(this)[SettingViewModel::class.java] }
    private val mTaskViewModel by lazy { ViewModelProvider(this)[TaskViewModel::class.java] }
    private val mUserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private val mGuardModel by lazy { ViewModelProvider(this)[GuardModel::class.java] }

    /** Whether the newcomer tip of the moments tab is still pending (JobCallBack sets it). */
    var isShowTipsDy = false

    /**
     * Six slots so tab numbers 1 to 5 index it directly; slot 0 stays unused. A slot stays null
     * until its tab is first selected, and the stored fragment is then reused, never created
     * again.
     */
    private val mFragments = arrayOfNulls<Fragment>(6)
    /**
     * Set by startPopupChain; selecting the messages tab uses it to hide the newcomer tips dialog.
     */
    private var mNewerTipsHandler: NewerTipsHandler? = null
    /**
     * The audio and match views are created once and reused; the chat view is replaced on every
     * new message.
     */
    private var mFloatAudioView: FloatAudioView? = null
    private var mFloatMatchView: FloatMatchView? = null
    private var mFloatChatView: FloatChatView? = null
    /**
     * At most one heartbeat timer runs: it is cancelled before a new one starts and again in
     * onDestroy.
     */
    private var mHeartbeatTimer: Timer? = null
    /**
     * Created by the first startLocation call and released in onDestroy.
     */
    private var mLocationUtils: LocationUtils? = null

    /**
     * The main layout is inflated into the title binding's root and attached there, so it lives
     * inside that container.
     */
    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    /**
     * No presenter: every request here goes through a view model with its own callback, which is
     * why the IBaseView callbacks at the end are empty.
     */
    override fun createPresenter(): BasePresenter<IBaseView>? = null

    override fun initView() {
        super.initView()
        showTitle(false, true, false, false)
        // Registered before any request starts, so events posted in answer are not missed; all the
        // @Subscribe methods below run on the main thread.
        EventBus.getDefault().register(this)
        val navigation = mViewBinding!!.mainNavigation
        // Hides tab 3 before the first selection when AppManager says the live tab is off.
        if (AppManager.getInstance().isHideLiveTab) {
            navigation.setHideTab(3)
        }
        // Attached before setCurrentItem is called, so that selection and the ones handleIntent
        // makes can go through onTabSelected, the only place that adds fragments.
        navigation.setOnNavigationItemClickListener(CustomBottomNavigation.OnNavigationItemClickListener { last, current ->
            onTabSelected(last, current)
        })
        navigation.setCurrentItem(1)
        // Runs after the default tab 1 is selected, so a tab named by a notification intent wins
        // over it.
        handleIntent(intent)

        IMClient.init(this)
        PushHelper.setAlias(this)
        // Needs the binding's mainNavigation, so it runs after the view exists.
        startPopupChain()

        mTaskViewModel.taskDetails(this, MainActivityTaskDetailsCallback())
        mSettingViewModel.getBannerSplash(this, BannerSplashCallBack())
        mSettingViewModel.getSettingComm(this, SettingCommCallBack())
        // Asked only when the app-wide MMKV flag mmkv_recall_sms is set; the answer goes to
        // RecallSmsCallBack.
        if (MMKVUtils.decodeAppBoolean("mmkv_recall_sms")) {
            mUserViewModel.recallSms(this, RecallSmsCallBack())
        }
        // The splash ad tapped on the way in leaves its link here, to be followed once.
        val deeplink = MMKVUtils.decodeUserString("mmkv_banner_splash_deeplink")
        // A blank value means no pending link; the key is removed before the jump, so a failed or
        // repeated jump never sees it again.
        if (deeplink.isNotBlank()) {
            MMKVUtils.removeUserValueForKey("mmkv_banner_splash_deeplink")
            PageRouter.jump(this, deeplink, 0L)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this new intent instead of the launch one.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * key_msg_type 1 opens the chat of key_msg_data, 2 and 3 (system, call notices) open the
     * messages tab, 4 opens the tab key_tab_index names.
     */
    private fun handleIntent(intent: Intent?) {
        // No intent or no extras means no routing; a missing binding also ends it.
        val extras = intent?.extras ?: return
        val navigation = mViewBinding?.mainNavigation ?: return
        // getInt returns 0 for a missing key, which falls to the else branch; e.g. an intent with
        // only key_tab_index 3 selects the live tab.
        when (extras.getInt(LoveNotificationUtils.KEY_MSG_TYPE)) {
            LoveNotificationUtils.TYPE_CHAT -> {
                navigation.setCurrentItem(4)
                // The messages tab opens even when the chat data is missing; only the chat screen
                // is skipped.
                val msgChatBean = extras.getSerializable(LoveNotificationUtils.KEY_MSG_DATA) as MsgChatBean?
                if (msgChatBean != null) {
                    JumpRequestUtils.enterChatActivity(this, msgChatBean.uid.toString())
                }
            }
            LoveNotificationUtils.TYPE_SYSTEM, LoveNotificationUtils.TYPE_CALL -> navigation.setCurrentItem(4)
            else -> if (extras.containsKey("key_tab_index")) navigation.setCurrentItem(extras.getInt("key_tab_index"))
        }
    }

    /**
     * Called only by onTabSelected with 1 to 5; which home fragment is used follows isMan when the
     * tab is first created and is kept afterwards.
     */
    private fun createFragment(position: Int): Fragment = when (position) {
        1 -> if (AppUserManager.getInstance().isMan) HomeBoyFragment.newInstance() else HomeGirlFragment.newInstance()
        2 -> DynamicFragment()
        3 -> LiveListFragment()
        4 -> MsgFragment()
        else -> MineFragment()
    }

    /**
     * Shows the tab's fragment (created on first use) resumed, the others hidden and only started,
     * so each tab's onStartLoad/onStopLoad follow what is on screen.
     */
    private fun onTabSelected(last: Int, current: Int) {
        // Indices outside 1 to 5 are ignored, which also keeps slot 0 of mFragments unused.
        if (current !in 1..5) return
        val transaction = supportFragmentManager.beginTransaction()
        // First selection creates the fragment, stores it and adds it to mainFl in the same
        // transaction that shows it.
        val fragment = mFragments[current] ?: createFragment(current).also {
            mFragments[current] = it
            transaction.add(mViewBinding!!.mainFl.id, it)
        }
        for (i in 1..5) {
            val other = mFragments[i]
            if (other != null && i != current) {
                // Hidden tabs are capped at STARTED, so a tab that goes off screen is paused but
                // keeps its view and state.
                transaction.hide(other).setMaxLifecycle(other, Lifecycle.State.STARTED)
            }
        }
        // commitAllowingStateLoss lets a selection made after onSaveInstanceState go through
        // without an exception, at the cost of the change not being saved.
        transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()

        if (current == 4) {
            mNewerTipsHandler?.hideNewerTipsDialog()
        }
        // INVISIBLE keeps the tip's space in the layout; e.g. on tab 2 with isShowTipsDy false the
        // tip is hidden as well.
        mViewBinding?.llNewerTipsDy?.visibility = if (current == 2 && isShowTipsDy) View.VISIBLE else View.INVISIBLE
        // Sent only when tab 2 is entered from another tab, not when tab 2 is selected again.
        if (current == 2 && last != 2) {
            mTaskViewModel.newerJob(this, 2, JobCallBack(2, this))
        }
    }

    /**
     * The startup popups: version (1), new user (2), personal recommendation (16), newcomer sign
     * (3), greeting (4), advert (11), newcomer tips (13); notice (7) and daily VIP (12).
     */
    private fun startPopupChain() {
        val version = VersionHandler(this)
        val newUser = NewUserHandler(this)
        val privacy = PrivacyRecommendHandler(this)
        val newUserSign = NewUserSignHandler(this)
        val greet = GreetHandler(this)
        val ad = AdHandler(this)
        val notice = NoticeHandler(this)
        val vipDaily = VipDailyHandler(this)
        // Takes mainNavigation and is the last link; its reference is kept for onTabSelected.
        val newerTips = NewerTipsHandler(this, mViewBinding!!.mainNavigation)
        // Each setNextLeader call links one handler to the next in this fixed order: version, new
        // user, privacy, newcomer sign, greet, ad, notice, daily VIP, newcomer tips.
        version.setNextLeader(newUser)
        newUser.setNextLeader(privacy)
        privacy.setNextLeader(newUserSign)
        newUserSign.setNextLeader(greet)
        greet.setNextLeader(ad)
        ad.setNextLeader(notice)
        notice.setNextLeader(vipDaily)
        vipDaily.setNextLeader(newerTips)
        mNewerTipsHandler = newerTips
        // Two requests both enter at the head of the chain, first the version type and then the
        // notice type.
        version.handleRequest(DialogHandlerType.TYPE_VERSION)
        version.handleRequest(DialogHandlerType.TYPE_NOTICE)
    }

    /** Asks for location; a fix is stored for the requests and announced with UpdateUIEvent 5. */
    fun checkLocationPermission() {
        // With the permission already granted, locating starts right away with no prompt.
        if (hasAllPermission(this, PERMISSION_LOCATION)) {
            startLocation()
            return
        }
        // Only onAgree starts locating; a refusal leaves mLocationUtils untouched and posts no
        // event.
        PermissionAnyUtils.requestPermissions(this, PERMISSION_LOCATION, "开启定位权限后，可查看附近的人", object : OnPermissionListener() {
            override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                super.onAgree(action, result, allPermission, permissions)
                startLocation()
            }
        })
    }

    private fun startLocation() {
        // The utility and its listener are made once and reused by later calls.
        if (mLocationUtils == null) {
            mLocationUtils = LocationUtils(this, object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation) {
                    AppUserManager.getInstance().setLocation(location)
                    // Locating stops after the first fix, so each startLocation call leads to one
                    // stored location and one event.
                    mLocationUtils?.stopLocation()
                    EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.HOME_LOCATION))
                }
            })
        }
        mLocationUtils?.startLocation()
    }

    fun showGuardAnimationDialog(head: String?, name: String?, animaPath: String?, active: Boolean) {
        // Shown right away on this activity, with no floating-window check.
        GuardAnimationDialog(this, head, name, animaPath, active).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUIEvent(event: UpdateUIEvent) {
        when (event.eventCode) {
            UpdateUIEvent.GUARD_SUCCESS -> {
                // Events whose data is not a MsgGuardRefreshBean are ignored.
                val bean = event.data as? MsgGuardRefreshBean ?: return
                mGuardModel.getGuardInfoMain(false, bean.user.userId, GuardInfoCallBack(bean, this))
            }
            UpdateUIEvent.TAB_BACK_TOP -> {
                val navigation = mViewBinding?.mainNavigation ?: return
                // event.data == true is false for null or any non-Boolean value, so only an
                // explicit true reaches setBackTop as true.
                navigation.setBackTop(navigation.current, event.data == true)
            }
            // Someone visited my profile: the visitor banner, as TopFloatManager allows it.
            UpdateUIEvent.MSG_VISIT_UNREAD -> TopFloatManager.getInstance().showVisitView(event.objects?.getOrNull(1) as? MsgChatBean)
        }
    }

    /** A popup the server sends shows on the screen on top; while a floating window is there it waits in DialogManager. */
    private fun showOnTop(create: (FragmentActivity) -> Dialog) {
        // Falls back to this activity when there is no current activity or it is finishing or
        // destroyed; the dialog is built for whichever activity is chosen.
        val top = LoveApplication.getInstance().currentActivity?.takeUnless { it.isFinishing || it.isDestroyed } ?: this
        val dialog = create(top)
        // The floating-window check is made for that same activity, not for MainActivity.
        if (FloatingWindowManager.hasFloatWindowByToken(top)) {
            DialogManager.instance().add(dialog)
        } else {
            dialog.show()
        }
    }

    /** The payloads' `time` is a duration; the dialogs compare their deadline with SystemClock.elapsedRealtime(). */
    private fun deadline(duration: Long): Long = SystemClock.elapsedRealtime() + duration

    /** The server's popups and marks that no screen of their own handles. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerPopupEvent(event: ChatMessageEvent<*>) {
        // Every branch ignores data of any other type, so a mismatched payload shows nothing.
        when (event.type) {
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_RED_PACKET -> {
                val bean = event.data as? MsgRedPacketBean ?: return
                showOnTop { RedPacketV2Dialog(it, bean) }
            }
            ChatMessageEvent.INVITE_REAL_AUTH -> {
                val bean = event.data as? MsgInviteAuthBean ?: return
                showOnTop { AuthInviteDialog(it, bean) }
            }
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_USER_UPGRADE -> {
                val bean = event.data as? MsgLevelBean ?: return
                showOnTop { LevelDialog(it, bean, null) }
            }
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_CHAT_REWARD_GIFT -> {
                val bean = event.data as? MsgChatGiftBean ?: return
                showOnTop { ChatGiftDialog(it, bean) }
            }
            // VipDailyHandler's choice: none without cards, the renew dialog (mode 4) when the plan is near its end, else the open dialog (mode 3).
            ChatMessageEvent.EVENT_TYPE_RECEIVE_VIP_DAILY_REWARD -> {
                val bean = event.data as? VipDailyBean ?: return
                if (bean.cardList.isEmpty()) return
                if (bean.isShowTime) {
                    bean.vipMode = 4
                    // setData runs in the show listener, so the dialog gets its data when it is
                    // shown rather than when it is built.
                    showOnTop { VipRenewDialog(it).apply { setOnShowListener { setData(bean) } } }
                } else {
                    bean.vipMode = 3
                    showOnTop { VipOpenDialog(it, bean, null) }
                }
            }
            ChatMessageEvent.EVENT_TYPE_USER_STEER -> {
                val bean = event.data as? MsgUserSteerBean ?: return
                // The dialog's callback jumps from the activity the dialog was built for, using
                // the steer bean's deeplink.
                showOnTop { top ->
                    UserSteerDialog(top, bean).apply { setCallBack { PageRouter.jump(top, bean.deeplink, 0L) } }
                }
            }
            ChatMessageEvent.POPUP_VIP_RENEW -> {
                val bean = event.data as? MsgVipRenewBean ?: return
                // The bean's time is overwritten in place before the dialog is built; e.g. a
                // duration of 30000 with elapsedRealtime at 100000 becomes 130000.
                bean.time = deadline(bean.time)
                showOnTop { VipRenew2Dialog(it, bean) }
            }
            ChatMessageEvent.USER_PROP_OBTAIN -> {
                val bean = event.data as? MsgUserPropObtainBean ?: return
                bean.time = deadline(bean.time)
                showOnTop { UserPropObtainDialog(it, bean) }
            }
            ChatMessageEvent.USER_PROP_TIPS -> {
                val bean = event.data as? MsgUserPropTipsBean ?: return
                // A time of 0 or below is left as it is and not turned into a deadline.
                if (bean.time > 0) bean.time = deadline(bean.time)
                showOnTop { UserPropTipsDialog(it, bean) }
            }
            ChatMessageEvent.EVENT_TYPE_TOAST_IMG -> {
                val bean = event.data as? MsgToastBean ?: return
                showOnTop { AdDialog(it, bean) }
            }
            // Someone liked me: a dot on Mine and the count on its 喜欢我; opening 喜欢我 posts false, which clears the dot.
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_LIKE -> {
                // Any value but Boolean true turns the Mine tab's red dot off.
                val liked = event.data == true
                mViewBinding?.mainNavigation?.setBadgeRed(5, liked)
                // Only a Mine fragment that already exists is told; a later first selection
                // creates one without this call.
                if (liked) (mFragments[5] as? MineFragment)?.showLikeBadge()
            }
            // The other opened our chat: the conversation is read (a woman's, with no intimacy and no answer of his, waits under 未回复消息).
            ChatMessageEvent.READ_STATUS -> {
                val bean = event.data as? MsgReadStateBean ?: return
                RoomTool2.instance().updateRemoteReadState(bean.targetUserId, 0, 1)
            }
            // She has not answered: her conversation counts in the list's no-reply row, once.
            ChatMessageEvent.TARGET_NOT_REPLY -> {
                val bean = event.data as? MsgReadStateBean ?: return
                // Nothing happens when the count is 0. Otherwise the update runs on the IO
                // dispatcher and the event is posted back on lifecycleScope's main thread, and
                // both stop if the activity is destroyed first.
                RoomTool2.instance().queryRemoteNoReplyUserSize(bean.targetUserId) { size ->
                    if (size > 0) lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            RoomHelper.getInstance().remoteChatDaoKtx.updateRemoteNoReplyUnread1(bean.targetUserId)
                        }
                        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.UPDATE_NO_REPLY_UNREAD))
                    }
                }
            }
        }
    }

    /** A receipt sets its message's id and state in the store; a delivered one tells the open chat (event 30). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiptMessageEvent(event: ReceiptMessageEvent) {
        // Forwards every receipt field; receiptBean is sent as JSON, and a null receiptBean stays
        // null.
        RoomTool2.instance().updateChatState(event.receiptType, event.msgId, event.msgState, event.timestamp,
            event.receiptBean?.let { GsonUtils.toJson(it) }, event.clientMsgId, event.targetUserId, event.readState, RECEIPT_MESSAGE_ONUPDATEUI)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMessageEvent(event: ChatMessageEvent<*>) {
        when (event.type) {
            // A message for a chat not on screen is stored here under the other party (a call's event carries that party) and counts as unread in the list, unless it is his own.
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT -> {
                val bean = event.msgChatBean ?: return
                // E.g. direction 1 stores an unread count of 0, and any other direction stores 1.
                bean.unReadCount = if (bean.direction == 1) 0 else 1
                RoomTool2.instance().insertChat(0, bean)
                // The user saved with the remote chat is the event's user when present, else the
                // one inside the bean.
                RoomTool2.instance().insertRemoteChat(bean, event.userBean ?: bean.userBean)
                showChatFloat(bean)
            }
            // A payload of another type passes null on to TopFloatManager, and so does the
            // COMM_POP branch below.
            ChatMessageEvent.EVENT_TYPE_FRIEND_ONLINE -> TopFloatManager.getInstance().showIntimacyView(event.data as? MsgOnlineBean)
            ChatMessageEvent.COMM_POP -> TopFloatManager.getInstance().showCommView(event.data as? MsgCommPopBean)
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_WARN -> {
                val bean = event.data as? MsgUserWarnBean ?: return
                val dialog = CommTipDialog(this)
                dialog.setUserWarn(bean.title, bean.content, bean.btnText)
                dialog.show()
                // The listener is set right after show; taps arrive later on this same thread, so
                // none is missed.
                dialog.setOnDialogListener(CommTipDialogListener(bean, this))
            }
            ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_UPPER_LIMIT -> {
                val bean = event.data as? MsgTextBean ?: return
                val dialog = UpperLimitDialog(this, bean)
                dialog.setOnDialogListener(UpperLimitDialogListener(this))
                dialog.show()
            }
            ChatMessageEvent.EVENT_TYPE_TOAST_WEB -> {
                val bean = event.data as? MsgToastWebBean ?: return
                val dialog = WebFullDialog2(this, bean.link, 0L)
                dialog.setOnDialogListener(ActiveDialogListener(dialog))
                dialog.show()
            }
        }
    }

    /** Incoming calls (20001) and matches (20013) in the foreground show a banner on top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventCode) {
            // eventObject1 and eventObject2 must hold these exact types: a null or other value
            // makes the cast throw.
            MessageEventCode.USER_RING_TO -> if (!event.isBackground) {
                showCallFloat(event.eventObject1 as BasePayLoadBean.SendUserBean, event.eventObject2 as MsgCallBean)
            }
            // Both timeout and cancel hide the banner for the call id the application holds.
            MessageEventCode.USER_RING_TIMEOUT, MessageEventCode.USER_RING_CANCEL -> mFloatAudioView?.hide(true, LoveApplication.getInstance().callId)
            MessageEventCode.USER_MATE_TO -> if (!event.isBackground) {
                showMatchFloat(event.eventObject1 as BasePayLoadBean.SendUserBean, event.eventObject2 as MsgMatchBean)
            }
            MessageEventCode.USER_MATE_CANCEL -> mFloatMatchView?.hide(true)
            // Unread likes of my moments (USER_MOMENT_LIKE counts up, reading the notices clears them): the moments tab's badge.
            MessageEventCode.USER_MOMENT_LIKE -> {
                // position carries the unread count. It is saved per user id, shown as the moments
                // tab's number and given to DynamicFragment if that tab was already created; e.g.
                // position 3 shows 3.
                MMKVUtils.encodeMomentLike(AppUserManager.getInstance().myUid, "mmkv_moment_like", event.position.toLong())
                mViewBinding?.mainNavigation?.setBadgeNumber(2, event.position)
                (mFragments[2] as? DynamicFragment)?.updateBadge(event.position)
            }
            // A null eventObject1 does nothing; the delayed warning runs in lifecycleScope, so it
            // is cancelled if the activity is destroyed before it fires.
            MessageEventCode.LIVE_WARN -> event.eventObject1?.let { lifecycleScope.launch { showLiveWarnAfterDelay(it) } }
        }
    }

    /** The chat banner on top for a message from outside its chat; tapping it opens that chat. */
    private fun showChatFloat(bean: MsgChatBean) {
        // Any banner still up is hidden and replaced, so only the newest message has a banner.
        mFloatChatView?.hide(false)
        mFloatChatView = FloatChatView(this).apply {
            setOnFloatListener(object : OnSimpleFloatListener() {
                // Opens the chat of the captured bean, whatever data the view passes back.
                override fun onChat(data: MsgChatBean?, isTop: Boolean) {
                    // The screen on top asks for her info: MainActivity's requests wait while it is stopped.
                    val top = LoveApplication.getInstance().currentActivity ?: this@MainActivity
                    JumpRequestUtils.enterChatActivity(top, bean.uid.toString())
                }
            })
            show(bean)
        }
    }

    private fun showCallFloat(user: BasePayLoadBean.SendUserBean, call: MsgCallBean) {
        // Only the exact string VIDEO selects video; any other value, null included, is treated as
        // audio.
        val type = if ("VIDEO" == call.type) CallEnterTool.VIDEO else CallEnterTool.AUDIO
        val view = mFloatAudioView ?: FloatAudioView(this).also { mFloatAudioView = it }
        // The listener is replaced on every ring, so its callbacks use the latest user and call.
        view.setOnFloatListener(object : OnSimpleFloatListener() {
            override fun onHeartbeat(isRelease: Boolean, data: MsgCallBean?) {
                mHeartbeatTimer?.cancel()
                mHeartbeatTimer = null
                if (isRelease) {
                    // HeartbeatTimerTask runs at once and then every 5000 ms on the timer's own
                    // thread, until the next onHeartbeat or onDestroy cancels it.
                    mHeartbeatTimer = Timer().apply { schedule(HeartbeatTimerTask(this@MainActivity, data), 0L, 5000L) }
                }
            }

            override fun onAnswer() = answerCall(view, user, call, type)

            override fun onAudioClick(data: MsgCallBean?) = answerCall(view, user, call, type)

            override fun onCancel() {
                // The hang-up request is sent and the banner hidden at once, without waiting for
                // the reply.
                mCallViewModel.callHangUp2(call.callId)
                view.hide(true, call.callId)
            }

            override fun onHideFloat() {
                view.hide(true, call.callId)
            }
        })
        view.show(user, call)
    }

    private fun answerCall(view: FloatAudioView, user: BasePayLoadBean.SendUserBean, call: MsgCallBean, type: Int) {
        val listener = object : CallViewModel.OnCallResponseListener {
            override fun onCallResponse(data: CallDialBean?, code: String?, message: String?) {
                // On success the banner is hidden with call id 0 and the call screen opens; on
                // failure it is hidden with the real call id.
                view.hide(false, 0L)
                CallEnterTool.openActivity(this@MainActivity, type, data?.channelToken?.platform, 5, type, 4,
                    CallInfoConverter.getCallUser(user), CallInfoConverter.getCallInfo(data))
            }

            override fun onCallFailed(code: String?, message: String?) {
                view.hide(true, call.callId)
            }
        }
        val isVoice = type == CallEnterTool.AUDIO
        // isMan picks which answer request is sent; both take the same call id, media flag and
        // listener.
        if (AppUserManager.getInstance().isMan) {
            mCallViewModel.callBoyAnswer2(call.callId, isVoice, listener)
        } else {
            mCallViewModel.callGirlAnswer2(call.callId, isVoice, listener)
        }
    }

    private fun showMatchFloat(user: BasePayLoadBean.SendUserBean, match: MsgMatchBean) {
        val type = if ("VIDEO" == match.type) CallEnterTool.VIDEO else CallEnterTool.AUDIO
        // Reused like the audio view, with its listener replaced on each match.
        val view = mFloatMatchView ?: FloatMatchView(this).also { mFloatMatchView = it }
        view.setOnFloatListener(object : OnSimpleFloatListener() {
            override fun onMatchClick(data: MsgMatchBean?) {
                mCallViewModel.matchAccept2(match.mateId, object : CallViewModel.OnMatchResponseListener {
                    override fun onMatchResponse(data: CallDialBean?, code: String?, message: String?) {
                        view.hide(false)
                        // Match calls count as call type 3 (voice) or 4 (video), as on the man's side.
                        CallEnterTool.openActivity(this@MainActivity, type, data?.channelToken?.platform, 3, type + 2, 6,
                            CallInfoConverter.getCallUser(user), CallInfoConverter.getCallInfo(data))
                    }

                    override fun onMatchFailed(code: String?, message: String?) {
                        view.hide(true)
                    }
                })
            }

            // Answering from the banner takes the same accept path as tapping it.
            override fun onAnswer() = onMatchClick(match)

            override fun onCancel() = view.hide(true)

            override fun onHideFloat() = view.hide(true)
        })
        view.show(user, match)
    }

    /** Back offers the exit dialog the server sends (a user to call); without one the app closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never calls super here; the activity closes only through finish in one of these
        // callbacks, so nothing happens until the request returns.
        mVideoMatchViewModel.getHomeQuit(this, object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, pos: Int, code: String?, msg: String?, data: T, errData: K) {
                super.onSuccess(requestCode, requestType, pos, code, msg, data, errData)
                // Any other data, null included, finishes the activity.
                if (data is HomeQuitBean) {
                    val dialog = HomeQuitDialog(this@MainActivity, RetentionDialogListener(this@MainActivity))
                    dialog.show()
                    dialog.setData(data)
                } else {
                    finish()
                }
            }

            override fun <T, K> onFailed(requestCode: Int, requestType: Int, pos: Int, code: String?, msg: String?, data: T, errData: K) {
                super.onFailed(requestCode, requestType, pos, code, msg, data, errData)
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Unregistered first so no event reaches the handlers while the activity is being torn
        // down; the heartbeat timer and the location client are stopped along with it.
        EventBus.getDefault().unregister(this)
        mHeartbeatTimer?.cancel()
        mLocationUtils?.release()
        super.onDestroy()
    }

    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any) {}

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any) {}
}
