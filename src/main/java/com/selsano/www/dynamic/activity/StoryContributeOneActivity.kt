/*
 * Runs the first step of submitting a relationship story: the user types the other person's
 * numeric ID, which is looked up through StoryPresenter, and picks one of four relationship
 * states. Every keystroke in the ID field can start a user lookup; onSuccess and onFailed then set
 * targetId, targetUid and targetHead and show or hide the matched name and avatar. Next checks
 * that targetId is positive and a state is chosen, then asks the presenter to verify the pair.
 * Once that check succeeds, the carried content and the lookup results go to
 * StoryContributeTwoActivity. The EventBus registration made in initView is released in onDestroy.
 */
package com.selsano.www.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.databinding.ActivityStoryContributeOneBinding
import com.selsano.www.dynamic.bean.UserBaseBean
import com.selsano.www.dynamic.presenter.StoryPresenter
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.utils.SoftKeyboardUtil
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 故事投稿第一步
 */
class StoryContributeOneActivity : BaseAppCompatActivity<ActivityStoryContributeOneBinding, IBaseView, StoryPresenter>(), IBaseView, View.OnClickListener {


    /**
     * Zero or less means no confirmed target, and Next refuses to continue. The value comes from
     * the intent, then is replaced by a successful lookup and reset by short or non-numeric input,
     * an empty result or a failed lookup.
     */
    private var targetId: Long = 0
    /**
     * Both targetUid and targetHead are set only by a successful CODE_USER_BASE response and are
     * forwarded unchanged to step two.
     */
    private var targetUid: Long = 0
    private var storyState: String = ""  //恋爱状态
    private var targetHead: String = ""
    private var image: ArrayList<String> = ArrayList()  //图片
    private var content: String = ""     //内容

