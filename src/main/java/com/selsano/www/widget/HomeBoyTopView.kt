/*
 * Builds a home-screen header with click targets that open various screens, two looping SVGA
 * animations from assets, a video tag shown as a remote SVGA or an image, a discount bubble, a VAP
 * mp4 animation shown once per day per user, and an image banner delegated to HomeTopBannerView.
 * The host should call setActivity and setFragment before init. The network requests and the VAP
 * player use the fragment's view lifecycle owner when AppUtils.isDestroy reports the fragment
 * alive, and otherwise fall back to the activity. After that, the host forwards resume, pause,
 * refresh and destroy. The banner request is retried on resume until one call succeeds.
 */
package com.selsano.www.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.VideoSpecialsViewModel
import com.selsano.www.call.activity.MatchVideoActivity
import com.selsano.www.databinding.ViewHomeBoyTopBinding
import com.selsano.www.home.activity.VideoSpecialsActivity
import com.selsano.www.home.bean.VideoSpecialsInfoBean
import com.selsano.www.listener.OnSimpleVapAnimListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.MailboxActivity
import com.selsano.www.task.activity.TaskCenterActivity
import com.selsano.www.utils.CacheUtils
import com.selsano.www.utils.TimeUtils
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.util.ScaleType
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.utils.visible
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页男生头部广告数据
 */
class HomeBoyTopView : ConstraintLayout {

    companion object {
        private const val TAG = "HomeBoyTopView"
    }

    /**
     * activity
     * */
    private var mActivity: FragmentActivity? = null

    /**
     * fragment
     * */
    private var mFragment: Fragment? = null

    /**
     * lifecycleScope
     * */
    private var mLifecycleScope: LifecycleCoroutineScope? = null

    /**
     * viewModel
     * */
    private var mVideoSpecialsViewModel: VideoSpecialsViewModel? = null

    /**
     * binding
     * */
    private var mBinding: ViewHomeBoyTopBinding?

    /**
     * 轮播
     * */
    private var mPictureView: HomeTopBannerView? = null

    /**
     * 上翘vap是否今日展示过
     * true：展示过
     * false：未展示过
     * */
    private var mShowVapAnimation = false

    /**
     * 当前是否请求过Banner接口
     * */
    private var mBannerRequest = false

