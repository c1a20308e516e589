/*
 * A banner page that plays a video with AliPlayerHelper2 over a cover image. The constructor wires
 * the clicks, loads the constructor's videoUrl into the cover with Glide and sets up the player.
 * Playback reads mVideoUrl, so setVideoUrl must run before play(true). Preparing hides the cover
 * and starts playback; completion or an error shows the play button again and stops. mStart keeps
 * stop() from stopping a player that never started, and destroy() releases the player.
 */
package com.selsano.www.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.IPlayer
import com.selsano.www.R
import com.selsano.www.databinding.ViewUserInfoVideoBinding
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.utils.AliPlayerHelper2
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import org.apache.commons.lang3.StringUtils

class UserInfoBannerVideoView(val mActivity: FragmentActivity, val videoUrl: String) : ConstraintLayout(mActivity) {

    companion object {
        private const val TAG = "UserInfoBannerVideoView"
    }

    private var mSelf = false
    /**
     * Stays null until setVideoUrl; both play() and the preview tap read it.
     */
    private var mVideoUrl: String? = null
    private val mBinding by lazy {
        ViewUserInfoVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val mAliPlayer by lazy {
        AliPlayerHelper2()
    }

    /**
     * True between start() and the next stop().
     */
    private var mStart = false

    init {
        mBinding.ivPlay.setOnClickListener {
            play(true)
        }
        mBinding.videoPlayer.setOnClickListener {
            // Opens the preview only when a non-blank URL has been set.
            if (StringUtils.isNotBlank(mVideoUrl)) {
                PreviewVideoActivity.openActivity(
                    mActivity as Activity, 0, arrayListOf(mVideoUrl!!), false, 1, mSelf
                )
            }
        }
        mBinding.ivMute.setOnClickListener {
            // Flips the mute state and then picks the icon from the new state.
            mAliPlayer.setMute(!mAliPlayer.isMute)
            mBinding.ivMute.setImageResource(
                if (mAliPlayer.isMute) {
                    R.mipmap.icon_info_head_voice_close
                } else {
                    R.mipmap.icon_info_head_voice_open
                }
            )
        }
        GlideUtils.loadRoundImage(
            mBinding.ivCover, videoUrl, GlideUtils.optionRecBig
        )
        // The three lambdas are passed in order as the prepared, completion and error callbacks.
        mAliPlayer.initPlayer(
            mActivity,
            null,
            mBinding.videoPlayer,
            0,
            {
                LogUtils.debug(TAG, "onPrepared()")
                mBinding.ivPlay.visibility = View.INVISIBLE
                mBinding.ivCover.visibility = View.INVISIBLE
                start()
            },
            {
                LogUtils.debug(TAG, "onCompletion()")
                mBinding.ivPlay.visibility = View.VISIBLE
                stop()
            },
            {
                LogUtils.debug(TAG, "onError()")
                mBinding.ivPlay.visibility = View.VISIBLE
                stop()
            }, null, null, null
        )
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        // mSelf is still false here, so looping starts on until setSelf(true) turns it off;
        // playback starts muted.
        mAliPlayer.setLoop(!mSelf)
        mAliPlayer.setMute(true)
        mAliPlayer.setTag(TAG)
    }

    fun setVideoUrl(videoUrl: String) {
        mVideoUrl = videoUrl
    }

    fun setSelf(self: Boolean) {
        mSelf = self
        mAliPlayer.setLoop(!mSelf)
    }

    /**
     * play(false) only logs; play(true) sets the URL and prepares, and playback begins in the
     * prepared callback.
     */
    fun play(auto: Boolean) {
        LogUtils.debug(TAG, "play: $mVideoUrl")
        if (auto) {
            mAliPlayer.setUrl(mVideoUrl)
            mAliPlayer.prepare()
        }
    }

    fun start() {
        LogUtils.debug(TAG, "start")
        mStart = true
        mAliPlayer.start()
    }

    fun stop() {
        LogUtils.debug(TAG, "stop")
        // The play button is shown even when playback never started.
        mBinding.ivPlay.visibility = View.VISIBLE
        if (mStart) {
            mStart = false
            mAliPlayer.stop()
        }
    }

    fun destroy() {
        LogUtils.debug(TAG, "destroy")
        mAliPlayer.destroy()
    }
}
