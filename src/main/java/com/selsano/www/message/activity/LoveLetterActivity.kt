/*
 * Opens on a user id taken from the launching Intent and shows three fragments in a ViewPager
 * under a MagicIndicator tab bar whose titles come from a string array. openActivity is the entry
 * point: it puts the id into the Intent, and initView reads it back and passes it to the first two
 * fragments. The tab bar and the pager are linked both ways: a tab click sets the pager's current
 * item, and ViewPagerHelper moves the indicator when the page changes. Every IBaseView callback is
 * empty, so presenter results change nothing on this screen.
 */
package com.selsano.www.message.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityLoveLetterBinding
import com.selsano.www.message.fragment.LoveLetterOneFragment
import com.selsano.www.message.fragment.LoveLetterThreeFragment
import com.selsano.www.message.fragment.LoveLetterTwoFragment
import com.selsano.www.message.presenter.LoveLetterPresenter
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.indicator.LoveLetterNavigatorAdapter
import com.fenlenia.comm.listener.IBaseView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 情书：the three pages (write and send a letter to the user, the letters exchanged with them, how
 * letters work) under one tab bar.
 */
class LoveLetterActivity : BaseAppCompatActivity<ActivityLoveLetterBinding, IBaseView, LoveLetterPresenter>(), IBaseView {

    companion object {
        /**
         * Extra key for the target user's id; openActivity writes it and initView reads it.
         */
        private const val USER_ID = "USER_ID"

        /**
         * The picture of the third page; the letter list of the first page brings it.
         */
        var loveLetterThreeUrl: String? = null

        fun openActivity(activity: FragmentActivity, tid: Long) {
            val intent = Intent(activity, LoveLetterActivity::class.java)
            intent.putExtra(USER_ID, tid)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflates into the title binding's root with attach set to true, so the content is added
     * under the title layout instead of replacing it.
     */
    override fun getViewBinding(): ActivityLoveLetterBinding =
        ActivityLoveLetterBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoveLetterPresenter = LoveLetterPresenter(this)

    override fun initView() {
        super.initView()
        // Falls back to 0 when the extra is absent, and the first two fragments then receive 0 as
        // their user id.
        val userId = intent.getLongExtra(USER_ID, 0)
        // The same array gives the screen title (index 0) and the tab labels, so its order has to
        // match the fragment order; an empty array would make titles[0] throw.
        val titles = resources.getStringArray(R.array.array_love_letter_title)
        setTitleName(titles[0])
        val fragments: MutableList<Fragment> = mutableListOf(
            LoveLetterOneFragment.newInstance(userId),
            LoveLetterTwoFragment.newInstance(userId),
            LoveLetterThreeFragment()
        )
        // With no binding, initView returns before any adapter is set, and the fragments built
        // above are never attached.
        val binding = mViewBinding ?: return
        binding.viewPager.adapter = BaseFragmentStatePagerAdapter(supportFragmentManager, fragments)
        // With three pages and a limit of 3, every page other than the current one stays within
        // the limit, so no fragment is destroyed while swiping between them.
        binding.viewPager.offscreenPageLimit = fragments.size
        val tabAdapter = LoveLetterNavigatorAdapter(titles)
        tabAdapter.setTabSelectedResource(com.fenlenia.comm.R.drawable.bg_tab_love_letter)
        // The lambda gets the clicked tab's index, which equals the page index because tabs and
        // fragments share one order.
        tabAdapter.setOnIndicatorTabClickListener { binding.viewPager.currentItem = it }
        val navigator = CommonNavigator(this)
        // Adjust mode makes the tabs share the bar's width equally instead of scrolling.
        navigator.isAdjustMode = true
        navigator.adapter = tabAdapter
        binding.tabIndicator.navigator = navigator
        // Binding runs after the navigator is set, so page changes drive the indicator that is
        // already in place.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?
    ) {
    }

    override fun <K : Any?> onFailed(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?
    ) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?
    ) {
    }
}
