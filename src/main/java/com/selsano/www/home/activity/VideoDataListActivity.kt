/*
 * Shows a full-screen vertical ViewPager2 of short videos, loaded from the presenter 20 items per
 * page, together with a video-watching task that tracks progress and shows a reward. On the first
 * resume the task info is fetched, and its callback then runs initData. initData either loads one
 * user's videos, restores a list passed in the intent, or requests page 0. Paging runs through the
 * page-change callback: it bumps mPage and requests the next page, and then onSuccess adds the
 * results or onFailed rolls mPage back. Watch-complete events arrive over EventBus and are
 * reported to the task API. Each confirmed video id is recorded in the shared mVideoTaskMap.
 */
package com.selsano.www.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.VideoDataListBean
import com.selsano.www.bean.VideoTaskBean
import com.selsano.www.databinding.ActivityVideoDataListBinding
import com.selsano.www.dialog.SvgaTipsDialog
import com.selsano.www.dialog.TaskAwardDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.adapter.ShortVideoFullAdapter
import com.selsano.www.home.fragment.VideoFragment
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.VideoTaskManager
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.report.activity.ReportActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoDataListActivity : BaseAppCompatActivity<ActivityVideoDataListBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Holds every loaded video across pages; onSuccess clears it only when page 0 arrives, so
     * later pages are appended.
     */
    private val mAdapter by lazy { ShortVideoFullAdapter(this) }
    private val mFragmentManager: FragmentManager by lazy { supportFragmentManager }
    private val mTaskViewModel: TaskViewModel by viewModels()

    /**
     * Last selected pager index; the pager's data-driven paging compares the new position against
     * it, and the guide dialog uses it as the item to advance from.
     */
    private var mPosition = 0
    /**
     * Zero-based page of the most recent request; page 0 also controls whether the list is
     * cleared, whether the blocking dialog is shown and which refresh-finish call is used.
     */
    private var mPage = 0
    private var mUserId = 0L
    /**
     * Paging cursor returned with each page and sent back with the next request; a pull-to-refresh
     * sets it to an empty string.
     */
    private var mIndex: String? = null

    /**
     * The content is inflated into the title binding's root view, so it sits beneath the shared
     * title bar.
     */
    override fun getViewBinding(): ActivityVideoDataListBinding =
        ActivityVideoDataListBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.ivMore -> showMoreDialog()
            R.id.videoTask -> showTaskDialog()
        }
    }

    override fun initClickViews(): Array<View> = mViewBinding?.run {
        arrayOf(ivBack, ivMore, videoTask)
    } ?: arrayOf()


    /**
     * Requests the next page once the loaded list fills the current page. Example: mPage 0, 20
     * items loaded, moving from 4 to 5 passes every check, so mPage becomes 1 and page 1 is
     * requested. After that, the next request needs position at least 20 and at least 40 items
     * loaded.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LogUtils.debug("onPageSelected", "${mPosition}\t$position\t$mPage")
            if (mPosition <= position && position < mAdapter.itemCount
                && position >= mPage * 20 && mAdapter.itemCount >= (mPage + 1) * 20
            ) {
                mPage++
                getVideoGirl(false)
            }
            // Remembers the new index only when it changed, so the next selection is compared
            // against the latest position.
            if (mPosition >= 0 && mPosition != position) {
                mPosition = position
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        when (event.eventCode) {
            UpdateUIEvent.VIDEO_TASK_FINISH -> {
                val data = event.data
                if (data is Long) {
                    updateVideoTask(data)
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        showTitle(false, false, false, true)

        EventBus.getDefault().register(this)

        addOnClickListener(this)

        // Resets the shared task progress to zero until the task-info request reports real values.
        VideoTaskManager.instance().setData(0, 0, 0f, false)

        initViewPager()
    }

    private fun initViewPager() {
        mViewBinding?.vp2?.adapter = mAdapter
        mViewBinding?.vp2?.registerOnPageChangeCallback(mPageChangeCallback)
        // Loading more is closed at once with no more data, because paging is driven by page
        // selection. Pull-to-refresh restarts from page 0 with a cleared cursor.
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore(0, true, true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                mIndex = ""
                getVideoGirl(false)
            }
        })
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        setStatusBarHeight(insets.stableInsetTop)
    }

    /**
     * Returns null when the pager is missing or its current index is outside the adapter's range.
     * Otherwise it looks up the fragment by tag and returns it only if it is a VideoFragment.
     */
    fun getCurrentFragment(): VideoFragment? {
        val currentItem = mViewBinding?.vp2?.currentItem ?: -1
        if (currentItem < 0 || currentItem >= mAdapter.itemCount) {
            return null
        }
        // ViewPager2's FragmentStateAdapter tags each fragment as "f" plus its item id.
        val currentFragment = mFragmentManager.findFragmentByTag("f${mAdapter.getItemId(currentItem)}")
        LogUtils.debug("tag_findFragment", "fragment $currentItem $currentFragment")
        return currentFragment as? VideoFragment
    }

    /**
     * Runs only from the task-info callback on the first resume. A positive uid takes priority and
     * loads that user's videos. Otherwise a serialized list restores items, position, page and
     * cursor without a network call. Without a usable list, or if the pager is missing, page 0 is
     * requested. With no extras, nothing loads.
     */
    fun initData() {
        intent?.let {
            val bundle = it.extras
            if (bundle != null) {
                mUserId = bundle.getLong(KEY_UID, 0)
                if (mUserId > 0) {
                    mPage = 0
                    getVideoGirl(false)
                } else {
                    val data = bundle.getSerializable(KEY_DATA) as? VideoDataListBean
                    if (data != null) {
                        mPosition = bundle.getInt(KEY_POSITION)
                        mPage = bundle.getInt(KEY_PAGE)
                        mIndex = data.index
                        val list = data.videoGirlList ?: arrayListOf()
                        setData(list)
                        val viewPager = mViewBinding?.vp2
                        if (viewPager != null) {
                            // Jumps straight to the tapped item, with no animation, and returns so
                            // that no fresh request replaces the restored list.
                            viewPager.setCurrentItem(mPosition, false)
                            return
                        }
                    }

                    mPage = 0
                    getVideoGirl(false)
                }
            }
        }
    }

    /**
     * Ignores results for other request codes and results that arrive after the activity is
     * destroyed.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
        if (requestCode == RequestCode.CODE_VIDEO_DATA_LIST) {
            if (AppUtils.isDestroy(this)
            ) {
                return
            }
            if (data is VideoDataListBean) {
                mIndex = data.index
                if (mPage == 0) {
                    mAdapter.clear()
                }
                hideLoadingDialog()
                // A full page of 20 or more items means more may exist. A shorter page tells the
                // refresh layout that there is no more data.
                finishRefresh(true, (data.videoGirlList.size >= 20))
                val list = data.videoGirlList
                setData(list)
            }
        }
    }

    /**
     * Closes whichever gesture matches the request: refresh for page 0, load-more for later pages;
     * the third argument is the inverse of hasMoreData.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    override fun hideLoading() {

    }

    private fun getVideoGirl(loading: Boolean) {
        // The blocking dialog only shows for the first page. onSuccess and onFailed hide it.
        if (mPage == 0) {
            showLoadingDialog()
        }
        getPresenter().getVideoGirl(loading, mPage, mIndex, mUserId)
    }

    /**
     * On a failed page request the loading UI is closed, and a page above 0 is rolled back. That
     * undoes the increment made in onPageSelected, so the same page can be requested again later.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
        if (requestCode == RequestCode.CODE_VIDEO_DATA_LIST) {
            if (AppUtils.isDestroy(this)) {
                return
            }
            hideLoadingDialog()
            finishRefresh(false, true)
            if (mPage > 0) {
                mPage--
            }
        }
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    override fun showLoading(loading: Boolean) {

    }

    /**
     * Appends the items, then shows the swipe guide animation once per user id. The flag is
     * written as false before the dialog appears, so it will not show again even if the activity
     * closes early.
     */
    private fun setData(list: List<VideoDataListBean.VideoDataBean>) {
        mAdapter.addData(list)

        // 第一次显示引导动画
        if (MMKVUtils.decodeBooleanToUid(
                AppUserManager.getInstance().myUid,
                "code_video_data2", true
            )
        ) {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_video_data2", false)

            // The short delay lets the pager lay out the new items before the dialog covers it.
            lifecycleScope.launch {
                delay(200)
                val dialog = SvgaTipsDialog(this@VideoDataListActivity, "svga/yl_video_cover_guide_tips.svga")
                dialog.show()
                dialog.setOnDismissListener {
                    val viewPager = mViewBinding?.vp2
                    var hasFakeDrag = false

                    // After the guide closes, a fake drag of -100 pixels nudges the pager to hint
                    // at swiping. If the drag cannot start or move, the pager instead advances one
                    // item. Example: with 5 items maxIndex is 3, so position 3 moves to 4, and
                    // position 4 does not move.
                    if (viewPager?.beginFakeDrag() == true) {
                        val res = viewPager.fakeDragBy(-100f)
                        if (res) {
                            hasFakeDrag = true
                            viewPager.endFakeDrag()
                        }
                    }

                    if (!hasFakeDrag) {
                        val maxIndex = mAdapter.itemCount - 2
                        if (mPosition >= 0 && mPosition <= maxIndex) {
                            mViewBinding?.vp2?.setCurrentItem(mPosition + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers two actions on the video's author: type 1 opens the profile and type 2 opens the
     * report screen. If no current fragment or video data is found, the dialog only closes.
     */
    private fun showMoreDialog() {
        val list = ArrayList<CommBottomBean>()
        val bean = CommBottomBean(1, "查看资料").apply {
            setTextColor(ContextCompat.getColor(this@VideoDataListActivity, R.color._group))
        }
        val bean2 = CommBottomBean(2, "举报").apply {
            setTextColor(ContextCompat.getColor(this@VideoDataListActivity, R.color._group))
        }
        list.add(bean)
        list.add(bean2)

        val dialog = CommBottomDialog(this)
        dialog.show()
        dialog.setData(list) { _, _, position1 ->
            dialog.dismiss()
            val videoData = getCurrentFragment()?.getVideoData() ?: return@setData
            when (list[position1].type) {
                1 -> {
                    UserInfoActivity.openActivity(this, videoData.userId)
                }

                2 -> {
                    ReportActivity.openActivity(
                        this,
                        videoData.userId,
                        videoData.name,
                        videoData.head
                    )
                }
            }
        }
    }

    private var mTaskDialog: CommVerticalDialog? = null
    private var mAwardDialog: TaskAwardDialog? = null
    /**
     * Current task info, set only while the task is open. A null value makes later resumes and new
     * intents fetch it again.
     */
    internal var mVideoTaskBean: VideoTaskBean? = null
    /**
     * Makes only the first resume use the blocking dialog and load the list through initData;
     * later resumes only refresh the task info.
     */
    private var mFirst = true

    override fun onResume() {
        super.onResume()
        if (mFirst) {
            mFirst = false
            getVideoTaskInfo(true)
        } else if (mVideoTaskBean == null) {
            getVideoTaskInfo(false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (mVideoTaskBean == null) {
            getVideoTaskInfo(false)
        }
    }

    /**
     * Undoes the registrations made in initView and initViewPager and closes both dialogs. It also
     * empties the process-wide task map, which other instances share as well.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        EventBus.getDefault().unregister(this)
        mViewBinding?.vp2?.unregisterOnPageChangeCallback(mPageChangeCallback)
        mIndex = null
        mVideoTaskBean = null
        mVideoTaskMap.clear()
        hideTaskDialog()
        hideRewardDialog()
    }

    private fun hideTaskDialog() {
        val dialog = mTaskDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        mTaskDialog = null
    }

    /**
     * Replaces any open rules dialog; the fallback title and button text apply when no task info
     * has loaded.
     */
    private fun showTaskDialog() {
        hideTaskDialog()
        mTaskDialog = CommVerticalDialog(this).apply {
            show()
            setTitleText(mVideoTaskBean?.title ?: "规则")
            setContentText(mVideoTaskBean?.content)
            setContentGravity(Gravity.START)
            setConfirmText(mVideoTaskBean?.btnText ?: "确定")
            setConfirmTextStyle(Typeface.BOLD)
            setCancelText("")
        }
    }

    private fun hideRewardDialog() {
        val dialog = mAwardDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        mAwardDialog = null
    }

    /**
     * Any previous reward dialog is closed first, and a new one appears only when the reward name
     * is not blank.
     */
    private fun showRewardDialog(icon: String?, name: String?) {
        hideRewardDialog()
        if (!name.isNullOrBlank()) {
            mAwardDialog = TaskAwardDialog(this).apply {
                show()
                setConfirmText("我知道了")
                setData(icon, name)
            }
        }
    }

    /**
     * The loading flag both shows the blocking dialog and, on success or failure, triggers
     * initData. Without it, a success only refreshes the current fragment's progress.
     */
    private fun getVideoTaskInfo(loading: Boolean) {
        mTaskViewModel.getVideoTaskInfo(this, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                if (loading) {
                    showLoadingDialog()
                }
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                if (loading) {
                    hideLoadingDialog()
                }
            }

            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The map is rebuilt from the server's list of finished video ids, or left empty
                // when the task is closed.
                mVideoTaskMap.clear()
                if (data is VideoTaskBean && data.open) {
                    mVideoTaskBean = data

                    mViewBinding?.videoTask?.setFinish(data.complete)
                    // The stored value is divided by 100 as a float, so 250 becomes 2.5f.
                    VideoTaskManager.instance().setData(
                        data.currentNum,
                        data.targetNum,
                        data.property * 1.0f / 100,
                        data.complete
                    )
                    mViewBinding?.videoTask?.visibility = View.VISIBLE
                    mViewBinding?.videoTask?.setData(data.currentNum, data.targetNum)
                    data.videoCoverIdList?.forEach {
                        mVideoTaskMap[it] = true
                    }
                } else {
                    // A closed task or an unexpected payload hides the task view but keeps its
                    // layout space, because it uses INVISIBLE rather than GONE.
                    mVideoTaskBean = null
                    VideoTaskManager.instance().setData(0, 0, 0f, false)
                    mViewBinding?.videoTask?.visibility = View.INVISIBLE
                }

                if (loading) {
                    initData()
                } else {
                    getCurrentFragment()?.setProgressData()
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                if (loading) {
                    initData()
                }
            }
        })
    }

    /**
     * Reports a watched video. The callback expects the video id back as the single extra object.
     * When the task completes, the reward dialog is shown and the task info is fetched again.
     * Success posts VIDEO_TASK_SUCCESS with the id, and failure posts it with -1L.
     */
    private fun updateVideoTask(videoId: Long) {
        LogUtils.debug("UserTaskProgressView", "观看完成调接口: $videoId")
        mTaskViewModel.updateVideoTask(this, videoId, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (data is VideoTaskBean && objects.size == 1) {
                    val videoId = objects[0]
                    if (videoId is Long) {
                        if (data.complete) {
                            showRewardDialog(data.rewardIcon, data.rewardName)
                            getVideoTaskInfo(false)
                        }
                        mViewBinding?.videoTask?.setData(data.currentNum, data.targetNum)
                        VideoTaskManager.instance().current = data.currentNum
                        mVideoTaskMap[videoId] = true
                        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.VIDEO_TASK_SUCCESS, videoId))
                    }
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.VIDEO_TASK_SUCCESS, -1L))
            }
        })
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_POSITION = "position"
        private const val KEY_PAGE = "page"
        private const val KEY_UID = "uid"

        /**
         * Does nothing for a null activity. Every key is always written, so initData on the new
         * screen always finds extras; a positive userId there overrides any list passed in.
         */
        fun openActivity(
            activity: Activity?,
            data: VideoDataListBean? = null,
            position: Int = 0,
            page: Int = 0,
            userId: Long = 0L
        ) {
            activity?.run {
                val bundle = Bundle()
                bundle.putSerializable(KEY_DATA, data)
                bundle.putInt(KEY_POSITION, position)
                bundle.putInt(KEY_PAGE, page)
                bundle.putLong(KEY_UID, userId)
                val intent = Intent(this, VideoDataListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        /**
         * Lives in the companion object, so every instance in the process shares it. Keys are
         * video ids that count toward the task; the concurrent map allows access from any thread.
         */
        val mVideoTaskMap = ConcurrentHashMap<Long, Boolean>()
    }
}
