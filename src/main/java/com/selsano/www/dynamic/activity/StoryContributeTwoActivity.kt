/*
 * Lets the user write a story of at least 50 characters and attach 3 to 9 photos for a target
 * user, then submits it. Photos come from the picture selector once storage permission is granted.
 * They appear in a RecyclerView with a trailing add tile and can be reordered, or dragged onto a
 * delete strip, while the adapter data, mPictureList and mLocalMediaList stay index-aligned.
 * Submitting uploads the local paths one at a time through UploadFileViewModel, whose observer
 * starts the next upload; once the queue is empty, the presenter's saveLoveStory is called, and
 * onSuccess then records a story chat message, opens the chat and finishes. Unsent text is kept as
 * a per-user draft keyed by targetId.
 */
package com.selsano.www.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixmeza.callback.interfaces.OnItemTouchHelperListener
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityStoryContributeTwoBinding
import com.selsano.www.dynamic.adapter.StoryPhotoAdapter
import com.selsano.www.dynamic.bean.DynamicPhotoBean
import com.selsano.www.dynamic.presenter.StoryPresenter
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.ItemTouchCallback
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.MsgStoryBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

import java.util.Collections

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class StoryContributeTwoActivity :
    BaseAppCompatActivity<ActivityStoryContributeTwoBinding, IBaseView, StoryPresenter>(),
    IBaseView, View.OnClickListener {
    /**
     * Read from the intent; it is part of the draft key "story_contribute_<targetId>" and is sent
     * with the story to saveLoveStory.
     */
    var targetId = 0L
    /**
     * Together with targetHead and targetName, this describes the user who receives the story chat
     * message built in onSuccess.
     */
    private var targetUid = 0L
    /**
     * Passed unchanged to saveLoveStory.
     */
    private var storyState = ""
    /**
     * Story text supplied by the caller; when it is blank, the saved draft is shown instead.
     */
    private var content = ""
    private var targetName = ""
    private var targetHead = ""
    /**
     * Receives the screen Y positions of the delete strip and the list, and reports drags and
     * removals through mOnItemTouchHelperListener.
     */
    private var itemTouchCallback: ItemTouchCallback? = null
    private var mAdapter: StoryPhotoAdapter? = null
    private var mPermissionUtils: PermissionUtils? = null
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    private var mUploadFileViewModel: UploadFileViewModel? = null

    /**
     * Selector results, index-aligned with mPictureList; passed back as the preselection when the
     * picker opens again.
     */
    private val mLocalMediaList: MutableList<LocalMedia> = ArrayList()
    /**
     * Remote URLs appended by the upload observer; because uploads run one at a time from the
     * front of the queue, their order matches the display order.
     */
    private val mUploadPictureList: MutableList<String> = ArrayList() //图片列表
    /**
     * Local paths in display order, one per photo tile.
     */
    private val mPictureList: MutableList<String> = ArrayList() //图片列表
    /**
     * Queue of local paths still to upload; submit fills it and uploadFile drains it from the
     * front.
     */
    private val mImageList: MutableList<String> = ArrayList() //图片列表
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Both views are routed to onClick through addOnClickListener(this).
     */
    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding.titleBack, mViewBinding.ivSubmit)
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)

        // Each !! throws if the extra is absent; openActivity always puts all four strings.
        storyState = intent.getStringExtra("storyState")!!
        content = intent.getStringExtra("content")!!
        targetHead = intent.getStringExtra("targetHead")!!
        targetName = intent.getStringExtra("targetName")!!
        // When an extra is missing, the current field value (0) is kept.
        targetId = intent.getLongExtra("targetId", targetId)
        targetUid = intent.getLongExtra("targetUid", targetUid)
        intent.getStringArrayListExtra("image")

        addOnClickListener(this)

        // Picker results are delivered to mOnResultCallbackListener.
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        mPermissionUtils =
            PermissionUtils.Builder().activity(this).listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // Action 1 is the request code used by selectPic; once it is granted, the
                    // picker opens for at most 9 images with the current selection preselected.
                    if (action == 1) {
                        mPictureSelectorUtils?.selectPicture(9, false, mLocalMediaList)
                    }
                }
            }).build()

        // Must run before setPicture: setPicture fills mAdapter through a safe call, so a null
        // adapter would silently drop the list.
        initRecyclerView()

        setPicture()

        mUploadFileViewModel =
            ViewModelProvider(mContext as ViewModelStoreOwner)[UploadFileViewModel::class.java]
        // Each successful upload appends its URL and calls uploadFile again, which chains the
        // remaining paths. A failure only shows a toast and ends the chain, and the paths left in
        // mImageList are discarded by the next submit.
        mUploadFileViewModel?.mutableLiveData?.observe(mContext as LifecycleOwner) { response ->
            if (response.code == "S_OK") {
                val data = response.data!!
                LogUtils.debug("==action==", data.type.toString() + "==UploadSuccessBean：" + data.fileUrl)
                mUploadPictureList.add(data.fileUrl)
                uploadFile()
            } else {
                val errData = response.errdata!!
                LogUtils.debug("==action==", "UploadFailedBean：" + errData.errorMsg)
                ToastUtils.show("文件上传失败：" + errData.errorMsg)
            }
        }

        mViewBinding.etStory.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the current length against 1000; for example, 120 characters reads
                // "120/1000".
                mViewBinding.tvEtCount.text = String.format(s?.length!!.toString() + "/1000")
            }
        })

        // Caller-supplied content wins; otherwise the draft stored for this user and targetId is
        // loaded, and it may be null or empty.
        var text: String?
        if (StringUtils.isNotBlank(content)) {
            text = content
        } else {
            val uid = AppUserManager.getInstance().myUid
            val key = String.format("story_contribute_" + targetId)
            text = MMKVUtils.decodeStringToUid(uid, key)
        }

        mViewBinding.etStory.setText(text)
        // While the text box is touched, the parent is told not to intercept, so the box scrolls
        // its own text inside the scroll view; ACTION_UP hands scrolling back. Returning false
        // lets the EditText still handle the event.
        mViewBinding.etStory.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }

        // Scrolling moves the delete strip and the list on screen, so their current Y positions
        // are passed to itemTouchCallback again on every scroll.
        mViewBinding.scroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (AppUtils.isDestroy(mContext)) {
                return@setOnScrollChangeListener
            }
            val location = IntArray(2)
            mViewBinding.tvPicDelete.getLocationOnScreen(location)
            itemTouchCallback?.setDeleteBtnLocation(location[1])
            location[0] = 0
            location[1] = 0
            mViewBinding.rvPic.getLocationOnScreen(location)
            itemTouchCallback?.itemLocation = location[1]
        }
    }

    /**
     * Either uploads the next queued path or, when the queue is empty, validates and saves. The
     * save step therefore runs only after the last upload's observer callback.
     */
    private fun uploadFile() {
        if (mImageList.size > 0) {
            uploadFiletype(mImageList.removeAt(0))
        } else {
            // This final check counts the trimmed text, while submit counts the raw length.
            val content = mViewBinding.etStory.text?.toString()?.trim { it <= ' ' } ?: ""
            if (content.length < 50) {
                ToastUtils.show("至少需要50字故事内容哦，请编辑后重新投稿")
                return
            }
            if (mUploadPictureList.size < 3) {
                ToastUtils.show("至少需要3张照片哦，请编辑后重新投稿")
                return
            }
            // For example, with 4 photos queued, this runs after 4 uploads with 4 URLs, in display
            // order.
            presenter.saveLoveStory(content, mUploadPictureList, storyState, targetId)
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFiletype(filePath: String) {
        // The result does not come back as a return value; it arrives on the mutableLiveData
        // observer registered in initView.
        mUploadFileViewModel?.uploadFileType(
            this as FragmentActivity,
            null,
            true,
            0,
            "moment_img",
            FileUtils.getFileName(filePath),
            filePath,
            0
        )
    }


    /**
     * Builds the photo list with click, long-click and drag handling; it must run before
     * setPicture.
     */
    private fun initRecyclerView() {
        val itemAnimator = mViewBinding.rvPic.itemAnimator
        // Turns off the cross-fade that DefaultItemAnimator plays on item changes, so changed
        // tiles redraw in place.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mViewBinding.rvPic.setHasFixedSize(true)
        mAdapter = StoryPhotoAdapter()
        mViewBinding.rvPic.adapter = mAdapter
        itemTouchCallback = ItemTouchCallback()
        itemTouchCallback?.setDebug(true)
        itemTouchCallback?.setOnItemTouchHelperListener(mOnItemTouchHelperListener)
        // The helper is attached here, but drags only start from the long-click listener below,
        // because isLongPressDragEnabled returns false.
        val touchHelper = ItemTouchHelper(itemTouchCallback!!)
        touchHelper.attachToRecyclerView(mViewBinding.rvPic)
        // Type 1 is the add tile and opens the picker; type 0 is a photo and opens the preview on
        // every photo URL, starting at the tapped position. This works because the add tile is
        // always last.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = mAdapter?.data!![position]
            if (item.type == 1) {
                selectPic()
            } else if (item.type == 0) {
                val list = java.util.ArrayList<String>()
                mAdapter?.data!!.forEach { data ->
                    if (data.type == 0) {
                        list.add(data.url)
                    }
                }
                if (list.isNotEmpty()) {
                    PreviewPictureActivity.openActivity(mContext, list, position)
                }
            }
        }
        // Long-pressing the add tile also opens the picker; long-pressing a photo starts a drag by
        // hand. Returning true consumes the press, and other types fall through with false.
        mAdapter?.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            hideIme()
            val item = mAdapter?.data!![position]
            if (item.type == 1) {
                selectPic()
                return@setOnItemLongClickListener true
            }
            if (item.type == 0) {
                touchHelper.startDrag(mViewBinding.rvPic.getChildViewHolder(view))
                return@setOnItemLongClickListener true
            }
            return@setOnItemLongClickListener false
        }

        // Sets the initial delete-strip and list positions after a 200 ms delay, giving layout
        // time to place the views; later updates come from the scroll listener.
        mViewBinding.rvPic.postDelayed({
            if (AppUtils.isDestroy(mContext)) {
                return@postDelayed
            }
            val location = IntArray(2)
            mViewBinding.tvPicDelete.getLocationOnScreen(location)
            itemTouchCallback?.setDeleteBtnLocation(location[1])
            location[0] = 0
            location[1] = 0
            mViewBinding.rvPic.getLocationOnScreen(location)
            itemTouchCallback?.itemLocation = location[1]
        }, 200)
    }

    /**
     * The picker only opens from onAgree with action 1, after the storage permission is granted.
     */
    private fun selectPic() {
        mPermissionUtils?.requestPermissions(1, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传照片")
    }

    private val mOnItemTouchHelperListener: OnItemTouchHelperListener =
        object : OnItemTouchHelperListener {
            override fun onItemMove(
                fromPosition: Int,
                toPosition: Int
            ): Boolean {
                //只有图片item才可以移动，添加按钮不参与
                if (inRange(fromPosition) && inRange(toPosition)) {
                    LogUtils.debug(
                        "==itemMove==",
                        fromPosition.toString() + "====" + toPosition + "====" + mPictureList.size + "====" + mAdapter?.data?.size
                    )
                    // All three lists are swapped together to keep their indices aligned; for
                    // example, moving 0 to 2 swaps those entries in the adapter data, mPictureList
                    // and mLocalMediaList.
                    Collections.swap(mAdapter?.data!!, fromPosition, toPosition)
                    mAdapter?.notifyItemMoved(fromPosition, toPosition)
                    Collections.swap(mPictureList, fromPosition, toPosition)
                    Collections.swap(mLocalMediaList, fromPosition, toPosition)
                    LogUtils.debug(
                        "==itemMove==",
                        fromPosition.toString() + "====" + toPosition + "====" + mPictureList.size + "====" + mAdapter?.data?.size
                    )
                }
                return true
            }

            // A negative position is ignored. The local lists are only trimmed when they are long
            // enough, and the adapter entry is removed in every case.
            override fun onItemRemove(position: Int) {
                if (position < 0) {
                    return
                }
                if (mPictureList.size > position) mPictureList.removeAt(position)
                if (mLocalMediaList.size > position) mLocalMediaList.removeAt(position)
                mAdapter?.data?.removeAt(position)
                mAdapter?.notifyItemRemoved(position)

                LogUtils.debug(
                    "==itemRemove==",
                    position.toString() + "====" + mPictureList.size + "====" + mLocalMediaList.size + "====" + mAdapter?.data?.size
                )
                // A full grid of 9 photos has no add tile; removing one leaves 8, so an add tile
                // is appended to make 9 items again.
                if (mAdapter?.itemCount!! < 9 && mAdapter?.data!!.none { it.type == 1 }) {
                    val photoBean = DynamicPhotoBean()
                    photoBean.type = 1
                    mAdapter?.addData(photoBean)
                }

                // When the count lands on a multiple of 3, as in the 9 above, the whole list is
                // redrawn after 500 ms, unless the activity is already destroyed.
                if (mAdapter?.itemCount!! % 3 == 0) {
                    mViewBinding.clStory.postDelayed({
                        if (AppUtils.isDestroy(mContext)) {
                            return@postDelayed
                        }
                        mAdapter?.notifyDataSetChanged()
                    }, 500)
                }
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // The delete strip is visible only during a drag, and the dragged tile shrinks
                // from 1.0 to 0.95 over 100 ms.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    mViewBinding.tvPicDelete.visibility = View.VISIBLE
                    itemTouchCallback?.startItemAnim(
                        viewHolder?.itemView,
                        1.0f,
                        0.95f,
                        100L
                    )
                } else {
                    mViewBinding.tvPicDelete.visibility = View.INVISIBLE
                }
            }

            override fun onDeleteChanged(isDelete: Boolean) {
                if (isDelete) {
                    // Called as the dragged tile enters or leaves the delete area; the text
                    // switches between "release to delete" and "drag here to delete".
                    mViewBinding.tvPicDelete.text = "松开立即删除"
                } else {
                    mViewBinding.tvPicDelete.text = "拖动到此处删除"
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Restores the tile to full scale once the drag ends.
                itemTouchCallback?.startItemAnim(
                    viewHolder?.itemView,
                    0.95f,
                    1.0f,
                    100L
                )
            }

            // Long-press drag is off because the long-click listener starts drags only for photo
            // tiles; swiping is also disabled.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun isItemDefaultAnim(): Boolean {
                return false
            }

            override fun onItemDragFlags(): Int {
                return ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }

            override fun onItemSwipeFlags(): Int {
                return ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        }

    //存在添加按钮时，最后一项不算在可移动范围内
    private fun inRange(position: Int): Boolean {
        // With an add tile present, the last position is excluded; for example, 5 photos plus the
        // add tile gives itemCount 6, so the valid positions are 0 to 4.
        return if (mAdapter?.data!!.any { it.type == 1 }) {
            position >= 0 && position < mAdapter?.itemCount!! - 1
        } else {
            position >= 0 && position < mAdapter?.itemCount!!
        }
    }

    /**
     * Rebuilds the adapter from mPictureList, capped at 9 photos, and appends the add tile while
     * there is still room. For example, 3 paths give 4 items, while 9 paths give 9 items and no
     * add tile.
     */
    private fun setPicture() {
        val size = if (mPictureList.size > 9) 9 else mPictureList.size
        val list: MutableList<DynamicPhotoBean> = ArrayList()
        for (i in 0 until size) {
            val photoBean = DynamicPhotoBean()
            photoBean.type = 0
            photoBean.url = mPictureList[i]
            list.add(photoBean)
        }
        if (size < 9) {
            val photoBean = DynamicPhotoBean()
            photoBean.type = 1
            list.add(photoBean)
        }
        mAdapter?.setList(list)
    }

    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            // The selection replaces both lists entirely, since the picker was opened with the
            // current selection preselected.
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                if (null == result) {
                    return
                }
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
                    // The compressed file is preferred, then the cropped file, then the sandbox
                    // copy, then the original path.
                    val path: String? = if (media.isCompressed) {
                        media.compressPath
                    } else if (media.isCut) {
                        media.cutPath
                    } else if (media.isToSandboxPath) {
                        media.sandboxPath
                    } else {
                        media.path
                    }
                    // Paths that come back empty are dropped with a toast, from mLocalMediaList
                    // too, so the index alignment holds.
                    if (!TextUtils.isEmpty(path)) {
                        mPictureList.add(path!!)
                    } else {
                        mLocalMediaList.remove(media)
                        ToastUtils.show("文件不存在")
                    }
                }
                setPicture()
            }

            override fun onCancel() {}
        }

    /**
     * Only the story submit request is handled; the chat message is written only when the returned
     * data is a MsgStoryBean.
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
        if (requestCode == RequestCode.CODE_SUBMIT_STORY) {
            if (data is MsgStoryBean) {
                // The receiving user is built from the intent extras, because only id, head and
                // name are known here.
                val targetUser = UserInfoBean.UserBean()
                targetUser.userId = targetUid
                targetUser.head = targetHead
                targetUser.name = targetName
                val msgChatBean =
                    MsgChatTool.buildStory(System.currentTimeMillis(), data, AppUserManager.getInstance().userInfo, targetUser)
                msgChatBean.replyState = 1
                // The message is stored in the local chat table and also inserted remotely for the
                // target user, and then the chat screen opens.
                RoomTool2.instance().insertChat(0, msgChatBean)
                RoomTool2.instance().insertRemoteChat(msgChatBean, targetUser)
                MsgChatActivity.openActivity(mContext!!, 15, targetUser)
            }

            // The draft is cleared by writing an empty string under the same per-user key that
            // initView reads.
            val uid = AppUserManager.getInstance().myUid
            val key = String.format("story_contribute_" + targetId)
            MMKVUtils.encodeToUid(uid, key, "")
            ToastUtils.show("投稿成功，审核通过后会有系统消息通知，请留意查阅")
            // Tells other screens to refresh the user's story list before this one closes.
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.MINE_STORY))
            finish()
        }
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


    override fun getViewBinding(): ActivityStoryContributeTwoBinding {
        // The content is inflated into the title layout's root and attached there.
        return ActivityStoryContributeTwoBinding.inflate(
            layoutInflater,
            mTitleBinding.root,
            true
        )
    }

    override fun createView(): IBaseView? {
        return this
    }

    override fun createPresenter(): StoryPresenter? {
        return StoryPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaving with non-blank text asks for confirmation first; otherwise the screen simply
            // closes.
            R.id.titleBack -> {
                if (StringUtils.isNotBlank(mViewBinding.etStory.text)) {
                    showTipsDialog(1, "确认退出", "继续编辑", "是否退出此次编辑")
                } else {
                    finish()
                }
            }

            R.id.ivSubmit -> {
                // Submission always goes through a confirmation dialog, which calls submit.
                showTipsDialog(2, "继续编辑", "确认投稿", "是否确认此次投稿")
            }
        }
    }

    /**
     * Resets the upload state so a retry starts from scratch, copies the displayed paths into the
     * queue in display order, checks the limits and then starts the upload chain.
     */
    fun submit() {
        mUploadPictureList.clear()
        mImageList.clear()
        mImageList.addAll(mPictureList)
        val content = mViewBinding.etStory.text
        // This counts the raw text, including whitespace; the trimmed check comes later in
        // uploadFile.
        if (content?.length!! < 50) {
            ToastUtils.show("至少需要50字故事内容哦，请编辑后重新投稿")
            return
        }
        if (mImageList.size < 3) {
            ToastUtils.show("至少需要3张照片哦，请编辑后重新投稿")
            return
        }
        uploadFile()
    }

    override fun onBackPressed() {
        // Applies the same rule as the back button in the title bar.
        if (StringUtils.isNotBlank(mViewBinding.etStory.text)) {
            showTipsDialog(1, "确认退出", "继续编辑", "是否退出此次编辑")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Type 1 is the exit prompt, whose left (cancel) button reads "confirm exit"; type 2 is the
     * submit prompt, whose right (confirm) button reads "confirm submit". The other button only
     * closes the dialog.
     */
    private fun showTipsDialog(type: Int, left: String, right: String, message: String) {
        val dialog = CommDialog(mContext)
        dialog.show()
        dialog.setDialogCancel(left)
        dialog.setDialogConfirm(right)
        dialog.setDialogContent(message)
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg v: String): Boolean {
                if (type == 2) {
                    submit()
                }
                return super.onConfirm(dialog, *v)
            }

            override fun onCancel(dialog: AppCompatDialog?, vararg v: String): Boolean {
                // Choosing exit saves the current text as the draft for this user and target, then
                // finishes.
                if (type == 1) {
                    val uid = AppUserManager.getInstance().myUid
                    val key = String.format("story_contribute_" + targetId)
                    MMKVUtils.encodeToUid(
                        uid,
                        key,
                        mViewBinding.etStory.text.toString()
                    )
                    finish()
                }
                return super.onCancel(dialog, *v)
            }
        })
    }

    companion object {
        /**
         * Puts every extra that initView reads with !!, so screens opened through here supply all
         * of them.
         */
        fun openActivity(
            activity: Activity,
            targetId: Long,
            storyState: String,
            content: String,
            targetName: String,
            targetHead: String,
            targetUid: Long
        ) {
            val intent = Intent(activity, StoryContributeTwoActivity::class.java)
            intent.putExtra("storyState", storyState)
            intent.putExtra("targetId", targetId)
            intent.putExtra("targetName", targetName)
            intent.putExtra("targetHead", targetHead)
            intent.putExtra("targetUid", targetUid)
            intent.putExtra("content", content)
            activity.startActivity(intent)
        }
    }
}
