/*
 * Runs a loop that reads the player's duration and position, logs both, and sets the progress bar
 * to the position.
 */
package com.selsano.www.home.fragment

import android.media.MediaPlayer
import com.selsano.www.databinding.FragmentVideoBinding
import com.fenlenia.comm.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the player every 200 ms and pushes the current position to the progress bar.
internal suspend fun CoroutineScope.updateVideoProgress(player: MediaPlayer, binding: () -> FragmentVideoBinding?) {
    // Int.MAX_VALUE only bounds the loop nominally. In practice it ends when the coroutine is
    // cancelled, because delay then throws CancellationException.
    repeat(Int.MAX_VALUE) {
        delay(200L)
        // Skips the read if the scope became inactive after delay returned.
        if (isActive) {
            val duration = player.duration
            val current = player.currentPosition
            LogUtils.debug(
                "video_progress",
                "OnProgress: duration: $duration, current: $current"
            )
            // binding is a function, so each tick reads the current binding. A null binding or a
            // missing progress view skips the update, and the position is in milliseconds.
            binding()?.videoProgress?.setProgress(current)
        }
    }
}
