/*
 * Lists youth-mode videos, where each row keeps its own AliPlayerHelper2 in the tag of its flVideo
 * frame. convert loads the cover and stores a new helper. Attaching a row starts that item's
 * video, and detaching it destroys the helper. mAliPlayerHelper records the last helper to start,
 * for resume and pause. mAttachedHelpers records every helper started and not yet detached, so
 * destroy can release them.
 */
package com.selsano.www.mine.adapter

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.bean.ErrorInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsano.www.R
import com.selsano.www.mine.bean.YouthModeDataBean
import com.selsano.www.utils.AliPlayerHelper2
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import org.apache.commons.lang3.StringUtils

class YouthModeVideoAdapter(val activity: FragmentActivity) : BaseQuickAdapter<YouthModeDataBean, BaseViewHolder>(R.layout.item_youth_mode_video) {

    /**
     * Holds the player of the most recently attached row, so resume and pause affect only that one.
     */
    private var mAliPlayerHelper: AliPlayerHelper2? = null

    /**
     * Helpers that play started and detach has not yet destroyed. destroy walks this set.
     */
    private val mAttachedHelpers = mutableSetOf<AliPlayerHelper2>()

    override fun convert(holder: BaseViewHolder, item: YouthModeDataBean) {
        val ivCover = holder.getView<AppCompatImageView>(R.id.ivCover)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        GlideUtils.loadRoundImage(ivCover, item.cover, GlideUtils.optionRecBig)

        // The helper is not initialised here; initPlayer runs only in play, once the row is
        // attached.
        flVideo.tag = AliPlayerHelper2()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        Log.d("YouthModeVideoAdapter", "Attached: $position")
        // A negative position means the holder is no longer bound to an item, so there is no video
        // to look up.
        if (position < 0) {
            return
        }
        val ivCover = holder.getView<AppCompatImageView>(R.id.ivCover)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val loading = holder.getView<ConstraintLayout>(R.id.loading)

        val tag = flVideo.tag
        // The size check protects data[position] after the list shrinks. A row whose video is
        // null, empty or whitespace shows only its cover and gets no player.
        if (tag != null && tag is AliPlayerHelper2 && position < data.size && StringUtils.isNotBlank(data[position].video)) {
            Log.d("YouthModeVideoAdapter", "play: $position")
            mAliPlayerHelper = tag
            mAttachedHelpers.add(tag)
            play(tag, flVideo, ivCover, loading, data[position].video)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.bindingAdapterPosition
        Log.d("YouthModeVideoAdapter", "Detached: $position")
        // Without a position the row cannot be matched to an item, but its helper may still be
        // running, so it is still removed and destroyed.
        if (position < 0) {
            (holder.getView<FrameLayout>(R.id.flVideo).tag as? AliPlayerHelper2)?.let {
                mAttachedHelpers.remove(it)
                it.destroy()
            }
            return
        }
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)

        val tag = flVideo.tag
        if (tag != null && tag is AliPlayerHelper2) {
            Log.d("YouthModeVideoAdapter", "destroy: $position")
            mAttachedHelpers.remove(tag)
            tag.destroy()
        }
    }

    /**
     * Shows the cover and loading views until the player reports it is prepared. On an error it
     * hides loading, keeps the cover and stops the player. Both listeners are registered before
     * play(url) starts loading.
     */
    private fun play(player: AliPlayerHelper2, frameLayout: FrameLayout, cover: AppCompatImageView, loading: ConstraintLayout, url: String) {
        loading.visibility = View.VISIBLE
        cover.visibility = View.VISIBLE
        player.initPlayer(activity, null, frameLayout, 1)
        player.setLoop(true)
        player.setAutoPlay(true)
        player.setOnPreparedListener {
            Log.d("YouthModeVideoAdapter", "OnPrepared: ")
            // Callbacks can arrive after the activity is destroyed, and in that case the views are
            // left untouched.
            if (AppUtils.isDestroy(activity)) {
                return@setOnPreparedListener
            }
            // INVISIBLE keeps the layout space, so the row does not change size when the video
            // appears.
            loading.visibility = View.INVISIBLE
            cover.visibility = View.INVISIBLE
        }
        player.setOnErrorListener { info: ErrorInfo ->
            Log.d("YouthModeVideoAdapter", "OnError: " + info.msg)
            if (AppUtils.isDestroy(activity)) {
                return@setOnErrorListener
            }
            loading.visibility = View.INVISIBLE
            // The cover stays on screen as the fallback when the video fails.
            cover.visibility = View.VISIBLE
            player.stop()
        }
        player.resetUrl()
        player.play(url)
    }

    fun resume() {
        Log.d("YouthModeVideoAdapter", "resume: ")
        mAliPlayerHelper?.resume()
    }

    fun pause() {
        Log.d("YouthModeVideoAdapter", "pause: ")
        mAliPlayerHelper?.pause()
    }

    fun destroy() {
        Log.d("YouthModeVideoAdapter", "destroy: ")
        // The identity check skips mAliPlayerHelper in this loop. It is destroyed once below, even
        // if detach has already removed it from the set.
        mAttachedHelpers.forEach { if (it !== mAliPlayerHelper) it.destroy() }
        mAttachedHelpers.clear()
        mAliPlayerHelper?.destroy()
    }
}
