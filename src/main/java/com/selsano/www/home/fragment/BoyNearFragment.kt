/*
 * Shows a paged list of nearby users and lets the viewer open a profile, open a chat or send a
 * greeting. On first load it builds the list and checks location permission and GPS. If either is
 * missing it shows a location prompt; otherwise it asks MainActivity to check location, and a
 * later HOME_LOCATION event starts the first request. Pull-to-refresh and load-more set mPage and
 * index before getDataList, and the results come back through the CODE_NEAR_LIST branches of
 * onSuccess and onFailed. A greeting runs sendGreet, then getIntimacy, then saveRoom, and ends by
 * opening the chat; scroll distance decides when a back-to-top event is posted.
 */
package com.selsano.www.home.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentBoyRecommendBinding
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.activity.MainActivity
import com.selsano.www.home.adapter.BoyRecommendAdapter
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.home.bean.HomeFilterBean
import com.selsano.www.listener.OnSearchListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.entity.MsgChatBean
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
import com.fenlenia.permission.utils.PERMISSION_LOCATION
import com.fenlenia.permission.utils.hasAllPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own IBaseView, so presenter results for the near list arrive in the four-argument
 * onSuccess and onFailed overloads below. The two-argument overloads and the loading hooks are
 * left empty.
 */
class BoyNearFragment : BaseTabFragment<FragmentBoyRecommendBinding, IBaseView, UserPresenter>(), IBaseView {

    /**
     * Set to true when the list leaves the idle state and back to false when it becomes idle
     * again.
     */
    private var isScroll = false
    private var mAdapter: BoyRecommendAdapter? = null
    private var mHomeFilterBean: HomeFilterBean? = null
    /**
     * Running sum of vertical scroll deltas since the last resetBackTop, compared against 3000 to
     * decide whether back-to-top shows.
     */
    private var mListOffsetY = 0
    private var mLiveGuideView: LiveGuideView? = null
    private var mOnSearchListener: OnSearchListener? = null
    /**
     * Zero means a refresh that replaces the list; any higher value means a page appended by
     * load-more.
     */
    private var mPage = 0
    private var mShowBackTop = false
    /**
     * Paging cursor taken from each response and sent with the next request; cleared on refresh so
     * paging restarts.
     */
    private var index = ""
    private val mUserViewModel:UserViewModel by viewModels()
    /**
     * Reused for each intimacy query and cleared first, so it only ever holds the one greeted
     * user.
     */
    private val mUserIds = ArrayList<Long>()

    companion object {
        fun newInstance(): BoyNearFragment {
            return BoyNearFragment()
        }
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        mOnSearchListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBoyRecommendBinding {
        return FragmentBoyRecommendBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：附近")
        EventBus.getDefault().register(this)
    }

    /**
     * The list, its listeners and the location check are set up only on the first load; later
     * starts just repost the back-to-top state so the tab shows this fragment's value.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：附近，" + firstLoad)
        AnalysisHelper.onPageEvent("首页-附近tab")
        if (firstLoad) {
            initRecyclerview()
            // Data loads only when location permission is granted and GPS is on; if either fails,
            // the empty view shows the location prompt and no request is sent.
            if (hasAllPermission(mContext, PERMISSION_LOCATION)) {
                val locationManager = (mContext.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (mContext is MainActivity) {
                        (mContext as MainActivity).checkLocationPermission()
                    }
                } else {
                    setEmptyView(show = true, hasLocation = true)
                }
            } else {
                setEmptyView(show = true, hasLocation = true)
            }
        }
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：附近")
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    /**
     * Only CODE_NEAR_LIST responses are handled here. The server's index is stored for the next
     * page, and the list used depends on whether the current user is a man.
     */
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        if (requestCode == RequestCode.CODE_NEAR_LIST) {
            val bean: HomeBoyBean = data as HomeBoyBean
            index = bean.index
            val userList: List<UserInfoBean.UserBean> = if (AppUserManager.getInstance().isMan) {
                bean.girls
            } else {
                // Every boy is marked as heartbeat, so tapping one opens the chat instead of
                // sending a greeting.
                bean.boys.also {
                    it.forEach { item ->
                        item.setHeartbeat(true)
                    }
                }
            }
            // A full page counts as 20 items. With 20 or more results load-more stays enabled;
            // with 19 or fewer the footer reports no more data.
            finishRefresh(true, userList.size >= 20)
            if (mPage == 0) {
                // On the first page for men, only the first user who has not yet been greeted gets
                // the greet animation flag, and the loop stops there.
                if (AppUserManager.getInstance().isMan) {
                    for (userBean in userList) {
                        if (!userBean.isHeartbeat) {
                            userBean.isGreetAnim = true
                            break
                        }
                    }
                }
                // The first page replaces the adapter data and shows the empty view only when
                // nothing came back. Later pages are appended.
                setEmptyView(userList.isEmpty(), false)
                mAdapter?.setData(userList)
                mViewBinding?.listRecycler?.scrollToPosition(0)
            } else {
                mAdapter?.addData(userList)
            }
            return
        }
    }

