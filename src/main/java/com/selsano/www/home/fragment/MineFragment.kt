/*
 * Runs the user's own profile tab, which shows the profile header, VIP and saving-card panels,
 * coupons, sign-in, tasks, banners and the visitor preview. On the first load, onStartLoad wires
 * click handling, the EventBus subscription, a chain of popup handlers and the banner widgets.
 * Every load then fires requests along two paths: the UserPresenter answers user info, credit and
 * like counts through the requestCode-based onSuccess, and the view models answer the other calls
 * through inline ResultCallBack objects. The responses are cached in mUserInfoBean, mSignBean and
 * mActiveEntrance, which onClick reads later. The subscription and the coupon countdown are
 * released in onDestroyView.
 */
package com.selsano.www.home.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.CouponViewModel
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.SignViewModel
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.bean.CreditInfoBean
import com.selsano.www.bean.SaveMoneyCardBean
import com.selsano.www.bean.SignBean
import com.selsano.www.bean.SignReceiveBean
import com.selsano.www.bean.SuperLikeCountBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentMineBinding
import com.selsano.www.dialog.SignAwardDialog
import com.selsano.www.dialog.SignDialog
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.adapter.MineTaskAdapter
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.home.handler.NewerHeadTipsHandler
import com.selsano.www.home.handler.UploadHeadTipHandler
import com.selsano.www.home.handler.YouthModeHandler
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.VisitListBean
import com.selsano.www.mine.activity.AuthActivity
import com.selsano.www.mine.activity.BeautyActivity
import com.selsano.www.mine.activity.CouponActivity
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.activity.GuardListActivity
import com.selsano.www.mine.activity.LikeActivity
import com.selsano.www.mine.activity.RechargeActivity
import com.selsano.www.mine.activity.SettingActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.activity.UserInfoEditActivity
import com.selsano.www.mine.activity.VipCenterActivity
import com.selsano.www.mine.activity.VipWearActivity
import com.selsano.www.mine.activity.VisitActivity
import com.selsano.www.mine.adapter.BannerVipAdapter
import com.selsano.www.mine.adapter.MineSettingAdapter
import com.selsano.www.mine.bean.CouponExpireBean
import com.selsano.www.mine.bean.SettingBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.task.activity.TaskCenterActivity
import com.selsano.www.task.adapter.TaskBannerAdapter
import com.selsano.www.task.bean.TaskDetailsBean
import com.selsano.www.utils.Time2Utils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.selsano.www.web.activity.WebViewNoTitleActivity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.app.AppChannelConfig
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.CountDownFlow
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.MaterialShapeDrawableUtils
import com.fenlenia.comm.utils.NinePatchUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.isVisible
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.zhpan.bannerview.BannerViewPager
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own IBaseView for UserPresenter, with createView returning this, and as the single
 * OnClickListener for every view listed in initClickViews.
 */
