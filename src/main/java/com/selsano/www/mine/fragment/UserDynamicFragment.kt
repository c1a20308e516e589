/*
 * Shows one user's posts as a paged list grouped under day headings, with an empty state that
 * differs between the viewer's own page and another user's page. onCreate reads the user id and
 * self flag from the arguments, then initView builds the adapter and asks the presenter for page
 * 0. Results arrive in the requestCode overloads of onSuccess and onFailed: every page is merged
 * into mDynamicList, and the whole list is sorted again and turned into head and content nodes by
 * setUserDynamicData and getEntity. Load-more raises mPage before the request and a failed
 * load-more lowers it. Delete events remove posts locally; the list is then regrouped, or reloaded
 * if it is now empty.
 */
package com.selsano.www.mine.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.DynamicViewModel
import com.selsano.www.databinding.FragmentUserDynamicBinding
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
import com.selsano.www.dynamic.activity.DynamicPublishActivity
import com.selsano.www.dynamic.bean.InvitePublishDynamicBean
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.listener.OnUserDynamicListener
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.adapter.UserDynamicParentAdapter
import com.selsano.www.mine.bean.UserDynamicContentNode
import com.selsano.www.mine.bean.UserDynamicHeadNode
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Collections
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDynamicFragment : BaseTabFragment<FragmentUserDynamicBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    private val mDynamicViewModel by viewModels<DynamicViewModel>()
    /**
     * Requests are only made while this is above zero, so a fragment created without arguments
     * never loads anything.
     */
    private var mUserId = 0L
    private var mSelf = false
    /**
     * Zero-based page index: page 0 replaces the collected list and any later page appends to it.
     */
    private var mPage = 0

    private var mAdapter: UserDynamicParentAdapter? = null
    /**
     * Holds every loaded page; setUserDynamicData sorts this same list in place before grouping
     * it.
     */
    private val mDynamicList = mutableListOf<ProviderMultiEntity.ListBean>()

    companion object {
        const val KEY_USER_ID = "key_user_id"
        const val KEY_USER_SELF = "key_user_self"
        // The values stored here are read back in onCreate under the same keys.
        fun newInstance(userId: Long, self: Boolean): UserDynamicFragment {
            val args = Bundle()
            args.putLong(KEY_USER_ID, userId)
            args.putBoolean(KEY_USER_SELF, self)
            val fragment = UserDynamicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserDynamicBinding {
        return FragmentUserDynamicBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(viewLifecycleOwner)
    }

    override fun initClickViews(): Array<View> {
        // Clicks on both views go to onClick; this uses !!, so it throws if called before the
        // binding exists.
        return arrayOf(mViewBinding!!.emptyLayout, mViewBinding!!.emptyBtn1)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, mUserId stays 0 and mSelf stays false, so initView skips the first
        // request.
        arguments?.apply {
            mUserId = getLong(KEY_USER_ID)
            mSelf = getBoolean(KEY_USER_SELF)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Paired with the unregister call in onDestroyView, so events only reach this fragment
        // while its view exists.
        EventBus.getDefault().register(this)
        addOnClickListener(this)
        initRecyclerview()
        if (mUserId > 0){
            mPage = 0
            presenter.dynamicList(mUserId, mPage)
        }
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
        if (requestCode == RequestCode.CODE_DYNAMIC_LIST) {
            val result = (data as ProviderMultiEntity)
            // A page with 20 or more items counts as possibly having more; a page of 13 marks the
            // list as finished. On page 0 finishRefresh only resets the no-more-data flag.
            finishRefresh(true, result!!.list.size >= 20)
            if (mPage == 0) {
                mDynamicList.clear()
                mDynamicList.addAll(result!!.list)
                if (result.list.isEmpty()) {
                    // scrollLayout holds the empty-state views: it is shown only when the first
                    // page is empty and made INVISIBLE otherwise.
                    mViewBinding?.scrollLayout?.visibility = View.VISIBLE
                    // The owner sees only emptyGroup2; another user's page shows the image and one
                    // of the two invite buttons, chosen by isPublishLimit.
                    if (mSelf) {
                        mViewBinding?.emptyImg?.visibility = View.GONE
                        mViewBinding?.emptyBtn1?.visibility = View.GONE
                        mViewBinding?.emptyBtn2?.visibility = View.GONE
                        mViewBinding?.emptyGroup2?.visibility = View.VISIBLE
                    } else {
                        mViewBinding?.emptyImg?.visibility = View.VISIBLE
                        invitePublishLimit(result.isPublishLimit)
                        mViewBinding?.emptyGroup2?.visibility = View.GONE
                    }
                } else {
                    mViewBinding?.scrollLayout?.visibility = View.INVISIBLE
                }
            } else {
                // Later pages are appended without any duplicate check; sorting happens afterwards
                // in setUserDynamicData.
                mDynamicList.addAll(result!!.list)
            }
            // The full collected list is regrouped on every response, not just the new page.
            setUserDynamicData(mDynamicList)
        }
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
        if (requestCode == RequestCode.CODE_DYNAMIC_LIST) {
            // On failure hasMoreData is true, so a failed load-more does not mark the list as
            // finished. mPage is moved back after a failed load-more, so a retry asks for the same page.
            finishRefresh(false, true)
            if (mPage > 0) mPage--
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The same action is also bound to emptyLayout clicks inside list items in
            // initRecyclerview.
            R.id.emptyLayout -> {
                startActivity(DynamicPublishActivity::class.java)
            }
            R.id.emptyBtn1 -> {
                invitePublishDynamic()
            }
        }
    }

    /**
     * MAIN delivery means the list changes and adapter updates below run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.eventCode) {
            MessageEventCode.DYNAMIC_DELETE -> {
                val id = event.id
                LogUtils.debug("delete_dynamic", "UserDynamicFragment：dynamicId：${id}")
                // Removing through the iterator avoids a ConcurrentModificationException, and
                // every entry with a matching id is removed, not just the first.
                val iterator = mDynamicList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().moment.id == id) {
                        iterator.remove()
                    }
                }
                // An empty list is reloaded from page 0 so the server result drives the empty
                // state. Otherwise the remaining posts are regrouped locally with no request.
                if (mDynamicList.isEmpty()){
                    refresh()
                } else {
                    setUserDynamicData(mDynamicList)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initRecyclerview() {
        mAdapter =
            UserDynamicParentAdapter(mSelf, object : OnUserDynamicListener {

                override fun onItemClick(view: View?, position: Int, id: Long) {
                    val bundle = Bundle()
                    bundle.putLong("key_dynamic_id", id)
                    startActivity(DynamicDetailsActivity::class.java, bundle)
                }

                override fun onPicturePreview(data: List<String>?, position: Int, video: Boolean) {
                    // A null media list opens nothing.
                    data?:return
                    if (video){
                        PreviewVideoActivity.openActivity(mContext as Activity? ,position, ArrayList(data),false)
                    } else {
                        PreviewPictureActivity.openActivity(mContext as Activity?, ArrayList(data), position)
                    }
                }
            })
        mViewBinding?.userDynamicList?.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.emptyLayout -> {
                    startActivity(DynamicPublishActivity::class.java)
                }
            }
        }

        // The page is raised before the request; onFailed lowers it again so the next attempt asks
        // for the same page.
        mViewBinding?.listSmartRefresh?.setOnLoadMoreListener {
            if (mUserId > 0) {
                mPage++
                presenter.dynamicList(mUserId, mPage)
            }
        }
    }

    /**
     * For page 0 this only clears the no-more-data state. For later pages it ends load-more with
     * no delay and sets no-more-data to the inverse of hasMoreData.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.resetNoMoreData()
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    /**
     * Public entry point that restarts from page 0; the response then replaces mDynamicList.
     */
    fun refresh() {
        if (mUserId > 0) {
            mPage = 0
            presenter.dynamicList(mUserId, mPage)
        }
    }

    /**
     * 按发布时间逆序排序，再按日期分组
     */
    private fun setUserDynamicData(list: MutableList<ProviderMultiEntity.ListBean>) {
        // Newest first: posts with publishTime 200 and 100 come out in that order. Equal times
        // return 0, and the stable sort keeps their existing order. A null element would throw at
        // the !!.
        Collections.sort(list, object : Comparator<ProviderMultiEntity.ListBean?> {

            override fun compare(
                t1: ProviderMultiEntity.ListBean?,
                t2: ProviderMultiEntity.ListBean?
            ): Int {
                val time1 = t1!!.moment.publishTime
                val time2 = t2!!.moment.publishTime
                return if (time1 < time2) {
                    1
                } else if (time1 > time2) {
                    -1
                } else {
                    0 //相同
                }
            }

        })

        //按发布日期分组
        val stream = list.stream()
        // Day keys and "today" are both computed at UTC+8. Posts
        // from the current year are keyed "0-M-D" and earlier years "YYYY-M-D"; for example
        // 2023-03-05 gives "2023-3-5", with no zero padding.
        val collect = stream.collect(Collectors.groupingBy({ bl: ProviderMultiEntity.ListBean ->
            val date = Instant.ofEpochMilli(bl.moment.publishTime).atZone(ZoneOffset.ofHours(8)).toLocalDate()
            val year = date.year
            val month = date.monthValue
            val day = date.dayOfMonth
            val dateNow = LocalDate.now(ZoneOffset.ofHours(8))
            val yearNow = dateNow.year
            val monthNow = dateNow.monthValue
            val dayNow = dateNow.dayOfMonth
            val time: String
            // Only the year is compared. A post from today in the current year gets the fixed
            // today label instead of a date key.
            if (yearNow - year == 0) {
                if (monthNow == month && dayNow == day)
                    time = "今天"
                else
                    time = "0-${month}-${day}"
            } else {
                time = "${year}-${month}-${day}"
            }
            time;
        }, { LinkedHashMap<String, MutableList<ProviderMultiEntity.ListBean>>() }, Collectors.toList()))
        // The LinkedHashMap keeps groups in the order the sorted stream first reaches them, so the
        // newest day comes first and each group stays newest-first.
        mAdapter?.setList(getEntity(collect))
    }

    /**
     * Each date group becomes one head node labelled with its key. Each post becomes a separate
     * content node wrapping a one-item list, so a day with 3 posts gives 1 head with 3 children.
     */
    private fun getEntity(map: LinkedHashMap<String, MutableList<ProviderMultiEntity.ListBean>>): MutableList<BaseNode> {
        val entity: MutableList<BaseNode> = mutableListOf()

        map.forEach { (key, value) ->
            val userDynamicContentNode = mutableListOf<BaseNode>()
            value.forEach { itv ->
                val userDynamicHeadNode = UserDynamicContentNode(listOf(itv));
                userDynamicContentNode.add(userDynamicHeadNode)
            }
            val userDynamicListNode = UserDynamicHeadNode(key, userDynamicContentNode);
            entity.add(userDynamicListNode)
        }
        return entity
    }

    private fun invitePublishDynamic() {
        // The request is made only when the page is not marked as self and the logged-in user's
        // check also says this id is not them; otherwise the click does nothing.
        if (!mSelf && !AppUserManager.getInstance().isSelf(mUserId)){
            mDynamicViewModel.invitePublishDynamic(viewLifecycleOwner, mUserId, object : ResultCallBack(){
                override fun onStart() {
                    super.onStart()
                    // The dialog shown here is hidden in onComplete whether or not the request
                    // succeeded.
                    showLoadingDialog()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog()
                }

                override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    // The server message is toasted first. The buttons are switched only when the
                    // payload is an InvitePublishDynamicBean.
                    ToastUtils.show(message)
                    if (data is InvitePublishDynamicBean) {
                        invitePublishLimit(data.data)
                    }
                }
            })
        }
    }

    /**
     * Exactly one of the two invite buttons is visible afterwards: emptyBtn2 when the limit is
     * reached, emptyBtn1 otherwise.
     */
    private fun invitePublishLimit(limit: Boolean) {
        if (limit) {
            mViewBinding?.emptyBtn1?.visibility = View.GONE
            mViewBinding?.emptyBtn2?.visibility = View.VISIBLE
        } else {
            mViewBinding?.emptyBtn1?.visibility = View.VISIBLE
            mViewBinding?.emptyBtn2?.visibility = View.GONE
        }
    }
}
