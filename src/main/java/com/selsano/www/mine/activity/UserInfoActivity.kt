/*
 * Shows a profile screen for either the signed-in user or another user, chosen by the uid in the
 * launch intent. The presenter reloads the profile on every resume and on pull-to-refresh, and
 * setUserInfo passes each result to the header views, the photo banner and the tab fragments. For
 * another user it also fetches intimacy, then guard info, then the gift wall. Bottom buttons lead
 * to greeting, chat, or permission requests whose grant callback dials an audio or video call.
 * Most actions first check mUserInfoBean and, while it is null, request the profile again instead
 * of acting.
 */
package com.selsano.www.mine.activity

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.GiftViewModel
import com.selsano.www.api.model.GuardModel
import com.selsano.www.api.model.IntimacyModel
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.enums.CallType
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityUserInfoBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.OnSVGACallback
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.adapter.LabelAdapter
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.GiftWallListBean
import com.selsano.www.message.bean.IntimacySimpleBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.bean.PreviewDataBean
import com.selsano.www.mine.bean.UserBannerBean
import com.selsano.www.mine.fragment.UserDynamicFragment
import com.selsano.www.mine.fragment.UserInfoFragment
import com.selsano.www.mine.fragment.UserVideoCoverFragment
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.task.bean.TaskDetailsBean
import com.selsano.www.utils.VipUtils
import com.selsano.www.widget.UserInfoBannerView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.indicator.PagerIndicatorUtils
import com.fenlenia.comm.indicator.ScaleImageNavigatorAdapter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

