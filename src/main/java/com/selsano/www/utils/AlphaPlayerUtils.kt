/*
 * Wraps an alpha-channel video player for one activity. The constructor builds a GL texture view
 * configuration, creates the controller, relays its start and end callbacks to the optional
 * listener, and attaches the player view to the container. start fetches the url through a file
 * cache, then play builds a data source from the cached file's directory and name. release tears
 * the controller and view down, and it also runs when the activity reaches onDestroy, because the
 * instance observes that lifecycle.
 */
package com.selsano.www.utils

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import com.fenlenia.comm.utils.LogUtils
import org.apache.commons.lang3.StringUtils
import java.io.File

class AlphaPlayerUtils(private val activity: FragmentActivity, private val videoContainer: ViewGroup, private val listener: OnAlphaPlayerListener?) :
    DefaultLifecycleObserver {
    companion object {
        private const val TAG = "AlphaPlayerUtils"
    }

    /**
     * Both are set to null by release; later play calls then do nothing because they go through
     * safe calls.
     */
    private var mConfiguration: Configuration? = null
    private var mPlayerController: PlayerController? = null

    init {
        activity.lifecycle.addObserver(this)
        if (mConfiguration == null) {
            mConfiguration = Configuration(activity, activity).apply {
                alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW
            }
        }
        mPlayerController = PlayerController.get(mConfiguration!!, DefaultSystemPlayer()).apply {
            if (this != null) {
                setPlayerAction(object : IPlayerAction {
                    override fun startAction() {
                        LogUtils.debug(TAG, "startAction")
                        listener?.startAction()
                    }

                    override fun endAction() {
                        LogUtils.debug(TAG, "endAction")
                        listener?.endAction()
                    }

                    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
                        LogUtils.debug(TAG, "onVideoSizeChanged：width：$videoWidth，height：$videoHeight，scaleType：$scaleType")
                    }
                })
            }
        }
        mPlayerController?.setMonitor(object : IMonitor {
            override fun monitor(result: Boolean, playType: String, what: Int, extra: Int, errorInfo: String) {
                LogUtils.debug(TAG, "monitor：result：$result，playType：$playType，what：$what，extra：$extra，errorInfo：$errorInfo")
            }
        })
        // The view is attached only to an empty container, so a container that already has
        // children does not get a second player view.
        if (videoContainer.childCount > 0) {
            LogUtils.debug(TAG, "attachAlphaView：已经有View")
        } else {
            LogUtils.debug(TAG, "attachAlphaView：加载View")
            mPlayerController?.attachAlphaView(videoContainer)
        }
    }

    /**
     * 下载并播放，传入视频地址
     */
    fun start(url: String?) {
        start(url, false)
    }

    fun start(url: String?, loop: Boolean) {
        start(url, loop, ScaleType.ScaleAspectFill)
    }

    fun start(url: String?, loop: Boolean, scaleType: ScaleType) {
        // Null, empty or whitespace-only urls are ignored, and the listener is not notified.
        if (StringUtils.isBlank(url)) {
            return
        }
        LogUtils.debug(TAG, "下载：$url")
        // A null file from the cache is ignored, and nothing plays.
        FileCacheUtils.getInstance().getFile(url) {
            if (it != null) {
                LogUtils.debug(TAG, "下载成功：${it.absolutePath}")
                play(it, loop, scaleType)
            }
        }
    }

    fun play(file: File, loop: Boolean, scaleType: ScaleType) {
        LogUtils.debug(TAG, "播放：${file.parent}  ${file.name}  ${scaleType.ordinal}")
        // A file with no parent directory cannot supply a base dir, so play then does nothing; the
        // same file name serves both portrait and landscape.
        if (file.parent != null) {
            val dataSource = DataSource()
                .setBaseDir(file.parent!!)
                .setPortraitPath(file.name, scaleType.ordinal)
                .setLandscapePath(file.name, scaleType.ordinal)
                .setLooping(loop)
            if (dataSource.isValid) {
                LogUtils.debug(TAG, "start")
                // listener.start fires only when a controller exists and a valid source has been
                // handed to it.
                mPlayerController?.let { controller ->
                    controller.start(dataSource)
                    listener?.start()
                }
            } else {
                LogUtils.debug(TAG, "dataSource：无效")
            }
        }
    }

    fun release() {
        LogUtils.debug(TAG, "release")
        // The view is detached before the controller is released, and the container is cleared
        // afterwards, so a later instance's init finds it empty and attaches its own view.
        mPlayerController?.detachAlphaView(videoContainer)
        mPlayerController?.release()
        videoContainer.removeAllViews()
        mConfiguration = null
        mPlayerController = null
        listener?.release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // If release was already called by hand, this second pass skips the null controller but
        // clears the container and calls listener.release again.
        release()
    }

    /**
     * start follows a valid source reaching the controller, startAction and endAction are relayed
     * from the player action, and release runs at the end of release().
     */
    interface OnAlphaPlayerListener {
        fun start()

        fun startAction()

        fun endAction()

        fun release()
    }
}
