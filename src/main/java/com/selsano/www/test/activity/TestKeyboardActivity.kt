/*
 * Test screen for keyboard handling: it hands the root, linearView, btn2 and scrollView to
 * KeyboardUtils.init and logs the size and on-screen position of three buttons once they are laid
 * out. The title bar inside the binding is set up by hand, including a status bar spacer sized
 * from the window insets.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.WindowInsets

import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityTestKeyboardBinding
import com.selsano.www.test.KeyboardUtils
import com.fenlenia.comm.utils.dp2px

class TestKeyboardActivity : BaseViewBindingActivity<ActivityTestKeyboardBinding>() {
    override fun getViewBinding(): ActivityTestKeyboardBinding {
        return ActivityTestKeyboardBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Uses the top system window inset as the spacer height; when insets are null it falls
        // back to dp2px(45).
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        mViewBinding?.titleView?.titleRoot?.setBackgroundColor(Color.WHITE)
        mViewBinding?.titleView?.titleName?.text = "键盘"
        test()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each post runnable runs from the view's message queue after layout, so width, height and
     * location are measured values rather than the zeros a view reports before it is laid out.
     */
    private fun test() {
        mViewBinding?.apply {
            KeyboardUtils.init(root, linearView, btn2, scrollView)
            btn1.post {
                val size = "${btn1.width} x ${btn1.height}"
                val location = intArrayOf(0, 0)
                // Fills location with the view's x and y in screen coordinates, replacing the
                // initial 0, 0.
                btn1.getLocationOnScreen(location)
                Log.d("aaaaaa", "btn1 => ViewSize：$size，ViewLocation：${location[0]} x ${location[1]}")
            }
            btn2.post {
                val size = "${btn2.width} x ${btn2.height}"
                val location = intArrayOf(0, 0)
                btn2.getLocationOnScreen(location)
                Log.d("aaaaaa", "btn2 => ViewSize：$size，ViewLocation：${location[0]} x ${location[1]}")
            }
            btn3.post {
                val size = "${btn3.width} x ${btn3.height}"
                val location = intArrayOf(0, 0)
                btn3.getLocationOnScreen(location)
                Log.d("aaaaaa", "btn3 => ViewSize：$size，ViewLocation：${location[0]} x ${location[1]}")
            }
        }
    }

    companion object {

        private const val TAG = "TestKeyboardActivity"

        /**
         * Starts this screen from the given activity with an explicit intent.
         */
        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestKeyboardActivity::class.java))
        }
    }
}
