/*
 * Wraps one ExoPlayer for audio playback. initializePlayer must run first. Until then, and again
 * after release, playAudio, pause and resume do nothing, pause and resume return null, and
 * isPlaying reports false. release detaches the listener and frees the player, after which
 * initializePlayer can build a new one.
 */
package com.fenlenia.comm.audio

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class AudioPlayer(
    private val mContext: Context,
    private val mListener: Player.Listener
) {

    private var mExoPlayer: ExoPlayer? = null

    fun initializePlayer() {
        mExoPlayer = ExoPlayer.Builder(mContext).build().apply {
            // Passing true lets ExoPlayer handle audio focus for the media/music attributes set
            // here.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA) // 设置为媒体播放, USAGE_MEDIA = 1
                    .setContentType(C.CONTENT_TYPE_MUSIC) // 设置为音乐类型, CONTENT_TYPE_MUSIC = 2
                    .build(), true
            )
            // Pauses playback when output becomes noisy, such as when headphones are unplugged.
            setHandleAudioBecomingNoisy(true)
            addListener(mListener)
        }
    }

    // 播放音频
    fun playAudio(uri: Uri) {
        mExoPlayer?.apply {
            val mediaItem = MediaItem.fromUri(uri)
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    // 暂停
    fun pause(): Unit? {
        return mExoPlayer?.run {
            pause()
        }
    }

    // 继续播放
    fun resume(): Unit? {
        return mExoPlayer?.run {
            play()
        }
    }

    // 释放ExoPlayer的资源
    fun release() {
        mExoPlayer?.removeListener(mListener)
        mExoPlayer?.release()
        mExoPlayer = null
    }

    // 当前是否正在播放
    fun isPlaying(): Boolean {
        return mExoPlayer?.isPlaying ?: false
    }

}
