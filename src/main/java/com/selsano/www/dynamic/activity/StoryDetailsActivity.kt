/*
 * Shows one story with a header and a paged list of blessings under it. The header has an image
 * banner, two avatars, the content and the blessing count. initView reads storyId, sets up the
 * list and the pull listeners, and calls getLoveStory. A successful story load then requests the
 * first blessing page, so blessing pages always follow a story load. page and lastId are the
 * shared paging cursor: refresh, a sent blessing and an agree or reject reset them, and load-more
 * advances them. Button clicks call presenter methods whose results come back through onSuccess by
 * requestCode, which reloads the story, posts UpdateUIEvent, opens a chat or closes the screen.
 */
package com.selsano.www.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityStoryDetailsBinding
import com.selsano.www.databinding.HeadStoryDetailsBinding
import com.selsano.www.dialog.BuffAnimationDialog
import com.selsano.www.dynamic.adapter.StoryDetailsBannerAdapter
import com.selsano.www.dynamic.adapter.StoryDetailsBuffAdapter
import com.selsano.www.dynamic.bean.BuffBean
import com.selsano.www.dynamic.bean.StoryBean
import com.selsano.www.dynamic.presenter.StoryPresenter
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.MsgStoryBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.utils.TextViewSpanUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.R
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import org.greenrobot.eventbus.EventBus

/**
 * 恋情故事详情
 */
