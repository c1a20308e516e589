/*
 * A dialog showing high-quality recommendations in one of three states taken from a
 * HighQualityRecommendBean: status 1 shows a list of recommended users with a refresh countdown,
 * while 2 and 3 show a single prompt panel whose confirm button opens an upgrade-rules page or the
 * video cover screen. setData drives the UI. getBoyRecommendList fetches fresh data and feeds it
 * back into setData, and the countdown in startTime calls it when it reaches zero. Tapping a list
 * item's call button asks for camera and microphone permission, then dials through mCallViewModel.
 * dismiss sets mDismiss and cancels the countdown, so a late response cannot restart it.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.enums.CallType
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.DialogHighQualityRecommendBinding
import com.selsano.www.dialog.adapter.HighQualityRecommendAdapter
import com.selsano.www.dialog.bean.HighQualityRecommendBean
import com.selsano.www.dialog.bean.HighQualityRecommendBean.RecommendListBean
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.activity.VideoCoverActivity
import com.selsano.www.utils.CommTool
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HighQualityRecommendDialog(private val mActivity: FragmentActivity)  : BaseAppCompatDialog<DialogHighQualityRecommendBinding>(mActivity), View.OnClickListener {

    /**
     * Both view models come from ViewModelProvider(mActivity), so they are activity-scoped
     * instances shared with anything else in that activity using the same classes.
     */
    private val mUserViewModel by lazy { ViewModelProvider(mActivity)[UserViewModel::class.java] }
    private val mCallViewModel by lazy { ViewModelProvider(mActivity)[CallViewModel2::class.java] }
    private var mUserBean: UserInfoBean.UserBean? = null
    /**
     * Holds the status from the last setData call: 1 is the list, 2 is the level prompt and 3 is
     * the video cover prompt. onClick reads it to choose where the confirm button leads.
     */
    private var mStatus = 0
    /**
     * Blocks overlapping fetches. It is cleared only in onComplete, so a request that never
     * completes blocks all later refreshes.
     */
    private var mRequest = false
    private var mJob: Job? = null
    /**
     * When set, its viewLifecycleOwner scopes requests and the countdown instead of the activity.
     * Call setFragment before the first status-1 setData, because initRecyclerView passes it to
     * the adapter only once.
     */
    private var mFragment: Fragment? = null
    private val mAdapter by lazy { HighQualityRecommendAdapter() }
    /**
     * Ensures the adapter and its click listener are wired only once across repeated setData
     * calls.
     */
    private var mInit = false
    /**
     * Refresh interval in seconds from refreshInterval. The countdown never decrements it; a value
     * of 0 or less means refreshing is manual through tvTime.
     */
    var mRefreshTime = 0
    /**
     * Never reset in this class, so once dismissed this instance never starts another countdown.
     */
    private var mDismiss = false

    fun setFragment(fragment: Fragment?) {
        mFragment = fragment
    }

    override fun getViewBinding() = DialogHighQualityRecommendBinding.inflate(layoutInflater)

    override fun initClickViews() = mViewBinding?.let { arrayOf<View>(it.llConfirm, it.dialogClose, it.tvTime) } ?: super.initClickViews()

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 0
            canceledOutside = false
        }
        addOnClickListener(this)
    }

    /**
     * mDismiss is set before stopTime so that any startTime reached afterwards (for example from a
     * pending fetch callback) returns early.
     */
    override fun dismiss() {
        super.dismiss()
        mDismiss = true
        stopTime()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llConfirm -> {
                dismiss()
                if (mStatus == 2) {
                    WebViewActivity.newIntent(mActivity, UrlConfig.HTML_WITHDRAW_UPGRADERULES, 0L)
                } else if (mStatus == 3 && AppUserManager.getInstance().isGirl) {
                    mActivity.startActivityKtx(VideoCoverActivity::class.java)
                }
            }

            R.id.dialogClose -> {
                // A listener can veto closing by returning false from onCancel; with no listener
                // the dialog always closes.
                mOnDialogListener?.run {
                    if (!onCancel(this@HighQualityRecommendDialog)) return
                }
                dismiss()
            }

            R.id.tvTime -> {
                // Because mRefreshTime is not decremented, a tap fetches only when the last data
                // had no positive interval. With a positive interval, refreshing is left to the
                // countdown.
                if (mRefreshTime <= 0) getBoyRecommendList()
            }
        }
    }

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    private fun initRecyclerView() {
        if (mInit) return else mInit = true
        mAdapter.setActivity(mActivity)
        mAdapter.setFragment(mFragment)
        mViewBinding?.rvList?.adapter = mAdapter
        // The tapped row is copied into mUserBean, so callGirlDial can still read it after the
        // asynchronous permission request.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (adapter !is HighQualityRecommendAdapter) return@setOnItemChildClickListener
            // The cast assumes every adapter item is a RecommendListBean; any other item type
            // throws here.
            val item = adapter.data[position] as RecommendListBean
            mUserBean = UserInfoBean.UserBean().apply {
                userId = item.userId
                head = item.head
                name = item.name
                age = item.age
                city = item.city
            }
            when (view.id) {
                R.id.ivHead -> {
                    dismiss()
                    MsgChatActivity.openActivity(mActivity, 18, mUserBean)
                }

                R.id.tvCall -> {
                    // Action 1 means camera plus audio, followed by a dial.
                    requestPermissions(1)
                }
            }
        }
    }

    /**
     * Null data is ignored. An unknown status still overwrites mStatus and mRefreshTime but leaves
     * the visible layout unchanged.
     */
    public fun setData(dataBean: HighQualityRecommendBean?) {
        if (dataBean == null) return
        mStatus = dataBean.status
        mRefreshTime = dataBean.refreshInterval
        when (mStatus) {
            1 -> {
                //普通推荐规则
                setNormal(dataBean.boyRecommendList)
            }

            2 -> {
                //等级未达标
                setLevel(dataBean.grade)
            }
            3 -> {
                //未上传需要审核的首页封面
                setVideoCover()
            }
        }

    }

    private fun setLevel(level: String?) {
        mViewBinding?.layout1?.visibility = View.VISIBLE
        mViewBinding?.layout2?.visibility = View.GONE
        mViewBinding?.ivIcon?.setImageResource(R.mipmap.ic_high_quality_s)
        // The level string is placed inside HTML unescaped, so any markup it contains is rendered.
        mViewBinding?.tvContent?.text = HtmlCompat.fromHtml("仅S女性才可看到该推荐<br>您当前等级为<font color='#FF3F78'>$level</font>，提升等级后可使用", HtmlCompat.FROM_HTML_MODE_COMPACT)
        mViewBinding?.tvConfirm?.setText("如何提高等级")
    }

    private fun setVideoCover() {
        mViewBinding?.layout1?.visibility = View.VISIBLE
        mViewBinding?.layout2?.visibility = View.GONE
        mViewBinding?.ivIcon?.setImageResource(R.mipmap.ic_high_quality_video)
        mViewBinding?.tvContent?.text = "优质的视频封面可以提高吸引力\n上传视频封面审核通过后，给您更多推荐"
        mViewBinding?.tvConfirm?.setText("去上传视频")
    }

    private fun setNormal(recommendList: List<RecommendListBean>?) {
        mViewBinding?.layout1?.visibility = View.GONE
        mViewBinding?.layout2?.visibility = View.VISIBLE
        initRecyclerView()
        mAdapter.setList(recommendList)
        // For example, refreshInterval 10 shows "10s" and starts a ten-second countdown, while 0
        // shows the manual refresh label.
        if (mRefreshTime <= 0) {
            mViewBinding?.tvTime?.text = "换一换"
        } else {
            mViewBinding?.tvTime?.text = "${mRefreshTime}s"
            startTime()
        }
    }

    fun getBoyRecommendList() {
        // Returns silently while a request is outstanding, so a countdown expiry during a
        // tap-triggered fetch adds no second call.
        if (mRequest) return
        mRequest = true
        mUserViewModel.getBoyRecommendList(mFragment?.viewLifecycleOwner ?: mActivity, object : ResultCallBack() {
            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                mRequest = false
            }

            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is HighQualityRecommendBean) {
                    setData(data)
                }
            }

            override fun <T : Any?, K : Any?> onFailed(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                // After a failed fetch the countdown restarts from the full interval, so the next
                // automatic retry comes mRefreshTime seconds later.
                if (mRefreshTime > 0) startTime()
            }
        })
    }

    private fun callGirlDial() {
        // A missing user or a non-positive id is both treated as "user not found", and no request
        // is made.
        val userId = mUserBean?.userId ?: 0L
        if (userId <= 0) {
            ToastUtils.show("用户不存在")
            return
        }
        LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
        // userId and mUserBean are passed after the callback, and the handlers below read
        // objects[0] as a Long id and objects[1] as a UserBean, matching that pair.
        mCallViewModel.callGirlDial(mFragment?.viewLifecycleOwner ?: mActivity, userId, false, "", "recommend", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(mActivity)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog(mActivity)
            }

            override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The dialog closes on any success, even when the payload checks below then return
                // without opening the call screen.
                dismiss()
                if (data !is CallDialBean || objects.size != 2) return
                val callUserBean = objects[1]
                if (callUserBean !is UserInfoBean.UserBean) return
                CallEnterTool.openActivity(mActivity, 2, data.channelToken?.platform, 12, 2, 1, CallInfoConverter.getCallUser(callUserBean), CallInfoConverter.getCallInfo(data))
            }

            override fun <T : Any?, K : Any?> onFailed(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                // Records source 12 on failure, the same value passed to CallEnterTool on success.
                LoveApplication.getInstance().callSource = 12
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
                // Both balance-related codes open the recharge dialog and differ only in the
                // analytics event. Any other code just logs the failed call start.
                if ("F_BALANCE" == code) {
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_COIN, false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_BEAN_LIMIT" == code) {
                    AnalysisHelper.onQualityDialogEvent(false, AnalysisEvent.M_LACKED_OF_EXTRA_COIN, false, AnalysisValue.callQualityTypeText)
                    LoveApplication.getInstance().showRechargeDialog(true)
                } else if ("F_CALL_LIVING" == code && errData is EmptyBean && objects.size == 2) {
                    val userId = objects[0]
                    if (userId is Long) {
                        CommTool.showInvite(userId, false, message, errData.livingId)
                    }
                }
            }

        }, userId, mUserBean)
    }

    private fun requestPermissions(action: Int) {
        // Only action 1 is handled, and only onAgree is overridden, so a denial leaves the dialog
        // open without further feedback.
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(mActivity, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话", object : OnPermissionListener() {
                override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                    super.onAgree(action, result, allPermission, permissions)
                    callGirlDial()
                }
            })
        }
    }

    private fun stopTime() {
        mJob?.cancel()
        mJob = null
    }

    private fun startTime() {
        LogUtils2.d("high_quality_rec", "dismiss：$mDismiss")
        // Cancelling first keeps a single countdown alive, so repeated setData or failure calls
        // restart the timer instead of stacking timers.
        stopTime()
        if (mDismiss) return
        val lifecycleOwner: LifecycleOwner = mFragment?.viewLifecycleOwner ?: mActivity
        mJob = lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the owner leaves RESUMED and reruns it on
            // return, so the countdown restarts from the full interval after a pause.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With mRefreshTime 10, ticks show 9s down to 0s, and at index 9 time is 0 so a
                // fetch starts. A successful fetch reaches startTime through setNormal and
                // replaces this job.
                repeat(mRefreshTime) {
                    delay(1000L)
                    // Skips the UI update and fetch if the job was cancelled during the delay, for
                    // example by dismiss.
                    if (isActive) {
                        val time = (mRefreshTime - (it + 1))
                        LogUtils2.d("high_quality_rec", "${it + 1} -> $time")
                        mViewBinding?.tvTime?.text = "${time}s"
                        if (time <= 0) getBoyRecommendList()
                    }
                }
            }
        }
    }
}
