/*
 * Shows a paged list of dynamic posts for one tag, loaded through DynamicPresenter into a
 * DynamicListAdapter inside a pull-to-refresh layout. The tag id travels in the arguments set by
 * getFragment and is read back in initView. The first onStartLoad builds the list and requests the
 * first page. Refresh resets mPage and lastId, while load-more bumps mPage and reuses lastId as
 * the cursor. Replies arrive in onSuccess and onFailed keyed by request code. Like toggles are
 * broadcast over EventBus and handled in onEvent, which also removes deleted posts; the
 * subscription lasts from initView to onDestroyView.
 */
package com.selsano.www.dynamic.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentDynamicHotBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dialog.ShareDynamicDialog
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//动态标签-热门的Fragment
class DynamicTagHotFragment : BaseTabFragment<FragmentDynamicHotBinding, IBaseView, DynamicPresenter>(), IBaseView {

    companion object {
        /**
         * Stores the id under "tagId", the key initView reads. A fragment built without these
         * arguments fails the cast to Int in initView.
         */
        fun getFragment(tagId: Int): DynamicTagHotFragment {
            val fragment = DynamicTagHotFragment()
            val bundle = Bundle()
            bundle.putInt("tagId", tagId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until initRecyclerview runs on the first load, so every handler checks it before
     * touching the list.
     */
    private var mAdapter: DynamicListAdapter? = null
    /**
     * Cursor for paging: the moment id of the last entry in the newest page, or null to start from
     * the top.
     */
    private var lastId: Long? = null
    /**
     * Zero means first page or refresh, and anything higher means load-more. It is never sent to
     * the presenter; it only picks setList or addData and finishRefresh or finishLoadMore.
     */
    private var mPage: Int = 0
    private var tagId: Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicHotBinding {
        // Inflates with the fragment's own layoutInflater, not the parameters, and does not attach
        // to the container.
        return FragmentDynamicHotBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        super.initView(view)
        EventBus.getDefault().register(this)
        // Registration must come before any request, so like and delete events posted while this
        // view exists reach onEvent.
        tagId = arguments?.get("tagId") as Int
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so a destroyed view never gets events.
        EventBus.getDefault().unregister(this)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(viewLifecycleOwner)
    }

    /**
     * Left empty; the list request shows and hides its own loading dialog in onRefresh, onSuccess
     * and onFailed.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_TAG_LIST -> {//动态列表
                hideLoadingDialog()
                val result = data as ProviderMultiEntity
                // An empty page keeps the previous cursor. Each entry is assumed to be a ListBean,
                // since the last one is cast to read its moment id.
                if (result.list.isNotEmpty()) {
                    lastId = (result.list[result.list.size - 1] as ProviderMultiEntity.ListBean).moment.id
                }
                // The first page replaces the data and scrolls to the top, and always reports more
                // data so load-more stays on.
                if (mPage == 0) {
                    finishRefresh(true, true)
                    mAdapter?.setList(result.list)
                    mViewBinding?.rvTagList?.scrollToPosition(0)
                } else {
                    // Fewer than 20 entries means the end was reached. For example, a page of 13
                    // marks no more data, while a page of 20 keeps load-more active.
                    finishRefresh(true, result.list.size >= 20)
                    mAdapter?.addData(result.list)
                }
            }
            // position is the adapter data index passed to dynamicAddLike from the like click.
            // Example: likeCount 5 with requestType 1 becomes 6, and any other type turns it into
            // 4.
            RequestCode.CODE_DYNAMIC_ADD_LIKE -> {//用户添加动态的点赞和取消点赞
                val adapter = mAdapter ?: return
                val item = adapter.data[position]
                var dynamicId = item.moment.id
                var count = item.moment.likeCount
                if (requestType == 1) {//点赞
                    ToastUtils.show("点赞成功")
                    count++
                    item.moment.setIsLike(true)
                    // Liking also clears the new-user-like flag; unliking leaves it alone.
                    item.moment.setNewUserLikeFlag(false)
                } else {//取消点赞
                    ToastUtils.show("取消点赞")
                    count--
                    item.moment.setIsLike(false)
                }
                // The model changes here but the adapter is not notified. The row is redrawn when
                // this fragment receives its own DYNAMIC_UPDATE_ZAN event from postDynamicZan.
                item.moment.likeCount = count

                postDynamicZan(dynamicId, count, item.moment.isIsLike())
            }
        }
    }

    /**
     * Runs on the main thread because it changes adapter data and calls notify methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.eventCode) {
            MessageEventCode.DYNAMIC_DELETE -> {//删除动态
                val dynamicId = event.id
                LogUtils.debug("delete_dynamic", "DynamicTagHotFragment：dynamicId：$dynamicId")
                if (mAdapter == null) return
                // Finds the first post whose moment id matches, removes it and stops the loop.
                mAdapter?.data?.let {
                    var index = 0
                    for (item in it) {
                        if (item.moment != null) {
                            if (item.moment.id == dynamicId) {
                                mAdapter?.data?.removeAt(index)
                                // Adapter positions count header views first, so data index i is
                                // adapter position i plus headerLayoutCount.
                                mAdapter?.notifyItemRemoved(index + mAdapter!!.headerLayoutCount)
                                break
                            }
                        }
                        index++
                    }
                    // Once the last post is gone, the list reloads from the top with a null
                    // cursor.
                    if (it.isEmpty()) {
                        mPage = 0
                        lastId = null
                        presenter.subjectMomentList(lastId, tagId)
                    }
                }
            }
            MessageEventCode.DYNAMIC_UPDATE_ZAN -> {//动态的点赞和取消点赞
                val dynamicId = event.id
                val count = event.count
                val isLike = event.isLike
                LogUtils.debug("update_dynamic_zan", "DynamicTagHotFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count")
                if (mAdapter == null) return
                mAdapter?.data?.let {
                    var index = 0
                    // Unlike delete there is no break, so every entry with this moment id is
                    // updated.
                    it.forEach { item ->
                        if (item.moment != null) {
                            if (item.moment.id == dynamicId) {
                                item.moment?.setIsLike(isLike)
                                item.moment?.likeCount = count
                                // Passing a payload (10101) requests a partial rebind of the row;
                                // together with the disabled change animations this avoids a
                                // flicker.
                                mAdapter?.notifyItemChanged(index + mAdapter!!.headerLayoutCount, 10101)
                            }
                        }
                        index++
                    }
                }
            }
        }
    }

    //动态的点赞和取消点赞
    private fun postDynamicZan(dynamicId: Long, count: Int, isLike: Boolean) {
        LogUtils.debug("post_dynamic_zan", "DynamicTagHotFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count")
        // Every registered subscriber receives this, this fragment included, and in onEvent it
        // carries the new count and like state.
        val event = MessageEvent()
        event.eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
        event.id = dynamicId
        event.count = count
        event.isLike = isLike
        EventBus.getDefault().post(event)
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        when (requestCode) {
            RequestCode.CODE_TAG_LIST -> {
                hideLoadingDialog()
                // Reports failure but keeps load-more on. After a failed load-more, mPage stays
                // incremented and lastId is unchanged, so the next attempt asks for the same
                // cursor.
                finishRefresh(false, true)
            }
        }
    }

    /**
     * Both vararg callback variants are left empty; all replies go through the positional
     * overloads.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    private fun finishRefresh(isSuccess: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {//下拉刷新
            // Zero delay; the last argument is the no-more-data flag, so it is the inverse of
            // hasMoreData.
            mViewBinding?.refresh?.finishRefresh(0, isSuccess, !hasMoreData)
        } else {//加载更多
            mViewBinding?.refresh?.finishLoadMore(0, isSuccess, !hasMoreData)
        }
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Only the first load builds the adapter and fetches data. lastId is still null then, so
        // it fetches from the top.
        if (firstLoad) {
            initRecyclerview()
            presenter.subjectMomentList(lastId, tagId)
        }
    }

    private fun initRecyclerview() {
        (mViewBinding?.rvTagList?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mAdapter = DynamicListAdapter(mContext, this, mOnPicturePreviewListener)
        mViewBinding?.rvTagList?.adapter = mAdapter
        mAdapter?.setEmptyView(getEmptyView())
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val dynamicId = mAdapter?.data?.get(position)?.moment?.id
            val extras = Bundle()
            extras.putLong("key_dynamic_id", dynamicId ?: 0L)
            startActivity(DynamicDetailsActivity::class.java, extras)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check(view.id)) return@setOnItemChildClickListener
            val dynamicData = mAdapter?.data!![position]
            when (view.id) {
                R.id.item_provider_img_single_height_img, R.id.item_provider_img_single_height_long_img,
                R.id.item_provider_img_single_square_img, R.id.item_provider_img_single_width_img,
                R.id.item_provider_img_single_width_long_img -> {//动态图片
                    val pictureList = dynamicData.moment.fileList
                    if (pictureList.isNotEmpty()) {
                        // Copies into an ArrayList because the preview activity takes that type.
                        val dataList = ArrayList(dynamicData.moment.fileList)
                        PreviewPictureActivity.openActivity(mContext as Activity, dataList)
                    }
                }
                R.id.item_provider_video_single_height_img, R.id.item_provider_video_single_play_img,
                R.id.item_provider_video_single_square_img, R.id.item_provider_video_single_width_img -> {//动态视频
                    val videoList = dynamicData.moment.fileList
                    if (videoList.isNotEmpty()) {
                        val dataList = ArrayList(dynamicData.moment.fileList)
                        val extras = Bundle()
                        // Video preview always starts at the first file.
                        extras.putInt("key_video_position", 0)
                        extras.putStringArrayList("key_video_list", dataList)
                        startActivity(PreviewVideoActivity::class.java, extras)
                    }
                }
                R.id.item_dynamic_head -> {//点击头像
                    // A positive livingId opens that live room; otherwise the user's profile
                    // opens.
                    if (dynamicData.user.livingId > 0) {//正在直播中
                        LiveAudienceActivity.openActivity(mContext as Activity, dynamicData.user.livingId)
                    } else {//没有正在直播
                        UserInfoActivity.openActivity(mContext as Activity, dynamicData.user.userId)
                    }
                }
                R.id.item_dynamic_like_layout -> {//点赞
                    // Requests the opposite of the current like state. The reply comes back to
                    // onSuccess under CODE_DYNAMIC_ADD_LIKE with this position.
                    presenter.dynamicAddLike(dynamicData.moment.id, !dynamicData.moment.isIsLike(), position, dynamicData.user.userId)
                }
                R.id.item_dynamic_love -> {//私信
                    // No chat is opened with oneself.
                    if (AppUserManager.getInstance().isSelf(dynamicData.user.userId)) return@setOnItemChildClickListener
                    MsgChatActivity.openActivity(mContext as Activity, 12, dynamicData.user)
                }
                R.id.item_dynamic_share_layout -> {//分享
                    ShareDynamicDialog.show(this, dynamicData.moment.id)
                }
            }
        }
        mViewBinding?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(it: RefreshLayout) {//下拉刷新
                // The dialog is hidden in onSuccess or onFailed for the list request.
                showLoadingDialog()
                mPage = 0
                lastId = null
                presenter.subjectMomentList(lastId, tagId)
            }

            override fun onLoadMore(it: RefreshLayout) {//加载更多
                // The cursor from the last page, not mPage, picks what the presenter loads next.
                mPage++
                presenter.subjectMomentList(lastId, tagId)
            }
        })
    }

    //没有数据时的占位图
    private fun getEmptyView(): View {
        // Inflated without a parent, since the adapter takes the view as its empty placeholder.
        val bindingEmpty = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        //设置图片
        bindingEmpty.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        //设置文本
        bindingEmpty.recyclerEmptyText.text = "列表为空"
        return bindingEmpty.root
    }

    //点击图片预览监听
    private val mOnPicturePreviewListener = OnPicturePreviewListener { dynamicOrMessage, position ->
        if (dynamicOrMessage.isNotEmpty()) {
            val data = ArrayList(dynamicOrMessage)
            PreviewPictureActivity.openActivity(mContext as Activity, data, position)
        }
    }

}
