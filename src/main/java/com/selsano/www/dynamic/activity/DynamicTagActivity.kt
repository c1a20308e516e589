/*
 * Shows one topic, with a header filled from its details, a pager holding a single hot-moments
 * fragment, and a title bar that fades in as the app bar collapses. openActivity records an
 * analytics event and then starts the screen with the topic id. init runs from both initView and
 * onNewIntent: it stores tagId, rebuilds the pager and requests the details, which onSuccess
 * writes into the header. The publish button and the back button share one click handler.
 */
package com.selsano.www.dynamic.activity

import android.content.Intent
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityDynamicTagBinding
import com.selsano.www.dynamic.bean.HeadTagBean
import com.selsano.www.dynamic.fragment.DynamicTagHotFragment
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.utils.TextViewSpanUtil
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.R
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import org.apache.commons.lang3.StringUtils

class DynamicTagActivity :
    BaseAppCompatActivity<ActivityDynamicTagBinding, IBaseView, DynamicPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * 伴随对象
     */
    companion object {

        /**
         * 打开界面
         */
        fun openActivity(activity: FragmentActivity, id: Int, source: String) {
            // The tag event is logged with the current user's uid and the source before the screen
            // starts.
            AnalysisHelper.onTagEvent(AppUserManager.getInstance().myUid, source, id)
            val intent = Intent(activity, DynamicTagActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    /**
     * 颜色数组
     */
    private val mArgbEvaluator: ArgbEvaluator = ArgbEvaluator()
    /**
     * These are the start and end colours of the title bar, running from fully transparent white
     * to opaque white and blended by the collapse fraction.
     */
    private val mTabTextColor: IntArray = intArrayOf(
        Color.parseColor("#00FFFFFF"),
        Color.parseColor("#FFFFFFFF")
    )

    /**
     * 话题id
     */
    private var tagId = -1

    override fun getViewBinding(): ActivityDynamicTagBinding {
        return ActivityDynamicTagBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(this)
    }

    /**
     * addOnClickListener in initView attaches this activity as the click listener for these views.
     */
    override fun initClickViews(): Array<View>? {
        return arrayOf(mViewBinding.titleBack, mViewBinding.ivPublish)

    }

    /**
     * The offset listener and the click listeners are set up once, before init loads the first
     * topic.
     */
    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        initTitle()
        addOnClickListener(this)
        init(intent)
    }

    /**
     * A new intent replaces tagId, the pager and the header data with those of the new topic.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init(intent)
    }

    private fun init(intent: Intent?) {
        // A missing "id" extra yields 0.
        tagId = intent?.getIntExtra("id", 0)!!
        val list = ArrayList<Fragment>()
        list.add(DynamicTagHotFragment.getFragment(tagId))
        // A new adapter is built on each call, so the pager shows the fragment for the current
        // tagId.
        mViewBinding?.vpTag?.adapter =
            BaseFragmentStatePagerAdapter(supportFragmentManager, list)
        presenter.activeSubjectDetail(tagId)
    }

    private fun initTitle() {
        mViewBinding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = Math.abs(verticalOffset)
            // The fraction is the collapsed distance over 180dp, capped at 1. At density 3, 180dp
            // is 540px, so an offset of 270 gives 0.5, which switches to the dark back icon and
            // shows the title.
            var fraction = (offset * 1.0f) / SizeUtils.dp2px(180F)
            LogUtils.debug("==scroll==", "$offset==$fraction")
            if (fraction >= 1.0f) {
                fraction = 1.0f
            }
            if (fraction >= 0.5f) {
                mViewBinding?.titleBack?.setImageResource(R.drawable.btn_back_black)
                mViewBinding?.titleIcon?.visibility = View.VISIBLE
                mViewBinding?.titleName?.visibility = View.VISIBLE
                showTitle(false, true, false, true)
            } else {
                mViewBinding?.titleBack?.setImageResource(R.drawable.btn_back_white)
                mViewBinding?.titleIcon?.visibility = View.INVISIBLE
                mViewBinding?.titleName?.visibility = View.INVISIBLE
                showTitle(false, false, false, true)
            }
            // evaluate returns a boxed Int. At a fraction of 0.5 the background is roughly
            // half-transparent white.
            val evaluate = mArgbEvaluator.evaluate(fraction, mTabTextColor[0], mTabTextColor[1])
            val color: Int = evaluate as Int
            mViewBinding?.titleLayout?.setBackgroundColor(color)
        })
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        // Only a topic-details response carrying a HeadTagBean updates the header.
        if (requestCode == RequestCode.CODE_TAG_DETAILS && data is HeadTagBean) {
            // A blank hot icon hides the badge instead of loading an empty image.
            if (StringUtils.isBlank(data.hotIcon)) {
                mViewBinding.ivHot.visibility = View.GONE
            } else {
                mViewBinding.ivHot.visibility = View.VISIBLE
                GlideUtils.loadRoundImage(mViewBinding.ivHot, data.hotIcon)
            }
            mViewBinding.tvJoinCount.text =
                String.format("${data.participantNum}人参与其中")
            mViewBinding.tvTitle.text = data.name
            mViewBinding?.titleName?.text = data.name
            GlideUtils.loadRoundImage(mViewBinding.ivBg, data.backgroundImg)
            // Publishing is offered only when the topic is enabled.
            mViewBinding.ivPublish.visibility = if (data.enable) View.VISIBLE else View.GONE
            // The description is passed to TextViewSpanUtil.toggleEllipsize with 2 as its line
            // argument.
            TextViewSpanUtil.toggleEllipsize(
                mViewBinding.tvContent,
                2,
                data.description,
                "",
                ""
            )
        }
    }

    /**
     * These hooks do nothing, so no loading dialog appears during the details request.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    /**
     * On failure the header keeps its layout defaults.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    /**
     * Ids are qualified with the app's R because the imported R belongs to the comm library, which
     * is where the back icons come from. Publishing uses the current tagId.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.selsano.www.R.id.titleBack -> {
                finish()
            }
            com.selsano.www.R.id.ivPublish -> {
                DynamicPublishActivity.openActivity(mContext, tagId)
            }
            else -> {
            }
        }
    }
}