class MineFragment : BaseTabFragment<FragmentMineBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    /***-----------Model-----------*/
    private val mUserViewModel by viewModels<UserViewModel>()
    /**
     * Every view model comes from viewModels(), so it is scoped to this fragment and survives view
     * recreation. Each request passes viewLifecycleOwner so the callbacks are tied to the view's
     * lifetime.
     */
    private val mTaskViewModel by viewModels<TaskViewModel>()
    private val mSettingViewModel by viewModels<SettingViewModel>()
    private val mSignViewModel by viewModels<SignViewModel>()
    private val mCouponViewModel by viewModels<CouponViewModel>()

    /***-----------倒计时-----------*/
    private val mCountDownFlow: CountDownFlow by lazy { CountDownFlow() }

    /**
     * Last sign-in response with a non-empty list. It is null when the list was missing or empty,
     * and then the sign card click opens nothing and later loads do not re-fetch sign-in.
     */
    private var mSignBean: SignBean? = null
    /**
     * Open sign-in dialog. It is dismissed either when a reward arrives in showSignGiftDialog or
     * when a claim fails with code F_UNKNOWN.
     */
    private var mSignDialog: SignDialog? = null
    /**
     * Null until the first CODE_USER_INFO response arrives. Until then, the edit-profile and VIP
     * clicks do nothing and the newer-head tips are not shown on later loads.
     */
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * Reward activity entry taken from the user info. The clActive card is shown only when its url
     * is non-blank, so the click handler normally routes to a real url.
     */
    private var mActiveEntrance: UserInfoBean.ActiveEntrance? = null
    private var mIsMan: Boolean = false
    /**
     * Last handler in the popup chain. It is kept in a field because later loads call
     * showNewerTips and setUserInfo marks it as having a user.
     */
    private var mNewerHeadTipsHandler: NewerHeadTipsHandler? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): UserPresenter {
        // The presenter is bound to viewLifecycleOwner, so it can only be created once the view
        // exists.
        return UserPresenter(viewLifecycleOwner)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun initClickViews(): Array<View?> {
        // Each entry is force-unwrapped, so this throws if it is called before the binding is
        // inflated. Every id that onClick handles must appear here or its branch never fires.
        return arrayOf<View?>(
            mViewBinding?.mineUserInfoLayout!!,
            mViewBinding?.mineEditUserButtonLayout!!,
            mViewBinding?.mineMyLikeLayout!!,
            mViewBinding?.mineLikeMeLayout!!,
            mViewBinding?.mineRechargeLayout!!,
            mViewBinding?.clSign!!,
            mViewBinding?.mineIncomeLayout!!,
            mViewBinding?.mineTaskLayout!!,
            mViewBinding?.clInvite!!,
            mViewBinding?.mineCustomerLayout!!,
            mViewBinding?.mineVisitLayout!!,
            mViewBinding?.mineLevelLayout!!,
            mViewBinding?.clCoupon!!,
            mViewBinding?.clActive!!,
            mViewBinding?.mineVipClick!!,
            mViewBinding?.mineVipClick2!!,
            mViewBinding?.clMoneyCard!!,
            mViewBinding?.mineGuardLayout!!,
            mViewBinding?.mineCreditLayout!!,
            mViewBinding?.mineWearLayout!!
        )
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：我的")
        setStatusBarHeight()
    }

    /**
     * isFirst true runs one-time wiring plus an initial fetch. Later calls only re-show tips and
     * re-check sign-in. Both paths then fall through to the common refresh at the end.
     */
    override fun onStartLoad(isFirst: Boolean) {
        super.onStartLoad(isFirst)
        LogUtils.debug("==fragment==", "onStartLoad：我的，${isFirst}")

        //B版我的页面中的‘引荐好友’根据RV状态，展示或隐藏
        val isShowRV = if (AppChannelConfig.isKS_B() && AppManager.getInstance().appConfigBean.isRvStatus) View.GONE else View.VISIBLE
        mViewBinding?.clInvite?.visibility = isShowRV

        AnalysisHelper.onPageEvent(AnalysisEvent.M_MINE_PAGE)
        if (isFirst) {
            addOnClickListener(this)
            // Registered once here and unregistered in onDestroyView; registering twice would
            // throw, which is why it sits inside the isFirst branch.
            EventBus.getDefault().register(this)

            //弹窗处理链：青少年模式 -> 上传头像提示 -> 新手头像提示
            val youthModeHandler = YouthModeHandler(mContext)
            val uploadHeadTipHandler = UploadHeadTipHandler(mContext)
            mNewerHeadTipsHandler = NewerHeadTipsHandler(mContext, mViewBinding?.mineScrollView, mViewBinding?.mineUserHead, mViewBinding?.mineEditUserButtonLayout)
            youthModeHandler.setNextLeader(uploadHeadTipHandler)
            uploadHeadTipHandler.setNextLeader(mNewerHeadTipsHandler)
            youthModeHandler.handleRequest(DialogHandlerType.TYPE_YOUTH_MODE)

            mIsMan = AppUserManager.getInstance().isMan

            //优惠券红点状态按用户保存
            val isShowRedDot = MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().myUid, "mmkv_coupon_obtain_dot")
            mViewBinding?.badgeCoupon?.setBadgeDot(isShowRedDot)

            // The banner widgets are configured here, before getBannerList and getSignList start
            // requests whose results are pushed into these views.
            initSettingRecyclerview()
            initBannerActive()
            initBannerTask()
            initBannerVip()
            initBannerVip2()
            getSignList()
            getBannerList()


            //-------------下拉刷新-----------
            mViewBinding?.smartRefreshLayout?.setOnRefreshListener {
                refreshData()
                getSignList()
                getBannerList()
                getCouponExpireTime()
            }
            // Fills the header from locally cached values right away. The server copy overwrites
            // them once CODE_USER_INFO arrives.
            setUserInfo()
            // -1 makes updateVisitCount read the stored unread count rather than an event value.
            updateVisitCount(-1)
        } else {
            if (mUserInfoBean != null) {
                mNewerHeadTipsHandler?.showNewerTips()
            }

            // Only an explicit false triggers a re-fetch. A null mSignBean, from an empty list, is
            // treated as nothing to show.
            if (mSignBean?.isSignInToday == false) {//如果没签到
                getSignList()
            }
        }

        // These five requests run on every load, first or not.
        refreshData()
        getTaskDetails()
        getCouponExpireTime()
        getSaveMoneyCardInfo()
        getVisit1List()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：我的")
        // Hiding the tab stops the countdown. It only restarts when getCouponExpireTime runs again
        // on the next load or pull.
        mCountDownFlow.stop()
    }

    override fun onDestroyView() {
        // This pairs with the registration done on the first load.
        EventBus.getDefault().unregister(this)
        mCountDownFlow.destroy()
        super.onDestroyView()
    }

    private fun refreshData() {
        // Answered in onSuccess under CODE_USER_INFO; the other two calls are answered under
        // CODE_CREDIT_INFO and CODE_SUPER_LIKE_COUNT.
        getPresenter().getUserInfo(false, AppUserManager.getInstance().myUid, false)
        getPresenter().getCreditInfo()
        //我的喜欢数：超级喜欢和普通喜欢总数，小喇叭：未读的超级喜欢数
        getPresenter().getSuperLikeCount()
    }

    /**
     * Any presenter failure ends the pull-to-refresh spinner as unsuccessful, whichever request
     * failed.
     */
    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: K?) {
        finishRefresh(false)
    }

    /**
     * Dispatches presenter results by requestCode. Only the user-info response ends the refresh
     * spinner, so a pull stays spinning until that one succeeds or any request fails.
     */
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {
            // 用户信息
            RequestCode.CODE_USER_INFO -> {
                finishRefresh(true)
                // A null body still ends the refresh, but setUserInfo returns early and the UI
                // keeps its previous values.
                setUserInfo(data as UserInfoBean?)
            }
            // 信誉分
            RequestCode.CODE_CREDIT_INFO -> {
                // The credit row is shown or hidden purely by isShowCredit; its text is filled
                // either way.
                if (data is CreditInfoBean) {
                    val vCredit = data
                    mViewBinding?.mineCreditLayout?.visibility =
                        if (vCredit.isShowCredit) View.VISIBLE else View.GONE
                    mViewBinding?.tvCreditPoint?.text = String.format("信誉分: %s", vCredit.creditValue)
                }
            }
            // 超级喜欢数
            RequestCode.CODE_SUPER_LIKE_COUNT -> {
                //我的喜欢数：超级喜欢和普通喜欢总数，小喇叭：未读的超级喜欢数
                if (data is SuperLikeCountBean) {
                    // The badge shows sum() of the bean, and only unreadSuperLikeCount is stored
                    // in AppUserManager for other screens.
                    mViewBinding?.tvLikeMeBadge?.setBadgeNumber(data.sum())
                    AppUserManager.getInstance().unreadLikeCount = (data.unreadSuperLikeCount)
                }
            }
        }
    }

    private fun finishRefresh(isSuccess: Boolean) {
        mViewBinding?.smartRefreshLayout?.finishRefresh(isSuccess)
    }

    /**
     * Public entry for outside callers. autoRefresh starts the refresh listener, which runs the
     * same requests as a pull, and nothing happens before the binding exists.
     */
    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：我的")
        if (mViewBinding != null) {
            mViewBinding?.smartRefreshLayout?.autoRefresh()
        }
    }

    override fun onClick(v: View) {
        // A repeated tap on the same view id within AntiShake's window is dropped.
        if (AntiShake.check(v.id)) { //判断是否是快速点击
            return
        }

        // This stays null for the branches that launch their screens directly, so only the
        // branches that build an Intent reach startActivity at the end.
        var intent: Intent? = null
        when (v.id) {
            R.id.mineUserInfoLayout -> UserInfoActivity.openActivity(
                mContext as Activity,
                AppUserManager.getInstance().myUid
            )

            R.id.mineEditUserButtonLayout -> {
                // Opens nothing until user info has loaded, because the editor receives the cached
                // bean as a Serializable extra.
                if (mUserInfoBean != null) {
                    intent = Intent(mContext, UserInfoEditActivity::class.java)
                    intent.putExtra("key_user_edit_info", mUserInfoBean as Serializable?)
                }
            }

            R.id.mineMyLikeLayout -> {
                intent = Intent(mContext, LikeActivity::class.java)
                intent.putExtra("key_like_type", 0)
            }

            R.id.mineLikeMeLayout -> {
                // Posts a like-message event with false before opening LikeActivity with type 2.
                // The "my likes" branch above uses type 0 and posts nothing.
                EventBus.getDefault().post(
                    ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_LIKE,
                        false)
                )
                intent = Intent(mContext, LikeActivity::class.java)
                intent.putExtra("key_like_type", 2)
            }

            R.id.mineRechargeLayout -> RechargeActivity.openActivity(
                mContext as Activity,
                "mine"
            )

            // The url can be null only if the card was clicked while hidden, because setUserInfo
            // shows clActive only for a non-blank url.
            R.id.clActive -> PageRouter.jump(mContext, mActiveEntrance?.url, 0)

            R.id.clCoupon -> {
                // Clicking clears the stored per-uid flag and the visible dot before opening the
                // coupon list.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_coupon_obtain_dot", false)
                mViewBinding?.badgeCoupon?.setBadgeDot(false)
                CouponActivity.openActivity(mContext as Activity, 0)
            }

            // showSignDialog does nothing when mSignBean is null or its list is empty.
            R.id.clSign -> showSignDialog(mSignBean)

            R.id.clMoneyCard -> WebViewNoTitleActivity.newIntent(mContext as Activity, UrlConfig.HTML_MONEY_SAVE_CARD, 0)

            R.id.mine_customer_layout -> WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_SERVICE_INDEX, 0)

            R.id.mine_income_layout -> WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_WITHDRAW_EARNINGS, 0)

            R.id.mine_task_layout -> intent = Intent(mContext, TaskCenterActivity::class.java)
            R.id.clInvite -> WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_INVITE_FRIEND, 0)
            R.id.mineVisitLayout -> VisitActivity.openActivity(mContext as Activity)
            R.id.mineLevelLayout -> WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_GRADE_WEALTH, 0)
            R.id.mineVipClick, R.id.mineVipClick2 -> if (mUserInfoBean != null) {
                intent = Intent(mContext, VipCenterActivity::class.java)
            }

            R.id.mineGuardLayout -> intent = Intent(mContext, GuardListActivity::class.java)

            R.id.mineCreditLayout -> WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_CREDIT_SCORE, 0)

            R.id.mineWearLayout -> startActivity(VipWearActivity::class.java)
        }

        // Reached by every branch, and launches only when a branch built an Intent.
        if (null == intent) return
        startActivity(intent)
    }

    /**
     * Paints the header from AppUserManager's cached fields, so the first load shows data before
     * the network responds.
     */
    private fun setUserInfo() {
        val shortId = AppUserManager.getInstance().shortId
        val head = AppUserManager.getInstance().head
        val name = AppUserManager.getInstance().name
        val likeCount = AppUserManager.getInstance().likeCount
        val likedCount = AppUserManager.getInstance().likedCount
        GlideUtils2.loadRoundImage(this, mViewBinding?.mineUserHead, head, GlideUtils2.OptionRecSmall())
        mViewBinding?.mineUserName?.text = name
        mViewBinding?.mineUserId?.text = String.format("ID:%s", shortId)
        mViewBinding?.tvMyLikeCount?.text = likeCount.toString()
        mViewBinding?.tvLikeMeCount?.text = likedCount.toString()
    }

    /**
     * Applies a fresh user-info response. It caches the bean, saves it locally, then drives the
     * header, the activity card, the VIP panels, the avatar frame, the auth mark and the coin
     * balances.
     */
    private fun setUserInfo(userInfoBean: UserInfoBean?) {
        if (userInfoBean == null) return
        mUserInfoBean = userInfoBean
        //设置是否有用户信息
        mNewerHeadTipsHandler?.setHasUser(true)

        //最新用户信息保存到本地
        AppUserManager.getInstance().saveUserInfo(userInfoBean)
        val head = userInfoBean.getUser().head
        GlideUtils2.loadRoundImage(this, mViewBinding?.mineUserHead, head, GlideUtils2.OptionRecSmall())
        mViewBinding?.mineUserName?.text = userInfoBean.getUser().name
        mViewBinding?.mineUserId?.text = String.format("ID:%s", userInfoBean.getUser().shortId)
        mViewBinding?.tvMyLikeCount?.text = userInfoBean.likeCount.toString()
        mViewBinding?.tvLikeMeCount?.text = userInfoBean.likedCount.toString()
        mViewBinding?.tvGuardCount?.text = userInfoBean.guardCount.toString()

        mActiveEntrance = userInfoBean.rewardActivityEntrance
        if (mActiveEntrance == null || mActiveEntrance?.url.isNullOrBlank()) {
            mViewBinding?.clActive.gone()
        } else {
            mViewBinding?.clActive.visible()
            GlideUtils2.loadImage(this, mViewBinding?.ivActiveIcon, mActiveEntrance?.icon, 0f, 0f, GlideUtils2.OptionComm())
            mViewBinding?.ivActiveTitle?.text = mActiveEntrance?.title
            mViewBinding?.ivActiveContent?.text = mActiveEntrance?.subtitle
        }

        // Treated as VIP only when isVip is explicitly true; a missing vipInfo counts as not VIP.
        val vip = mUserInfoBean?.user?.vipInfo?.isVip == true
        mViewBinding?.ivVipIcon?.visibility = if (vip) View.VISIBLE else View.GONE
        mViewBinding?.ivVipTitle?.setImageResource(if (vip) R.mipmap.me_vip_title_yes else R.mipmap.me_vip_title_no)
        mViewBinding?.ivVipTitle2?.setImageResource(if (vip) R.mipmap.me_vip_state_2 else R.mipmap.me_vip_state_1)
        mViewBinding?.ivVipBtn?.setImageResource(if (vip) R.mipmap.btn_me_vip_renew else R.mipmap.btn_me_vip_open)
        // VIP hides both description banners and the coupon bubble, and stops their auto-scroll
        // because they are no longer visible.
        if (vip) {
            mViewBinding?.llBubbleCoupon?.visibility = View.INVISIBLE
            mViewBinding?.vipBanner?.visibility = View.INVISIBLE
            mViewBinding?.vipBanner?.stopLoop()
            mViewBinding?.vipBanner2?.visibility = View.INVISIBLE
            mViewBinding?.vipBanner2?.stopLoop()
            val formatTime = TimeUtils.getFormatTime(mUserInfoBean?.user?.vipInfo?.expiresTime!!, "yyyy-MM-dd")
            // This is the time left in milliseconds. 604800000 is 7 × 24 × 3600 × 1000; for
            // example, 3 days left gives 259200000, which enters getTimeDay. An expired or more
            // distant date shows the plain formatted date.
            val reservationRemain = mUserInfoBean?.user?.vipInfo?.expiresTime!! - System.currentTimeMillis()
            if (reservationRemain in 1..604800000L) { //1毫秒到7天之间
                getTimeDay(formatTime)
            } else {
                mViewBinding?.ivXuFei?.visibility = View.INVISIBLE
                mViewBinding?.ivVipTitle2?.setImageResource(R.mipmap.me_vip_state_2)
                mViewBinding?.tvVipTime?.text = String.format("%s到期", formatTime)
                mViewBinding?.tvVipTime2?.text = String.format("%s到期", formatTime)
            }
        } else {
            // Not VIP: the first panel shows the scrolling descList when it is non-empty, and
            // otherwise falls back to the static vipContent text.
            val descList = mUserInfoBean?.user?.vipInfo?.descList
            if (descList != null) {
                if (descList.isNotEmpty()) {
                    mViewBinding?.tvVipTime?.text = null
                    mViewBinding?.vipBanner?.visibility = View.VISIBLE
                    mViewBinding?.vipBanner?.refreshData(descList)
                } else {
                    mViewBinding?.tvVipTime?.text = mUserInfoBean?.user?.vipInfo?.vipContent
                    mViewBinding?.vipBanner?.visibility = View.INVISIBLE
                    mViewBinding?.vipBanner?.stopLoop()
                }
            } else {
                mViewBinding?.tvVipTime?.text = mUserInfoBean?.user?.vipInfo?.vipContent
                mViewBinding?.vipBanner?.visibility = View.INVISIBLE
                mViewBinding?.vipBanner?.stopLoop()
            }

            // The bubble is only evaluated while mineVipLayout is visible, and
            // getSaveMoneyCardInfo toggles that layout. A saving-card response that arrives later
            // does not re-run this check.
            if (mViewBinding?.mineVipLayout.isVisible()) {
                if (mUserInfoBean?.user?.vipInfo?.bubbleText.isNullOrBlank()) {
                    mViewBinding?.llBubbleCoupon?.visibility = View.INVISIBLE
                } else {
                    mViewBinding?.ivXuFei?.visibility = View.INVISIBLE
                    mViewBinding?.ivVipTitle2?.setImageResource(R.mipmap.me_vip_state_1)
                    mViewBinding?.tvBubbleCoupon?.text = mUserInfoBean?.user?.vipInfo?.bubbleText
                    mViewBinding?.llBubbleCoupon?.visibility = View.VISIBLE
                    mViewBinding?.llBubbleCoupon?.background = MaterialShapeDrawableUtils.getTriangle(
                        0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        ColorStateList.valueOf(Color.WHITE), 0.0f, null, 4, 4.0f, false, 10, 0.0f, 25.0f
                    )
                }
            }

            // In the second panel, a non-blank bubbleText replaces both the banner and vipContent.
            if (mUserInfoBean?.user?.vipInfo?.bubbleText.isNullOrBlank()) {
                val descList2 = mUserInfoBean?.user?.vipInfo?.descList
                if (descList2 != null) {
                    if (descList2.isNotEmpty()) {
                        mViewBinding?.tvVipTime2?.text = null
                        mViewBinding?.vipBanner2?.visibility = View.VISIBLE
                        mViewBinding?.vipBanner2?.refreshData(descList2)
                    } else {
                        mViewBinding?.tvVipTime2?.text = mUserInfoBean?.user?.vipInfo?.vipContent
                        mViewBinding?.vipBanner2?.visibility = View.INVISIBLE
                        mViewBinding?.vipBanner2?.stopLoop()
                    }
                } else {
                    mViewBinding?.tvVipTime2?.text = mUserInfoBean?.user?.vipInfo?.vipContent
                    mViewBinding?.vipBanner2?.visibility = View.INVISIBLE
                    mViewBinding?.vipBanner2?.stopLoop()
                }
            } else {
                mViewBinding?.tvVipTime2?.text = mUserInfoBean?.user?.vipInfo?.bubbleText
                mViewBinding?.vipBanner2?.visibility = View.INVISIBLE
                mViewBinding?.vipBanner2?.stopLoop()
            }
        }

        // The avatar frame loads from headBoxUrl for both VIP and non-VIP users.
        NinePatchUtils.loadNinePatch(this, "我的-头像框", mViewBinding?.ivWear, mUserInfoBean?.user?.vipInfo?.headBoxUrl)
        mViewBinding?.ivBg?.setImageResource(if (vip) R.mipmap.bg_top_mine_vip else R.mipmap.bg_top_home)
        mViewBinding?.mineUserName?.setTextColor(if (vip) -0xebec else -0x1000000)
        mViewBinding?.ivVip?.visibility = if (vip) View.VISIBLE else View.GONE

        // The auth mark is visible when the user is not authenticated and invisible once isAuth is
        // true.
        if (mViewBinding?.ivAuth != null) {
            val isAuth = mUserInfoBean?.user?.isAuth
            mViewBinding?.ivAuth?.visibility = if (isAuth!!) View.INVISIBLE else View.VISIBLE
        }

        // Coin balances update only when the account object is present; otherwise the previous
        // numbers stay.
        mUserInfoBean?.let {
            val accountBean = it.account
            if (accountBean != null) {
                mViewBinding?.mineRechargeCoinTitle?.text = accountBean.coin.toString()
                mViewBinding?.mineRechargeGiveTitle?.text = accountBean.freeCoin.toString()
            }
        }
    }

    /**
     * Formats the VIP expiry text when fewer than 7 days remain. "Today" uses 今; otherwise it
     * counts calendar days by day-of-year, so for example today is day 100 and expiry is day 103,
     * giving "还有3" and renew is true.
     */
    private fun getTimeDay(finalFormatTime: String?) {
        val isToday = TimeUtils.isToday(mUserInfoBean?.user?.vipInfo?.expiresTime!!)
        val mText: String
        val isRenew: Boolean
        if (isToday) {
            mText = "今"
            isRenew = true
        } else {
            // The current day-of-year is read before the calendar is moved to the expiry time.
            val calendar = Calendar.getInstance()
            val day = calendar[Calendar.DAY_OF_YEAR]
            calendar.timeInMillis = mUserInfoBean?.user?.vipInfo?.expiresTime!!
            var expDay = calendar[Calendar.DAY_OF_YEAR]
            // When the expiry falls early in the next year, its day-of-year is smaller than
            // today's, so a year length is added to keep the difference positive.
            if (expDay < day) { //跨年
                val year = calendar[Calendar.YEAR] - 1900
                expDay += if (year % 4 == 0 && year % 100 != 0 || year % 100 == 0) 366 else 365
            }
            mText = String.format("还有%s", (expDay - day))
            // Renew shows only for 1 to 6 whole days. A gap of 0, meaning same day-of-year but not
            // today, or 7 falls back to the date text.
            isRenew =
                (1 <= expDay - day && expDay - day < 7) //不足1天时不显示续费
        }
        // The renew icon follows isRenew only while the plain VIP layout is visible; the title
        // image and both texts update regardless.
        if (mViewBinding?.mineVipLayout.isVisible()) {
            mViewBinding?.ivXuFei?.visibility = if (!isRenew) View.INVISIBLE else View.VISIBLE
        }
        mViewBinding?.ivVipTitle2?.setImageResource(if (isRenew) R.mipmap.me_vip_state_3 else R.mipmap.me_vip_state_2)
        mViewBinding?.tvVipTime?.text =
            if (isRenew) String.format(
                "%s天到期，点击续费",
                mText
            ) else String.format("%s到期", finalFormatTime)
        mViewBinding?.tvVipTime2?.text =
            if (isRenew) String.format("%s天到期", mText) else String.format("%s到期", finalFormatTime)
    }

    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        // 20：谁看过我未读数，38：优惠券红点
        if (event.getEventCode() == UpdateUIEvent.MSG_VISIT_UNREAD) {
            val list = event.objects
            if (list.isNotEmpty()) {
                // Only an Int first element is used. Anything else is ignored, and the list of
                // visitors is not re-fetched.
                if (list[0] is Int) {
                    val count = list[0] as Int
                    LogUtils.debug("==visit==", "[Mine Event]谁看过我未读数：$count")
                    updateVisitCount(count)
                    getVisit1List()
                }
            }
        } else if (event.getEventCode() == UpdateUIEvent.USER_COUPON_OBTAIN) {
            // Persists the dot per uid so it survives restarts until the coupon card is clicked or
            // no coupons remain.
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_coupon_obtain_dot", true)
            mViewBinding?.badgeCoupon?.setBadgeDot(true)
        }
    }

    /***
     * 获取任务详情
     *
     */
    private fun getTaskDetails() {
        // Task details feed the profile red packet, the invite text, the vertical task banner and
        // the tips view.
        mTaskViewModel.taskDetails(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_TASK_DETAILS) {
                    val taskDetailsBean = data as TaskDetailsBean
                    setTaskData(taskDetailsBean)
                }
            }
        })
    }

    /***
     * 设置任务数据
     */
    private fun setTaskData(taskDetailsBean: TaskDetailsBean?) {
        // Without data, the stored red-packet flag is cleared, but the red-packet view keeps its
        // current visibility.
        if (null == taskDetailsBean) {
            MMKVUtils.encodeUser("mmkv_show_red_packet", false)
            return
        }
        val userReward = taskDetailsBean.userInfoReward
        if (userReward.isNullOrBlank()) {
            //无资料奖励，隐藏红包
            MMKVUtils.encodeUser("mmkv_show_red_packet", false)
            mViewBinding?.mineUserRedEnvelope?.visibility = View.GONE
        } else {
            //有资料奖励，显示红包
            MMKVUtils.encodeUser("mmkv_show_red_packet", true)
            mViewBinding?.mineUserRedEnvelope?.visibility = View.VISIBLE
        }
        val inviteReward = taskDetailsBean.inviteReward
        if (inviteReward.isNullOrBlank()) {
            // This is the fallback text for when no invite reward is configured.
            mViewBinding?.ivInviteContent?.text = "更多惊喜"
        } else {
            mViewBinding?.ivInviteContent?.text = taskDetailsBean.inviteReward
        }
        // Unfinished tasks drive the vertical auto-playing banner set up in initBannerTask.
        mViewBinding?.mineBannerTask?.refreshData(taskDetailsBean.unfinishList)
        val dataReward = taskDetailsBean.userAllDataReward
        mViewBinding?.mineTaskTips?.visibility =
            if (dataReward.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }

    //--------------喜欢------------------
    fun showLikeBadge() {
        // Public hook that re-requests only the like counts; the result lands in onSuccess under
        // CODE_SUPER_LIKE_COUNT.
        getPresenter().getSuperLikeCount()
    }

    //--------------设置------------------
    private fun initSettingRecyclerview() {
        mViewBinding?.listRecyclerSetting?.setHasFixedSize(true)
        val userSettingAdapter = MineSettingAdapter()
        mViewBinding?.listRecyclerSetting?.adapter = userSettingAdapter
        // Items are matched by their type field, not by position: 1 authentication, 2 greeting, 3
        // beauty (which needs the camera first), 4 settings. Unknown types do nothing.
        userSettingAdapter.setOnItemClickListener { _, _, position ->
            when (userSettingAdapter.getItem(position).type) {
                1 -> startActivity(AuthActivity::class.java)
                2 -> startActivity(GreetActivity::class.java)
                3 -> requestPermissions(1)
                4 -> startActivity(SettingActivity::class.java)
            }
        }
        val list: MutableList<SettingBean> = ArrayList()
        list.add(SettingBean(1, R.mipmap.me_ic_zhenren_nan, "真人认证"))
        list.add(SettingBean(2, R.mipmap.me_ic_zhaohu_nan, "打招呼设置"))
        list.add(SettingBean(3, R.mipmap.me_ic_meiyan_nan, "美颜设置"))
        list.add(SettingBean(4, R.mipmap.me_ic_guanyu_nan, "设置"))
        userSettingAdapter.setList(list)
    }

    //--------------首页banner------------------
    private fun getBannerList() {
        // Requests the banners for the "mine" position; an empty list hides the banner entirely.
        mSettingViewModel.getBannerList(viewLifecycleOwner, "mine", 0, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?,
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_GET_BANNER_LIST) {
                    val homeBoyBean = data as HomeBoyBean
                    val bannerEmpty = homeBoyBean.banners.isEmpty()
                    if (bannerEmpty) {
                        mViewBinding?.mineBanner?.visibility = View.GONE
                    } else {
                        mViewBinding?.mineBanner?.visibility = View.VISIBLE
                        mViewBinding?.mineBanner?.refreshData(homeBoyBean.banners)
                    }
                }
            }
        })
    }

    /**
     * Configures mineBanner, the banner filled by getBannerList. It is registered with the
     * fragment lifecycle and given rounded corners and a slider indicator in two colors.
     */
    private fun initBannerActive() {
        val mIndicatorColor = ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_99FFFFFF)
        val mIndicatorSliderColor = ContextCompat.getColor(mContext, R.color.color_FFF8877E)
        val mineBanner = mViewBinding?.mineBanner ?: return
        mineBanner.registerLifecycleObserver(lifecycle)
            .setAdapter(TaskBannerAdapter())
            .setRoundCorner(SizeUtils.dp2px(8f))
            .setPageStyle(0)
            .setIndicatorStyle(4)
            .setIndicatorSliderColor(mIndicatorColor, mIndicatorSliderColor)
            .setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(8f))
            .setIndicatorHeight(SizeUtils.dp2px(4f))
            .setIndicatorSliderGap(SizeUtils.dp2px(4f))
            .setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(10f))
            .setOnPageClickListener { _: View?, i: Int ->
                val bannerBean = mineBanner.data[i] as BannersBean
                val url = URLEncoderUtils.urlDecode(bannerBean.deeplink)
                PageRouter.jump(mContext, url, 0)
            }
            .create()
    }

    //--------------banner任务------------------
    private fun initBannerTask() {
        // A vertical, looping, auto-playing ticker that users cannot swipe. Any page click opens
        // the task center, whichever task is shown.
        mViewBinding?.mineBannerTask?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(MineTaskAdapter())
            ?.setCanLoop(true)
            ?.setAutoPlay(true)
            ?.setInterval(3000)
            ?.setScrollDuration(500)
            ?.setPageStyle(0)
            ?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            ?.setUserInputEnabled(false)
            ?.showIndicatorWhenOneItem(false)
            ?.stopLoopWhenDetachedFromWindow(true)
            ?.setIndicatorVisibility(View.INVISIBLE)
            ?.setOnPageClickListener(BannerViewPager.OnPageClickListener { _, _ ->
                startActivity(TaskCenterActivity::class.java)
            })?.create()
    }

    private fun initBannerVip() {
        // The two VIP banners share the same ticker setup and differ only in the BannerVipAdapter
        // arguments. Their data and visibility are set in setUserInfo.
        mViewBinding?.vipBanner?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(BannerVipAdapter(12f, -0x95bde3, false))
            ?.setCanLoop(true)
            ?.setAutoPlay(true)
            ?.setInterval(3000)
            ?.setScrollDuration(500)
            ?.setPageStyle(0)
            ?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            ?.setUserInputEnabled(false)
            ?.showIndicatorWhenOneItem(false)
            ?.stopLoopWhenDetachedFromWindow(true)
            ?.setIndicatorVisibility(View.INVISIBLE)
            ?.create()
    }

    private fun initBannerVip2() {
        mViewBinding?.vipBanner2?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(BannerVipAdapter(11f, -0x177dab, true))
            ?.setCanLoop(true)
            ?.setAutoPlay(true)
            ?.setInterval(3000)
            ?.setScrollDuration(500)
            ?.setPageStyle(0)
            ?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            ?.setUserInputEnabled(false)
            ?.showIndicatorWhenOneItem(false)
            ?.stopLoopWhenDetachedFromWindow(true)
            ?.setIndicatorVisibility(View.INVISIBLE)
            ?.create()
    }

    //--------------签到------------------

    /***
     * 获取签到
     */
    private fun getSignList() {
        // Results land in setSignData. The same call re-syncs after a claim and after an F_UNKNOWN
        // failure.
        mSignViewModel.signList(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is SignBean) {
                    setSignData(data)
                }
            }
        })
    }

    /***
     * 设置签到数据
     */
    private fun setSignData(signBean: SignBean?) {
        // A null or empty list clears mSignBean but leaves the card text and badge as they were.
        if (signBean == null || signBean.signInList == null || signBean.signInList.isEmpty()) {
            mSignBean = null
            return
        }
        mSignBean = signBean
        mViewBinding?.ivSignContent?.text = if (signBean.isSignInToday) "赠送礼物" else "还未签到"
        // The dot shows while today is not signed.
        mViewBinding?.badgeSign?.setBadgeDot(!signBean.isSignInToday)
    }

    //显示签到弹窗
    private fun showSignDialog(signBean: SignBean?) {
        // Opens the dialog only for a non-empty list, then attaches the confirm listener and the
        // data after show().
        if (signBean != null && signBean.signInList != null && !signBean.signInList.isEmpty()) {
            mSignDialog = SignDialog(mContext as Activity).apply { show() }
            mSignDialog?.setOnDialogListener(object: OnDialogListener(){
                // Confirm starts the claim request; the dialog is closed later by the claim's
                // result handling, not here.
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    getSignReceive()
                    return false
                }
            })
            mSignDialog?.setData(signBean)
        }
    }

    /***
     * 领取签到接口
     */
    private fun getSignReceive() {
        // A loading dialog covers the request from onStart to onComplete, on success and on
        // failure alike.
        mSignViewModel.signReceive(viewLifecycleOwner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccess : Boolean) {
                super.onComplete(isSuccess)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_SIGN_RECEIVE) {
                    if (data is SignReceiveBean) {
                        // After a successful claim, the reward dialog is shown, the sign-in state
                        // is re-fetched so the badge clears, and user info is reloaded, since the
                        // claim can change coin balances.
                        showSignGiftDialog(data)
                        getSignList()
                        refreshData()
                    }
                }
            }

            override fun <T : Any?, K : Any?> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                // Only F_UNKNOWN closes the dialog and re-syncs; other failure codes leave the
                // dialog open.
                if ("F_UNKNOWN" == code) {
                    mSignDialog?.dismiss()
                    getSignList()
                }
            }
        })
    }

    //显示签到金币弹窗
    private fun showSignGiftDialog(signReceiveBean: SignReceiveBean?) {
        // The sign-in dialog is always closed first. A null reward then falls back to a toast
        // instead of the award dialog.
        mSignDialog?.dismiss()
        if (signReceiveBean == null) {
            ToastUtils.show("签到成功")
            return
        }
        val signAwardDialog = SignAwardDialog(mContext).apply {
            show()
        }
        signAwardDialog.setData(signReceiveBean)
    }

    //--------------美颜权限------------------
    private fun requestPermissions(action: Int) {
        // Only action 1 is handled. BeautyActivity opens only after the camera permission is
        // granted, with the given text explaining the request.
        if (action == 1) PermissionAnyUtils.requestPermissions(this, PERMISSION_CAMERA, "你还没有开启相机权限，开启后即可进行美颜设置", object : OnPermissionListener() {
            override fun onAgree(
                action: Int,
                result: Map<String, Boolean>,
                allPermission: List<String>,
                permissions: List<String>
            ) {
                super.onAgree(action, result, allPermission, permissions)
                startActivity(BeautyActivity::class.java)
            }

        })
    }

    //--------------优惠券------------------
    fun getCouponExpireTime() {
        // Uses the type-based onSuccess overload. Any non-CouponExpireBean result, including null,
        // shows "更多优惠" and tears the countdown down.
        mCouponViewModel.getCouponExpireTime(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)

                if (data is CouponExpireBean) {
                    couponCountDown(data)
                } else {
                    setCouponContent(0)
                    mCountDownFlow.stop()
                    mCountDownFlow.destroy()
                }
            }
        })
    }
    
    private fun couponCountDown(data: CouponExpireBean) {
        // Despite the name, this is milliseconds until expiry. It is divided by 1000 when the
        // countdown starts, so 90500 ms becomes 90 ticks after truncation.
        val seconds = data.expireTime - System.currentTimeMillis()
        val usableCoupons = data.usableCoupons
        // An already-expired time skips the countdown and shows the usable count straight away.
        if (seconds <= 0) {
            setCouponContent(usableCoupons)
            mCountDownFlow.stop()
            mCountDownFlow.destroy()
            return
        }

        // Each tick shows the remaining time formatted by Time2Utils. Start switches the text to
        // the highlight color, and finish swaps in the usable-coupon count.
        mCountDownFlow.start(seconds / 1000, lifecycleScope,
            {
                val timeString = Time2Utils.getInstance().secondToTimeString(it)
                LogUtils.debug("CouponCountDown", "onTick：$it $timeString")
                mViewBinding?.ivCouponContent?.text = String.format("%s", timeString)
            },
            {
                LogUtils.debug("CouponCountDown", "onStart")
                mViewBinding?.ivCouponContent?.setTextColor(Color.parseColor("#F3612C"))
            },
            {
                LogUtils.debug("CouponCountDown", "onFinish")
                setCouponContent(usableCoupons)
            })
    }

    /**
     * Counts above 99 show "99+", for example 150 becomes 99+. Zero or negative shows "更多优惠" and
     * also clears the stored per-uid coupon dot.
     */
    fun setCouponContent(couponsCount: Int) {
        if (couponsCount > 0) {
            val count = if (couponsCount > 99) "99+" else couponsCount.toString()
            val myText = "有<font color='#F3612C'><b>$count</b></font>个可用"
            mViewBinding?.ivCouponContent?.text = HtmlCompat.fromHtml(myText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            mViewBinding?.ivCouponContent?.setTextColor(Color.parseColor("#A1A1A1"))
        } else {
            mViewBinding?.ivCouponContent?.text = "更多优惠"
            mViewBinding?.ivCouponContent?.setTextColor(Color.parseColor("#A1A1A1"))

            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_coupon_obtain_dot", false)
            mViewBinding?.badgeCoupon?.setBadgeDot(false)
        }
    }

    //--------------谁看过------------------
    /***
     * 更新谁看过数量
     *
     * @param newCount 未读数量：-1从本地读取;>=0使用事件传入的数量
     */
    private fun updateVisitCount(newCount: Int) {
        // A negative argument reads the stored per-uid unread count; zero or more uses the value
        // passed in from the event.
        if (newCount < 0) {
            val unreadMsgCount =
                MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "mmkv_msg_visit_unread")
            LogUtils.debug("==visit==", "mine谁看过我未读数：$unreadMsgCount")
            mViewBinding?.tvVisitBadge?.setBadgeNumber(unreadMsgCount)
        } else {
            mViewBinding?.tvVisitBadge?.setBadgeNumber(newCount)
        }
    }

    private fun getVisit1List() {
        // Loads visitors to preview the newest one and also refreshes the cached VIP info.
        mUserViewModel.getVisit1List(viewLifecycleOwner, AppUserManager.getInstance().myUid, 0, "MSG_LIST", object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is VisitListBean) {
                    // Saved before the list is checked, so the VIP state updates even when there
                    // are no visitors.
                    AppUserManager.getInstance().saveVipInfo(data.vipInfo)
                    val userList = data.visitInfoList
                    // Only the first visitor is previewed; an empty or null list hides the group.
                    val userBean = userList?.firstOrNull()
                    if (userBean == null) {
                        mViewBinding?.groupVisit.invisible()
                    } else {
                        mViewBinding?.groupVisit.visible()

                        // VIP users see the visitor's head clearly; others get a blurred version.
                        if (data.vipInfo != null && data.vipInfo!!.isVip) {
                            GlideUtils2.loadImage(this@MineFragment, mViewBinding?.ivVisitHead, userBean.head, options = GlideUtils2.OptionRecSmall())
                        } else {
                            GlideUtils2.loadBlurImage(this@MineFragment, mViewBinding?.ivVisitHead, userBean.head, GlideUtils2.optionBlur_10_6_small)
                        }
                    }
                } else {
                    mViewBinding?.groupVisit.invisible()
                }

            }
        })
    }

    //--------------省钱卡------------------
    private fun getSaveMoneyCardInfo() {
        // Decides whether the plain VIP panel or the combined VIP and saving-card panel is shown.
        mSettingViewModel.getSaveMoneyCardInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is SaveMoneyCardBean) {
                    setSaveMoneyCardData(data)
                } else {
                    // A missing or unexpected response falls back to the plain VIP layout, the
                    // same as hide = true.
                    mViewBinding?.mineVipRechargeLayout?.setBackgroundResource(R.mipmap.me_vip_recharge_bg)
                    mViewBinding?.mineVipLayout?.visible()
                    mViewBinding?.mineVipAndMoneyLayout?.gone()
                }
            }
        })
    }

    private fun setSaveMoneyCardData(data: SaveMoneyCardBean) {
        if (data.hide){
            mViewBinding?.mineVipRechargeLayout?.setBackgroundResource(R.mipmap.me_vip_recharge_bg)
            mViewBinding?.mineVipLayout?.visible()
            mViewBinding?.mineVipAndMoneyLayout?.gone()
            return
        }
        // The combined layout replaces the plain one. mineVipLayout becomes invisible rather than
        // gone, and the bubble checks in setUserInfo depend on that visibility.
        mViewBinding?.mineVipRechargeLayout?.setBackgroundResource(R.mipmap.me_vip_recharge_bg2)
        mViewBinding?.mineVipLayout?.invisible()
        mViewBinding?.mineVipAndMoneyLayout?.visible()

        val cardStatus = data.cardStatus
        val expireDate = data.expireDate
        val allCardCoinTotal = data.allCardCoinTotal
        val allCardCoinDaily = data.allCardCoinDaily
        val receiveCoin = data.receiveCoin

        // Status 1 and 2 share the second title image; every other value uses the first.
        when (cardStatus) {
            1, 2 -> {
                mViewBinding?.ivMoneyCardTitle?.setImageResource(R.mipmap.me_money_card_state_2)
            }
            else -> {
                mViewBinding?.ivMoneyCardTitle?.setImageResource(R.mipmap.me_money_card_state_1)
            }
        }
        // Status 0 shows the maximum coin total, 1 and 2 show the expiry date, and any other value
        // clears the text.
        when (cardStatus) {
            0 -> {
                mViewBinding?.tvMoneyCardTime?.text = "最高得${allCardCoinTotal}金币"
            }
            1, 2 -> {
                mViewBinding?.tvMoneyCardTime?.text = "${expireDate}到期"
            }
            else -> {
                mViewBinding?.tvMoneyCardTime?.text = null
            }
        }
        // The bubble exists only for status 0, the daily amount, and 1, the coins waiting. Other
        // statuses hide it.
        val bubbleText = when (cardStatus) {
            0 -> "可领取${allCardCoinDaily}金币"
            1 -> "${receiveCoin}金币待领取"
            else -> null
        }
        if (bubbleText.isNullOrBlank()) {
            mViewBinding?.tvMoneyCardBubble?.gone()
        } else {
            mViewBinding?.tvMoneyCardBubble?.visible()
            mViewBinding?.tvMoneyCardBubble?.text = bubbleText
            mViewBinding?.tvMoneyCardBubble?.background = MaterialShapeDrawableUtils.getTriangle(
                0, 11.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                ColorStateList.valueOf(-0x63b4), 0.0f, null, 4, 4.0f, false, 10, 0.0f, 35.0f
            )
        }
    }

    /**
     * The type-based success callback from IBaseView is left empty; presenter results are handled
     * by the requestCode overload above.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * The type-based failure callback does nothing; failures of presenter requests reach the
     * requestCode onFailed, which ends the refresh.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * Presenter loading hooks are no-ops; the only loading dialog is the one shown around the
     * sign-in claim.
     */
    override fun showLoading(isShowLoading: Boolean) {
    }

    override fun hideLoading() {
    }
}
