/*
 * Shows a live-stream guide banner that plays either an MP4 alpha video through AlphaPlayerUtils
 * or an SVGA animation decoded by SVGAParser, depending on the bean's type. init picks the path,
 * registers the view as a lifecycle observer so the activity's onDestroy calls release, and starts
 * playback. Separately, setData slides the view 100 dp to the right while a list scrolls and back
 * when it is idle. mAnimaState, mRightAnima, mLeftAnima and mScroll coordinate these slides, and
 * each animator's end listener can start the other. release stops everything and sets mRelease,
 * after which setData does nothing.
 */
package com.selsano.www.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.databinding.ViewLiveGuideBinding
import com.selsano.www.home.bean.LiveGuideBean
import com.selsano.www.utils.AlphaPlayerUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import org.apache.commons.lang3.StringUtils

/**
 * 直播 guide
 */
class LiveGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * These values are the states kept in mAnimaState. setData reads only RIGHT_START and
     * LEFT_START.
     */
    companion object {
        private const val TAG = "LiveGuideView"

        /**
         *  向右动画 开始
         */
        const val RIGHT_START = 1

        /**
         * 向右动画 结束
         */
        const val RIGHT_END = 2

        /**
         *  向左动画 开始
         */
        const val LEFT_START = 3

        /**
         *  向左动画 结束
         */
        const val LEFT_END = 4
    }

    private var mViewBinding: ViewLiveGuideBinding? = null

    private var mLiveGuideBean: LiveGuideBean? = null

    private var mActivity: FragmentActivity? = null

    /**
     * 是否在滑动
     */
    private var mScroll: Boolean = false

    /**
     * mRightAnima stays true after the right slide ends while scrolling continues, so repeated
     * scroll calls don't restart it. Only the left slide path clears it.
     */
    private var mRightAnima: Boolean = false

    private var mLeftAnima: Boolean = false

    private var mAnimaState: Int = 0

    private var mRightAnimator: ObjectAnimator? = null

    private var mLeftAnimator: ObjectAnimator? = null

    /**
     * mRelease is set by releaseAnima and never cleared, so a released view ignores every later
     * setData call.
     */
    private var mRelease: Boolean = false

    private var mAlphaPlayerUtils: AlphaPlayerUtils? = null

    init {
        mViewBinding = ViewLiveGuideBinding.inflate(LayoutInflater.from(context), this, true)
        // 关闭
        mViewBinding?.liveGuideClose?.setOnClickListener{
            // The close button runs the same teardown as the activity's onDestroy.
            release()
        }
    }

    /**
     * 初始化
     */
    fun init(activity: FragmentActivity?, liveGuideBean: LiveGuideBean) {
        // With a null activity nothing is stored or registered, and the view keeps its current
        // visibility.
        if (activity == null) {
            return
        }
        mActivity = activity
        mLiveGuideBean = liveGuideBean;
        // The type is matched case-insensitively. Any type other than mp4 or svga hides the view
        // and registers no observer, so release will not run on destroy.
        when (liveGuideBean.type.lowercase()) {
            "mp4" -> {
                activity.lifecycle.addObserver(this)
                initMp4(activity)
                start(liveGuideBean.liveBannerMp4Url)
            }
            "svga" -> {
                activity.lifecycle.addObserver(this)
                initSvga()
                // The SVGA path also reads its address from liveBannerMp4Url.
                start(liveGuideBean.liveBannerMp4Url)
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    private fun initMp4(activity: FragmentActivity) {
        mViewBinding?.liveGuideLayout?.visibility = View.VISIBLE
        mViewBinding?.liveGuideSvga?.visibility = View.INVISIBLE
        // mAlphaPlayerUtils stays null if liveGuideLayout is null, and then start and play do
        // nothing.
        mAlphaPlayerUtils =
            mViewBinding?.liveGuideLayout?.let {
                AlphaPlayerUtils(
                    activity,
                    it, object : AlphaPlayerUtils.OnAlphaPlayerListener {
                        override fun start() {
                            visibility = View.VISIBLE
                        }

                        override fun startAction() {

                        }

                        override fun endAction() {

                        }

                        // When the player reports release, the whole view is hidden, as in start
                        // it is shown.
                        override fun release() {
                            visibility = View.GONE
                        }

                    })
            }

    }

    private fun initSvga() {
        mViewBinding?.liveGuideLayout?.visibility = View.INVISIBLE
        mViewBinding?.liveGuideSvga?.visibility = View.VISIBLE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        release()
    }

    fun play(file: File?) {
        // A null file is ignored. The call also does nothing unless init took the mp4 path and
        // created mAlphaPlayerUtils.
        if (file!=null)
            mAlphaPlayerUtils?.play(file, true, ScaleType.ScaleToFill)
    }
    /**
     * 开始
     */
    private fun start(url: String) {
            // The type is read again from mLiveGuideBean, so after release has cleared the bean
            // this method does nothing.
            mLiveGuideBean?.let {
                when (it.type.lowercase()) {
                    "mp4" -> {
                        // A blank MP4 address ends the call without starting the player.
                        if (StringUtils.isBlank(url)) {
                            return
                        }
                        mAlphaPlayerUtils?.start(url, true, ScaleType.ScaleToFill)
                    }
                    "svga" -> {
                        try {
                            // URL(url) throws MalformedURLException for an invalid address. That
                            // is caught below and the view keeps its current visibility.
                            SVGAParser.shareParser().decodeFromURL(URL(url),object :SVGAParser.ParseCompletion{
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    visibility = View.VISIBLE
                                    mViewBinding?.liveGuideSvga?.setVideoItem(videoItem)
                                    mViewBinding?.liveGuideSvga?.startAnimation()
                                }

                                override fun onError() {
                                    visibility = View.GONE
                                }
                            },null)
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * 释放
     */
    fun release() {
        LogUtils.debug(TAG, "release")
        releaseAnima()
        // The view is hidden before the type-specific teardown, which needs mLiveGuideBean still
        // set.
        visibility = View.GONE
        mLiveGuideBean?.let {
            when (it.type.lowercase()) {
                "mp4" -> {
                    // 释放 mp4
                    LogUtils.debug(TAG, "release mp4")
                    mAlphaPlayerUtils?.release()
                    mAlphaPlayerUtils = null
                }
                "svga" -> {
                    // 释放 svga
                    LogUtils.debug(TAG, "release svga")
                    mViewBinding?.liveGuideSvga?.stopAnimation(true)
                    mViewBinding?.liveGuideSvga?.clear()
                }
                else -> {}
            }

        }
        // Clearing the bean makes a second release (close click, then onDestroy) only cancel the
        // animators and hide the view.
        mLiveGuideBean = null
    }

    private fun releaseAnima() {
        mRelease = true
        // Listeners are removed before cancel, because cancel triggers onAnimationEnd, which could
        // otherwise start the opposite slide.
        mLeftAnimator?.removeAllListeners()
        mLeftAnimator?.cancel()
        mLeftAnimator = null
        mRightAnimator?.removeAllListeners()
        mRightAnimator?.cancel()
        mRightAnimator = null
    }

    /**
     * 滑动时向右移出，空闲时向左移回
     */
    fun setData(idle: Boolean) {
        if (mRelease) {
            return;
        }
        LogUtils.debug(
            TAG,
            "mScroll：${!idle}"
        )
        // If the list goes idle while the right slide is still running (RIGHT_START), nothing
        // starts here. That slide's end listener sees mScroll false and starts the left slide.
        if (idle) {// 空闲
            mScroll = false
            // 判断动画状态
            if (mAnimaState == RIGHT_START) {
                return
            }
            startLeftAnima()
        } else { // 滑动
            mScroll = true
            // 判断动画状态
            if (mAnimaState == LEFT_START) {
                return
            }
            startRightAnima()
        }

    }

    /**
     * 开始向右动画
     */
    private fun startRightAnima() {
        if (mRightAnima) {
            return
        }
        mRightAnima = true
        mAnimaState = RIGHT_START
        if (mRightAnimator == null) {
            mRightAnimator =
                ObjectAnimator.ofFloat(this, "translationX", 0f, SizeUtils.dpToPx(100f));
            mRightAnimator?.setDuration(150)
            mRightAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    LogUtils.debug(TAG, "onAnimationEnd：Right")
                    mAnimaState = RIGHT_END
                    // If scrolling is still going on, the view stays shifted right and mRightAnima
                    // stays true until scrolling stops.
                    if (!mScroll)  {
                        // 向右动画结束，已停止滑动-》开始向左动画
                        mRightAnima = false
                        startLeftAnima()
                    }
                }
            })
        }
        mRightAnimator?.start()
    }

    /**
     * 开始向左动画
     */
    private fun startLeftAnima() {
        if (mLeftAnima) {
            return
        }
        mLeftAnima = true
        mAnimaState = LEFT_START
        if (mLeftAnimator == null) {
            mLeftAnimator = ObjectAnimator.ofFloat(this, "translationX", SizeUtils.dpToPx(100f), 0f);
            mLeftAnimator?.setDuration(150)
            mLeftAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    LogUtils.debug(TAG, "onAnimationEnd：Left")
                    mAnimaState = LEFT_END
                    // Both flags are cleared at the end of the left slide, so the next scroll can
                    // start the right slide again.
                    mLeftAnima = false
                    mRightAnima = false
                    // 滑动状态
                    if (mScroll) {
                        startRightAnima()
                    }

                }
            })
        }
        mLeftAnimator?.start()
    }
}
