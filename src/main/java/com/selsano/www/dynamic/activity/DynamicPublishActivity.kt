/*
 * Runs the screen for composing a post with text, up to nine pictures or one video, and an
 * optional tag, and then submits it. The picker result fills mLocalMediaList and mPictureList.
 * changeUi then shows either the picture grid (setPicture) or the single video preview (setVideo),
 * based on mDynamicType. mPictureList, mLocalMediaList and the adapter data are kept index-aligned
 * through drags and deletions. Submitting queues the paths in mImageList and uploads them one at a
 * time: each upload result appends a URL to mUploadPictureList and calls uploadFile again, and
 * once the queue is empty presenter.addDynamic sends the post. The EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.selsano.www.dynamic.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixmeza.callback.interfaces.OnItemTouchHelperListener
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.databinding.ActivityDynamicPublishBinding
import com.selsano.www.dialog.TagMoreDialog
import com.selsano.www.dynamic.adapter.DynamicPhotoAdapter
import com.selsano.www.dynamic.adapter.PublishTagAdapter
import com.selsano.www.dynamic.bean.DynamicPhotoBean
import com.selsano.www.dynamic.bean.HeadTagBean
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.ItemTouchCallback
import com.selsano.www.listener.OnCallBack
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.permission.utils.hasPermission
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

import java.util.ArrayList
import java.util.Collections

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发布动态
 */
