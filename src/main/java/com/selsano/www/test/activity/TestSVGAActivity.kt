/*
 * A test screen that shows an SVGA image view under the title bar. It sets the title and calls
 * test(), which is empty. When the screen is destroyed, it stops the view's animation and clears
 * the view.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityTestSvgaBinding

class TestSVGAActivity : BaseViewBindingActivity<ActivityTestSvgaBinding>() {
    companion object {
        private const val TAG = "TestSVGAActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestSVGAActivity::class.java))
        }

    }

    override fun getViewBinding(): ActivityTestSvgaBinding =
        ActivityTestSvgaBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun initView() {
        super.initView()
        setTitleName("SVGA")
        test()
    }

    /**
     * super.onDestroy runs first; the safe calls skip the cleanup when the binding or the view is
     * null.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.svgaImageView?.stopAnimation(true)
        mViewBinding?.svgaImageView?.clear()
    }

    private fun test() {

    }
}
