package com.selsano.www.call.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fenlenia.comm.utils.LogUtils

class ShakeAnimaListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        LogUtils.debug("startDialAnima", "onAnimationEnd")
        // Restarting from the end callback loops the shake forever, with a 400 ms pause before
        // each repeat.
        animation.startDelay = 400
        animation.start()
    }
}
