/*
 * Keeps ObjectAnimator instances in a shared map so callers can create an animation once under a
 * string tag and later start, pause, resume, cancel or clear it by that tag alone. Each tag-based
 * call does nothing when the tag has no entry. It also runs one periodic rotation shake on a view,
 * driven by a coroutine tied to a fragment's view lifecycle or to an activity. The shake job and
 * animator are single shared fields, so stopShake acts on whatever startShake set last.
 */
package com.selsano.www.utils

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.LogUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object AnimatorUtils {

    private const val TAG = "AnimatorUtils"

    /**
     * Entries stay here until cancel with remove set or until clear, so each animator keeps its
     * view referenced until then.
     */
    private val mObjectAnimatorMap = ArrayMap<String, ObjectAnimator>()

    const val TAG_CHAT_BANNER_OPEN = "TAG_CHAT_BANNER_OPEN"

    const val TAG_CHAT_BANNER_CLOSE = "TAG_CHAT_BANNER_CLOSE"

    const val TAG_NEW_MESSAGE = "TAG_NEW_MESSAGE"

    @JvmStatic
    fun init(
        tag: String,
        view: View?,
        propertyName: String,
        duration: Long,
        repeatMode: Int = ObjectAnimator.RESTART,
        repeatCount: Int = 0,
        vararg values: Float
    ) {
        if (view != null) {
            // A null view adds nothing. A tag already present keeps its first animator even if
            // this call passes another view or other values, so cancel with remove first to
            // replace it.
            if (mObjectAnimatorMap[tag] == null) {
                LogUtils.debug(TAG, "init: 添加动画tag[$tag]")
                mObjectAnimatorMap[tag] = ObjectAnimator.ofFloat(view, propertyName, *values).apply {
                    this.duration = duration
                    this.repeatMode = repeatMode // 重复模式
                    this.repeatCount = repeatCount
                }
            }
        }
    }

    @JvmStatic
    fun getAnimator(tag: String): ObjectAnimator? {
        LogUtils.debug(TAG, "getAnimator: $tag")
        return mObjectAnimatorMap[tag]
    }

    @JvmStatic
    fun start(tag: String) {
        LogUtils.debug(TAG, "start: $tag")
        mObjectAnimatorMap[tag]?.start()
    }

    @JvmStatic
    fun cancel(tag: String, remove: Boolean) {
        mObjectAnimatorMap[tag]?.cancel()
        // With remove false the animator stays in the map, and start on the same tag can run it
        // again.
        if (remove) {
            mObjectAnimatorMap.remove(tag)
        }
        LogUtils.debug(TAG, "cancel：tag[$tag] MapSize：${mObjectAnimatorMap.size}")
    }

    @JvmStatic
    fun resume(tag: String) {
        mObjectAnimatorMap[tag]?.resume()
    }

    @JvmStatic
    fun pause(tag: String) {
        mObjectAnimatorMap[tag]?.pause()
    }

    @JvmStatic
    fun clear() {
        // Every animator is cancelled before the map is emptied, so none keeps running without an
        // entry.
        mObjectAnimatorMap.onEach { (tag, animator) ->
            LogUtils.debug(TAG, "clear: tag[$tag] cancel")
            animator.cancel()
        }
        mObjectAnimatorMap.clear()
        LogUtils.debug(TAG, "clear: MapSize：${mObjectAnimatorMap.size}")
    }

    /**
     * Reused across shake cycles; its target is compared with the view to decide when to rebuild
     * it.
     */
    private var mShakeAnimator: ObjectAnimator? = null

    private var mShakeJob: Job? = null

    fun startShake(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: View?,
        delay: Long = 2100L,
        values: FloatArray = floatArrayOf(0f, -15f, 15f, 0f),
        duration: Long = 200L,
        repeatCount: Int = 3,
    ) {
        // 视图检查
        view ?: return

        // 获取生命周期持有者
        val lifecycleOwner: LifecycleOwner = fragment?.viewLifecycleOwner ?: activity ?: return

        // The fragment's view lifecycle is preferred over the activity; with neither, the method
        // returns before launching anything.
        mShakeJob = lifecycleOwner.lifecycleScope.launch {
            // The block runs only while RESUMED; dropping below that cancels it, and the next
            // resume starts it again from i = 0, so the shake pauses with the screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With the defaults, each pass waits 2100 ms and then starts a 200 ms swing that
                // repeats 3 more times. Because start does not block, each 2100 ms cycle gives
                // about 800 ms of shaking and 1300 ms of rest.
                repeat(Int.MAX_VALUE) { i ->
                    delay(delay)
                    if (LogUtils2.mEnabled) {
                        val msg = "start：$i ${this.isActive}"
                        if (msg.isNotBlank()) {
                            // 超长日志分段输出
                            if (msg.length > 3000) {
                                // Long messages go out in 3000-character pieces tagged with their
                                // start offset, e.g. a 7000-character message logs under
                                // ShakeAnimator0, ShakeAnimator3000 and ShakeAnimator6000.
                                var startIndex = 0
                                while (startIndex < msg.length) {
                                    val endIndex = startIndex + 3000
                                    if (endIndex < msg.length) {
                                        Log.d("ShakeAnimator$startIndex", msg.substring(startIndex, endIndex))
                                    } else {
                                        Log.d("ShakeAnimator$startIndex", msg.substring(startIndex))
                                    }
                                    startIndex = endIndex
                                }
                            } else {
                                Log.d("ShakeAnimator", msg)
                            }
                        }
                    }
                    if (this.isActive) {
                        // The animator is created once per view and reused, so later calls on the
                        // same view with different values, duration or repeatCount keep the first
                        // settings until stopShake(destroy = true) clears it.
                        if (mShakeAnimator == null || mShakeAnimator?.target !== view) {
                            // 创建新动画
                            mShakeAnimator = ObjectAnimator.ofFloat(view, "rotation", *values)
                            mShakeAnimator?.duration = duration
                            mShakeAnimator?.repeatCount = repeatCount
                        }
                        // 重新启动动画
                        mShakeAnimator?.start()
                    }
                }
            }
        }
    }

    fun stopShake(destroy: Boolean, view: View?) {
        if (LogUtils2.mEnabled) {
            val msg = "stop：$destroy"
            if (msg.isNotBlank()) {
                // 超长日志分段输出
                if (msg.length > 3000) {
                    var startIndex = 0
                    while (startIndex < msg.length) {
                        val endIndex = startIndex + 3000
                        if (endIndex < msg.length) {
                            Log.d("ShakeAnimator$startIndex", msg.substring(startIndex, endIndex))
                        } else {
                            Log.d("ShakeAnimator$startIndex", msg.substring(startIndex))
                        }
                        startIndex = endIndex
                    }
                } else {
                    Log.d("ShakeAnimator", msg)
                }
            }
        }
        // The job is cancelled before the animator, so the loop cannot start the animator again
        // after this point.
        mShakeJob?.cancel()
        mShakeJob = null
        mShakeAnimator?.cancel()
        // Without destroy the animator is kept, so the next startShake on the same view reuses its
        // first settings.
        if (destroy) {
            mShakeAnimator = null
        }
        // Cancelling leaves the view at whatever angle it had reached, so rotation is set back to
        // 0 here.
        view?.rotation = 0f  // 恢复原位
    }
}
