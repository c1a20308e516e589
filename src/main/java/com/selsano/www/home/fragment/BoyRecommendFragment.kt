/*
 * Shows a paged, pull-to-refresh list of recommended users and lets the viewer greet them. On the
 * first onStartLoad the list is built and autoRefresh runs the refresh listener, which asks the
 * presenter for page mPage with the cursor index and the current filter. The presenter's result
 * arrives in onSuccess/onFailed keyed by request code; these fill the adapter, close the refresh
 * or load-more state and may add search-tip and banner placeholder rows. A child tap sends a
 * greeting through UserViewModel; on success it fetches intimacy, stores a gift message in the
 * chat store and opens the chat. Scrolling drives a back-to-top flag posted over EventBus and,
 * when idle, the adapter's visible-row range.
 */
package com.selsano.www.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentBoyRecommendBinding
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.adapter.BoyRecommendAdapter
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.home.bean.HomeFilterBean
import com.selsano.www.home.bean.HomeGuideBean
import com.selsano.www.listener.OnSearchListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.EmptyView
import com.selsano.www.widget.LiveGuideView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.scrollToPosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoyRecommendFragment : BaseTabFragment<FragmentBoyRecommendBinding, IBaseView, UserPresenter>(), IBaseView {

    companion object {
        fun newInstance(): BoyRecommendFragment {
            return BoyRecommendFragment()
        }
    }

    /**
     * Page counter: 0 means a full refresh and each load-more adds 1; finishRefresh uses it to
     * choose between ending the refresh and ending the load-more.
     */
    private var mPage = 0
    private var mShowBackTop = false
    /**
     * Sum of every vertical scroll delta since the last resetBackTop, compared against 3000 to
     * decide the back-to-top state.
     */
    private var mListOffsetY = 0
    private var isScroll = false
    /**
     * Paging cursor taken from the last response and sent with the next request; it is cleared to
     * "" whenever page 0 is requested.
     */
    private var index = ""
    private var mOnSearchListener: OnSearchListener? = null
    private var mAdapter: BoyRecommendAdapter? = null
    private var mHomeFilterBean: HomeFilterBean? = null

    private val mUserViewModel by viewModels<UserViewModel>()
    private val mSettingViewModel by viewModels<SettingViewModel>()
    /**
     * Reused buffer: getIntimacy clears it before each request, so it holds only the greeted
     * user's id.
     */
    private val mUserIds: MutableList<Long> = mutableListOf()

    /**
     * Told on every scroll-state change whether the list is idle; it stays null until
     * setLiveGuideView is called.
     */
    private var mLiveGuideView: LiveGuideView? = null

    fun setOnSearchListener(listener: OnSearchListener?) {
        mOnSearchListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBoyRecommendBinding {
        return FragmentBoyRecommendBinding.inflate(inflater, parent, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this.viewLifecycleOwner)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun initView(root: View) {
        super.initView(root)
        LogUtils.debug("==fragment==", "initView：男推荐")
    }

    /**
     * The first load does one-time setup. The EventBus registration is undone in onDestroyView.
     * initRecyclerview must run before autoRefresh because autoRefresh fires the onRefresh
     * listener that it installs. Later loads only re-query the banner. updateBackTop always runs,
     * so the listener sees this tab's current flag each time the tab is shown.
     */
    override fun onStartLoad(isFirst: Boolean) {
        super.onStartLoad(isFirst)
        LogUtils.debug("==fragment==", "onStartLoad：男推荐，$isFirst")
        AnalysisHelper.onPageEvent("男性首页-推荐tab")
        if (isFirst) {
            EventBus.getDefault().register(this)
            initRecyclerview()
            mViewBinding?.listSmartRefresh?.autoRefresh()
        } else {
            getBannerGuide()
        }
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：男推荐")
    }

    override fun onDestroyView() {
        // Unregisters and drops the scroll listeners before the view is torn down, so no event or
        // scroll callback reaches a destroyed binding.
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Page size is 20. For example, 12 users returned on page 0 while searching gives hasNext
     * false, so no more data is shown. The empty view is hidden, a userId -2 row is appended to
     * make 13 rows, and the list jumps to the top. After 200 ms the adapter gets range 0..10, and
     * getBannerGuide runs, though it only acts once there are at least 10 rows.
     */
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        if (requestCode == RequestCode.CODE_HOME_LIST_GIRL) {
            val bean = data as HomeBoyBean
            index = bean.index
            // A batch shorter than 20 is taken as the last one; a full batch of exactly 20 still
            // allows another load-more.
            val hasNext = bean.girls.size >= 20
            finishRefresh(true, hasNext)
            if (mPage == 0) {
                setEmptyView(bean.girls.isEmpty(), mHomeFilterBean?.isSearch ?: false)
                if (bean.girls.isNotEmpty() && bean.girls.size < 20) {
                    if (mHomeFilterBean?.isSearch == true) {
                        // searchTip
                        bean.girls.add(UserInfoBean.UserBean().apply {
                            userId = -2L   // searchTip
                        })
                    }
                }
                mAdapter?.setData(bean.girls)
                mViewBinding?.listRecycler?.scrollToPosition(0)
                // Runs on the view lifecycle scope, so the delayed range update is cancelled if
                // the view is destroyed within the 200 ms.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    mAdapter?.setItemRange(0, 10)
                }
                getBannerGuide()
            } else {
                // On load-more the search tip is appended whenever the batch is under 20,
                // including an empty batch.
                if (bean.girls.size < 20) {
                    if (mHomeFilterBean?.isSearch == true) {
                        // searchTip
                        bean.girls.add(UserInfoBean.UserBean().apply {
                            userId = -2L   // searchTip
                        })
                    }
                }
                mAdapter?.addData(bean.girls)
            }
        }
    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        if (requestCode == RequestCode.CODE_HOME_LIST_GIRL) {
            // A failure still ends the spinner, but passes hasNext true so load-more stays
            // available.
            finishRefresh(false, true)
        }
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    /**
     * Clears the back-to-top counters and jumps to the top. It then stores the new filter and
     * triggers autoRefresh, whose onRefresh resets the page and cursor before requesting.
     */
    fun refresh(homeFilterBean: HomeFilterBean?) {
        LogUtils.debug("==fragment==", "refresh：男推荐")
        resetBackTop()
        scrollToPosition(mViewBinding?.listRecycler, 0)

        mHomeFilterBean = homeFilterBean
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * Only stores the filter; it takes effect with the next refresh or load-more request.
     */
    fun setHomeFilterData(homeFilterBean: HomeFilterBean?) {
        LogUtils.debug("==fragment==", "BoyRecommendFragment setHomeFilterData ")
        mHomeFilterBean = homeFilterBean
    }

    fun setLiveGuideView(liveGuideView: LiveGuideView?) {
        mLiveGuideView = liveGuideView
    }

    /**
     * Change animations are turned off so the frequent notifyItemRangeChanged and
     * notifyDataSetChanged calls rebind rows without cross-fading.
     */
    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)

        mAdapter = BoyRecommendAdapter(this, 0)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { view, position ->
            when (view.id) {
                R.id.item_boy_recommend_root -> {
                    mAdapter?.let {
                        val userBean = it.dataList[position]
                        // Passes the ids of every row now in the adapter, together with the tapped
                        // user's id.
                        val uids = it.dataList.map { data -> data.userId }
                        UserInfoActivity.openActivity(mContext, userBean.userId, uids)
                    }
                }

                R.id.item_banner_root -> {
                    // The banner row only navigates once getBannerGuide has stored bannerData.
                    if (mAdapter?.bannerData != null) {
                        PageRouter.jump(mContext, mAdapter?.bannerData?.guide?.deeplink, 0)
                    }
                }

                R.id.item_footer_btn -> {
                    // 搜索
                    mOnSearchListener?.onSearchClick()
                }
            }
        }
        mAdapter?.setOnItemChildClickListener { view, position ->
            if (AntiShake.check(view.id)) return@setOnItemChildClickListener
            val bean = mAdapter?.dataList!![position]

            // Rows already greeted, whose isHeartbeat is set by sendGreet on success, open the
            // chat directly instead of greeting again.
            if (bean.isHeartbeat) {
                if (bean.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemChildClickListener
                }
                MsgChatActivity.openActivity(mContext, 5, bean)
                return@setOnItemChildClickListener
            }

            if (bean.userId == AppUserManager.getInstance().myUid) {
                ToastUtils.show("不能和自己打招呼")
                return@setOnItemChildClickListener
            }

            // Per-user counter in MMKV scoped to the viewer's uid and keyed "code_send_greet" plus
            // the target id. At 1 or more, a VIP is asked to confirm a paid repeat greeting, while
            // everyone else sends straight away.
            if (MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_send_greet" + bean.userId) >= 1) {
                // 已发送过免费打招呼了，再发，提示弹窗
                if (AppUserManager.getInstance().isVip) {
                    val mCommDialog = CommDialog(mContext)
                    mCommDialog.show()
                    mCommDialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
                    mCommDialog.setDialogCancel("否")
                    mCommDialog.setDialogConfirm("是")
                    mCommDialog.setOnDialogListener(object : OnDialogListener() {
                        // The greeting is sent before the base confirm handler runs, and its
                        // return value is passed through unchanged.
                        override fun onConfirm(dialog: AppCompatDialog?, vararg args: String?): Boolean {
                            sendGreet(bean)
                            return super.onConfirm(dialog, *args)
                        }
                    })
                } else {
                    sendGreet(bean)
                }
            } else {
                sendGreet(bean)
            }

        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request, so the response's mPage is non-zero and
                // the append branch of onSuccess is taken.
                mPage += 1
                presenter.getGirlList(mPage, index, mHomeFilterBean)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                index = ""
                presenter.getGirlList(mPage, index, mHomeFilterBean)
                // A full refresh also resets the application's video-subsidy-end flag to false.
                LoveApplication.getInstance().setVideoSubsidyEnd(false)
            }
        })

        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than 0 (idle) counts as scrolling.
                isScroll = newState != 0
                // Once the list settles, the fully visible range is handed to the adapter first,
                // and then every visible row is rebound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 刷新UI
                    playGreetAnim()
                    // 同步更新数据
                    val layoutManager = mViewBinding?.listRecycler?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstCompletelyVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        val lastCompletelyVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // The count passed covers first through last, so every visible row is
                        // rebound; with rows 3..7 visible, rows 3..7 are rebound.
                        if (firstCompletelyVisibleItem >= 0) mAdapter?.notifyItemRangeChanged(firstCompletelyVisibleItem, lastCompletelyVisibleItem-firstCompletelyVisibleItem+1)
                    }
                }
                // Sent on every state change, so the guide view receives true only while the list
                // is idle.
                mLiveGuideView?.setData(newState == RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: scrolls of 1800 then 1500 give 3300, which flips the flag to true and
                // posts once. Scrolling back below 3000 flips it to false and posts again. Scrolls
                // that do not cross the threshold post nothing.
                mListOffsetY += dy
                LogUtils.debug("onScrolled-b-recommend", "$dy -> $mListOffsetY")
                if (mListOffsetY >= 3000) {
                    if (!mShowBackTop) {
                        mShowBackTop = true
                        updateBackTop()
                    }
                } else {
                    if (mShowBackTop) {
                        mShowBackTop = false
                        updateBackTop()
                    }
                }
            }
        })
    }

    /**
     * Uses only fully visible positions. When no row is fully visible, LinearLayoutManager reports
     * -1 for them and those values are passed on unchanged.
     */
    fun playGreetAnim() {
        val layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

            LogUtils.debug("==listRecycler==", "第一个下标：$firstVisibleItem，最后一个下标：$lastVisibleItem，" +
                    "第一个完全显示下标：$firstCompletelyVisibleItem，最后一个完全显示下标：$lastCompletelyVisibleItem")

            mAdapter?.setItemRange(firstCompletelyVisibleItem, lastCompletelyVisibleItem)
        }
    }

    private fun finishRefresh(success: Boolean, hasNext: Boolean) {
        if (mPage == 0) {
            // The finish runs with no delay, and noMoreData is the inverse of hasNext.
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasNext)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasNext)
        }
    }

    /**
     * Reconfigured on every page-0 success. In search mode the button reads "设置搜索条件" and tapping
     * the root does nothing. Otherwise, tapping the root reloads page 0 through the presenter
     * directly, without the refresh header animation.
     */
    private fun setEmptyView(isEmpty: Boolean, isSearch: Boolean) {
        // INVISIBLE rather than GONE hides the empty layout while keeping its space in the parent.
        mViewBinding?.scrollLayout?.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        mViewBinding?.listEmptyView?.setEmptyText(getString(if (isSearch) R.string.empty_text_home_search else R.string.empty_text_not_data))
        mViewBinding?.listEmptyView?.setEmptyBtnWidth(!isSearch, if (isSearch) 40 else 56)
        mViewBinding?.listEmptyView?.setEmptyBtnText(if (isSearch) "设置搜索条件" else "")
        mViewBinding?.listEmptyView?.setEmptyBtnTextSize(if (isSearch) 14 else 16)
        mViewBinding?.listEmptyView?.setOnEmptyClickListener(object : EmptyView.OnEmptyClickListener {
            override fun onEmptyRootClick() {
                if (isSearch) {
                    return
                }
                mPage = 0
                index = ""
                presenter.getGirlList(mPage, index, mHomeFilterBean)
            }

            override fun onEmptyBtnClick() {
                if (mOnSearchListener != null) {
                    mOnSearchListener?.onSearchClick()
                }
            }
        })
    }

    private fun getBannerGuide() {
        // A banner needs at least 10 rows so that position 4 exists. The check is repeated in the
        // callback because the list can change while the request is in flight.
        if (mAdapter == null || mAdapter?.dataList?.size!! < 10) return
        mSettingViewModel.getBannerGuide(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_GET_BANNER_GUIDE) {
                    val guideBean = data as HomeGuideBean
                    if (mAdapter == null) return
                    if (mAdapter?.dataList?.size!! < 10) return
                    val checkBean = mAdapter?.dataList!![4]
                    // With no guide, a userId -1 placeholder already at position 4 is removed, and
                    // an ordinary user row there is left alone.
                    if (guideBean.guide == null) {
                        // 如果可以移除，直接移除
                        if (checkBean.userId == -1L) {
                            mAdapter?.dataList?.removeAt(4)
                            mAdapter?.notifyDataSetChanged()
                        }
                        return
                    }
                    mAdapter?.bannerData = guideBean
                    // The check prevents a second placeholder on repeated calls. For example, 20
                    // rows become 21, with the banner as the fifth row.
                    if (checkBean.userId != -1L) {
                        val userBean = UserInfoBean.UserBean().apply {
                            userId = -1L   // banner占位
                        }
                        mAdapter?.dataList?.add(4, userBean)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    fun showRechargeDialog() {
        // Skips the dialog if the host context is already destroyed.
        if (AppUtils.isDestroy(mContext)) return
        val rechargeDialog = RechargeDialog(mContext)
        rechargeDialog.show()
        rechargeDialog.setData(true)
    }

    /**
     * On success the row is marked greeted and its greeting animation flag cleared. Tips are
     * hidden, every row is rebound, and the visible range is re-applied before the intimacy
     * lookup. A failure with code F_BALANCE opens the recharge dialog; other failures get only the
     * base callback's handling.
     */
    fun sendGreet(item: UserInfoBean.UserBean) {
        mUserViewModel.sendGreet(viewLifecycleOwner, item.userId,"INDEX", object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_SEND_GREET) {
                    val greetGiftBean = data as GreetGiftBean
                    // 更新用户列表
                    item.isHeartbeat = true
                    item.isGreetAnim = false
                    mAdapter?.setShowTips(false)
                    mAdapter?.notifyDataSetChanged()
                    // 刷新添加过的item
                    playGreetAnim()
                    getIntimacy(item, greetGiftBean)
                }
            }

            override fun <T : Any?, K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                if ("F_BALANCE" == code) {
                    showRechargeDialog()
                }
            }
        })
    }

    fun getIntimacy(item: UserInfoBean.UserBean, greetGiftBean: GreetGiftBean) {
        mUserIds.clear()
        mUserIds.add(item.userId)
        // Observed with the view lifecycle, so results arriving after the view is destroyed are
        // not delivered.
        mUserViewModel.getIntimacyList(mUserIds).observe(viewLifecycleOwner) {
            val code = it.code
            val message = it.message
            if ("S_OK" == code) {
                val userBeanList = it.data!!
                saveRoom(item, greetGiftBean, userBeanList)
                MsgChatActivity.openActivity(mContext, 5, item, greetGiftBean)
            } else if ("F_AUTH" == code || "F_BAN" == code || "F_BAN_DEVICE" == code || "F_LOGOUT" == code) {
                ToastUtils.show(message)
                LoveApplication.getInstance().enterLoginActivity(code, message, it.errdata as EmptyBean)
            } else {
                ToastUtils.show(message)
            }
        }
    }

    /**
     * Copies the first returned intimacy score onto the user when the list is non-empty. It then
     * builds a gift message from the greeting's gift, stamped with the current time. The message
     * is stored both as a local chat record with type 5 and as a remote chat entry for that user.
     */
    private fun saveRoom(userBean: UserInfoBean.UserBean, greetGiftBean: GreetGiftBean, userBeanList: List<UserInfoBean.UserBean>) {
        if (userBeanList.isNotEmpty()) {
            userBean.intimacyScore = userBeanList[0].intimacyScore
        }

        val giftBean = GiftBean.GiftsBean()
        giftBean.gid = greetGiftBean.giftMsg.gid
        giftBean.name = greetGiftBean.giftMsg.giftName
        giftBean.icon = greetGiftBean.giftMsg.giftIcon
        giftBean.count = greetGiftBean.giftMsg.count
        giftBean.intimacyScore = greetGiftBean.giftMsg.intimacyScore

        val messageEntity = MsgChatTool.buildMsgGift(System.currentTimeMillis(), giftBean, AppUserManager.getInstance().userInfo, userBean, userBean.intimacyScore)
        // The reply state is set before either insert, so both stored copies carry it.
        messageEntity.replyState = 1
        RoomTool2.instance().insertChat(5, messageEntity)
        RoomTool2.instance().insertRemoteChat(messageEntity, userBean)
    }


    /**
     * Delivered on the main thread, so notifying the adapter here is done on the UI thread; codes
     * other than 16 are ignored by this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == 16) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 处理返回顶部
     */
    private fun resetBackTop() {
        // Only resets the fields and posts nothing; the next threshold crossing or updateBackTop
        // call posts the new state.
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * 更新返回顶部
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-b-recommend", "show：$mShowBackTop")
        // Posts the current flag under TAB_BACK_TOP on the default bus.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }
}
