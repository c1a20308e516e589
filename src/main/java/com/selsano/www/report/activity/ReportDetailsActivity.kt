/*
 * Gathers a report against a user: it reads the target ids and the reason from the launching
 * intent, lets the user pick chat messages on a history screen and attach up to four pictures,
 * then hands everything to the presenter. Pictures are uploaded one at a time. The picker callback
 * queues local paths and sets a flag, onResume starts the first upload, and each success seen on
 * the view model appends its URL, redraws the grid and starts the next one. mLocalMediaList,
 * mPendingMediaList and mUploadPictureList are kept in step so that one grid index names the same
 * picture in each list. A successful submit posts a close event and finishes the screen.
 */
package com.selsano.www.report.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.ActivityReportDetailsBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.adapter.UserInfoPhotoAdapter
import com.selsano.www.mine.bean.PhotoBean
import com.selsano.www.report.bean.MsgChatMapBean
import com.selsano.www.report.bean.ReportMsgBean
import com.selsano.www.report.presenter.ReportPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.KeyboardUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportDetailsActivity : BaseAppCompatActivity<ActivityReportDetailsBinding, IBaseView,
        ReportPresenter>(), IBaseView, View.OnClickListener {

    companion object {
        /**
         * Cap passed to the picker; setPicture uses the literal 4 for the same grid limit, so both
         * need to change together.
         */
        private const val MAX_PICTURE = 4           //最多选取多少张图片
    }

    private var mAdapter: UserInfoPhotoAdapter? = null
    /**
     * Mirrors the edit text on every change and is sent as the free-text part of the report.
     */
    private var mContent: String = ""
    private var mUserId: Long = 0
    private var mUserName: String? = null
    private var mUserHead: String? = null
    /**
     * Overwritten from the extras, shown in the reason label and sent unchanged with the submit.
     */
    private var mReason: String? = ""

    private var mDynamicId: Long = 0
    /**
     * Read from the application object during initView and passed through to the submit call.
     */
    private var livingId: Long = 0

    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * A TreeMap, so the selected messages are walked in ascending key order when the submit list
     * is built; each result from the history screen replaces its whole content.
     */
    private val mChatBeanMap: MutableMap<Long, MsgChatBean> = TreeMap()

    /**
     * Set by the picker callback and consumed once in onResume, so the upload chain starts only
     * after the activity is back in front.
     */
    private var mIsSelectPicture: Boolean = false
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    private var mUploadFileViewModel: UploadFileViewModel? = null
    /**
     * Queue of local paths still to upload; uploadFileType always takes from the front.
     */
    private val mLocalPathList = mutableListOf<String>()
    /**
     * URLs of uploaded pictures in upload order; this list alone feeds the grid and the submitted
     * pictures.
     */
    private val mUploadPictureList = mutableListOf<String>()
    /**
     * Media whose paths are queued but not yet uploaded; each success drops its head, in the same
     * order that paths leave mLocalPathList.
     */
    private val mPendingMediaList = mutableListOf<LocalMedia>()
    /**
     * 权限工具类
     */
    private var mPermissionUtils: PermissionUtils? = null
    /**
     * The selection last reported by the picker; it is handed back to the picker so the current
     * choice shows as selected.
     */
    private val mLocalMediaList: MutableList<LocalMedia> = ArrayList()

    override fun getViewBinding(): ActivityReportDetailsBinding {
        // Inflated into the title binding root with attach set to true, so the content sits under
        // the shared title bar.
        return ActivityReportDetailsBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): ReportPresenter {
        return ReportPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding!!.reportV2DetailsMsgLayout,
            mViewBinding!!.reportV2DetailsSubmit,
        )
    }

    override fun initView() {
        super.initView()
        setTitleName("举报")

        val extras = intent.extras
        // With no extras the method stops here, so the click listeners, picker, launcher, upload
        // observer and grid are never set up.
        if (null == extras) {
            ToastUtils.show("ReportV2DetailsActivity Bundle is null")
            return
        }
        // getLong yields 0 for a missing key, so a report on a user with no dynamic sends 0 as the
        // dynamic id.
        mUserId = extras.getLong("key_user_id")
        mUserName = extras.getString("key_user_name")
        mUserHead = extras.getString("key_user_head")
        mDynamicId = extras.getLong("key_dynamic_id")
        mReason = extras.getString("key_reason")
        livingId = LoveApplication.getInstance().livingId
        mViewBinding?.reportV2DetailsReason?.text = mReason
        addOnClickListener(this)
        // Registration lets onMessageEvent receive picture deletion events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        KeyboardUtils.fixAndroidBug5497(this)

        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // Action 1 is the code the empty grid cell passes in initRecyclerView, so only
                    // that grant opens the picker.
                    if (action == 1) {
                        mPictureSelectorUtils?.selectPicture(
                            MAX_PICTURE,
                            false,
                            mLocalMediaList
                        )
                    }
                }
            })
            .build()

        // registerForActivityResult has to run during creation, before the activity is started, so
        // the launcher is built here and not on click.
        initRegisterForActivityResult()
        initUploadFile()
        initRecyclerView()

        mViewBinding?.reportV2DetailsEdit?.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mContent = s.toString()
                // The counter label is formatted with the current length, so typing 12 characters
                // puts 12 into the report_edit_num text.
                val formatNum = String.format(getString(R.string.report_edit_num), s.length)
                mViewBinding?.reportV2DetailsEditNum?.text = formatNum
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (mIsSelectPicture) {
            // Clearing the flag first means a later resume, such as returning from the preview
            // screen, does not start the chain again.
            mIsSelectPicture = false
            uploadFileType()
        }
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
        // Only the submit request is acted on; every other request code falls through silently.
        if (requestCode == RequestCode.CODE_REPORT_V2_SUBMIT) {
            ToastUtils.show(message)
            val msgEvent = MessageEvent()
            // Other screens listening for this code can close with this one, and finish follows
            // the post.
            msgEvent.eventCode = MessageEventCode.CODE_CLOSE_REPORT_V2
            EventBus.getDefault().post(msgEvent)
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

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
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

    override fun onClick(v: View) {
        // A true result from AntiShake.check drops the click, so fast repeated taps on one view
        // count once.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.reportV2DetailsMsgLayout -> {
                // Opens the message history for the same user; the selected messages come back
                // through mActivityResultLauncher.
                val intent = Intent(this, ReportMsgHistoryActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("key_user_id", mUserId)
                bundle.putString("key_user_name", mUserName)
                bundle.putString("key_user_head", mUserHead)
                intent.putExtras(bundle)
                mActivityResultLauncher?.launch(intent)
            }
            R.id.report_v2_details_submit -> {
                // One ReportMsgBean is built per selected message, in the map's key order.
                val reportMsgBeanList = ArrayList<ReportMsgBean>()
                mChatBeanMap.forEach { (key, value) ->
                    LogUtils.debug("==select==", "$key==${value.content}==${value.msgTime}")
                    val reportMsgBean = ReportMsgBean()
                    reportMsgBean.sendTime = value.msgTime
                    // Direction 0 becomes left and 1 becomes right; any other value leaves side
                    // unset.
                    when (value.direction) {
                        0 -> {
                            reportMsgBean.side = "left"
                        }
                        1 -> {
                            reportMsgBean.side = "right"
                        }
                    }

                    // Each known payload type sets a type name and a value; an unlisted payload
                    // type still adds a bean with both left unset.
                    when (value.payLoadType) {
                        "USER_TEXT" -> {
                            reportMsgBean.type = "text"
                            reportMsgBean.value = value.content
                        }
                        "USER_TALK" -> {
                            reportMsgBean.type = "talk"
                            // Kotlin's toString on a null receiver gives the text "null", so a
                            // missing talk record is sent as that text.
                            reportMsgBean.value = value.talkBean?.tacitSubjectUserRecordVO?.id.toString()
                        }
                        "USER_AUDIO" -> {
                            reportMsgBean.type = "voice"
                            reportMsgBean.value = value.audioBean?.audioUrl ?: ""
                        }
                        "USER_IMAGE" -> {
                            reportMsgBean.type = "picture"
                            reportMsgBean.value = value.imageBean?.imageUrl ?: ""
                        }
                        "USER_RING_RECORD" -> {
                            // callId falls back to 0 when there is no call bean, giving the value
                            // "0"; a call type other than VOICE or VIDEO leaves type unset.
                            val callId = value.callBean?.callId ?: 0
                            when (value.callBean?.callType) {
                                "VOICE" -> {
                                    reportMsgBean.type = "audio"
                                }
                                "VIDEO" -> {
                                    reportMsgBean.type = "video"
                                }
                                else -> {
                                }
                            }
                            reportMsgBean.value = callId.toString()
                        }
                        "USER_GIFT" -> {
                            reportMsgBean.type = "gift"
                            reportMsgBean.value = value.giftBean?.gid.toString()
                        }
                        "LOVE_LETTER" -> {
                            reportMsgBean.type = "letter"
                            reportMsgBean.value = value.loveLetterBean?.loveLetterId.toString()
                        }
                    }
                    reportMsgBeanList.add(reportMsgBean)
                }

                reportMsgBeanList.forEach {
                    LogUtils.debug("==select==", "${it.side}==${it.type}==${it.value}")
                }
                // 提交举报信息
                presenter?.reportSubmit(
                    mUserId,
                    mDynamicId,
                    mReason,
                    reportMsgBeanList,
                    mContent,
                    mUploadPictureList,
                    livingId
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only deletion events are handled, and their position is taken as a grid index.
        when (event.eventCode) {
            MessageEventCode.CODE_DELETE_PICTURE -> {
                deletePicture(event.position)
            }
        }
    }

    private fun initRegisterForActivityResult() {
        mActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode: Int = result.resultCode
                // Cancelling or backing out of the history screen keeps the previous message
                // selection.
                if (resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                val intent = result.data ?: return@registerForActivityResult
                val extras = intent.extras ?: return@registerForActivityResult
                val msgBean = extras.getSerializable("key_msg_chat_data") as MsgChatMapBean?
                val bean: Map<Long, MsgChatBean> = msgBean?.map!!
                mChatBeanMap.clear()
                mChatBeanMap.putAll(bean)
                bean.forEach { (key, value) ->
                    LogUtils.debug("==select==", "$key==${value.content}==${value.giftBean?.gid}")
                }
                changeSubmit(bean.size)
            }
    }

    private fun initUploadFile() {
        mUploadFileViewModel = ViewModelProvider(this)[UploadFileViewModel::class.java]
        mUploadFileViewModel?.mutableLiveData?.observe(this) { baseResponse ->
            if (AppUtils.isDestroy(this)) {
                return@observe
            }
            val code: String? = baseResponse.code
            // The code "S_OK" marks success, and only then is data read as an UploadSuccessBean.
            if (code == "S_OK") {
                val uploadSuccessBean: UploadSuccessBean = baseResponse.data as UploadSuccessBean
                LogUtils.debug("==uploadFile==", "${uploadSuccessBean.type}==UploadSuccessBean：${uploadSuccessBean.fileUrl}")
                mUploadPictureList.add(uploadSuccessBean.fileUrl)
                // Dropping the head keeps mPendingMediaList equal to the media whose uploads have
                // not yet succeeded.
                mPendingMediaList.removeFirstOrNull()
                setPicture()
                // Starts the next upload; the chain ends when mLocalPathList is empty.
                uploadFileType()
            } else {
                val uploadFailedBean: UploadFailedBean = baseResponse.errdata as UploadFailedBean
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${uploadFailedBean.errorMsg}")
                // The chain stops here, so the failed entry and those never sent leave mLocalMediaList.
                mLocalMediaList.removeAll(mPendingMediaList)
                mPendingMediaList.clear()
                ToastUtils.show("文件上传失败：${uploadFailedBean.errorMsg}")
            }
        }
    }

    private fun initRecyclerView() {
        mViewBinding?.listRecycler?.let {
            val decoration = DividerDecoration.builder(this)
                .color(0)
                .size(8, 1)
                .build()
            decoration.addTo(it)
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = UserInfoPhotoAdapter(-1, 12f)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(mAdapter?.getItem(position)?.url)) {
                mPermissionUtils?.requestPermissions(
                    1,
                    PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可上传照片"
                )
            } else {
                // The preview gets only non-empty URLs; because the add cell is always last, a
                // photo's position matches its index in this list.
                val userUrlList = ArrayList<String>()
                mAdapter?.data!!.forEach {
                    if (!TextUtils.isEmpty(it.url)) {
                        userUrlList.add(it.url)
                    }
                }
                if (userUrlList.isNotEmpty()) {
                    PreviewPictureActivity.openActivity(mContext as Activity, userUrlList, position, true)
                }
            }
        }

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_user_info_photo_delete -> {
                    // Deletion waits for confirmation in showCommDialog before deletePicture runs.
                    showCommDialog(position)
                }
            }
        }
        // Before any upload the grid holds just the add cell.
        setPicture()
    }

    private fun setPicture() {
        // At most four photos are shown, and the add cell is appended only below four: two uploads
        // give three cells, four uploads give four cells and no add cell.
        var size = mUploadPictureList.size
        if (size > 4) {
            size = 4
        }
        val userPhotoList: MutableList<PhotoBean> = ArrayList()
        for (i in 0 until size) {
            val photoBean = PhotoBean(mUploadPictureList[i], true)
            userPhotoList.add(photoBean)
        }
        if (size < 4) {
            val photoBean = PhotoBean("", false)
            userPhotoList.add(photoBean)
        }
        mAdapter?.setList(userPhotoList)
    }

    private fun changeSubmit(size: Int) {
        val formatText = String.format(getString(R.string.report_msg_history_text), size)
        mViewBinding?.reportV2DetailsMsg?.text = formatText
    }

    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            LogUtils.debug("==uploadFile==", "main thread：" + AppUtils.isMainThread)
            // Each picker result replaces everything: every list is cleared, including uploaded
            // URLs, so the whole returned selection is uploaded again.
            mLocalMediaList.clear()
            mLocalMediaList.addAll(result)
            mLocalPathList.clear()
            mPendingMediaList.clear()
            mUploadPictureList.clear()
            for (localMedia in result) {
                LogUtils.debug("==PictureSelector==", "文件名：${localMedia.fileName}，压缩：${localMedia.compressPath}，裁剪：${localMedia.cutPath}，沙盒：${localMedia.sandboxPath}")
                // Path preference is compressed, then cropped, then sandbox copy, then the
                // original path.
                var imageLocalPath: String = if (localMedia.isCompressed) {          // 是否压缩
                    localMedia.compressPath
                } else if (localMedia.isCut) {            // 是否裁剪
                    localMedia.cutPath
                } else if (localMedia.isToSandboxPath) {     // 是否沙盒路径
                    localMedia.sandboxPath
                } else {
                    localMedia.path
                }
                // An empty path is skipped with a toast and its entry is dropped from
                // mLocalMediaList, so both lists stay aligned.
                if (!TextUtils.isEmpty(imageLocalPath)) {
                    mLocalPathList.add(imageLocalPath)
                    mPendingMediaList.add(localMedia)
                } else {
                    mLocalMediaList.remove(localMedia)
                    ToastUtils.show("文件不存在")
                }
            }
            // Uploading waits for onResume instead of starting inside the picker callback.
            mIsSelectPicture = true
        }

        override fun onCancel() {}
    }

    private fun showCommDialog(position: Int) {
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setCanceledOnTouchOutside(false)
        commDialog.setDialogTitle("温馨提示")
        commDialog.setDialogContent("是否删除该图片？")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                // Confirming removes the picture at the position captured when the dialog was
                // opened.
                deletePicture(position)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * Removes the same index from both lists, which assumes mLocalMediaList and mUploadPictureList
     * line up one to one. Skipped paths and failed uploads are dropped from mLocalMediaList, so
     * the indices match.
     */
    private fun deletePicture(position: Int) {
        mLocalMediaList.removeAt(position)
        mUploadPictureList.removeAt(position)
        // The grid is rebuilt from mUploadPictureList, so the add cell comes back once fewer than
        // four pictures remain.
        setPicture()
        mLocalMediaList.forEach {
            LogUtils.debug("==uploadFile==", "LocalMedia：" + it.sandboxPath)
        }
        mUploadPictureList.forEach {
            LogUtils.debug("==uploadFile==", "UploadPicture：" + it)
        }
    }

    private fun uploadFileType() {
        // An empty queue does nothing, which is how the upload chain stops.
        if (mLocalPathList.isNotEmpty()) {
            // Taking from index 0 uploads pictures in selection order, matching the order
            // mPendingMediaList is trimmed.
            val filePath = mLocalPathList.removeAt(0)
            LogUtils.debug("==uploadFile==", "upload filePath：$filePath")
            // The "report" label and the file name from FileUtils.getFileName go with the path;
            // the result reaches the observer set up in initUploadFile.
            mUploadFileViewModel?.uploadFileType(this, null, true, 0, "report", FileUtils.getFileName(filePath), filePath, 0)
        }
    }
}
