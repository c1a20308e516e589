/*
 * Plays VAP animation videos inside a constraint layout, either from a local file path or from an
 * http URL that is downloaded and cached. The caller calls init with a coroutine scope and an
 * optional listener, then may set a scale type, a loop count and a placeholder view, and registers
 * the view as a lifecycle observer so that pause stops playback and resume restarts it. Each
 * startPlay overload first configures the animation view once through initAnim, then records the
 * chosen file in mVideoFile, which onResume replays. For a URL, the downloaded path is stored in
 * MMKV under the caller's key and reused while its file name still matches the URL's name. When
 * limit is true, no layout is inflated and the playback, placeholder and observer calls return
 * early.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.databinding.ViewVapVideoPlayerBinding
import com.selsano.www.listener.OnSimpleVapAnimListener
import com.selsano.www.utils.DownloadUtils
import com.tencent.qgame.animplayer.util.ScaleType
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.getExternalFiles
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class VapVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "VapVideoView"
    }

    /**
     * Set by init; when true, mViewBinding stays null and most entry points return at once.
     */
    private var mLimit = false
    private var mLifecycleScope: LifecycleCoroutineScope? = null
    /**
     * True once initAnim has configured the animation view; it stops repeat configuration and
     * tells onResume and stopPlay whether a player exists. Only stopPlay(true) resets it.
     */
    private var mInitAnim = false
    /**
     * Last file chosen for playback; onResume restarts it after a pause, and stopPlay(true) clears
     * it.
     */
    private var mVideoFile: File? = null
    private var mScaleType: ScaleType = ScaleType.FIT_CENTER
    private var mLoopCount: Int = Int.MAX_VALUE
    private var mDefaultView: View? = null
    private var mViewBinding: ViewVapVideoPlayerBinding? = null
    private var mListener: OnSimpleVapAnimListener? = null

    fun init(
        lifecycleScope: LifecycleCoroutineScope, limit: Boolean = false,
        listener: OnSimpleVapAnimListener? = null
    ) {
        this.mLifecycleScope = lifecycleScope
        this.mListener = listener
        this.mLimit = limit
        if (limit) {
            return
        }
        // The layout is attached directly to this view, so the animation view exists only after a
        // non-limited init.
        mViewBinding = ViewVapVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Call this after init, because mLimit is still false until init sets it.
     */
    fun registerLifecycleObserver(lifecycle: Lifecycle) {
        if (mLimit) {
            return
        }
        lifecycle.addObserver(this)
    }

    /**
     * 设置视频缩放类型
     */
    fun setScaleType(scaleType: ScaleType = ScaleType.FIT_CENTER) {
        // Read only in initAnim, so it takes effect only before the first startPlay or after
        // stopPlay(true) resets mInitAnim.
        this.mScaleType = scaleType
    }

    /**
     * 设置视频播放次数(默认最大INT)
     */
    fun setLoopCount(count: Int = Int.MAX_VALUE) {
        // Like the scale type, this is applied only when initAnim next runs.
        mLoopCount = count
    }

    /**
     * 默认显示View
     */
    fun setDefaultView(view: View?) {
        if (mLimit) {
            return
        }
        // The placeholder is hidden when a video starts and shown again on failure.
        this.mDefaultView = view
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (mLimit) {
            return
        }
        // Replays only if a file was chosen earlier and the player is idle; a resume before any
        // startPlay does nothing.
        if (mInitAnim) {
            mVideoFile?.let {
                if (mViewBinding?.videoAnimView?.isRunning() == false) {
                    LogUtils.debug(TAG, "startPlay")
                    mViewBinding?.videoAnimView?.startPlay(it)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (mLimit) {
            return
        }
        // Keeps mVideoFile and mInitAnim so that onResume can restart the same file.
        stopPlay(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clears the state, so a later startPlay configures the player again.
        stopPlay(true)
    }


    /**
     * 网络播放
     * @param key String
     * @param url String
     */
    fun startPlay(
        key: String, url: String
    ) {
        if (mLimit) {
            return
        }
        // Non-http URLs are ignored, and the placeholder is left as it is.
        if (!AppUtils.isHttp(url)) {
            return
        }
        // Configuring first attaches the listener before any download can start playback.
        initAnim()
        downloadFile(key, url)
    }

    /**
     * 本地播放
     * @param path String?
     */
    fun startPlay(path: String?) {
        if (mLimit) {
            return
        }
        if (path == null || path.isBlank()) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        initAnim()
        mVideoFile = file
        // If a video is already running, the new file is only recorded and starts on the next
        // onResume after a pause.
        if (mViewBinding?.videoAnimView?.isRunning() == false) {
            LogUtils.debug(TAG, "startPlay $path")
            visibility = View.VISIBLE
            mViewBinding?.videoAnimView?.startPlay(file)
        }
    }

    /**
     * 停止播放
     * @param clear 清空数据
     */
    fun stopPlay(clear: Boolean) {
        // stopPlay is sent to the player only after it has been configured.
        if (mInitAnim) {
            LogUtils.debug(TAG, "stopPlay $clear")
            mViewBinding?.videoAnimView?.stopPlay()
        }

        if (clear) {
            mInitAnim = false
            mVideoFile = null
        }
    }

    /**
     * 初始化动画
     */
    private fun initAnim() {
        // Settings are applied once per cycle, with mScaleType and mLoopCount read as they stand
        // at this moment.
        if (mInitAnim) {
            return
        }
        mInitAnim = true
        LogUtils.debug(TAG, "initAnim -> ScaleType：$mScaleType LoopCount:$mLoopCount")
        mViewBinding?.videoAnimView?.setVideoMode(3)
        mViewBinding?.videoAnimView?.enableVersion1(true)
        mViewBinding?.videoAnimView?.setScaleType(mScaleType)
        mViewBinding?.videoAnimView?.setLoop(mLoopCount)
        mViewBinding?.videoAnimView?.setAnimListener(object : OnSimpleVapAnimListener() {
            override fun onVideoStart() {
                super.onVideoStart()
                // View changes and the caller's listener run on Dispatchers.Main through the
                // lifecycle scope, so they stop once that scope is cancelled.
                mLifecycleScope?.launch(Dispatchers.Main) {
                    // 显示动画
                    visibility = View.VISIBLE
                    // 隐藏占位图
                    mDefaultView?.visibility = View.GONE
                    // 显示Video
                    mViewBinding?.videoAnimView?.visibility = View.VISIBLE

                    mListener?.onVideoStart()
                }
            }

            override fun onVideoComplete() {
                super.onVideoComplete()
                mLifecycleScope?.launch(Dispatchers.Main) {
                    mListener?.onVideoComplete()
                }
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                super.onFailed(errorType, errorMsg)
                LogUtils.debug(TAG, "onFailed：$errorType $errorMsg")
                // A failure swaps back to the placeholder and hides both this view and the
                // animation view.
                mLifecycleScope?.launch(Dispatchers.Main) {
                    // 隐藏动画
                    visibility = View.GONE

                    // 显示占位图
                    mDefaultView?.visibility = View.VISIBLE

                    // 隐藏Video
                    mViewBinding?.videoAnimView?.visibility = View.GONE

                    mListener?.onFailed(errorType, errorMsg)
                }
            }
        })
    }

    /**
     * False whenever no layout was inflated, for example after a limited init.
     */
    val isRunning: Boolean
        get() = mViewBinding?.videoAnimView?.isRunning() == true

    /**
     * 下载
     * @param key String
     * @param url String
     */
    private fun downloadFile(key: String, url: String) {
        LogUtils.debug(TAG, "Download url：$url")
        if (!AppUtils.isHttp(url)) {
            return
        }

        // 路径
        val path = getExternalFiles("anim") ?: kotlin.run {
            // 隐藏动画
            visibility = View.GONE

            // 显示占位图
            mDefaultView?.visibility = View.VISIBLE

            // 隐藏Video
            mViewBinding?.videoAnimView?.visibility = View.GONE
            // Without the external "anim" directory there is nowhere to save the download, so the
            // placeholder is shown and no download starts.
            return
        }

        // 下载文件的路径
        val dir = path.absolutePath

        // 网络文件名
        val remoteFileName = FileUtils.getFileName(url)
        LogUtils.debug(TAG, "Download UrlFileName：$remoteFileName")

        // 本地文件
        val localFile = MMKVUtils.decodeAppString(key, "")
        // A cached path is reused only if its file still exists and FileUtils.getFileName gives
        // the same name for it as for the URL; a new name in the URL falls through to a fresh
        // download.
        if (StringUtils.isNotBlank(localFile)) {
            val file = File(localFile)
            if (file.exists()) {
                // 本地文件名
                val localFileName = FileUtils.getFileName(localFile)
                LogUtils.debug(TAG, "Download LocalFileName：$localFileName")
                if (remoteFileName == localFileName) {
                    mVideoFile = file
                    if (mViewBinding?.videoAnimView?.isRunning() == false) {
                        LogUtils.debug(TAG, "startPlay")
                        visibility = View.VISIBLE
                        mViewBinding?.videoAnimView?.startPlay(file)
                    }
                    return
                }
            }
        }

        // The download is saved as dir/remoteFileName, so a matching cached name points to the
        // same location.
        DownloadUtils.getInstance()
            .download(url, dir, remoteFileName, object : DownloadUtils.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    mLifecycleScope?.launch(Dispatchers.Main) {
                        // Storing the path under key lets the next startPlay with the same key and
                        // URL name skip the download; this path starts playback without first
                        // checking isRunning.
                        LogUtils.debug(TAG, "onDownloadSuccess：${file.absolutePath}")
                        // 缓存文件
                        MMKVUtils.encodeApp(key, file.absolutePath)

                        mVideoFile = file
                        LogUtils.debug(TAG, "startPlay")
                        visibility = View.VISIBLE
                        mViewBinding?.videoAnimView?.startPlay(file)
                    }
                }

                override fun onDownloading(progress: Int) {
                    mLifecycleScope?.launch(Dispatchers.Main) {
                        LogUtils.debug(TAG, "onDownloading：$progress")
                    }
                }

                override fun onDownloadFailed(e: Exception) {
                    mLifecycleScope?.launch(Dispatchers.Main) {
                        // Only a log entry is written here; visibility and the placeholder stay as
                        // they were.
                        LogUtils.debug(TAG, "onDownloadFailed：${e.message}")
                    }
                }
            })
    }
}
