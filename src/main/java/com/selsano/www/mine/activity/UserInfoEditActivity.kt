/*
 * Lets the signed-in user edit their profile: head image, photo list, bio, nickname, birthday,
 * marriage, height, income, education, friend aim, expected age range, video cover and
 * self-introduction. initView reads a UserInfoBean from the intent, fills the views and builds the
 * pickers; each edit then calls presenter.updateUserInfo with a requestType code from 0 to 10.
 * onSuccess uses that code to update the matching view from the value saved before the request
 * (mEditText, mPickerText, mDate, mUserHead, the age bounds), then reloads task details, which
 * drive the hint bubbles and reward text. Picked images are uploaded through UploadFileViewModel,
 * and its LiveData result starts the profile update. Child screens report back through one result
 * launcher, keyed by KEY_RESULT_TYPE.
 */
package com.selsano.www.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.TaskViewModel
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.FriendAimBean
import com.selsano.www.bean.SelfBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityUserInfoEditBinding
import com.selsano.www.databinding.RecyclerHeadPhotoBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.dialog.PhotoHeadDialog
import com.selsano.www.dialog.QuitUserEditDialog
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.UserInfoPhotoAdapter
import com.selsano.www.mine.bean.DeleteImgBean
import com.selsano.www.mine.bean.PhotoBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.task.bean.TaskDetailsBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommBottomDialog
import com.fenlenia.comm.dialog.CommPickerDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppDateUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.permission.utils.hasPermission
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Profile-editing screen that acts as its own presenter view (IBaseView) and as the click listener
 * for every view returned by initClickViews. Results of profile updates arrive in the
 * requestCode-based onSuccess and onFailed below.
 */
