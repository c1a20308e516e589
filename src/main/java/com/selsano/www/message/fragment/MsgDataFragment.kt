/*
 * Shows one of three message tab pages, picked by the integer passed to newInstance: 0 for all, 1
 * for close friends, 2 for calls. Each page holds a MsgTwoTab pager of child list fragments. Each
 * time the page becomes active, onStartLoad sets the notice banner, logs the page event and, on
 * the first load only, wires clicks, the online-reward list and the pager. It then applies any
 * pending reset to page 0 and requests online-reward and privacy-setting data. The three privacy
 * flags are filled once by getSettingComm and later from NoticeManager; they decide whether the
 * recommendation prompt shows and which openType onClick sends.
 */
package com.selsano.www.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.databinding.FragmentMsgDataBinding
import com.selsano.www.dialog.ReceiveOnlineDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.message.adapter.OnlineRewardAdapter
import com.selsano.www.message.bean.OnlineRewardBean
import com.selsano.www.message.bean.OnlineRewardReceiveBean
import com.selsano.www.mine.activity.SettingNoticeActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.MsgTwoTab
import com.selsano.www.utils.AppRequestUtils
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.visible

/**
 * Acts as its own IBaseView, but those callbacks are empty, so request results reach this class
 * through ResultCallBack objects and lambdas instead.
 */
class MsgDataFragment : BaseTabFragment<FragmentMsgDataBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    companion object {

        private const val TAG = "MsgDataFragment"

        private const val KEY_TAB_TYPE = "key_tab_type"

