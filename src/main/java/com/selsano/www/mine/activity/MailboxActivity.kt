/*
 * Shows a mailbox that bobs over a looping background video, and lets the user fetch a letter or
 * send one. The background clip and the opening clip come from the `mailbox_bg` and `mailbox_open`
 * entries in the app config's `aniInfos`. ExoPlayer plays the background through the cache proxy
 * and is paused and resumed with the screen's lifecycle. A fetch first starts an opening effect:
 * the cached VAP clip if its path is known, otherwise a shake. It then calls `mailboxFetch` and
 * shows the result dialog, timed against the clip. `mStartTime` acts as a busy flag that is set by
 * the fetch and cleared only by `reset`, so a second tap is ignored until the current cycle ends.
 */
package com.selsano.www.mine.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityMailboxBinding
import com.selsano.www.dialog.MailboxFetchDialog
import com.selsano.www.dialog.MailboxSendDialog
import com.selsano.www.listener.OnSimpleVapAnimListener
import com.selsano.www.manager.AppManager
import com.selsano.www.mine.bean.MailboxFetchBean
import com.selsano.www.utils.CacheUtils
import com.selsano.www.web.UrlConfig
import com.fenlenia.comm.app.CacheProxy
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.capacityStr
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.isVisible
import com.fenlenia.comm.utils.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.apache.commons.lang3.StringUtils

/**
 * 说明：爱情信箱
 */
