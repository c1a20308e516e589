/*
 * Drives a home screen. On its first visible load it wires click handlers, an event bus
 * subscription, default age and height ranges, a three-page tab pager, a top view and a small
 * banner. Later loads only resume the top view, and every load asks the view models for user info
 * and a live guide banner. A filter bean is edited by a separate filter activity launched for a
 * result, and the returned bean is pushed to the current tab through refresh. The app bar
 * listener, the banner callback and the event bus handlers react to scrolling, banner taps and
 * chat or recharge events, and onDestroyView tears down what onStartLoad set up.
 */
package com.selsano.www.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.api.model.VideoSpecialsViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.VideoTaskBean
import com.selsano.www.databinding.FragmentHomeBoyBinding
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.home.activity.HomeBoyFilterActivity
import com.selsano.www.home.activity.MainActivity
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeFilterBean
import com.selsano.www.home.bean.LiveGuideBean
import com.selsano.www.home.bean.MarriageBean
import com.selsano.www.listener.OnCallBack2
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.VipCenterActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.HomeBoyTab
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 男+首页
 */
class HomeBoyFragment :
    BaseTabFragment<FragmentHomeBoyBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        /**
         * The filter bean goes out in the intent extras under this key, and the result extras are
         * read back under the same key.
         */
        const val KEY_HOME_FILTER = "key_home_filter"
        fun newInstance(): HomeBoyFragment {
            return HomeBoyFragment()
        }
    }

    private val mUserViewModel by viewModels<UserViewModel>()
    private val mSettingViewModel by viewModels<SettingViewModel>()
    private val mTaskViewModel by viewModels<TaskViewModel>()
    private val mVideoSpecialsViewModel by viewModels<VideoSpecialsViewModel>()

    /**
     * Default range bounds, read from the first two items of resource arrays on first load; they
     * are used only to seed a new filter bean in startFilter.
     */
    private var mStartAge: Int = 0
    private var mEndAge: Int = 0
    private var mStartHigh: Int = 0
    private var mEndHigh: Int = 0

    /**
     * Current filter; it stays null until startFilter runs or a result returns, and until then
     * refresh and page 0 selection pass null to the tab pages.
     */
    private var mHomeFilterBean: HomeFilterBean? = null
    /**
     * Created in initTab on first load; refresh and the page callbacks reach child fragments
     * through it and do nothing while it is null.
     */
    private var mHomeBoyTab: HomeBoyTab? = null

    /**
     * Registered in onCreate because result launchers must be registered before the fragment is
     * started; startFilter launches it.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentHomeBoyBinding {
        return FragmentHomeBoyBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter? {
        // Uses viewLifecycleOwner, so this can only be called once the fragment's view exists.
        return UserPresenter(viewLifecycleOwner)
    }

    /**
     * These are the three views onClick handles by id once addOnClickListener(this) runs in
     * onStartLoad.
     */
    override fun initClickViews(): Array<View?> {
        return arrayOf(
            mViewBinding?.btnVip!!, mViewBinding?.btnFilter!!, mViewBinding?.liveGuideView!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is handled only for RESULT_OK with non-null data and extras. A missing bean
        // becomes a bare HomeFilterBean, the values are logged, then refresh applies them.
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val extras = data.extras
                if (extras != null) {
                    mHomeFilterBean = extras.getSerializable(KEY_HOME_FILTER) as HomeFilterBean?
                    if (mHomeFilterBean == null) {
                        mHomeFilterBean = HomeFilterBean()
                    }
                    val isSearch = mHomeFilterBean?.isSearch
                    val startAge = mHomeFilterBean?.getStartAge()
                    val endAge = mHomeFilterBean?.getEndAge()
                    val startHigh = mHomeFilterBean?.getStartHigh()
                    val endHigh = mHomeFilterBean?.getEndHigh()
                    LogUtils.debug(
                        "==HomeFilter==",
                        "$isSearch==$startAge==$endAge==$startHigh==$endHigh"
                    )
                    // getMarriages() has to return a non-null list here; the loop only logs each
                    // entry.
                    for (bean in mHomeFilterBean?.getMarriages()!!) {
                        LogUtils.debug("==HomeFilter==", "${bean.isCheck}==${bean.text}")
                    }
                    // Only the currently selected page receives the new filter.
                    refresh()
                }
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：男首页")
    }

    /**
     * The firstLoad branch is one-time setup. Registering with EventBus here pairs with the
     * unregister call in onDestroyView, and the else path resumes the top view paused in
     * onStopLoad.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：男首页，$firstLoad")

        if (firstLoad) {
            addOnClickListener(this)
            EventBus.getDefault().register(this)

            // Each array is read as [start, end], so it needs at least two items.
            val ages = resources.getIntArray(R.array.array_range_slider_age)
            val highs = resources.getIntArray(R.array.array_range_slider_high)
            mStartAge = ages[0]
            mEndAge = ages[1]
            mStartHigh = highs[0]
            mEndHigh = highs[1]

            // initTab must run before refresh or the page callbacks can reach any child page.
            initListener()
            initTab()

            mViewBinding?.homeBoyTopView?.setActivity(mContext)
            mViewBinding?.homeBoyTopView?.setFragment(this)
            mViewBinding?.homeBoyTopView?.init(
                viewLifecycleOwner.lifecycleScope, mVideoSpecialsViewModel
            )
            // Only a single BannersBean argument is handled. Its deeplink is URL-decoded, and a
            // decoded link containing "firstCharge" marks the recharge source as banner before
            // routing, so the purchase can be attributed to the banner.
            mViewBinding?.homeSmallBanner2?.init(
                this@HomeBoyFragment,
                mSettingViewModel,
                object : OnCallBack2 {
                    override fun onCallBack(vararg objects: Any?) {
                        if (objects.size == 1) {
                            val banner = objects[0]
                            if (banner is BannersBean) {
                                val url = URLEncoderUtils.urlDecode(banner.deeplink)
                                if (url.contains("firstCharge")) {
                                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_BANNER)
                                }
                                PageRouter.jump(mContext, url, 0)
                            }
                        }
                    }
                })
            // The video task is fetched only on first load, so the tips countdown is not restarted
            // on later loads.
            getVideoTaskInfo()
        } else {
            mViewBinding?.homeBoyTopView?.resume()
        }
        // These run on every load; getLiveGuideBanner skips the request once it is in flight or
        // has succeeded.
        getOtherInfo()
        getLiveGuideBanner()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：男首页")
        // Pairs with resume() in the else branch of onStartLoad.
        mViewBinding?.homeBoyTopView?.pause()
    }

    /**
     * On success with a SimpleUserInfoBean it saves the user through AppUserManager and passes its
     * video tag to the top view; any other data type is ignored.
     */
    private fun getOtherInfo() {
        mUserViewModel.getOtherInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(
                    requestCode,
                    requestType,
                    position,
                    code,
                    message,
                    data,
                    errData
                )
                if (data is SimpleUserInfoBean) {
                    AppUserManager.getInstance().saveUserInfo(data)
                    mViewBinding?.homeBoyTopView?.setVideoTag(data.videoTag)
                }
            }
        })
    }

    /**
     * Pages 0 and 2 receive the filter and page 1 refreshes without it. A null tab or any other
     * index does nothing.
     */
    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：男首页")
        if (mHomeBoyTab != null) {
            when (mHomeBoyTab?.getCurrentItem()) {
                0 -> mHomeBoyTab?.mBoyRecommendFragment?.refresh(mHomeFilterBean)
                1 -> mHomeBoyTab?.mVideoDataFragment?.refresh()
                2 -> mHomeBoyTab?.mBoyNearFragment?.refresh(mHomeFilterBean)
            }
        }
    }

    /**
     * A live guide tap jumps only when a bean has loaded, its type is mp4 or svga in any case (for
     * example "MP4"), and jumpUrl is not blank; other types do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnVip -> startActivity(VipCenterActivity::class.java)
            R.id.btnFilter -> startFilter()
            R.id.liveGuideView -> {
                mLiveGuideBean?.also {
                    if ("mp4" == it.type.lowercase(Locale.ROOT)) {
                        if (StringUtils.isNotBlank(it.jumpUrl)) {
                            PageRouter.jump(mContext, it.jumpUrl, 0)
                        }
                    } else if ("svga" == it.type.lowercase(Locale.ROOT)) {
                        if (StringUtils.isNotBlank(it.jumpUrl)) {
                            PageRouter.jump(mContext, it.jumpUrl, 0)
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        // The spacer height is set only when its params are ConstraintLayout ones. Reassigning
        // layoutParams makes the view apply the new height.
        val statusBarHeight = AppManager.getInstance().statusBarHeight
        mViewBinding?.appStatusBarHeight?.apply {
            visibility = View.VISIBLE
            val lp = layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.height = statusBarHeight
                layoutParams = lp
            }
        }
        // The same listener instance is removed in onDestroyView.
        mViewBinding?.homeBoyAppbar?.addOnOffsetChangedListener(mAppBarListener)
    }

    /**
     * The filter button is visible only on page 0, where the current filter is also pushed to the
     * recommend page. Selecting page 1 hides the tips button and cancels a pending countdown so it
     * cannot show the button later, while page 2 leaves the tips button as it is.
     */
    private fun initTab() {
        mViewBinding?.also {
            mHomeBoyTab = HomeBoyTab(
                this@HomeBoyFragment,
                it.tabIndicator,
                it.tabViewPager,
                false,
                object : OnSimplePageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        LogUtils.debug("HomeBoyTab", "onPageSelected：$position")
                        when (position) {
                            0 -> {
                                mViewBinding?.btnFilter?.visibility = View.VISIBLE
                                mHomeBoyTab?.mBoyRecommendFragment?.setHomeFilterData(mHomeFilterBean)
                            }
                            1 -> {
                                mViewBinding?.btnFilter?.visibility = View.GONE
                                mViewBinding?.btnVideoTips?.visibility = View.INVISIBLE
                                cancelVideoTipsJob()
                            }
                            2 -> {
                                mViewBinding?.btnFilter?.visibility = View.GONE
                            }
                        }
                    }
                }
            )
            // All three pages share one liveGuideView. A search on the recommend page opens the
            // filter, and a search on the near page asks the host to check location permission
            // only when the host is MainActivity.
            mHomeBoyTab?.mBoyRecommendFragment?.setLiveGuideView(it.liveGuideView)
            mHomeBoyTab?.mBoyRecommendFragment?.setOnSearchListener {
                startFilter()
            }
            mHomeBoyTab?.mVideoDataFragment?.setLiveGuideView(it.liveGuideView)
            mHomeBoyTab?.mBoyNearFragment?.setLiveGuideView(it.liveGuideView)
            mHomeBoyTab?.mBoyNearFragment?.setOnSearchListener {
                if (mContext is MainActivity) {
                    (mContext as MainActivity).checkLocationPermission()
                }
            }
        }
    }

    /**
     * Runs before super.onDestroyView so the binding is still available while listeners are
     * removed and child views are destroyed.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.homeBoyAppbar?.removeOnOffsetChangedListener(mAppBarListener)
        mViewBinding?.homeBoyTopView?.destroy()
        mViewBinding?.homeSmallBanner2?.destroy()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread; the small banner is reloaded after a first-charge message or a
     * recharge or VIP recharge success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        if (event.type == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_FIRST_CHARGE
            || event.type == ChatMessageEvent.EVENT_TYPE_RECHARGE_SUCCESS
            || event.type == ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS
        ) {
            mViewBinding?.homeSmallBanner2?.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.eventCode) {
            MessageEventCode.CODE_REFRESH_WALL -> {
            }
            // The live guide view is released only when the loaded bean is marked disposable; with
            // no bean loaded nothing happens.
            MessageEventCode.HOME_LIVE_MATCH -> {
                mLiveGuideBean?.also {
                    if (it.disposable) {
                        mViewBinding?.liveGuideView?.release()
                    }
                }
            }
        }
    }

    /**
     * A filter seeded with the default ranges and an empty marriage list is created only when none
     * exists. Otherwise the last bean is sent again, so the filter screen opens with the previous
     * choices, and the result replaces mHomeFilterBean in the launcher callback.
     */
    private fun startFilter() {
        if (mHomeFilterBean == null) {
            mHomeFilterBean = HomeFilterBean()
            mHomeFilterBean?.startAge = mStartAge
            mHomeFilterBean?.endAge = mEndAge
            mHomeFilterBean?.startHigh = mStartHigh
            mHomeFilterBean?.endHigh = mEndHigh
            mHomeFilterBean?.marriages = ArrayList<MarriageBean?>()
        }
        val bundle = Bundle()
        bundle.putSerializable(KEY_HOME_FILTER, mHomeFilterBean)
        val intent = Intent(
            mContext,
            HomeBoyFilterActivity::class.java
        )
        intent.putExtras(bundle)
        mActivityResultLauncher.launch(intent)
    }

    /**
     * Declared as a property so the same instance can be added and removed. Example: with
     * totalScrollRange 300, an offset of -300 hides the top view, while -299 shows it again.
     */
    private val mAppBarListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        //完全折叠时隐藏顶部视图
        if (appBarLayout.totalScrollRange == Math.abs(verticalOffset)) {
            mViewBinding?.homeBoyTopView?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.homeBoyTopView?.visibility = View.VISIBLE
        }
    }

    /**
     * These IBaseView callbacks are left empty, so presenter results are not acted on by this
     * screen.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any
    ) {
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any
    ) {
    }

    /**
     * The loaded banner is kept for taps and HOME_LIVE_MATCH. mLiveBannerType is 0 when idle or
     * after a failure, 1 while the request is in flight and 2 after success.
     */
    private var mLiveGuideBean: LiveGuideBean? = null
    private var mLiveBannerType = 0
    private fun getLiveGuideBanner() {
        // Without a context the fragment is detached, and the request is not made.
        if (mContext == null) {
            return
        }
        // Only state 0 starts a request; setting 1 first prevents a second request while one is
        // pending.
        if (mLiveBannerType != 1 && mLiveBannerType != 2) {
            mLiveBannerType = 1
            mSettingViewModel.getLiveGuideBanner(
                viewLifecycleOwner,
                object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        requestCode: Int,
                        requestType: Int,
                        position: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?
                    ) {
                        super.onSuccess(
                            requestCode,
                            requestType,
                            position,
                            code,
                            message,
                            data,
                            errData
                        )
                        // The state becomes 2 on any success, even if the data is not a
                        // LiveGuideBean, so the banner is not requested again.
                        mLiveBannerType = 2
                        if (data is LiveGuideBean) {
                            mLiveGuideBean = data
                            mViewBinding?.liveGuideView?.init(mContext, data)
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
                        super.onFailed(
                            requestCode,
                            requestType,
                            position,
                            code,
                            message,
                            data,
                            errData
                        )
                        // Resetting to 0 lets the next onStartLoad retry the request.
                        mLiveBannerType = 0
                    }
                })
        }
    }

    /**
     * The pending countdown that will show the tips button; at most one is kept.
     */
    private var mVideoTipsJob: Job? = null
    /**
     * A closed task or a negative second hides the tips button, 0 shows it at once, and a positive
     * value shows it after a countdown. For example, second 5 shows it after 5000 ms.
     */
    private fun getVideoTaskInfo() {
        mTaskViewModel.getVideoTaskInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg parameter: Any
            ) {
                super.onSuccess(type, code, message, data, errData, *parameter)
                if (data is VideoTaskBean) {
                    if (data.open) {
                        if (data.second < 0) {
                            mViewBinding?.btnVideoTips?.visibility = View.INVISIBLE
                        } else if (data.second == 0) {
                            mViewBinding?.btnVideoTips?.visibility = View.VISIBLE
                        } else {
                            startVideoTipsJob(data.second)
                        }
                    } else {
                        mViewBinding?.btnVideoTips?.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    /**
     * Any earlier countdown is cancelled first so it cannot show the button early. The job runs in
     * the view lifecycle scope, so it also stops when the view is destroyed.
     */
    private fun startVideoTipsJob(second: Int) {
        cancelVideoTipsJob()
        mVideoTipsJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(second * 1000L)//倒计时
            mViewBinding?.btnVideoTips?.visibility = View.VISIBLE
        }
    }

    /**
     * Setting the field to null after cancelling makes repeated calls do nothing.
     */
    private fun cancelVideoTipsJob() {
        mVideoTipsJob?.cancel()
        mVideoTipsJob = null
    }
}