class UserInfoEditActivity
    : BaseAppCompatActivity<ActivityUserInfoEditBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    // Entry-source tag from the intent. setUserInfoData compares it with "HEAD", "BIO" and
    // "NICK_NAME" to start the matching edit as soon as the screen opens.
    private var mUserSource: String? = null
    // Adapter position of the last photo delete tap, written when the delete icon is pressed.
    private var mDeletePosition = 0
    // URL returned by the most recent photo upload (upload type 2).
    private var mFileUrl: String? = null
    // Set to true after a photo upload and to false on a delete, so it records which list change
    // was sent last.
    private var mIsAdd = false
    // Upper bound from the age picker. onSuccess for requestType 10 acts only when this and
    // mMinAge are both above zero.
    private var mMaxAge = 0
    // Lower bound from the age picker. It is parsed from the "18岁".."80岁" labels, so after a pick
    // it lies between 18 and 80.
    private var mMinAge = 0
    // URL of the uploaded head image. onSuccess for requestType 0 shows it together with the audit
    // marker.
    private var mUserHead: String? = null
    // Upload kind passed to uploadFileType: 1 means head, 2 means photo. It must be set before the
    // picture selector opens, because the selector callback reads it only when results arrive.
    private var mPictureType = 0
    // Kept so the same dialog can be dismissed on back or destroy. hideQuitUserEditDialog clears
    // it only on destroy.
    private var mQuitUserEditDialog: QuitUserEditDialog? = null
    // Created on first use and reused. Each showEditDialog call replaces its title, limits and
    // listener.
    private var mEditDialog: EditDialog? = null
    // Profile passed in by the caller. initView finishes the activity when it is missing, so later
    // code relies on it being set.
    private var mUserInfoBean: UserInfoBean? = null
    private lateinit var mUploadFileViewModel: UploadFileViewModel
    private lateinit var mUserViewModel: UserViewModel
    private lateinit var mTaskViewModel: TaskViewModel
    // Saved birthday as "yyyy-MM-dd", set by setUserInfoData. initTimePickerView reads it for the
    // initial selection, which is why that call comes after setUserInfoData.
    private var mBirthdayStr: String? = null
    // Option text chosen in CommPickerDialog, saved before the request. onSuccess writes it into
    // the matching row for requestTypes 5 to 9.
    private var mPickerText: String? = null
    // Text entered in EditDialog. onSuccess shows it in the nickname row (type 3) or the bio row
    // (type 2).
    private var mEditText: String? = null
    // Date chosen in the time picker. onSuccess formats it for type 4, and showTimePickerView
    // reopens the picker on it.
    private var mDate: Date? = null
    private var mTimePickerView: TimePickerView? = null
    private var mNoLinkOptions: OptionsPickerView<String>? = null
    private var mPermissionUtils: PermissionUtils? = null
    // Selected index for the marriage picker. The next dialog opens on the last confirmed choice;
    // it starts at 0 each time the screen is created.
    private var marriagePosition = 0
    private var heightPosition = 0
    private var incomePosition = 0
    // Selected index for the education picker, kept the same way as the marriage index.
    private var educationPosition = 0
    // Index of the chosen friend aim. The title at this index is matched back to an id on confirm.
    private var aimPosition = 0
    // Ensures the quit-reward dialog appears at most once per screen; a second back press finishes
    // straight away.
    private var mQuitShow = false
    // Full list of photo URLs sent with every updateUserInfo call. It grows on upload, shrinks on
    // delete, and loses rejected URLs when a violation failure comes back.
    private val mPictureList = mutableListOf<String>()
    // Rows for the photo adapter. Only non-blank URLs are turned into PhotoBean entries, so its
    // size can be smaller than mPictureList.
    private val mPhotoList = mutableListOf<PhotoBean>()

    private lateinit var mPictureSelectorUtils: PictureSelectorUtils
    // Receives picker results. For each item it takes one local path, in the order compressed,
    // cropped, sandbox, original, and uploads it as the kind held in mPictureType.
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result == null) return
            for (media in result) {
                LogUtils.debug("==PictureSelector==",
                    "文件名：${media.fileName}，压缩：${media.compressPath}，裁剪：${media.cutPath}，沙盒：${media.sandboxPath}"
                )

                // Example: an item that is both compressed and cropped uploads compressPath. A
                // cropped item that was not compressed uploads cutPath.
                val filePath: String? = if (media.isCompressed) {
                    //压缩路径
                    media.compressPath
                } else if (media.isCut) {
                    //裁剪路径
                    media.cutPath
                } else if (media.isToSandboxPath) {
                    //沙盒路径
                    media.sandboxPath
                } else {
                    //原图路径
                    media.path
                }
                // A blank chosen path is never sent to upload; the user only sees a "file not
                // found" toast.
                if (!filePath.isNullOrBlank()) {
                    uploadFileType(mPictureType, filePath)
                } else {
                    ToastUtils.show("文件不存在")
                }

            }
        }

        // Cancelling the picker changes nothing. mPictureType keeps its last value until the next
        // dialog sets it.
        override fun onCancel() {
        }
    }

    // Labels "18岁" through "80岁", 63 entries. Index i stands for age 18 + i, so index 0 is 18 and
    // index 62 is 80.
    private val mAgeStart = mutableListOf<String>()
    // Same 63 labels for the upper bound. The second picker column is separate from the first, so
    // the two can be picked out of order.
    private val mAgeEnd = mutableListOf<String>()

    // Inflates straight into the title bar's root with attachToParent set to true, so the content
    // sits under the shared title.
    override fun getViewBinding(): ActivityUserInfoEditBinding {
        return ActivityUserInfoEditBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    // Views registered with addOnClickListener(this) in initView. The !! calls assume the binding
    // is already inflated when this is read.
    override fun initClickViews(): Array<View?> {
        return arrayOf<View?>(
            mTitleBinding.titleBack,
            mViewBinding?.userInfoEditHead!!,
            mViewBinding?.userInfoEditLoveText!!,
            mViewBinding?.userInfoEditDataNameLayout!!,
            mViewBinding?.userInfoEditDataBirthdayLayout!!,
            mViewBinding?.userInfoEditDataMarriageLayout!!,
            mViewBinding?.userInfoEditDataHeightLayout!!,
            mViewBinding?.userInfoEditDataIncomeLayout!!,
            mViewBinding?.userInfoEditDataEducationLayout!!,
            mViewBinding?.userInfoEditDataAimLayout!!,
            mViewBinding?.userInfoEditDataAgeLayout!!,
            mViewBinding?.itemUserInfoVideoImg!!,
            mViewBinding?.tvQu!!,
            mViewBinding?.tvVideoState!!,
            mViewBinding?.tvSelfContent!!,
            mViewBinding?.videoPlayerSelf!!,
            mViewBinding?.ivSelf1!!,
            mViewBinding?.ivSelf2!!,
        )
    }

    // Setup order matters: the profile check comes first, then the view models and picture
    // selector, then the recycler, then the profile data, and only then the pickers, upload
    // observer and result launcher.
    override fun initView() {
        super.initView()

        AnalysisHelper.onPageEvent(AnalysisEvent.M_COMPLETE_PROFILE_PAGE)
        EventBus.getDefault().register(this)
        setTitleName("编辑资料")

        // A missing profile finishes at once; no listeners, view models or pickers are set up in
        // that case.
        mUserSource = intent.getStringExtra(KEY_USER_EDIT_SOURCE)
        mUserInfoBean = intent.getSerializableExtra(KEY_USER_EDIT_INFO) as UserInfoBean?
        if (mUserInfoBean == null) {
            finish()
            return
        }
        addOnClickListener(this)

        // View models are scoped to this activity through ViewModelProvider(this), so they survive
        // configuration changes of the same screen.
        mTaskViewModel = ViewModelProvider(this)[TaskViewModel::class.java]
        mUserViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        mUploadFileViewModel = ViewModelProvider(this)[UploadFileViewModel::class.java]
        // The selector has to exist before setUserInfoData, because the "HEAD" source can call
        // selectPicture from inside it.
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)

        // The adapter must be attached before setUserInfoData, which fills it and decides whether
        // the add-photo header is shown.
        initRecyclerview()
        setUserInfoData()

        // 权限
        mPermissionUtils = PermissionUtils.Builder().activity(this).listener(object : OnPermissionListener() {
            override fun onAgree(
                action: Int,
                result: MutableMap<String, Boolean>,
                allPermission: MutableList<String>,
                permissions: MutableList<String>
            ) {
                super.onAgree(action, result, allPermission, permissions)
                // The action numbers match the requestPermissions calls in showPhotoHeadDialog: 1
                // opens the album, 2 opens the camera. Both paths upload with whatever
                // mPictureType that dialog set.
                when (action) {
                    1 -> {
                        // 从相册选择
                        selectPicture()
                    }

                    2 -> {
                        // 开启相机
                        openCamera()
                    }

                    else -> {}
                }
            }
        }).build()

        // First load of task details. When it returns, setTaskData shows the hint bubbles and the
        // reward text.
        getGetTaskDetails()

        // Built after setUserInfoData so that mBirthdayStr is already known when the initial
        // selection is computed.
        initTimePickerView()
        initOptionPickerView()
        initUploadFile()
        // registerForActivityResult has to be called before the activity is started, so it stays
        // in this setup path. Until it runs, mActivityResultLauncher is null and launches are
        // skipped.
        initRegisterForActivityResult()

        val videoCover = mUserInfoBean?.videoCover
        // A cover URL means one was already submitted. The cover image then stops accepting taps,
        // and only the status label can open the cover screen.
        if (!videoCover?.videoUrl.isNullOrBlank()) {
            // 视频状态
            mViewBinding?.tvVideoState?.visibility = View.VISIBLE
            // Status "N" shows "审核中" and makes the label itself unclickable; any other status
            // offers to replace the cover.
            mViewBinding?.tvVideoState?.text = if ("N" == videoCover?.status) "审核中" else "更换视频封面"
            mViewBinding?.tvVideoState?.isClickable = "N" != videoCover?.status
            GlideUtils.loadRoundImage(mViewBinding?.itemUserInfoVideoImg, videoCover?.videoUrl)

            // With no cover URL the image is the only way in, so it stays clickable.
            mViewBinding?.itemUserInfoVideoImg?.isClickable = false
        } else {
            // 再次上传
            mViewBinding?.itemUserInfoVideoImg?.isClickable = true
        }
        // Each scroll re-checks where the self-introduction video sits, so it plays only while on
        // screen.
        mViewBinding?.svParent?.setOnScrollChangeListener (object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                changeSelfVideo()
            }
        })
        // Loads the friend-aim list in the background, without a loading dialog and without
        // opening the picker.
        getFriendAimList(false, false)
    }

    /**
     * 自我介绍视频在屏幕内时播放
     */
    private fun changeSelfVideo() {
        // Acts only when a self-introduction exists and is a video. getLocationInWindow fills the
        // view's window position; it plays when the top Y lies strictly between 0 and the app
        // screen height. Example: Y of -40 (scrolled past the top) or Y equal to the screen height
        // both stop and hide it.
        if (mUserInfoBean?.selfBean != null && mUserInfoBean?.selfBean?.isVideo!!) {
            var location: IntArray = intArrayOf(0, 0)
            mViewBinding?.videoPlayerSelf?.getLocationInWindow(location)
            LogUtils.debug("==scroll==", "location[1] = " + location[1] +"===" + ScreenUtils.getAppScreenHeight())
            if (location[1] > 0 && location[1] < ScreenUtils.getAppScreenHeight()) {
                mViewBinding?.videoPlayerSelf?.visibility = View.VISIBLE
                mViewBinding?.videoPlayerSelf?.play()
            } else {
                mViewBinding?.videoPlayerSelf?.visibility = View.GONE
                mViewBinding?.videoPlayerSelf?.stop()
            }
        } else {
            mViewBinding?.videoPlayerSelf?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: UpdateUIEvent) {
        // Runs on the main thread through EventBus. An approved self-introduction replaces the
        // local SelfBean, redraws it and clears its hint text, so the bubble stays hidden even
        // before task details reload.
        if (UpdateUIEvent.EDIT_SELF == event.eventCode) {
            // 自我介绍通过刷新UI
            val data = event.data
            if (data is SelfBean) {
                // Only a SelfBean payload is used; any other payload type for EDIT_SELF is
                // ignored.
                mUserInfoBean?.selfBean = data
                setSelf()
                mViewBinding?.tvSelfBubble?.visibility = View.INVISIBLE
                mTaskDetailsBean?.perfectUserIntroduceSelf = ""
            }
        } else if (UpdateUIEvent.USER_EDIT_PHOTO == event.eventCode) {
            // 更新状态
            getGetTaskDetails()
        }
    }

    // Video playback stops and hides whenever the screen leaves the foreground. onResume runs the
    // visibility check again to decide whether it restarts.
    override fun onPause() {
        super.onPause()
        mViewBinding?.videoPlayerSelf?.visibility = View.GONE
        mViewBinding?.videoPlayerSelf?.stop()
    }

    override fun onResume() {
        super.onResume()
        changeSelfVideo()
    }

    // Unregisters from EventBus to match the register call in initView. Passing true also drops
    // the quit dialog reference after dismissing it.
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        hideQuitUserEditDialog(true)
    }

    override fun showLoading(async: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    // Handles only CODE_UPDATE_USER_INFO. requestType is the code the caller passed: 0 head, 1
    // photo list, 2 bio, 3 nickname, 4 birthday, 5 marriage, 6 height, 7 income, 8 education, 9
    // friend aim, 10 age range. Type 1 has no branch here, so it only updates the completion rate
    // and reloads task details.
    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
        if (requestCode != RequestCode.CODE_UPDATE_USER_INFO) return

        when (requestType) {
            // Head, bio and nickname changes go to review, so all three end with the "submitted,
            // awaiting review" tip dialog.
            0, 2, 3 -> {
                if (requestType == 0) {
                    if (!mUserHead.isNullOrBlank()) {
                        // 头像修改
                        mViewBinding?.userInfoEditHeadAudit?.visibility = View.VISIBLE
                        mViewBinding?.userInfoEditHeadBtn?.visibility = View.INVISIBLE
                        GlideUtils.loadRoundImage(mViewBinding?.userInfoEditHead, mUserHead)
                    }
                    mViewBinding?.tvHeadBubble?.visibility = View.INVISIBLE
                    // Clears the local hint so the head bubble and showDialogTip treat this task
                    // as done before fresh task details arrive.
                    mTaskDetailsBean?.perfectHead = ""
                } else if (requestType == 2) {
                    // 修改真爱
                    mViewBinding?.userInfoEditLoveText?.text = mEditText
                    mViewBinding?.userInfoEditLoveBubble?.visibility = View.INVISIBLE
                    mTaskDetailsBean?.perfectBio = ""
                    mUserInfoBean?.auditBio = mEditText
                    mViewBinding?.tvLoveState?.visibility = View.VISIBLE
                } else if (requestType == 3) {
                    // 修改昵称
                    mViewBinding?.userInfoEditDataNameText?.text = mEditText
                }
                showCommTipDialog()
            }

            // Shows the picked date as yyyy-MM-dd. A null mDate leaves the row unchanged.
            4 -> {
                mDate?.let {
                    mViewBinding?.userInfoEditDataBirthdayText?.text = AppDateUtils.getTime(it, "yyyy-MM-dd")
                }
            }

            // Picker types 5 to 9 write the saved option text, then re-check whether every detail
            // row is filled so the detail bubble can hide.
            5 -> {
                if (!mPickerText.isNullOrBlank()) {
                    mViewBinding?.userInfoEditDataMarriageText?.text = mPickerText
                    updateDetailBubble()
                }
            }

            6 -> {
                if (!mPickerText.isNullOrBlank()) {
                    mViewBinding?.userInfoEditDataHeightText?.text = mPickerText
                    updateDetailBubble()
                }
            }

            7 -> {
                if (!mPickerText.isNullOrBlank()) {
                    mViewBinding?.userInfoEditDataIncomeText?.text = mPickerText
                    updateDetailBubble()
                }
            }

            8 -> {
                if (!mPickerText.isNullOrBlank()) {
                    mViewBinding?.userInfoEditDataEducationText?.text = mPickerText
                    updateDetailBubble()
                }
            }

            9 -> {
                if (!mPickerText.isNullOrBlank()) {
                    mViewBinding?.userInfoEditDataAimText?.text = mPickerText
                    updateDetailBubble()
                }
            }

            10 -> {
                // Both bounds must be positive. Because they come from the 18–80 labels, this
                // holds after any successful age pick.
                if (mMinAge > 0 && mMaxAge > 0) {
                    updateAgeRange(mMinAge, mMaxAge)
                    updateDetailBubble()
                }
            }
        }

        // When the response carries a UserInfoBean, its completionRate updates both the cached
        // profile and the progress bar.
        if (data is UserInfoBean) {
            // 更新完成度
            mUserInfoBean?.completionRate = data.completionRate
            mViewBinding?.perfectProgress?.progress = data.completionRate
        }
        // Every successful profile update reloads task details, so bubbles and reward text follow
        // the server state.
        getGetTaskDetails()
    }

    override fun <K : Any?> onFailed(
        requestCode: Int, requestType: Int, position: Int,
        code: String, message: String, errData: K?
    ) {
        // Only an image-violation code on a photo-list update (type 1) is handled. The server's
        // rejected URLs are removed from mPictureList, so later updates no longer send them. Other
        // failures change nothing here.
        if ("F_IMAGE_VIOLATION" == code) {
            if (requestType == 1) {
                if (errData is DeleteImgBean) {
                    val delete = errData.images
                    if (!delete.isNullOrEmpty()) {
                        mPictureList.removeAll(delete)
                    }
                }
            }
        }
    }

    // A non-blank reward text means finishing the profile still pays out, so back opens the quit
    // dialog first.
    override fun onBackPressed() {
        if (!mTaskDetailsBean?.userAllDataReward.isNullOrBlank()) {
            showQuitUserEditDialog()
        } else {
            super.onBackPressed()
        }
    }


    // Routes taps from the views in initClickViews.
    override fun onClick(v: View) {
        when (v.id) {
            // Opens the video cover screen. Its result comes back through the launcher with action
            // type 1.
            R.id.itemUserInfoVideoImg, R.id.tvQu, R.id.tvVideoState -> {
                mActivityResultLauncher?.launch(Intent(this, VideoCoverActivity::class.java))
            }

            R.id.titleBack -> onBackPressed()
            R.id.tvSelfContent -> {
                // setSelf clears the selected flag only for status 3 (under review). In that state
                // a tap just shows a toast instead of opening the editor.
                if (!mViewBinding?.tvSelfContent?.isSelected!!) {
                    ToastUtils.show("您已提交自我介绍，正在审核中")
                } else {
                    MySelfEditActivity.openActivity(mContext, mUserInfoBean?.selfBean)
                }
            }
            R.id.videoPlayerSelf -> {
                // Collects the non-blank media URLs and opens the video preview at index 0.
                if (mUserInfoBean?.selfBean?.mediaInfoList != null) {
                    val mediaInfoList = mUserInfoBean?.selfBean?.mediaInfoList
                    val images: MutableList<String> = mutableListOf()
                    // The destructuring takes the first component of each media item as its URL.
                    for ((url) in mediaInfoList!!) {
                        if (!url.isNullOrBlank()) {
                            images.add(url)
                        }
                    }
                    if (images.isNotEmpty()) {
                        PreviewVideoActivity.openActivity(this, 0, ArrayList(images), false)
                    }
                }
            }
            R.id.ivSelf1 -> {
                if (mUserInfoBean?.selfBean?.mediaInfoList != null) {
                    val mediaInfoList = mUserInfoBean?.selfBean?.mediaInfoList
                    val images: MutableList<String> = mutableListOf()
                    for ((url) in mediaInfoList!!) {
                        if (!url.isNullOrBlank()) {
                            images.add(url)
                        }
                    }
                    if (images.isNotEmpty()) {
                        // Same URL list as the video case, but opened as pictures starting at the
                        // first image.
                        PreviewPictureActivity.openActivity(this, ArrayList(images), 0)
                    }
                }
            }
            // The second image opens the same picture list starting at index 1.
            R.id.ivSelf2 -> {
                if (mUserInfoBean?.selfBean?.mediaInfoList != null) {
                    val mediaInfoList = mUserInfoBean?.selfBean?.mediaInfoList
                    val images: MutableList<String> = mutableListOf()
                    for ((url) in mediaInfoList!!) {
                        if (!url.isNullOrBlank()) {
                            images.add(url)
                        }
                    }
                    if (images.isNotEmpty()) {
                        PreviewPictureActivity.openActivity(this, ArrayList(images), 1)
                    }
                }
            }
            R.id.userInfoEditHead -> {
                showPhotoHeadDialog()
            }

            R.id.user_info_edit_love_text -> {
                // A pending bio (auditBio) blocks editing until review ends.
                if (!mUserInfoBean?.auditBio.isNullOrBlank()){
                    ToastUtils.show("审核中")
                } else{
                    showEditDialog(2)
                }
            }

            // Nickname uses edit type 1, and the bio above uses type 2. Birthday, the four option
            // pickers and the age range each have their own picker.
            R.id.user_info_edit_data_name_layout -> showEditDialog(1)
            R.id.user_info_edit_data_birthday_layout -> showTimePickerView()
            R.id.user_info_edit_data_marriage_layout -> showPickerDialog(1)
            R.id.user_info_edit_data_height_layout -> showPickerDialog(2)
            R.id.user_info_edit_data_income_layout -> showPickerDialog(3)
            R.id.user_info_edit_data_education_layout -> showPickerDialog(4)
            // Friend aim first makes sure the list is loaded: from cache it opens the picker
            // directly, otherwise it fetches with a loading dialog.
            R.id.user_info_edit_data_aim_layout -> getFriendAimList(true, true)
            R.id.user_info_edit_data_age_layout -> showOptionsPickerDialog()
        }
    }

    // Shared by the video cover, photo editor and header tap. Each child screen reports back with
    // KEY_RESULT_TYPE.
    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    // 注册
    private fun initRegisterForActivityResult() {
        // Only RESULT_OK with a data intent is handled. Action type 1 comes from the video cover
        // screen and 2 from the photo editor; other values are ignored.
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val actionType = data.getIntExtra(KEY_RESULT_TYPE, 0)
                if (actionType == 1) {
                    // 视频封面页面返回
                    val uri = data.getStringExtra(KEY_RESULT_DATA)
                    // A non-blank URI means a new video was submitted, so the cover shows "审核中"
                    // and the video bubble hides. A blank URI means the cover was deleted.
                    if (!uri.isNullOrBlank()) {
                        // 选择了视频
                        mViewBinding?.tvVideoState?.visibility = View.VISIBLE
                        mViewBinding?.tvVideoState?.text = "审核中"
                        GlideUtils.loadRoundImage(mViewBinding?.itemUserInfoVideoImg, uri)
                        mViewBinding?.userInfoEditVideoBubble?.visibility = View.INVISIBLE
                        // 刷新
                        getGetTaskDetails()
                    } else {
                        // 删除封面了
                        mViewBinding?.tvVideoState?.visibility = View.GONE
                        // Resets to the add-photo placeholder and makes the image tappable again,
                        // matching the no-cover state from initView.
                        mViewBinding?.itemUserInfoVideoImg?.setImageResource(R.mipmap.ic_addphoto_80)
                        mViewBinding?.itemUserInfoVideoImg?.isClickable = true
                    }
                } else if (actionType == 2) {
                    //上传照片页面返回
                    getGetTaskDetails()
                    val resultList = data.getStringArrayListExtra(KEY_RESULT_DATA)
                    // 更新完成度
                    val completionRate = data.getIntExtra(KEY_RESULT_PROGRESS, -1)
                    // -1 is the default used when the editor did not send a progress value. In
                    // that case the current progress is kept.
                    if (completionRate != -1) {
                        mUserInfoBean?.completionRate = completionRate
                        mViewBinding?.perfectProgress?.progress = completionRate
                    }

                    // A returned list rebuilds mPhotoList from its non-blank URLs and updates the
                    // subtitle count. A missing list leaves the rows unchanged.
                    if (resultList != null) {
                        mPhotoList.clear()
                        if (resultList.isNotEmpty()) {
                            for (it in resultList) {
                                if (!it.isNullOrBlank()) {
                                    mPhotoList.add(PhotoBean(it, false))
                                }
                            }
                            mViewBinding?.userInfoEditPhotoTitle?.text =
                                String.format(getString(R.string.user_info_edit_photo_subtitle), mPhotoList.size)
                        } else {
                            mViewBinding?.userInfoEditPhotoTitle?.text =
                                String.format(getString(R.string.user_info_edit_photo_subtitle), 0)
                        }

                        mAdapter?.setList(mPhotoList)
                        // The add-photo header shows only while there are fewer than 8 photos.
                        // Example: 8 photos removes it; 7 photos adds it back if it is missing.
                        if (mPhotoList.size >= 8) {
                            mAdapter?.removeAllHeaderView()
                        } else {
                            if (!mAdapter?.hasHeaderLayout()!!) {
                                mAdapter?.addHeaderView(getHeadView(), -1, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    //获取编辑资料红包
    private fun getGetTaskDetails() {
        // The callback acts only on CODE_TASK_DETAILS with a TaskDetailsBean payload; anything
        // else is ignored.
        mTaskViewModel.taskDetails(this, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int, requestType: Int,
                position: Int, code: String,
                message: String, data: T?, errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_TASK_DETAILS && data is TaskDetailsBean) {
                    setTaskData(data)
                }
            }
        })
    }

    //引导气泡
    private var mTaskDetailsBean: TaskDetailsBean? = null
    // Stores the latest task details and sets the shared "mmkv_show_red_packet" flag from whether
    // userInfoReward is blank. Each hint text then drives one bubble: blank hides it as INVISIBLE,
    // which keeps its layout space, and non-blank shows the text.
    private fun setTaskData(taskDetailsBean: TaskDetailsBean?) {
        taskDetailsBean ?: return
        this.mTaskDetailsBean = taskDetailsBean
        if (taskDetailsBean.userInfoReward.isNullOrBlank()) {
            MMKVUtils.encodeUser("mmkv_show_red_packet", false)
        } else {
            MMKVUtils.encodeUser("mmkv_show_red_packet", true)
        }

        if (taskDetailsBean.perfectHead.isNullOrBlank()) {
            mViewBinding?.tvHeadBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.tvHeadBubble?.visibility = View.VISIBLE
            mViewBinding?.tvHeadBubble?.text = taskDetailsBean.perfectHead
        }
        if (taskDetailsBean.perfectPhoto.isNullOrBlank()) {
            mViewBinding?.userInfoEditPhotoBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.userInfoEditPhotoBubble?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditPhotoBubble?.text = taskDetailsBean.perfectPhoto
        }
        if (taskDetailsBean.perfectBio.isNullOrBlank()) {
            mViewBinding?.userInfoEditLoveBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.userInfoEditLoveBubble?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditLoveBubble?.text = taskDetailsBean.perfectBio
        }
        if (taskDetailsBean.perfectDetail.isNullOrBlank()) {
            mViewBinding?.userInfoEditDataBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.userInfoEditDataBubble?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditDataBubble?.text = taskDetailsBean.perfectDetail
        }
        if (taskDetailsBean.perfectVideo.isNullOrBlank()) {
            mViewBinding?.userInfoEditVideoBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.userInfoEditVideoBubble?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditVideoBubble?.text = taskDetailsBean.perfectVideo
        }
        if (taskDetailsBean.perfectUserIntroduceSelf.isNullOrBlank()) {
            mViewBinding?.tvSelfBubble?.visibility = View.INVISIBLE
        } else {
            mViewBinding?.tvSelfBubble?.visibility = View.VISIBLE
            mViewBinding?.tvSelfBubble?.text = taskDetailsBean.perfectUserIntroduceSelf
        }
        // The overall reward text is passed to the progress view on every refresh, whether blank
        // or not.
        mViewBinding?.perfectProgress?.setRewardText(taskDetailsBean.userAllDataReward)
    }

    // Photo list adapter, filled with mPhotoList. It is public and set up in initRecyclerview.
    var mAdapter: UserInfoPhotoAdapter? = null
    private fun initRecyclerview() {
        (mViewBinding?.userInfoEditPhotoRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        // Change animations are turned off so that replacing rows with setList does not cross-fade
        // them. The decoration adds 8dp spacing between items.
        mViewBinding?.userInfoEditPhotoRecycler.addItemDecoration(LinearDividerItemDecoration(dp2px(8)))
        mViewBinding?.userInfoEditPhotoRecycler?.setHasFixedSize(true)
        mAdapter = UserInfoPhotoAdapter(80, 12f)
        mViewBinding?.userInfoEditPhotoRecycler?.adapter = mAdapter
        // A tap on any photo opens the photo editor with the current non-blank URLs; it returns
        // with action type 2.
        mAdapter?.setOnItemClickListener { _, _, _ ->
            val photoList = mutableListOf<String>()
            for (photoBean in mPhotoList) {
                if (!photoBean.url.isNullOrBlank()) {
                    photoList.add(photoBean.url)
                }
            }
            mActivityResultLauncher?.launch(
                UserPhotoEditActivity.getIntent(
                    this,
                    ArrayList(photoList)
                )
            )
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_user_info_photo_delete -> {
                    // Deletes only when the adapter has rows. The tapped position is removed from
                    // mPictureList, and the shortened list is sent as requestType 1.
                    if (mAdapter?.data?.size!! > 0) {
                        mIsAdd = false
                        mDeletePosition = position

                        // Skips the removal when mPictureList is empty, so an empty list is never
                        // indexed.
                        if (mPictureList.size > 0) {
                            mPictureList.removeAt(position)
                        }
                        // Argument slots, as used by all callers here: 1 requestType, 2 head URL,
                        // 3 nickname, 4 birthday millis, 5 bio, 6 marriage, 7 height, 8 income, 9
                        // education, 12 photo URL list, 14 friend-aim id, 15–16 min and max age.
                        // Unused slots are passed as empty values or zero.
                        presenter.updateUserInfo(
                            1,
                            "",
                            "",
                            0,
                            "",
                            "",
                            "",
                            "",
                            "", 0.0, 0.0, mPictureList,
                            "", 0, 0, 0
                        )
                    }

                }
            }
        }
    }

    /**
     * type:1=昵称，2=真爱宣言
     */
    private fun showEditDialog(type: Int) {
        // The dialog object is reused, but its listener is replaced on every call, so the captured
        // type always matches the latest call.
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext)
        }
        mEditDialog?.apply {
            show()
            setDialogTitle(if (type == 1) "昵称" else "真爱宣言")
            setDialogContentHint(if (type == 1) "请输入昵称" else "在此输入您的真爱宣言")
            // Input limits: 16 characters for the nickname (type 1), 30 for the bio.
            setDialogContentLength(if (type == 1) 16 else 30)
            setDialogConfirm("提交")
            // Prefilled with the text currently shown in the row, so the user edits the existing
            // value.
            setDialogContent(if (type == 1) this@UserInfoEditActivity.mViewBinding?.userInfoEditDataNameText?.text.toString() else this@UserInfoEditActivity.mViewBinding?.userInfoEditLoveText?.text.toString())
            setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    //更新真爱宣言or昵称
                    if (strings[0].isNullOrBlank()) {
                        // Blank input shows a type-specific toast and returns false without
                        // sending any request.
                        if (type == 1) {
                            ToastUtils.show("请输入昵称")
                        } else {
                            ToastUtils.show("请输入真爱宣言")
                        }
                        return false
                    } else {
                        // Saved before the request so onSuccess can show the text once the server
                        // accepts it.
                        mEditText = strings[0]
                        if (type == 1) {
                            presenter.updateUserInfo(
                                3, "", strings[0], 0, "", "", "",
                                "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0
                            )
                        } else {
                            presenter.updateUserInfo(
                                2, "", "", 0, strings[0], "", "",
                                "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0
                            )
                        }
                        return super.onConfirm(dialog, *strings)
                    }
                }
            })
        }
    }

    fun showPickerDialog(type: Int) {
        // A new dialog is created on every call. Types 1 to 4 read fixed string arrays, type 5
        // uses the loaded friend-aim titles, and each opens at its remembered index.
        val cPickerDialog = CommPickerDialog(mContext)
        cPickerDialog.show()
        when (type) {
            1 -> cPickerDialog.setPickerData(resources.getStringArray(R.array.array_marriage), marriagePosition)
            2 -> cPickerDialog.setPickerData(resources.getStringArray(R.array.array_height), heightPosition)
            3 -> cPickerDialog.setPickerData(resources.getStringArray(R.array.array_income), incomePosition)
            4 -> cPickerDialog.setPickerData(resources.getStringArray(R.array.array_education), educationPosition)
            5 -> {
                // An empty friend-aim list shows "暂无数据" and returns before a listener is attached.
                if (mFriendAimList.size <= 0) {
                    ToastUtils.show("暂无数据")
                    return
                } else {
                    val aimList = Array(mFriendAimList.size) {
                        mFriendAimList[it].title
                    }
                    cPickerDialog.setPickerData(aimList, aimPosition)
                }

            }
        }
        cPickerDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // The chosen text is saved before the branch; onSuccess puts it into the row for
                // requestTypes 5 to 9.
                mPickerText = strings[0]
                when (type) {
                    1 -> {
                        // The current item is remembered only on confirm, so cancelling keeps the
                        // previous index.
                        marriagePosition = cPickerDialog.currentItem
                        presenter.updateUserInfo(
                            5, "", "", 0, "", strings[0], "",
                            "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0
                        )
                    }

                    2 -> {
                        heightPosition = cPickerDialog.currentItem
                        presenter.updateUserInfo(
                            6, "", "", 0, "", "", strings[0],
                            "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0
                        )
                    }

                    3 -> {
                        incomePosition = cPickerDialog.currentItem
                        presenter.updateUserInfo(
                            7, "", "", 0, "", "", "",
                            strings[0], "", 0.0, 0.0, mPictureList, "", 0, 0, 0
                        )
                    }

                    4 -> {
                        educationPosition = cPickerDialog.currentItem
                        presenter.updateUserInfo(
                            8, "", "", 0, "", "", "",
                            "", strings[0], 0.0, 0.0, mPictureList, "", 0, 0, 0
                        )
                    }

                    5 -> {
                        aimPosition = cPickerDialog.currentItem
                        // Looks up the aim id by matching the chosen title. With duplicate titles,
                        // find returns the first match; no match gives 0.
                        val id =
                            mFriendAimList.find { it.title == strings[0] }?.id ?: 0
                        // An id of 0 or less sends no request and returns false.
                        if (id <= 0) {
                            ToastUtils.show("id<=0")
                            return false
                        } else {
                            presenter.updateUserInfo(
                                9, "", "", 0, "", "", "",
                                "", "", 0.0, 0.0, mPictureList, "", id, 0, 0
                            )
                        }
                    }
                }
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    //选择照片
    private fun showPhotoDialog() {
        // Marks the next upload as a profile photo (type 2). Option position 0 opens the album and
        // 1 opens the camera, without going through the permission requests the head dialog uses.
        mPictureType = 2
        val bottom1 = CommBottomBean(1, "本地上传")
        bottom1.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_text)
        val bottom2 = CommBottomBean(2, "拍照上传")
        bottom2.textColor = ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_text)
        val data: MutableList<CommBottomBean> = mutableListOf()
        data += bottom1
        data += bottom2
        val cBottomDialog = CommBottomDialog(this)
        cBottomDialog.show()
        cBottomDialog.setData(data) { _, _, position ->
            cBottomDialog.dismiss()
            when (position) {
                0 -> {
                    // The only difference from selectPicture() is the third argument, false here
                    // and true there; openCamera is likewise called with false here and true
                    // below.
                    mPictureSelectorUtils.selectPicture(1, false, false, null)
                }

                1 -> {
                    mPictureSelectorUtils.openCamera(false)
                }

                else -> {}
            }
        }
    }

    // Marks the next upload as the head image (type 1). The title depends on whether a head hint
    // exists and on the user's gender.
    private fun showPhotoHeadDialog() {
        mPictureType = 1
        val photoHeadDialog = PhotoHeadDialog(this)
        photoHeadDialog.apply {
            show()
            setData(AppUserManager.getInstance().isMan)
            if (null != mTaskDetailsBean && !mTaskDetailsBean?.perfectHead.isNullOrBlank()){
                val spannable = ForegroundColorSpan(ContextCompat.getColor(this@UserInfoEditActivity, 2131099767))
                val ssb = SpannableStringBuilder()
                ssb.append("上传头像").append(mTaskDetailsBean?.perfectHeadReward)
                // Colors only the reward suffix. The span starts at the total length minus the
                // reward length. Example: "上传头像" (4 chars) plus a 3-char reward colors positions 4
                // to 7.
                ssb.setSpan(spannable, ssb.length - mTaskDetailsBean?.perfectHeadReward?.length!!, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setTitleText(ssb)
            } else if (AppUserManager.getInstance().isMan){
                setTitleText("上传真实清晰的本人正面照，交友成功率提高300%")
            } else {
                setTitleText("上传真实清晰的本人正面照，更容易吸引到人哦")
            }
            setOnDialogListener(object :OnDialogListener(){
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    // The dialog returns a choice key. Each key starts a permission request whose
                    // action number onAgree turns into the album or the camera.
                    when (strings[0]){
                        "photo_type_picture" -> {
                            mPermissionUtils?.requestPermissions(1, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传照片")
                        }
                        "photo_type_camera" -> {
                            mPermissionUtils?.requestPermissions(2, PERMISSION_CAMERA, "你还没有开启相机权限，开启后即可上传照片")
                        }
                    }
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    private fun selectPicture() {
        mPictureSelectorUtils.selectPicture(1, false, true, null)
    }

    private fun openCamera() {
        mPictureSelectorUtils.openCamera(true)
    }

    // Shown after head, bio or nickname changes succeed, because those wait for review.
    private fun showCommTipDialog() {
        val cTipDialog = CommTipDialog(this)
        cTipDialog.show()
        cTipDialog.setDialogContent("提交成功，请等待审核，通过后生效")
        cTipDialog.setDialogContentBold(true)
        cTipDialog.setDialogConfirm("好的")
        cTipDialog.setOnDialogListener(object : OnDialogListener() {})
    }

    private fun showQuitUserEditDialog() {
        // Finishes straight away if there is no reward to lose or if the dialog was already shown
        // once.
        if (mTaskDetailsBean?.userAllDataReward.isNullOrBlank() || mQuitShow) {
            finish()
            return
        }
        mQuitShow = true
        // Dismisses any dialog still showing before a new one replaces the reference.
        hideQuitUserEditDialog(false)
        mQuitUserEditDialog = QuitUserEditDialog(this)
        mQuitUserEditDialog?.show()
        // The dialog shows the cached completion rate, or 0 when it is unknown.
        mQuitUserEditDialog?.setData(mUserInfoBean?.completionRate ?: 0)
        // Only the cancel callback finishes the activity here.
        mQuitUserEditDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onCancel(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                finish()
                return super.onCancel(dialog, *strings)
            }
        })
    }

    private fun hideQuitUserEditDialog(isDestroy: Boolean) {
        // Dismisses only if the dialog exists and is showing. The reference is cleared only when
        // isDestroy is true.
        if (mQuitUserEditDialog != null && mQuitUserEditDialog!!.isShowing) {
            mQuitUserEditDialog!!.dismiss()
        }
        if (isDestroy) mQuitUserEditDialog = null
    }

    private fun initTimePickerView() {
        // Allowed birthdays span January 1 of (this year − 70) to December 31 of (this year − 18).
        // With no saved birthday, the picker opens on January 1 of (this year − 41).
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val startDate = Calendar.getInstance()
        // 70岁
        startDate.set(currentYear - 70, Calendar.JANUARY, 1)
        val endDate = Calendar.getInstance()
        // 18岁
        endDate.set(currentYear - 18, Calendar.DECEMBER, 31)
        val selectedDate = Calendar.getInstance()
        if (mBirthdayStr.isNullOrBlank()) {
            selectedDate.set(currentYear - 41, Calendar.JANUARY, 1)
        } else {
            // Splits "yyyy-MM-dd" into three numbers. The month has 1 subtracted because Calendar
            // months start at zero: "05" becomes 4, which is MAY.
            val date = mBirthdayStr!!.split("-")
            date.let {
                if (date.isNotEmpty()) {
                    selectedDate.set(
                        it[0].toInt(),
                        it[1].toInt() - 1,
                        it[2].toInt()
                    )
                }
            }
        }

        // A confirmed date is saved to mDate and sent as requestType 4 in epoch milliseconds. The
        // row updates in onSuccess.
        mTimePickerView = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            mDate = date
            presenter.updateUserInfo(4, "", "", date.time, "", "", "", "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0)
        }).setLineSpacingMultiplier(2f)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .setLayoutRes(R.layout.picker_comm) { v ->
                val cancel = v.findViewById<AppCompatTextView>(R.id.picker_cancel)
                val confirm = v.findViewById<AppCompatTextView>(R.id.picker_confirm)

                cancel.setOnClickListener {
                    mTimePickerView?.dismiss()
                }
                confirm.setOnClickListener {
                    // The custom layout's confirm button must call returnData to fire the select
                    // listener, then dismiss the picker.
                    mTimePickerView?.returnData()
                    mTimePickerView?.dismiss()
                }
            }
            .build()
    }

    private fun showTimePickerView() {
        // Does nothing before initTimePickerView has run. After a pick, it reopens on the last
        // chosen date instead of the initial selection.
        if (mTimePickerView == null) return
        val calendar = Calendar.getInstance()
        if (mDate != null) {
            calendar.time = mDate!!
            mTimePickerView?.setDate(calendar)
        }
        mTimePickerView?.show()
    }

    private fun initOptionPickerView() {
        // Both columns get the same 18–80 labels. setNPicker below makes them independent, not
        // linked.
        for (i in 18..80) {
            mAgeStart.add("${i}岁")
        }
        for (i in 18..80) {
            mAgeEnd.add("${i}岁")
        }
        // options1 and options2 index into the start and end label lists. The picker first opens
        // on 18 and 80, which updateAgeRange shows as "不限".
        mNoLinkOptions = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx = mAgeStart[options1]
            val ty = mAgeEnd[options2]
            LogUtils.debug("OptionsPicker","select: ${tx} - ${ty}")
            // Strips the "岁" suffix so the rest can be checked as digits and parsed.
            val startAge = tx.replace("岁", "")
            val endAge = ty.replace("岁", "")

            if (TextUtils.isDigitsOnly(startAge) && TextUtils.isDigitsOnly(endAge)) {
                // Example: picking "25岁" and "30岁" gives 25 and 30. Picking 30 and 25 shows
                // "年龄范围错误" and sends nothing; the picker stays open because only this path
                // dismisses it.
                mMinAge = startAge.toInt()
                mMaxAge = endAge.toInt()

                // 最小年龄不能大于最大年龄
                if (mMinAge > mMaxAge) {
                    ToastUtils.show("年龄范围错误")
                    return@OptionsPickerBuilder
                }
                // The row updates right away from the local values. onSuccess for requestType 10
                // sets the same text again once the server accepts it.
                mNoLinkOptions?.dismiss()
                updateAgeRange(mMinAge, mMaxAge)
                presenter.updateUserInfo(
                    10,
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
                    mPictureList,
                    "",
                    0,
                    mMinAge,
                    mMaxAge
                )

            } else {
                ToastUtils.show("not is numeric")
                mNoLinkOptions?.dismiss()
            }
        }.setOptionsSelectChangeListener { options1: Int, options2: Int, _ ->
            LogUtils.debug("OptionsPicker","selectChange: ${options1} - ${options2}")
        }
            .setSelectOptions(0, mAgeEnd.size - 1)
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(18)
            .setLayoutRes(R.layout.picker_option_age) { v ->
                val cancel = v.findViewById<AppCompatTextView>(R.id.picker_cancel)
                val confirm = v.findViewById<AppCompatTextView>(R.id.picker_confirm)

                cancel.setOnClickListener {
                    mNoLinkOptions?.dismiss()
                }
                // Confirm only triggers the select listener, which decides whether to dismiss, so
                // an invalid range keeps the picker on screen.
                confirm.setOnClickListener {
                    mNoLinkOptions?.returnData()
                }
            }
            .build()
        // Two independent columns; passing null leaves out a third.
        mNoLinkOptions?.setNPicker(mAgeStart, mAgeEnd, null)
    }

    private fun showOptionsPickerDialog() {
        mNoLinkOptions?.show()
    }

    // Fills every section from mUserInfoBean. The head shows a pending auditHead with the audit
    // marker; otherwise it shows the approved head. Entry sources "HEAD", "BIO" and "NICK_NAME"
    // then start the matching edit.
    private fun setUserInfoData() {
        //用户信息设置
        val isBody = AppUserManager.getInstance().isBoy
        // Aim and age rows show only when isBoy is true. showUserTip checks those two rows under
        // the same condition.
        if (isBody) {
            mViewBinding?.userInfoEditDataAimLayout?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditDataAgeLayout?.visibility = View.VISIBLE
        } else {
            mViewBinding?.userInfoEditDataAimLayout?.visibility = View.GONE
            mViewBinding?.userInfoEditDataAgeLayout?.visibility = View.GONE
        }
        //完成度
        mViewBinding?.perfectProgress?.progress = mUserInfoBean?.completionRate ?: 0

        //默认头像修改
        if (!mUserInfoBean?.auditHead.isNullOrBlank()) {
            // 头像审核中
            mViewBinding?.userInfoEditHeadAudit?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditHeadBtn?.visibility = View.INVISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.userInfoEditHead, mUserInfoBean?.auditHead)
            // A "HEAD" entry while a head is still in review only shows a toast.
            if ("HEAD" == mUserSource) {
                ToastUtils.show("审核中")
            }
        } else {
            // 已通过审核
            if (!mUserInfoBean?.user?.head.isNullOrBlank()) {
                mViewBinding?.userInfoEditHeadAudit?.visibility = View.INVISIBLE
                mViewBinding?.userInfoEditHeadBtn?.visibility = View.VISIBLE
                GlideUtils.loadRoundImage(mViewBinding?.userInfoEditHead, mUserInfoBean?.user?.head)
                // With an approved head and storage permission already granted, a "HEAD" entry
                // opens the album at once as a head upload, skipping the choice dialog.
                if ("HEAD" == mUserSource && hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPictureType = 1
                    selectPicture()
                }
            }
        }

        //真爱宣言
        if (!mUserInfoBean?.auditBio.isNullOrBlank()) {
            // A pending bio is shown in place of the approved one, and the review label appears.
            mViewBinding?.tvLoveState?.visibility = View.VISIBLE
            mViewBinding?.userInfoEditLoveText?.text = mUserInfoBean?.auditBio
        } else {
            mViewBinding?.tvLoveState?.visibility = View.INVISIBLE
            if (!mUserInfoBean?.user?.bio.isNullOrBlank()) {
                mViewBinding?.userInfoEditLoveText?.text = mUserInfoBean?.user?.bio
            }
            // A "BIO" entry opens the bio editor only when no bio is under review.
            if ("BIO" == mUserSource) {
                showEditDialog(2)
            }
        }

        //照片显示、更新
        val photoList = mUserInfoBean?.detail?.photoList
        // mPictureList takes the raw list, blanks included, while mPhotoList keeps only non-blank
        // URLs. The subtitle counts mPhotoList.
        if (photoList != null) {
            mPhotoList.clear()
            if (photoList.isNotEmpty()) {
                mPictureList.addAll(photoList)
                for (it in photoList) {
                    if (!it.isNullOrBlank()) {
                        mPhotoList.add(PhotoBean(it, false))
                    }
                }
                mViewBinding?.userInfoEditPhotoTitle?.text =
                    String.format(getString(R.string.user_info_edit_photo_subtitle), mPhotoList.size)
            } else {
                mViewBinding?.userInfoEditPhotoTitle?.text =
                    String.format(getString(R.string.user_info_edit_photo_subtitle), 0)
            }
            mAdapter?.setList(mPhotoList)
            // Same 8-photo header rule as in the photo editor result.
            if (mPhotoList.size >= 8) {
                mAdapter?.removeAllHeaderView()
            } else {
                if (!mAdapter?.hasHeaderLayout()!!) {
                    mAdapter?.addHeaderView(getHeadView(), -1, 0)
                }
            }
        }

        val nickName: String? = mUserInfoBean?.user?.name
        val marriage: String? = mUserInfoBean?.detail?.marriage
        val cm: String? = mUserInfoBean?.detail?.cm
        val income: String? = mUserInfoBean?.detail?.income
        val education: String? = mUserInfoBean?.detail?.education
        val aim: String? = mUserInfoBean?.socializeGoal
        val minAge = mUserInfoBean?.expectationMinAge ?: 0
        val maxAge = mUserInfoBean?.expectationMaxAge ?: 0
        mViewBinding?.userInfoEditDataNameText?.text = nickName
        if ("NICK_NAME" == mUserSource) {
            showEditDialog(1)
        }
        // The birthday row and mBirthdayStr are set only when privacy data exists; otherwise the
        // time picker uses its default year.
        if (mUserInfoBean?.privacy != null) {
            mBirthdayStr =
                AppDateUtils.getTime(mUserInfoBean?.privacy?.birthday!!, "yyyy-MM-dd")
            mViewBinding?.userInfoEditDataBirthdayText?.text = mBirthdayStr
        }
        mViewBinding?.userInfoEditDataMarriageText?.text = marriage
        mViewBinding?.userInfoEditDataHeightText?.text = cm
        mViewBinding?.userInfoEditDataIncomeText?.text = income
        mViewBinding?.userInfoEditDataEducationText?.text = education
        mViewBinding?.userInfoEditDataAimText?.text = aim
        // Missing expected ages default to 0, which updateAgeRange turns into an empty row.
        updateAgeRange(minAge, maxAge)

        setSelf()
    }

    private fun updateAgeRange(startAge: Int, endAge: Int) {
        // Any bound outside 18–80 blanks the row. Examples: (0, 0) shows "", (18, 80) shows "不限",
        // (25, 25) shows "25岁", (25, 30) shows "25岁-30岁".
        if (startAge < 18 || endAge > 80) {
            mViewBinding?.userInfoEditDataAgeText?.text = ""
            return
        }

        val endStr = if (startAge == 18 && endAge == 80) {
            "不限"
        } else if (startAge == endAge) {
            "${startAge}岁"
        } else {
            "${startAge}岁-${endAge}岁"
        }
        mViewBinding?.userInfoEditDataAgeText?.text = endStr
    }

    private fun setSelf() {
        // With no self-introduction, every media view hides and the content stays selected, so a
        // tap opens the editor.
        mUserInfoBean ?: return
        val selfBean = mUserInfoBean?.selfBean ?: run {
            mViewBinding?.videoPlayerSelf?.visibility = View.GONE
            mViewBinding?.ivVideo?.visibility = View.GONE
            mViewBinding?.ivSelf1?.visibility = View.GONE
            mViewBinding?.ivSelf2?.visibility = View.GONE
            mViewBinding?.tvSelfContent?.isSelected = true
            return
        }


        // Media layout: two items show two images; one item shows a video if its URL ends with
        // "mp4", otherwise one image; any other count hides all media. A null list leaves the
        // media views as they were.
        val mediaInfoList = selfBean.mediaInfoList
        // 内容
        mViewBinding?.tvSelfContent?.text = selfBean.text


        // 视频
        if (mediaInfoList != null) {
            if (mediaInfoList.size == 2) {
                mViewBinding?.videoPlayerSelf?.visibility = View.GONE
                mViewBinding?.ivVideo?.visibility = View.GONE
                // 图片
                GlideUtils.loadRoundImage(mViewBinding?.ivSelf1, mediaInfoList[0].url)
                GlideUtils.loadRoundImage(mViewBinding?.ivSelf2, mediaInfoList[1].url)
                mViewBinding?.ivSelf1?.visibility = View.VISIBLE
                mViewBinding?.ivSelf2?.visibility = View.VISIBLE
            } else if (mediaInfoList.size == 1) {
                // 一张图或者一个视频
                val url = mediaInfoList[0].url
                // 视频
                if (url?.endsWith("mp4") == true) {
                    // The video is chosen only by the "mp4" suffix. The same URL is also loaded
                    // into ivVideo as its preview image.
                    mViewBinding?.videoPlayerSelf?.visibility = View.VISIBLE
                    mViewBinding?.ivVideo?.visibility = View.VISIBLE
                    mViewBinding?.ivSelf1?.visibility = View.GONE
                    mViewBinding?.ivSelf2?.visibility = View.GONE

                    // 视频
                    mViewBinding?.videoPlayerSelf?.setVideoPath(url, false)
                    GlideUtils.loadRoundImage(mViewBinding?.ivVideo, url)
                } else {
                    mViewBinding?.videoPlayerSelf?.visibility = View.GONE
                    mViewBinding?.ivVideo?.visibility = View.GONE
                    mViewBinding?.ivSelf1?.visibility = View.VISIBLE
                    mViewBinding?.ivSelf2?.visibility = View.GONE

                    // 图片
                    GlideUtils.loadRoundImage(mViewBinding?.ivSelf1, url)
                }

            } else {
                mViewBinding?.videoPlayerSelf?.visibility = View.GONE
                mViewBinding?.ivVideo?.visibility = View.GONE
                mViewBinding?.ivSelf1?.visibility = View.GONE
                mViewBinding?.ivSelf2?.visibility = View.GONE
            }
        }

        //自我介绍状态：2未通过 3审核中
        mViewBinding?.tvSelfState?.visibility = View.VISIBLE
        // The content starts selected. Only status 3 clears it, which makes a tap on the content
        // show the "under review" toast.
        mViewBinding?.tvSelfContent?.isSelected = true
        // Status 2 shows "未通过" and status 3 shows "审核中". Any other status hides the label.
        when (selfBean.status) {
            2 -> {
                mViewBinding?.tvSelfState?.text = "未通过"
                mViewBinding?.tvSelfState?.setTextColor(Color.parseColor("#FF1D1D"))
                mViewBinding?.tvSelfState?.setBackgroundResource(R.drawable.bg_self_state_2)
            }
            3 -> {
                mViewBinding?.tvSelfState?.text = "审核中"
                mViewBinding?.tvSelfContent?.isSelected = false
                mViewBinding?.tvSelfState?.setTextColor(Color.parseColor("#FF611D"))
                mViewBinding?.tvSelfState?.setBackgroundResource(R.drawable.bg_self_state_0)
            }
            else -> mViewBinding?.tvSelfState?.visibility = View.GONE
        }
    }

    // True while any of marriage, height, income or education is blank. For isBoy users, a blank
    // aim or age row also makes it true.
    private fun showUserTip(): Boolean {
        val isEmpty = mViewBinding?.userInfoEditDataMarriageText?.text.isNullOrBlank() ||
                mViewBinding?.userInfoEditDataHeightText?.text.isNullOrBlank() ||
                mViewBinding?.userInfoEditDataIncomeText?.text.isNullOrBlank() ||
                mViewBinding?.userInfoEditDataEducationText?.text.isNullOrBlank()
        if (AppUserManager.getInstance().isBoy) {
            return isEmpty ||
                    mViewBinding?.userInfoEditDataAimText?.text.isNullOrBlank() ||
                    mViewBinding?.userInfoEditDataAgeText?.text.isNullOrBlank()
        }
        return isEmpty
    }

    private fun showDialogTip(): Boolean {
        // True when any of the head, photo, bio, detail or self-introduction hints is non-blank.
        // The video hint is not checked.
        return !mTaskDetailsBean?.perfectHead.isNullOrBlank()
                || !mTaskDetailsBean?.perfectPhoto.isNullOrBlank()
                || !mTaskDetailsBean?.perfectBio.isNullOrBlank()
                || !mTaskDetailsBean?.perfectDetail.isNullOrBlank()
                || !mTaskDetailsBean?.perfectUserIntroduceSelf.isNullOrBlank()
    }

    private fun updateDetailBubble() {
        if (mTaskDetailsBean != null) {
            // Once every detail row is filled, the local detail hint is cleared so the bubble
            // hides without waiting for a task-details reload. With no task details loaded, the
            // bubble hides.
            if (!showUserTip()) mTaskDetailsBean?.perfectDetail = ""
            if (mTaskDetailsBean?.perfectDetail.isNullOrBlank()) {
                mViewBinding?.userInfoEditDataBubble?.visibility = View.INVISIBLE
            } else {
                mViewBinding?.userInfoEditDataBubble?.visibility = View.VISIBLE
            }
        } else {
            mViewBinding?.userInfoEditDataBubble?.visibility = View.INVISIBLE
        }
    }

    // Uploads with type 1 as "head" and any other type as "photo". The type comes back in the
    // LiveData result and selects the follow-up update.
    private fun uploadFileType(type: Int, filePath: String) {
        mUploadFileViewModel.uploadFileType(
            this,
            null,
            true,
            type,
            if (type == 1) "head" else "photo",
            FileUtils.getFileName(filePath),
            filePath,
            0
        )
    }

    // One observer handles every upload result. Results that arrive after the screen is destroyed
    // are dropped.
    private fun initUploadFile() {
        mUploadFileViewModel.mutableLiveData.observe(this) {
            // 当前页面销毁，不再处理
            if (AppUtils.isDestroy(this)) return@observe
            // Any code other than "S_OK" counts as a failure and shows errdata's message.
            if ("S_OK" == it.code) {
                val uploadSuccessBean = it.data!!
                LogUtils.debug("==uploadFile==", "${uploadSuccessBean.type}==UploadSuccessBean：${uploadSuccessBean.fileUrl}")
                // A head upload sends the new URL as requestType 0 and keeps it in mUserHead so
                // onSuccess can show it.
                if (uploadSuccessBean.type == 1) {
                    // 选择头像成功，上传更新到服务端
                    mUserHead = uploadSuccessBean.fileUrl
                    presenter.updateUserInfo(0, mUserHead, "", 0, "", "", "", "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0)
                } else if (uploadSuccessBean.type == 2) {
                    // 添加照片
                    mIsAdd = true
                    mFileUrl = uploadSuccessBean.fileUrl
                    // A photo upload appends its URL to the full list and sends the whole list as
                    // requestType 1.
                    mPictureList.add(uploadSuccessBean.fileUrl)
                    presenter.updateUserInfo(1, "", "", 0, "", "", "", "", "", 0.0, 0.0, mPictureList, "", 0, 0, 0)
                }
            } else {
                // 文件上传失败
                val uploadFailedBean = it.errdata!!
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${uploadFailedBean.errorMsg}")
                ToastUtils.show("文件上传失败：${uploadFailedBean.errorMsg}")
            }
        }
    }

    // Builds the add-photo header. A tap opens the same photo editor as a tap on a photo, with the
    // current non-blank URLs.
    private fun getHeadView(): View {
        val binding = RecyclerHeadPhotoBinding.inflate(layoutInflater, mViewBinding?.userInfoEditPhotoRecycler, false)
        binding.headPhoto.setOnClickListener {
            val photoList = mutableListOf<String>()
            for (photoBean in mPhotoList) {
                if (!photoBean.url.isNullOrBlank()) {
                    photoList.add(photoBean.url)
                }
            }
            mActivityResultLauncher?.launch(
                UserPhotoEditActivity.getIntent(
                    this,
                    ArrayList(photoList)
                )
            )
        }
        return binding.root
    }

    private fun getFriendAimList(loading: Boolean, click: Boolean) {
        // The picker opens directly only when the list is already cached and the user clicked.
        // Otherwise the list is requested, passing the loading and click flags to
        // FriendAimListCallBack.
        if (mFriendAimList.isNotEmpty() && click) {
            //直接弹窗
            showPickerDialog(5)
        } else {
            mUserViewModel.getFriendAimList(this, FriendAimListCallBack(loading, this, click))
        }
    }

    // Friend-aim entries. showPickerDialog(5) reads their titles for display and their ids for the
    // update.
    val mFriendAimList = mutableListOf<FriendAimBean>()

    // These IBaseView overloads, keyed by type and varargs, are left empty; the requestCode-based
    // onSuccess and onFailed above handle the profile updates.
    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    // Intent keys shared with callers and child screens. KEY_RESULT_TYPE carries 1 from the video
    // cover screen and 2 from the photo editor.
    companion object {
        const val KEY_USER_EDIT_SOURCE = "key_user_edit_source"
        const val KEY_USER_EDIT_INFO = "key_user_edit_info"
        const val KEY_RESULT_TYPE = "key_result_type"
        const val KEY_RESULT_DATA = "key_result_data"
        const val KEY_RESULT_PROGRESS = "key_result_progress"

        /**
         * action：1相册、2相机
         */
        const val ACTION_PHOTO = 1
        const val ACTION_CAMERA = 2
    }
}
