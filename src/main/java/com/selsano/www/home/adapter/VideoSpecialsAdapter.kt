/*
 * Shows a list of video cards that appears endless: with two or more items the adapter reports
 * 10,000 positions and maps each to a data index by remainder. Binding fills a card's cover, name,
 * badges and discount label, and a payload path redraws only the label. Attaching a card's view
 * creates an ExoPlayer and a listener, stored under its adapter position. play() stops the
 * previous position and prepares the new one, while detaching or destroy() stops and releases
 * stored players. pause() and resume() act on the last position given to play().
 */
package com.selsano.www.home.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selsano.www.databinding.ItemVideoSpecialsBinding
import com.selsano.www.home.bean.VideoSpecialsListBean
import com.selsano.www.home.holder.VideoSpecialsHolder
import com.fenlenia.comm.app.CacheProxy
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible

/**
 * 视频专区列表适配器
 */
class VideoSpecialsAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * NOTIFY_DISCOUNT_LABEL is the payload updateLabel sends and the bind method checks to redraw
     * only the label; MAX_VALUE is the count reported for two or more items.
     */
    companion object {
        private const val TAG = "VideoSpecialsAdapter"

        /** 刷新标签 **/
        private const val NOTIFY_DISCOUNT_LABEL = "discount_label"

        /** 虚拟个数 **/
        const val MAX_VALUE = 10_000
    }

    /**
     * Last position passed to play(); stop, pause and resume use it as the key of the current
     * player. It starts at 0, so the first play() stops whatever is stored under key 0.
     */
    private var mLastPosition = 0

    /**
     * Context for new players; onViewAttachedToWindow returns early if AppUtils.isDestroy reports
     * it destroyed, and it is the second choice for image loads.
     */
    private var mActivity: FragmentActivity? = null

    private var mFragment: Fragment? = null

    /** 播放器 **/
    private val mExoPlayers = SparseArray<ExoPlayer>()
    /**
     * Players and listeners share keys: the virtual adapter position, not the data index, so two
     * positions that map to one item get separate players.
     */
    private val mExoListeners = SparseArray<Player.Listener>()

    fun setActivity(activity: FragmentActivity?) {
        mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        mFragment = fragment
    }

    /** 数据更新 **/
    private val mDataList = mutableListOf<VideoSpecialsListBean>()

    /**
     * Replaces every item and redraws all cards; players already stored under positions are not
     * touched here.
     */
    fun setDataList(list: List<VideoSpecialsListBean>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The position is reduced to a data index first and out-of-range indexes are ignored. The new
     * bean takes over the old one's recommendText, so a refresh that lacks it keeps the shown
     * recommendation.
     */
    fun updateData(position: Int, data: VideoSpecialsListBean) {
        val realPosition = getRealPosition(position)
        if (realPosition in 0..<getDataSize()) {
            val oldValue = mDataList[realPosition]
            val newValue = data
            newValue.recommendText = oldValue.recommendText
            mDataList[realPosition] = newValue
        }
    }

    /**
     * The stored bean is changed in place and the virtual position is notified with the label
     * payload, so only that card's discount group is redrawn.
     */
    fun updateLabel(position: Int, discountText: String?) {
        val realPosition = getRealPosition(position)
        if (realPosition in 0..<getDataSize()) {
            val value = mDataList[realPosition]
            value.discountText = discountText
            notifyItemChanged(position, NOTIFY_DISCOUNT_LABEL)
        }
    }

    fun getDataList(): MutableList<VideoSpecialsListBean> {
        return mDataList
    }

    fun clearData() {
        mDataList.clear()
    }

    /**
     * Returns null on an empty list: getRealPosition gives 0, which fails the range check against
     * size 0.
     */
    fun getItem(position: Int): VideoSpecialsListBean? {
        val realPosition = getRealPosition(position)
        return if (realPosition in 0..<getDataSize()) {
            mDataList[realPosition]
        } else {
            null
        }
    }

    fun getDataSize(): Int {
        return mDataList.size
    }

    /**
     * Example with 3 items: position 10 gives 10 % 3 = 1. An empty list maps every position to 0.
     */
    fun getRealPosition(position: Int): Int { // 循环列表：虚拟位置映射到真实数据下标
        return if (getDataSize() == 0) 0 else position % getDataSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return VideoSpecialsHolder(
            ItemVideoSpecialsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * 0 items report 0, one item reports 1, and two or more report MAX_VALUE virtual positions.
     */
    override fun getItemCount(): Int {
        return if (getDataSize() > 1) MAX_VALUE else getDataSize()
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does the full bind
     * when payloads is empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            if (holder is VideoSpecialsHolder) {
                LogUtils.debug(
                    TAG, "onBindViewHolder -> position：${position}，realPosition：${
                        getRealPosition(position)
                    }"
                )
                getItem(position)?.let { item ->
                    // 封面
                    holder.mViewBinding.ivCover.let { view ->
                        val cover = item.userVideoCover
                        view.visible()
                        // With no video cover the head image is shown instead. The load goes
                        // through the fragment unless AppUtils.isDestroy reports it destroyed,
                        // then through the activity, and otherwise through the view alone.
                        if (cover.isNullOrBlank()) {
                            if (!AppUtils.isDestroy(mFragment)) GlideUtils2.loadRoundImage(
                                mFragment, view, item.head
                            )
                            else if (!AppUtils.isDestroy(mActivity)) GlideUtils2.loadRoundImage(
                                mActivity, view, item.head
                            )
                            else GlideUtils2.loadRoundImage(view, item.head)
                        } else {
                            if (!AppUtils.isDestroy(mFragment)) GlideUtils2.loadRoundImage(
                                mFragment, view, cover
                            )
                            else if (!AppUtils.isDestroy(mActivity)) GlideUtils2.loadRoundImage(
                                mActivity, view, cover
                            )
                            else GlideUtils2.loadRoundImage(view, cover)
                        }
                    }

                    val name = item.name
                    val auth = item.auth
                    val age = item.age
                    val city = item.city
                    val recommendText = item.recommendText
                    val discountText = item.discountText

                    // 昵称
                    holder.mViewBinding.tvName.text = name

                    // 认证
                    holder.mViewBinding.tvAuth.visibility = if (auth) View.VISIBLE else View.GONE

                    // 年龄
                    holder.mViewBinding.tvAge.visibility = if (age >= 18) View.VISIBLE else View.GONE
                    // The text is set even when the label is hidden, so ages under 18 are filled
                    // in but not shown.
                    holder.mViewBinding.tvAge.text = "${age}岁"

                    // 城市
                    holder.mViewBinding.tvCity.visibility = if (!city.isNullOrBlank()) View.VISIBLE else View.GONE
                    holder.mViewBinding.tvCity.text = city

                    // 内容
                    holder.mViewBinding.tvContent.visibility =
                        if (!recommendText.isNullOrBlank()) View.VISIBLE else View.GONE
                    holder.mViewBinding.tvContent.text = recommendText

                    // 折扣标签
                    holder.mViewBinding.groupDiscount.visibility =
                        if (!discountText.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
                    // The group uses INVISIBLE rather than GONE, so the card keeps the label's
                    // space when there is no discount.
                    holder.mViewBinding.tvDiscount.text = discountText
                }
            }
        } else {
            // Only the label payload does anything here; the text is read fresh from the data, so
            // several queued label payloads redraw the same value.
            for (payload in payloads) {
                // 局部更新折扣标签
                if (payload == NOTIFY_DISCOUNT_LABEL) {
                    LogUtils.debug(
                        TAG, "update discountLabel ${position} ${
                            getRealPosition(position)
                        }"
                    )
                    if (holder is VideoSpecialsHolder) {
                        getItem(position)?.let { item ->
                            val discountText = item.discountText
                            // 折扣标签
                            holder.mViewBinding.groupDiscount.visibility =
                                if (!discountText.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
                            holder.mViewBinding.tvDiscount.text = discountText
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建
     */
    private fun createExoPlayer(context: Context, videoPlayer: PlayerView, url: String): ExoPlayer {
        // Falls back to the raw url when CacheProxy.getProxy returns null.
        val videoUrl = CacheProxy.getProxy(context)?.getProxyUrl(url) ?: url
        LogUtils.debug(TAG, "createExoPlayer -> url：${videoUrl}")
        val exoPlayer = ExoPlayer.Builder(context).build()
        videoPlayer.player = exoPlayer
        val mediaItem = MediaItem.fromUri(videoUrl)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // The player is built and attached to the view but not prepared; with playWhenReady set,
        // playback begins once start() calls prepare().
        exoPlayer.playWhenReady = true
        return exoPlayer
    }

    /**
     * 滑入
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // No player is created while the activity is reported destroyed, since the activity is its
        // context.
        if (AppUtils.isDestroy(mActivity)) {
            LogUtils.debug(TAG, "Attached -> isDestroy")
            return
        }
        if (holder is VideoSpecialsHolder) {
            val position = holder.bindingAdapterPosition
            // A holder without a bound position (NO_POSITION, -1) has no key to store a player
            // under.
            if (position < 0) {
                LogUtils.debug(TAG, "Attached -> position：${position}")
                return
            }
            LogUtils.debug(
                TAG, "Attached -> realPosition：${
                    getRealPosition(position)
                }"
            )
            // The same userVideoCover field that binding loads as an image is the video url here;
            // cards with a blank value get no player, so start and stop on their position find
            // nothing.
            mActivity?.let { activity ->
                getItem(position)?.userVideoCover?.let { url ->
                    if (url.isNotBlank()) {
                        val ivCover = holder.mViewBinding.ivCover
                        val videoPlayer = holder.mViewBinding.videoPlayer

                        LogUtils.debug(TAG, "Attached -> put：${position}，size：${mExoPlayers.size()}")
                        // Keyed by the virtual position, so play() must receive the same virtual
                        // position the list shows.
                        mExoPlayers.put(
                            position, createExoPlayer(activity, videoPlayer, url)
                        )
                        // 创建播放器监听
                        mExoListeners.put(position, object : Player.Listener {
                            // The cover hides while the video plays and returns whenever playback
                            // stops or pauses.
                            override fun onIsPlayingChanged(isPlaying: Boolean) { // 播放状态
                                super.onIsPlayingChanged(isPlaying)
                                LogUtils.debug(TAG, "ExoPlayer：onIsPlayingChanged：${isPlaying}")
                                if (isPlaying) {
                                    ivCover.invisible()
                                } else {
                                    ivCover.visible()
                                }
                            }

                            override fun onRenderedFirstFrame() { // 首帧渲染
                                super.onRenderedFirstFrame()
                                LogUtils.debug(TAG, "ExoPlayer：onRenderedFirstFrame：")
                            }
                        })
                        LogUtils.debug(TAG, "Attached -> put：${position}，size：${mExoPlayers.size()}")
                    }
                }
            }
        }
    }

    /**
     * 滑出
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoSpecialsHolder) {
            // A var because it may be replaced by the key found for this view's player below.
            var position = holder.bindingAdapterPosition
            if (position < 0) {
                (holder.mViewBinding.videoPlayer.player as? ExoPlayer)?.let { player ->
                    val index = mExoPlayers.indexOfValue(player)
                    if (index >= 0) position = mExoPlayers.keyAt(index)
                }
            }
            // A holder with no bound position is found by the player on its view; if none is
            // stored, it has no key to release.
            if (position < 0) {
                LogUtils.debug(TAG, "Detached -> position：${position}")
                return
            }
            LogUtils.debug(
                TAG, "Detached -> realPosition：${
                    getRealPosition(position)
                }"
            )
            val isExist = mExoPlayers.indexOfKey(position) >= 0
            LogUtils.debug(TAG, "Detached -> containsKey：${isExist} release")

            val exoPlayer = mExoPlayers[position]
            // The listener is removed and deleted before release, so its callbacks no longer reach
            // this holder's cover view.
            val listener = mExoListeners[position]
            if (listener != null) {
                exoPlayer?.removeListener(listener)
                mExoListeners.delete(position)
            }

            // A released player cannot be reused, which is why its entry is deleted below rather
            // than kept.
            exoPlayer?.stop()
            exoPlayer?.release()

            LogUtils.debug(TAG, "Detached -> delete：${position}，size：${mExoPlayers.size()}")
            mExoPlayers.delete(position) // 放在release后面执行
            LogUtils.debug(TAG, "Detached -> delete：${position}，size：${mExoPlayers.size()}")
        }
    }

    /**
     * 开始播放
     */
    private fun start(position: Int) {
        val isExist = mExoPlayers.indexOfKey(position) >= 0
        LogUtils.debug(TAG, "start -> containsKey：${isExist} prepare")

        // A position with no stored player does nothing.
        val exoPlayer = mExoPlayers[position]
        val listener = mExoListeners[position]
        if (listener != null) exoPlayer?.addListener(listener)
        // Adds the listener made on attach and prepares the player; because playWhenReady is
        // already true, this starts playback.
        exoPlayer?.prepare()
    }

    /**
     * 停止
     */
    private fun stop(position: Int) {
        val isExist = mExoPlayers.indexOfKey(position) >= 0
        LogUtils.debug(TAG, "stop -> containsKey：${isExist} stop")

        val exoPlayer = mExoPlayers[position]
        // stop() keeps the player and its media item stored, so a later start() at this position
        // can prepare it again.
        exoPlayer?.stop()
    }

    /**
     * 播放指定位置
     */
    fun play(position: Int) {
        LogUtils.debug(TAG, "play -> cur：${position}，last：${mLastPosition}")
        // The card that was playing stops before mLastPosition moves and the new one is prepared.
        stop(mLastPosition)

        mLastPosition = position

        start(position)
    }

    /**
     * 恢复播放
     */
    fun resume() {
        val isExist = mExoPlayers.indexOfKey(mLastPosition) >= 0
        LogUtils.debug(TAG, "resume -> containsKey：${isExist} play")

        // If a detach has already released this position's player, the lookup returns null and
        // nothing happens.
        val exoPlayer = mExoPlayers[mLastPosition]
        exoPlayer?.play()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        val isExist = mExoPlayers.indexOfKey(mLastPosition) >= 0
        LogUtils.debug(TAG, "pause -> containsKey：${isExist} pause")

        val exoPlayer = mExoPlayers[mLastPosition]
        // Pausing keeps the player prepared, unlike stop, so resume() continues from the same
        // point.
        exoPlayer?.pause()
    }

    /**
     * 释放所有播放器
     */
    fun destroy() {
        LogUtils.debug(TAG, "destroy -> before：${mExoPlayers.size()}")
        // Each stored player has its listener removed first, then is stopped and released.
        mExoPlayers.forEach { key, exoPlayer ->
            LogUtils.debug(TAG, "destroy -> key：${key}")

            val listener = mExoListeners[key]
            if (listener != null) {
                exoPlayer.removeListener(listener)
                mExoListeners.delete(key)
            }

            exoPlayer.stop()
            exoPlayer.release()
        }
        // Cleared after the loop so that entries are not deleted from the array while it is being
        // walked.
        mExoPlayers.clear()
        LogUtils.debug(TAG, "destroy -> after：${mExoPlayers.size()} ${mExoListeners.size()}")
    }
}