@Suppress("DEPRECATION")
class UserInfoActivity : BaseAppCompatActivity<ActivityUserInfoBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * True when the shown uid equals the signed-in user's uid. It is set in initView before
     * initTab and before any listener that branches on it, so it must stay ahead of them.
     */
    internal var mSelf = false
    /**
     * Set once the delayed greeting bubble has been scheduled, so later profile reloads in
     * setUserInfo do not schedule it again.
     */
    private var mShowGreetBubble = false
    /**
     * Set after a greeting succeeds. It keeps the bubble hidden even when the delayed coroutine in
     * setUserInfo runs after the greeting was sent.
     */
    private var mHideGreetBubble = false
    /**
     * Index into mUidList of the profile that ivNext opens next; it wraps to 0 past the end.
     */
    private var mPosition: Int = 0
    /**
     * Uid from the intent, 0 when the extra is missing. Intimacy and gift wall requests are
     * skipped when it is not positive.
     */
    internal var mUid: Long = 0
    /**
     * Only the value 1 has an effect: initTab then opens the second page and collapses the app
     * bar.
     */
    private var mTabIndex: Int = 0
    private var mIntimacyScore = 0.0
    /**
     * Read from the intent; when true, finish() also suppresses the exit animation.
     */
    private var mNoTransition = false// 无动画跳转

    /**
     * Activity-scoped view models from viewModels(). Each of the five below serves one group of
     * requests that runs alongside the presenter's callbacks.
     */
    private val mUserViewModel: UserViewModel by viewModels()

    private val mGuardModel: GuardModel by viewModels()

    private val mIntimacyModel: IntimacyModel by viewModels()

    private val mGiftViewModel: GiftViewModel by viewModels()

    private val mTaskViewModel: TaskViewModel by viewModels()

    /**
     * Last guard info returned by getGuardInfo; null until that request succeeds.
     */
    private var mGuardInfo: UserInfoBean.GuardInfoVO? = null

    /**
     * Indicator adapter built in initTab, holding one icon per pager page.
     */
    private var mAdapter: ScaleImageNavigatorAdapter? = null
    /**
     * Created in initTab. The video cover fragment exists only on the user's own profile, so the
     * ?. calls on it do nothing for other users.
     */
    private var mUserInfoFragment: UserInfoFragment? = null
    private var mUserDynamicFragment: UserDynamicFragment? = null
    private var mUserVideoCoverFragment: UserVideoCoverFragment? = null
    /**
     * Uids that ivNext steps through. It is set only when the intent list has at least two entries
     * and stays null otherwise.
     */
    private var mUidList: MutableList<Long>? = null
    /**
     * Last profile delivered by CODE_USER_INFO. Nearly every click handler needs it and
     * re-requests the profile while it is null.
     */
    internal var mUserInfoBean: UserInfoBean? = null
    /**
     * Whether the title bar is in its dark-icon style. The offset listener uses it to switch
     * styles only when progress crosses 0.5, not on every scroll frame.
     */
    private var mIsBlackStyle = false
    /**
     * Created on first use and reused; showNickNameEditDialog reconfigures it on each show.
     */
    private var mEditDialog: EditDialog? = null
    private var mPermissionUtils: PermissionUtils? = null
    /**
     * True only until the first onResume; that call passes true as getUserInfo's first argument,
     * and every other profile request passes false.
     */
    private var mFirstLoad = true
    private val mArgbEvaluator = ArgbEvaluator()
    /**
     * Blend endpoints for the title bar background: progress 0 gives fully transparent white and 1
     * gives opaque white, so 0.5 gives white at about half alpha.
     */
    private val mTabTextColor = intArrayOf(Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF"))

    /**
     * Inflates the screen into the base class's title root and attaches it there.
     */
    override fun getViewBinding() = ActivityUserInfoBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView() = this

    override fun createPresenter() = UserPresenter(this)

    /**
     * Pushes the status bar spacer, toolbar and red pocket below the system status bar. For
     * example, a 24px inset at density 3 gives the red pocket a top margin of 24 + 132 = 156px.
     */
    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        val statusHeight = insets.systemWindowInsetTop
        mViewBinding?.statusBarView?.layoutParams?.height = statusHeight
        (mViewBinding?.toolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin = statusHeight
        (mViewBinding?.userInfoRedPocket?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            statusHeight + SizeUtils.dp2px(44f)
    }

    /**
     * Supplies the views that addOnClickListener wires to onClick; when the binding is not ready
     * it falls back to the base list.
     */
    override fun initClickViews() = mViewBinding?.let {
        arrayOf(
            it.titleBack,
            it.titleRightIcon,
            it.userInfoRedPocket,
            it.userInfoBottomButton1,
            it.userInfoBottomButton2,
            it.userInfoBottomButton3,
            it.userInfoBottomButton4,
            it.userAttention,
            it.ivNext
        )
    } ?: super.initClickViews()

    /**
     * Reads the intent extras, decides mSelf, then builds the permission helper, refresh listener,
     * banner, tabs and app bar listener, all of which depend on mSelf. The EventBus registration
     * here is paired with the unregister in onDestroy.
     */
    override fun initView() {
        super.initView()
        AnalysisHelper.onPageEvent(AnalysisEvent.M_USER_FROFILE_HOME_PAGE)
        showTitle(false, false, false, true)
        EventBus.getDefault().register(this)
        addOnClickListener(this)
        mUid = intent.getLongExtra(KEY_USER_INFO_UID, 0)
        mTabIndex = intent.getIntExtra(KEY_USER_INFO_INDEX, 0)
        mNoTransition = intent.getBooleanExtra(KEY_USER_INFO_TRANSITION, false)
        val uidList: ArrayList<String>? = intent.getStringArrayListExtra(KEY_UID_LIST)
        // Fewer than two uids leave nothing to step through, so the next button is hidden and
        // mUidList stays null. The string uids are parsed back to Long, reversing the list form of
        // openActivity.
        if (uidList.isNullOrEmpty() || uidList.size < 2) {
            mViewBinding?.ivNext?.gone()
        } else {
            mViewBinding?.ivNext?.visible()
            mUidList = uidList.map { userId -> userId.toLong() }.toMutableList()
        }
        LogUtils.debug("==UserInfo==", "initView：$mUid")
        mSelf = (mUid == AppUserManager.getInstance().myUid)
        if (mSelf) {
            mViewBinding?.userInfoBottomLayout?.visibility = View.GONE
            mViewBinding?.titleRightIcon?.setImageResource(R.drawable.btn_edit_white)
            // The red pocket shows on the user's own profile only when this user-scoped stored
            // flag is true; it is INVISIBLE rather than GONE so it keeps its layout space.
            val isShowRedPacket = MMKVUtils.decodeUserBoolean("mmkv_show_red_packet")
            mViewBinding?.userInfoRedPocket?.visibility = if (isShowRedPacket) View.VISIBLE else View.INVISIBLE
            val name = AppUserManager.getInstance().name
            val originalName = AppUserManager.getInstance().name
            // The empty nickname makes setTitleName clear the title text until the loaded profile
            // provides one.
            setTitleName(originalName, "")
            mViewBinding?.userName?.text = name
            VipUtils.setInfoTextColor(mViewBinding?.userName, AppUserManager.getInstance().userInfo.vipInfo)
            mViewBinding?.ivVip?.visibility = if (AppUserManager.getInstance().isVip) View.VISIBLE else View.GONE
        } else {
            mViewBinding?.userInfoBottomLayout?.visibility = View.VISIBLE
            mViewBinding?.titleRightIcon?.setImageResource(R.drawable.btn_more_white)
            mViewBinding?.userInfoRedPocket?.visibility = View.INVISIBLE
            // The guard view and the greeting button animation are set up only for other users;
            // onPause and setGuardInfo rely on that by checking mSelf too.
            mViewBinding?.userGuard?.init(this)
            initSvga()
        }
        // Action 2 comes from the audio button and action 3 from the video button, both further
        // down. Once permission is granted, the other user is stored application-wide, then the
        // dial runs by the signed-in user's gender, with true for audio and false for video. The
        // answer comes back through onSuccess or onFailed under the dial request codes.
        mPermissionUtils = PermissionUtils.Builder().activity(this).listener(object : OnPermissionListener() {
            override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                super.onAgree(action, result, allPermission, permissions)
                when (action) {
                    2 -> {
                        LoveApplication.getInstance().otherUserBean = mUserInfoBean?.user
                        if (AppUserManager.getInstance().isMan) {
                            getPresenter().callBoyDial(mUid, true, action)
                        } else {
                            getPresenter().callGirlDial(mUid, true, action)
                        }
                    }

                    3 -> {
                        LoveApplication.getInstance().otherUserBean = mUserInfoBean?.user
                        if (AppUserManager.getInstance().isMan) {
                            getPresenter().callBoyDial(mUid, false, action)
                        } else {
                            getPresenter().callGirlDial(mUid, false, action)
                        }
                    }
                }
            }
        }).build()
        // Pull-to-refresh resets the banner and repeats the same loads as onResume. The spinner is
        // stopped by finishRefresh when CODE_USER_INFO succeeds or fails.
        mViewBinding?.smartRefreshLayout?.setOnRefreshListener {
            mViewBinding?.userPhotoBanner?.stop()
            mViewBinding?.userPhotoBanner?.reset()
            getPresenter().getUserInfo(false, mUid, !mSelf)
            getIntimacyGet()
            if (!mSelf && mUid > 0) {
                getGiftWallList(mUid)
            }
            mUserDynamicFragment?.refresh()
        }
        mViewBinding?.viewUserInfoAuth?.init(this)
        mViewBinding?.viewUserInfoAuth?.setSelf(mSelf)
        // Tapping the banner's own action opens the photo editor with a copy of the current photo
        // list. Without a loaded profile it only reloads.
        mViewBinding?.userPhotoBanner?.init(this, object : UserInfoBannerView.OnUserInfoBannerListener {
            override fun onClick(v: View) {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                UserPhotoEditActivity.openActivity(
                    this@UserInfoActivity,
                    ArrayList(mUserInfoBean!!.detail.photoList)
                )
            }

            // Videos never go into photoList, so every type 1 item is subtracted from the tapped
            // banner position. hasImBtMtn is overwritten on each non-video item, so it ends up
            // reflecting only the last one.
            override fun onClickBanner(bannerList: MutableList<UserBannerBean>, position: Int) {
                val photoList = ArrayList<String>()
                var videoCount = 0
                var hasImBtMtn = false
                bannerList.forEach {
                    if (it.type == 1) {
                        videoCount++
                    } else {
                        hasImBtMtn = it.type == 3
                        if (StringUtils.isNotBlank(it.url)) {
                            photoList.add(it.url!!)
                        }
                    }
                }
                val user: UserInfoBean.UserBean? = mUserInfoBean?.user
                val photoLike: Boolean = mUserInfoBean?.detail?.isPhotoLike ?: false
                val photoLikeNum: Int = mUserInfoBean?.detail?.photoLikeNum ?: 0
                val useVipSayHi = mUserInfoBean?.isUseVipSayHi ?: false
                // Example: banner [video, photo, photo] tapped at position 2 gives videoCount 1
                // and photoPosition 1, the second photo. Tapping the video at position 0 gives -1,
                // which is clamped to 0.
                val photoPosition = position - videoCount
                PreviewPictureActivity.openActivity(
                    this@UserInfoActivity,
                    photoList, if (photoPosition < 0) 0 else photoPosition, false,
                    if (!mSelf && !hasImBtMtn) PreviewDataBean(
                        user, photoLike, photoLikeNum, useVipSayHi
                    ) else null
                )
            }

            override fun onPageSelected(bannerList: MutableList<UserBannerBean>, position: Int) {

            }

        }, mSelf)
        // Must run after mSelf is set, because the page count and icons depend on it.
        initTab()
        val screenWidth = ScreenUtils.getScreenWidth()
        val statusBarHeight = AppManager.getInstance().statusBarHeight
        // Scroll progress is the collapsed distance divided by the banner height left after the
        // status bar and 61dp. Example: width 1080, status bar 72, density 3 (183px) gives a range
        // of 825; an offset of -412 gives 0.4994 (light style) and -413 gives 0.5006 (dark style).
        mViewBinding?.userInfoAppbar?.addOnOffsetChangedListener { _, verticalOffset ->
            val offsetFraction = Math.abs(verticalOffset) * 1f / (screenWidth - statusBarHeight - SizeUtils.dp2px(61f))
            val progress = MathUtils.clamp(offsetFraction, 0f, 1f)
            // mIsBlackStyle makes each branch run once per crossing, so icons, tint and title
            // visibility are not reset on every scroll frame.
            if (progress >= 0.5f) {
                if (!mIsBlackStyle) {
                    mIsBlackStyle = true
                    mViewBinding?.titleBack?.setImageResource(com.fenlenia.comm.R.drawable.btn_back_black)
                    val color = ContextCompat.getColor(this, 2131099891)
                    mViewBinding?.titleName?.setTextColor(color)
                    mViewBinding?.titleName?.visibility = View.VISIBLE
                    mViewBinding?.titleRightIcon?.imageTintList = ColorStateList.valueOf(color)
                    showTitle(false, true, false, true)
                }
            } else {
                if (mIsBlackStyle) {
                    mIsBlackStyle = false
                    mViewBinding?.titleBack?.setImageResource(com.fenlenia.comm.R.drawable.btn_back_white)
                    val color = ContextCompat.getColor(this, 2131100721)
                    mViewBinding?.titleName?.setTextColor(color)
                    mViewBinding?.titleName?.visibility = View.INVISIBLE
                    mViewBinding?.titleRightIcon?.imageTintList = ColorStateList.valueOf(color)
                    showTitle(false, false, false, true)
                }
            }
            // The background is blended on every frame. The top background fades twice as fast:
            // progress 0.25 gives alpha 0.5, and progress 0.5 or more gives alpha 0.
            val color = mArgbEvaluator.evaluate(progress, mTabTextColor[0], mTabTextColor[1]) as Int
            mViewBinding?.titleLayout?.setBackgroundColor(color)
            val alpha = MathUtils.clamp(1f - progress * 2, 0f, 1f)
            mViewBinding?.userInfoTopBgView?.alpha = alpha
        }
    }

    /**
     * The title shows the formatted original name only when a nickname is set; with a blank
     * nickname the title text is cleared.
     */
    fun setTitleName(name: String, nickName: String) {
        if (StringUtils.isBlank(nickName)) {
            mViewBinding?.titleName?.text = ""
        } else {
            mViewBinding?.titleName?.run { text = String.format("原昵称：%s", name) }
        }
    }

    /**
     * Reloads on every return to the screen, for example after the profile editor closes, so edits
     * show without a pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        getPresenter().getUserInfo(mFirstLoad, mUid, !mSelf)
        mFirstLoad = false
        getIntimacyGet()
        if (!mSelf && mUid > 0) {
            getGiftWallList(mUid)
        }
    }

    override fun onPause() {
        super.onPause()
        // The guard view is initialised only for other users in initView, so only then is it
        // paused.
        if (!mSelf) {
            mViewBinding?.userGuard?.pause()
        }
        mViewBinding?.userPhotoBanner?.stop()
    }

    /**
     * Does nothing for the user's own profile or a non-positive uid. A success stores the score
     * and only then requests guard info, so setGuardInfo passes the fresh score to the guard view.
     */
    private fun getIntimacyGet() {
        if (mSelf) {
            return
        }
        if (mUid <= 0) {
            return
        }
        mUserViewModel.getIntimacyGet(this, mUid, true, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                t: T?,
                k: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, t, k)
                if (t is IntimacySimpleBean) {
                    mIntimacyScore = t.intimacyScore
                    ToastUtils.debugShow("亲密度：$mIntimacyScore")
                    getGuardInfo()
                }
            }
        })
    }

    /**
     * Both loading callbacks from the presenter go to the base class dialog helpers.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Presenter results are dispatched by request code. Every action branch except CODE_USER_INFO
     * re-requests the profile and stops when no profile is loaded yet.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        t: T?,
        k: K?
    ) {
        when (requestCode) {
            RequestCode.CODE_ADD_LIKE -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                // requestType 1 counts as a like. An unlike clears the selected state at once,
                // while a like leaves it to startAttentionSvga to set once the animation ends or
                // fails.
                mUserInfoBean?.relation?.isLike = requestType == 1
                if (requestType == 1) {
                    AnalysisHelper.onLikeEvent(
                        mUid,
                        AnalysisEvent.M_USER_FROFILE_HOME_PAGE,
                        mUserInfoBean?.user?.age!!
                    )
                    startAttentionSvga()
                } else {
                    mViewBinding?.userAttention?.isSelected = false
                }
            }

            RequestCode.CODE_ADD_BLACK -> {
                ToastUtils.show(message)
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                // Flips the block flag locally instead of reloading, so the more dialog's next
                // label and branch follow the new state.
                mUserInfoBean?.relation?.isBlack = !mUserInfoBean?.relation?.isBlack!!
            }

            RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                // Audio and video dials differ here only in the first and fifth arguments, 1 for
                // audio and 2 for video; the other user's data comes from the loaded profile.
                if (t is CallDialBean) {
                    CallEnterTool.openActivity(
                        this, 1, t.channelToken?.platform, 1, 1, 1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(t)
                    )
                }
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                if (t is CallDialBean) {
                    CallEnterTool.openActivity(
                        this, 2, t.channelToken?.platform, 1, 2, 1,
                        CallInfoConverter.getCallUser(mUserInfoBean?.user),
                        CallInfoConverter.getCallInfo(t)
                    )
                }
            }

            // Stops the refresh spinner, applies the profile, and on the user's own profile also
            // loads task details for the banner and fragments.
            RequestCode.CODE_USER_INFO -> {
                finishRefresh(true)
                if (t is UserInfoBean) {
                    setUserInfo(t)
                    if (mSelf) {
                        getGetTaskDetails()
                    }
                }
            }
        }
    }

    /**
     * A failed profile load stops the spinner and then closes the screen. The call source is set
     * on every failure, and the call type is set before the analytics event for dial failures.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, k: K?) {
        if (requestCode == RequestCode.CODE_USER_INFO) {
            finishRefresh(false)
        }
        LoveApplication.getInstance().callSource = CallSourceType.TYPE_USER_INFO
        when (requestCode) {
            RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                LoveApplication.getInstance().callType = CallType.AUDIO_NORMAL
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            RequestCode.CODE_USER_INFO -> finish()
        }
        // A balance failure records which kind of call needs a recharge before the shared recharge
        // dialog opens. A call limit failure records a source only for video dials, so an audio
        // dial leaves the earlier value.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VOICE
                }

                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO
                }
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            if (requestCode == RequestCode.CODE_CALL_VIDEO_DIAL_BOY || requestCode == RequestCode.CODE_CALL_VIDEO_DIAL_GIRL) {
                LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    private fun finishRefresh(success: Boolean) {
        mViewBinding?.smartRefreshLayout?.finishRefresh(success)
    }

    /**
     * AntiShake drops repeated taps on the same view. Only the branch for the user's own profile
     * sets intent; it is started after the when block.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) {
            return
        }
        var intent: Intent? = null
        when (v.id) {
            // Steps to the next uid and wraps around. Example: list [5, 8, 9] with mUid 9 gives
            // index 2 + 1 = 3, which wraps to 0 and opens 5. A uid missing from the list gives -1
            // + 1 = 0. The new screen opens with next true, and this one closes with a fade.
            R.id.ivNext -> {
                if (mUidList == null || mUidList!!.isEmpty() || mUidList!!.size < 2) {
                    return
                }
                mPosition = (mUidList?.indexOf(mUid) ?: 0) + 1
                if (mPosition >= mUidList!!.size) {
                    mPosition = 0
                }
                openActivity(this, mUidList!![mPosition], mUidList, true)
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            R.id.titleBack -> finish()
            // On the user's own profile both views open the editor with the current profile; for
            // other users they open the more dialog.
            R.id.title_right_icon, R.id.user_info_red_pocket -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                if (mSelf) {
                    intent = Intent(this, UserInfoEditActivity::class.java)
                    intent.putExtra("key_user_edit_info", mUserInfoBean)
                } else {
                    showMoreDialog()
                }
            }

            R.id.userAttention -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                if (mSelf) {
                    ToastUtils.show("不能喜欢自己")
                    return
                }
                // Sends the opposite of the current like state, as a boolean and as 1/0. The UI
                // changes only when CODE_ADD_LIKE comes back in onSuccess.
                val like = !mUserInfoBean?.relation?.isLike!!
                val slike = if (like) 1 else 0
                getPresenter().addLike(
                    false,
                    like,
                    mUserInfoBean?.user?.userId!!,
                    slike,
                    0,
                    "OTHER"
                )
            }

            R.id.user_info_bottom_button1 -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                if (mSelf) {
                    ToastUtils.show("不能和自己打招呼")
                    return
                }
                // The stored count is kept per signed-in uid under a key built from a fixed prefix
                // plus the target's id.
                val sayHiNum = MMKVUtils.decodeIntToUid(
                    AppUserManager.getInstance().myUid,
                    "code_send_greet" + mUserInfoBean?.user?.userId
                )
                // Sends a greeting right away only when the profile's VIP greeting flag is false
                // and either the stored count is below 1 or the user is not VIP. Example: flag
                // false, count 2, VIP user goes to the confirm dialog; a true flag always goes to
                // the dialog.
                if (!mUserInfoBean?.isUseVipSayHi!! && (sayHiNum < 1 || !AppUserManager.getInstance().isVip)) {
                    sendGreet(mUserInfoBean?.user!!)
                } else {
                    val commDialog = CommDialog(mContext as Context)
                    commDialog.show()
                    commDialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
                    commDialog.setDialogCancel("否")
                    commDialog.setDialogConfirm("是")
                    commDialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(v: AppCompatDialog?, vararg args: String?): Boolean {
                            sendGreet(mUserInfoBean?.user!!)
                            return super.onConfirm(v, *args)
                        }
                    })
                }
            }

            R.id.user_info_bottom_button2 -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                if (mSelf) {
                    ToastUtils.show("不能给自己发消息")
                    return
                }
                MsgChatActivity.openActivity(mContext as Activity, 2, mUserInfoBean?.user)
            }

            R.id.user_info_bottom_button3 -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                // Action 3 is matched in the permission listener's onAgree, which starts the video
                // dial once camera and audio are granted.
                mPermissionUtils?.requestPermissions(3,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可视频通话"
                )
            }

            R.id.user_info_bottom_button4 -> {
                if (mUserInfoBean == null) {
                    getPresenter().getUserInfo(false, mUid, !mSelf)
                    return
                }
                // Action 2 is matched in onAgree and starts the audio dial once the microphone is
                // granted.
                mPermissionUtils?.requestPermissions(
                    2,
                    PERMISSION_AUDIO,
                    "你还没有开启麦克风权限，开启后即可语音通话"
                )
            }

            else -> {

            }
        }
        intent?.let { startActivity(it) }
    }

    /**
     * Other users get two pages and the user's own profile gets three; iconList always has the
     * same length as fragmentList. offscreenPageLimit equals that count, so every page stays
     * alive.
     */
    private fun initTab() {
        mUserInfoFragment = UserInfoFragment.newInstance(mSelf)
        mUserDynamicFragment = UserDynamicFragment.newInstance(mUid, mSelf)
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(mUserInfoFragment!!)
        fragmentList.add(mUserDynamicFragment!!)
        val iconList: Array<Int>
        if (mSelf) {
            iconList = arrayOf(
                R.mipmap.tab_user_me,
                R.mipmap.tab_user_dynamic,
                R.mipmap.tab_user_video
            )
            mUserVideoCoverFragment = UserVideoCoverFragment.newInstance(mSelf)
            fragmentList.add(mUserVideoCoverFragment!!)
        } else {
            iconList = arrayOf(
                R.mipmap.tab_user_ta,
                R.mipmap.tab_user_dynamic
            )
        }
        mViewBinding?.tabPager?.offscreenPageLimit = iconList.size
        mViewBinding?.tabPager?.adapter = BaseFragmentStatePagerAdapter(supportFragmentManager, fragmentList)
        val commonNavigator = CommonNavigator(mContext)
        mAdapter = ScaleImageNavigatorAdapter(iconList)
        mAdapter!!.setScale(false)
        mAdapter!!.setNormalColor(ContextCompat.getColor(this, R.color.color_FFB1B1B1))
        mAdapter!!.setSelectedColor(ContextCompat.getColor(this, com.fenlenia.comm.R.color.black))
        mAdapter!!.setDrawablePagerIndicator(
            PagerIndicatorUtils.getDrawablePagerIndicatorUser(
                this,
                R.mipmap.tab_user_indicator
            )
        )
        // Tapping a tab selects its page, and ViewPagerHelper keeps the indicator in step with
        // swipes.
        mAdapter!!.setOnIndicatorTabClickListener { position -> mViewBinding?.tabPager?.setCurrentItem(position) }
        commonNavigator.adapter = mAdapter
        mViewBinding?.tabIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding?.tabIndicator, mViewBinding?.tabPager)
        // Jumps to the second page without animation and collapses the app bar so it is in view.
        if (mTabIndex == 1) {
            mViewBinding?.tabPager?.setCurrentItem(1, false)
            mViewBinding?.userInfoAppbar?.setExpanded(false)
        }
    }

    /**
     * Unregisters from EventBus to pair the register in initView, then releases both animations
     * and the banner.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        destroySvga()
        mViewBinding?.userPhotoBanner?.destroy()
    }

    /**
     * Runs on the main thread. A guard success refreshes the guard view for other users only, and
     * CODE_27 resets the photo banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == UpdateUIEvent.GUARD_SUCCESS) {
            if (!mSelf) {
                getGuardInfo()
            }
        } else if (event.eventCode == UpdateUIEvent.CODE_27) {
            mViewBinding?.userPhotoBanner?.reset()
        }
    }

    /**
     * Passes the signed-in user's gender and the viewed uid. A GuardInfoVO result is stored and
     * drawn through setGuardInfo.
     */
    private fun getGuardInfo() {
        mGuardModel.getGuardInfo(
            this, AppUserManager.getInstance().isMan,
            mUid, object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    t: T?,
                    k: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, t, k)
                    if (t is UserInfoBean.GuardInfoVO) {
                        mGuardInfo = t
                        setGuardInfo()
                    }
                }
            })
    }

    /**
     * Sets the score before the data so the guard view has the current intimacy when it receives
     * the guard info.
     */
    private fun setGuardInfo() {
        if (mSelf) {
            return
        }
        mViewBinding?.userGuard?.setIntimacyScore(mIntimacyScore)
        mViewBinding?.userGuard?.setData(mGuardInfo, mUid)
    }

    /**
     * Builds the bottom menu in the order super like, nickname, block, report; the nickname entry
     * is added only when mSelf is false. The click callback maps the position back to each entry's
     * type number: 1 block, 2 report, 4 super like, 5 nickname.
     */
    private fun showMoreDialog() {
        if (mUserInfoBean == null) {
            getPresenter().getUserInfo(false, mUid, !mSelf)
            return
        }
        val mData: MutableList<CommBottomBean> = ArrayList()
        val removeBlackDesc = if (mUserInfoBean?.relation?.isBlack!!) {
            "取消拉黑"
        } else {
            "拉黑"
        }
        val removeBlack = CommBottomBean(1, removeBlackDesc).apply {
            textColor = ContextCompat.getColor(this@UserInfoActivity, 2131099891)
        }
        val removeReport = CommBottomBean(2, "举报").apply {
            textColor = ContextCompat.getColor(this@UserInfoActivity, 2131099891)
        }
        val superLikeDesc = if (mUserInfoBean?.relation?.isSuperLike!!) {
            "取消超级喜欢"
        } else {
            "超级喜欢"
        }
        val superLike = CommBottomBean(4, superLikeDesc).apply {
            textColor = ContextCompat.getColor(this@UserInfoActivity, 2131099891)
        }
        val editNickName = CommBottomBean(5, "亲密备注").apply {
            textColor = ContextCompat.getColor(this@UserInfoActivity, 2131099891)
        }
        mData.add(superLike)
        if (!mSelf) {
            mData.add(editNickName)
        }
        mData.add(removeBlack)
        mData.add(removeReport)
        val commBottomDialog = CommBottomDialog(this)
        commBottomDialog.show()
        commBottomDialog.setData(mData) { _, _, position ->
            commBottomDialog.dismiss()
            when (mData[position].type) {
                1 -> {
                    // A user who is already blocked is unblocked directly; blocking needs
                    // confirmation through showCommDialog. Either way the flag flips in onSuccess
                    // under CODE_ADD_BLACK.
                    if (mUserInfoBean?.relation?.isBlack!!) {
                        getPresenter().addBlack(false, mUid, "OTHER")
                    } else {
                        showCommDialog()
                    }
                }

                2 -> ReportActivity.openActivity(
                    mContext as Activity,
                    mUid, mUserInfoBean?.user?.name, mUserInfoBean?.user?.head
                )

                // The local super like flag is flipped only when the LiveData reply code is S_OK;
                // otherwise the menu label stays unchanged.
                4 -> {
                    val isSuperLike = mUserInfoBean?.relation?.isSuperLike!!
                    mUserViewModel.addSuperLike(!isSuperLike, mUserInfoBean?.user?.userId!!, null)
                        .observe(mContext as LifecycleOwner) {
                            if (it.code == "S_OK") {
                                mUserInfoBean?.relation?.isSuperLike = !isSuperLike
                            }
                        }
                }

                5 -> {
                    showNickNameEditDialog()
                }
            }
        }
    }

    /**
     * Reconfigures the shared dialog on every show and clears its text, with a 15-character limit.
     */
    private fun showNickNameEditDialog() {
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext as Context)
        }
        mEditDialog?.show()
        mEditDialog?.setDialogTitle(getString(R.string.add_nickname_title))
        mEditDialog?.setDialogContentHint(getString(R.string.add_nickname_content))
        mEditDialog?.setDialogContentLength(15)
        mEditDialog?.setDialogConfirm("保存")
        mEditDialog?.setDialogContent("")
        mEditDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(v: AppCompatDialog?, vararg args: String?): Boolean {
                // A missing or blank first argument is sent as an empty nickname. A success
                // reloads the profile so the name and title pick up the change.
                val nickname = if (args.isNotEmpty() && !args[0].isNullOrBlank()) args[0]!! else ""
                mIntimacyModel.addNickName(mContext as LifecycleOwner, nickname, mUid,
                    object : ResultCallBack() {
                        override fun <T, K> onSuccess(
                            requestCode: Int,
                            requestType: Int,
                            position: Int,
                            code: String?,
                            message: String?,
                            t: T?,
                            k: K?
                        ) {
                            super.onSuccess(requestCode, requestType, position, code, message, t, k)
                            getPresenter().getUserInfo(false, mUid, !mSelf)
                        }
                    })
                return super.onConfirm(v, *args)
            }
        })
    }

    /**
     * Confirming sends the block request; the local flag changes only once CODE_ADD_BLACK
     * succeeds.
     */
    private fun showCommDialog() {
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setDialogContent("拉黑后对方将无法给你发消息\n是否确认拉黑？")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(v: AppCompatDialog?, vararg args: String?): Boolean {
                getPresenter().addBlack(true, mUid, "OTHER")
                return super.onConfirm(v, *args)
            }
        })
    }

    /**
     * The bean is stored even when its user is null, but the UI is updated only when a user is
     * present. The user's own profile is also saved to AppUserManager.
     */
    private fun setUserInfo(userInfoBean: UserInfoBean?) {
        if (userInfoBean == null) {
            return
        }
        mUserInfoBean = userInfoBean
        if (mSelf && userInfoBean.user != null) {
            AppUserManager.getInstance().saveUserInfo(userInfoBean)
        }
        if (!mSelf && userInfoBean.user != null) {
            mViewBinding?.userGuard?.setUserInfo(userInfoBean.user.head, userInfoBean.user.name)
        }
        if (userInfoBean.user == null) {
            return
        }
        setTitleName(userInfoBean.user.originalName, userInfoBean.user.nickname)
        mViewBinding?.userName?.text = userInfoBean.user.name
        VipUtils.setInfoTextColor(mViewBinding?.userName, userInfoBean.user.vipInfo)
        mViewBinding?.ivVip?.visibility = if (userInfoBean.user.vipInfo.isVip) View.VISIBLE else View.GONE
        // A new label adapter is built on each load, so the list always matches the latest
        // profile.
        val labelAdapter = LabelAdapter(2)
        labelAdapter.setList(mUserInfoBean?.user?.relationLabels)
        mViewBinding?.rvLabel?.adapter = labelAdapter
        mViewBinding?.tvSex?.visibility = View.VISIBLE
        // The sex badge is selected when the gender counts as a girl, and its text is the age.
        mViewBinding?.tvSex?.isSelected = AppUserManager.getInstance().isGirl(userInfoBean.user.gender)
        mViewBinding?.tvSex?.text = userInfoBean.user.age.toString()
        if (mSelf) {
            val isShowRedPacket = MMKVUtils.decodeUserBoolean("mmkv_show_red_packet")
            mViewBinding?.userInfoRedPocket?.visibility = if (isShowRedPacket) View.VISIBLE else View.INVISIBLE
        } else {
            mViewBinding?.userInfoRedPocket?.visibility = View.INVISIBLE
        }
        mViewBinding?.userAttention?.visibility = if (mSelf) View.GONE else View.VISIBLE
        mViewBinding?.userAttention?.isSelected = userInfoBean.relation.isLike
        val ipAddr = userInfoBean.user?.ipLocation
        // The location line is shown only when non-blank; it is never hidden again within this
        // screen.
        if (StringUtils.isNotBlank(ipAddr)) {
            mViewBinding?.tvIpAddress?.text = String.format("IP属地：%s", ipAddr)
            mViewBinding?.tvIpAddress?.visibility = View.VISIBLE
        }
        mViewBinding?.viewUserInfoAuth?.setData(userInfoBean)
        mUserInfoFragment?.setData(userInfoBean)
        mUserVideoCoverFragment?.setData(userInfoBean)
        mViewBinding?.userPhotoBanner?.setData(
            userInfoBean.videoCover,
            userInfoBean.detail.photoList,
            userInfoBean.user.headHD, userInfoBean.user.online
        )
        // The greeting bubble is scheduled at most once per screen, only for other users with a
        // non-blank bubble text, and not after a greeting was sent. Any other case hides it at
        // once.
        if (!mSelf && !StringUtils.isBlank(userInfoBean.sayHiBubble) && !mHideGreetBubble) {
            if (mShowGreetBubble) {
                return
            }
            mShowGreetBubble = true
            // Show the greeting bubble after a short delay
            lifecycleScope.launch {
                delay(2000)
                // After the 2-second wait the screen may be destroyed or a greeting may have been
                // sent, so both are checked again before the bubble is shown.
                if (AppUtils.isDestroy(this@UserInfoActivity)) {
                    return@launch
                }
                if (mUserInfoBean != null) {
                    mViewBinding?.tvGreetBubble?.visibility = if (mHideGreetBubble) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    mViewBinding?.tvGreetBubble?.text = mUserInfoBean?.sayHiBubble
                }
            }
        } else {
            mViewBinding?.tvGreetBubble?.invisible()
        }
    }

    /**
     * Loads the greeting button animation from assets. onComplete checks the binding because it
     * may already be gone; a failed load leaves the button without animation.
     */
    private fun initSvga() {
        SVGAParser.shareParser().decodeFromAssets(
            "svga/yl_user_info_greet.svga", object :
                SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (mViewBinding == null) return
                    mViewBinding?.userInfoBottomButton1Svga?.setVideoItem(videoItem)
                    mViewBinding?.userInfoBottomButton1Svga?.startAnimation()
                }

                override fun onError() {

                }
            }, null
        )
    }

    /**
     * Stops and clears the greeting animation and then the like animation; does nothing when there
     * is no binding.
     */
    private fun destroySvga() {
        if (mViewBinding == null) {
            return
        }
        mViewBinding?.userInfoBottomButton1Svga?.stopAnimation(true)
        mViewBinding?.userInfoBottomButton1Svga?.clear()
        destroyAttentionSvga()
    }

    /**
     * While the animation plays, the heart button is swapped for the animation view. Both a decode
     * error and the end of playback restore the button as selected and hide the animation view.
     */
    private fun startAttentionSvga() {
        SVGAParser.shareParser().decodeFromAssets(
            "svga/yl_user_info_attention.svga", object :
                SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mViewBinding?.userAttention?.visibility = View.INVISIBLE
                    mViewBinding?.userAttentionSvga?.visibility = View.VISIBLE
                    mViewBinding?.userAttentionSvga?.setVideoItem(videoItem)
                    mViewBinding?.userAttentionSvga?.startAnimation()
                }

                override fun onError() {
                    mViewBinding?.userAttention?.isSelected = true
                    mViewBinding?.userAttention?.visibility = View.VISIBLE
                    mViewBinding?.userAttentionSvga?.visibility = View.INVISIBLE
                }
            }, null
        )
        mViewBinding?.userAttentionSvga?.setCallback(object : OnSVGACallback() {
            override fun onFinished() {
                super.onFinished()
                mViewBinding?.userAttention?.isSelected = true
                mViewBinding?.userAttention?.visibility = View.VISIBLE
                mViewBinding?.userAttentionSvga?.visibility = View.INVISIBLE
            }
        })
    }

    private fun destroyAttentionSvga() {
        mViewBinding?.userAttentionSvga?.stopAnimation(true)
        mViewBinding?.userAttentionSvga?.clear()
    }

    /**
     * Used only when a greeting fails on balance. Dial failures use the application's recharge
     * dialog in onFailed instead.
     */
    private fun showRechargeDialog() {
        if (AppUtils.isDestroy(this)) {
            return
        }
        val rechargeDialog = RechargeDialog(this)
        rechargeDialog.show()
        rechargeDialog.setData(true)
    }

    /**
     * A successful CODE_SEND_GREET hides the bubble for good, then hands the GreetGiftBean result
     * to getIntimacy, which records the gift message and opens the chat.
     */
    private fun sendGreet(item: UserInfoBean.UserBean) {
        mUserViewModel.sendGreet(this, item.userId, "USER_DETAIL", object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                t: T?,
                k: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, t, k)
                if (requestCode == RequestCode.CODE_SEND_GREET) {
                    mHideGreetBubble = true
                    mViewBinding?.tvGreetBubble?.invisible()
                    getIntimacy(item, t as GreetGiftBean)
                }
            }

            override fun <T, K> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                t: T?,
                k: K?
            ) {
                super.onFailed(requestCode, requestType, position, code, message, t, k)
                if ("F_BALANCE" == code) {
                    showRechargeDialog()
                }
            }
        })
    }

    /**
     * Reused list for the single uid passed to getIntimacyList; it is cleared before each use.
     */
    private val mUserIds: MutableList<Long> = ArrayList()

    /**
     * Looks up intimacy for just the greeted user. Whatever the reply code, saveRoom and the chat
     * screen (mode 5) still run; on failure the list stays null and the user's existing score is
     * kept. Auth, ban and logout codes also go to the login flow.
     */
    private fun getIntimacy(item: UserInfoBean.UserBean, result: GreetGiftBean) {
        mUserIds.clear()
        mUserIds.add(item.userId)
        mUserViewModel.getIntimacyList(mUserIds).observe(this) {
            val code = it.code
            val message = it.message
            var userInfoBeans: List<UserInfoBean.UserBean>? = null
            if (code == "S_OK") {
                userInfoBeans = it.data
            } else if (code == "F_AUTH" || code == "F_BAN" || code == "F_BAN_DEVICE" || code == "F_LOGOUT") {
                ToastUtils.show(message)
                LoveApplication.getInstance().enterLoginActivity(code, message, it.errdata as EmptyBean)
            } else {
                ToastUtils.show(message)
            }
            saveRoom(item, result, userInfoBeans)
            MsgChatActivity.openActivity(mContext as Activity, 5, item, result)
        }
    }

    /**
     * Copies the first returned intimacy score onto the user and builds a gift chat message from
     * the greeting result. The message is stored in both the local and the remote chat store, and
     * the score is shown on the guard view.
     */
    private fun saveRoom(item: UserInfoBean.UserBean, result: GreetGiftBean, userBeanList: List<UserInfoBean.UserBean>?) {
        if (!userBeanList.isNullOrEmpty()) {
            userBeanList[0].intimacyScore?.let { item.setIntimacyScore(it) }
        }
        val gift = GiftBean.GiftsBean()
        gift.gid = result.giftMsg.gid
        gift.name = result.giftMsg.giftName
        gift.icon = result.giftMsg.giftIcon
        gift.count = result.giftMsg.count
        gift.setIntimacyScore(result.giftMsg.getIntimacyScore())
        val msgChatBean = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(), gift,
            AppUserManager.getInstance().userInfo,
            item, item.intimacyScore
        )
        msgChatBean.replyState = 1
        val score = item.intimacyScore
        ToastUtils.debugShow("亲密度：$score")
        mViewBinding?.userGuard?.setIntimacyScore(score)
        RoomTool2.instance().insertChat(5, msgChatBean)
        RoomTool2.instance().insertRemoteChat(msgChatBean, item)
    }

    /**
     * Passes null to the fragment when the result is not a GiftWallListBean, so the fragment
     * always gets an answer for this uid.
     */
    private fun getGiftWallList(userId: Long) {
        mGiftViewModel.getGiftWallList(this, userId, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                t: T?,
                k: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, t, k)
                var giftWall: GiftWallListBean? = null
                if (t is GiftWallListBean) {
                    giftWall = t
                }
                mUserInfoFragment?.setGiftWall(userId, giftWall)
            }
        })
    }

    /**
     * Requested only for the user's own profile, after each successful profile load.
     */
    private fun getGetTaskDetails() {
        mTaskViewModel.taskDetails(this, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                t: T?,
                k: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, t, k)
                if (requestCode == RequestCode.CODE_TASK_DETAILS && t is TaskDetailsBean) {
                    setTaskData(t)
                }
            }
        })
    }

    /**
     * Passes the photo completion data to the banner and the same task details to both fragments;
     * on other users' profiles the video fragment is null.
     */
    private fun setTaskData(taskDetailsBean: TaskDetailsBean?) {
        if (taskDetailsBean == null) {
            return
        }
        mViewBinding?.userPhotoBanner?.setPerfectPhoto(taskDetailsBean.perfectPhoto)
        mUserInfoFragment?.setTaskData(taskDetailsBean)
        mUserVideoCoverFragment?.setTaskData(taskDetailsBean)
    }

    /**
     * The override must follow super.finish() so that it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        if (mNoTransition) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The IBaseView overloads without a request code do nothing here; this screen handles the
     * request-code overloads above.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, k: K?, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, t: T?, k: K?, vararg objects: Any?) {
    }

    companion object {

        const val KEY_USER_INFO_UID = "key_user_info_uid"
        const val KEY_USER_INFO_INDEX = "key_user_info_index"
        const val KEY_USER_INFO_TRANSITION = "key_user_info_transition"

        const val KEY_UID_LIST = "key_uid_list"

        /**
         * Does nothing for a destroyed activity or a uid of 0 or 10000. Without a uid list the
         * next button stays hidden, and noTransition also suppresses the entry animation.
         */
        fun openActivity(
            activity: Activity,
            uid: Long,//用户ID
            tabIndex: Int = 0,//用户详情默认展示哪一个Tab
            noTransition: Boolean = false//是否需要过度动画
        ) {
            if (activity.isDestroy()) {
                return
            }
            if (uid == 10000L || uid == 0L) {
                return
            }
            val intent = Intent(activity, UserInfoActivity::class.java)
            intent.putExtra(KEY_USER_INFO_UID, uid)
            intent.putExtra(KEY_USER_INFO_INDEX, tabIndex)
            intent.putExtra(KEY_USER_INFO_TRANSITION, noTransition)
            activity.startActivity(intent)
            if (noTransition) {
                activity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Drops uids that are not positive or equal 10000, then sends them as strings, which
         * initView parses back to Long. Example: [3, 0, 10000, 7] is sent as ["3", "7"]. Tab and
         * transition extras are not set, so initView uses 0 and false; next only turns off the log
         * line.
         */
        fun openActivity(
            activity: Activity,
            uid: Long,
            uidList: List<Long>?,
            next: Boolean = false
        ) {
            if (activity.isDestroy()) {
                return
            }
            if (uid == 10000L || uid == 0L) {
                return
            }
            val list: List<String> = if (uidList.isNullOrEmpty()) ArrayList<String>() else {
                uidList.filter { userId -> userId > 0 && userId != 10000L }
                    .map { userId -> userId.toString() }
            }
            if (!next) {
                LogUtils.debug("==UserInfo==", "uidList：$list")
            }
            val intent = Intent(activity, UserInfoActivity::class.java)
            intent.putExtra(KEY_USER_INFO_UID, uid)
            intent.putStringArrayListExtra(KEY_UID_LIST, ArrayList(list))
            activity.startActivity(intent)
        }
    }
}
