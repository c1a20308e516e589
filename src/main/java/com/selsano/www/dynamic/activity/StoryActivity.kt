/*
 * Hosts a two-page story list, shows a blessing total over a looping background video, and gates
 * story contribution on the user's auth status. Each resume asks the presenter for the totals, and
 * the results come back through onSuccess, which fills the header texts. The contribute button
 * checks the cached user's auth status first, then the server's, before opening the contribute
 * screen or a prompt to get verified.
 */
package com.selsano.www.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityStoryBinding
import com.selsano.www.dynamic.bean.StoryListInfoBean
import com.selsano.www.dynamic.fragment.StoryRecommendFragment
import com.selsano.www.dynamic.presenter.StoryPresenter
import com.selsano.www.login.model.LoginModel
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.AuthActivity
import com.selsano.www.utils.ViewUtils
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.indicator.ScaleIvTabAdapter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.apache.commons.lang3.StringUtils

class StoryActivity : BaseAppCompatActivity<ActivityStoryBinding, IBaseView, StoryPresenter>(), IBaseView,
    View.OnClickListener {

    companion object {
        /**
         * Logs the story-list analytics event with the current uid before the screen is started,
         * so every entry through this helper is counted.
         */
        fun openActivity(activity: Activity) {
            AnalysisHelper.onStoryListEvent(AppUserManager.getInstance().myUid)
            activity.startActivity(Intent(activity, StoryActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityStoryBinding {
        // Attaches the inflated layout to the base title container, so this content sits under the
        // base class's title layout.
        return ActivityStoryBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): StoryPresenter {
        return StoryPresenter(this)
    }

    /**
     * The loading flag is ignored; every call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * These views get this activity as their listener once initView calls addOnClickListener.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.titleBack,mViewBinding.ivContribute)
    }

    override fun initView() {
        super.initView()

        showTitle(false,false,false,true)
        addOnClickListener(this)

        // Fragment order must match imageIds: index 0 is built with false and pairs with the first
        // image, index 1 with true and the second.
        val fragments = ArrayList<Fragment>()
        fragments.add(StoryRecommendFragment.getFragment(false))
        fragments.add(StoryRecommendFragment.getFragment(true))
        val imageIds = intArrayOf(
            R.mipmap.img_remen_story, R.mipmap.img_remen_mine)

        mViewBinding.vpList.adapter = BaseFragmentStatePagerAdapter(supportFragmentManager, fragments)
        val commonNavigator = CommonNavigator(mContext)
        val adapter = ScaleIvTabAdapter(imageIds)
        // A tab tap moves the pager to that tab's index.
        adapter.setOnIndicatorTabClickListener { mViewBinding.vpList.currentItem = it }
        commonNavigator.adapter = adapter
        mViewBinding.tabIndicator.navigator = commonNavigator
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(mViewBinding.tabIndicator, mViewBinding.vpList)

        // Background video bundled as a raw resource
        val uri = Uri.parse("android.resource://com.selsano.www/2131886081")
        mViewBinding?.ivBg?.setVideoPath(true, uri)

        // Starts the reward bubble animation; onDestroy cancels it through ViewUtils.cancel().
        ViewUtils.viewTranslateChange(mViewBinding.tvReward, -10f, 1000L)
    }

    override fun onResume() {
        super.onResume()

        // Refetching on every resume keeps the total current after returning from another screen.
        presenter.loveStoryListInfo()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
    ) {

        // Only the blessing-total request updates the UI; any other request code is ignored.
        when (requestCode) {
            RequestCode.CODE_STORY_DETAILS_BLESS_TOTAL -> {
                if (data is StoryListInfoBean) {
                    // For example, a blessTotal of 25 shows as "25人祝福中".
                    mViewBinding.tvTotal.text = String.format("${data.blessTotal}人祝福中")
                    mViewBinding.tvReward.text = data.buttonBubbleText
                    // A null or blank bubble text hides the bubble instead of showing an empty
                    // one.
                    mViewBinding.tvReward.visibility = if (StringUtils.isBlank(data.buttonBubbleText)) View.GONE else View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Failures are ignored, so the header keeps whatever it last showed.
     */
    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?,
    ) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> finish()
            R.id.ivContribute -> {
                // With no cached user the tap does nothing.
                val userInfoBean = AppUserManager.getInstance().userInfoBean
                if (userInfoBean != null) {
                    // If the cached status is not "pass", the latest auth result is fetched. It is
                    // observed with this activity as the lifecycle owner, so updates stop when the
                    // activity is destroyed.
                    if ("pass" != userInfoBean.privacy.auth.status) {
                        showLoadingDialog()
                        LoginModel().loginAuthResult.observe(mContext) {
                            hideLoadingDialog()
                            // A null result only dismisses the loading dialog; neither screen nor
                            // prompt opens.
                            if (it.data != null) {
                                if ("pass" == it.data?.auth?.status) {
                                    openActivity()
                                } else {
                                    showTipsDialog()
                                }
                            }
                        }
                    } else {
                        openActivity()
                    }
                }
            }
            else -> {}
        }
    }

    private fun openActivity() {
        // Opens the contribute flow with zero, empty strings and an empty list.
        StoryContributeOneActivity.openActivity(mContext, 0, "", arrayListOf(), "")
    }

    /**
     * Prompts the user to complete real-person verification. Confirm opens AuthActivity and then
     * falls through to the listener's default handling.
     */
    private fun showTipsDialog() {
        CommDialog(mContext).apply {
            show()
            setDialogContent("请你先进行真人认证后再进行投稿哦")
            setDialogTitle("还没进行真人认证")
            setDialogCancel("取消")
            setDialogConfirm("立即认证")
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    this@StoryActivity.startActivity(AuthActivity::class.java)
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    /**
     * Stops the background video and clears its path when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.cancel()
        mViewBinding?.ivBg?.stop()
        mViewBinding?.ivBg?.setVideoPath(true, null)
    }
}
