/*
 * Full-screen dialog that plays the buff_anim.mp4 asset through the player view in its layout. It
 * closes itself when playback completes, the player is destroyed, or playback fails. Configuration
 * and playback both happen inside initView, so the animation starts as soon as the base class runs
 * it. The remaining callbacks only log, and onVideoRender does nothing.
 */
package com.selsano.www.dialog

import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.DialogBuffAnimBinding
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.LogUtils

class BuffAnimationDialog(val activity: FragmentActivity) : BaseAppCompatDialog<DialogBuffAnimBinding>(activity){

    override fun getViewBinding(): DialogBuffAnimBinding {
       return DialogBuffAnimBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            dimAmount = 0f
            // With outside touches disabled, the dismiss calls in the listener below are what
            // close the dialog when playback ends.
            canceledOutside = false
            full = true
            translucent= 1
        }

        mViewBinding.playerView.apply {
            setVideoMode(3)
            enableVersion1(true)
            setScaleType(ScaleType.CENTER_CROP)
            setAnimListener(object : IAnimListener {
                override fun onVideoComplete() {
                    LogUtils.e("playerView", "onVideoComplete")
                    dismiss()
                }

                override fun onVideoDestroy() {
                    LogUtils.e("playerView", "onVideoDestroy")
                    dismiss()
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    LogUtils.e("playerView", "onFailed = $errorMsg")
                    dismiss()
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                }

                override fun onVideoStart() {
                    LogUtils.e("playerView", "onVideoStart")
                }

                // Returning true lets playback go ahead with the config as read.
                override fun onVideoConfigReady(config: AnimConfig): Boolean {
                    LogUtils.e("playerView", "onVideoConfigReady")
                    return true
                }

            })
            // Playback starts last, so every player option and the listener are in place before
            // the first frame.
            startPlay(activity.resources.assets,"buff_anim.mp4")
        }
    }


}
