/*
 * Lets the user view, add, delete and reorder up to eight profile photos in a grid, and returns
 * the final URL list to the caller. The caller passes the starting photo URLs in the launching
 * intent. Picked images are uploaded one at a time through UploadFileViewModel, and their URLs are
 * appended to mPhotoUrlList. Deletions and drag reorders edit the same list. After each change,
 * the whole list is sent to the presenter's updateUserInfo. The presenter callbacks then either
 * rebuild the grid or remove the URLs added in the failed batch. Pressing back puts the current
 * non-blank URLs and the last completion rate into the result intent.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixmeza.callback.callback.CustomItemTouchCallback
import com.ixmeza.callback.interfaces.OnItemTouchHelperListener
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityUserPhotoEditBinding
import com.selsano.www.enums.UserPhotoType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.mine.adapter.UserPhotoAdapter
import com.selsano.www.mine.bean.UserPhotoBean
import com.selsano.www.mine.presenter.UserPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.R
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.util.Collections
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class UserPhotoEditActivity : BaseAppCompatActivity<ActivityUserPhotoEditBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {
    /**
     * Created in initRecyclerview, so it stays null if initView finishes early for a missing photo
     * extra.
     */
    private var mAdapter: UserPhotoAdapter? = null
    private var mPermissionUtils: PermissionUtils? = null
    private lateinit var mPictureSelectorUtils: PictureSelectorUtils
    /**
     * Queue of local image paths waiting to be uploaded; uploadFile takes entries from the front
     * one at a time.
     */
    private val mLocalPathList: MutableList<String> = ArrayList<String>()
    private var mPhotoRequestType = 0
    /**
     * Completion rate from the last successful profile update; stays -1 if none happened and is
     * returned as-is from onBackPressed.
     */
    private var mPerfectProgress = -1
    private var mCommDialog: CommDialog? = null
    private lateinit var mUploadFileViewModel: UploadFileViewModel
    /**
     * Edit-mode flag toggled by the title button; true shows delete markers on photo items.
     */
    private var mRightFinish = false
    /**
     * Ordered remote URLs of the real photos; this list is what updateInfo sends and what
     * setPicture renders.
     */
    val mPhotoUrlList: MutableList<String> = ArrayList<String>()
    /**
     * URLs uploaded in the current batch and not yet confirmed by a successful profile update,
     * kept so a failure can remove exactly them.
     */
    private val mTempUrlList: MutableList<String> = ArrayList<String>()
    private var mItemTouchCallback: CustomItemTouchCallback? = null
    /**
     * Set while a drag actually moves an item, so clearView sends one update per drag rather than
     * one per step.
     */
    private var mItemMove = false

    override fun getViewBinding(): ActivityUserPhotoEditBinding {
        // Inflates into the title layout's root with attach set to true, so the content sits below
        // the shared title bar.
        return ActivityUserPhotoEditBinding.inflate(
            layoutInflater,
            mTitleBinding.getRoot() as ViewGroup?,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf<View>(mTitleBinding.titleRightBtn)
    }

    override fun initView() {
        super.initView()
        setTitleName("个人相册")
        setTitleRightBtnText("编辑")
        setTitleRightBtnBackground(R.drawable.btn_confirm_comm)
        // With no photo list extra the activity closes before any listener, adapter or view model
        // is set up.
        val photoList: ArrayList<String>? = getIntent().getStringArrayListExtra(KEY_USER_PHOTO)
        if (photoList == null) {
            finish()
            return
        }
        addOnClickListener(this)
        getTitleBack().setOnClickListener { onBackPressed() }
        // The list must be filled before initRecyclerview, because its final setPicture call
        // builds the grid from it.
        mPhotoUrlList.clear()
        mPhotoUrlList.addAll(photoList)
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: Map<String, Boolean>,
                    allPermission: List<String>,
                    permissions: List<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // Called only after permission is granted; the action code passed to
                    // requestPermissions in showPhotoDialog decides between gallery and camera.
                    if (action == ACTION_PHOTO) {
                        // Limits the picker to the free slots, e.g. 3 existing photos allow 5
                        // more.
                        val picSize: Int = 8 - mPhotoUrlList.size
                        mPictureSelectorUtils.selectPicture(picSize, false, false, null)
                    } else if (action == ACTION_CAMERA) {
                        mPictureSelectorUtils.openCamera(false)
                    }
                }
            }).build()
        initRecyclerview()
        initUploadFile()
    }

    /**
     * Shows the same loading dialog whatever the flag says.
     */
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
        // Reacts only to the profile update sent by updateInfo; the batch is then committed, so
        // the temp list is cleared and the grid rebuilt from mPhotoUrlList.
        if (requestCode == RequestCode.CODE_UPDATE_USER_INFO && requestType == ACTION_PHOTO) {
            mTempUrlList.clear()
            setPicture()

            if (data is UserInfoBean) {
                mPerfectProgress = data.getCompletionRate()
            }
            // Posts an update event so other screens can refresh after the photo change.
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.CODE_27))
        }
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_UPDATE_USER_INFO && requestType == ACTION_PHOTO) {
            // On an image-violation code, drops the photos uploaded in this batch from the list;
            // other failure codes leave the list as it is.
            if (code == "F_IMAGE_VIOLATION") {
                mPhotoUrlList.removeAll(mTempUrlList.toSet())
                mTempUrlList.clear()
                for (url in mPhotoUrlList) {
                    LogUtils.debug("==photo==", "onFailed：" + url)
                }
            }
        }
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun onClick(v: View) {
        if (v.getId() == com.selsano.www.R.id.title_right_btn) {
            // Each tap flips between edit mode and done mode, updates the button label and tells
            // the adapter to redraw its items.
            mRightFinish = !mRightFinish
            if (mRightFinish) {
                setTitleRightBtnText("完成")
            } else {
                setTitleRightBtnText("编辑")
            }
            if (mAdapter != null) {
                mAdapter!!.itemChange(mRightFinish)
            }
        }
    }

    override fun onBackPressed() {
        // Whenever the adapter exists, back always ends with RESULT_OK and the current URLs; only
        // when it doesn't does the default behaviour run.
        val list = mAdapter?.data
        if (list != null) {
            val photos = ArrayList<String>()
            for (bean in list) {
                if (StringUtils.isNotBlank(bean.url)) {
                    photos.add(bean.url)
                }
            }
            val intent = Intent()
            // Result extras: a fixed type of 2, the non-blank URLs in grid order, and the
            // completion rate (-1 if unchanged).
            intent.putExtra("key_result_type", 2)
            intent.putExtra("key_result_data", ArrayList<String?>(photos))
            intent.putExtra("key_result_progress", mPerfectProgress)
            setResult(RESULT_OK, intent)
            finish()
            return
        }
        super.onBackPressed()
    }

    private fun initRecyclerview() {
        val itemAnimator: RecyclerView.ItemAnimator? = mViewBinding?.photoList?.getItemAnimator()
        if (itemAnimator is DefaultItemAnimator) {
            // Turning off change animations stops item rebinding from flashing during edits and
            // drags.
            itemAnimator.setSupportsChangeAnimations(false)
        }
        mViewBinding?.photoList?.setHasFixedSize(true)
        mAdapter = UserPhotoAdapter()
        mViewBinding?.photoList?.setAdapter(mAdapter)
        mItemTouchCallback = CustomItemTouchCallback()
        mItemTouchCallback!!.setDebug(true)
        mItemTouchCallback!!.setOnItemTouchHelperListener(mOnItemTouchHelperListener)
        val mItemTouchHelper = ItemTouchHelper(mItemTouchCallback!!)
        mItemTouchHelper.attachToRecyclerView(mViewBinding?.photoList)
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean: UserPhotoBean? = mAdapter?.data?.get(position)
            if (bean == null) {
                return@setOnItemClickListener
            }
            // Placeholder cells open the source picker; photo cells open the preview at the tapped
            // index.
            if (bean.type == UserPhotoType.ADD) {
                showPhotoDialog()
            } else {
                val list = mAdapter?.data
                if (list != null) {
                    // Photo items come before placeholders, so the tapped position points at the
                    // same photo in this filtered list.
                    val photos = ArrayList<String>()
                    for (bean2 in list) {
                        if (StringUtils.isNotBlank(bean2.url)) {
                            photos.add(bean2.url)
                        }
                    }
                    PreviewPictureActivity.Companion.openActivity(this, photos, position)
                }
            }
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.getId() == com.selsano.www.R.id.itemPhotoDelete) {
                // Guards against taps that fall beyond the real photos, such as placeholder
                // positions.
                if (position >= mPhotoUrlList.size) {
                    return@setOnItemChildClickListener
                }
                showCommDialog(position)
            }
        }
        mAdapter?.setOnItemLongClickListener { _, view, position ->
            val bean: UserPhotoBean? = mAdapter?.data?.get(position)
            if (bean != null) {
                // Dragging is started by hand here because isLongPressDragEnabled returns false;
                // placeholders open the picker instead.
                if (bean.type == UserPhotoType.ADD) {
                    showPhotoDialog()
                } else {
                    val holder: RecyclerView.ViewHolder? =
                        mViewBinding?.photoList?.getChildViewHolder(view)
                    if (holder != null) {
                        mItemTouchHelper.startDrag(holder)
                    }
                }
            }
            // Returning true consumes the long press, so no click fires after it.
            true
        }
        setPicture()
    }

    /**
     * Rebuilds the whole grid as photo items followed by placeholders, e.g. 3 URLs give 3 NORMAL
     * plus 5 ADD items, 8 cells in total.
     */
    private fun setPicture() {
        val array = ArrayList<UserPhotoBean>()
        for (url in mPhotoUrlList) {
            LogUtils.debug("==photo==", "setPicture：" + url)
            if (StringUtils.isNotBlank(url)) {
                val bean = UserPhotoBean()
                bean.setType(UserPhotoType.NORMAL)
                bean.setUrl(url)
                // New photo items take the current edit mode, so a rebuild while editing keeps the
                // delete markers visible.
                bean.setDelete(mRightFinish)
                array.add(bean)
            }
        }
        // Pad the remaining slots with "add photo" placeholders
        val count = 8 - mPhotoUrlList.size
        for (i in 0..<count) {
            val bean = UserPhotoBean()
            bean.setType(UserPhotoType.ADD)
            bean.setUrl("")
            bean.setDelete(false)
            array.add(bean)
        }
        mAdapter?.setList(array)
    }

    /**
     * Receives the picker or camera result, turns it into a queue of local paths and starts the
     * sequential upload.
     */
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia?> =
        object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                if (result == null) {
                    return
                }
                mLocalPathList.clear()
                for (media in result) {
                    LogUtils.debug(
                        "==PictureSelector==", """
                            原地址：${media!!.path}
                            文件名：${media.fileName}
                            压缩：${media.compressPath}
                            裁剪：${media.cutPath}
                            沙盒：${media.sandboxPath}
                            """.trimIndent()
                    )
                    // Prefers the processed file: compressed, then cropped, then sandbox copy,
                    // then the original path.
                    val path: String? = if (media.isCompressed) media.compressPath else if (media.isCut) media.cutPath else if (media.isToSandboxPath) media.sandboxPath else media.path
                    if (!path.isNullOrBlank()) {
                        mLocalPathList.add(path)
                    }
                }
                // A new batch starts here, so URLs from an earlier batch are no longer treated as
                // removable on failure.
                mTempUrlList.clear()
                uploadFile()
            }

            override fun onCancel() {
            }
        }
    private val mOnItemTouchHelperListener: OnItemTouchHelperListener = object : OnItemTouchHelperListener {
        override fun onItemRemove(position: Int) {
        }

        // Applies one drag step to the adapter data and mPhotoUrlList together, so the grid and
        // the list sent to the server stay in the same order.
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            // Both ends must be real photos, so a photo can't be dropped among the placeholders.
            if (inRange(fromPosition) && inRange(toPosition)) {
                mItemMove = true
                if (fromPosition < toPosition) {
                    // Moving forward uses neighbour swaps, e.g. [a,b,c,d] from 1 to 3 swaps (1,2)
                    // then (2,3), giving [a,c,d,b].
                    for (i in fromPosition..<toPosition) {
                        if (mAdapter != null && (mAdapter!!.data != null)) {
                            Collections.swap(mAdapter!!.data, i, i + 1)
                            Collections.swap(mPhotoUrlList, i, i + 1)
                        }
                    }
                } else {
                    // Moving backward walks down, e.g. [a,b,c,d] from 3 to 1 swaps (3,2) then
                    // (2,1), giving [a,d,b,c].
                    for (i in fromPosition downTo toPosition + 1) {
                        if (mAdapter != null && (mAdapter!!.data != null)) {
                            Collections.swap(mAdapter!!.data, i, i - 1)
                            Collections.swap(mPhotoUrlList, i, i - 1)
                        }
                    }
                }
                mAdapter?.notifyItemMoved(fromPosition, toPosition)
                for (url in mPhotoUrlList) {
                    LogUtils.debug(
                        "==photo==",
                        "mPhotoUrlList：fromPosition：" + fromPosition + " toPosition：" + toPosition + " url：" + url
                    )
                }
                if (mAdapter != null && (mAdapter!!.data != null)) {
                    for (bean in mAdapter!!.data) {
                        LogUtils.debug(
                            "==photo==",
                            "data：fromPosition：" + fromPosition + " toPosition：" + toPosition + " url：" + bean.url
                        )
                    }
                }
            }
            // Returns true whether or not the move was applied.
            return true
        }

        override fun onItemSwipeFlags(): Int {
            // Swipe directions are reported, but isItemViewSwipeEnabled returns false, so swiping
            // never starts.
            return ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun onItemDragFlags(): Int {
            return ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Shrinks the lifted item to 0.95 scale as a drag cue; clearView scales it back to 1.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                if (mItemTouchCallback != null) {
                    mItemTouchCallback!!.startItemAnim(viewHolder!!.itemView, 1.0f, 0.95f, 100)
                }
            }
        }

        // Runs when the drag is released; only a drag that moved something sends the new order to
        // the server.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (mItemTouchCallback != null) {
                mItemTouchCallback!!.startItemAnim(viewHolder?.itemView, 0.95f, 1f, 100)
            }
            if (mItemMove) {
                mItemMove = false
                for (url in mPhotoUrlList) {
                    LogUtils.debug("==photo==", "移动图片：" + url)
                }
                updateInfo(PHOTO_MOVE)
            }
        }

        override fun isItemDefaultAnim(): Boolean {
            return false
        }

        override fun onDeleteChanged(isDelete: Boolean) {
        }
    }

    /**
     * Records the change kind and sends the full current photo list in a profile update; the other
     * arguments are fixed values.
     */
    private fun updateInfo(requestType: Int) {
        mPhotoRequestType = requestType
        presenter.updateUserInfo(
            1,
            "",
            "",
            0,
            "",
            "",
            "",
            "",
            "",
            0.0,
            0.0,
            mPhotoUrlList,
            "",
            0,
            0,
            0
        )
    }

    // Only real photos count; the "add photo" placeholders can't be moved
    private fun inRange(position: Int): Boolean {
        // Counts only NORMAL items, e.g. 3 photos plus 5 placeholders make positions 0 to 2 valid.
        val count: Long = mAdapter?.data?.stream()
            ?.filter { bean: UserPhotoBean -> bean.type != UserPhotoType.ADD }
            ?.count() ?: 0L
        return (0 <= position) && (position < count)
    }

    /**
     * Offers gallery or camera; each choice requests its permission with its action code, and
     * onAgree in the permission listener opens the matching picker.
     */
    private fun showPhotoDialog() {
        val beans: MutableList<CommBottomBean?> = ArrayList<CommBottomBean?>()
        val gallery = CommBottomBean(1, "本地上传")
        gallery.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        val camera = CommBottomBean(2, "拍照上传")
        camera.setTextColor(ContextCompat.getColor(this, R.color.color_text))
        beans.add(gallery)
        beans.add(camera)
        val dialog = CommBottomDialog(this)
        dialog.show()
        dialog.setData(beans) { _, _, position ->
            dialog.dismiss()
            // Position 0 is the gallery entry and position 1 the camera entry, following the order
            // the beans were added.
            if (position == 0) {
                mPermissionUtils?.requestPermissions(
                    ACTION_PHOTO,
                    PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可上传照片"
                )
            } else if (position == 1) {
                mPermissionUtils?.requestPermissions(
                    ACTION_CAMERA,
                    PERMISSION_CAMERA,
                    "你还没有开启相机权限，开启后即可上传照片"
                )
            }
        }
    }

    private fun showCommDialog(position: Int) {
        // A single dialog is reused; each show installs a new listener so the confirm acts on the
        // latest tapped position.
        if (mCommDialog == null) {
            mCommDialog = CommDialog(this)
        }
        if (mCommDialog != null) {
            mCommDialog!!.show()
            mCommDialog!!.setDialogTitle("")
            mCommDialog!!.setDialogContent("确定删除该图片？")
            mCommDialog!!.setDialogCancel("取消")
            mCommDialog!!.setDialogConfirm("确定")
            mCommDialog!!.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    // Re-checks the index because the list may have changed since the dialog
                    // opened; the grid itself refreshes only when the update succeeds and
                    // onSuccess calls setPicture.
                    if (position < mPhotoUrlList.size) {
                        mPhotoUrlList.removeAt(position)
                        for (url in mPhotoUrlList) {
                            LogUtils.debug("==photo==", "删除图片：" + url)
                        }
                        updateInfo(PHOTO_DELETE)
                    }
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    /**
     * Each call uploads the next queued path; the observer calls back here after every success, so
     * files go up one after another. When the queue is empty, the whole list is sent with request
     * type 1.
     */
    private fun uploadFile() {
        if (mLocalPathList.size > 0) {
            uploadFileType(mLocalPathList.removeAt(0))
        } else {
            if (mPhotoUrlList.size > 0) {
                updateInfo(1)
            } else {
                // Reached when the queue is empty and no photos exist at all, so there is nothing
                // to save.
                ToastUtils.show("文件上传失败：list is null")
            }
        }
    }

    private fun uploadFileType(filePath: String?) {
        // Uploads under the "photo" category with the file's own name; the result arrives through
        // the LiveData observed in initUploadFile.
        mUploadFileViewModel.uploadFileType(
            this,
            null,
            true,
            0,
            "photo",
            FileUtils.getFileName(filePath),
            filePath,
            0
        )
    }

    private fun initUploadFile() {
        mUploadFileViewModel = ViewModelProvider(this).get<UploadFileViewModel>(UploadFileViewModel::class.java)
        // The observer is tied to this activity's lifecycle and skips responses that arrive after
        // the activity is destroyed.
        mUploadFileViewModel.getMutableLiveData().observe(
            this
        ) { response ->
            if (AppUtils.isDestroy(this)) {
                return@observe
            }
            // On success the URL goes into both the photo list and the batch list, and the next
            // upload starts.
            if ("S_OK" == response.code) {
                val bean: UploadSuccessBean = response.data!!
                LogUtils.debug(
                    "==uploadFile==",
                    bean.type.toString() + "==" + "UploadSuccessBean：" + bean.fileUrl
                )
                val url = bean.fileUrl
                mPhotoUrlList.add(url)
                mTempUrlList.add(url)
                uploadFile()
            } else {
                val errorBean: UploadFailedBean = response.errdata!!
                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + errorBean.errorMsg)
                // On failure this batch's URLs are removed again and no profile update is sent;
                // any paths still queued stay until the next pick clears them.
                mPhotoUrlList.removeAll(mTempUrlList.toSet())
                mTempUrlList.clear()
                ToastUtils.show("文件上传失败：" + errorBean.errorMsg)
            }
        }
    }

    companion object {
        /**
         * Change kinds passed to updateInfo; uploadFile passes the literal 1, the same value as
         * PHOTO_ADD.
         */
        const val PHOTO_ADD = 1
        const val PHOTO_DELETE = 2
        const val PHOTO_MOVE = 3
        /**
         * Permission action codes; ACTION_PHOTO also serves as the request type checked in
         * onSuccess and onFailed.
         */
        const val ACTION_PHOTO = 1
        const val ACTION_CAMERA = 2
        const val KEY_USER_PHOTO: String = "key_user_photo"
        /**
         * Starts the screen without expecting a result, so the extras set in onBackPressed are not
         * received.
         */
        fun openActivity(activity: Activity, photoList: ArrayList<String>) {
            val intent = Intent(activity, UserPhotoEditActivity::class.java)
            intent.putStringArrayListExtra(KEY_USER_PHOTO, photoList)
            activity.startActivity(intent)
        }

        /**
         * Builds the launch intent for callers that start the screen for a result and read the
         * extras set in onBackPressed.
         */
        fun getIntent(activity: Activity, photoList: ArrayList<String>): Intent {
            val intent = Intent(activity, UserPhotoEditActivity::class.java)
            intent.putStringArrayListExtra(KEY_USER_PHOTO, photoList)
            return intent
        }
    }
}
