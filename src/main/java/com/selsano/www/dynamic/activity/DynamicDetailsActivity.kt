/*
 * Shows one feed post in full: a header holding the author, text, media, like button and topic
 * tag, above a list of users who liked the post. Each time the screen resumes, it triggers a pull
 * refresh that asks DynamicPresenter for the post. The detail result in onSuccess fills the header
 * through setDynamicData, which then requests the like list. That result fills the adapter, ends
 * the refresh and starts or stops the live badge animation. mData holds the last loaded post and
 * is read by the click handlers and the more menu, which do nothing until a detail load succeeds.
 * Like and delete results are applied locally and posted on EventBus so other screens can update
 * the same post.
 */
package com.selsano.www.dynamic.activity

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.ActivityDynamicDetailsBinding
import com.selsano.www.databinding.RecyclerDynamicDetailHeadBinding
import com.selsano.www.dialog.ShareDynamicDialog
import com.selsano.www.dynamic.adapter.DynamicLikeAdapter
import com.selsano.www.dynamic.adapter.ImgMultiAdapter
import com.selsano.www.dynamic.bean.DynamicLikeBean
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.report.activity.ReportActivity
import com.selsano.www.utils.TimeAgoUtils
import com.selsano.www.utils.VipUtils
import com.selsano.www.web.PageRouter
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selsano.www.api.BaseResponse
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration

import java.util.ArrayList

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * 类描述 : 动态详情
 */