        /**
         * The type goes into the arguments Bundle so it survives recreation; onCreate reads it
         * back, and mTabType stays 0 when there are no arguments.
         */
        fun newInstance(type: Int): MsgDataFragment {
            val args = Bundle()
            args.putInt(KEY_TAB_TYPE, type)
            val fragment = MsgDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 全部tab页进入时是否切回第一页
     */
    private var mTab1Index = false

    /**
     * 通话tab页进入时是否切回第一页
     */
    private var mTab2Index = false

    /**
     * 亲密好友tab页进入时是否切回第一页
     */
    private var mTab3Index = false

    /**
     * 消息tab
     */
    private var mMsgTwoTab: MsgTwoTab? = null

    /**
     * 全部消息页选中位置
     */
    private var mMsgAllPosition = 0

    /**
     * 通话页选中位置
     */
    private var mMsgCallPosition = 0

    /**
     * 亲密好友页选中位置
     */
    private var mMsgFriendPosition = 0

    /**
     * 是否已onStop
     */
    private var mStop = false
    /**
     * Scoped to this fragment by the viewModels delegate, so it lives as long as the fragment
     * rather than its view.
     */
    private val mTaskViewModel by viewModels<TaskViewModel>()
    /**
     * Only created for type 0; for the other types it stays null and every adapter?. call becomes
     * a no-op.
     */
    private var adapter: OnlineRewardAdapter ?= null
    /**
     * Starts true so the first request goes out; once the server reports false, getOnlineReward
     * stops asking for the rest of this fragment's life.
     */
    private var hasOnlineReward: Boolean = true         // 是否有在线奖励领取
    private var mTabType: Int = 0                       // 0全部， 1亲密好友， 2通话

    /**
     * 推荐开关状态
     */
    private var mRecommendOpen = true

    /**
     * 视频缘分开关状态
     */
    private var mVideoMateOpen = true

    /**
     * 消息缘分开关状态
     */
    private var mMsgMateOpen = true

    /**
     * 是否已获取隐私设置
     */
    private var mGetPrivacySettingRequest = false


    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMsgDataBinding {
        return FragmentMsgDataBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        // viewLifecycleOwner is only available once the view exists, so this must run after the
        // view is created.
        return UserPresenter(viewLifecycleOwner)
    }

    /**
     * Returns the recommendation button when the binding exists, else the base class result.
     */
    override fun initClickViews(): Array<View?> {
        mViewBinding?.let {
            return arrayOf(it.btnRecommendOpen)
        }
        return super.initClickViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTabType = it.getInt(KEY_TAB_TYPE)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：$mTabType")
    }

    override fun onStartLoad(first: Boolean) {
        super.onStartLoad(first)
        LogUtils.debug("==fragment==", "onStartLoad：$first，$mTabType")
        // The banner inviting the user to turn on message notices is hidden once NoticeManager
        // says they are on.
        mViewBinding?.msgNoticeSwitchLayout?.root?.visibility = if (NoticeManager.getInstance().isNoticeMsg) View.GONE else View.VISIBLE
        // Does nothing until getSettingComm has succeeded once; on the first load the prompt's
        // visibility is set by that request's callback instead.
        checkPrivacyRecommend()
        when(mTabType){
            0->AnalysisHelper.onPageEvent(AnalysisEvent.M_MESSAGE_CHAT_PAGE)
            1->AnalysisHelper.onPageEvent(AnalysisEvent.M_MESSAGE_CLOSED_FRIEND_PAGE)
            2->AnalysisHelper.onPageEvent(AnalysisEvent.M_MESSAGE_CALL_PAGE)
        }
        // Listener, adapter and pager setup runs once, so repeat starts do not stack listeners or
        // rebuild the tabs.
        if (first) {
            addOnClickListener(this)
            mViewBinding?.msgNoticeSwitchLayout?.root?.setOnClickListener {
                startActivity(SettingNoticeActivity::class.java)
            }
            when(mTabType){
                0->{
                    adapter = OnlineRewardAdapter().also {
                        mViewBinding?.rvList?.adapter = it
                    }
                    adapter?.setOnItemChildClickListener { adapter, view, position ->
                        if (AntiShake.check(view.id)) return@setOnItemChildClickListener
                        // The cast holds because the list is filled only from
                        // onLineRewardPrizeList in getOnlineReward.
                        val item = adapter.data[position] as OnlineRewardBean.OnLineRewardPrizeListBean
                        // Only status 2 starts a claim; taps on items with any other status are
                        // ignored.
                        if (item.status == 2) {
                            // 领取
                            receiveOnlineReward(item.minute)
                        }
                    }
                }
                1->{
                    // Types 1 and 2 hide the reward header, and getOnlineReward returns early for
                    // them, so it stays hidden.
                    mViewBinding?.homeBoyAppbarContent?.visibility = View.GONE
                }
                2->{
                    mViewBinding?.homeBoyAppbarContent?.visibility = View.GONE
                }
            }
            // 初始化tab
            initTab()
        }
        // Pending resets from setDefaultIndex are used once and cleared. Type 0 uses the tab1
        // flag, type 1 the tab3 flag and type 2 the tab2 flag. For type 0, page 0 is re-selected
        // only when this start did not follow onStop.
        if (0 == mTabType) {
            if (!mStop) {
                mMsgTwoTab?.onPageSelected(0)
            }
            if (mTab1Index) {
                mTab1Index = false
                mMsgTwoTab?.setCurrentItem(0, false)
            }
        } else if (1 == mTabType) {
            if (mTab3Index) {
                mTab3Index = false
                mMsgTwoTab?.setCurrentItem(0, false)
            }
        } else if (2 == mTabType) {
            if (mTab2Index) {
                mTab2Index = false
                mMsgTwoTab?.setCurrentItem(0, false)
            }
        }
        // Cleared after the check above, so the next start that has no onStop before it re-selects
        // page 0 again.
        mStop = false
        getOnlineReward()
        getSettingComm()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：$mTabType")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRecommendOpen -> {
                // Example: video on with both others on gives -1, a toast and no request. Video on
                // with either other off gives 1. Video off with both others on gives 2. Video off
                // with either other off gives 0.
                var openType = 0
                if (mVideoMateOpen) {
                    if (mRecommendOpen && mMsgMateOpen) {
                        openType = -1
                    } else {
                        openType = 1
                    }
                } else {
                    if (mRecommendOpen && mMsgMateOpen) {
                        openType = 2
                    }
                }
                if (openType == -1) {
                    ToastUtils.show("未知错误$openType")
                    return
                }
                // When openFateMatch invokes this lambda, updateData records every switch as on
                // and hides the prompt.
                AppRequestUtils.openFateMatch(null, this, true, openType) {
                    updateData()
                }
            }
        }
    }

    // 获取在线奖励数据
    private fun getOnlineReward(){
        // Returns early once the server says there is no reward, for any tab other than all, and
        // for users whom AppUserManager does not report as men.
        if(!hasOnlineReward){
            return
        }
        if(mTabType!= 0){
            return
        }
        if (!AppUserManager.getInstance().isMan) {
            return
        }
        mTaskViewModel.onlineRewardInfo(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                rCode: String?,
                rMessage: String?,
                data: T?,
                errData: K?,
            ) {
                super.onSuccess(requestCode, requestType, position, rCode, rMessage, data, errData)
                if(data is OnlineRewardBean){
                    hasOnlineReward = data.onLineRewardUser
                    if(hasOnlineReward){
                        // Counts items with status 2 or more, starting from -1, so the result is
                        // that count minus one. For statuses [3, 3, 2, 1] it ends at 2; with no
                        // such items it stays -1.
                        var successNum = -1
                        data.onLineRewardPrizeList.forEach {
                            if(it.status >= 2){
                                successNum++
                            }
                        }
                        // The index is set before the list so the adapter already has it when it
                        // binds the new rows.
                        adapter?.setCompleteIndex(successNum)
                        adapter?.setList(data.onLineRewardPrizeList)
                        mViewBinding?.homeBoyAppbarContent?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.homeBoyAppbarContent?.visibility = View.GONE
                    }
                }
            }

        })
    }

    // 在线奖励点击领取
    private fun receiveOnlineReward(time: Int) {
        // Claims the reward for the given minute value; on success it shows the result dialog and
        // reloads the list so the item statuses update.
        if (!AppUserManager.getInstance().isMan) {
            return
        }
        mTaskViewModel.onlineRewardReceive(time, viewLifecycleOwner, object : ResultCallBack() {
            override fun <T, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                rCode: String?,
                rMessage: String?,
                data: T?,
                errData: K?,
            ) {
                super.onSuccess(requestCode, requestType, position, rCode, rMessage, data, errData)
                if(data is OnlineRewardReceiveBean){
                    ReceiveOnlineDialog(mContext, data).show()
                    getOnlineReward()
                }
            }

        })
    }

    override fun onStop() {
        super.onStop()
        // Read by the next onStartLoad to decide whether page 0 is re-selected.
        mStop = true
    }

    /**
     * The order is all, calls, close friends; each flag waits until the next onStartLoad of the
     * matching tab type.
     */
    fun setDefaultIndex(tab1Index: Boolean, tab2Index: Boolean, tab3Index: Boolean) {
        mTab1Index = tab1Index
        mTab2Index = tab2Index
        mTab3Index = tab3Index
    }

    /**
     * Forwards to the child at the pager's current index. Type 1 only has page 0; any other index
     * is ignored.
     */
    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：$mTabType")
        when (mTabType) {
            0 -> {
                mMsgTwoTab?.also {
                    when (it.getCurrentItem()) {
                        0 -> {
                            LogUtils.debug(TAG, "全部消息")
                            it.mMsgAllFragment?.refresh()
                        }

                        1 -> {
                            LogUtils.debug(TAG, "互动过")
                            it.mMsgInteractiveFragment?.refresh()
                        }
                    }
                }
            }

            1 -> {
                mMsgTwoTab?.let {
                    if (it.getCurrentItem() == 0) {
                        LogUtils.debug(TAG, "亲密好友")
                        it.mMsgFriendFragment?.refresh()
                    }
                }
            }

            2 -> {
                mMsgTwoTab?.also {
                    when (it.getCurrentItem()) {
                        0 -> {
                            LogUtils.debug(TAG, "全部通话")
                            it.mMsgCallAllFragment?.refresh()
                        }

                        1 -> {
                            LogUtils.debug(TAG, "未接通话")
                            it.mMsgCallMissFragment?.refresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * pos is a tab type, not a page index. Re-fires onPageSelected with the last page remembered
     * for that type, so the children's hidden state is set again.
     */
    fun refresh(pos: Int) {
        when (pos) {
            0 -> {
                mMsgTwoTab?.onPageSelected(mMsgAllPosition)
            }

            1 -> {
                mMsgTwoTab?.onPageSelected(mMsgFriendPosition)
            }

            2 -> {
                mMsgTwoTab?.onPageSelected(mMsgCallPosition)
            }
        }
    }

    /**
     * The listener remembers the last page chosen for each kind of child, and it tells each child
     * whether it is hidden. MsgInteractiveFragment shares mMsgAllPosition with MsgAllFragment
     * because both sit under the all tab.
     */
    private fun initTab() {
        mViewBinding?.let { it ->
            mMsgTwoTab = MsgTwoTab(this, it.tabIndicator, it.tabViewPager, true, object: OnSimplePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // mMsgTwoTab is assigned only after the constructor returns, so a page event
                    // fired during construction finds it null and is dropped.
                    mMsgTwoTab ?: return
                    // Guards against a position past the end of the child list.
                    if (position >= mMsgTwoTab!!.mFragments.size) return
                    when (mMsgTwoTab!!.mFragments[position]) {
                        is MsgAllFragment -> {
                            mMsgAllPosition = position
                        }

                        is MsgInteractiveFragment -> {
                            mMsgAllPosition = position
                        }

                        is MsgCallAllFragment -> {
                            mMsgCallPosition = position
                        }

                        is MsgCallMissFragment -> {
                            mMsgCallPosition = position
                        }

                        is MsgFriendFragment -> {
                            mMsgFriendPosition = position
                        }
                    }
                    // Every child gets onHiddenChanged(true) except the selected one, which gets
                    // false.
                    for (i in 0 until mMsgTwoTab!!.mFragments.size) {
                        mMsgTwoTab!!.mFragments[i].onHiddenChanged(i != position)
                    }
                }
            }, mTabType)
        }
    }

    /**
     * Passes the flag to both children of the current type; null children are skipped.
     */
    fun updateListPadding(skyShow: Boolean) {
        when (mTabType) {
            0 -> {
                mMsgTwoTab?.let {
                    it.mMsgAllFragment?.updateListPadding(skyShow)
                    it.mMsgInteractiveFragment?.updateListPadding(skyShow)
                }
            }

            1 -> {
                mMsgTwoTab?.mMsgFriendFragment?.updateListPadding(skyShow)
            }

            2 -> {
                mMsgTwoTab?.let {
                    it.mMsgCallAllFragment?.updateListPadding(skyShow)
                    it.mMsgCallMissFragment?.updateListPadding(skyShow)
                }
            }
        }
    }

    /**
     * Reads the cached switches from NoticeManager, but only after one server fetch has finished.
     * The prompt is hidden only when all three are on.
     */
    private fun checkPrivacyRecommend() {
        if (!mGetPrivacySettingRequest) {
            return
        }
        mRecommendOpen = NoticeManager.getInstance().isNoticeRecommend1
        mVideoMateOpen = NoticeManager.getInstance().isNoticeRecommend2
        mMsgMateOpen = NoticeManager.getInstance().isNoticeRecommend3
        val inspire = mMsgMateOpen
        if (mRecommendOpen&&mVideoMateOpen && inspire) {
            mViewBinding?.llPrivacyRecommend.gone()
        } else {
            mViewBinding?.llPrivacyRecommend.visible()
        }
    }

    /**
     * Asks the server once per fragment instance. The flag is set only inside the result callback,
     * so a load that gets no result leaves it false, and the next onStartLoad asks again.
     */
    private fun getSettingComm() {
        if (mGetPrivacySettingRequest) {
            return
        }
        AppRequestUtils.getSettingComm(null, this, false, result = { commendStatus, coupleStatus, inspireStatus ->
            mGetPrivacySettingRequest = true
            mRecommendOpen = commendStatus
            mVideoMateOpen = coupleStatus
            mMsgMateOpen = inspireStatus
            if (commendStatus && coupleStatus && inspireStatus) {
                mViewBinding?.llPrivacyRecommend.gone()
            } else {
                mViewBinding?.llPrivacyRecommend.visible()
            }
        })
    }

    /**
     * Sets all four NoticeManager recommend flags, so checkPrivacyRecommend on later starts keeps
     * the prompt hidden.
     */
    private fun updateData() {
        ToastUtils.show("开启成功")
        NoticeManager.getInstance().isNoticeRecommend0 = true
        NoticeManager.getInstance().isNoticeRecommend1 = true
        NoticeManager.getInstance().isNoticeRecommend2 = true
        NoticeManager.getInstance().isNoticeRecommend3 = true
        mViewBinding?.llPrivacyRecommend.gone()
    }

    /**
     * The IBaseView loading and result callbacks below are left empty.
     */
    override fun showLoading(show: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K?,
    ) {

    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?,
    ) {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K?,
        vararg objects: Any?,
    ) {
    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?,
    ) {
    }

}
