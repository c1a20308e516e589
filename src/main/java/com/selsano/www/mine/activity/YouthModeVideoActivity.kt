/*
 * Shows youth-mode videos in a ViewPager2 and opens it at a chosen page. Callers start it through
 * openActivity, which packs a data bundle and a start position into the intent extras. initView
 * reads them back, hands the list to the lazily created YouthModeVideoAdapter and jumps to that
 * position. The activity passes its resume, pause and destroy events on to that same adapter, so
 * the adapter hears of each lifecycle change. The title back button is the only click target, and
 * every presenter and loading callback is left empty.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityYouthModeVideoBinding
import com.selsano.www.mine.adapter.YouthModeVideoAdapter
import com.selsano.www.mine.bean.YouthModeDataBundle
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView

class YouthModeVideoActivity : BaseAppCompatActivity<ActivityYouthModeVideoBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {
    companion object {
        const val KEY_DATA = "key_data"
        const val KEY_POSITION = "key_position"

        /**
         * The data travels as a Serializable extra, so YouthModeDataBundle has to stay
         * serializable. A null bundle is allowed and ends up as a null list handed to the adapter.
         */
        fun openActivity(activity: Activity, data: YouthModeDataBundle?, position: Int) {
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, data)
            bundle.putInt(KEY_POSITION, position)
            val intent = Intent(activity, YouthModeVideoActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    private val mAdapter by lazy { YouthModeVideoAdapter(this) }

    /**
     * Passing attachToParent as true places this screen's views inside the title layout root
     * supplied by the base class.
     */
    override fun getViewBinding(): ActivityYouthModeVideoBinding =
        ActivityYouthModeVideoBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // The top system inset is passed on so the base class can size its status bar area.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding!!.titleBack
        )
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)

        addOnClickListener(this)

        mViewBinding?.vp2?.run {
            // ViewPager2's first child is its internal RecyclerView. Turning off its over-scroll
            // removes the edge effect when swiping past the first or last page.
            getChildAt(0)?.run {
                if (this is RecyclerView) {
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
            }
            adapter = mAdapter
        }

        intent.extras?.let {
            val data: YouthModeDataBundle? = it.getSerializable(KEY_DATA) as? YouthModeDataBundle
            // getInt returns 0 when the key is absent, so a missing position opens the first page.
            val position = it.getInt(KEY_POSITION)
            mAdapter.setList(data?.data)
            // This runs after setList so the pager has items to move to. Passing false jumps
            // straight there without a scroll animation.
            mViewBinding?.vp2?.setCurrentItem(position, false)
        }
    }

    override fun onResume() {
        super.onResume()
        mAdapter.resume()
    }

    override fun onPause() {
        super.onPause()
        mAdapter.pause()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        mAdapter.destroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleBack -> {
                finish()
            }
        }
    }

    /**
     * None of the presenter callbacks here do anything, and neither do the two loading hooks
     * below.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }
}
