/*
 * Wraps an alpha-channel video player controller in a FrameLayout that inflates its own container.
 * Callers must call init first: it builds a Configuration using a GL texture view, creates the
 * controller with an ExoPlayerImpl, connects the action listener and monitor, and can attach the
 * video view to the container. start then splits a file path into directory and file name and
 * hands a DataSource to the controller. The playback methods forward to the controller and do
 * nothing before init, and destroy detaches the view before releasing the controller.
 */
package com.selsano.www.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.R
import com.selsano.www.listener.ExoPlayerImpl
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.IPlayerController
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.fenlenia.comm.utils.LogUtils

class BytedanceVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "BytedanceVideoView"
    }

    private var mPlayerController: IPlayerController? = null
    private val mVideoContainer: RelativeLayout

    /**
     * Set by init and read in start when each DataSource is built, so a change only affects
     * playback started afterwards.
     */
    private var mLoop = false           //是否循环

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        // The controller attaches and detaches its video view here, so the inflated layout must
        // contain a RelativeLayout with id rl.
        mVideoContainer = findViewById<RelativeLayout>(R.id.rl)
    }

    /**
     * With attachView false, the video view is not added to the container until attachView is
     * called separately.
     */
    fun init(
        context: Context,
        owner : LifecycleOwner,
        playerAction: IPlayerAction,
        monitor: IMonitor,
        attachView : Boolean = true,
        loop: Boolean = false,
    ) {
        mLoop = loop
        val configuration = Configuration(context,owner)

        configuration.setAlphaVideoViewType(AlphaVideoViewType.GL_TEXTURE_VIEW)

        //初始化控制器
        mPlayerController = PlayerController.get(configuration, ExoPlayerImpl(context))

        // If PlayerController.get returns null, the listener, the monitor and the attach step are
        // all skipped.
        mPlayerController?.let { controller ->
            //设置播放事件监听
            controller.setPlayerAction(playerAction)
            //设置监控器
            controller.setMonitor(monitor)
            if(attachView) {
                attachView()
            }
        }
    }

    fun start(filePath: String) {
        LogUtils.debug(TAG, "start：$filePath")

        //获取MP4文件所在目录，即baseDir
        if (TextUtils.isEmpty(filePath)) return
        // For /sdcard/anim/gift.mp4, lastIndexOf gives 12, so baseDir is /sdcard/anim/ with its
        // trailing slash and mp4Path is gift.mp4; with no slash, lastIndexOf gives -1, baseDir is
        // empty and mp4Path is the whole string.
        val baseDir = filePath.substring(0, filePath.lastIndexOf("/") + 1)
        //获取MP4文件名称
        val mp4Path = filePath.substring(
            filePath.lastIndexOf("/") + 1,
            filePath.length
        )
        //创建DataSource对象
        startDataSource(
            //配置DataSource
            DataSource()
                //设置MP4文件目录
                .setBaseDir(baseDir)
                //配置MP4视频资源文件（竖屏）,设置视频填充模式
                .setPortraitPath(
                    mp4Path,
                    ScaleType.ScaleAspectFill.ordinal)
                //配置MP4视频资源文件（横屏）,设置视频填充模式
                .setLandscapePath(
                    mp4Path,
                    ScaleType.ScaleAspectFill.ordinal
                )
                //是否循环播放
                .setLooping(mLoop)
        )
    }

    /**
     * An invalid DataSource is only logged: playback does not start and the caller gets no signal.
     */
    private fun startDataSource(dataSource: DataSource) {
        //判断dataSource是否有效
        if (dataSource.isValid()) {
            LogUtils.debug(TAG, "startDataSource: dataSource is valid.")
            mPlayerController?.start(dataSource) //传进dataSource对象
        } else {
            LogUtils.debug(TAG, "startDataSource: dataSource is invalid.")
        }
    }

    fun attachView() {
        LogUtils.debug(TAG, "attach alphaVideoView")
        mPlayerController?.attachAlphaView(mVideoContainer)
    }

    fun detachView() {
        LogUtils.debug(TAG, "detach alphaVideoView")
        mPlayerController?.detachAlphaView(mVideoContainer)
    }


    //继续播放
    fun resume() {
        LogUtils.debug(TAG, "resume")
        mPlayerController?.resume()
    }

    //暂停播放
    fun pause() {
        LogUtils.debug(TAG, "pause")
        mPlayerController?.pause()
    }

    //重置播放
    fun reset() {
        LogUtils.debug(TAG, "reset")
        mPlayerController?.reset()
    }

    //停止播放
    fun stop() {
        LogUtils.debug(TAG, "stop")
        mPlayerController?.stop()
    }

    //销毁播放
    fun destroy() {
        LogUtils.debug(TAG, "destroy")
        // Detaching first removes the video view from the container while the controller still
        // exists to do it.
        detachView()
        mPlayerController?.release()
    }

    private fun getResourceLayout(): Int {
        return R.layout.view_bytedance_video_player
    }
}