class MailboxActivity : BaseViewBindingActivity<ActivityMailboxBinding>(),
    View.OnClickListener {
    /**
     * Both dialogs are kept in fields so `onDestroyed` can dismiss whichever is still open.
     */
    private var mMailboxFetchDialog: MailboxFetchDialog? = null
    private var mMailboxSendDialog: MailboxSendDialog? = null
    /**
     * Zero means idle. Otherwise it holds `elapsedRealtime` from when the fetch began, and the
     * same value is used to measure the response time.
     */
    internal var mStartTime = 0L
    /**
     * True when the shake fallback ran instead of the VAP clip, so the result dialog can be shown
     * without waiting for a clip to finish.
     */
    private var mAnimationDefault = true
    /**
     * Local file path of the cached opening clip. It stays null until `downloadMailboxOpen`'s
     * callback sets it, and fetches before that use the shake.
     */
    private var mMailboxOpenPath: String? = null
    private var mBoxAnimatorSet: AnimatorSet? = null
    /**
     * Built once and reused across fetches; only `shakeCancel(true)` drops it.
     */
    private var mShakeAnimator: ObjectAnimator? = null
    private var mExoPlayer: ExoPlayer? = null
    /**
     * Set in `onPaused` so that `onResume` resumes the player only after a real pause, not on the
     * first resume.
     */
    private var mPause = false
    private val mUserViewModel: UserViewModel by viewModels()

    override fun getViewBinding(): ActivityMailboxBinding {
        // Inflates into the title layout's root, attached directly.
        return ActivityMailboxBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Uses the top system inset as the status bar height, or 45dp when no insets are given.
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
    }

    override fun initClickViews(): Array<View>? {
        // These views all route to `onClick`; with no binding the base class list is used.
        return mViewBinding?.run {
            arrayOf(
                this.titleView.titleBack,
                this.ivRule,
                this.btnMailbox,
                this.btnFetch,
                this.btnSend
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        mViewBinding?.titleView?.titleBack?.setImageResource(com.fenlenia.comm.R.drawable.btn_back_white)
        mViewBinding?.titleView?.titleName?.text = "爱情信箱"
        mViewBinding?.titleView?.titleName?.setTextColor(Color.WHITE)

        addOnClickListener(this)
        // Setup order: background image, endless float animation, background video, then the
        // opening clip download, which finishes asynchronously.
        loadBg()
        boxAnimation()
        downloadMailboxBg()
        downloadMailboxOpen()
        mViewBinding?.vapVideoPlayer?.init(lifecycleScope, listener = object : OnSimpleVapAnimListener() {
            override fun onVideoComplete() {
                super.onVideoComplete()
                // Shows the box image again once the opening clip has finished playing.
                mViewBinding?.ivBox?.visible()
            }
        })
        mViewBinding?.vapVideoPlayer?.setDefaultView(mViewBinding?.ivBox)
    }

    override fun onResume() {
        super.onResume()
        // `videoPlay()` without a URL only resumes an existing player; it never creates one.
        if (mPause) {
            mPause = false
            videoPlay()
        }
    }

    override fun onPaused() {
        super.onPaused()

        mPause = true
        videoPause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Closes both dialogs, stops both animators and frees the player; `shakeCancel(true)` also
        // drops the cached shake animator.
        hideMailboxFetchDialog()
        hideMailboxSendDialog()
        boxCancel()
        shakeCancel(true)
        videoRelease()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> finish()
            R.id.ivRule -> showWebFullDialog(UrlConfig.HTML_RULES_MAILBOX, 0)
            R.id.btnMailbox -> MailboxListActivity.openActivity(this)
            R.id.btnFetch -> mailboxFetch()
            R.id.btnSend -> showMailboxSendDialog()
        }
    }

    private fun loadBg() {
        // `562.5F.roundToInt()` gives 563, so the image loads at 563 by 1083.
        GlideUtils2.loadDrawableImage(this, mViewBinding?.ivBg, R.mipmap.bg_mailbox_1, 562.5F.roundToInt(), 1083F.roundToInt())
        // Debug builds only: after layout, logs the bitmap's memory in chunks of 3000 characters,
        // with the start offset added to the tag. For example, a 7000-character message logs
        // chunks starting at 0, 3000 and 6000.
        if (AppUtils.isDebug()) {
            mViewBinding?.ivBg?.post {
                if (LogUtils2.mEnabled) {
                    val msg = "爱情信箱背景占用内存：${BitmapUtils2.getBitmapMemory(mViewBinding?.ivBg).capacityStr()}"
                    if (msg.isNotBlank()) {
                        // 超长日志分段输出
                        if (msg.length > 3000) {
                            var i = 0
                            while (i < msg.length) {
                                val end = i + 3000
                                if (end < msg.length) {
                                    Log.d("loadDrawableImage$i", msg.substring(i, end))
                                } else {
                                    Log.d("loadDrawableImage$i", msg.substring(i))
                                }
                                i = end
                            }
                        } else {
                            Log.d("loadDrawableImage", msg)
                        }
                    }
                }
            }
        }
    }

    internal fun showMailboxFetchDialog(data: MailboxFetchBean) {
        // A new dialog is built for each result; the field keeps only the latest one for
        // `onDestroyed`.
        mMailboxFetchDialog = MailboxFetchDialog(this)
        mMailboxFetchDialog?.show()
        mMailboxFetchDialog?.setData(data)
        //展示弹窗后重置
        reset(500)
    }

    private fun hideMailboxFetchDialog() {
        mMailboxFetchDialog?.dismiss()
        mMailboxFetchDialog = null
    }

    private fun showMailboxSendDialog() {
        // Closes any open send dialog first, so at most one is tracked.
        hideMailboxSendDialog()
        mMailboxSendDialog = MailboxSendDialog(this)
        mMailboxSendDialog?.show()
        mMailboxSendDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirmNew(
                dialog: AppCompatDialog,
                vararg args: Any?
            ): Boolean {
                // Only a `String` first argument is sent; any other value is ignored.
                val content = args.getOrNull(0)
                if (content is String) {
                    mailboxSend(content)
                }
                return false
            }
        })
    }

    private fun hideMailboxSendDialog() {
        mMailboxSendDialog?.dismiss()
        mMailboxSendDialog = null
    }

    private fun videoPlay(url: String?) {
        // Returns early if a player already exists, so the background video is built at most once
        // per player lifetime.
        if (mExoPlayer != null) {
            LogUtils.debug(TAG, "ExoPlayer：正在播放")
            return
        }

        if (url.isNullOrBlank()) {
            LogUtils.debug(TAG, "ExoPlayer：url is null")
            return
        }

        // 启动缓存代理，设置代理到 ExoPlayer
        val httpProxyCacheServer = CacheProxy.getProxy(this)
        // Plays through the cache proxy URL when one is available, otherwise through the raw URL.
        var playUrl = httpProxyCacheServer?.getProxyUrl(url)
        if (playUrl == null) {
            playUrl = url
        }
        LogUtils.debug(TAG, "ExoPlayer：url：$playUrl")

        mExoPlayer = ExoPlayer.Builder(this).build()
        mViewBinding?.bgVideoPlayer?.player = mExoPlayer
        val mediaItem = MediaItem.fromUri(playUrl)
        mExoPlayer?.setMediaItem(mediaItem)
        // Loops the single item and starts playback as soon as `prepare` makes it ready.
        mExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        mExoPlayer?.playWhenReady = true
        mExoPlayer?.addListener(mListener)
        mExoPlayer?.prepare()
    }

    private fun videoPlay() {
        LogUtils.debug(TAG, "ExoPlayer：resume")
        mExoPlayer?.play()
    }

    private fun videoPause() {
        LogUtils.debug(TAG, "ExoPlayer：pause")
        mExoPlayer?.pause()
    }

    private fun videoRelease() {
        LogUtils.debug(TAG, "ExoPlayer：release")
        // The listener is removed before `stop`/`release`, and the field is nulled so that later
        // `videoPause`/`videoPlay()` calls do nothing.
        mExoPlayer?.removeListener(mListener)
        mExoPlayer?.stop()
        mExoPlayer?.release()
        mExoPlayer = null
    }

    /**
     * Hides the cover only when both flags are true: playing and first frame rendered. Whichever
     * event arrives second does the hiding. Any stop in playback shows the cover again.
     */
    private val mListener = object : Player.Listener {
        private var mIsPlaying = false
        private var mFirstFrameRendered = false

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            LogUtils.debug(TAG, "ExoPlayer：onPlaybackStateChanged：${state}")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            LogUtils.debug(TAG, "ExoPlayer：onIsPlayingChanged：${isPlaying}")
            mIsPlaying = isPlaying
            if (isPlaying) {
                if (mFirstFrameRendered) {
                    mViewBinding?.bgVideoCover?.invisible()
                }
            } else {
                mViewBinding?.bgVideoCover?.visible()
            }
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            LogUtils.debug(TAG, "ExoPlayer：onRenderedFirstFrame：")
            mFirstFrameRendered = true
            if (mIsPlaying) {
                mViewBinding?.bgVideoCover?.run {
                    if (this.isVisible()) {
                        this.invisible()
                    }
                }
            }
        }
    }

    /**
     * 调拆信箱
     */
    private fun mailboxFetch() {
        // A fetch is already running; `reset` clears this flag.
        if (mStartTime != 0L) {
            LogUtils.debug(TAG, "mStartTime != 0")
            return
        }
        LogUtils.debug(TAG, "调拆信箱接口")
        // The animation starts before the request, so it runs while the network call is pending.
        startMP4()
        mStartTime = SystemClock.elapsedRealtime()
        mUserViewModel.mailboxFetch(this, object : ResultCallBack() {

            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String,
                message: String,
                data: T,
                errData: K,
                vararg args: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *args)
                if (data is MailboxFetchBean) {
                    val end = SystemClock.elapsedRealtime()
                    val totalTime = end - mStartTime
                    LogUtils.debug(TAG, "onSuccess：$totalTime")
                    // Shake: the dialog shows at once. Clip: if the response took at least 1600ms
                    // the dialog shows at once; otherwise it waits `2000 - totalTime`. For
                    // example, a 700ms response waits 1300ms, so the dialog appears about 2000ms
                    // after the tap. A 1700ms response shows at once.
                    if (mAnimationDefault) {
                        showMailboxFetchDialog(data)
                    } else {
                        if (totalTime >= TIME_THRESHOLD) {
                            showMailboxFetchDialog(data)
                        } else {
                            lifecycleScope.launch {
                                val delay = TIME_DEFAULT - totalTime
                                LogUtils.debug(TAG, "delay：$delay")
                                delay(delay)
                                showMailboxFetchDialog(data)
                            }
                        }
                    }
                } else reset(250)
            }

            override fun <T : Any?, K : Any?> onFailed(
                type: Int,
                code: String,
                message: String,
                data: T,
                errData: K,
                vararg args: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *args)
                reset(250)
            }
        })
    }

    /**
     * 发送消息
     */
    private fun mailboxSend(content: String) {
        // A loading dialog covers the request. The send dialog closes on completion whether or not
        // the send succeeded, and on success the server message is shown as a toast.
        mUserViewModel.mailboxSend(this, content, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccess: Boolean) {
                super.onComplete(isSuccess)
                hideLoadingDialog()
                hideMailboxSendDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String,
                message: String,
                data: T,
                errData: K,
                vararg args: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *args)
                ToastUtils.show(message)
            }
        })
    }

    private fun startMP4() {
        // Chooses the effect from whether the opening clip's path has arrived yet, and records the
        // choice for the timing in `mailboxFetch`.
        if (mMailboxOpenPath.isNullOrBlank()) {
            mAnimationDefault = true
            shakeAnimation()
        } else {
            mAnimationDefault = false
            mViewBinding?.vapVideoPlayer?.startPlay(mMailboxOpenPath)
        }
    }

    private fun reset(delay: Long) {
        LogUtils.debug(TAG, "reset：$delay")
        // After the delay, this stops the shake but keeps its animator for reuse, stops the VAP
        // clip, and clears `mStartTime` to allow the next fetch.
        lifecycleScope.launch {
            delay(delay)
            shakeCancel(false)
            mViewBinding?.vapVideoPlayer?.stopPlay(false)
            mStartTime = 0L
        }
    }

    /**
     * 背景
     */
    private fun downloadMailboxBg() {
        var url = ""
        val aniInfos = AppManager.getInstance().appConfigBean.aniInfos
        // Uses the first entry whose remark is `mailbox_bg`. The loop stops there even if that
        // entry's icon is blank or not an mp4, so later entries are ignored.
        if (aniInfos.isNotEmpty()) {
            for (info in aniInfos) {
                if (info.remark == "mailbox_bg") {
                    if (StringUtils.isNotBlank(info.icon) && info.icon.endsWith("mp4")) {
                        url = info.icon
                    }
                    break
                }
            }
        }

        // No matching entry leaves the URL blank, and then no player is built.
        if (url.isNotBlank()) {
            videoPlay(url)
        }

    }

    /**
     * 拆信动画
     */
    private fun downloadMailboxOpen() {
        var url = ""
        val aniInfos = AppManager.getInstance().appConfigBean.aniInfos
        if (aniInfos.isNotEmpty()) {
            for (info in aniInfos) {
                // Same lookup as the background, but for `mailbox_open`; the first match ends the
                // search.
                if (info.remark == "mailbox_open") {
                    if (StringUtils.isNotBlank(info.icon) && info.icon.endsWith("mp4")) {
                        url = info.icon
                    }
                    break
                }
            }
        }

        if (url.isNotBlank()) {
            // The file callback switches to the UI thread before storing the path that `startMP4`
            // reads.
            CacheUtils.get(1, url, {}, { file ->
                runOnUiThread {
                    mMailboxOpenPath = file.absolutePath
                    LogUtils.debug(TAG, "url：${mMailboxOpenPath}")
                    ToastUtils.debugShow("拆信动画已缓存")
                }
            })
        }
    }

    /**
     * 旋转
     */
    private fun boxAnimation() {
        // The rotation angles and translation offsets both go through `dp2px`. Each property
        // cycles 0, +, 0, −, 0.
        val rotationAnimator = ObjectAnimator.ofFloat(
            mViewBinding?.ivBox,
            "rotation",
            0f, dp2px(1f), 0f, dp2px(-1f), 0f
        )

        val translationYAnimator = ObjectAnimator.ofFloat(
            mViewBinding?.ivBox,
            "translationY",
            0f, dp2px(-20f), 0f, dp2px(20f), 0f
        )

        rotationAnimator.repeatCount = ValueAnimator.INFINITE
        translationYAnimator.repeatCount = ValueAnimator.INFINITE

        rotationAnimator.interpolator = LinearInterpolator()
        translationYAnimator.interpolator = LinearInterpolator()

        // The set's 5000ms duration applies to both children. Both repeat forever, so the set runs
        // until `boxCancel`.
        mBoxAnimatorSet = AnimatorSet().apply {
            duration = 5000L
        }

        mBoxAnimatorSet?.playTogether(rotationAnimator, translationYAnimator)
        mBoxAnimatorSet?.start()
    }

    private fun boxCancel() {
        mBoxAnimatorSet?.cancel()
        mBoxAnimatorSet = null
    }

    //抖动
    private fun shakeAnimation() {
        // Built lazily on the first shake; later calls restart the same animator.
        if (mShakeAnimator == null) {
            mShakeAnimator = ObjectAnimator.ofFloat(
                mViewBinding?.ivBox,
                "rotation",
                0f, dp2px(-3f), dp2px(3f)
            )
            // Swings between −3 and +3 in 200ms cycles, repeating until `shakeCancel`.
            mShakeAnimator?.duration = 200
            mShakeAnimator?.repeatCount = ValueAnimator.INFINITE
            mShakeAnimator?.interpolator = LinearInterpolator()
        }
        mShakeAnimator?.start()
    }

    internal fun shakeCancel(isDestroy: Boolean) {
        // `reset` passes false to keep the animator; only `onDestroyed` passes true to drop it.
        mShakeAnimator?.cancel()
        if (isDestroy) {
            mShakeAnimator = null
        }
    }

    companion object {
        private const val TAG = "MailboxTag"

        /**
         * If the response took at least this long, the dialog is shown without waiting for the
         * clip.
         */
        private const val TIME_THRESHOLD = 1600L //阈值时间
        /**
         * The target time from tap to dialog when the clip is used and the response was faster
         * than the threshold.
         */
        private const val TIME_DEFAULT = 2000L //默认播放时间

        fun openActivity(activity: Activity?) {
            // Does nothing when the caller is null or already destroyed, as judged by
            // `AppUtils.isDestroy`.
            if (AppUtils.isDestroy(activity)) {
                return
            }
            val intent = Intent(activity, MailboxActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