    /**
     * 上一个视频标签tag
     * */
    private var mLastVideoTag: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // attachToRoot is true, so the inflated children become direct children of this
        // ConstraintLayout. The banner view is cached so the lifecycle methods can forward to it
        // without going through the binding.
        mBinding = ViewHomeBoyTopBinding.inflate(LayoutInflater.from(context), this, true)
        mPictureView = mBinding?.pictureBanner
    }

    /**
     * 设置activity
     * */
    fun setActivity(activity: FragmentActivity?) {
        // Click handlers read mActivity when they fire, not when they are registered, so a later
        // call here changes where clicks navigate.
        mActivity = activity
    }

    /**
     * 设置fragment
     * */
    fun setFragment(fragment: Fragment?) {
        mFragment = fragment
    }

    /**
     * 初始化视频数据
     * */
    fun init(lifecycleScope: LifecycleCoroutineScope, videoSpecialsViewModel: VideoSpecialsViewModel) {
        // The scope is kept only for the coroutine in downloadVap. Without init it stays null, and
        // the launch there is skipped by the safe call.
        mLifecycleScope = lifecycleScope
        mVideoSpecialsViewModel = videoSpecialsViewModel
        //视频特惠
        mBinding?.llVideoSpecials?.setOnClickListener {
            VideoSpecialsActivity.openActivity(mActivity)
        }
        //视频匹配
        mBinding?.svgaVideo?.setOnClickListener {
            // The video and voice buttons send the same extras and differ only in key_match_type:
            // 1 here, 2 for voice.
            Bundle().apply {
                putInt("key_match_type", 1)
                putInt("key_match_source", 0)
                mActivity.startActivityKtx(MatchVideoActivity::class.java, this)
            }
        }
        //语音匹配
        mBinding?.svgaVoice?.setOnClickListener {
            Bundle().apply {
                putInt("key_match_type", 2)
                putInt("key_match_source", 0)
                mActivity.startActivityKtx(MatchVideoActivity::class.java, this)
            }
        }
        //邮箱
        mBinding?.ivMailbox?.setOnClickListener {
            MailboxActivity.openActivity(mActivity)
        }
        //任务
        mBinding?.ivTask?.setOnClickListener {
            mActivity.startActivityKtx(TaskCenterActivity::class.java)
        }
        //邀请
        mBinding?.ivInvite?.setOnClickListener {
            WebViewActivity.newIntent(mActivity, UrlConfig.HTML_INVITE_FRIEND, 0)
        }
        // The flag is true when the timestamp stored for the current uid falls on today. That
        // timestamp is written by downloadVap when playback starts, so a later init on the same
        // day skips both the player setup and the download.
        mShowVapAnimation = TimeUtils.isToday(
            MMKVUtils.decodeLongToUid(
                AppUserManager.getInstance().myUid,
                "mmkv_home_video_specials_vap_time"
            )
        )
        //加载svga
        initSvga()
        //初始化vap
        if (!mShowVapAnimation) {
            LogUtils.debug(TAG, "initVap")
            // Player setup happens only when the animation has not been shown today. downloadVap
            // checks the same flag, so playback and setup are skipped together.
            initVap()
        }
        //获取视频数据
        getVideoSpecialsInfo()
        //获取Banner接口
        getVideoSpecialsHeadBanner()
    }

    /**
     * 页面可见
     * */
    fun resume() {
        LogUtils.debug(TAG, "resume")
        mPictureView?.resume()
        // mBannerRequest is set only inside the success callbacks, so a failed or skipped request
        // is retried on every resume until one succeeds.
        if (!mBannerRequest) {
            getVideoSpecialsHeadBanner()
        }
    }

    /**
     * 页面不可见
     * */
    fun pause() {
        LogUtils.debug(TAG, "pause")
        mPictureView?.pause()
    }

    /**
     * 销毁View
     * */
    fun destroy() {
        LogUtils.debug(TAG, "destroy")
        // This stops and clears all three SVGA views, the tag view included. Clearing the tag also
        // resets mLastVideoTag, so the same tag URL is decoded again if it is set after destroy.
        destroySvga()
        mPictureView?.destroy()
    }

    /**
     * 刷新数据
     * */
    fun refresh() {
        LogUtils.debug(TAG, "refresh")
        mPictureView?.refresh()
        // Unlike resume, refresh always requests the banner, even after a request has already
        // succeeded.
        getVideoSpecialsHeadBanner()
    }

    /**
     * 初始化SVGA
     * */
    private fun initSvga() {
        // The two assets are decoded independently through the shared parser, and each view starts
        // as soon as its own item arrives. Errors are ignored, which leaves that view without an
        // animation.
        SVGAParser.shareParser().decodeFromAssets(
            "svga/yl_home_boy_match_video.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mBinding?.svgaVideo?.setVideoItem(videoItem)
                    mBinding?.svgaVideo?.startAnimation()
                }

                override fun onError() {}
            }, null)
        SVGAParser.shareParser().decodeFromAssets(
            "svga/yl_home_boy_match_voice.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mBinding?.svgaVoice?.setVideoItem(videoItem)
                    mBinding?.svgaVoice?.startAnimation()
                }

                override fun onError() {}
            }, null)
    }

    /**
     * 销毁svga
     * */
    private fun destroySvga() {
        mBinding?.svgaVideo?.stopAnimation(true)
        mBinding?.svgaVideo?.clear()
        mBinding?.svgaVoice?.stopAnimation(true)
        mBinding?.svgaVoice?.clear()
        stopVideoSvga()
    }

    /**
     * 初始化视频标签SVGA
     * */
    private fun initVideoSvga(videoTag: String) {
        try {
            // URL(videoTag) throws for a malformed string. The catch swallows it, so the tag view
            // stays visible but shows nothing.
            SVGAParser.shareParser().decodeFromURL(URL(videoTag),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mBinding?.svgaVideoTag?.setVideoItem(videoItem)
                        mBinding?.svgaVideoTag?.startAnimation()
                    }

                    override fun onError() {}
                }, null)
        } catch (e: Exception) {
            //URL格式错误异常
        }
    }

    /**
     * 停止视频标签播放
     * */
    private fun stopVideoSvga() {
        // Resetting the remembered tag is what lets the duplicate check in setVideoTag accept the
        // same SVGA URL again after an image, a blank tag or destroy.
        mLastVideoTag = null
        mBinding?.svgaVideoTag?.stopAnimation(true)
        mBinding?.svgaVideoTag?.clear()
    }

    /**
     * 设置视频标签
     * */
    fun setVideoTag(videoTag: String?) {
        val fragment = mFragment
        val activity = mActivity
        if (!videoTag.isNullOrBlank()) {
            mBinding?.svgaVideoTag?.visibility = View.VISIBLE
            // This suffix check is case-sensitive, unlike the "mp4" check further down. Image tags
            // clear mLastVideoTag.
            if (videoTag.endsWith("svga")) {
                // Example: "…/tag.svga" passed twice in a row decodes only once. If "…/tag.png"
                // comes next, stopVideoSvga clears the memory, so a following "…/tag.svga" is
                // decoded again.
                if (videoTag == mLastVideoTag) {
                    LogUtils.debug(TAG, "videoTag相同：$videoTag")
                    return
                }
                mLastVideoTag = videoTag
                initVideoSvga(videoTag)
            } else {
                stopVideoSvga()
                // The image load prefers the fragment, then the activity, and finally the overload
                // that takes only the view. This choice checks only for null and does not call
                // AppUtils.isDestroy, unlike the requests below.
                if (fragment != null) {
                    GlideUtils2.loadRoundImage(
                        fragment, mBinding?.svgaVideoTag, videoTag, GlideUtils2.optionNoPlaceholder
                    )
                } else if (activity != null) {
                    GlideUtils2.loadRoundImage(
                        activity, mBinding?.svgaVideoTag, videoTag, GlideUtils2.optionNoPlaceholder
                    )
                } else {
                    GlideUtils2.loadRoundImage(
                        mBinding?.svgaVideoTag, videoTag, GlideUtils2.optionNoPlaceholder
                    )
                }
            }
        } else {
            // INVISIBLE keeps the tag's layout space, so the surrounding views do not shift when
            // the tag disappears.
            mBinding?.svgaVideoTag?.visibility = View.INVISIBLE
            stopVideoSvga()
        }
    }

    /**
     * 获取视频特惠信息
     * */
    private fun getVideoSpecialsInfo() {
        if (!AppUtils.isDestroy(mFragment)) {
            // The elvis return leaves the whole method, so the activity branch is not reached in
            // that case either.
            val fragment = mFragment ?: return
            mVideoSpecialsViewModel?.getVideoSpecialsInfo(fragment.viewLifecycleOwner,
                object : ResultCallBack() {
                    override fun <T, K> onSuccess(
                        type: Int, code: String?, message: String?, data: T?, errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        // The bubble is made visible only for a non-blank URL and is never hidden
                        // here, so an empty response leaves its earlier state. The animation URL
                        // must end in mp4 ignoring case: "…/a.MP4" is downloaded, while "…/a.svga"
                        // is ignored.
                        if (data is VideoSpecialsInfoBean) {
                            val bubbleImgUrl = data.bubbleImgUrl
                            val animationUrl = data.animationUrl
                            if (!bubbleImgUrl.isNullOrBlank()) {
                                mBinding?.ivDiscount?.visible()
                                GlideUtils2.loadImage(
                                    fragment, mBinding?.ivDiscount, bubbleImgUrl,
                                    options = GlideUtils2.OptionOriginal()
                                )
                            }
                            if (!animationUrl.isNullOrBlank() && animationUrl.endsWith(
                                    "mp4", true
                                )
                            ) {
                                downloadVap(animationUrl)
                            }
                        }
                    }
                })
            // Returning here keeps the activity branch from sending a second request once the
            // fragment path has been used.
            return
        }
        //Fragment不可用时使用Activity
        if (!AppUtils.isDestroy(mActivity)) {
            val activity = mActivity ?: return
            // This is the same handling as the fragment branch, with the activity as the lifecycle
            // owner for the request and for Glide.
            mVideoSpecialsViewModel?.getVideoSpecialsInfo(activity, object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?, data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    if (data is VideoSpecialsInfoBean) {
                        val bubbleImgUrl = data.bubbleImgUrl
                        val animationUrl = data.animationUrl
                        if (!bubbleImgUrl.isNullOrBlank()) {
                            mBinding?.ivDiscount?.visible()
                            GlideUtils2.loadImage(
                                activity, mBinding?.ivDiscount, bubbleImgUrl,
                                options = GlideUtils2.OptionOriginal()
                            )
                        }
                        if (!animationUrl.isNullOrBlank() && animationUrl.endsWith(
                                "mp4", true
                            )
                        ) {
                            downloadVap(animationUrl)
                        }
                    }
                }
            })
        }
    }

    /**
     * 获取视频特惠banner
     * */
    private fun getVideoSpecialsHeadBanner() {
        if (!AppUtils.isDestroy(mFragment)) {
            val fragment = mFragment ?: return
            mVideoSpecialsViewModel?.getVideoSpecialsHeadBanner(fragment.viewLifecycleOwner,
                object : ResultCallBack() {
                    override fun <T, K> onSuccess(
                        type: Int, code: String?, message: String?, data: T?, errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        // The flag is set on any success, even when the list is empty or of the
                        // wrong type, so resume stops retrying.
                        mBannerRequest = true
                        // The cast is made only after every element has been checked. For example,
                        // [1, 2] fails the check, becomes null, and leads to handlePicture(null),
                        // just as an empty list does.
                        val list = if (data is List<*> && data.all { it is String? }) {
                            @Suppress("UNCHECKED_CAST")
                            data as List<String>
                        } else null
                        if (list.isNullOrEmpty()) {
                            handlePicture(null)
                        } else {
                            handlePicture(list)
                        }
                    }

                    override fun <T, K> onFailed(
                        type: Int, code: String?, message: String?, data: T?, errData: K?,
                        vararg objects: Any?
                    ) {
                        // Failure only delegates to the base class, which leaves mBannerRequest
                        // false so the next resume asks again.
                        super.onFailed(type, code, message, data, errData, *objects)
                    }
                })
            // The return keeps the activity fallback from issuing a duplicate banner request.
            return
        }
        //Fragment不可用时使用Activity
        if (!AppUtils.isDestroy(mActivity)) {
            val activity = mActivity ?: return
            mVideoSpecialsViewModel?.getVideoSpecialsHeadBanner(activity, object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    type: Int, code: String?, message: String?, data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    mBannerRequest = true
                    val list = if (data is List<*> && data.all { it is String? }) {
                        @Suppress("UNCHECKED_CAST")
                        data as List<String>
                    } else null
                    if (list.isNullOrEmpty()) {
                        handlePicture(null)
                    } else {
                        handlePicture(list)
                    }
                }

                override fun <T, K> onFailed(
                    type: Int, code: String?, message: String?, data: T?, errData: K?,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                }
            })
        }
    }

    /**
     * 初始化vap
     * */
    private fun initVap() {
        if (!AppUtils.isDestroy(mFragment)) {
            val fragment = mFragment ?: return
            // The player is tied to the fragment's view lifecycle scope. FIT_XY stretches the
            // video to the view bounds, and a loop count of 1 plays it once.
            mBinding?.vapVideoPlayer?.init(
                fragment.viewLifecycleOwner.lifecycleScope,
                listener = object : OnSimpleVapAnimListener() {
                    override fun onVideoComplete() {
                        super.onVideoComplete()
                    }
                })
            mBinding?.vapVideoPlayer?.setScaleType(ScaleType.FIT_XY)
            //循环一次
            mBinding?.vapVideoPlayer?.setLoopCount(1)
            // The return prevents the activity branch from initialising the same player a second
            // time.
            return
        }
        //Fragment不可用时使用Activity
        if (!AppUtils.isDestroy(mActivity)) {
            val activity = mActivity ?: return
            // This is the fallback when the fragment is unavailable: the player's work is tied to
            // the activity's lifecycle scope instead.
            mBinding?.vapVideoPlayer?.init(
                activity.lifecycleScope,
                listener = object : OnSimpleVapAnimListener() {
                    override fun onVideoComplete() {
                        super.onVideoComplete()
                    }
                })
            mBinding?.vapVideoPlayer?.setScaleType(ScaleType.FIT_XY)
            //循环一次
            mBinding?.vapVideoPlayer?.setLoopCount(1)
        }
    }

    /**
     * 下载vap视频动画
     * */
    private fun downloadVap(url: String) {
        // This is the second half of the once-per-day rule, so no file is fetched when the
        // animation has already been shown today.
        if (mShowVapAnimation) {
            LogUtils.debug(TAG, "downloadVap：今日已显示")
            return
        }
        // Only the file callback does work here. It switches to the main thread through the stored
        // scope to start the player, then records the current time under the uid. This record is
        // what sets mShowVapAnimation on the next init today. If init's scope is null, nothing is
        // played or recorded.
        CacheUtils.get(1,
            url,
            {},
            { file ->
                mLifecycleScope?.launch(Dispatchers.Main) {
                    val path = file.absolutePath
                    LogUtils.debug(TAG, "vap path：$path")
                    mBinding?.vapVideoPlayer?.startPlay(path)
                    // The time is stored when playback starts, not when it completes, so an
                    // interrupted animation still counts as shown for today.
                    MMKVUtils.encodeToUid(
                        AppUserManager.getInstance().myUid,
                        "mmkv_home_video_specials_vap_time",
                        System.currentTimeMillis()
                    )
                }
            })
    }

    /**
     * 处理头部轮播图片
     *
     * @param list 数据源
     * */
    private fun handlePicture(list: List<String>?) {
        // The host references are passed on and init is called on every banner response, including
        // refreshes. With a null or empty list, setData is not called, but startJob still runs.
        mPictureView?.setActivity(mActivity)
        mPictureView?.setFragment(mFragment)
        mPictureView?.init()
        if (!list.isNullOrEmpty()) {
            mPictureView?.setData(list)
        }
        mPictureView?.startJob()
    }

}
