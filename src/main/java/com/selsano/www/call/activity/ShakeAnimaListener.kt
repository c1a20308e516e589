package com.selsano.www.call.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fenlenia.comm.utils.LogUtils

class ShakeAnimaListener : AnimatorListenerAdapter() {
    private var canceled = false

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        canceled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        LogUtils.debug("startDialAnima", "onAnimationEnd")
        if (canceled) return
        // Restarting from the end callback repeats the shake until it is cancelled, with a 400 ms
        // pause between runs.
        animation.startDelay = 400
        animation.start()
    }
}
