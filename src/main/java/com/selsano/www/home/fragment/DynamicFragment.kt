/*
 * Hosts the dynamic feed tab, with an unread-message badge, a publish-guide tip, and message and
 * publish buttons. Most setup runs once, on the first onStartLoad: it wires clicks, registers for
 * EventBus, builds the tab, sets the tip and may start the sign-in dialog chain. onDestroyView
 * undoes the EventBus registration. Callers drive it through setDefaultIndex, refresh, showTips,
 * updateBadge and updateLoveCount, which act on the tab holder or the page it currently shows.
 * Unread and tip state is read from MMKV keyed by the current uid, and the presenter callbacks are
 * left empty.
 */
package com.selsano.www.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsano.www.R
import com.selsano.www.databinding.FragmentDynamicBinding
import com.selsano.www.dynamic.activity.DynamicMessageActivity
import com.selsano.www.dynamic.activity.DynamicPublishActivity
import com.selsano.www.dynamic.fragment.BoyDynamicRecommendFragment
import com.selsano.www.dynamic.fragment.DynamicRecommendFragment
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.handler.DialogHandler
import com.selsano.www.home.handler.SignAwardHandler
import com.selsano.www.home.handler.SignHandler
import com.selsano.www.manager.AppUserManager
import com.selsano.www.tab.DynamicTab
import com.selsano.www.utils.TimeUtils
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//动态专场
class DynamicFragment : BaseTabFragment<FragmentDynamicBinding, IBaseView, DynamicPresenter>(), IBaseView,
    View.OnClickListener {

    //tab
    private var mDynamicTab: DynamicTab? = null
    //默认位置
    private var mDefaultIndex = false

    //未读信息
    private var mNoticeUnread : Int = 0

    //签到提示管理
    private var mSignHandler: DialogHandler? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicBinding {
        return FragmentDynamicBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    /**
     * The presenter is scoped to viewLifecycleOwner, so the view must already exist when the base
     * class calls this.
     */
    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(viewLifecycleOwner)
    }

    /**
     * Both buttons are asserted non-null, so this throws if the binding is not inflated yet.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding?.dynamicMessage!!, mViewBinding?.dynamicPublish!!)
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==","initView：动态")

        setStatusBarHeight()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==","onStartLoad：动态，$firstLoad")

        // One-time setup; later loads only check the default-index flag below. The EventBus
        // registration here is paired with the unregister in onDestroyView.
        if (firstLoad) {
            addOnClickListener(this)

            EventBus.getDefault().register(this)

            initTab()
            initTips()

            //签到提示
            val lastSingTipTime = MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(),"mmkv_sign_popup_time")
            // Non-girl users always get the chain. For girls it runs only when the stored popup
            // time is not today: a time from yesterday starts it, while today's time shows a debug
            // toast instead.
            if (!AppUserManager.getInstance().isGirl || !TimeUtils.isToday(lastSingTipTime)){
                mSignHandler = SignHandler(mContext)
                val awardHandler = SignAwardHandler(mContext)
                // The award handler is linked as the next handler before the request starts, so
                // the chain is complete when SignHandler handles TYPE_SIGN.
                mSignHandler?.setNextLeader(awardHandler)
                mSignHandler?.handleRequest(DialogHandlerType.TYPE_SIGN)
            }else{
                ToastUtils.debugShow("签到->今日已显示")
            }
        }

        // One-shot flag from setDefaultIndex. It is cleared before switching, so tab 0 is selected
        // once per setDefaultIndex(true) call, on the next load.
        if (mDefaultIndex) {
            mDefaultIndex = false

            //切换指定
            mDynamicTab?.setCurrentItem(0,false)
        }

    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==","onStopLoad：动态")

    }

    fun setDefaultIndex(defaultIndex: Boolean) {
        mDefaultIndex = defaultIndex
    }

    /**
     * Refreshes only the page now shown. Index 0 may hold either recommend fragment class, so each
     * type is checked and called separately; index 1 is the like page, and a null tab or any other
     * index does nothing.
     */
    fun refresh(){
        LogUtils.debug("==fragment==","refresh：动态")

        //刷新
        when(mDynamicTab?.getCurrentItem()){
            0 -> {
                val dynamicRecommend = mDynamicTab?.mDynamicRecommendFragment
                if (dynamicRecommend is DynamicRecommendFragment){
                    dynamicRecommend.refresh()

                }else if (dynamicRecommend is BoyDynamicRecommendFragment){
                    dynamicRecommend.refresh()
                }
            }
            1 ->{
                mDynamicTab?.mDynamicLikeFragment?.refresh()
            }
        }
    }

    /**
     * Same dispatch as refresh, but calls showTips on the shown page.
     */
    fun showTips(){
        //提示
        when(mDynamicTab?.getCurrentItem()){
            0 -> {
                val dynamicRecommend = mDynamicTab?.mDynamicRecommendFragment
                if (dynamicRecommend is DynamicRecommendFragment){
                    dynamicRecommend.showTips()

                }else if (dynamicRecommend is BoyDynamicRecommendFragment){
                    dynamicRecommend.showTips()
                }
            }
            1 ->{
                mDynamicTab?.mDynamicLikeFragment?.showTips()
            }
        }
    }

    /**
     * Presenter results are ignored here; these callbacks and the loading hooks below are empty.
     */
    override fun <T, K> onSuccess(requestType: Int, code: String, msg: String, data: T, errData: K, vararg objects: Any) {

    }

    override fun <T, K> onSuccess(requestType: Int, requestCode: Int, statusPosition: Int, code: String, msg: String, data: T, errData: K) {

    }

    override fun <K> onFailed(type: Int, code: String, message: String, errData: K, vararg objects: Any) {

    }

    override fun <K> onFailed(requestType: Int, requestCode: Int, statusPosition: Int, code: String, message: String, errData: K) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.dynamic_message -> {
                //消息
                val bundle = Bundle()
                // Passes the last stored unread count, set by initTab or updateBadge, to the
                // message screen.
                bundle.putInt("key_dynamic_notice_count",mNoticeUnread)
                startActivity(DynamicMessageActivity::class.java,bundle)
            }
            R.id.dynamic_publish -> {
                //发布动态
                startActivity(DynamicPublishActivity::class.java)
            }
        }
    }

    /**
     * For Tab
     */
    private fun initTab(){
        // With no binding the tab stays null, and refresh, showTips and updateLoveCount then do
        // nothing.
        mViewBinding?.let {
            mDynamicTab = DynamicTab(this,it.tabIndicator,it.tabViewPager)
        }


        //未读消息个数
        val uid = AppUserManager.getInstance().myUid
        // The unread count is read from MMKV under the current uid, so each account keeps its own
        // badge value.
        mNoticeUnread = MMKVUtils.decodeMomentLike(uid, "mmkv_moment_like")
                //未读消息
        mViewBinding?.dynamicBadge?.setBadgeNumber(mNoticeUnread)
    }

    private fun initTips(){
        //首次进入发布动态引导
        val isTipsLong = MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(),"mmkv_enter_publish_dynamic_time")

        // The tip is hidden if the stored publish-entry time is today and shown otherwise; a
        // stored time from yesterday shows it.
        if (TimeUtils.isToday(isTipsLong)){
            mViewBinding?.dynamicTips?.invisible()
        }else{
            mViewBinding?.dynamicTips?.visible()
        }
    }

    /**
     * Delivered on the main thread, so view changes are allowed; only the hide-tip code is acted
     * on, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        when(event.eventCode){
            //隐藏发布动态引导
            UpdateUIEvent.HIDE_PUBLISH_DYNAMIC_TIPS -> {
                mViewBinding?.dynamicTips?.invisible()
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so no further events reach this fragment; registration
        // happened only on the first load.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun updateBadge(count: Int) {
        // The count is stored as well as shown, so the next message click passes the updated
        // value.
        mNoticeUnread = count

        //未读消息
        mViewBinding?.dynamicBadge?.setBadgeNumber(mNoticeUnread)
    }

    /**
     * 更新点赞数量
     */
    fun updateLoveCount(unreadCount: Int){
        // The badge update targets tab index 1, the page that refresh and showTips treat as the
        // like page.
        mDynamicTab?.mTabAdapter?.updateBadgeNum(1,unreadCount)
    }

}