    companion object {
        /**
         * Never puts targetUid or targetHead, so those stay empty until a lookup in this screen
         * succeeds.
         */
        fun openActivity(activity: Activity, targetId: Long, storyState: String, image: ArrayList<String>, content: String) {
            val intent = Intent(activity, StoryContributeOneActivity::class.java)
            intent.putExtra("storyState", storyState)
            intent.putExtra("targetId", targetId)
            intent.putStringArrayListExtra("image", image)
            intent.putExtra("content", content)
            activity.startActivity(intent)
        }
    }


    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        EventBus.getDefault().register(this)
        // The non-null assertions throw if the content or storyState extra is absent, so callers
        // must start this screen through openActivity or supply both extras.
        content = intent.getStringExtra("content")!!
        // A non-empty state from the intent passes the state check in Next, even though none of
        // the four buttons is shown as selected.
        storyState = intent.getStringExtra("storyState")!!
        targetId = intent.getLongExtra("targetId", targetId)
        val stringArrayListExtra = intent.getStringArrayListExtra("image")
        if (stringArrayListExtra != null) {
            image.addAll(stringArrayListExtra)
        }
        mViewBinding.etUserid.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val content = s?.toString()
                if (content != null) {
                    if (content.isNotEmpty()) { mViewBinding.ivClear.visibility = View.VISIBLE } else { mViewBinding.ivClear.visibility = View.GONE }
                    // Lookup fires only for all-digit input of at least 8 characters, so every
                    // keystroke past the eighth digit sends a new request; shorter or non-numeric
                    // text clears targetId.
                    if (StringUtils.isNumeric(content) && content.length >= 8) {
                        // toLongOrNull returns null for digit strings too long for a Long, so no
                        // request is sent and targetId keeps its previous value. For example, a
                        // 20-digit input hits this case, while "12345678" requests user 12345678.
                        content.toLongOrNull()?.let { presenter.getUserBase(it) }
                    } else {
                        // Also reached for an empty field, because commons-lang3 isNumeric treats
                        // "" as non-numeric.
                        targetId = 0
                    }
                }
            }
        })
        // The keyboard is opened after a short delay instead of at once, presumably so the field
        // is on screen before focus is requested.
        mViewBinding?.etUserid?.postDelayed({ SoftKeyboardUtil.showSoftKeyboard(mContext, mViewBinding?.etUserid) }, 200)
        // Scrolling the form hides the keyboard; the isDestroy check skips this once the context
        // is no longer usable.
        mViewBinding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> if (!AppUtils.isDestroy(mContext)) SoftKeyboardUtil.hideSoftKeyboard(mContext, mViewBinding?.etUserid) })
    }


    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding.ivLianai, mViewBinding.ivBenxian, mViewBinding.ivDinghun, mViewBinding.ivJiehun, mViewBinding.ivClear, mViewBinding.ivNext, mViewBinding.titleBack, mViewBinding.ivRule)
    }


    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
        when (requestCode) {
            // 校验通过，进入下一步
            RequestCode.CODE_STORY_STATE_CHECK -> {
                // The name sent to step two is read from tvName, so it is the one shown by the
                // most recent successful lookup.
                StoryContributeTwoActivity.openActivity(mContext, targetId, storyState,content,mViewBinding.tvName.text.toString(),targetHead,targetUid)
            }
            // 根据输入的ID查询到的用户信息
            RequestCode.CODE_USER_BASE -> {
                if (data is UserBaseBean) {
                    // A non-positive shortId means no usable user was found; targetId is reset so
                    // the Next button rejects it, and the previously shown name and avatar are
                    // hidden.
                    if (data.shortId <= 0){
                        mViewBinding.tvName.visibility = View.GONE
                        mViewBinding.ivHead.visibility = View.GONE
                        targetId=0;return
                    }
                  // targetId takes the shortId returned by the server rather than the typed
                  // number.
                  targetId=data.shortId
                    mViewBinding.tvName.visibility = View.VISIBLE
                    mViewBinding.ivHead.visibility = View.VISIBLE
                    mViewBinding.ivTargetInfo.visibility = View.VISIBLE
                    GlideUtils.loadCircleImage(mViewBinding.ivHead, data.head)
                    mViewBinding.tvName.text = data.name
                    targetHead = data.head
                    targetUid = data.userId
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_USER_BASE -> {
                // A failed lookup clears the target in the same way as an empty result, so a stale
                // match cannot pass Next.
                targetId = 0
                mViewBinding.tvName.visibility = View.GONE
                mViewBinding.ivHead.visibility = View.GONE
            }
        }
    }

    /**
     * The type-based callback overloads and the loading hooks do nothing on this screen; only the
     * requestCode variants above react.
     */
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {}

    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    override fun getViewBinding(): ActivityStoryContributeOneBinding {
        // Inflates the page into the title layout's root with attachToRoot set to true, so
        // mTitleBinding must already exist when this runs.
        return ActivityStoryContributeOneBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): StoryPresenter {
        return StoryPresenter(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Each state button first clears all four selections and then selects itself, so at
            // most one is highlighted. It also sets storyState to the literal string that check
            // later sends.
            R.id.ivLianai -> {
                changeRelationDefault()
                mViewBinding.ivLianai.isSelected = true
                mViewBinding.ivIcon.setImageResource(R.mipmap.icon_contribute_lianai)
                mViewBinding.ivRelation.setImageResource(R.mipmap.text_contribute_lianai)
                storyState = "恋爱"
            }
            R.id.ivBenxian -> {
                changeRelationDefault()
                mViewBinding.ivBenxian.isSelected = true
                mViewBinding.ivIcon.setImageResource(R.mipmap.icon_contribute_benxian)
                mViewBinding.ivRelation.setImageResource(R.mipmap.text_contribute_benxian)
                storyState = "奔现"
            }
            R.id.ivDinghun -> {
                changeRelationDefault()
                mViewBinding.ivDinghun.isSelected = true
                mViewBinding.ivIcon.setImageResource(R.mipmap.icon_contribute_dinghun)
                mViewBinding.ivRelation.setImageResource(R.mipmap.text_contribute_dinghun)
                storyState = "订婚"
            }
            R.id.ivJiehun -> {
                changeRelationDefault()
                mViewBinding.ivJiehun.isSelected = true
                mViewBinding.ivIcon.setImageResource(R.mipmap.icon_contribute_jiehun)
                mViewBinding.ivRelation.setImageResource(R.mipmap.text_contribute_jiehun)
                storyState = "结婚"
            }
            R.id.ivClear -> {
                // Clearing the text fires afterTextChanged with an empty string, which hides
                // ivClear and resets targetId, so an earlier match no longer passes Next.
                mViewBinding.etUserid.setText("")
                mViewBinding.tvName.visibility = View.GONE
                mViewBinding.ivHead.visibility = View.GONE
            }
            R.id.titleBack -> { finish() }
            R.id.ivRule -> {
                WebViewActivity.newIntent(mContext, UrlConfig.HTML_STORY_RULE, 0L)
            }
            // The ID is validated before the state, so a missing ID is reported first. Passing
            // both only sends the check request; navigation happens in onSuccess.
            R.id.ivNext -> {
                if (targetId <= 0) { ToastUtils.show("请填写TA的正确ID"); return }
                if (TextUtils.isEmpty(storyState)) { ToastUtils.show("请选择恋爱状态"); return }
                presenter.check(targetId, storyState)
            }
        }
    }


    /**
     * EventBus事件，eventCode为12时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        // This screen closes whenever any code posts an UpdateUIEvent carrying MINE_STORY; other
        // event codes are ignored.
        when (event.eventCode) {
            UpdateUIEvent.MINE_STORY -> { finish() }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the selected flag on all four state buttons. It is called before each selection, so
     * the new choice replaces the old one.
     */
    private fun changeRelationDefault() {
        mViewBinding.ivBenxian.isSelected = false
        mViewBinding.ivLianai.isSelected = false
        mViewBinding.ivDinghun.isSelected = false
        mViewBinding.ivJiehun.isSelected = false
    }

}
