/*
 * Shows a paged banner carousel whose pages come from a SettingViewModel request. Each entry
 * becomes either a web page or a rounded image, and clicks report the entry under the current
 * page. With more than one entry, the list gets a copy of the last entry in front and of the first
 * at the end, so paging wraps around. A coroutine bound to the host's RESUMED state ticks once a
 * second and turns the page every few ticks while a flag allows it. Order of use: construct
 * (styled attributes are read, then the layout is inflated), call one init overload, let onResume
 * fetch data, and call destroy when done.
 */
package com.selsano.www.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.ViewSmallBanner2Binding
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.home.bean.HomeBoyBean
import com.selsano.www.listener.OnCallBack2
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.adapter.BasePagerAdapter
import com.fenlenia.comm.manager.AppChannelManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.visible
import com.fenlenia.comm.widget.DispatchViewPager
import com.fenlenia.tbs.widget.TbsWebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Also a lifecycle observer: onResume and onPause of the registered host start and stop
 * auto-paging and trigger the first fetch.
 */
class SmallBannerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {

        private const val TAG = "SmallBannerView2"

        // 轮播间隔：每 LOOP_DELAY 计数一次，计满 LOOP_COUNT 次切换一页
        private const val LOOP_COUNT = 3
        /**
         * With LOOP_COUNT 3 and LOOP_DELAY 1000 ms, a page turns about every 3 seconds of allowed
         * ticking.
         */
        private const val LOOP_DELAY = 1000L
    }

    /**
     * Null-checked everywhere, so setters called before inflation do nothing.
     */
    internal var mBinding: ViewSmallBanner2Binding? = null
    private var mClickListener: OnCallBack2? = null
    /**
     * Weak references, so this view does not keep its host alive; the fragment overload fills both
     * references.
     */
    private var mActivityRef: WeakReference<FragmentActivity>? = null
    private var mFragmentRef: WeakReference<Fragment>? = null
    private var mSettingViewModel: SettingViewModel? = null
    /**
     * Holds the padded list: for banners [A, B, C] it is [C, A, B, C, A]. mViewList holds one page
     * per entry at the same index.
     */
    private val mBannerList: MutableList<BannersBean> = mutableListOf()
    private val mViewList: MutableList<View> = mutableListOf()

    /**
     * Each animator is built once, on its first use, and then reused with the start and end values
     * it captured; cancel() drops both so they are rebuilt.
     */
    private var mCloseAnimator: ValueAnimator? = null // 收起动画
    private var mOpenAnimator: ValueAnimator? = null // 展开动画

    // 轮播
    private var mBannerJob: Job? = null
    /**
     * Set true by a successful response; onResume fetches only while it is false, and refresh()
     * resets it.
     */
    private var mBannerRequest: Boolean = false

    init {
        initAttrs(attrs)
        init()
    }

    /**
     * Returns the live internal list, including the two padding copies.
     */
    fun getBanners(): List<BannersBean> {
        return mBannerList
    }

    /**
     * Maps the pager's current index into the padded list, e.g. index 1 of [C, A, B, C, A] gives
     * A. The result is null when there is no binding or the index is out of range.
     */
    fun getBannerData(): BannersBean? {
        val index =  mBinding?.viewPager?.currentItem ?: -1
        return if(index in mBannerList.indices) mBannerList[index] else null
    }

    /**
     * These keep the values read in initAttrs only until init() applies them; without attributes
     * they stay 0, false or null.
     */
    private var mBannerOpenIcon: Int = 0
    private var mBannerPaddingBottom: Int = 0
    private var mBannerPaddingRight: Int = 0
    private var mBannerPaddingTop: Int = 0
    private var mBannerPaddingLeft: Int = 0
    private var mBannerShowClose: Boolean = false
    private var mBannerRatio: String? = null

    /**
     * Must run before init(), which applies these fields to the inflated views; recycle() returns
     * the TypedArray once the values are copied.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val styled = context.obtainStyledAttributes(attrs, R.styleable.SmallBannerView2)

            mBannerRatio = styled.getString(R.styleable.SmallBannerView2_sbv_ratio)
            mBannerPaddingLeft = styled.getDimensionPixelSize(R.styleable.SmallBannerView2_sbv_padding_left, 0)
            mBannerPaddingTop = styled.getDimensionPixelSize(R.styleable.SmallBannerView2_sbv_padding_top, 0)
            mBannerPaddingRight = styled.getDimensionPixelSize(R.styleable.SmallBannerView2_sbv_padding_right, 0)
            mBannerPaddingBottom = styled.getDimensionPixelSize(R.styleable.SmallBannerView2_sbv_padding_bottom, 0)
            mBannerShowClose = styled.getBoolean(R.styleable.SmallBannerView2_sbv_show_close, false)
            mBannerOpenIcon = styled.getResourceId(R.styleable.SmallBannerView2_sbv_open_icon, 0)

            styled.recycle()
        }
    }

    /**
     * Inflates the layout into this view, wires the collapse and expand buttons and applies the
     * XML settings.
     */
    private fun init() {
        val binding: ViewSmallBanner2Binding =
            ViewSmallBanner2Binding.inflate(LayoutInflater.from(context), this)
        mBinding = binding

        binding.bannerClose.setOnClickListener {
            startClose()
        }

        // 展开
        binding.bannerOpen.setOnClickListener {
            startOpen()
        }

        // 横幅高度
        setBannerRatio(mBannerRatio)

        // 横幅间距
        setBannerPadding(mBannerPaddingLeft, mBannerPaddingTop, mBannerPaddingRight, mBannerPaddingBottom)

        // 横幅关闭按钮
        setBannerClose(mBannerShowClose)

        // 打开BOX的图标
        setBannerOpenIcon(mBannerOpenIcon)

        // 按下时暂停轮播，抬起后恢复轮播
        binding.viewPager.setOnDispatchTouchListener(object : DispatchViewPager.OnDispatchTouchListener {
            // Returning false leaves the event to the pager, so swiping still works while this
            // only pauses and resumes auto-paging.
            override fun onTouchEvent(event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        LogUtils2.d(TAG, "ACTION_DOWN")
                        updateLoop(false)
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                        LogUtils2.d(TAG, "ACTION_UP")
                        // Cancel and outside end a press as well, so auto-paging resumes however
                        // the touch ends; the count restarts at 0.
                        updateLoop(true)
                    }
                }
                return false
            }
        })
    }

    /**
     * Without one of the two init calls no host reference exists, so neither the fetch nor the
     * auto-paging coroutine can run.
     */
    fun init(activity: FragmentActivity, settingViewModel: SettingViewModel, listener: OnCallBack2?) {
        activity.lifecycle.addObserver(this)

        mSettingViewModel = settingViewModel
        mClickListener = listener
        mActivityRef = WeakReference(activity)

        initBannerLoop(activity, null)
    }

    /**
     * Call only once the fragment has a view, since the loop is bound to its viewLifecycleOwner.
     */
    fun init(fragment: Fragment, settingViewModel: SettingViewModel, listener: OnCallBack2?) {
        fragment.lifecycle.addObserver(this)

        mSettingViewModel = settingViewModel
        mClickListener = listener
        mFragmentRef = WeakReference(fragment)
        mActivityRef = WeakReference(fragment.activity)

        initBannerLoop(null, fragment)
    }

    /**
     * The ratio string is set as the pager's ConstraintLayout dimensionRatio; null or blank keeps
     * the layout's value. Assigning the params back makes the change take effect.
     */
    fun setBannerRatio(ratio: String?) {
        if (!ratio.isNullOrBlank()) {
            val layoutParams = mBinding?.viewPager?.layoutParams
            if (layoutParams is LayoutParams) {
                layoutParams.dimensionRatio = ratio
                mBinding?.viewPager?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Pads clContent, the same container that the collapse and expand animations slide.
     */
    fun setBannerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mBinding?.clContent?.setPadding(left, top, right, bottom)
    }

    fun setBannerClose(showClose: Boolean) {
        mBinding?.bannerClose?.isVisible = showClose
    }

    fun setBannerOpenIcon(openIcon: Int) {
        mBinding?.bannerOpen?.setImageResource(openIcon)
    }

    /**
     * Slides clContent right by its own width, e.g. from 0 to 300 for a 300 px wide view. If the
     * view has no width yet, the return leaves the whole method and nothing is built or started.
     * At the end the content is hidden, the expand button shows and auto-paging stops.
     */
    private fun startClose() {
        if (mCloseAnimator == null) {
            mBinding?.clContent?.let { content ->
                val width = content.width
                LogUtils2.d(TAG, "width：$width")
                if (width <= 0) return
                val translationX = content.translationX
                mCloseAnimator = ObjectAnimator.ofFloat(content, "translationX", translationX, translationX + width)
                mCloseAnimator?.apply {
                    duration = 400L
                    repeatMode = ValueAnimator.RESTART
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            content.gone()
                            mBinding?.bannerOpen?.visible()

                            // 关闭横幅 停止轮播
                            updateLoop(false)
                        }
                    })
                }
            }
        }
        mCloseAnimator?.start()
    }

    /**
     * Built with the translation in effect on first use, so after a close from 0 to 300 it runs
     * from 300 back to 0. Content and button visibility switch and paging resumes before the slide
     * starts, and only if an animator exists.
     */
    private fun startOpen() {
        if (mOpenAnimator == null) {
            mBinding?.clContent?.let { content ->
                val width = content.width
                LogUtils2.d(TAG, "width：$width")
                if (width <= 0) return
                val translationX = content.translationX
                mOpenAnimator = ObjectAnimator.ofFloat(content, "translationX", translationX, translationX - width)
                mOpenAnimator?.apply {
                    duration = 400L
                    repeatMode = ValueAnimator.RESTART
                }
            }
        }

        if (mOpenAnimator != null) {
            mBinding?.clContent?.visible()
            mBinding?.bannerOpen?.gone()

            // 开始横幅 开始轮播
            updateLoop(true)
        }
        mOpenAnimator?.start()
    }

    /**
     * The collapse listener is removed before cancel(), because cancelling also delivers
     * onAnimationEnd, which would hide the content and stop paging. The expand animator has no
     * listener to remove.
     */
    private fun cancel() {
        mCloseAnimator?.removeAllListeners()
        mCloseAnimator?.cancel()
        mCloseAnimator = null

        mOpenAnimator?.cancel()
        mOpenAnimator = null
    }

    /**
     * Unregisters from both hosts and drops the click listener and data. It then stops the
     * animators and releases the web pages before the page list is emptied.
     */
    fun destroy() {
        mFragmentRef?.get()?.lifecycle?.removeObserver(this)
        mActivityRef?.get()?.lifecycle?.removeObserver(this)
        mActivityRef = null
        mFragmentRef = null
        mClickListener = null
        mBannerList.clear()

        mBinding?.viewPager?.clearOnPageChangeListeners()

        cancel()

        // 释放WebView的资源
        releaseWebViews()
        mViewList.clear()
    }

    /**
     * Releases the web-based pages in mViewList; the caller clears the list.
     */
    private fun releaseWebViews() {
        for (view in mViewList) {
            if(view is TbsWebView){
                view.release()
            }
        }
    }

    /**
     * Clears the success flag so the request is made even if data already loaded.
     */
    fun refresh() {
        mBannerRequest = false
        getBannerList()
    }

    /**
     * Prefers the fragment's view lifecycle owner, falls back to the activity, and does nothing if
     * neither is still alive. Banners are requested with the key "index_small" and position 0.
     */
    private fun getBannerList() {
        val fragment = mFragmentRef?.get()
        val activity = mActivityRef?.get()
        val owner = fragment?.viewLifecycleOwner
            ?: activity ?: return

        LogUtils2.d(TAG, "getBannerList")
        mSettingViewModel?.getBannerList(owner, "index_small", 0, object : ResultCallBack() {

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)

                // Any success marks the request done. Only a CODE_GET_BANNER_LIST reply carrying a
                // HomeBoyBean fills the pages, always with tid 0.
                mBannerRequest = true
                when (requestCode) {
                    RequestCode.CODE_GET_BANNER_LIST -> {
                        if(data is HomeBoyBean){
                            setData(0,data.banners)
                        }
                    }
                }
            }

            override fun <T, K> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)

                // Leaving the flag false makes the next onResume try again.
                mBannerRequest = false
            }
        })
    }

    /**
     * Null or empty input hides the whole view and returns, keeping the old pages. Otherwise it
     * rebuilds everything, but only while the activity is alive. The indicator gets the real
     * count, e.g. 3 for [A, B, C], while the pager gets 5 pages.
     */
    fun setData(tid: Long, banners: List<BannersBean>?) {
        if (banners.isNullOrEmpty()) {
            mBinding?.root?.isVisible = false
            return
        } else {
            mBinding?.root?.isVisible = true
        }

        val activity = mActivityRef?.get()
        if (activity != null && !AppUtils.isDestroy(activity)) {
            mBannerList.clear()
            if (banners.size > 1) {
                // 首尾各补一项，用于无限循环
                mBannerList.add(banners[banners.size - 1])
                mBannerList.addAll(banners)
                mBannerList.add(banners[0])
            } else {
                mBannerList.addAll(banners)
            }

            // Viewpager
            mBinding?.viewIndicator?.setWithIndicator(banners.size)
            mBinding?.viewIndicator?.changePosition(0)

            // Web pages from the previous data are released before the list that references them
            // is cleared.
            releaseWebViews()
            mViewList.clear()
            for (bean in mBannerList) {
                val image = bean.image
                LogUtils2.d(TAG, "image: $image")

                // 以.html结尾的地址用WebView加载，其余按图片加载
                if (image.endsWith(".html", true)) {
                    mViewList.add(getWebView(activity, image, tid))
                } else {
                    mViewList.add(getImageView(activity, image))
                }
            }

            // The limit equals the page count, so no page is destroyed and recreated while
            // swiping.
            mBinding?.viewPager?.offscreenPageLimit = mViewList.size
            mBinding?.viewPager?.adapter = BasePagerAdapter(mViewList)

            // 首个Position
            mBinding?.viewPager
                ?.setCurrentItem(if (mBannerList.size > 1) 1 else 0)
            // The listener of the previous call is dropped, so only one stays on the pager.
            mBinding?.viewPager?.clearOnPageChangeListeners()
            mBinding?.viewPager
                ?.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    // For the padded list [C, A, B, C, A], selecting 0 jumps without animation to
                    // 3 (the real C), and selecting 4 jumps to 1 (the real A). A real index p
                    // moves the indicator to p - 1.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        if (mBannerList.size > 1) {
                            // 滑到首尾补位项时，跳回对应的真实项
                            when {
                                position < 1 -> {
                                    val pos = mBannerList.size - 2
                                    mBinding?.viewPager?.setCurrentItem(pos, false)
                                }
                                position > mBannerList.size - 2 -> {
                                    mBinding?.viewPager?.setCurrentItem(1, false)
                                }
                                else -> {
                                    // 指示
                                    mBinding?.viewIndicator?.changePosition(position - 1)
                                }
                            }
                        } else {
                            // 指示
                            mBinding?.viewIndicator?.changePosition(position)
                        }
                    }
                })

            // A single page has no copies to wrap through, so auto-paging stays off.
            if (mBannerList.size > 1) {
                // 开始轮播
                updateLoop(true)
            } else {
                // 停止轮播
                updateLoop(false)
            }
        }
    }

    /**
     * The tid and values from the user, channel and app managers are passed along with the URL to
     * the web view's own loadUrl.
     */
    private fun getWebView(activity: FragmentActivity, url: String, tid: Long): TbsWebView {
        val webView = TbsWebView(activity)

        // 加载时附带token、uid、tid、渠道和导航栏高度
        webView.loadUrl(
            url,
            AppUserManager.getInstance().token,
            AppUserManager.getInstance().myUid,
            tid,
            AppChannelManager.getInstance().appChannel,
            AppManager.getInstance().navigationBarHeight)

        // 覆盖一层透明View，拦截点击
        val coveringView = View(activity)
        // A plain View added as a child of the web view takes the click, and it reports the entry
        // under the current page rather than a fixed one.
        coveringView.setOnClickListener {
            mClickListener?.onCallBack(getBannerData())
        }
        webView.addView(coveringView)
        return webView
    }

    /**
     * The image loader is tied to the fragment if it is alive, else to the activity, else to no
     * host.
     */
    private fun getImageView(activity: FragmentActivity, url: String): ImageView {
        val imageView = ImageView(activity)

        val fragment = mFragmentRef?.get()
        when {
            !AppUtils.isDestroy(fragment) -> {
                GlideUtils2.loadRoundImage(fragment, imageView, url)
            }
            !AppUtils.isDestroy(activity) -> {
                GlideUtils2.loadRoundImage(activity, imageView, url)
            }
            else -> {
                GlideUtils2.loadRoundImage(imageView, url)
            }
        }
        // Like the web page, this reports the entry under the current pager index.
        imageView.setOnClickListener {
            mClickListener?.onCallBack(getBannerData())
        }
        return imageView
    }

    /**
     * Auto-paging restarts only when the banner is expanded and has more than one page. A fetch
     * runs only if no request has succeeded yet.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        LogUtils2.d(TAG, "onResume")
        if (mBinding?.clContent?.isVisible == true && mBannerList.size > 1) {
            // 开始轮播
            updateLoop(true)
        }

        if (!mBannerRequest) {
            getBannerList()
        }
    }

    /**
     * Only clears the flag; the ticking coroutine is also suspended when the host leaves RESUMED.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        LogUtils2.d(TAG, "onPause")

        updateLoop(false)
    }

    /**
     * 初始化公告栏轮播
     */
    private fun initBannerLoop(activity: FragmentActivity?, fragment: Fragment?) {
        stopBannerLoop()

        // 仅在 Lifecycle.State.RESUMED 时执行轮播，lifecycleScope 在 onDestroy 时自动取消
        val viewLifecycleOwner = fragment?.viewLifecycleOwner
        mBannerJob =
            if (fragment != null && viewLifecycleOwner != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewLifecycleOwner
                        .repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            // 协程已取消则退出
                            if (!isActive) {
                                return@repeatOnLifecycle
                            }

                            // 首次延时
                            delay(LOOP_DELAY)

                            // Counts only ticks where paging is allowed. After updateLoop(true)
                            // the count is 0, so ticks 1 and 2 do nothing and tick 3 calls
                            // nextBanner.
                            while (true) {
                                LogUtils2.d(TAG, "tick：$mStartBanner")
                                if (mStartBanner) {
                                    mLoopCount++

                                    // 每 LOOP_COUNT 次计数切换一页
                                    if (mLoopCount % LOOP_COUNT == 0) {
                                        nextBanner()
                                    }
                                }
                                if (!isActive) {
                                    break
                                }
                                delay(LOOP_DELAY)
                            }
                        }
                }
            } else if (activity != null) {
                // Same loop as the fragment branch, bound to the activity's lifecycle instead of a
                // fragment view.
                activity.lifecycleScope.launch {
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // 协程已取消则退出
                        if (!isActive) {
                            return@repeatOnLifecycle
                        }

                        // 首次延时
                        delay(LOOP_DELAY)

                        while (true) {
                            LogUtils2.d(TAG, "tick：$mStartBanner")
                            if (mStartBanner) {
                                mLoopCount++

                                // 每 LOOP_COUNT 次计数切换一页
                                if (mLoopCount % LOOP_COUNT == 0) {
                                    nextBanner()
                                }
                            }
                            if (!isActive) {
                                break
                            }
                            delay(LOOP_DELAY)
                        }
                    }
                }
            } else {
                // With no host there is no job, so the pages never turn on their own.
                null
            }
    }

    /**
     * 停止公告栏轮播
     */
    private fun stopBannerLoop() {
        mBannerJob?.cancel()
        mBannerJob = null
    }

    /**
     * Written by touch, animation and lifecycle callbacks and read by the tick loop.
     * lifecycleScope runs on the main dispatcher, so all of these use the main thread.
     */
    private var mStartBanner = false
    private var mLoopCount = 0

    /**
     * UI轮播开关
     *
     * @param loop
     */
    internal fun updateLoop(loop: Boolean) {
        if (loop) {
            mStartBanner = true
            mLoopCount = 0
        } else {
            mStartBanner = false
        }
    }

    /**
     * Moves one page forward with animation. In [C, A, B, C, A], going from 3 to 4 makes the
     * listener jump to 1. With one page, 0 + 1 is out of range, so it stays on 0 without
     * animation.
     */
    internal fun nextBanner() {
        val viewPager = mBinding?.viewPager ?: return
        val position = viewPager.currentItem + 1
        if (position >= 0 && position < mBannerList.size) {
            LogUtils2.d(TAG, "nextBanner：$position")
            viewPager.setCurrentItem(position, true)
        } else {
            LogUtils2.d(TAG, "nextBanner：0")
            viewPager.setCurrentItem(0, false)
        }
    }
}