class StoryDetailsActivity :
    BaseAppCompatActivity<ActivityStoryDetailsBinding, IBaseView, StoryPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Null until the headView getter inflates the header; setHeadData, the empty hint and
     * onDestroy do nothing while it is null.
     */
    var mHeadBinding: HeadStoryDetailsBinding? = null

    var storyId: Long = 0
    /**
     * Paging cursor for blessings: the id of the last blessing shown, or null to ask for the first
     * page.
     */
    var lastId: Long? = null
    /**
     * 0 means the current blessing request is a refresh or first load, and anything higher means
     * load-more; finishRefresh and the list update both branch on it.
     */
    var page: Int = 0
    var adapter: StoryDetailsBuffAdapter? = null
    /**
     * The most recently loaded story; onClick reads its storyState, so the buttons do nothing
     * until the first details response arrives.
     */
    var storyBean: StoryBean? = null

    companion object {

        /**
         * Logs the analytics event for the current user and the story before starting the screen,
         * passing the id as the "storyId" extra that initView reads.
         */
        fun openActivity(activity: Activity, id: Long) {
            AnalysisHelper.onStoryDetailsEvent(
                AppUserManager.getInstance().myUid,
                id
            )
            val intent = Intent(activity, StoryDetailsActivity::class.java)
            intent.putExtra("storyId", id)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflates the content into the title bar's root and attaches it, so the title layout from the
     * base class wraps this screen.
     */
    override fun getViewBinding(): ActivityStoryDetailsBinding {
        return ActivityStoryDetailsBinding.inflate(
            layoutInflater,
            mTitleBinding.root,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): StoryPresenter {
        return StoryPresenter(this)
    }

    /**
     * Clicks on these views go to onClick, which dispatches on the view id.
     */
    override fun initClickViews(): Array<View?> {
        return arrayOf(
            mViewBinding.titleBack,
            mViewBinding.ivState,
            mViewBinding.tvAgree,
            mViewBinding.tvReject,
            mViewBinding.titleDelete
        )
    }

    /**
     * Order matters: storyId must be read before the refresh listeners and the first getLoveStory
     * call use it.
     */
    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        // If the extra is missing, the default is the field's own value, 0.
        storyId = intent.getLongExtra("storyId", storyId)
        val adapter = StoryDetailsBuffAdapter()
        this.adapter = adapter
        // Turning off change animations makes an item update redraw in place instead of
        // cross-fading.
        mViewBinding?.rvList?.itemAnimator?.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
            }
        }
        mViewBinding.rvList.adapter = adapter
        // The header is part of the adapter, so it scrolls with the blessing list.
        adapter.addHeaderView(headView)
        mViewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A pull-to-refresh resets the cursor and reloads the story; the blessing list is then
            // fetched by the story success branch.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                lastId = null
                presenter.getLoveStory(storyId)
            }

            // Load-more increments page and asks for blessings after lastId, and onSuccess appends
            // the result.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                presenter.listLoveStoryBless(lastId, storyId)
            }
        })
        presenter.getLoveStory(storyId)
    }

    /**
     * Each read inflates a new header and overwrites mHeadBinding, so it must be read only once,
     * as initView does.
     */
    private val headView: View
        get() {
            mHeadBinding = HeadStoryDetailsBinding.inflate(
                layoutInflater, null, false
            )
            // Builds an android.resource URI for the raw background video so that ivBg can play it
            // from the package.
            val bgUri = Uri.parse("android.resource://com.selsano.www/" + com.selsano.www.R.raw.bg_vedio)
            mHeadBinding?.ivBg?.setVideoPath(true, bgUri)
            initBanner()
            return mHeadBinding?.root!!
        }

    /**
     * Configures the banner in the header and binds it to the activity lifecycle. Clicking a page
     * opens the picture preview at that position.
     */
    private fun initBanner() {
        val indicatorSliderColor = ContextCompat.getColor(mContext, R.color.color_99FFFFFF)
        val selectedIndicatorSliderColor =
            ContextCompat.getColor(mContext, com.selsano.www.R.color.color_FFFFFFFF)
        mHeadBinding?.banner?.apply {
            registerLifecycleObserver(lifecycle)
                .setAdapter(StoryDetailsBannerAdapter())
                .setRoundCorner(SizeUtils.dp2px(12f))
                .setPageStyle(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderColor(
                    indicatorSliderColor, selectedIndicatorSliderColor
                ).setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(8f))
                .setIndicatorHeight(SizeUtils.dp2px(4f))
                .setIndicatorSliderGap(SizeUtils.dp2px(4f))
                .setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(15f))
                .setOnPageClickListener { _, position ->
                    if (data is List<*>) {
                        // The banner's data is the imageList set in setHeadData; it is copied into
                        // an ArrayList because that is the type
                        // PreviewPictureActivity.openActivity takes.
                        val mList = data as List<String>
                        val list: ArrayList<String> = arrayListOf()
                        list.addAll(mList)
                        PreviewPictureActivity.openActivity(
                            mContext as Activity,
                            list,
                            position
                        )
                    }
                }.create()
        }
    }

    /**
     * The loading flag is ignored; the dialog is shown either way.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Closes the header spinner for a refresh, or the footer for a load-more. The third argument
     * is "no more data", so hasMore false turns off further loading.
     */
    private fun finishRefresh(success: Boolean, hasMore: Boolean) {
        if (page == 0) {
            mViewBinding?.refresh?.finishRefresh(0, success, !hasMore)
        } else {
            mViewBinding?.refresh?.finishLoadMore(0, success, !hasMore)
        }
    }

    /**
     * Dispatches presenter results by requestCode. hasMore stays false unless a blessing page is
     * full.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        var hasMore = false
        when (requestCode) {
            //故事详情
            RequestCode.CODE_STORY_DETAILS -> {
                // Asks for the blessings first, using the current lastId, which is null on first
                // load and after any reset, so the request gets the first page.
                if (data is StoryBean) {
                    //获取故事下的祝福
                    presenter.listLoveStoryBless(lastId, storyId)
                    storyBean = data
                    setHeadData(data)
                }
            }
            //祝福列表
            RequestCode.CODE_STORY_DETAILS_BLESS_LIST -> {
                if (data is List<*>) {
                    //是否有更多数据
                    val mList = data as List<BuffBean>
                    // A page of 20 or more is taken as full. For example, 20 items keep load-more
                    // on, while 7 items end paging.
                    hasMore = mList.size >= 20
                    // An empty load-more page leaves the list and the empty hint untouched; an
                    // empty first page clears the list and shows the empty hint.
                    if (mList.isNotEmpty() || page == 0) {
                        //更新列表
                        adapter?.apply {
                            // On page 0 the list is replaced; on later pages the items are
                            // appended.
                            if (page == 0) {
                                setList(mList)
                            } else {
                                addData(mList)
                            }
                            // Moves the cursor to the last id of this page, so the next load-more
                            // continues after it.
                            lastId = mList.lastOrNull()?.id
                            //无祝福列表
                            mHeadBinding?.empty?.visibility = if (this.data.isEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
                // Runs even when the data is not a list, so the spinner always closes, and then
                // paging ends because hasMore is false.
                finishRefresh(true, hasMore)
            }
            //送出祝福
            RequestCode.CODE_STORY_DETAILS_BLESS -> {
                // Resets the cursor so that the reloaded story's blessing page replaces the list,
                // which then includes the new blessing.
                page = 0
                lastId = null
                //获取最新故事列表
                presenter.getLoveStory(storyId)
                //祝福动画
                BuffAnimationDialog(mContext as FragmentActivity).show()
                // Tells other screens listening for MINE_STORY that this story changed.
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.MINE_STORY))
                ToastUtils.show("你的祝福已送达")
            }
            //同意或拒绝发布
            RequestCode.CODE_AGREE_REJECT_CONTRIBUTE -> {
                // As after a blessing, the reset makes the reload replace the blessing list, and
                // the new storyState redraws the buttons.
                page = 0
                lastId = null
                //获取最新故事列表
                presenter.getLoveStory(storyId)
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.MINE_STORY))
            }
            //发送提醒
            RequestCode.CODE_SEND_CONTRIBUTE_TIPS -> {
                // The chat peer is the other side of the story: a viewer who is the target chats
                // with the contributor, and any other viewer chats with the target.
                if (data is MsgStoryBean) {
                    val userBean = UserInfoBean.UserBean()
                    when {
                        AppUserManager.getInstance().myUid == storyBean?.targetUserId -> {
                            // Needs storyBean to be loaded already; the non-null assertion throws
                            // if it is still null.
                            userBean.userId = storyBean?.contributeUserId!!
                            userBean.head = storyBean?.contributeUserHead
                            userBean.name = storyBean?.contributeUserName
                        }
                        else -> {
                            userBean.userId = storyBean?.targetUserId!!
                            userBean.head = storyBean?.targetUserHead
                            userBean.name = storyBean?.targetUserName
                        }
                    }
                    //创建故事消息
                    val messageBean = MsgChatTool.buildStory(
                        System.currentTimeMillis(),
                        data,
                        AppUserManager.getInstance().userInfo,
                        userBean
                    )
                    messageBean.replyState = 1
                    //添加到记录中
                    RoomTool2.instance().insertChat(0, messageBean)
                    //添加到远端
                    RoomTool2.instance().insertRemoteChat(messageBean, userBean)
                    //跳转到聊天页面
                    MsgChatActivity.openActivity(
                        mContext as Activity,
                        15,
                        userBean
                    )
                }
            }
            //删除故事
            RequestCode.CODE_DELETE_STORY -> {
                // Tells MINE_STORY listeners the story is gone, then closes the screen.
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.MINE_STORY))
                ToastUtils.show("已删除")
                finish()
            }
        }

    }

    /**
     * Fills the header from the story and picks the visible action views for its storyState; it
     * runs again on every story reload.
     */
    private fun setHeadData(data: StoryBean) {
        mHeadBinding?.apply {
            // The banner's data becomes the story's image list, which the page click listener
            // later reads.
            banner.refreshData(data.imageList)
            val borderWidth = SizeUtils.dp2px(1f)
            val color = "#F88D37"
            GlideUtils.loadCircleBorder(ivHead1, data.contributeUserHead, borderWidth, color)
            GlideUtils.loadCircleBorder(ivHead2, data.targetUserHead, borderWidth, color)
            tv1.text = data.contributeUserName
            tv2.text = data.targetUserName
            // loveStatus is used as the hex digits of the colour passed for the content's topic
            // text.
            val topicColor = "#" + data.loveStatus
            TextViewSpanUtil.toggleEllipsize(
                tvContent,
                50,
                data.content,
                "",
                topicColor
            )
            // Shows the creation date and the IP location separated by a tab.
            tvTime.text = String.format(
                "${data.createDate}\t${data.ipLocation}"
            )
            // The wording is "他们" when the viewer is neither the contributor nor the target, and
            // "我们" otherwise. For example, a viewer whose uid equals targetUserId sees "我们", with
            // blessCount in the pink font.
            tvCount.text = HtmlCompat.fromHtml(
                "${
                    if (AppUserManager.getInstance().myUid != data.contributeUserId && AppUserManager.getInstance().myUid != data.targetUserId
                    ) {
                        "他"
                    } else {
                        "我"
                    }
                }们的爱情已收到<font color='#FB2A9B'>${data.blessCount}</font>份祝福",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        // Only the contributor sees the delete button.
        mViewBinding?.titleDelete?.visibility =
            if (AppUserManager.getInstance().myUid == data.contributeUserId) {
                View.VISIBLE
            } else {
                View.GONE
            }
        //故事按钮展示，系统状态展示
        mViewBinding?.ivState?.visibility = View.GONE
        // All three state views are hidden first, so each storyState branch only shows what it
        // needs; a state with no branch shows none of them.
        mViewBinding?.tvSystemState?.visibility = View.GONE
        mViewBinding?.llState?.visibility = View.GONE
        when (data.storyState) {
            // Same hidden state as the reset above.
            1 -> {
                mViewBinding?.ivState?.visibility = View.GONE
                mViewBinding?.tvSystemState?.visibility = View.GONE
                mViewBinding?.llState?.visibility = View.GONE
            }
            //编辑中
            3 -> {
                // ivState is shown for states 3 and 6, with a different image for each; onClick
                // acts on it only in those two states.
                mViewBinding?.ivState?.visibility = View.VISIBLE
                mViewBinding?.ivState?.setImageResource(com.selsano.www.R.mipmap.btn_input)
            }
            //等待候选恋人同意
            9 -> {
                // In state 9 only tvAgree acts, sending a reminder; tvReject has no action for
                // this state in onClick.
                mViewBinding?.llState?.visibility = View.VISIBLE
                mViewBinding?.tvAgree?.text = "发送提醒信息"
                mViewBinding?.tvReject?.text = "待对方同意"

            }
            //同意或拒绝发布
            2 -> {
                mViewBinding?.llState?.visibility = View.VISIBLE
                mViewBinding?.tvAgree?.text = "同意发布"
                mViewBinding?.tvReject?.text = "拒绝发布"
            }
            //审核不通过
            4 -> {
                mViewBinding?.tvSystemState?.visibility = View.VISIBLE
                // isSelected is true for states 4 and 8 and false for 5 and 7, so one view is
                // drawn in its two selected states.
                mViewBinding?.tvSystemState?.isSelected = true
                mViewBinding.tvSystemState?.text = "审核不通过"
            }
            //审核中
            5 -> {
                mViewBinding?.tvSystemState?.visibility = View.VISIBLE
                mViewBinding?.tvSystemState?.isSelected = false
                mViewBinding?.tvSystemState?.text = "审核中"
            }
            //祝福中
            6 -> {
                mViewBinding?.ivState?.visibility = View.VISIBLE
                mViewBinding?.ivState?.setImageResource(com.selsano.www.R.mipmap.img_zhufu)
            }
            //已祝福
            7 -> {
                mViewBinding?.tvSystemState?.visibility = View.VISIBLE
                mViewBinding?.tvSystemState?.isSelected = false
                mViewBinding?.tvSystemState?.text = "已祝福"
            }
            //已拒绝
            8 -> {
                mViewBinding?.tvSystemState?.visibility = View.VISIBLE
                mViewBinding?.tvSystemState?.isSelected = true
                mViewBinding?.tvSystemState?.text = "已拒绝"
            }
        }
    }

    /**
     * Only failures of the story request and the blessing list are handled here; failures of other
     * requests produce no reaction on this screen.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_STORY_DETAILS_BLESS_LIST || requestCode == RequestCode.CODE_STORY_DETAILS) {
            // A failed blessing page or story request still closes the spinner but keeps
            // load-more enabled so the user can retry.
            finishRefresh(false, true)
            // The previous blessings are still shown, so the cursor follows their last item again.
            if (page == 0) lastId = adapter?.data?.lastOrNull()?.id
        }
    }

    /**
     * AntiShake.check returning true drops a repeated tap on the same view.
     */
    override fun onClick(v: View?) {
        if (AntiShake.check(v)) {
            return
        }
        when (v?.id) {
            com.selsano.www.R.id.titleBack -> {
                finish()
            }
            // What ivState does depends on the loaded storyState: state 6 sends a blessing and
            // state 3 opens editing with the current story fields. Any other state does nothing.
            com.selsano.www.R.id.ivState -> {
                storyBean?.apply {
                    when (storyState) {
                        //祝福状态，去祝福
                        6 -> {
                            presenter.bless(storyId)
                        }
                        //编辑故事
                        3 -> {
                            StoryContributeTwoActivity.openActivity(
                                mContext as Activity,
                                targetShortId,
                                loveStatus,
                                content,
                                targetUserName,
                                targetUserHead,
                                targetUserId
                            )
                        }
                    }
                }
            }
            // tvAgree sends a reminder in state 9 and agrees in state 2, and its text is set to
            // match in setHeadData.
            com.selsano.www.R.id.tvAgree -> {
                storyBean?.apply {
                    when (storyState) {
                        9 -> {
                            //提醒候选恋人审核
                            presenter.sendReminder(storyId)
                        }
                        2 -> {
                            //同意发布
                            presenter.agreeOrDisagree(
                                true,
                                storyId
                            )
                        }
                    }
                }
            }
            // tvReject acts only in state 2.
            com.selsano.www.R.id.tvReject -> {
                storyBean?.apply {
                    when (storyState) {
                        2 -> {
                            //拒绝发布
                            presenter.agreeOrDisagree(
                                false,
                                storyId
                            )
                        }
                    }
                }
            }
            // Deletion is asked for only after the user confirms in the dialog.
            com.selsano.www.R.id.titleDelete -> {
                //删除故事
                val commDialog = CommDialog(mContext)
                commDialog.show()
                commDialog.setDialogCancel("取消")
                commDialog.setDialogConfirm("删除")
                commDialog.setDialogContent("是否删除这个故事")
                commDialog.setOnDialogListener(object :
                    OnDialogListener() {
                    override fun onConfirm(
                        mDialog: AppCompatDialog?,
                        vararg objects: String?
                    ): Boolean {
                        // The result comes back as CODE_DELETE_STORY in onSuccess, which closes
                        // the screen.
                        presenter.removeLoveStory(storyId)
                        // Returns whatever the base listener returns for a confirm.
                        return super.onConfirm(mDialog, *objects)
                    }
                })
            }
        }
    }

    /**
     * Stops the background video and clears its path so the header's player does not keep running
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHeadBinding?.ivBg?.stop()
        mHeadBinding?.ivBg?.setVideoPath(true, null)
    }

    /**
     * This overload has an empty body, so failures reported through it produce no reaction on this
     * screen.
     */
    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    /**
     * This overload has an empty body, so results reported through it change nothing on this
     * screen.
     */
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }
}
