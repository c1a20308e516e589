/*
 * A test screen that starts a VAP video from app-specific external storage as soon as it opens. A
 * button press runs a short float animation that only logs its values. The player is set up with
 * lifecycleScope and observes the activity lifecycle before playback starts. One ValueAnimator is
 * created lazily, reused on later presses and released in onDestroyed.
 */
package com.selsano.www.test.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityTestVapBinding
import com.selsano.www.widget.VapVideoPlayer
import com.fenlenia.comm.utils.LogUtils
import java.io.File

class TestVapActivity : BaseViewBindingActivity<ActivityTestVapBinding>() {

    companion object {
        private const val TAG = "TestVapActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestVapActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityTestVapBinding {
        return ActivityTestVapBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initView() {
        super.initView()

        setTitleName("Vap")

        test()

        mViewBinding?.btnaa?.setOnClickListener {
            test2()
        }
    }

    private fun test(){
        // The player is initialised and bound to the lifecycle before startPlay is called.
        mViewBinding?.videoPlayer?.init(lifecycleScope, false)
        mViewBinding?.videoPlayer?.registerLifecycleObserver(lifecycle)
        // getExternalFilesDir can return null when shared storage is unavailable; then nothing
        // plays and nothing is logged.
        val file: File? = getExternalFilesDir(null)
        file?.let {
            val f = File(it, "动画.mp4")
            if (f.exists()) {
                val path = f.absolutePath
                LogUtils.debug(TAG, "动画地址：$path")
                mViewBinding?.videoPlayer?.startPlay(path)
            } else {
                LogUtils.debug(TAG, "不存在动画文件")
            }
        }
    }

    private var mValueAnimator: ValueAnimator? = null

    private fun test2() {
        // On a repeated press the running animation is cancelled. The field stays non-null, so the
        // creation block is skipped and start() restarts the same animator from -5.
        if (mValueAnimator != null) {
            Log.d("tag_light2", "cancel")
            mValueAnimator?.cancel()
        }
        if (mValueAnimator == null) {
            Log.d("tag_light2", "Create ValueAnimator")
            mValueAnimator = ValueAnimator.ofFloat(-5f, 5f)
            mValueAnimator?.run {
                // One repeat with the default RESTART mode plays -5 to 5 twice, 200 ms each, for
                // 400 ms in total.
                this.repeatCount = 1
                this.interpolator = LinearInterpolator()
                this.duration = 200L
                this.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    Log.d("tag_light2", "value：$value")
                }
            }
        }
        mValueAnimator?.start()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        Log.d("tag_light2", "destroy")
        // Listeners are removed before cancel so that no further value logs fire during teardown.
        mValueAnimator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        // Clearing the field means any later test2 call builds a fresh animator.
        mValueAnimator = null
    }
}
