/*
 * Shows a swipeable carousel of discounted video-call offers, loads it through
 * VideoSpecialsViewModel and lets the user video-call the offer on screen or request a new set. On
 * the first onStartLoad the pager and adapter are built, the auto-advance coroutine starts and the
 * list is requested. A loaded list goes into the adapter and the pager moves to page 5000, and
 * each page selection refreshes the price buttons, fetches a fresh price and starts playback for
 * that page. mStartBanner and mLoopCount are shared by touch handling, loading, the lifecycle
 * hooks and the loop, and decide when the carousel advances. mUserBean, built from the selected
 * offer, is the user that the confirm button dials.
 */
package com.selsano.www.home.fragment

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CallViewModel2
import com.selsano.www.api.model.VideoSpecialsViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.UserInfoBean.UserBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.FragmentVideoSpecials1Binding
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.home.adapter.VideoSpecialsAdapter
import com.selsano.www.home.bean.VideoSpecialsListBean
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.timeStr
import com.fenlenia.comm.utils.visible
import com.fenlenia.comm.widget.ViewPager2Container
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasAllPermission
import com.zhpan.bannerview.provider.ReflectLayoutManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 视频特惠
 */
class VideoSpecialsFragment1 : BaseTabViewBindingFragment<FragmentVideoSpecials1Binding>(),
    View.OnClickListener {
    /**
     * Guards against overlapping list requests: it is set before the call and cleared only in
     * onComplete, so refresh taps made during a load are dropped.
     */
    private var mRequest = false

    /**
     * Created in initBanner and released in onDestroyView, so it is null before the first load and
     * after the view is gone; every use is null-checked.
     */
    private var mAdapter: VideoSpecialsAdapter? = null

    /**
     * The user behind the offer on screen, rebuilt by setBtnData on each page selection and each
     * price reply; it stays null until a page with an item has been selected.
     */
    private var mUserBean: UserBean? = null

    private val mCallViewModel by viewModels<CallViewModel2>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoSpecials1Binding {
        return FragmentVideoSpecials1Binding.inflate(inflater, container, false)
    }

    /**
     * Returns confirm and refresh as the click targets; when there is no binding, the base class's
     * array is returned instead.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf<View>(llConfirm, llRefresh)
        } ?: super.initClickViews()
    }

    /**
     * Stamped in onStopLoad and reset to 0 in onStartLoad; it only feeds the stop-to-destroy
     * timing in the onDestroyView log.
     */
    private var mPauseTime: Long = 0

    /**
     * A first load builds everything. Later loads only resume the adapter, and they re-arm
     * auto-advance only when there is more than one item, since a single card has no other page to
     * move to.
     */
    override fun onStartLoad(first: Boolean) {
        super.onStartLoad(first)
        mPauseTime = 0
        if (first) {
            addOnClickListener(this)
            initBanner()
            startBannerLoop()
            getVideoSpecialsList(null)
        } else {
            mAdapter?.run {
                if (itemCount > 1) {
                    mStartBanner = true
                    // Resetting the count means the next advance comes a full five ticks (about 5
                    // s) after resuming, not partway through an old cycle.
                    mLoopCount = 0
                }
                resume()
            }
        }
    }

    /**
     * Stops auto-advance and pauses adapter playback; the loop keeps ticking while resumed but
     * skips every tick while mStartBanner is false.
     */
    override fun onStopLoad() {
        super.onStopLoad()
        mPauseTime = System.currentTimeMillis()
        val time = System.currentTimeMillis()
        mStartBanner = false
        mAdapter?.pause()
        LogUtils.debug(
            TAG, "onStopLoad: 耗时：${timeStr(System.currentTimeMillis() - time)}"
        )
    }

    /**
     * Teardown order: the callback is unregistered and the pager's adapter is detached first, so
     * no page events reach an adapter that is being released. Then the loop is cancelled and the
     * adapter's activity and fragment references are cleared before destroy and clearData. super
     * runs last.
     */
    override fun onDestroyView() {
        LogUtils.debug(
            TAG, "onDestroyView：pause->destroyView耗时：${timeStr(System.currentTimeMillis() - mPauseTime)}"
        )
        val time = System.currentTimeMillis()
        mViewBinding?.run {
            vpList.unregisterOnPageChangeCallback(mPageChangeCallback)
            vpList.adapter = null
        }

        mBannerJob?.cancel()
        mBannerJob = null
        mAdapter?.setActivity(null)
        mAdapter?.setFragment(null)
        mAdapter?.destroy()
        mAdapter?.clearData()
        mAdapter = null

        LogUtils.debug(
            TAG, "onDestroyView: 耗时：${timeStr(System.currentTimeMillis() - time)}"
        )
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llRefresh -> {
                // Sends the user ids of the offers currently shown along with the new list
                // request.
                getVideoSpecialsList(mAdapter?.getDataList()?.map { it.userId })
            }

            R.id.llConfirm -> {
                // The video call needs both camera and audio permission; otherwise request action
                // 2 asks for them and dials once the user agrees.
                if (hasAllPermission(mContext, PERMISSION_CAMERA_AUDIO)) {
                    // Does nothing when no page has been selected yet, because mUserBean is still
                    // null.
                    mUserBean?.run { callDial(this.userId, false) }
                } else {
                    requestPermissions(2)
                }
            }
        }
    }

    companion object {
        private const val TAG = "VideoSpecialsFragment1"

        fun newInstance(): VideoSpecialsFragment1 {
            return VideoSpecialsFragment1()
        }
    }

    private fun initBanner() {
        mViewBinding?.vpList?.let { ReflectLayoutManager.reflectLayoutManager(it, 700) }
        // A finger down stops auto-advance; lifting, cancelling or leaving restarts it with a
        // fresh count, so the carousel never moves under the user's finger.
        mViewBinding?.vp2Container?.setOnDispatchTouchEvent(object :
            ViewPager2Container.OnDispatchTouchListener {
            override fun onTouchEvent(ev: MotionEvent?): Boolean {
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mStartBanner = false
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        mStartBanner = true
                        mLoopCount = 0
                    }
                }
                return false
            }
        })
        // ViewPager2 keeps its RecyclerView as child 0. Padding of 43 dp on each side with
        // clipToPadding off lets the neighbouring pages show at the edges, and the as? cast skips
        // this if the child is anything else.
        val child = mViewBinding?.vpList?.getChildAt(0)
        (child as? RecyclerView)?.run {
            setPadding(dp2px(43), 0, dp2px(43), 0)
            clipToPadding = false
        }
        mAdapter = VideoSpecialsAdapter()
        mAdapter?.setActivity(mContext)
        mAdapter?.setFragment(this)
        mViewBinding?.vpList?.adapter = mAdapter
        mViewBinding?.vpList?.registerOnPageChangeCallback(mPageChangeCallback)
    }

    private fun getVideoSpecialsList(idList: List<Long>?) {
        if (mRequest) {
            return
        }
        mRequest = true
        // Auto-advance is stopped while the data is replaced; onSuccess and onFailed turn it back
        // on only when more than one item is loaded.
        mStartBanner = false
        mVideoSpecialsViewModel.getVideoSpecialsList(viewLifecycleOwner,
            idList?.toMutableList(),
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(result: Boolean) {
                    super.onComplete(result)
                    hideLoadingDialog()
                    mRequest = false
                }

                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    // The reply can arrive after the activity is gone, so it is dropped before any
                    // view is touched.
                    if (AppUtils.isDestroy(activity)) {
                        LogUtils.debug(TAG, "getVideoSpecialsList isDestroy")
                        return
                    }
                    // Any data that is not a list casts to null and is handled the same as an
                    // empty list.
                    val list = data as? MutableList<VideoSpecialsListBean>
                    // Empty result: show the empty view, hide the title and clear the adapter,
                    // which also leaves auto-advance off.
                    if (list.isNullOrEmpty()) {
                        mViewBinding?.emptyView?.visible()
                        mViewBinding?.ivTitle?.invisible()
                        mStartBanner = false
                        mAdapter?.destroy()
                        mAdapter?.setDataList(arrayListOf())
                    } else {
                        mAdapter?.destroy()
                        mViewBinding?.emptyView?.invisible()
                        mViewBinding?.ivTitle?.visible()
                        mAdapter?.setDataList(list)
                        val currentItem = mViewBinding?.vpList?.currentItem ?: 0
                        // With several items the pager is placed at page 5000, inside the 0 until
                        // 10000 range that nextBanner wraps within. If the pager already sits at
                        // 5000, setCurrentItem would not report a new selection, so onPageSelected
                        // is called directly to refresh the buttons, price and playback for the
                        // new data.
                        if ((mAdapter?.itemCount ?: 0) > 1) {
                            if (currentItem == 5000) {
                                LogUtils.debug(TAG, "update onPageSelected：5000")
                                mPageChangeCallback.onPageSelected(5000)
                            } else {
                                LogUtils.debug(TAG, "update setCurrentItem：5000")
                                mViewBinding?.vpList?.setCurrentItem(5_000, false)
                            }
                        } else {
                            LogUtils.debug(TAG, "update onPageSelected：$currentItem")
                            // With a single item, the current page is selected again by hand so
                            // that the buttons and playback follow the new data.
                            mPageChangeCallback.onPageSelected(currentItem)
                        }
                        if ((mAdapter?.itemCount ?: 0) > 1) {
                            mStartBanner = true
                            mLoopCount = 0
                        }
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    // On failure the old data stays, and auto-advance resumes only if more than
                    // one item is still loaded.
                    if ((mAdapter?.itemCount ?: 0) > 1) {
                        mStartBanner = true
                        mLoopCount = 0
                    }
                }
            })
    }

    /**
     * Each selection first fills the buttons from the cached item for an instant display, then
     * asks the server for a fresh price. A position with no item hides the buttons. play is posted
     * so that it runs on a later main-thread pass, after the pager has handled the page change.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            val item = mAdapter?.getItem(position)
            item?.run {
                setBtnData(this@run)
                getVideoSpecialsPrice(position, this@run.userId)
            } ?: hideBtn()
            mViewBinding?.vpList?.post {
                LogUtils.debug(TAG, "onPageSelected：$position")
                mAdapter?.play(position)
            }
        }
    }

    private val mVideoSpecialsViewModel by viewModels<VideoSpecialsViewModel>()

    /**
     * The position goes along as a trailing argument, and the reply's first extra object (if it is
     * an Int) picks the adapter entry to update. The buttons change only if the pager is still on
     * that position. Example: select 5000, swipe to 5001 before the reply arrives; the reply for
     * 5000 updates adapter entry 5000, but the buttons keep 5001's data.
     */
    private fun getVideoSpecialsPrice(position: Int, userId: Long) {
        mVideoSpecialsViewModel.getVideoSpecialsPrice(
            viewLifecycleOwner,
            userId,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    if (AppUtils.isDestroy(mContext)) {
                        LogUtils.debug(TAG, "getVideoSpecialsPrice isDestroy")
                        return
                    }
                    (data as? VideoSpecialsListBean)?.run {
                        if (mViewBinding?.vpList?.currentItem == position) {
                            setBtnData(this@run)
                        }
                        if (objects.isNotEmpty()) {
                            (objects[0] as? Int)?.let {
                                mAdapter?.updateData(it, this@run)
                            }
                        }
                    }
                }
            }, position
        )
    }

    /**
     * Hides all three action rows, used when the selected position has no item.
     */
    private fun hideBtn() {
        mViewBinding?.llConfirm?.invisible()
        mViewBinding?.llDiscount?.invisible()
        mViewBinding?.llRefresh?.invisible()
    }

    /**
     * Shows the offer price next to the struck-through original. The discount row appears only for
     * a positive reducePrice: 20 shows "20金币", while 0 hides the row. The paint flags are assigned
     * rather than combined, so any other flags on that TextView are replaced. It then rebuilds
     * mUserBean from the same offer.
     */
    private fun setBtnData(data: VideoSpecialsListBean) {
        mViewBinding?.llConfirm?.visible()
        mViewBinding?.llRefresh?.visible()
        mViewBinding?.tvPriceNow?.text = data.discountPriceText
        mViewBinding?.tvPriceOriginal?.text = data.priceText
        mViewBinding?.tvPriceOriginal?.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        if (data.reducePrice > 0) {
            mViewBinding?.llDiscount?.visible()
            mViewBinding?.tvDiscount?.text = "${data.reducePrice}金币"
        } else {
            mViewBinding?.llDiscount?.invisible()
        }
        mUserBean = UserBean().apply {
            userId = data.userId
            head = data.head
            name = data.name
            age = data.age
            isAuth = data.auth
            city = data.city
        }
    }

    /**
     * The selected user is stored in the application before dialling, then the call goes to the
     * boy or girl variant based on the current user.
     */
    private fun callDial(userId: Long, pureAudio: Boolean) {
        LoveApplication.getInstance().setOtherUserBean(mUserBean)
        if (AppUserManager.getInstance().isBoy) {
            callBoyDial(userId, pureAudio)
        } else {
            callGirlDial(userId, pureAudio)
        }
    }

    /**
     * Dials through CallViewModel2 with the "specialOffer" source. The call screen opens only when
     * data is a CallDialBean and the first extra object is a UserBean. F_BALANCE and
     * F_CALL_BEAN_LIMIT set different recharge sources and then show the recharge dialog; other
     * failure codes get no handling here.
     */
    private fun callBoyDial(userId: Long, pureAudio: Boolean) {
        mCallViewModel.callBoyDial(
            viewLifecycleOwner,
            userId,
            pureAudio,
            "",
            "specialOffer",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(result: Boolean) {
                    super.onComplete(result)
                    hideLoadingDialog()
                }

                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?, vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    (data as? CallDialBean)?.run {
                        if (objects.isNotEmpty()) {
                            (objects[0] as? UserBean)?.let { user ->
                                val channelTokenBean = channelToken
                                CallEnterTool.openActivity(
                                    mContext,
                                    2,
                                    channelTokenBean?.platform,
                                    4,
                                    2,
                                    1,
                                    CallInfoConverter.getCallUser(user),
                                    CallInfoConverter.getCallInfo(this@run)
                                )
                            }
                        }
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?, vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    when (code) {
                        "F_BALANCE" -> {
                            LoveApplication.getInstance()
                                .setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO)
                            LoveApplication.getInstance().showRechargeDialog(true)
                        }

                        "F_CALL_BEAN_LIMIT" -> {
                            LoveApplication.getInstance()
                                .setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE)
                            LoveApplication.getInstance().showRechargeDialog(true)
                        }
                    }
                }
            },
            mUserBean
        )
    }

    /**
     * Same request and reply handling as callBoyDial, but sent through the view model's girl dial
     * call.
     */
    private fun callGirlDial(userId: Long, pureAudio: Boolean) {
        mCallViewModel.callGirlDial(
            viewLifecycleOwner,
            userId,
            pureAudio,
            "",
            "specialOffer",
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(result: Boolean) {
                    super.onComplete(result)
                    hideLoadingDialog()
                }

                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?, vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    (data as? CallDialBean)?.run {
                        if (objects.isNotEmpty()) {
                            (objects[0] as? UserBean)?.let { user ->
                                val channelTokenBean = channelToken
                                CallEnterTool.openActivity(
                                    mContext,
                                    2,
                                    channelTokenBean?.platform,
                                    4,
                                    2,
                                    1,
                                    CallInfoConverter.getCallUser(user),
                                    CallInfoConverter.getCallInfo(this@run)
                                )
                            }
                        }
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, message: String?,
                    data: T?, errData: K?, vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    when (code) {
                        "F_BALANCE" -> {
                            LoveApplication.getInstance()
                                .setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO)
                            LoveApplication.getInstance().showRechargeDialog(true)
                        }

                        "F_CALL_BEAN_LIMIT" -> {
                            LoveApplication.getInstance()
                                .setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE)
                            LoveApplication.getInstance().showRechargeDialog(true)
                        }
                    }
                }
            },
            mUserBean
        )
    }

    /**
     * Action 1 asks for audio only and, once the user agrees, starts an audio-only call; action 2
     * asks for camera and audio and starts a video call. Any other value does nothing.
     */
    private fun requestPermissions(action: Int) {
        when (action) {
            1 -> PermissionAnyUtils.requestPermissions(this,
                PERMISSION_AUDIO,
                "你还没有开启麦克风权限，开启后即可语音通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        mUserBean?.run { callDial(this.userId, true) }
                    }
                })

            2 -> PermissionAnyUtils.requestPermissions(this, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        mUserBean?.run { callDial(this.userId, false) }
                    }
                })
        }
    }

    /**
     * Gate for auto-advance. It is cleared by touch down, onStopLoad, loading and an empty result,
     * and set after touch release, onStartLoad and a load that leaves more than one item.
     */
    private var mStartBanner = false

    /**
     * Length of one loop tick; the carousel advances on every fifth counted tick.
     */
    private val LOOP_TIME = 1_000L
    private val TAG_LOOP = "tag_loop"
    private var mLoopCount = 0

    private var mBannerJob: Job? = null
    /**
     * Any earlier job is cancelled first, so only one loop runs. repeatOnLifecycle(RESUMED)
     * suspends the ticking while the view is not resumed and restarts it on return, and the view
     * lifecycle scope ends the job along with the view.
     */
    private fun startBannerLoop() {
        mBannerJob?.cancel()
        mBannerJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    delay(LOOP_TIME)
                    LogUtils.debug(TAG_LOOP, "mStartBanner ${mStartBanner}")
                    if (!mStartBanner) {
                        continue
                    }
                    // Ticks are counted only while mStartBanner is set. After a reset to 0, ticks
                    // 1 to 4 skip and tick 5 advances; with no reset, the later advances come at
                    // 10, 15 and so on.
                    mLoopCount++
                    if (mLoopCount % 5 != 0) {
                        continue
                    }
                    nextBanner()
                }
            }
        }
    }

    /**
     * Moves one page forward with animation while the next page stays below 10000; from 9999 the
     * next value 10000 is out of range, so the pager jumps to 0 without animation.
     */
    private fun nextBanner() {
        mViewBinding?.vpList?.run {
            val next = currentItem + 1
            if (next in 0..<10_000) {
                LogUtils.debug(TAG_LOOP, "nextBanner：${next}")
                setCurrentItem(next, true)
            } else {
                LogUtils.debug(TAG_LOOP, "nextBanner：0")
                setCurrentItem(0, false)
            }
        }
    }
}
