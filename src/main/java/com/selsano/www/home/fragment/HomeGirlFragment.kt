/*
 * Hosts two tabs, recommend at position 0 and nearby at position 1, and keeps one filter bean
 * shared between them. The filter is edited in HomeBoyFilterActivity through an activity-result
 * launcher, and the result is pushed to whichever tab is showing. The first load wires clicks and
 * EventBus, builds the tabs, starts the small banner and asks for the newcomer task. Every load
 * refetches user info and the live guide until a guide is cached. EventBus events refresh the
 * banner after a recharge and release the live guide after a live match. onDestroyView undoes the
 * EventBus registration.
 */
package com.selsano.www.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.bean.NewerJobBean
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.databinding.FragmentHomeGirlBinding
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
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.VipCenterActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.HomeGirlTab
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.URLEncoderUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 女+首页: recommend and nearby tabs, the filter, the small banner, the live guide and the
 * newcomer task banner.
 */
class HomeGirlFragment :
    BaseTabFragment<FragmentHomeGirlBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        fun newInstance(): HomeGirlFragment {
            return HomeGirlFragment()
        }
    }

    /**
     * viewModels() scopes each ViewModel to this fragment, so none of them is shared with the
     * activity.
     */
    private val mUserViewModel by viewModels<UserViewModel>()
    private val mSettingViewModel by viewModels<SettingViewModel>()
    private val mTaskViewModel by viewModels<TaskViewModel>()

    /**
     * Stays null until startFilter seeds it or a filter result arrives. It is passed as-is,
     * possibly null, to the tab refreshes.
     */
    private var mHomeFilterBean: HomeFilterBean? = null
    private var mHomeGirlTab: HomeGirlTab? = null
    /**
     * Once a guide has arrived, getLiveGuideBanner returns early, so later loads send no new
     * request.
     */
    private var mLiveGuideBean: LiveGuideBean? = null
    private var mNewerJobBean: NewerJobBean? = null

    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the fragment
     * starts. startFilter relies on that.
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeGirlBinding =
        FragmentHomeGirlBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(viewLifecycleOwner)

    /**
     * The ids of these views are the ones onClick switches on.
     */
    override fun initClickViews(): Array<View?> = arrayOf(
        mViewBinding?.btnVip, mViewBinding?.btnFilter, mViewBinding?.liveGuideView,
        mViewBinding?.ivTask, mViewBinding?.ivTaskClose
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancelled result leaves the filter unchanged. On RESULT_OK without extras the callback
        // returns early. If the key is absent, the filter resets to a fresh HomeFilterBean. In
        // both cases where the filter is set, refresh reloads the visible tab.
        mActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val extras = result.data?.extras ?: return@registerForActivityResult
                mHomeFilterBean = extras.getSerializable(HomeBoyFragment.KEY_HOME_FILTER) as HomeFilterBean? ?: HomeFilterBean()
                refresh()
            }
        }
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：女首页，$firstLoad")
        // Listener, EventBus and tab setup happen only on the first load, so repeated loads don't
        // register twice.
        if (firstLoad) {
            addOnClickListener(this)
            EventBus.getDefault().register(this)
            initTab()
            mViewBinding?.homeSmallBanner2?.init(this, mSettingViewModel, object : OnCallBack2 {
                override fun onCallBack(vararg objects: Any?) {
                    // Only a single BannersBean argument is handled. No arguments, several
                    // arguments or another type are ignored.
                    val banner = objects.singleOrNull() as? BannersBean ?: return
                    PageRouter.jump(mContext, URLEncoderUtils.urlDecode(banner.deeplink), 0)
                }
            })
            getNewerJob()
        }
        // These calls run on every load, not just the first.
        getOtherInfo()
        getLiveGuideBanner()
    }

    private fun initTab() {
        val binding = mViewBinding ?: return
        mHomeGirlTab = HomeGirlTab(this, binding.tabIndicator, binding.tabViewPager, false, object : OnSimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The filter only applies to the recommend tab.
                if (position == 0) {
                    mViewBinding?.btnFilter?.visibility = View.VISIBLE
                    // Re-sends the current filter each time the recommend tab is selected, so it
                    // uses the latest values.
                    mHomeGirlTab?.mGirlRecommendFragment?.setHomeFilterData(mHomeFilterBean)
                } else {
                    mViewBinding?.btnFilter?.visibility = View.GONE
                }
            }
        })
        mHomeGirlTab?.mGirlRecommendFragment?.setLiveGuideView(binding.liveGuideView)
        mHomeGirlTab?.mGirlRecommendFragment?.setOnSearchListener { startFilter() }
        mHomeGirlTab?.mBoyNearFragment?.setLiveGuideView(binding.liveGuideView)
        // The nearby tab's search asks the host for location permission instead of opening the
        // filter. Outside MainActivity it does nothing.
        mHomeGirlTab?.mBoyNearFragment?.setOnSearchListener {
            (mContext as? MainActivity)?.checkLocationPermission()
        }
    }

    /**
     * Reloads only the visible tab. An unknown index or a missing tab does nothing.
     */
    fun refresh() {
        when (mHomeGirlTab?.getCurrentItem()) {
            0 -> mHomeGirlTab?.mGirlRecommendFragment?.refresh(mHomeFilterBean)
            1 -> mHomeGirlTab?.mBoyNearFragment?.refresh(mHomeFilterBean)
        }
    }

    private fun startFilter() {
        // Defaults come from the first two entries of each slider array. If the age array began
        // {18, 60}, the range would be 18 to 60, with no marriages selected. Each array needs at
        // least two entries.
        if (mHomeFilterBean == null) {
            val ages = resources.getIntArray(R.array.array_range_slider_age)
            val highs = resources.getIntArray(R.array.array_range_slider_high)
            mHomeFilterBean = HomeFilterBean().apply {
                startAge = ages[0]
                endAge = ages[1]
                startHigh = highs[0]
                endHigh = highs[1]
                marriages = ArrayList<MarriageBean?>()
            }
        }
        val intent = Intent(mContext, HomeBoyFilterActivity::class.java)
        // The cast selects the Serializable overload of putExtra. The launcher callback in
        // onCreate reads the same key back.
        intent.putExtra(HomeBoyFragment.KEY_HOME_FILTER, mHomeFilterBean as java.io.Serializable?)
        mActivityResultLauncher.launch(intent)
    }

    private fun getOtherInfo() {
        mUserViewModel.getOtherInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Only a SimpleUserInfoBean is saved. Other payloads and failures change nothing.
                if (data is SimpleUserInfoBean) {
                    AppUserManager.getInstance().saveUserInfo(data)
                }
            }
        })
    }

    private fun getLiveGuideBanner() {
        if (mLiveGuideBean != null) return
        mSettingViewModel.getLiveGuideBanner(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is LiveGuideBean) {
                    mLiveGuideBean = data
                    // The guide is cached before the view is initialised, so clicks can use it
                    // from then on.
                    mViewBinding?.liveGuideView?.init(mContext, data)
                }
            }
        })
    }

    /** The newcomer task banner of the home page (job "INDEX") shows until the task is done. */
    private fun getNewerJob() {
        mTaskViewModel.newerJob(viewLifecycleOwner, 1, object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is NewerJobBean) {
                    mNewerJobBean = data
                    // A finished task keeps the strip hidden. This request runs only on the first
                    // load, so the state is not rechecked afterwards.
                    mViewBinding?.clNewerTask?.visibility = if (data.isFinish) View.GONE else View.VISIBLE
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnVip -> startActivity(VipCenterActivity::class.java)
            R.id.btnFilter -> startFilter()
            // Before the guide arrives, or when jumpUrl is blank, a click does nothing.
            R.id.liveGuideView -> mLiveGuideBean?.also {
                if (StringUtils.isNotBlank(it.jumpUrl)) PageRouter.jump(mContext, it.jumpUrl, 0)
            }
            // The task deeplink is URL-decoded like the banner deeplink. A null or blank link is
            // ignored.
            R.id.ivTask -> mNewerJobBean?.deeplink?.takeIf { it.isNotBlank() }?.let {
                PageRouter.jump(mContext, URLEncoderUtils.urlDecode(it), 0)
            }
            // Only hides the strip for this view and doesn't change mNewerJobBean.
            R.id.ivTaskClose -> mViewBinding?.clNewerTask?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        // Other chat event types are ignored.
        if (event.type == ChatMessageEvent.EVENT_TYPE_RECHARGE_SUCCESS
            || event.type == ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS
        ) {
            mViewBinding?.homeSmallBanner2?.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // The guide is released only when the cached guide is marked disposable. Otherwise it
        // stays after a live match.
        if (event.eventCode == MessageEventCode.HOME_LIVE_MATCH && mLiveGuideBean?.disposable == true) {
            mViewBinding?.liveGuideView?.release()
        }
    }

    /**
     * Unregisters and destroys the banner before the base class handles view destruction.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.homeSmallBanner2?.destroy()
        super.onDestroyView()
    }

    /**
     * The presenter view callbacks are empty, because results here arrive through the ViewModel
     * callbacks instead.
     */
    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any) {}

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any) {}
}
