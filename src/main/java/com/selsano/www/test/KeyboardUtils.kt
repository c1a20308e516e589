/*
 * Moves content out from under the soft keyboard while it animates. init installs a window-insets
 * animation callback on a root view. Before the keyboard opens, the callback measures how far the
 * focus view sits above the bottom edge; on each animation frame it scrolls the given
 * NestedScrollView by however much the keyboard height exceeds that gap. The measured gap and the
 * last keyboard height are kept in the callback and shared between its methods, and destroy
 * removes the callback.
 */
package com.selsano.www.test

import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.fenlenia.comm.utils.SCREEN_HEIGHT

/**
 * 管理键盘事件的工具类
 */
object KeyboardUtils {

    @JvmStatic
    fun init(rootView: View, translationView: View, focusView: View?, scrollView: NestedScrollView?) {
        // DISPATCH_MODE_STOP stops the insets animation from being dispatched further to child
        // views of rootView.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

            // Keyboard bottom inset from the most recent onProgress frame; below Android R it is
            // the only source for both visibility and height.
            private var mImeHeight = 0

            // Gap in pixels between the focus view's bottom edge and SCREEN_HEIGHT(); the keyboard
            // can grow this far before any scrolling starts.
            private var mViewBottom = 0f

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                super.onPrepare(animation)
                val imeVisible: Boolean
                var imeHeight = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsets = ViewCompat.getRootWindowInsets(rootView)
                    imeVisible = windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
                    imeHeight = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                } else {
                    imeVisible = mImeHeight > 0
                    imeHeight = mImeHeight
                }
                Log.d("KeyboardUtils", "onPrepare => imeVisible: $imeVisible，imeHeight：$imeHeight")

                if (!imeVisible) {
                    // Runs only while the keyboard is hidden, so the gap is measured at the
                    // position before opening; post defers the read until the view has been laid
                    // out.
                    focusView?.post {
                        val focusViewWidth = focusView.width
                        val focusViewHeight = focusView.height
                        val focusViewLocation = IntArray(2)
                        focusView.getLocationOnScreen(focusViewLocation)
                        val rootHeight = SCREEN_HEIGHT()
                        val focusViewBottom = (focusViewLocation[1] + focusViewHeight).toFloat()
                        mViewBottom = rootHeight - focusViewBottom
                        Log.d("KeyboardUtils", "onPrepare => rootHeight: $rootHeight，Y：${focusViewLocation[1]}，ViewSize：$focusViewWidth x $focusViewHeight，ViewBottom：$mViewBottom")
                    }
                }
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                Log.d("KeyboardUtils", "onStart: ${bounds.upperBound}")
                return super.onStart(animation, bounds)
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                mImeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val imeHeight = mImeHeight.toFloat()
                // Example: a gap of 500 and a keyboard of 800 give y = -300 and scrollY 300, while
                // a keyboard of 400 gives y = 0, so nothing scrolls.
                val y = if (imeHeight >= mViewBottom) {
                    -(imeHeight - mViewBottom)
                } else {
                    0f
                }
                Log.d("KeyboardUtils", "onProgress => imeHeight: $imeHeight，Y: $y")
                scrollView?.scrollY = -y.toInt()
                return insets
            }

            // Only logs the final state; below R, visibility is inferred from the last frame's
            // height being above zero.
            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                var imeHeight = 0
                val imeVisible: Boolean
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsets = ViewCompat.getRootWindowInsets(rootView)
                    imeVisible = windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
                    imeHeight = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                } else {
                    imeVisible = mImeHeight > 0
                    imeHeight = mImeHeight
                }
                Log.d("KeyboardUtils", "onEnd => imeVisible: $imeVisible，imeHeight：$imeHeight")
            }
        })
    }

    @JvmStatic
    fun destroy(rootView: View) {
        // Passing null removes the callback installed by init.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, null)
    }
}
