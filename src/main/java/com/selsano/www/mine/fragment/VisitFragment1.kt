/*
 * Shows a paged list of users who viewed the current user, and locks the details behind VIP
 * status. On the first onStartLoad the fragment registers for EventBus events, logs a page event
 * and builds the list; autoRefresh() then starts the first request through getVisit1List. Each
 * successful response updates the shared isVip, mVisitListBean and adapter state. On page 0 it
 * also calls changeVipState, which shows either the VIP button with its animation or nothing.
 * mPage is shared by refresh, load-more, failure rollback and the recharge-success event, and it
 * decides both which indicator closes and whether data is appended or replaced.
 */
package com.selsano.www.mine.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.databinding.FragmentVisit1Binding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.bean.VisitListBean
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.adapter.Visit1Adapter
import com.selsano.www.widget.EmptyView2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitFragment1 : BaseTabViewBindingFragment<FragmentVisit1Binding>(), View.OnClickListener {

    companion object {
        fun newInstance(): VisitFragment1 {
            return VisitFragment1()
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment instance.
     */
    private val mUserViewModel: UserViewModel by viewModels()

    private var mAdapter: Visit1Adapter? = null
    /**
     * Set again from every successful response. It decides item-click behaviour, the exit popup in
     * onBack, and whether the animation runs.
     */
    private var isVip = false
    /**
     * Holds only the most recent response, so after a load-more it describes that page rather than
     * the whole list. onBack reads it.
     */
    private var mVisitListBean: VisitListBean? = null
    /**
     * Zero-based page index. A value of 0 means the refresh path (replace the list), and anything
     * above 0 means load-more (append).
     */
    private var mPage = 0

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentVisit1Binding {
        return FragmentVisit1Binding.inflate(inflater, container, false)
    }

    /**
     * Only the VIP button layout is wired to onClick, and only once the binding exists.
     */
    override fun initClickViews(): Array<View> {
        return if (mViewBinding != null) {
            arrayOf(mViewBinding!!.lookBtnLayout)
        } else {
            super.initClickViews()
        }
    }

    /**
     * Registration, analytics and list setup happen only on the first load. The animation resumes
     * on every load and pauses again in onStopLoad.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            addOnClickListener(this)

            EventBus.getDefault().register(this)

            AnalysisHelper.onPageEvent(AnalysisEvent.M_WHO_VIEWD_ME_PAGE)
            
            initRecyclerView()
        }

        LoveApplication.getInstance()
            .setLookResume(true)

        mViewBinding?.videoAnimView?.onResume(this)
    }

    override fun onStopLoad() {
        super.onStopLoad()

        LoveApplication.getInstance()
            .setLookResume(false)

        mViewBinding?.videoAnimView?.onPause(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lookBtnLayout -> showRechargeVip()
        }
    }

    /**
     * Calls back straight away unless three things hold: the user is not VIP, the last response
     * had visitors, and its popup content is non-blank. In that case it shows a dialog instead.
     * Confirm opens the recharge dialog without running back, and only cancel runs it.
     */
    fun onBack(back: () -> Unit) {
        // Holds true when the last response contains at least one visitor entry.
        val isDataEmpty = !mVisitListBean?.visitInfoList.isNullOrEmpty()
        // Holds true when the popup content has non-whitespace text.
        val isPopupInfoEmpty = StringUtils.isNotBlank(mVisitListBean?.visitPopupInfo?.content)
        if (!isVip && isDataEmpty && isPopupInfoEmpty) {
            val visitPopupInfo = mVisitListBean?.visitPopupInfo
            visitPopupInfo?.let {
                val dialog = CommVerticalDialog(mContext)
                dialog.show()
                dialog.setBackgroundResource(R.drawable.bg_dialog_look_me)
                dialog.setTitleText(it.title)
                dialog.setContentFromHtml(it.content)
                // Uses a built-in label when the server sends a blank confirmBtn. The cancel text
                // on the line further down does the same with cancelBtn.
                dialog.setConfirmText(if (StringUtils.isNotBlank(it.confirmBtn)) it.confirmBtn else "立即开通")
                dialog.setConfirmTextColor(com.fenlenia.comm.R.color.color_FFE2AF78)
                dialog.setConfirmTextStyle(Typeface.BOLD)
                dialog.setConfirmBgResource(R.drawable.btn_dialog_look_me_confirm)
                dialog.setCancelText(if (StringUtils.isNotBlank(it.cancelBtn)) it.cancelBtn else "狠心离开")
                dialog.setOnDialogListener(object : OnDialogListener() {

                    override fun onConfirm(dialog: AppCompatDialog, vararg args: String): Boolean {
                        showRechargeVip()
                        return super.onConfirm(dialog, *args)
                    }

                    override fun onCancel(dialog: AppCompatDialog, vararg args: String): Boolean {
                        back()
                        return super.onCancel(dialog, *args)
                    }
                })
            }
        } else {
            back()
        }
    }

    override fun onDestroyView() {

        // Pairs with the registration in the first onStartLoad.
        EventBus.getDefault().unregister(this)

        mViewBinding?.videoAnimView?.onDestroy(this)
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        (mViewBinding?.rvList?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false

        mViewBinding?.rvList?.setHasFixedSize(true)

        mAdapter = Visit1Adapter(this)
        mViewBinding?.rvList?.adapter = mAdapter

        // VIP users open the tapped visitor's profile. Everyone else gets the recharge dialog.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (isVip) {
                if (adapter is Visit1Adapter) {
                    val item = adapter.getItem(position)
                    UserInfoActivity.openActivity(mContext, item.userId)
                }
            } else {
                showRechargeVip()
            }
        }

        mViewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request is sent. onFailed rolls it back so that
                // a retry asks for the same page.
                mPage += 1
                getVisit1List()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                getVisit1List()
            }

        })

        // Fires onRefresh, which loads page 0. This is how the first data arrives.
        mViewBinding?.refreshLayout?.autoRefresh()
    }

    private fun getEmptyView(): View {
        return EmptyView2(mContext).apply {
            val linearParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.layoutParams = linearParams
        }
    }

    /**
     * mPage chooses which indicator to close, and the third argument marks that there is no more
     * data. For example, page 0 returning 12 entries calls finishRefresh(0, true, true), which
     * disables further load-more.
     */
    private fun finishRefresh(success: Boolean, hasNextPage: Boolean) {
        if (mPage == 0) {
            mViewBinding?.refreshLayout?.finishRefresh(0, success, !(hasNextPage))
        } else {
            mViewBinding?.refreshLayout?.finishLoadMore(0, success, !(hasNextPage))
        }
    }

    private fun showRechargeVip() {
        val rechargeVipDialog = RechargeVipDialog(mContext, true, "谁看过我")
        rechargeVipDialog.show()
    }

    private fun getVisit1List() {
        mUserViewModel.getVisit1List(viewLifecycleOwner, AppUserManager.getInstance().myUid, mPage,
            "DETAILS", object : ResultCallBack() {
                override fun <T : Any, K : Any> onSuccess(
                    requestCode: Int, successCode: String?, successMessage: String?,
                    data: T?, errorData: K?, vararg args: Any?
                ) {
                    super.onSuccess(
                        requestCode, successCode, successMessage, data, errorData, *args
                    )
                    // Any other data type leaves this null. On page 0 that leads to the empty-view
                    // branch.
                    mVisitListBean = data as? VisitListBean
                    AppUserManager.getInstance().saveVipInfo(mVisitListBean?.vipInfo)
                    isVip = mVisitListBean?.vipInfo?.isVip == true
                    mAdapter?.setVip(isVip)
                    val dataList = mVisitListBean?.visitInfoList
                    // a full page of 20 means more entries may follow
                    val hasNextPage = (dataList?.size ?: 0) >= 20
                    // Closes the indicator before the adapter is updated, using the page-size rule
                    // above.
                    finishRefresh(true, hasNextPage)
                    // Load-more appends non-empty pages and ignores empty ones. Page 0 replaces
                    // the list or shows the empty view, and only this path refreshes the VIP UI.
                    if (mPage > 0) {
                        if (!dataList.isNullOrEmpty()) {
                            mAdapter?.addData(dataList)
                        }
                    } else {
                        if (!dataList.isNullOrEmpty()) {
                            mAdapter?.setList(dataList)
                        } else {
                            // The empty view is set before the list is cleared so that the adapter
                            // has it ready to display.
                            mAdapter?.setEmptyView(getEmptyView())
                            mAdapter?.setList(null)
                        }
                        changeVipState()
                    }
                }

                override fun <T : Any, K : Any> onFailed(
                    requestCode: Int, errorCode: String?, errorMessage: String?,
                    data: T?, errorData: K?, vararg args: Any?
                ) {
                    super.onFailed(requestCode, errorCode, errorMessage, data, errorData, *args)
                    // Failure reports hasNextPage as true, so load-more stays enabled. If page 2
                    // fails, mPage goes back to 1, and the next load-more requests page 2 again.
                    finishRefresh(false, true)
                    if (mPage > 0) {
                        mPage -= 1
                    }
                }
            })
    }

    private fun initVap() {
        // Only non-VIP users set up the animation view.
        if (isVip) return
        mViewBinding?.videoAnimView?.init(viewLifecycleOwner.lifecycleScope, isVip)
        mViewBinding?.videoAnimView?.setDefaultView(mViewBinding?.tvVip)
    }

    /**
     * For a VIP user with a stored unread visit count above zero, resets that count to 0 and posts
     * an event so other screens update. It then hides the button for VIP users, or shows it and
     * starts the animation for everyone else.
     */
    private fun changeVipState() {
        if (isVip && MMKVUtils.decodeIntToUid(
                AppUserManager.getInstance().myUid, "mmkv_msg_visit_unread"
            ) > 0
        ) {
            MMKVUtils.encodeToUid(
                AppUserManager.getInstance().myUid, "mmkv_msg_visit_unread", 0
            )
            EventBus.getDefault()
                .post(UpdateUIEvent(UpdateUIEvent.MSG_VISIT_UNREAD, 0, null))
        }
        // Stops any running animation first. The non-VIP branch sets it up again through startPlay
        // and initVap.
        mViewBinding?.videoAnimView?.onDestroy(this)
        if (isVip) {
            mViewBinding?.lookBtnLayout?.visibility = View.GONE
        } else {
            mViewBinding?.lookBtnLayout?.visibility = View.VISIBLE
            startPlay()
        }
    }

    private fun startPlay() {
        initVap()
        // Takes the first configured animation whose remark is "btn_look_me".
        val welcomeBean =
            AppManager.getInstance().appConfigBean.aniInfos.firstOrNull { it.remark == "btn_look_me" }
        var remark = ""
        var anim = ""
        if (welcomeBean != null) {
            remark = welcomeBean.remark
            val icon = welcomeBean.icon
            // Only an icon path ending in "mp4" is used as the animation source.
            if (StringUtils.isNotBlank(icon) && icon.endsWith("mp4")) {
                anim = icon
            }
        }
        if (StringUtils.isNotBlank(anim)) {
            mViewBinding?.videoAnimView?.startPlay(remark, anim)
        } else {
            // With no usable animation, the plain VIP text is shown. INVISIBLE hides the animation
            // view but keeps its layout space.
            mViewBinding?.tvVip?.visibility = View.VISIBLE
            mViewBinding?.videoAnimView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs on the main thread. A recharge success resets to page 0 and reloads, so the VIP state
     * and the unlocked list come fresh from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        when (event.type) {
            ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS -> {
                ToastUtils.debugShow("充值成功，刷新页面")
                mPage = 0
                getVisit1List()
            }
        }
    }
}
