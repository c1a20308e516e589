/*
 * Hosts the top section of a home screen: three looping SVGA buttons (mailbox, task center and
 * invite), a discount bubble image, a one-shot VAP video overlay and a picture banner. The host
 * calls setActivity and setFragment, then init. init wires the clicks, starts the SVGA animations
 * and fires two view-model requests. Their callbacks show the bubble, fetch and play the video,
 * and feed the banner. A per-user timestamp stored through MMKVUtils keeps the video to one
 * showing per calendar day. The host then forwards its resume, pause, refresh and destroy calls,
 * which drive the banner and release the animations.
 */
package com.selsano.www.widget

import android.content.Context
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
import com.selsano.www.databinding.ViewHomeGirlTopBinding
import com.selsano.www.home.activity.VideoSpecialsActivity
import com.selsano.www.home.bean.VideoSpecialsInfoBean
import com.selsano.www.listener.OnSimpleVapAnimListener
import com.selsano.www.manager.AppManager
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
import com.fenlenia.comm.app.AppChannelConfig
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页女生Top组件
 */
class HomeGirlTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "HomeGirlTopView"
    }

    /**
     * Read when a button is tapped and whenever a lifecycle owner is chosen for requests or the
     * VAP player. In every such choice, a fragment that is not destroyed takes priority over this
     * activity.
     */
    private var mActivity: FragmentActivity? = null
    private var mFragment: Fragment? = null
    private var mBinding: ViewHomeGirlTopBinding? = null
    private var mVideoSpecialsViewModel: VideoSpecialsViewModel? = null
    /**
     * Used only by downloadVap to start playback on the main thread. It is null until init runs,
     * and while it is null a downloaded video is not played.
     */
    private var mLifecycleScope: LifecycleCoroutineScope? = null
    /**
     * True when the saved play time is reported as today. It is set once in init and then gates
     * both player setup in init and the download in downloadVap.
     */
    private var mShowVapAnimation = false
    private var mPictureView: HomeTopBannerView? = null
    /**
     * Becomes true after the first successful banner response and is never reset. After that,
     * resume stops re-requesting the banner, while refresh still always requests it.
     */
    private var mBannerRequest = false

    /**
     * Inflates the layout attached to this view and keeps the banner child, so the lifecycle
     * methods can reach it directly.
     */
    init {
        val binding = ViewHomeGirlTopBinding.inflate(LayoutInflater.from(context), this, true)
        this.mBinding = binding
        val bannerView = binding.pictureBanner
        this.mPictureView = bannerView
    }

    fun setActivity(activity: FragmentActivity?) {
        this.mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        this.mFragment = fragment
    }

    /**
     * Must be called after setActivity or setFragment, because the two requests at the end need
     * one of those hosts alive or they send nothing. The click listeners read mActivity only at
     * tap time, so later changes to it still take effect.
     */
    fun init(lifecycleScope: LifecycleCoroutineScope, videoSpecialsViewModel: VideoSpecialsViewModel) {
        mLifecycleScope = lifecycleScope
        mVideoSpecialsViewModel = videoSpecialsViewModel
        mBinding?.llVideoSpecials?.setOnClickListener {
            VideoSpecialsActivity.openActivity(mActivity, 1)
        }
        mBinding?.svgaMailbox?.setOnClickListener { MailboxActivity.openActivity(mActivity) }
        mBinding?.svgaTask?.setOnClickListener { mActivity.startActivityKtx(TaskCenterActivity::class.java) }
        mBinding?.svgaInvite?.setOnClickListener {
            WebViewActivity.newIntent(
                mActivity,
                UrlConfig.HTML_INVITE_FRIEND,
                0L
            )
        }
        // downloadVap writes this value per user id under a fixed key once playback is requested.
        val showTime = MMKVUtils.decodeLongToUid(AppUserManager.getInstance().myUid, "mmkv_home_video_specials_vap_time")
        mShowVapAnimation = TimeUtils.isToday(showTime)
        initSvga()
        // Player setup is skipped on days the video has already been shown, which matches the
        // early return in downloadVap.
        if (!mShowVapAnimation) {
            LogUtils.debug(TAG, "initVap")
            initVap()
        }
        getVideoSpecialsInfo()
        getVideoSpecialsHeadBanner()
    }

    fun resume() {
        LogUtils.debug(TAG, "resume")
        mPictureView?.resume()
        // Retries the banner request after a failure, or when no response has arrived yet. Once a
        // success sets mBannerRequest, resume only resumes the banner.
        if (!mBannerRequest) {
            getVideoSpecialsHeadBanner()
        }
    }

    fun pause() {
        LogUtils.debug(TAG, "pause")
        mPictureView?.pause()
    }

    fun destroy() {
        LogUtils.debug(TAG, "destroy")
        destroySvga()
        mPictureView?.destroy()
    }

    fun refresh() {
        LogUtils.debug(TAG, "refresh")
        mPictureView?.refresh()
        // Unlike resume, this always re-requests the banner, even after an earlier success.
        getVideoSpecialsHeadBanner()
    }

    fun inviteVisible() {
        // INVISIBLE keeps the invite button's space in the constraint layout, so the neighbouring
        // buttons do not shift. The button is hidden only when both the channel check and the
        // config's isRvStatus flag are true.
        mBinding?.svgaInvite?.visibility = if (AppChannelConfig.isKS_B() && AppManager.getInstance().appConfigBean.isRvStatus) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each asset is decoded on its own with the shared parser. A failed decode leaves that view
     * blank with no retry, and the other two still start. The trailing null passes no extra
     * callback.
     */
    private fun initSvga() {
        SVGAParser.shareParser().decodeFromAssets("svga/yl_home_girl_mailbox.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mBinding?.svgaMailbox?.setVideoItem(videoItem)
                mBinding?.svgaMailbox?.startAnimation()
            }

            override fun onError() {
                // Do nothing
            }
        }, null)
        SVGAParser.shareParser().decodeFromAssets("svga/yl_home_girl_task.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mBinding?.svgaTask?.setVideoItem(videoItem)
                mBinding?.svgaTask?.startAnimation()
            }

            override fun onError() {
                // Do nothing
            }
        }, null)
        SVGAParser.shareParser().decodeFromAssets("svga/yl_home_girl_invite.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mBinding?.svgaInvite?.setVideoItem(videoItem)
                mBinding?.svgaInvite?.startAnimation()
            }

            override fun onError() {
                // Do nothing
            }
        }, null)
    }

    /**
     * Stops and clears all three SVGA views. Only destroy calls this.
     */
    private fun destroySvga() {
        mBinding?.svgaMailbox?.stopAnimation(true)
        mBinding?.svgaMailbox?.clear()
        mBinding?.svgaTask?.stopAnimation(true)
        mBinding?.svgaTask?.clear()
        mBinding?.svgaInvite?.stopAnimation(true)
        mBinding?.svgaInvite?.clear()
    }

    /**
     * 获取视频专场信息
     */
    private fun getVideoSpecialsInfo() {
        // The fragment path uses its viewLifecycleOwner, which ties the request to the fragment's
        // view lifetime. The activity is used only when the fragment is null or destroyed.
        if (!AppUtils.isDestroy(mFragment)) {
            mFragment?.let { fragment ->
                mVideoSpecialsViewModel?.getVideoSpecialsInfo(fragment.viewLifecycleOwner, object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        // A response of any other type is dropped without effect. The bubble stays
                        // hidden unless a non-blank URL arrives.
                        val videoSpecialsInfoBean = data as? VideoSpecialsInfoBean
                        videoSpecialsInfoBean?.let {
                            val bubbleImgUrl = it.bubbleImgUrl
                            val animationUrl = it.animationUrl
                            if (!bubbleImgUrl.isNullOrBlank()) {
                                mBinding?.ivDiscount?.visible()
                                GlideUtils2.loadImage(fragment, mBinding?.ivDiscount, bubbleImgUrl, options = GlideUtils2.OptionOriginal())
                            }
                            // Only URLs ending in mp4, compared case-insensitively, are played.
                            // For example, "x/a.MP4" passes and "x/a.svga" is ignored.
                            if (!animationUrl.isNullOrBlank() && animationUrl.endsWith("mp4", true)) {
                                downloadVap(animationUrl)
                            }
                        }
                    }
                })
            }
        } else if (!AppUtils.isDestroy(mActivity)) {
            // Same handling as the fragment branch, but the activity serves as both the lifecycle
            // owner and the image-load context.
            mActivity?.let { activity ->
                mVideoSpecialsViewModel?.getVideoSpecialsInfo(activity, object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        val videoSpecialsInfoBean = data as? VideoSpecialsInfoBean
                        videoSpecialsInfoBean?.let {
                            val bubbleImgUrl = it.bubbleImgUrl
                            val animationUrl = it.animationUrl
                            if (!bubbleImgUrl.isNullOrBlank()) {
                                mBinding?.ivDiscount?.visible()
                                GlideUtils2.loadImage(activity, mBinding?.ivDiscount, bubbleImgUrl, options = GlideUtils2.OptionOriginal())
                            }
                            if (!animationUrl.isNullOrBlank() && animationUrl.endsWith("mp4", true)) {
                                downloadVap(animationUrl)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取轮播图片
     */
    private fun getVideoSpecialsHeadBanner() {
        if (!AppUtils.isDestroy(mFragment)) {
            mFragment?.let { fragment ->
                mVideoSpecialsViewModel?.getVideoSpecialsHeadBanner(fragment.viewLifecycleOwner, object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        // This is set before the payload is checked, so even an empty or wrongly
                        // typed list counts as a success for resume.
                        mBannerRequest = true
                        // Accepts only a List whose every element is a String or null. For
                        // example, ["a.jpg","b.jpg"] passes, while [1,2] or a Map becomes null.
                        // Null elements can still get through the unchecked cast.
                        val list = data.takeIf { any ->
                            any is List<*> && any.all { it == null || it is String }
                        } as? List<String>
                        // An empty list and a null one both lead to handlePicture(null), which
                        // still initialises and starts the banner but gives it no new data.
                        if (!list.isNullOrEmpty()) {
                            handlePicture(list)
                        } else {
                            handlePicture(null)
                        }
                    }

                    override fun <T : Any?, K : Any?> onFailed(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        // On failure mBannerRequest stays false, so the next resume asks for the
                        // banner again.
                        super.onFailed(type, code, message, data, errData, *objects)
                    }
                })
            }
        } else if (!AppUtils.isDestroy(mActivity)) {
            mActivity?.let { activity ->
                mVideoSpecialsViewModel?.getVideoSpecialsHeadBanner(activity, object : ResultCallBack() {
                    override fun <T : Any?, K : Any?> onSuccess(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onSuccess(type, code, message, data, errData, *objects)
                        mBannerRequest = true
                        val list = data.takeIf { any ->
                            any is List<*> && any.all { it == null || it is String }
                        } as? List<String>
                        // Same payload check and dispatch as the fragment branch: [] or a
                        // non-string list goes to handlePicture(null).
                        if (!list.isNullOrEmpty()) {
                            handlePicture(list)
                        } else {
                            handlePicture(null)
                        }
                    }

                    override fun <T : Any?, K : Any?> onFailed(
                        type: Int,
                        code: String?,
                        message: String?,
                        data: T?,
                        errData: K?,
                        vararg objects: Any?
                    ) {
                        super.onFailed(type, code, message, data, errData, *objects)
                    }
                })
            }
        }
    }

    /** 初始化Vap播放器 */
    private fun initVap() {
        // Binds the player to the lifecycle scope of the fragment's view or of the activity,
        // stretches the video to fill the view with FIT_XY, and sets one loop. If both hosts are
        // destroyed, the player is left uninitialised.
        if (!AppUtils.isDestroy(mFragment)) {
            mFragment?.let { fragment ->
                mBinding?.vapVideoPlayer?.init(fragment.viewLifecycleOwner.lifecycleScope, listener = object : OnSimpleVapAnimListener() {
                    override fun onVideoComplete() {
                        super.onVideoComplete()
                    }
                })
                mBinding?.vapVideoPlayer?.setScaleType(ScaleType.FIT_XY)
                mBinding?.vapVideoPlayer?.setLoopCount(1)
            }
        } else if (!AppUtils.isDestroy(mActivity)) {
            // Activity fallback with the same scale type and loop count, bound to the activity's
            // own lifecycle scope.
            mActivity?.let { activity ->
                mBinding?.vapVideoPlayer?.init(activity.lifecycleScope, listener = object : OnSimpleVapAnimListener() {
                    override fun onVideoComplete() {
                        super.onVideoComplete()
                    }
                })
                mBinding?.vapVideoPlayer?.setScaleType(ScaleType.FIT_XY)
                mBinding?.vapVideoPlayer?.setLoopCount(1)
            }
        }
    }

    private fun downloadVap(url: String) {
        // The check is repeated here because the info response can arrive after init has already
        // decided today's showing.
        if (mShowVapAnimation) {
            LogUtils.debug(TAG, "downloadVap：今日已显示")
            return
        }
        // The first argument and the empty first lambda are passed as they stand. The second
        // lambda receives the cached file, and playback is posted to Dispatchers.Main in
        // mLifecycleScope before the view is touched.
        CacheUtils.get(1, url, {}, {
            mLifecycleScope?.launch(Dispatchers.Main) {
                val path = it.absolutePath
                LogUtils.debug(TAG, "vap path：$path")
                mBinding?.vapVideoPlayer?.startPlay(path)
                // The timestamp is written only after startPlay is requested, so a download that
                // never completes does not use up the day's showing.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_home_video_specials_vap_time", System.currentTimeMillis())
            }
        })
    }

    /**
     * Called on each banner response. It hands the current hosts to the banner, re-runs the
     * banner's init, calls setData only for a non-empty list, and then restarts the banner's job.
     */
    private fun handlePicture(list: List<String>?) {
        mPictureView?.setActivity(mActivity)
        mPictureView?.setFragment(mFragment)
        mPictureView?.init()
        if (!list.isNullOrEmpty()) {
            mPictureView?.setData(list)
        }
        mPictureView?.startJob()
    }

}
