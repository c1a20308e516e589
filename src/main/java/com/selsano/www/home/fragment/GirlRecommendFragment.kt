/*
 * Shows a paged, pull-to-refresh list of recommended users on a home tab and keeps helper views in
 * step with that list. A refresh or load-more calls UserPresenter.getBoyList with the page number,
 * the server cursor index and the current filter, and the result comes back through the
 * requestCode-based onSuccess, which fills or extends the adapter. The first page can also trigger
 * a banner slot at position 4 and, once per fragment, a welcome chat stored in the local Room
 * database. Scroll distance decides whether a back-to-top flag is posted on EventBus.
 * onStartLoad(true) must run initRecyclerview before autoRefresh, because the refresh listener
 * that issues the request is attached there.
 */
package com.selsano.www.home.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.VideoSpecialsViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentGirlRecommendBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.adapter.BoyRecommendAdapter
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.home.bean.HomeFilterBean
import com.selsano.www.home.bean.HomeGuideBean
import com.selsano.www.listener.OnSearchListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.EmptyView
import com.selsano.www.widget.LiveGuideView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.scrollToPosition
import org.greenrobot.eventbus.EventBus

class GirlRecommendFragment : BaseTabFragment<FragmentGirlRecommendBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    /**
     * Page 0 means a refresh; finishRefresh and onSuccess use it to tell a refresh from a
     * load-more.
     */
    private var mPage = 0
    private var mAdapter: BoyRecommendAdapter? = null

    private var mLiveGuideView: LiveGuideView? = null
    /**
     * Sum of every dy reported by onScrolled since the last reset, so it tracks roughly how far
     * the list sits from its top.
     */
    private var mListOffsetY = 0
    private var mShowBackTop = false
    private val mSettingViewModel: SettingViewModel by viewModels()
    private val mVideoSpecialsViewModel: VideoSpecialsViewModel by viewModels()

    var mOnSearchListener: OnSearchListener? = null
    var mHomeFilterBean: HomeFilterBean? = null

    /**
     * Set to false after the first welcome chat is inserted, so addUser does its work at most once
     * per fragment instance.
     */
    private var isAdd: Boolean = true

    fun setOnSearchListener(onSearchListener: OnSearchListener?) {
        mOnSearchListener = onSearchListener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGirlRecommendBinding =
        FragmentGirlRecommendBinding.inflate(inflater, container, false)

    override fun createView() = this
    /**
     * The presenter is tied to viewLifecycleOwner, so it follows the view lifecycle rather than
     * the fragment's.
     */
    override fun createPresenter() = UserPresenter(viewLifecycleOwner)

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：女推荐")
    }

    /**
     * On the first load this wires the click, list and refresh listeners, then autoRefresh fires
     * onRefresh, which requests page 0. On later loads it asks for the banner again and resumes
     * the top view. In both cases the back-to-top state is posted again so the host shows the
     * right button for this tab.
     */
    override fun onStartLoad(isFirst: Boolean) {
        super.onStartLoad(isFirst)
        LogUtils.debug("==fragment==", "onStartLoad：女推荐，$isFirst")
        AnalysisHelper.onPageEvent("女性首页-推荐tab")
        if (isFirst) {
            addOnClickListener(this)
            initRecyclerview()
            mViewBinding?.listSmartRefresh?.autoRefresh()
            mViewBinding?.homeGirlTopView?.apply {
                setActivity(mContext)
                setFragment(this@GirlRecommendFragment)
                init(viewLifecycleOwner.lifecycleScope, mVideoSpecialsViewModel)
            }
        } else {
            getBannerGuide()
            mViewBinding?.homeGirlTopView?.resume()
        }
        mViewBinding?.homeGirlTopView?.inviteVisible()
        updateBackTop()
    }

    /**
     * Pauses the top view while the tab is hidden; onStartLoad resumes it.
     */
    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：女推荐")
        mViewBinding?.homeGirlTopView?.pause()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_HOME_LIST_BOY) {
            val boyList = data as HomeBoyBean
            // Server cursor from this response; the next load-more sends it back with the page
            // number.
            index = boyList.index
            // A full page of 20 counts as having more. For example, 20 boys leaves load-more
            // enabled, while 13 marks the list as having no more data.
            finishRefresh(true, boyList.boys.size >= 20)
            if (mPage == 0) {
                setEmptyView(boyList.boys.isEmpty(), if (mHomeFilterBean != null) mHomeFilterBean?.isSearch!! else false)
                mViewBinding?.listEmptyView?.visibility = if (boyList.boys.isEmpty()) View.VISIBLE else View.INVISIBLE
                // Only the first user whose isHeartbeat is false gets isGreetAnim; the loop stops
                // there.
                for (item in boyList.boys) {
                    if (!item.isHeartbeat) {
                        item.isGreetAnim = true
                        break
                    }
                }
                // In search mode a short, non-empty first page gets a blank entry with userId -2
                // at its end.
                if (boyList.boys.isNotEmpty() && boyList.boys.size < 20) {
                    if (mHomeFilterBean != null && mHomeFilterBean?.isSearch!!)
                        boyList.boys.add(UserInfoBean.UserBean().apply { userId = -2 })
                }
                mAdapter?.setData(boyList.boys)
                mViewBinding?.listRecycler?.scrollToPosition(0)
                // Called after setData so the check of at least 10 entries sees the new list.
                getBannerGuide()

                // Must follow setData because addUser reads dataList[0].
                addUser()
            } else {
                if (boyList.boys.size < 20) {
                    if (mHomeFilterBean != null && mHomeFilterBean?.isSearch!!)
                        boyList.boys.add(UserInfoBean.UserBean().apply { userId = -2 })
                }
                // A later page in search mode also gets the -2 entry when it holds fewer than 20
                // users, then the page is appended.
                mAdapter?.addData(boyList.boys)
            }
        }
    }

    /**
     * Turns the first listed user into an unread incoming text chat that carries the steering
     * text. This happens only when the stored per-uid value equals 101, the list is not empty, the
     * text is not empty and isAdd is still true. The user's online status is forced to ONLINE
     * before the chat is written to both Room tables, and then UpdateUIEvent(11, user) is posted.
     */
    private fun addUser() {
        val entrance = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_newer_tips")
        val welcomeText = LoveApplication.getInstance().userSteer
        if (mAdapter?.itemCount!! > 0 && entrance == 101 && isAdd && !TextUtils.isEmpty(welcomeText)) {
            isAdd = false
            val user = mAdapter?.dataList!![0]
            val chat = MsgChatBean()
            chat.msgId = ""
            chat.localMsgId = System.currentTimeMillis()
            chat.msgTime = System.currentTimeMillis()
            chat.payLoadType = "USER_TEXT"
            chat.unReadCount = 1
            chat.direction = 0
            chat.msgState = 1
            chat.content = welcomeText
            chat.intimacyValue = user.intimacyScore
            chat.isInteractive = chat.intimacyValue > 0

            // 修正online数据
            val onlineBean = UserInfoBean.UserBean.OnlineBean()
            onlineBean.userId = user.userId
            onlineBean.status = "ONLINE"
            user.online = onlineBean
            chat.userBean = user
            chat.uid = user.userId

            // 插入DB中
            RoomTool2.instance()?.insertChat(0, chat)
            RoomTool2.instance()?.insertRemoteChat(chat, chat.userBean)

            // 刷新清单页
            EventBus.getDefault().post(UpdateUIEvent(11, user))
        }
    }

    /**
     * Replaces the empty-view listener set in initRecyclerview. In search mode, tapping the root
     * does nothing and the button calls onSearchClick. Otherwise the root reloads page 0 with the
     * current filter, and the button text is empty.
     */
    private fun setEmptyView(show: Boolean, isSearch: Boolean) {
        mViewBinding?.listEmptyView?.visibility = if (show) View.VISIBLE else View.INVISIBLE
        mViewBinding?.listEmptyView?.setEmptyText(getString(if (isSearch) R.string.empty_text_home_search else R.string.empty_text_not_data))
        mViewBinding?.listEmptyView?.setEmptyBtnWidth(!isSearch, if (isSearch) 40 else 56)
        mViewBinding?.listEmptyView?.setEmptyBtnText(if (isSearch) "设置搜索条件" else "")
        mViewBinding?.listEmptyView?.setEmptyBtnTextSize(if (isSearch) 14 else 16)
        mViewBinding?.listEmptyView?.setOnEmptyClickListener(object : EmptyView.OnEmptyClickListener {
            override fun onEmptyRootClick() {
                if (isSearch)
                    return
                mPage = 0
                index = ""
                presenter?.getBoyList(mPage, index, mHomeFilterBean)
            }

            override fun onEmptyBtnClick() {
                if (mOnSearchListener != null)
                    mOnSearchListener?.onSearchClick()
            }
        })
    }

    /**
     * Only the list request is handled. hasMore is passed as true, so a failure never marks the
     * list as having no more data.
     */
    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_HOME_LIST_BOY) {
            finishRefresh(false, true)
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps on the same view id are filtered by AntiShake before any id is matched.
        if (AntiShake.check(v?.id))
            return
        when (v?.id) {
        }
    }

    /**
     * Scroll listeners are removed and the top view is destroyed before super.onDestroyView()
     * runs.
     */
    override fun onDestroyView() {
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        mViewBinding?.homeGirlTopView?.destroy()
        super.onDestroyView()
    }

    /**
     * Called from outside to reload with a new filter. It clears the back-to-top counters, jumps
     * to the top of the list and stores the filter, and autoRefresh then goes through onRefresh,
     * which sends that filter.
     */
    fun refresh(homeFilterBean: HomeFilterBean?) {
        LogUtils.debug("==fragment==", "refresh：女推荐")
        resetBackTop()
        mViewBinding?.listRecycler.scrollToPosition(0, false)
        this.mHomeFilterBean = homeFilterBean
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * Only stores the filter; it takes effect on the next request.
     */
    fun setHomeFilterData(homeFilterBean: HomeFilterBean?) {
        LogUtils.debug("==fragment==", "GirlRecommendFragment setHomeFilterData ")
        this.mHomeFilterBean = homeFilterBean
    }

    fun setLiveGuideView(liveGuideView: LiveGuideView?) {
        this.mLiveGuideView = liveGuideView
    }

    private var index = ""

    /**
     * Turning off change animations means notifyDataSetChanged, which the banner code uses, does
     * not cross-fade every row.
     */
    private fun initRecyclerview() {
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator;
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false;
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = BoyRecommendAdapter(this, 1)
        mViewBinding?.listRecycler?.setAdapter(mAdapter)
        // Opening a profile passes every userId in the current list, in order, as the list to
        // browse. That includes any -1 or -2 entries present.
        mAdapter?.setOnItemClickListener { v, position ->
            when (v.id) {
                R.id.item_boy_recommend_root -> {
                    val adapter = mAdapter ?: return@setOnItemClickListener
                    val bean = adapter.dataList[position]
                    val idList: MutableList<Long> = ArrayList()
                    for (userBean in adapter.dataList) {
                        idList.add(userBean.userId)
                    }
                    UserInfoActivity.openActivity(mContext as Activity, bean.userId, idList)
                }

                R.id.item_footer_btn -> {
                    mOnSearchListener?.onSearchClick()
                }

                R.id.item_banner_root -> {
                    val guide = mAdapter?.bannerData ?: return@setOnItemClickListener
                    PageRouter.jump(mContext, guide.guide?.deeplink, 0)
                }
            }
        }

        // A tap is ignored when the position is outside the adapter or the user is the current
        // user. Otherwise a chat opens with entry type 5.
        mAdapter?.setOnItemChildClickListener { view, position ->
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            if (position < mAdapter?.itemCount!!) {
                val bean = mAdapter?.dataList!![position]

                if (bean.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemChildClickListener
                }
                MsgChatActivity.openActivity(mContext as Activity, 5, bean)
            }
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is increased before the request. index still holds the cursor from the
                // last response.
                mPage += 1
                presenter.getBoyList(mPage, index, mHomeFilterBean)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh resets both the page and the cursor, so the server starts over.
                mPage = 0
                index = ""
                presenter.getBoyList(mPage, index, mHomeFilterBean)
            }
        })

        // Before any first page arrives, tapping the empty root reloads with a null filter.
        // setEmptyView later replaces this listener.
        mViewBinding?.listEmptyView?.setOnEmptyClickListener(object : EmptyView.OnEmptyClickListener {
            override fun onEmptyRootClick() {
                mPage = 0
                index = ""
                presenter.getBoyList(mPage, index, null)
            }

            override fun onEmptyBtnClick() {
            }
        })

        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tells the guide view whether the list has come to rest; it gets true only in
                // SCROLL_STATE_IDLE.
                mLiveGuideView?.setData(newState == RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mListOffsetY += dy
                LogUtils.debug("onScrolled-g-recommend", "$dy -> $mListOffsetY")

                // The flag changes and an event is posted only when the 3000 px mark is crossed.
                // For example, scrolling down 3100 shows it, and then scrolling up 200 reaches
                // 2900 and hides it again.
                if (mListOffsetY >= 3000) {
                    if (!mShowBackTop) {
                        mShowBackTop = true;
                        updateBackTop()
                    }
                } else {
                    if (mShowBackTop) {
                        mShowBackTop = false;
                        updateBackTop()
                    }
                }
            }
        })
    }

    private fun finishRefresh(success: Boolean, hasMore: Boolean) {
        if (mPage == 0) {
            // The third argument is noMoreData, so hasMore = false closes the list for further
            // loading.
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMore)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMore)
        }
    }

    private fun getBannerGuide() {
        val adapter = mAdapter ?: return
        // The banner is requested only when the list holds at least 10 entries, and this is
        // checked again when the response arrives.
        if (adapter.dataList.size < 10) return
        mSettingViewModel.getBannerGuide(viewLifecycleOwner, object : ResultCallBack() {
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
                if (requestCode == RequestCode.CODE_GET_BANNER_GUIDE) {
                    val bannerData = data as HomeGuideBean
                    mAdapter?.let { adapter ->
                        if (adapter.dataList.size < 10) return
                        // Position 4 is the banner slot; an entry with userId -1 marks that a
                        // banner is already there.
                        val bean = adapter.dataList[4]
                        if (bannerData.guide == null) {
                            // When the server returns no guide, any banner entry already in the
                            // list is removed.
                            if (bean.userId == -1L) {
                                mAdapter?.dataList?.removeAt(4)
                                mAdapter?.notifyDataSetChanged()
                            }
                            return
                        }
                        mAdapter?.bannerData = bannerData
                        // Avoids a second insert. For example, with 12 users the banner becomes
                        // index 4 and the old fifth user moves to index 5.
                        if (bean.userId != -1L) {
                            val banner = UserInfoBean.UserBean()
                            banner.userId = -1
                            mAdapter?.dataList?.add(4, banner)
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Only clears local state; nothing is posted until the next updateBackTop.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-g-recommend", "show：$mShowBackTop")
        // Host screens receive the current flag through EventBus under TAB_BACK_TOP.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    /**
     * These IBaseView callbacks are left empty; this screen handles its results through the
     * requestCode-based overloads above.
     */
    override fun showLoading(isLoading: Boolean) {}
    override fun hideLoading() {}
    override fun <K : Any?> onFailed(requestType: Int, code: String?, message: String?, errData: K, vararg args: Any?) {}
    override fun <T : Any?, K : Any?> onSuccess(
        requestType: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg args: Any?
    ) {
    }

    companion object {
        fun newInstance(): GirlRecommendFragment {
            return GirlRecommendFragment()
        }
    }
}