    /**
     * A failed load closes the refresh or load-more spinner but still reports more data, so the
     * user can try again.
     */
    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        if (requestCode == RequestCode.CODE_NEAR_LIST) {
            finishRefresh(false, true)
            return
        }
    }

    /**
     * Unregisters from EventBus and removes scroll listeners before the view goes away, so no
     * events or scroll callbacks reach a destroyed binding.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Does nothing without location permission. Otherwise it clears the back-to-top state, jumps
     * to the top and calls autoRefresh, which runs onRefresh and resets mPage and index.
     */
    fun refresh(homeFilterBean: HomeFilterBean?) {
        LogUtils.debug("==fragment==", "refresh：附近")
        if (!hasAllPermission(mContext, PERMISSION_LOCATION)) {
            return
        }
        resetBackTop()
        scrollToPosition(mViewBinding?.listRecycler, 0)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    fun setLiveGuideView(liveGuideView: LiveGuideView?) {
        mLiveGuideView = liveGuideView
    }

    /**
     * Change animations are turned off so the notifyItemRangeChanged calls after scrolling redraw
     * rows without a crossfade.
     */
    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = BoyRecommendAdapter(this, 3)
        mViewBinding?.listRecycler?.adapter = mAdapter
        // Dispatches clicks by view id: the banner follows its deeplink, a user row opens the
        // profile with the ids of all loaded users for paging through them, and the footer button
        // starts a search.
        mAdapter?.setOnItemClickListener { view, position ->
            when (view.id) {
                R.id.item_banner_root -> {
                    val deeplink = mAdapter?.bannerData?.guide?.deeplink
                    PageRouter.jump(mContext, deeplink, 0)
                }

                R.id.item_boy_recommend_root -> {
                    if (mAdapter != null) {
                        val userId = mAdapter!!.dataList[position].userId
                        val idList = mAdapter!!.dataList.map { it.userId }
                        UserInfoActivity.openActivity(mContext, userId, idList)
                    }
                }

                R.id.item_footer_btn -> {
                    mOnSearchListener?.onSearchClick()
                }
            }
        }
        // If AntiShake.check returns true for this view id, the click is dropped. Users already
        // greeted open the chat, others get a greeting, and tapping your own entry shows a toast
        // instead.
        mAdapter?.setOnItemChildClickListener { view, position ->
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            val userBean = mAdapter?.dataList!![position]
            if (userBean.isHeartbeat) {
                if (userBean.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemChildClickListener
                }
                MsgChatActivity.openActivity(mContext, 5, userBean)
            } else {
                if (userBean.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能和自己打招呼")
                    return@setOnItemChildClickListener
                }
                // A per-account counter is stored under a key built from the target's userId. If
                // it is 1 or more and the user is VIP, a confirm dialog must be accepted before
                // sendGreet runs; in every other case the greeting is sent directly.
                if (MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_send_greet" + userBean.userId) >= 1 && AppUserManager.getInstance().isVip) {
                    val dialog = CommDialog(mContext)
                    dialog.show()
                    dialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
                    dialog.setDialogCancel("否")
                    dialog.setDialogConfirm("是")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(dialog: AppCompatDialog, vararg strings: String): Boolean {
                            sendGreet(userBean)
                            return super.onConfirm(dialog, *strings)
                        }
                    })
                } else {
                    sendGreet(userBean)
                }
            }
        }
        // Load-more increments mPage before requesting. Refresh sets mPage back to 0 and clears
        // the cursor, so finishRefresh later picks the refresh branch.
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                getDataList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                index = ""
                getDataList()
            }
        })
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the greet animation range is reassigned and the visible
                // rows are rebound.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playGreetAnim()
                    mViewBinding?.listRecycler?.layoutManager?.let {
                        if (it is LinearLayoutManager) {
                            val startPosition = it.findFirstVisibleItemPosition()
                            val endPosition = it.findLastVisibleItemPosition()
                            // The item count passed here is end minus start plus one. With first 2
                            // and last 6 visible, this refreshes items 2 to 6, so the last visible
                            // item is included.
                            if (startPosition >= 0) mAdapter?.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1)
                        }
                    }
                    isScroll = false
                } else {
                    isScroll = true
                }
                // The live guide view receives true only when the list is idle.
                mLiveGuideView?.setData(newState == RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Back-to-top events are posted only when the 3000 threshold is crossed. For
                // example, scrolling down past 3000 posts true once, more scrolling posts nothing,
                // and scrolling back below 3000 posts false once.
                mListOffsetY += dy
                LogUtils.debug("onScrolled-near", "$dy -> $mListOffsetY")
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
     * Men request nearby girls and everyone else requests nearby boys, each with the current page,
     * cursor and filter.
     */
    private fun getDataList() {
        if (AppUserManager.getInstance().isMan) {
            presenter?.getNearGirl(mPage, index, mHomeFilterBean)
        } else {
            presenter?.getNearBoy(mPage, index, mHomeFilterBean)
        }
    }

    /**
     * Passes only the completely visible range to the adapter. When no row is fully visible,
     * LinearLayoutManager returns -1 for those positions.
     */
    private fun playGreetAnim() {
        mViewBinding?.listRecycler?.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val startPosition = it.findFirstVisibleItemPosition()
                val completeStartPosition = it.findFirstCompletelyVisibleItemPosition()
                val endPosition = it.findLastVisibleItemPosition()
                val completeEndPosition = it.findLastCompletelyVisibleItemPosition()
                LogUtils.debug("==listRecycler==", "第一个下标：${startPosition}，最后一个下标：${endPosition}，第一个完全显示下标：${completeStartPosition}，最后一个完全显示下标：${completeEndPosition}")
                mAdapter?.setItemRange(completeStartPosition, completeEndPosition)
            }
        }
    }

    /**
     * mPage decides which spinner to close, so it must not change between the request and its
     * response. The last argument is the inverse of hasMoreData because the layout expects a
     * no-more-data flag.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    /**
     * When hasLocation is true, the view shows the permission message and the enable-location
     * button. When it is false, it shows the generic no-data text with an empty button label.
     */
    private fun setEmptyView(show: Boolean, hasLocation: Boolean) {
        mViewBinding?.scrollLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
        mViewBinding?.listEmptyView?.setEmptyText(if (hasLocation) "由于你当前没有授予地理位置权限，无法为你推荐附近的人，附近的用户也无法与你聊天" else getString(R.string.empty_text_not_data))
        mViewBinding?.listEmptyView?.setEmptyBtnWidth(!hasLocation, if (hasLocation) 40 else 56)
        mViewBinding?.listEmptyView?.setEmptyBtnText(if (hasLocation) "立即开启定位" else "")
        mViewBinding?.listEmptyView?.setEmptyBtnTextSize(if (hasLocation) 14 else 16)
        mViewBinding?.listEmptyView?.setOnEmptyClickListener(object : EmptyView.OnEmptyClickListener {
            // Tapping the empty area retries from the first page only in the no-data case; in the
            // location case the tap is ignored.
            override fun onEmptyRootClick() {
                if (hasLocation) {
                    return
                }
                mPage = 0
                index = ""
                getDataList()
            }

            // If GPS is already on, the button hands off to the search listener. Otherwise it
            // shows the dialog that leads to the system location settings.
            override fun onEmptyBtnClick() {
                val locationManager = (mContext.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mOnSearchListener?.onSearchClick()
                } else {
                    showLocation()
                }
            }
        })
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming opens the system location
     * settings with request code 10, and the result goes to the host activity.
     */
    private fun showLocation() {
        val dialog = CommDialog(mContext)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogTitle("开启定位")
        dialog.setDialogContent("打开定位，可以为你精准匹配附近的人哦~")
        dialog.setDialogCancel("暂不开启")
        dialog.setDialogConfirm("去开启")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg strings: String): Boolean {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                mContext.startActivityForResult(intent, 10)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * Runs on the main thread. A location event loads data only into an empty list, so a list that
     * is already filled is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: UpdateUIEvent) {
        if (UpdateUIEvent.HOME_LOCATION == event.eventCode) {
            ToastUtils.debugShow("获取到定位，加载数据")
            // The adapter is created in initRecyclerview on first load, so an event arriving
            // before that is ignored; the first load runs the location check itself.
            if (mAdapter != null && mAdapter!!.itemCount <= 0) {
                getDataList()
            }
        }
    }

    /**
     * Skips the dialog when the context has already been destroyed.
     */
    private fun showRechargeDialog() {
        if (AppUtils.isDestroy(mContext)) {
            return
        }
        val dialog = RechargeDialog(mContext)
        dialog.show()
        dialog.setData(true)
    }

    /**
     * On success the user is marked as greeted and the greet animation and tips are cleared. The
     * whole list is redrawn and the animation range reassigned before the intimacy lookup opens
     * the chat. A failure with code F_BALANCE shows the recharge dialog.
     */
    private fun sendGreet(item: UserInfoBean.UserBean) {
        mUserViewModel.sendGreet(viewLifecycleOwner, item.userId,  "INDEX"  , object: ResultCallBack() {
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
                    val bean = data as GreetGiftBean
                    item.setHeartbeat(true)
                    item.setGreetAnim(false)
                    mAdapter?.setShowTips(false)
                    mAdapter?.notifyDataSetChanged()
                    playGreetAnim()
                    getIntimacy(item, bean)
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
                    showRechargeDialog()
                }
            }
        })
    }

    /**
     * Observes the intimacy LiveData with the view lifecycle, so the observer is dropped when the
     * view is destroyed. S_OK saves the greeting locally and opens the chat with the gift. Auth,
     * ban, device-ban and logout codes go to the login screen, and any other code only shows its
     * message.
     */
    private fun getIntimacy(item: UserInfoBean.UserBean, greetGiftBean: GreetGiftBean) {
        mUserIds.clear()
        mUserIds.add(item.userId)
        val intimacyList = mUserViewModel.getIntimacyList(mUserIds)
        intimacyList.observe(viewLifecycleOwner) {
            val code = it.code
            val message = it.message
            if ("S_OK" == code) {
                // An S_OK response is expected to carry data; a null here would throw.
                val dataList: List<UserInfoBean.UserBean> = it.data!!
                saveRoom(item, greetGiftBean, dataList)
                MsgChatActivity.openActivity(
                    mContext,
                    5,
                    item,
                    greetGiftBean
                )
            } else if (("F_AUTH" == code) || ("F_BAN" == code) || ("F_BAN_DEVICE" == code) || ("F_LOGOUT" == code)) {
                ToastUtils.show(message)
                run { LoveApplication.getInstance().enterLoginActivity(code, message, it.errdata as EmptyBean) }
            } else {
                ToastUtils.show(message)
            }
        }
    }

    /**
     * Copies the first returned intimacy score onto the greeted user, if any was returned, then
     * turns the greeting gift into a chat message stamped with the current time. That message is
     * stored in both the local and remote chat tables under the same type 5 used to open
     * MsgChatActivity.
     */
    private fun saveRoom(
        userBean: UserInfoBean.UserBean,
        greetGiftBean: GreetGiftBean,
        userBeanList: List<UserInfoBean.UserBean>
    ) {
        if (userBeanList.isNotEmpty()) {
            userBean.setIntimacyScore(userBeanList[0].intimacyScore)
        }
        val giftsBean: GiftBean.GiftsBean = GiftBean.GiftsBean()
        giftsBean.setGid(greetGiftBean.giftMsg.gid)
        giftsBean.setName(greetGiftBean.giftMsg.giftName)
        giftsBean.setIcon(greetGiftBean.giftMsg.giftIcon)
        giftsBean.setCount(greetGiftBean.giftMsg.count)
        giftsBean.setIntimacyScore(greetGiftBean.giftMsg.intimacyScore)
        val msgGift: MsgChatBean = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(),
            giftsBean,
            AppUserManager.getInstance().getUserInfo(),
            userBean,
            userBean.intimacyScore
        )
        msgGift.setReplyState(1)
        RoomTool2.instance().insertChat(5, msgGift)
        RoomTool2.instance().insertRemoteChat(msgGift, userBean)
    }

    /**
     * Resets the offset and flag without posting, so the tab keeps its current back-to-top state
     * until the next scroll or start.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * Broadcasts the current flag as a TAB_BACK_TOP event on the default EventBus.
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-near", "show：$mShowBackTop")
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }
}
