/*
 * Shows a profile header as a rounded image or, when the URL ends in "mp4", a muted video that
 * rewinds and pauses when it ends. initView reads the arguments built by getBundle, sets view
 * visibility and, for video, creates an AliPlayerHelper that reports back through the
 * PlayerListener callbacks. onPrepared then starts playback and hides the still image. Lifecycle
 * hooks pause the video when the fragment is hidden or paused, resume it on show only after it has
 * been prepared, and destroy the player in onDestroy. Clicks open a full-screen preview or toggle
 * mute.
 */
package com.selsano.www.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.selsano.www.R
import com.selsano.www.databinding.FragmentUserInfoHeadBinding
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.AliPlayerHelper
import com.selsano.www.utils.PlayerListener
import com.selsano.www.utils.SettingUtils
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils

import java.util.ArrayList

import org.apache.commons.lang3.StringUtils

class UserInfoHeadFragment : BaseTabFragment<FragmentUserInfoHeadBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener, PlayerListener {

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_IS_ME = "key_is_me"

        /**
         * Packs the two values initView reads; a null url is stored as is and later ends up in the
         * image branch.
         */
        fun getBundle(url: String?, isMe: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putBoolean(KEY_IS_ME, isMe)
            return bundle
        }
    }

    private var aliPlayerHelper: AliPlayerHelper? = null
    private var url: String? = null
    private var isMp4 = false
    private var isMe = false
    /**
     * Set only in onPrepared and never reset, so resumeVideo does nothing until the player has
     * reported ready at least once.
     */
    private var hasStarted = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserInfoHeadBinding {
        return FragmentUserInfoHeadBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View) {
        super.initView(view)
        arguments?.let {
            url = it.getString(KEY_URL)
            isMe = it.getBoolean(KEY_IS_ME)
            // A missing URL argument is treated as an image;
            // any URL ending in "mp4" is treated as video, with no check on case or a dot.
            isMp4 = url?.endsWith("mp4") == true
            if (isMp4) {
                mViewBinding?.userInfoHead?.visibility = View.VISIBLE
                mViewBinding?.userInfoVideo?.visibility = View.VISIBLE
                mViewBinding?.ivVoice?.visibility = View.VISIBLE
                aliPlayerHelper = AliPlayerHelper()
                aliPlayerHelper?.initPlayer(mContext, !isMe, mViewBinding?.userInfoVideo, this)
                // Playback always begins muted; the ivVoice icon changes only through onClick.
                aliPlayerHelper?.mute(true)
                // When the setting disallows autoplay, the play button stays visible and playback
                // starts only from its click handler below.
                if (SettingUtils.canPlayVideo(mContext)) {
                    aliPlayerHelper?.play(url)
                    mViewBinding?.ivPlay?.visibility = View.GONE
                } else {
                    mViewBinding?.ivPlay?.visibility = View.VISIBLE
                }
                addOnClickListener(this)
            } else {
                mViewBinding?.userInfoHead?.visibility = View.VISIBLE
                mViewBinding?.userInfoVideo?.visibility = View.GONE
                mViewBinding?.ivVoice?.visibility = View.GONE
            }
            // Both branches load the same url into the header image; for video it stays visible
            // until onPrepared hides it.
            GlideUtils.loadRoundImage(mViewBinding?.userInfoHead, url, GlideUtils.optionRecBig)
        }
        // Set for every header; for images aliPlayerHelper is null, so a click only hides the
        // button.
        mViewBinding?.ivPlay?.setOnClickListener {
            aliPlayerHelper?.play(url)
            mViewBinding?.ivPlay?.visibility = View.GONE
        }
    }

    private fun pauseVideo() {
        if (isMp4) {
            aliPlayerHelper?.pause()
            mViewBinding?.ivPlay?.visibility = View.VISIBLE
        }
    }

    /**
     * Requiring hasStarted keeps a fragment shown again before preparation from resuming a player
     * that never began; after destroyVideo the null helper makes this a no-op.
     */
    private fun resumeVideo() {
        if (isMp4 && hasStarted) {
            aliPlayerHelper?.resume()
            mViewBinding?.ivPlay?.visibility = View.GONE
        }
    }

    private fun destroyVideo() {
        if (isMp4) {
            aliPlayerHelper?.destroy()
            aliPlayerHelper = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pauseVideo()
        } else {
            resumeVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyVideo()
    }

    override fun initClickViews(): Array<View> {
        // The non-null assertions throw if the binding is null when these views are requested.
        return arrayOf(mViewBinding?.userInfoVideo!!, mViewBinding?.ivVoice!!)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.user_info_video -> {
                // Opens the preview at index 0 with a one-item list holding this header's url.
                if (StringUtils.isNotBlank(url)) {
                    val urls = ArrayList<String>()
                    urls.add(url!!)
                    startActivity(PreviewVideoActivity::class.java, PreviewVideoActivity.getBundle(0, urls, false))
                }
            }
            R.id.ivVoice -> {
                // The flag is read again after toggling, so the icon reflects the new state.
                aliPlayerHelper?.mute(!aliPlayerHelper?.isMute!!)
                mViewBinding?.ivVoice?.setImageResource(if (aliPlayerHelper?.isMute!!) R.mipmap.icon_info_head_voice_close else R.mipmap.icon_info_head_voice_open)
            }
        }
    }

    /**
     * These IBaseView callbacks are empty, so results from UserPresenter have no effect on this
     * fragment.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {

    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {

    }

    override fun onInfo(infoBean: InfoBean) {

    }

    /**
     * A player error only stops the helper; hasStarted and the play button keep their current
     * state.
     */
    override fun onError(errorInfo: ErrorInfo) {
        aliPlayerHelper?.stop()
    }

    override fun onLoadingBegin() {

    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun onLoadingProgress(percent: Int, netSpeed: Float) {

    }

    /**
     * The clip rewinds to the start and pauses instead of looping, and pauseVideo shows the play
     * button so the user can replay it.
     */
    override fun onCompletion() {
        aliPlayerHelper?.seekTo(0)
        pauseVideo()
    }

    override fun onLoadingEnd() {

    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }

    /**
     * The first playable moment: it clears the loading dialog, sets hasStarted so resumeVideo
     * takes effect, starts playback and hides the still image so only the video shows.
     */
    override fun onPrepared() {
        hideLoadingDialog()
        hasStarted = true
        aliPlayerHelper?.start()
        mViewBinding?.ivPlay?.visibility = View.GONE
        if (isMp4) {
            mViewBinding?.userInfoHead?.visibility = View.GONE
        }
    }
}