class DynamicDetailsActivity : BaseAppCompatActivity<ActivityDynamicDetailsBinding, IBaseView, DynamicPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Created in initView and used only by addLike, which toggles the current user's like on the
     * post's author and observes the LiveData result.
     */
    private lateinit var mUserViewModel: UserViewModel

    /**
     * Holds the users who liked the post. It also carries the header view built by getHeadView, so
     * the post scrolls together with that list.
     */
    private var mAdapter: DynamicLikeAdapter? = null

    /**
     * 页面
     */
    private var mPage: Int = 0

    /**
     * Id of the post on screen, read from the KEY_DYNAMIC_ID extra. Every presenter request on
     * this screen sends it, and it stays 0 when no extras are passed.
     */
    private var mDynamicId: Long = 0

    /**
     * Author id from KEY_USER_ID. It is read only when the detail request fails with
     * "F_NOT_FOUND"; if it is positive, that user's profile opens instead.
     */
    private var mUserId: Long = 0

    /**
     * Last post returned by the detail request, null until then. Like results change its moment
     * fields in place, so the header and later clicks see the new count and flag without a reload.
     */
    private var mData: ProviderMultiEntity.ListBean? = null

    /**
     * Reused for the subtitle and cleared before each rebuild, so repeated refreshes don't append
     * to the old text.
     */
    private val mAgeStringBuilder = SpannableStringBuilder()

    /**
     * Binding of the list header. It is created once in getHeadView and filled again on every
     * successful detail load.
     */
    private var mHeadBinding: RecyclerDynamicDetailHeadBinding? = null

    /**
     * Adapter for the multi-image grid inside the header. It is given the file list only for posts
     * with more than one image.
     */
    private var mImgMultiAdapter: ImgMultiAdapter? = null

    /**
     * When true, every successful detail load posts an UpdateUIEvent of type DYNAMIC_VISIT with
     * the post id, on each refresh and not just the first.
     */
    private var mDynamicVisit: Boolean = false

    /**
     * Inflates this screen's layout and attaches it to the root of the title binding from the base
     * class, with attachToParent set to true.
     */
    override fun getViewBinding(): ActivityDynamicDetailsBinding =
        ActivityDynamicDetailsBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): DynamicPresenter = DynamicPresenter(this)

    /**
     * The title bar's right icon is the only view routed to onClick.
     */
    override fun initClickViews(): Array<View?> = arrayOf(mTitleBinding.titleRightIcon)

    /**
     * The more icon is hidden here and shown again by setDynamicData once a post has loaded, so
     * the menu is not offered before mData exists. Missing extras leave the ids at 0 and the visit
     * flag false.
     */
    override fun initView() {
        super.initView()
        setTitleName("动态详情")
        setTitleRightIcon(R.drawable.btn_more_black)
        addOnClickListener(this)
        // Being scoped to this activity, the provider returns the same UserViewModel across
        // configuration changes.
        mUserViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        val extras = intent.extras
        if (extras != null) {
            mDynamicId = extras.getLong(KEY_DYNAMIC_ID)
            mUserId = extras.getLong(KEY_USER_ID)
            mDynamicVisit = extras.getBoolean(KEY_DYNAMIC_VISIT)
        }
        initRecyclerView()
        mTitleBinding.titleRightIcon.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the post after returning from screens opened here,
        // such as preview, report or chat. The like count and the author like flag therefore come
        // from the server again.
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * Routes presenter results by request code. Data is cast to the model each request returns, so
     * each code must carry its matching type.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_DYNAMIC_DETAIL -> {
                if (mDynamicVisit) {
                    EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.DYNAMIC_VISIT, mDynamicId))
                }
                setDynamicData(data as ProviderMultiEntity.ListBean)
            }
            RequestCode.CODE_DYNAMIC_DETAIL_LIKE -> setDynamicLikeData(data as DynamicLikeBean)
            RequestCode.CODE_DYNAMIC_DELETE -> {
                ToastUtils.show(message)
                // The delete event goes out before finish, so subscribers can drop the post by id.
                postDynamicDelete(mDynamicId)
                finish()
            }
            RequestCode.CODE_DYNAMIC_ADD_LIKE -> {
                // A like result that arrives before any detail load is ignored, because there is
                // no local count to adjust.
                mData ?: return
                var likeCount = mData?.moment?.likeCount ?: 0
                // requestType 1 counts as a like and any other value as an unlike. For example, a
                // count of 5 becomes 6 on a like, while unliking a count of 1 gives 0, which shows
                // the text label instead of a number.
                if (requestType == 1) {
                    ToastUtils.show("点赞成功")
                    likeCount++
                    mData?.moment?.isIsLike = true
                } else {
                    ToastUtils.show("取消点赞")
                    likeCount--
                    mData?.moment?.isIsLike = false
                }
                mData?.moment?.likeCount = likeCount
                mHeadBinding?.itemBottom?.itemDynamicLikeNum?.text = if ((mData?.moment?.likeCount ?: 0) > 0) {
                    mData?.moment?.likeCount.toString()
                } else {
                    "点赞"
                }
                // The icon's selected state follows the new flag. The like-user list is then
                // requested again, and the new count and flag are posted through postDynamicZan so
                // other screens holding this post stay in step.
                mHeadBinding?.itemBottom?.itemDynamicLikeIcon?.isSelected = mData?.moment?.isIsLike == true
                //查询点赞数据
                getPresenter().dynamicLikeUserList(mDynamicId)
                //设置点赞动态数量
                postDynamicZan(mDynamicId, likeCount, mData?.moment?.isIsLike == true)
            }
        }
    }

    /**
     * Every failure ends the refresh or load-more indicator. Only a detail request failing with
     * "F_NOT_FOUND" closes the screen, and it opens the author's profile first when mUserId is
     * positive.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        finishRefresh(false, true)
        if (requestCode == RequestCode.CODE_DYNAMIC_DETAIL && "F_NOT_FOUND" == code) {
            if (mUserId > 0) {
                UserInfoActivity.openActivity(this, mUserId, 1)
            }
            finish()
        }
    }

    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any) {}

    /**
     * AntiShake.check returning true drops the click, so a fast second tap does not open the sheet
     * twice.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) {
            return
        }
        if (v.id == R.id.title_right_icon) {
            showMoreDialog()
        }
    }

    /**
     * Sets up the like list and its refresh layout. The header is attached once, before any data
     * arrives, and each refresh resets mPage to 0 and reloads the post, which in turn reloads the
     * likes.
     */
    private fun initRecyclerView() {
        mViewBinding?.listRecycler.addItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_left_16), CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1))
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = DynamicLikeAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getHeadView())
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                //查询动态详情
                getPresenter().dynamicDetail(mDynamicId)
            }
        })
    }

    /**
     * Ends whichever indicator is active, chosen by mPage: page 0 means the pull refresh, any
     * other page means load more. The last argument means "no more data", so setDynamicLikeData's
     * call with (true, false) marks the footer as finished, while onFailed's (false, true) leaves
     * loading open.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    /**
     * Builds the header once. Its handlers read mData when clicked rather than capturing a post,
     * so they always act on the most recently loaded post.
     */
    private fun getHeadView(): View {
        mHeadBinding = RecyclerDynamicDetailHeadBinding.inflate(layoutInflater, null, false)
        //初始化布局
        initDynamicMultiList(mHeadBinding?.itemDynamicMultiRecycler)
        //分享
        mHeadBinding?.itemBottom?.itemDynamicShareLayout?.setOnClickListener { _ ->
            ShareDynamicDialog.show(this, mData?.moment?.id)
        }
        //点赞
        mHeadBinding?.itemBottom?.itemDynamicLikeLayout?.setOnClickListener { _ ->
            mData ?: return@setOnClickListener
            // The current flag is inverted before sending, so a liked post is unliked. The answer
            // returns to onSuccess under CODE_DYNAMIC_ADD_LIKE.
            val like = mData?.moment?.isIsLike!!
            //点赞or取消
            getPresenter().dynamicAddLike(mData?.moment?.id!!, !like, 0, mData?.user?.userId!!)
        }
        //头像
        mHeadBinding?.itemTop?.itemDynamicHead?.setOnClickListener { _ ->
            mData ?: return@setOnClickListener
            // A positive livingId sends an avatar tap to the live room instead of the profile.
            val livingId = mData?.user?.livingId!!
            if (livingId > 0) {
                LiveAudienceActivity.openActivity((mContext as Activity), livingId)
            } else {
                UserInfoActivity.openActivity((mContext as Activity), mData?.user?.userId!!)
            }
        }
        //图片、视频
        mHeadBinding?.itemDynamicImg?.setOnClickListener { _ ->
            mData ?: return@setOnClickListener
            // The file list is copied into an ArrayList for the preview screens, and an empty list
            // ends the click. "IMG" posts open the picture preview; "VIDEO" posts open the video
            // preview with the list and start index 0 in a bundle.
            val dataList: ArrayList<String> = if (mData?.moment?.fileList?.isNotEmpty()!!) {
                ArrayList(mData?.moment?.fileList!!)
            } else {
                return@setOnClickListener
            }
            if ("IMG" == mData?.moment?.fileType) {
                PreviewPictureActivity.openActivity(this, dataList)
            } else if ("VIDEO" == mData?.moment?.fileType) {
                val bundle = Bundle()
                bundle.putInt("key_video_position", 0)
                bundle.putStringArrayList("key_video_list", dataList)
                startActivity(PreviewVideoActivity::class.java, bundle)
            }
        }
        //打开聊天
        mHeadBinding?.itemTop?.itemDynamicLove?.setOnClickListener { view ->
            if (AntiShake.check(view.id)) {
                return@setOnClickListener
            }
            mData ?: return@setOnClickListener
            // Chat is not offered for one's own post. A missing author id becomes -1 so isSelf
            // always gets a value.
            if (AppUserManager.getInstance().isSelf(mData?.user?.userId ?: -1L)) return@setOnClickListener
            MsgChatActivity.openActivity(mContext as Activity, 14, mData?.user)
        }
        // This root becomes the adapter's header in initRecyclerView.
        return mHeadBinding!!.root
    }


    /**
     * 多图列表
     */
    private fun initDynamicMultiList(recyclerView: RecyclerView?) {
        // The grid adapter starts with no data and is filled by setDynamicData for multi-image
        // posts. A tap previews the adapter's whole list, starting at the tapped position.
        recyclerView?.setHasFixedSize(true)
        mImgMultiAdapter = ImgMultiAdapter(this, null)
        recyclerView?.adapter = mImgMultiAdapter
        mImgMultiAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter !is ImgMultiAdapter) return@setOnItemClickListener
            val dataList = ArrayList(adapter.data)
            if (dataList.isNotEmpty()) {
                PreviewPictureActivity.openActivity(this, dataList, position)
            }
        }
    }

    /**
     * 获取类型
     *
     * @param item
     * @return
     */
    private fun getItemType(item: ProviderMultiEntity.ListBean): Int {
        //IMG 图片动态；VIDEO 视频动态
        //图片宽高
        val imgWidth: Int = item.moment.imgWidth
        // Type codes read by setDynamicData are: 2 for several images; for one image, 3 wide, 4
        // tall, 5 square, 6 wider than 3:1, 7 taller than 3:1; for video, 8 wide, 9 tall, 10
        // square; and 0 for any other file type. For example, a 1200 by 300 image gives 4, which
        // is above 3, so type 6, while 900 by 600 gives 1.5 and type 3.
        val imgHeight: Int = item.moment.imgHeight
        if ("IMG" == item.moment.fileType) {
            return if (item.moment?.fileList?.size!! > 1) {
                //多图
                2
            } else if (imgWidth > imgHeight) {
                // Multiplying by 1f forces float division, so 700 by 300 gives 2.33 rather than 2.
                // The test is strictly greater, so exactly 900 by 300 stays type 3.
                val scaleWH = imgWidth * 1f / imgHeight
                if (scaleWH > 3) {
                    //长图 3:1
                    6
                } else {
                    //横图
                    3
                }
            } else if (imgWidth < imgHeight) {
                val scaleHW = imgHeight * 1f / imgWidth
                if (scaleHW > 3) {
                    //长图
                    7
                } else {
                    //竖图
                    4
                }
            } else {
                //方图
                5
            }
        } else if ("VIDEO" == item.moment.fileType) {
            return if (imgWidth > imgHeight) {
                //横图
                8
            } else if (imgWidth < imgHeight) {
                //竖图
                9
            } else {
                //方图
                10
            }
        }
        return 0
    }

    /**
     * 设置动态
     *
     * @param item
     */
    private fun setDynamicData(item: ProviderMultiEntity.ListBean) {
        // Fills the header from one post. It picks a layout type, sizes and loads the media, sets
        // the author details, switches between the system and normal variants, and finally
        // requests the like list.
        mViewBinding?.listRecycler?.visibility = View.VISIBLE
        mData = item
        val type = getItemType(item)
        // For type 0, meaning neither image nor video, the header is removed from the adapter and
        // the list shows only the likers.
        if (type == 0) {
            mAdapter?.removeAllHeaderView()
        }
        // Type 2 shows the grid and hides the single media block. The other types show the single
        // block, and only video types 8 to 10 show the play icon.
        when (type) {
            2 -> {
                //多图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.GONE
            }
            3 -> {
                //横图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.GONE
            }
            4 -> {
                //竖图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.GONE
            }
            5 -> {
                //方图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.GONE
            }
            6 -> {
                //长图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.GONE
            }
            7 -> {
                //长图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.GONE
            }
            8 -> {
                //横图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.VISIBLE
            }
            9 -> {
                //竖图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.VISIBLE
            }
            10 -> {
                //方图
                mHeadBinding?.itemDynamicMultiRecycler?.visibility = View.GONE
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicPlayImg?.visibility = View.VISIBLE
            }
        }

        // Single media is sized from a 220dp box. Wide items keep a 220dp width and scale the
        // height by the source ratio; tall items keep a 220dp height and scale the width. For
        // example, with 220dp equal to 660px, a 900 by 600 image gives a scale of 660/900 = 0.733
        // and a height of 440px.
        var imgWidth = SizeUtils.dp2px(220F)
        var imageHeight = SizeUtils.dp2px(220F)


        when (type) {
            //横图
            3 -> {
                imgWidth = SizeUtils.dp2px(220F)
                val scale = imgWidth * 1f / item.moment.imgWidth
                imageHeight = (scale * item.moment.imgHeight).toInt()
            }
            //竖图
            4 -> {
                imageHeight = SizeUtils.dp2px(220F)
                val scale = imageHeight * 1f / item.moment.imgHeight
                imgWidth = (scale * item.moment.imgWidth).toInt()
            }
            //方图
            5 -> {
                imgWidth = SizeUtils.dp2px(220F)
                imageHeight = imgWidth
            }
            //长图 >3:1
            6 -> {
                imgWidth = SizeUtils.dp2px(220F)
                val scale = imgWidth * 1f / item.moment.imgWidth
                imageHeight = (scale * item.moment.imgHeight).toInt()
            }
            //长图 >3:1
            7 -> {
                imageHeight = SizeUtils.dp2px(220f)
                val scale = imageHeight * 1f / item.moment.imgHeight
                imgWidth = (scale * item.moment.imgWidth).toInt()
            }
            8 -> {
                //横视频
                imgWidth = SizeUtils.dp2px(220F)
                val scale = imgWidth * 1f / item.moment.imgWidth
                imageHeight = (scale * item.moment.imgHeight).toInt()
            }
            9 -> {
                //竖视频
                imageHeight = SizeUtils.dp2px(220F)
                val scale = imageHeight * 1f / item.moment.imgHeight
                imgWidth = (scale * item.moment.imgWidth).toInt()
            }
            10 -> {
                //方视频
                imgWidth = SizeUtils.dp2px(124F)
                imageHeight = SizeUtils.dp2px(220F)
            }
        }

        // The cast requires the media view to sit in a ConstraintLayout. The new size takes effect
        // only when the params are assigned back.
        val params: ConstraintLayout.LayoutParams = mHeadBinding?.itemDynamicImg?.layoutParams as ConstraintLayout.LayoutParams
        params.width = imgWidth
        params.height = imageHeight
        mHeadBinding?.itemDynamicImg?.layoutParams = params

        // Multi-image posts feed the grid. Otherwise the first file is loaded into the single
        // view, and the block is hidden when there are no files, even if the type switch showed
        // it.
        if (type == 2) {
            //多图
            mImgMultiAdapter?.setList(item.moment?.fileList)
        } else {
            //单图or视频
            if (item.moment?.fileList?.isEmpty()!!) {
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.GONE
            } else {
                mHeadBinding?.itemDynamicImgLayout?.visibility = View.VISIBLE
                val imgLoadView = mHeadBinding?.itemDynamicImg as ImageView?
                GlideUtils.loadRoundImage(imgLoadView, item.moment?.fileList!![0], GlideUtils.optionPlaceholderGray)
            }
        }

        GlideUtils.loadRoundImage(mHeadBinding?.itemTop?.itemDynamicHead as ImageView?, item.user?.head)
        mHeadBinding?.itemTop?.itemDynamicName?.text = item.user?.name
        VipUtils.setInfoTextColor(mHeadBinding?.itemTop?.itemDynamicName, item.user?.vipInfo)
        mHeadBinding?.itemTop?.ivVip?.visibility = if (item.user?.vipInfo?.isVip!!) View.VISIBLE else View.GONE
        // The system branch is taken when the author's id equals 10000. It shows the text in a
        // separate view whose clickable spans route links through PageRouter, and it hides the
        // subtitle, the auth badge and the more icon.
        val isSystem = mData?.user?.userId?.toLong() == 10000L
        val content = item.moment?.content
        if (isSystem) {
            mHeadBinding?.itemTop?.itemDynamicContent?.visibility = View.GONE
            if (StringUtils.isBlank(content)) {
                mHeadBinding?.itemTop?.itemDynamicContentSystem?.visibility = View.GONE
            } else {
                mHeadBinding?.itemTop?.itemDynamicContentSystem?.visibility = View.VISIBLE
                ClickSpanUtils.setClickableSpan(
                    mHeadBinding?.itemTop?.itemDynamicContentSystem!!,
                    content!!,
                    object : OnSimpleClickSpanListener() {
                        override fun onClick(widget: View, url: String) {
                            super.onClick(widget, url)
                            // Blank link targets are ignored, so only spans with a target
                            // navigate.
                            if (StringUtils.isBlank(url))
                                return
                            PageRouter.jump(this@DynamicDetailsActivity, url, 0)
                        }
                    })
            }
        } else {
            mHeadBinding?.itemTop?.itemDynamicContentSystem?.visibility = View.GONE
            if (StringUtils.isBlank(content)) {
                mHeadBinding?.itemTop?.itemDynamicContent?.visibility = View.GONE
            } else {
                mHeadBinding?.itemTop?.itemDynamicContent?.visibility = View.VISIBLE
                mHeadBinding?.itemTop?.itemDynamicContent?.text = content
            }
        }
        mHeadBinding?.itemTop?.itemAuthStatus?.visibility = if (item.user?.isAuth!!) View.VISIBLE else View.GONE
        // The head frame image is shown only when both isVip and isWearHead are true.
        if (item.user?.vipInfo?.isVip!! && item.user?.vipInfo?.isWearHead!!) {
            mHeadBinding?.itemTop?.ivWear?.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(mHeadBinding?.itemTop?.ivWear as ImageView?, item.user?.vipInfo?.headBoxUrl)
        } else {
            mHeadBinding?.itemTop?.ivWear?.visibility = View.GONE
        }
        // The time line reads "location·time" when an IP location exists, and just the formatted
        // publish time otherwise.
        val address = if (!TextUtils.isEmpty(item.moment?.ipLocation)) {
            String.format("%s·%s", item.moment?.ipLocation, TimeAgoUtils.getFormatTime(item.moment?.publishTime!!))
        } else {
            TimeAgoUtils.getFormatTime(item.moment?.publishTime!!)
        }
        //时间
        mHeadBinding?.itemBottom?.itemDynamicTime?.text = address
        //点赞数量
        mHeadBinding?.itemBottom?.itemDynamicLikeNum?.text = if (item.moment?.likeCount!! > 0)
            item.moment?.likeCount.toString() else "点赞"
        mHeadBinding?.itemBottom?.itemDynamicLikeIcon?.isSelected = item.moment?.isIsLike!!
        // Hides the chat button on one's own post, matching the same isSelf check in its click
        // handler.
        if (AppUserManager.getInstance().isSelf(item.user?.userId ?: -1L)) {
            mHeadBinding?.itemTop?.itemDynamicLove?.visibility = View.GONE
        } else {
            mHeadBinding?.itemTop?.itemDynamicLove?.visibility = View.VISIBLE
        }
        //年龄
        val age = item.user?.age
        // The subtitle is the age followed by its suffix, then " | " and the marriage text when
        // that text is not empty. For example, age 28 with no marriage text yields only the age
        // and suffix.
        var marriage = item.user?.detail?.marriage
        mAgeStringBuilder.clear()
        mAgeStringBuilder.append(age.toString())
        mAgeStringBuilder.append("岁")
        if (!TextUtils.isEmpty(marriage)) {
            mAgeStringBuilder.append(" | ")
            mAgeStringBuilder.append(marriage)
        }
        mHeadBinding?.itemTop?.itemDynamicSubtitle?.text = mAgeStringBuilder
        mHeadBinding?.itemTop?.ivNewer?.visibility = if (item.user?.online?.isNewPerson!!) View.VISIBLE else View.GONE
        GlideUtils.loadRoundImage(mHeadBinding?.itemTop?.ivNewer as ImageView?, item.user?.online?.labelUrl)
        //直播状态
        val isLiving = item.user.livingId > 0
        // A live author shows the SVGA badge and hides the online tag. Otherwise the tag
        // background follows the status string, and any unknown status hides the tag. INVISIBLE
        // keeps the views' space, so the row does not shift when they toggle.
        mHeadBinding?.itemTop?.svgaLive?.visibility = if (isLiving) View.VISIBLE else View.INVISIBLE
        if (isLiving) {
            mHeadBinding?.itemTop?.itemOnlineStatus?.visibility = View.INVISIBLE
        } else {
            when (item.user?.online?.status) {
                //忙碌
                "INCALL" -> {
                    mHeadBinding?.itemTop?.itemOnlineStatus?.visibility = View.VISIBLE
                    mHeadBinding?.itemTop?.itemOnlineStatus?.setBackgroundResource(R.drawable.bg_tag_busy)
                }
                //在线
                "ONLINE" -> {
                    mHeadBinding?.itemTop?.itemOnlineStatus?.visibility = View.VISIBLE
                    mHeadBinding?.itemTop?.itemOnlineStatus?.setBackgroundResource(R.drawable.bg_tag_online)
                }
                //活跃
                "ACTIVE" -> {
                    mHeadBinding?.itemTop?.itemOnlineStatus?.visibility = View.VISIBLE
                    mHeadBinding?.itemTop?.itemOnlineStatus?.setBackgroundResource(R.drawable.bg_tag_activite)
                }
                else -> mHeadBinding?.itemTop?.itemOnlineStatus?.visibility = View.INVISIBLE
            }
        }
        mHeadBinding?.itemTop?.ivTop?.visibility = if (mData?.moment?.isTopping!!) View.VISIBLE else View.GONE
        mHeadBinding?.itemTop?.ivSystem?.visibility = if (isSystem) View.VISIBLE else View.GONE
        mHeadBinding?.itemTop?.itemAuthStatus?.visibility = if (mData?.user?.isAuth!! && !isSystem) View.VISIBLE else View.GONE
        mHeadBinding?.itemTop?.itemDynamicSubtitle?.visibility = if (isSystem) View.GONE else View.VISIBLE
        // For system posts the content row shows only when the post is pinned; for normal posts it
        // always shows.
        mHeadBinding?.itemTop?.rlContent?.visibility = if (isSystem) {
            if (item.moment?.isTopping!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.VISIBLE
        }
        mTitleBinding.titleRightIcon.visibility = if (isSystem) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The topic row appears only when the post has an activeSubject. Its hot icon is hidden
        // for a blank URL, and tapping the row opens that topic's screen.
        if (item.moment.activeSubject == null) {
            //隐藏动态标签布局
            mHeadBinding?.itemBottom?.clTag?.visibility = View.GONE
        } else {
            mHeadBinding?.itemBottom?.clTag?.visibility = View.VISIBLE
            //动态标签
            mHeadBinding?.itemBottom?.tvTag?.text = item.moment.activeSubject.name
            //热门图标
            mHeadBinding?.itemBottom?.ivHot?.visibility = if (StringUtils.isBlank(item.moment.activeSubject.hotIcon)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            GlideUtils.loadRoundImage(mHeadBinding?.itemBottom?.ivHot, item.moment.activeSubject.hotIcon)
            mHeadBinding?.itemBottom?.clTag?.setOnClickListener { _ ->
                DynamicTagActivity.openActivity(mContext, item.moment.activeSubject.id, "动态详情标签")
            }
        }
        //获取点赞数据
        getPresenter().dynamicLikeUserList(mDynamicId)
    }

    /**
     * Page 0 replaces the liker list and shows either the count title or the empty view; later
     * pages append. It always marks the list as having no more data, then starts or stops the live
     * badge.
     */
    private fun setDynamicLikeData(data: DynamicLikeBean) {
        finishRefresh(true, false)
        if (mPage == 0) {
            if (data.users.isEmpty()) {
                mHeadBinding?.itemDynamicLikeCount?.visibility = View.GONE
                mHeadBinding?.itemDynamicLikeEmpty?.visibility = View.VISIBLE
            } else {
                mHeadBinding?.itemDynamicLikeCount?.visibility = View.VISIBLE
                mHeadBinding?.itemDynamicLikeEmpty?.visibility = View.GONE
                // data.count fills the string resource template, so a count of 12 is written into
                // the title there.
                val title = String.format(getString(R.string.item_dynamic_like), data.count)
                mHeadBinding?.itemDynamicLikeCount?.text = title
            }
            mAdapter?.setList(data.users)
        } else {
            mAdapter?.addData(data.users)
        }
        // This runs after every like-list load, including the one that follows a like toggle, so
        // the badge asset is decoded again each time.
        initSvga()
    }

    /**
     * 更多弹窗
     */
    private fun showMoreDialog() {
        // The author sees only a delete item. Other users see a like or unlike item for the
        // author, chosen from user.isLike, followed by report.
        mData ?: return
        val list: MutableList<CommBottomBean> = ArrayList()
        val isSelf = mData?.user?.userId == AppUserManager.getInstance().myUid
        if (isSelf) {
            val delete = CommBottomBean(0, "删除")
            delete.setTextColor(ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_warn))
            list.add(delete)
        } else {
            val like = CommBottomBean(1, if (mData?.user?.isLike!!) "取消喜欢" else "喜欢")
            like.setTextColor(ContextCompat.getColor(this, R.color.color_text_normal))
            val report = CommBottomBean(2, "举报")
            report.setTextColor(ContextCompat.getColor(this, R.color.color_text_normal))
            list.add(like)
            list.add(report)
        }

        val dialog = CommBottomDialog(this)
        dialog.show()
        dialog.setData(list) { _, _, position ->
            dialog.dismiss()
            val bean = list[position]
            // Items are matched by position and type. Position 0 with type 0 asks to confirm a
            // delete, position 0 with type 1 toggles the author like, and position 1 is report,
            // which exists only in the other-user list.
            when (position) {
                0 -> {
                    if (bean.type == 0) {
                        showCommDialog()
                    } else if (bean.type == 1) {
                        addLike()
                    }
                }
                1 -> {
                    ReportActivity.openActivity(mContext as Activity, mData?.user?.userId!!,
                        mData?.user?.name, mData?.user?.head, mData?.moment?.id!!)
                }
            }
        }
    }

    /**
     * The delete request is sent only from the confirm callback, and its success in onSuccess
     * finishes the screen. The callback returns whatever the base listener's onConfirm returns.
     */
    private fun showCommDialog() {
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogTitle("删除动态")
        dialog.setDialogContent("删除该动态后将无法恢复，是否删除该动态")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                //删除动态
                getPresenter().deleteDynamic(mDynamicId)
                return super.onConfirm(dialog, *strings)
            }
        })
    }


    /**
     * Uses UserViewModel rather than the presenter. A loading dialog covers the request, and
     * mData's user flag changes only on "S_OK", so the menu text matches the server.
     */
    private fun addLike() {
        mData ?: return
        showLoadingDialog()
        val attentionId = mData?.user?.userId!!
        val like = !mData?.user?.isLike!!
        val model: LiveData<BaseResponse<EmptyBean, EmptyBean>> = mUserViewModel.addLike(like, attentionId, "OTHER")
        // Using the activity as lifecycle owner limits the observer to this screen's lifecycle.
        model.observe((mContext as LifecycleOwner)) { response ->
            hideLoadingDialog()
            val state = response.code
            val value = response.message
            if ("S_OK" == state) {
                ToastUtils.show(value)
                mData?.user?.isLike = like
            } else {
                // F_AUTH, F_BAN, F_BAN_DEVICE and F_LOGOUT show the message and send the user to
                // login with the server's code and error data. Any other failure only shows the
                // message.
                if ("F_AUTH" == state || "F_BAN" == state || "F_BAN_DEVICE" == state ||
                    "F_LOGOUT" == state
                ) { //跳转登录
                    ToastUtils.show(value)
                    LoveApplication.getInstance().enterLoginActivity(
                        state, value,
                        response.errdata as EmptyBean
                    )
                } else {
                    ToastUtils.show(value)
                }
            }
        }
    }


    /**
     * Posts a DYNAMIC_DELETE MessageEvent with the post id on EventBus's default bus, so
     * subscribers can remove the post.
     */
    private fun postDynamicDelete(dynamicId: Long) {
        LogUtils.debug("post_dynamic_delete", "DynamicDetailsActivity：dynamicId：$dynamicId")
        val event = MessageEvent()
        event.eventCode = MessageEventCode.DYNAMIC_DELETE
        event.id = dynamicId
        EventBus.getDefault().post(event)
    }

    /**
     * Carries the post id, new count and like flag, so subscribers can update their copy of the
     * post without reloading.
     */
    private fun postDynamicZan(dynamicId: Long, count: Int, isLike: Boolean) {
        LogUtils.debug(
            "post_dynamic_zan",
            "DynamicDetailsActivity：dynamicId：" + dynamicId + "，isLike：" + isLike + "，count：" + count
        )
        val event = MessageEvent()
        event.eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
        event.id = dynamicId
        event.count = count
        event.isLike = isLike
        EventBus.getDefault().post(event)
    }

    /**
     * Decodes the live status animation from assets only when the author's livingId is positive,
     * and plays it on completion. Decode errors are ignored, which leaves the badge without
     * animation. For authors who are not live, the view is stopped and cleared.
     */
    private fun initSvga() {
        if (mData == null) {
            return
        }
        if (mData!!.user.livingId > 0) {
            val parser = SVGAParser.shareParser()
            parser.decodeFromAssets("svga/yl_live_status2.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    mHeadBinding?.itemTop?.svgaLive?.setVideoItem(videoItem)
                    mHeadBinding?.itemTop?.svgaLive?.startAnimation()
                }

                override fun onError() {}
            }, null)
        } else {
            destroySvga()
        }
    }

    /**
     * Stops the badge animation and clears the view. It is used both when the author is not live
     * and when the screen is destroyed.
     */
    private fun destroySvga() {
        mHeadBinding?.itemTop?.svgaLive?.stopAnimation(true)
        mHeadBinding?.itemTop?.svgaLive?.clear()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Stopping the badge here ends playback together with this screen.
        destroySvga()
    }

    /**
     * Intent extra keys read in initView. Callers must use them when launching this screen, and a
     * missing key yields 0 or false.
     */
    companion object {
        const val KEY_USER_ID = "key_user_id"

        const val KEY_DYNAMIC_ID = "key_dynamic_id"

        const val KEY_DYNAMIC_VISIT = "key_dynamic_visit"
    }
}
