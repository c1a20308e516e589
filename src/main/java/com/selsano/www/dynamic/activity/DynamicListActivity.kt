/*
 * Shows a paged list of posts for the user id passed in the intent, with pull-to-refresh,
 * load-more, likes, sharing, previews and a decorative animated publish button. The presenter's
 * results come back through onSuccess and onFailed, keyed by request code, and mPage records which
 * page the latest request asked for, so replies and failures know whether they belong to a refresh
 * or a load-more. Like changes and deletions travel as EventBus MessageEvents; this activity both
 * posts and receives them. The adapter's data list is the single store of loaded posts and is
 * changed in place by the handlers.
 */
package com.selsano.www.dynamic.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityDynamicListBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dialog.ShareDynamicDialog
import com.selsano.www.dynamic.adapter.DynamicListAdapter
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.listener.OnPicturePreviewListener
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ClassName DynamicListActivity
 * @Description 动态列表页
 */
class DynamicListActivity : BaseAppCompatActivity<ActivityDynamicListBinding, IBaseView, DynamicPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Created in initRecyclerView, so it stays null until initView has run; every later use goes
     * through a null-safe call.
     */
    private var mAdapter : DynamicListAdapter? = null
    /**
     * Zero means the first page; onLoadMore raises it before requesting, while onRefresh and an
     * emptied list reset it to 0.
     */
    private var mPage = 0 // 分页页码
    /**
     * Falls back to 0 when the intent carries no KEY_UID extra, and that 0 is still sent to the
     * presenter.
     */
    private var mUserId : Long = 0 //用户id
    private lateinit var mUserViewModel : UserViewModel

    companion object{
        const val KEY_UID = "key_uid"
    }

    /**
     * The list layout is inflated straight into the title bar's root container and attached there.
     */
    override fun getViewBinding(): ActivityDynamicListBinding =
        ActivityDynamicListBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView =this

    override fun createPresenter(): DynamicPresenter =DynamicPresenter(this)

    /**
     * The publish button is the only view returned here; its taps reach onClick.
     */
    override fun initClickViews(): Array<View> = arrayOf<View>(mViewBinding?.dynamicPublishLayout!!)

    override fun initView() {
        super.initView()
        setTitleName("动态")
        addOnClickListener(this)

        // Registered here and unregistered in onDestroy, so the two events in onEvent only arrive
        // while this screen exists.
        EventBus.getDefault().register(this)

        mUserId = intent.getLongExtra(KEY_UID, 0)

        // 初始化ViewModel
        mUserViewModel = ViewModelProvider(this)[UserViewModel::class.java]

        initRecyclerView()
        // The first load always asks for page 0, which makes finishRefresh close the refresh
        // header rather than the load-more footer.
        presenter.dynamicList(mUserId,mPage)

        initSvga()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        destroySvga()
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when(requestCode) {
            // 点赞/取消点赞
            RequestCode.CODE_DYNAMIC_ADD_LIKE -> {
                mAdapter?.let {
                    // position is the adapter index handed to the presenter with the like request,
                    // so the bean is found again here without searching by id.
                    val bean = it.data[position]
                    val beanId = bean.moment.id
                    var count = bean.moment.likeCount

                    // requestType 1 is treated as a new like and any other value as an unlike. The
                    // count moves by one from its current value, so 5 becomes 6 or 4.
                    if (requestType == 1) {
                        ToastUtils.show("点赞成功")
                        count+= 1
                        bean.moment.isIsLike = true
                        bean.moment.isNewUserLikeFlag = false
                    } else {
                        ToastUtils.show("取消点赞")
                        count -= 1
                        bean.moment.isIsLike = false
                    }
                    // The row is not redrawn here: the event posted below reaches this activity's
                    // own onEvent synchronously on the main thread, and that handler calls
                    // notifyItemChanged for the matching row.
                    bean.moment.likeCount = count

                    // 通知其它页面同步点赞状态
                    postDynamicZan(beanId, count, bean.moment.isIsLike)
                }
            }

            // 动态列表
            RequestCode.CODE_DYNAMIC_LIST -> {
                val entity = data as ProviderMultiEntity
                // A page holding 20 or more posts counts as possibly having more; 12 posts pass
                // noMoreData = true, so the footer stops offering load-more.
                finishRefresh(true, entity.list.size >= 20)
                // Page 0 replaces the whole list, which is how a pull-to-refresh drops stale rows;
                // later pages are appended.
                if (mPage == 0) {
                    mAdapter?.setList(entity.list)
                } else {
                    mAdapter?.addData(entity.list)
                }
            }
        }
    }

    override fun <K : Any> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        // Called before the page decrement below, so a failed load-more still closes the load-more
        // footer and not the refresh header.
        finishRefresh(false, true)
        // A failed load-more returns the page number to the last page that loaded.
        if (requestCode == RequestCode.CODE_DYNAMIC_LIST && mPage > 0) mPage--
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.dynamic_publish_layout -> startActivity(DynamicPublishActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : MessageEvent) {
        when(event.eventCode) {
            // 删除动态
            MessageEventCode.DYNAMIC_DELETE -> {
                val dynamicId = event.id
                LogUtils.debug("delete_dynamic","DynamicListActivity：dynamicId："+dynamicId)
                mAdapter?.let {
                    // Only the first post with a matching id is removed; the break ends the loop
                    // right after removeAt, so the for loop never goes on over the list it just
                    // changed.
                    for ((index, bean) in it.data.withIndex()) {
                        val moment = bean.moment
                        if (moment != null && moment.id == dynamicId) {
                            // 删除数据
                            it.data.removeAt(index)
                            // Adapter positions count header views before the data, so the data
                            // index is offset by headerLayoutCount.
                            it.notifyItemRemoved(index+it.headerLayoutCount)
                            break
                        }
                    }

                    // Once the last loaded post is gone, the list is reloaded from the first page
                    // instead of leaving the empty view.
                    if (it.data.isEmpty()) {
                        mPage = 0
                        presenter.dynamicList(mUserId,mPage)
                    }
                }
            }
            // 更新动态的点赞数等
            MessageEventCode.DYNAMIC_UPDATE_ZAN -> {
                val dynamicId = event.id
                val count = event.count
                val isLike = event.isLike
                LogUtils.debug("update_dynamic_zan","DynamicListActivity：dynamicId："+dynamicId+"，isLike："+isLike+"，count："+count)

                mAdapter?.let {
                    // Every post with a matching id is updated, so copies of the same post in the
                    // list stay consistent.
                    it.data.forEachIndexed { index, bean ->
                        bean.moment?.let { moment ->
                            if (moment.id == dynamicId) {
                                // 更新是否点赞和点赞数
                                bean.moment?.isIsLike = isLike
                                bean.moment?.likeCount = count
                                // The extra payload argument lets the adapter do a partial rebind
                                // of that row instead of a full one.
                                it.notifyItemChanged(index+it.headerLayoutCount, 10101)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBinding?.listRecycler?.addItemDecoration(
            ContextCompat.getDrawable(this, R.drawable.divider_fill),
            CustomDividerItemDecoration(this@DynamicListActivity)
        )

        mViewBinding?.listRecycler?.setHasFixedSize(true)
        // Starts with null data; rows only appear once the first CODE_DYNAMIC_LIST reply calls
        // setList.
        mAdapter = DynamicListAdapter(this, null, mOnPicturePreviewListener).also {
            mViewBinding?.listRecycler?.adapter = it

            it.setEmptyView(getEmptyView())

            it.setOnItemClickListener { adapter, view, position ->
                val dynamicId = mAdapter?.data?.get(position)?.moment?.id ?: 0L //动态id

                val params = Bundle()
                params.putLong("key_dynamic_id", dynamicId)
                startActivity(DynamicDetailsActivity::class.java, params)
            }

            it.setOnItemChildClickListener { adapter, view, position ->
                if (AntiShake.check(view.id)) {
                    return@setOnItemChildClickListener
                }
                val bean = mAdapter?.data!![position]
                when (view.id) {

                    //点赞
                    R.id.item_dynamic_like_layout -> {
                        val isLiked = bean.moment.isIsLike
                        // The desired state is the opposite of the current one; the poster's user
                        // id and row position go along so onSuccess can update the same row.
                        presenter.dynamicAddLike(bean.moment.id, !isLiked, position, bean.user.userId)
                    }

                    //私聊
                    R.id.item_dynamic_love -> {
                        //自己
                        if (AppUserManager.getInstance().isSelf(bean.user.userId)) {
                            // Tapping the chat control on one's own post does nothing.
                            return@setOnItemChildClickListener
                        }

                        MsgChatActivity.openActivity(
                            mContext,
                            11,
                            bean.user
                        )

                    }

                    // 分享
                    R.id.item_dynamic_share_layout -> {
                        ShareDynamicDialog.show(this@DynamicListActivity, bean.moment.id)
                    }

                    // 标签
                    R.id.clTag -> {
                        // Posts without a topic subject ignore taps on the tag area.
                        bean.moment.activeSubject ?: return@setOnItemChildClickListener

                        // 打开标签动态列表页
                        DynamicTagActivity.openActivity(
                            mContext,
                            bean.moment.activeSubject.id,
                            "动态列表标签"
                        )
                    }

                    //直播中进入直播间，否则跳转用户主页
                    R.id.item_dynamic_head -> {
                        // A positive livingId means the poster is live, so the tap joins the live
                        // room instead of opening the profile.
                        if (bean.user.livingId > 0) {
                            LiveAudienceActivity.openActivity(mContext, bean.user.livingId)
                        } else {
                            UserInfoActivity.openActivity(mContext, bean.user.userId)
                        }
                    }

                    // 图片预览
                    R.id.item_provider_img_single_height_img,
                    R.id.item_provider_img_single_height_long_img,
                    R.id.item_provider_img_single_width_img,
                    R.id.item_provider_img_single_width_long_img,
                    R.id.item_provider_img_single_square_img -> {
                        // All of the post's files go to the picture preview; an empty file list
                        // ignores the tap.
                        if (bean.moment.fileList.isEmpty()) return@setOnItemChildClickListener
                        val pictureList = ArrayList(bean.moment.fileList)
                        PreviewPictureActivity.openActivity(this@DynamicListActivity, pictureList)
                    }

                    // 视频预览
                    R.id.item_provider_video_single_height_img,
                    R.id.item_provider_video_single_width_img,
                    R.id.item_provider_video_single_square_img,
                    R.id.item_provider_video_single_play_img -> {
                        if (bean.moment.fileList.isEmpty()) return@setOnItemChildClickListener
                        val videoList = ArrayList(bean.moment.fileList)
                        val params = Bundle()
                        // Video preview always starts at the first file of the post.
                        params.putInt("key_video_position", 0)
                        params.putStringArrayList("key_video_list", videoList)
                        startActivity(PreviewVideoActivity::class.java, params)
                    }
                }
            }
        }

        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; if it fails, onFailed lowers it again so
                // the next load-more retries the same page.
                mPage++
                presenter.dynamicList(mUserId,mPage)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh resets to page 0, so the reply replaces the list through setList.
                mPage = 0
                presenter.dynamicList(mUserId,mPage)
            }
        })
    }

    // 结束刷新
    private fun finishRefresh(isSuccess : Boolean, hasMoreData: Boolean) {
        // Chooses which indicator to close from mPage, so it depends on mPage still being the page
        // of the reply or failure being handled.
        if (mPage == 0) {
            // The library's third argument means no more data, hence the negated flag.
            mViewBinding?.listSmartRefresh?.finishRefresh(0, isSuccess, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, isSuccess, !hasMoreData)
        }
    }

    /**
     * 生成自定义empty view
     */
    private fun getEmptyView(): View {
        // A new empty view is inflated on each call; initRecyclerView calls it once.
        val mEmptyView = RecyclerEmptyBinding.inflate(layoutInflater, null, false).run {
            recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
            recyclerEmptyText.text = "列表为空"
            root
        }
        return mEmptyView
    }

    // 图片预览
    private val mOnPicturePreviewListener = object : OnPicturePreviewListener{
        override fun onPicturePreview(pictureList: MutableList<String>?, position: Int) {
            // Null or empty lists open nothing; otherwise the tapped index is passed so the
            // preview starts at that picture.
            if (!pictureList.isNullOrEmpty()) {
                PreviewPictureActivity.openActivity(this@DynamicListActivity, ArrayList(pictureList), position)
            }
        }
    }

    // 初始化特效按钮
    private fun initSvga() {
        val parser = SVGAParser.shareParser()
        // The asset is decoded asynchronously; the button only animates after onComplete, and the
        // binding is read null-safely there.
        parser.decodeFromAssets("svga/yl_dynamic_publish_btn.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                //svgaImageView对video进行解析后赋值
                mViewBinding?.dynamicPublishLayout?.setVideoItem(videoItem)
                //调用startAnimation()开始动画
                mViewBinding?.dynamicPublishLayout?.startAnimation()
            }

            override fun onError() {
            }
        }, null)
    }

    // 动态资源释放
    private fun destroySvga() {
        // Stops the animation, clears its frames and releases the loaded item when the activity is
        // destroyed.
        mViewBinding?.dynamicPublishLayout?.stopAnimation(true)
        mViewBinding?.dynamicPublishLayout?.clear()
    }

    /**
     * 更新动态的点赞数等
     * @param dynamicId 动态id
     * @param count 点赞数
     * @param isLiked 是否点赞
     */
    private fun postDynamicZan(dynamicId : Long, count : Int, isLiked : Boolean) {
        LogUtils.debug("post_dynamic_zan","DynamicListActivity：dynamicId："+dynamicId+"，isLike："+isLiked+"，count："+count)

        val event = MessageEvent()
        event.eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
        event.id = dynamicId
        event.count = count
        event.isLike = isLiked
        // Every registered subscriber for MessageEvent receives this, including this activity,
        // whose DYNAMIC_UPDATE_ZAN branch refreshes the row.
        EventBus.getDefault().post(event)
    }

    override fun <K : Any> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T, K : Any> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }
}