class DynamicPublishActivity :
    BaseAppCompatActivity<ActivityDynamicPublishBinding, IBaseView, DynamicPresenter>(), IBaseView,
    View.OnClickListener {

    companion object {
        /**
         * Selection clearing only walks the first this many tags, and a tag chosen at or beyond
         * this index is moved to the front of tagList.
         */
        const val tagMaxCount = 6

        /**
         * The "id" extra is read back in initView as tagId, the tag to preselect once the tag list
         * arrives.
         */
        fun openActivity(activity: FragmentActivity, id: Int) {
            val intent = Intent(activity, DynamicPublishActivity::class.java).apply {
                putExtra("id", id)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Holds DynamicPhotoBean items: type 0 entries are pictures, and a single type 1 entry at the
     * end is the add button.
     */
    private var mAdapter: DynamicPhotoAdapter? = null
    /**
     * Receives the on-screen Y of the delete bar and of the photo list, so a dragged item's
     * position can be compared with the delete bar.
     */
    var itemTouchCallback: ItemTouchCallback? = null
    private var mPermissionUtils: PermissionUtils? = null
    private var mPictureSelectorUtils: PictureSelectorUtils? = null

    //后台上传拼接结果
    private val mUploadPictureList: MutableList<String> = mutableListOf()

    //后台上传的资源
    private val mImageList: MutableList<String> = mutableListOf()
    /**
     * Its LiveData result drives the sequential upload loop through uploadFile.
     */
    private var mUploadFileViewModel: UploadFileViewModel? = null

    //图文：IMG或视频：VIDEO
    private var mDynamicType: String? = null

    /**
     * Selected file paths, index-aligned with mLocalMediaList; in video mode element 0 is the
     * video path.
     */
    private val mPictureList: MutableList<String> = mutableListOf()
    /**
     * Passed back to the picker as the current selection, and swapped or trimmed together with
     * mPictureList.
     */
    private val mLocalMediaList: MutableList<LocalMedia> = mutableListOf()
    private var mVideoUrl: String? = null//视频
    /**
     * Overwritten in initView by the intent extra, which defaults to 0, and later by a choice in
     * the tag dialog.
     */
    private var tagId: Int = -1//标签id
    private var tagAdapter: PublishTagAdapter? = null
    /**
     * Starts empty, is filled with ten placeholders in initView, and is replaced by the server
     * list in onSuccess.
     */
    private var tagList: ArrayList<HeadTagBean> = arrayListOf()
    override fun getViewBinding(): ActivityDynamicPublishBinding {
        // Inflates into the title binding's root with attach set to true, so the content sits
        // inside the title layout.
        return ActivityDynamicPublishBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding!!.titleBack,
            mViewBinding!!.titleRightBtn,
            mViewBinding!!.dynamicPublishVideoImg,
            mViewBinding!!.dynamicPublishVideoPlayImg,
            mViewBinding!!.dynamicPublishVideoDelete,
            mViewBinding!!.tvMore,
            mViewBinding!!.ivMore
        )
    }

    override fun initView() {
        super.initView()
        //保存进入发布动态的时间
        MMKVUtils.encodeToUid(
            AppUserManager.getInstance().myUid,
            "mmkv_enter_publish_dynamic_time",
            System.currentTimeMillis()
        )
        // Posts an event on the default EventBus so that other subscribers can hide their
        // publish-dynamic tips.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.HIDE_PUBLISH_DYNAMIC_TIPS))
        showTitle(false, true, true, true)
        mViewBinding?.titleName?.text = "发布动态"
        addOnClickListener(this)
        EventBus.getDefault().register(this)
        // A missing extra gives 0, which then only matches a tag whose id is 0.
        tagId = intent.getIntExtra("id", 0)
        mViewBinding?.apply {
            // On every edit, updates the character counter from the publish_edit_num format string
            // and re-checks whether the submit button may be enabled.
            dynamicEdit.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    val editNum = getString(R.string.publish_edit_num)
                    val format = String.format(editNum, s.length)
                    dynamicEditNum.text = format
                    changeSubmit()
                }
            })
        }
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        // Action codes passed to requestPermissions: 1 and 2 open the picture picker for up to
        // nine items, and 2 also sets image mode. Code 3 opens the video picker only when nothing
        // is selected and otherwise asks for confirmation first. Code 4 opens the video picker
        // directly, after that confirmation.
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: List<String?>,
                    permissions: List<String?>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    when (action) {
                        1 -> {
                            // Action 1 leaves mDynamicType unchanged, so the result is displayed
                            // according to whatever mode was already set.
                            mPictureSelectorUtils?.selectPicture(
                                9,
                                false,
                                mLocalMediaList
                            )
                        }

                        2 -> {
                            mDynamicType = "IMG"
                            mPictureSelectorUtils?.selectPicture(
                                9,
                                false,
                                mLocalMediaList
                            )
                        }

                        3 -> {
                            // An existing selection would be replaced by a video, so
                            // showCommDialog asks for confirmation and then requests action 4.
                            if (mLocalMediaList.isEmpty()) {
                                mDynamicType = "VIDEO"
                                mPictureSelectorUtils?.selectVideo(
                                    1,
                                    mLocalMediaList,
                                    15,
                                    3,
                                    16,
                                    3
                                )
                            } else {
                                showCommDialog()
                            }
                        }

                        4 -> {
                            mPictureSelectorUtils?.selectVideo(
                                1,
                                mLocalMediaList,
                                15,
                                3,
                                16,
                                3
                            )
                        }
                    }
                }
            })
            .build()
        // The adapter must exist before setPicture runs; with no pictures yet, setPicture shows
        // only the add button.
        initRecyclerView()
        setPicture()

        // Scoped to mContext, so the ViewModel lives as long as that owner's ViewModelStore.
        mUploadFileViewModel =
            ViewModelProvider(mContext).get(UploadFileViewModel::class.java)

        // On S_OK the uploaded URL is appended and the next queued file is started. On failure a
        // toast is shown and the chain stops, and the next submit clears both lists and starts
        // over.
        mUploadFileViewModel?.mutableLiveData?.observe(mContext) {
            if (it.code == "S_OK") {
                // A successful result is assumed to carry data; a null here throws.
                val successData = it.data!!
                LogUtils.debug(
                    "==action==",
                    "${successData.type}==UploadSuccessBean：${successData.fileUrl}"
                )
                mUploadPictureList.add(successData.fileUrl)
                uploadFile()
            } else {
                val failedData = it.errdata!!
                LogUtils.debug("==action==", "UploadFailedBean：${failedData.errorMsg}")
                ToastUtils.show("文件上传失败：${failedData.errorMsg}")
            }
        }
        tagAdapter = PublishTagAdapter()

        // Toggles the tapped tag and deselects the others among the first min(size, 6). Example:
        // with 8 tags, tapping index 2 flips it and clears 0, 1, 3, 4 and 5, while 6 and 7 are
        // left as they were. isSelect must be non-null, or the toggle throws.
        tagAdapter?.setOnItemClickListener { adapter, view, position ->
            val count = min(adapter.data.size, tagMaxCount)
            for (i in 0 until count) {
                if (i == position) {
                    (adapter.data[i] as HeadTagBean).isSelect =
                        !(adapter.data[i] as HeadTagBean).isSelect!!
                } else {
                    (adapter.data[i] as HeadTagBean).isSelect = false
                }

            }
            adapter.notifyDataSetChanged()
        }

        // Ten placeholder tags with ids 0 to 9 fill the list until the server list replaces it.
        for (i in 0 until 10) {
            tagList.add(HeadTagBean(i))
        }
        tagAdapter?.setList(tagList)
        mViewBinding?.rvTag?.adapter = tagAdapter


        presenter.listActiveSubject()
        // Scrolling moves the delete bar and the list on screen, so both Y positions are measured
        // again for the touch callback, in the same way as the delayed measure in
        // initRecyclerView.
        mViewBinding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (AppUtils.isDestroy((mContext))) {
                // Skips the work when the activity is being destroyed and the views may be gone.
                return@OnScrollChangeListener
            }
            val deletePosition = IntArray(2)
            mViewBinding?.dynamicPublishDelete?.getLocationOnScreen(deletePosition)
            itemTouchCallback?.setDeleteBtnLocation(deletePosition[1])
            val listPosition = IntArray(2)
            mViewBinding?.dynamicPublishList?.getLocationOnScreen(listPosition)
            itemTouchCallback?.itemLocation = listPosition[1]
        })

        // When storage permission is already granted, the picture picker opens at once in image
        // mode, without going through mPermissionUtils.
        if (hasPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )){
            mDynamicType = "IMG"
            mPictureSelectorUtils?.selectPicture(
                9,
                false,
                mLocalMediaList
            )
        }

    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (requestCode) {
            RequestCode.CODE_DYNAMIC_ADD -> {
                // The dialog's dismiss listener finishes the activity after the post succeeds.
                showPublishSuccessDialog(message)
            }

            RequestCode.CODE_LIST_TAG_PUBLISH -> {
                tagList.clear()
                // The unchecked cast assumes this request code always carries a List of
                // HeadTagBean.
                tagList.addAll(data as List<HeadTagBean>)
                var bean: HeadTagBean? = null
                var index: Int = 0
                // Marks as selected only the entries whose id equals tagId. If several match, the
                // last one decides bean and index. If none match, bean stays null and the order is
                // left alone.
                for (i in 0 until tagList.size) {
                    val bean1: HeadTagBean = tagList[i]
                    if (bean1.id == tagId) {
                        bean = bean1
                        index = i
                    }
                    bean1.isSelect = bean1.id == tagId
                }
                // Example: tagId matching the entry at index 7 moves that entry to index 0, so it
                // falls within the first six tags.
                if (index >= tagMaxCount && bean != null) {
                    tagList.remove(bean)
                    tagList.add(0, bean)
                }
                tagAdapter?.setList(tagList)
                // The tag area is hidden when the list is empty.
                mViewBinding.clTag.visibility =
                    if (tagList.isNullOrEmpty()) View.GONE else View.VISIBLE

            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        when (requestCode) {
            RequestCode.CODE_LIST_TAG_PUBLISH -> {
                // Shows the tag area only if tagList still holds entries, such as the
                // placeholders.
                mViewBinding.clTag.visibility =
                    if (tagList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showPublishSuccessDialog(message: String) {
        val commTipDialog = CommTipDialog(this)
        commTipDialog.show()
        commTipDialog.setDialogContent(message)
        // Closing the success dialog in any way finishes the screen.
        commTipDialog.setOnDismissListener { finish() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleBack -> {
                finish()
            }

            R.id.title_right_btn -> {
                // Starts a fresh submit: clears earlier results and queues copies of every
                // selected path. In video mode mPictureList[0] is the video, so the queue holds
                // that path and any others the selection carries.
                mUploadPictureList.clear()
                mImageList.clear()
                mImageList.addAll(mPictureList)
                // Uploads the first queued file; each result then calls uploadFile again through
                // the observer.
                uploadFile()
            }

            R.id.dynamic_publish_video_play_img, R.id.dynamic_publish_video_img -> {
                //预览视频
                val list = ArrayList<String?>()
                // mVideoUrl may be null if no video has been set yet.
                list.add(mVideoUrl)
                val bundle = Bundle()
                bundle.putInt("key_video_position", 0)
                bundle.putStringArrayList("key_video_list", list)
                //是否需要显示删除按钮
                bundle.putBoolean("key_video_delete", true)
                startActivity(PreviewVideoActivity::class.java, bundle)
            }

            R.id.dynamic_publish_video_delete -> {
                deleteVideo()
            }

            R.id.ivMore, R.id.tvMore -> {
                // backValue is an index into tagList. The first min(size, 6) tags are cleared and
                // the chosen one is selected and stored as tagId. Example: picking index 8 moves
                // that tag to index 0 and shifts the former entries 0 to 7 one place right.
                TagMoreDialog(
                    mContext as FragmentActivity, tagList,
                    OnCallBack() {backValue:Int->
                        val count = min(tagList.size, tagMaxCount)
                        for (i in 0 until count) {
                            tagList[i].isSelect = false

                        }
                        val bean = tagList[backValue]
                        bean.isSelect = true
                        tagId = bean.id
                        if (backValue >= tagMaxCount) {
                            tagList.remove(bean)
                            tagList.add(0, bean)
                        }
                        tagAdapter?.setList(tagList)

                    }
                ).show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventCode) {
            //删除图片
            MessageEventCode.CODE_DELETE_PICTURE -> {
                // event.position indexes the three aligned lists, so it must be valid in each of
                // them.
                deletePicture(event.position)
                // When the remaining item count is a multiple of 3, the whole list is redrawn
                // after 500 ms, unless the activity is being destroyed by then. itemCount!! throws
                // if the adapter is null.
                if (mAdapter?.itemCount!! % 3 == 0) {
                    mViewBinding?.clTag?.postDelayed({
                        if (AppUtils.isDestroy(mContext)) {
                            return@postDelayed
                        }
                        mAdapter?.notifyDataSetChanged()
                    }, 500)
                }
            }
            //删除视频
            MessageEventCode.CODE_DELETE_VIDEO -> {
                deleteVideo()
            }
        }
    }

    private fun deletePicture(position: Int) {
        // Removes the same index from all three lists to keep them aligned; an index outside any
        // of them throws.
        mLocalMediaList.removeAt(position)
        mPictureList.removeAt(position)
        mAdapter?.data?.removeAt(position)
        mAdapter?.notifyItemRemoved(position)
        mDynamicType = "IMG"
        // changeUi rebuilds the grid from mPictureList through setPicture, which appends the add
        // button again when fewer than nine pictures are left.
        changeUi()
    }

    private fun deleteVideo() {
        // Clearing both lists and switching to image mode makes changeUi show the grid with only
        // the add button.
        mPictureList.clear()
        mLocalMediaList.clear()
        mVideoUrl = null//视频
        mDynamicType = "IMG"
        changeUi()
    }

    private fun initRecyclerView() {
        val itemAnimator = mViewBinding?.dynamicPublishList?.itemAnimator
        // Turning off change animations stops items from flashing when notifyDataSetChanged runs
        // after removals.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations =
                false
        }
        mViewBinding?.dynamicPublishList?.setHasFixedSize(true)
        mAdapter = DynamicPhotoAdapter()
        mViewBinding?.dynamicPublishList?.adapter = mAdapter
        // Drags start only through helper.startDrag in the long-click handler, because the
        // listener turns off long-press drag and swipe.
        itemTouchCallback = ItemTouchCallback()
        itemTouchCallback!!.setDebug(true)
        itemTouchCallback?.setOnItemTouchHelperListener(mOnItemTouchHelperListener)
        val helper = ItemTouchHelper(itemTouchCallback!!)
        helper.attachToRecyclerView(mViewBinding?.dynamicPublishList)

        mAdapter?.setOnItemClickListener()
        { _, _, position ->
            if (mAdapter?.data!![position].type == 1) {
                showPhotoDialog()
            } else if (mAdapter?.data!![position].type == 0) {
                val list: MutableList<String> = mutableListOf()
                for (bean in mAdapter?.data!!) {
                    if (bean.type == 0) {
                        list.add(bean.url)
                    }
                }
                if (list.isNotEmpty()) {
                    PreviewPictureActivity.openActivity(mContext, ArrayList(list), position, true)
                }
            }
        }

        // The keyboard is hidden first. Long-pressing the add button opens the choice dialog, and
        // long-pressing a picture starts a drag. Both cases report the event as consumed.
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            hideIme()
            if (mAdapter?.data!![position].type == 1) {
                showPhotoDialog()
                return@setOnItemLongClickListener true
            } else if (mAdapter?.data!![position].type == 0) {
                //图片类型才可以长按拖动
                helper.startDrag(mViewBinding!!.dynamicPublishList.getChildViewHolder(view))
                return@setOnItemLongClickListener true
            }
            false
        }

        // Measures the delete bar and the list 200 ms later, after the first layout, so the
        // callback gets real screen coordinates.
        mViewBinding?.dynamicPublishList?.postDelayed({
            if (AppUtils.isDestroy(mContext)) {
                return@postDelayed
            }
            val deletePosition = IntArray(2)
            mViewBinding?.dynamicPublishDelete?.getLocationOnScreen(deletePosition)
            itemTouchCallback?.setDeleteBtnLocation(deletePosition[1])
            val listPosition = IntArray(2)
            mViewBinding?.dynamicPublishList?.getLocationOnScreen(listPosition)
            itemTouchCallback?.itemLocation = listPosition[1]
        }, 200)
    }

    /**
     * Limits drag targets to picture entries. Example: 4 pictures plus the add button give
     * itemCount 5, so valid positions are 0 to 3, and a drag onto the add button at 4 is ignored.
     */
    private fun inRange(position: Int): Boolean {
        return if (mAdapter?.data!!.any { it.type == 1 }) {//判断是否有添加按钮
            position >= 0 && position < mAdapter!!.itemCount - 1//添加按钮的话就减一
        } else {
            position >= 0 && position < mAdapter!!.itemCount
        }
    }

    private val mOnItemTouchHelperListener: OnItemTouchHelperListener =
        object : OnItemTouchHelperListener {
            // Swaps the adapter data and both path lists together to keep them index-aligned. It
            // returns true even when a position is out of range and nothing moved.
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                if (inRange(fromPosition) && inRange(toPosition)) {
                    LogUtils.debug(
                        "==itemMove==",
                        "${fromPosition}====${toPosition}====${mPictureList.size}====${mAdapter?.data?.size}"
                    )
                    Collections.swap(mAdapter?.data!!, fromPosition, toPosition)//记录位置
                    mAdapter?.notifyItemMoved(fromPosition, toPosition)
                    Collections.swap(mPictureList, fromPosition, toPosition)//记录位置
                    Collections.swap(mLocalMediaList, fromPosition, toPosition)//记录位置
                    LogUtils.debug(
                        "==itemMove==",
                        "${fromPosition}====${toPosition}====${mPictureList.size}====${mAdapter?.data?.size}"
                    )
                }
                return true
            }

            // The delete bar is shown only while dragging, and the dragged item shrinks to 95%
            // over 100 ms. clearView restores its size.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        mViewBinding?.dynamicPublishDelete?.visibility = View.INVISIBLE
                    }

                    ItemTouchHelper.ACTION_STATE_SWIPE -> {
                        mViewBinding?.dynamicPublishDelete?.visibility = View.INVISIBLE
                    }

                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        mViewBinding?.dynamicPublishDelete?.visibility = View.VISIBLE
                        itemTouchCallback?.startItemAnim(viewHolder?.itemView, 1f, 0.95f, 100)
                    }
                }
            }

            override fun onDeleteChanged(isDelete: Boolean) {
                if (isDelete) {
                    // Text changes to signal that releasing the item now will delete it.
                    mViewBinding?.dynamicPublishDelete?.text = "松开立即删除"
                } else {
                    // Text changes back to the default drag-to-delete prompt.
                    mViewBinding?.dynamicPublishDelete?.text = "拖动到此处删除"
                }
            }

            override fun onItemSwipeFlags(): Int {
                return ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }

            override fun onItemDragFlags(): Int {
                return ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }

            override fun isItemDefaultAnim(): Boolean {
                return false
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                itemTouchCallback?.startItemAnim(viewHolder?.itemView, 0.95f, 1f, 100)
            }

            // Receives the dragged position. The size checks tolerate path lists that are shorter
            // than the adapter data, but the adapter removal itself is unguarded.
            override fun onItemRemove(position: Int) {
                if (position < 0) {
                    return
                }
                if (mPictureList.size > position) {
                    mPictureList.removeAt(position)
                }
                if (mLocalMediaList.size > position) {
                    mLocalMediaList.removeAt(position)
                }
                mAdapter?.data?.removeAt(position)
                mAdapter?.notifyItemRemoved(position)
                LogUtils.debug(
                    "==itemRemove==",
                    "${position}====${mPictureList.size}====${mLocalMediaList.size}====${mAdapter?.data?.size}"
                )
                // Example: with 9 pictures and no add button, removing one leaves 8 items, so an
                // add button is appended, giving 9.
                if (mAdapter?.itemCount!! < 9) {
                    if (!mAdapter?.data!!.any { it.type == 1 }) {
                        val addBean = DynamicPhotoBean()
                        addBean.type = 1
                        mAdapter?.addData(addBean)
                    }
                }
                changeSubmit()
                // The same multiple-of-3 delayed full refresh used after a picture is deleted from
                // the preview screen.
                if (mAdapter?.itemCount!! % 3 == 0) {
                    mViewBinding?.clTag?.postDelayed({
                        if (AppUtils.isDestroy(mContext)) {
                            return@postDelayed
                        }
                        mAdapter?.notifyDataSetChanged()
                    }, 500)
                }
            }
        }

    /**
     * Rebuilds the grid from mPictureList, capped at nine pictures. Example: 3 paths give 3
     * pictures plus the add button, 4 items in all; 9 or more paths give 9 pictures and no add
     * button.
     */
    private fun setPicture() {
        var count = mPictureList.size
        if (count > 9) {
            count = 9
        }
        val list: MutableList<DynamicPhotoBean> = mutableListOf()
        for (i in 0 until count) {
            val bean = DynamicPhotoBean()
            bean.type = 0
            bean.url = mPictureList[i]
            list.add(bean)
        }
        if (count < 9) {
            val bean = DynamicPhotoBean()
            bean.type = 1
            list.add(bean)
        }
        mAdapter?.setList(list)
        // The submit state depends on the adapter size, so it is re-checked after setList.
        changeSubmit()
    }

    private fun setVideo() {
        if (mPictureList.size > 0) {
            // The first path becomes the video. With an empty list, the previous mVideoUrl is
            // kept.
            mVideoUrl = mPictureList[0]
        }
        if (!TextUtils.isEmpty(mVideoUrl)) {
            GlideUtils.loadRoundImage(mViewBinding?.dynamicPublishVideoImg, mVideoUrl)
        }
        changeSubmit()
    }

    private fun showPhotoDialog() {

        val list: MutableList<CommBottomBean> = mutableListOf()
        val picture =
            CommBottomBean(1, "选择照片")
        picture.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_text)
        val video =
            CommBottomBean(2, "选择视频")
        video.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_text)
        list.add(picture)
        list.add(video)

        val commBottomDialog = CommBottomDialog(this)
        commBottomDialog.show()
        // Row 0 requests permission action 2 (picture mode) and row 1 requests action 3 (video
        // mode); both go through mPermissionUtils.
        commBottomDialog.setData(list)
        { _, _, position ->
            commBottomDialog.dismiss()
            when (position) {
                0 -> {
                    //选择照片
                    mPermissionUtils?.requestPermissions(
                        2,
                        PERMISSION_STORAGE,
                        "你还没有开启存储/照片权限，开启后即可上传照片"
                    )
                }

                1 -> {
                    //上传视频
                    mPermissionUtils?.requestPermissions(
                        3,
                        PERMISSION_STORAGE,
                        "你还没有开启存储/照片权限，开启后即可上传视频"
                    )
                }
            }
        }
    }

    private fun showCommDialog() {
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setDialogContent("添加后之前内容将被替换")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            // Clears the current selection and switches to video mode before the picker opens, so
            // the picker starts with nothing selected.
            override fun onConfirm(dialog: AppCompatDialog?, vararg args: String?): Boolean {
                mDynamicType = "VIDEO"
                mLocalMediaList.clear()
                mPictureList.clear()
                mPermissionUtils?.requestPermissions(
                    4,
                    PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可上传视频"
                )
                return super.onConfirm(dialog, *args)
            }
        })
    }

    /**
     * Enables submit only when the text is non-blank and media is present. In image mode that
     * means more than one adapter item: 1 picture plus the add button gives 2, which passes, while
     * the add button alone gives 1, which fails. In video mode a non-empty mVideoUrl is needed.
     * While mDynamicType is null, the button stays disabled.
     */
    private fun changeSubmit() {
        val isImg = "IMG" == mDynamicType
        val isVideo =
            "VIDEO" == mDynamicType && !TextUtils.isEmpty(mVideoUrl)
        val isImgVideo = if (isImg) {
            mAdapter?.data!!.size > 1
        } else {
            isVideo
        }
        mViewBinding?.let {
            // Trims every character up to and including space, so text made only of whitespace or
            // control characters counts as empty.
            val text: String = it.dynamicEdit.text?.toString()?.trim { char -> char <= ' ' } ?: ""
            val isText = !TextUtils.isEmpty(text)
            it.titleRightBtn.isEnabled = isImgVideo && isText
        }
    }

    private fun changeTagUi() {
        // The cast fails if clTag's parent is not a ConstraintLayout.
        val layoutParams = mViewBinding?.clTag?.layoutParams as ConstraintLayout.LayoutParams
        if ("VIDEO" == mDynamicType) {
            layoutParams.topToBottom = R.id.rlMedia
        } else {
            layoutParams.topToBottom = R.id.rlMedia
        }
        layoutParams.topMargin = SizeUtils.dp2px(16f)
        // The layout params are assigned back so the constraint and the 16 dp margin are applied.
        mViewBinding?.clTag?.layoutParams = layoutParams

    }

    /**
     * Switches between the picture grid and the video preview according to mDynamicType; with any
     * other value nothing changes.
     */
    private fun changeUi() {

        if ("IMG" == mDynamicType) {
            mViewBinding?.dynamicPublishVideoLayout?.visibility = View.GONE
            mViewBinding?.dynamicPublishList?.visibility = View.VISIBLE
            setPicture()
        } else if ("VIDEO" == mDynamicType) {
            if (mLocalMediaList.size > 0) {
                val localMedia = mLocalMediaList[0]
                val time = localMedia?.duration
                // The duration is in milliseconds and is cut to whole seconds. Example: 2900 ms
                // gives 2, which is rejected as too short; 15900 ms gives 15, which is accepted;
                // 16000 ms gives 16, which is rejected as too long.
                val duration = (time!! / 1000).toInt()
                if (duration < 3) {
                    // A rejected video clears the selection and returns before the layout or
                    // setVideo is touched.
                    mLocalMediaList.clear()
                    mPictureList.clear()
                    showCommTipDialog("选择视频小于3秒")
                    return
                } else if (duration > 15) {
                    mLocalMediaList.clear()
                    mPictureList.clear()
                    showCommTipDialog("选择视频大于15秒")
                    return
                }
            }
            mViewBinding?.dynamicPublishVideoLayout?.visibility = View.VISIBLE
            mViewBinding?.dynamicPublishList?.visibility = View.GONE
            setVideo()
        }
    }

    private fun showCommTipDialog(content: String) {
        val commTipDialog = CommTipDialog(this)
        commTipDialog.show()
        commTipDialog.setDialogContent(content)
        // Sets a single confirm label on the tip dialog.
        commTipDialog.setDialogConfirm("我知道了")
    }

    /**
     * Each result replaces the whole selection. For each file, the path used is the first one that
     * applies: compressed, then cropped, then sandbox, then original. Files with no usable path
     * are skipped with a toast and dropped from mLocalMediaList, so both lists stay aligned.
     */
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {

                // A null result leaves the current selection untouched.
                if (result == null) return

                mLocalMediaList.clear()
                mLocalMediaList.addAll(result)
                mPictureList.clear()
                for (media in result) {
                    LogUtils.debug(
                        "==PictureSelector==",
                        "文件名：" + media.fileName
                                + "，压缩：" + media.compressPath
                                + "，裁剪：" + media.cutPath
                                + "，沙盒：" + media.sandboxPath
                    )
                    val url: String? = if (media.isCompressed) {
                        media.compressPath//压缩
                    } else if (media.isCut) {
                        media.cutPath//裁剪
                    } else if (media.isToSandboxPath) {
                        media.sandboxPath//沙盒
                    } else {
                        media.path//原图
                    }
                    if (!TextUtils.isEmpty(url)) {
                        mPictureList.add(url!!)
                    } else {
                        mLocalMediaList.remove(media)
                        ToastUtils.show("文件不存在")
                    }
                }
                // Display follows the mDynamicType that was set before the picker opened.
                changeUi()
            }

            override fun onCancel() {}
        }

    /**
     * Each call uploads one queued file, and the observer calls back here when it finishes.
     * Example: 3 pictures give 3 upload calls, and the fourth call submits the post. The text and
     * result checks run only after every upload has finished.
     */
    private fun uploadFile() {
        if (mImageList.size > 0) {
            uploadFiletype(mImageList.removeAt(0))
        } else {
            //content
            val editText = mViewBinding?.dynamicEdit?.text?.toString()?.trim { it <= ' ' } ?: ""
            if (TextUtils.isEmpty(editText)) {
                ToastUtils.show("动态文本为空")
                return
            }
            if (mUploadPictureList.isEmpty()) {
                //图片
                ToastUtils.show("图片为空")
                return
            }
            // The selected tag is read from the adapter's current data rather than from the tagId
            // field. If several are selected, the last one wins, and null is sent when none is
            // selected.
            var tagId: Int? = null
            tagAdapter?.let {
                for (bean in it.data) {
                    if (bean.isSelect!!) {
                        tagId = bean.id
                    }
                }
            }

            presenter?.addDynamic(0, editText, mUploadPictureList, mDynamicType, tagId)
        }

    }


    /**
     * Image and video uploads differ in the boolean flag and the category string. For any other
     * mDynamicType no upload starts, so the observer never continues the queue.
     */
    private fun uploadFiletype(filePath: String) {
        LogUtils.debug("==uploadFile==", "${mDynamicType}==${filePath}")
        if ("IMG" == mDynamicType) {
            mUploadFileViewModel?.uploadFileType(
                this, null,
                true, 0, "moment_img",
                FileUtils.getFileName(filePath), filePath, 0
            )
        } else if ("VIDEO" == mDynamicType) {
            mUploadFileViewModel?.uploadFileType(
                this, null,
                false, 0, "moment_video",
                FileUtils.getFileName(filePath), filePath, 0
            )
        }
    }

    /**
     * This overload has no action on this screen.
     */
    override fun <K : Any?, T : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: K,
        errData: T,
        vararg objects: Any?
    ) {
    }

    /**
     * This overload has no action on this screen.
     */
    override fun <T : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: T,
        vararg objects: Any?
    ) {

    }
}
