/*
 * Lets the user edit a self-introduction made of text (at least 60 characters, with a live "/200"
 * counter) and up to two photos or one mp4 video, then submits it. imgList holds what is shown
 * (local paths or http URLs), and uploadList holds the remote URLs for the first uploadList.size
 * entries of imgList. Submitting validates the input, compresses a local video with FFmpeg, and
 * uploads the local files one at a time through UploadFileViewModel. It then calls the presenter's
 * saveSelf. onSuccess broadcasts the new SelfBean, and leaving with edited text can keep that text
 * as a draft in MMKV under the user's uid.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.MediaInfoBean
import com.selsano.www.bean.SelfBean
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.ActivityMySelfEditBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.FFmpegUtils
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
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
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

import java.io.File

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class MySelfEditActivity : BaseAppCompatActivity<ActivityMySelfEditBinding?, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * True while an FFmpeg compression runs, so submit() returns early instead of starting a
     * second compression or upload.
     */
    private var isCompress = false
    /**
     * Set only by the text watcher, which is attached after the initial setText, so restoring the
     * draft or old text does not count as an edit for onBackPressed.
     */
    private var isEdit = false
    private var mPermissionUtils: PermissionUtils? = null
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    /**
     * 1 or 2 for the slot whose dialog was opened, or 3 once a video pick starts; onResult and
     * uploadFile branch on it.
     */
    private var mPictureType = 0
    private var mUploadFileViewModel: UploadFileViewModel? = null
    private var selfBean: SelfBean? = null

    /**视频时长*/
    private var videoTime: Long = 0

    /**
     * Entries in display order; at most two photos, or exactly one entry ending in "mp4".
     */
    private val imgList = ArrayList<String>()
    /**
     * Remote URLs aligned index by index with imgList; while uploadList.size < imgList.size,
     * uploadFile() resolves imgList[uploadList.size] next.
     */
    private val uploadList = ArrayList<String>()
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }

                for (media in result) {
                    LogUtils.debug(
                        "==PictureSelector==",
                        "文件名：" + media.fileName + "，压缩：" + media.compressPath + "，裁剪：" + media.cutPath + "，沙盒：" + media.sandboxPath
                    )
                    // Takes the most processed copy the picker produced: compressed, then cropped,
                    // then sandbox copy, then the raw path.
                    val fileUri = if (media.isCompressed)
                        media.compressPath
                    else if (media.isCut)
                        media.cutPath
                    else if (media.isToSandboxPath)
                        media.sandboxPath
                    else
                        media.path

                    if (!TextUtils.isEmpty(fileUri)) {
                        // Any newly picked file discards the resolved URLs, so the next submit
                        // walks imgList again: http entries are re-added without uploading and
                        // local ones are uploaded.
                        uploadList.clear()
                        // A video replaces everything and records its duration. For example,
                        // imgList [a.jpg, b.jpg] becomes [v.mp4].
                        if (mPictureType == 3) {
                            imgList.clear()
                            imgList.add(fileUri)
                            videoTime = media.duration
                        } else {
                            videoTime = 0
                            // A photo is appended only while fewer than two entries exist, and a
                            // lone video is dropped first. For example, [v.mp4] plus c.jpg gives
                            // [c.jpg], and videoTime becomes 0.
                            if (imgList.size < 2) {
                                if (imgList.size == 1 && imgList[0].endsWith("mp4")) {
                                    imgList.clear()
                                }

                                imgList.add(fileUri)
                            }
                        }

                        changeImg()
                    } else {
                        ToastUtils.show("文件不存在")
                    }
                }
            }

            override fun onCancel() {}
        }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
        // Only the save-intro request is handled; the button was disabled in onClick and is
        // re-enabled here.
        if (requestCode == RequestCode.CODE_SAVE_SELF) {
            mTitleBinding?.titleRightText?.isClickable = true
            val bean = SelfBean()
            val strSelf = mViewBinding?.etContent?.text.toString()
            // Status -1 when both the text and the media are empty (the clearing path from
            // submit), otherwise 3.
            val passType =
                if (strSelf.isEmpty() && uploadList.size == 0) -1 else 3
            val medias = ArrayList<MediaInfoBean>()
            for (str in uploadList) {
                medias.add(MediaInfoBean(str))
            }

            bean.status = passType
            bean.mediaInfoList = medias
            bean.text = strSelf
            // mediaType 1 marks a single mp4 entry; any photo set gives 0.
            bean.mediaType =
                if (uploadList.size == 1 && uploadList[0].endsWith("mp4")) 1 else 0
            EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.EDIT_SELF, bean))
            AppUserManager.getInstance().getUserInfoBean().selfBean = bean
            // Clears the saved text draft, because the submitted text now replaces it.
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_self_content", "")
            // The confirm dialog that finishes the activity appears only when text was submitted;
            // after an empty save the screen stays open.
            if (!TextUtils.isEmpty(strSelf)) {
                val dialog = CommTipDialog(mContext)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setDialogContent("提交成功")
                dialog.setDialogConfirm("确定")
                dialog.setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg args: String?): Boolean {
                        finish()
                        return super.onConfirm(dialog, *args)
                    }
                })
            }
        }
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
        if (requestCode == RequestCode.CODE_SAVE_SELF) {
            // Forgets resolved URLs so that a retry uploads every local file again.
            uploadList.clear()
            mTitleBinding!!.titleRightText.isClickable = true
        }
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initView() {
        super.initView()
        addOnClickListener(this)
        // Resizes the title's right text into a wrapped "提交" button with a 16dp right margin; the
        // cast assumes its parent is a ConstraintLayout.
        var layoutParams = mTitleBinding?.titleRightText?.layoutParams
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.rightMargin = SizeUtils.dp2px(16f)
        mTitleBinding?.titleRightText?.layoutParams = lp
        mTitleBinding?.titleRightText?.setBackgroundResource(R.drawable.bg_self_right)
        mTitleBinding?.titleRightText?.text = "提交"
        mTitleBinding?.titleRightText?.setTextColor(-0x1)
        mTitleBinding?.titleRightText?.setPadding(0, 0, 0, 0)

        // The selected state only reflects readiness, as set by changeSubmit; clicks are gated by
        // isClickable.
        mTitleBinding?.titleRightText?.isSelected = false
        setTitleName("自我介绍")

        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        // The SelfBean passed by openActivity, or an empty one when none was given.
        selfBean = if (intent.getSerializableExtra("selfBean") != null) intent.getSerializableExtra(
            "selfBean"
        ) as SelfBean?
        else SelfBean()
        // 恢复临时编辑内容保存项
        var strSelf: String? = MMKVUtils.decodeStringToUid(
            AppUserManager.getInstance().myUid,
            "code_self_content"
        )
        // A stored draft wins over the bean's saved text; the bean's text is used only when the
        // draft is empty.
        if (TextUtils.isEmpty(strSelf)) {
            strSelf = selfBean?.text
        }
        mViewBinding?.etContent?.setText(strSelf)
        mViewBinding?.tvCount?.text = String.format("%s/200", strSelf?.length)
        // Existing media entries are already remote, so each non-blank value goes into both lists
        // and is not uploaded again.
        selfBean?.mediaInfoList?.let {
            for (media in it) {
                val medias = media.component1()
                if (StringUtils.isNotBlank(medias)) {
                    imgList.add(medias!!)
                    uploadList.add(medias)
                }
            }
        }

        videoTime = selfBean?.videoTime!!
        changeImg()
        mViewBinding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                isEdit = true
                // The counter shows the raw length; nothing here stops input past 200.
                mViewBinding?.tvCount?.text = String.format("%s/200", s.toString().length.coerceAtLeast(0))
                changeSubmit()
            }
        })

        // The upload observer must be registered before any submit, since uploadFile relies on it
        // to continue the chain.
        initUploadFile()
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
                    // Action codes match the ones passed to requestPermissions in showPhotoDialog
                    // (1 photo, 2 video).
                    when (action) {
                        1 -> selectPicture()
                        2 -> selectVideo()
                        else -> {}
                    }
                }
            })
            .build()
    }

    private fun initUploadFile() {
        mUploadFileViewModel = ViewModelProvider(this).get(
            UploadFileViewModel::class.java
        )
        mUploadFileViewModel?.mutableLiveData?.observe(this, { response ->
            if (AppUtils.isDestroy(this)) {
                return@observe
            }

            if ("S_OK" == response.code) {
                val bean = response.data as UploadSuccessBean
                LogUtils.debug("==uploadFile==", "${bean.type}==UploadSuccessBean：" + bean.fileUrl)
                uploadList.add(bean.fileUrl)
                // Continues the sequential upload. For example, with imgList [a.jpg, b.jpg] and
                // a's URL just added (1 < 2), b is uploaded next; after b, 2 == 2, so the save
                // request is sent.
                if (imgList.size > uploadList.size) {
                    uploadFile()
                } else {
                    updateSelf()
                }
            } else {
                // On failure the chain stops; the resolved URLs are kept and the button is
                // re-enabled for a retry.
                val bean = response.errdata as UploadFailedBean
                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + bean.errorMsg)
                ToastUtils.show("文件上传失败：" + bean.errorMsg)
                mTitleBinding?.titleRightText?.isClickable = true
            }
        })
    }

    override fun getViewBinding(): ActivityMySelfEditBinding {
        // Inflates the content into the title layout's root and attaches it there, so
        // mTitleBinding must already exist.
        return ActivityMySelfEditBinding.inflate(
            layoutInflater, mTitleBinding!!.root as ViewGroup, true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(
            mTitleBinding!!.titleRightText, mTitleBinding!!.titleBack,
            mViewBinding!!.iv1, mViewBinding!!.iv2, mViewBinding!!.ivDelete1, mViewBinding!!.ivDelete2,
            mViewBinding!!.ivSimple
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.titleBack -> onBackPressed()
            R.id.title_right_text -> {
                // Disabled before submitting to block repeated taps; the failure and validation
                // paths below re-enable it.
                mTitleBinding?.titleRightText?.isClickable = false
                submit()
            }
            R.id.iv1 -> {
                // iv1 opens the picker only when the list is empty; otherwise it already shows
                // media.
                if (imgList.size >= 1) {
                    return
                }
                showPhotoDialog(1)
            }
            R.id.iv2 -> {
                // iv2 acts as the "add second" slot only while fewer than two entries exist.
                if (imgList.size >= 2) {
                    return
                }
                showPhotoDialog(2)
            }
            R.id.ivDelete1 -> {
                // Removes index 0 from both lists to keep them aligned; a remaining second entry
                // shifts into the first slot.
                if (imgList.size > 0) imgList.removeAt(0)
                if (uploadList.size > 0) uploadList.removeAt(0)
                changeImg()
            }
            R.id.ivDelete2 -> {
                if (imgList.size > 1) imgList.removeAt(1)
                if (uploadList.size > 1) uploadList.removeAt(1)
                changeImg()
            }
            R.id.ivSimple -> WebViewActivity.newIntent(
                mContext, UrlConfig.HTML_SELF_SIMPLE, 0L
            )
        }
    }

    private fun changeSubmit() {
        // Ready means at least one media entry and 60 or more characters, the same rules submit()
        // enforces.
        mTitleBinding?.titleRightText?.isSelected = imgList.size > 0 && mViewBinding?.etContent?.text?.length!! >= 60
    }

    private fun changeImg() {
        if (imgList.size > 0) {
            mViewBinding?.iv1?.visibility = View.VISIBLE
            GlideUtils.loadRoundImage(mViewBinding?.iv1, imgList[0])
            mViewBinding?.ivDelete1?.visibility = View.VISIBLE
            // With one entry, iv2 stays visible showing the placeholder so a second photo can be
            // added.
            mViewBinding?.iv2?.visibility = View.VISIBLE

            if (imgList.size > 1) {
                mViewBinding?.ivDelete2?.visibility = View.VISIBLE
                GlideUtils.loadRoundImage(mViewBinding?.iv2, imgList[1])
            } else {
                mViewBinding?.iv2?.setImageResource(R.mipmap.bt_spsc)
                mViewBinding?.ivDelete2?.visibility = View.GONE
            }
        } else {
            // The empty state also resets uploadList, so no stale URLs survive deleting
            // everything.
            imgList.clear()
            uploadList.clear()
            mViewBinding?.iv1?.setImageResource(R.mipmap.bt_spsc)
            mViewBinding?.iv2?.setImageResource(R.mipmap.bt_spsc)
            mViewBinding?.iv1?.visibility = View.VISIBLE
            mViewBinding?.ivDelete1?.visibility = View.GONE
            mViewBinding?.iv2?.visibility = View.GONE
            mViewBinding?.ivDelete2?.visibility = View.GONE
        }

        changeSubmit()
    }

    private fun submit() {
        val strSelf = mViewBinding?.etContent?.text.toString()
        // A previously rejected or passed intro can be cleared by submitting empty text and no
        // media; this skips the 60-character and media checks and saves an empty list with video
        // flag 0.
        if (selfBean?.isReject!! || selfBean?.isPass!!) {
            if (TextUtils.isEmpty(strSelf) && imgList.size == 0) {
                MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_self_content", "")

                presenter?.saveSelf(ArrayList(), 0, "", 0)
                return
            }
        }

        if (strSelf.length < 60) {
            ToastUtils.show("自我介绍最少60字哦~")
            mTitleBinding?.titleRightText?.isClickable = true
            return
        }

        if (imgList.size <= 0) {
            ToastUtils.show("请上传展示自我的照片/视频")
            mTitleBinding?.titleRightText?.isClickable = true
            return
        }

        if (isCompress) return

        // A single mp4 entry needs special handling; a remote one is already uploaded-ready, and a
        // local one is compressed first.
        if (imgList.size == 1 && imgList[0].endsWith("mp4")) {
            val videoUrl = imgList[0]
            if (TextUtils.isEmpty(videoUrl)) {
                return
            }

            if (videoUrl.startsWith("http")) {
                uploadFile()
                return
            }

            showLoadingDialog("视频压缩中")
            isCompress = true
            val videoCache = LoveApplication.getInstance().externalCacheDir
            // The output name uses the current time in milliseconds, e.g.
            // compress_1700000000000.mp4 in the app's external cache.
            val videoName = String.format("compress_%s.mp4", System.currentTimeMillis())
            val outPath = File(videoCache, videoName).absolutePath
            LogUtils.e("compressVideo", "$outPath\t$videoUrl")
            FFmpegUtils.getInstance().compress(videoUrl, outPath) { successful, message ->
                if (AppUtils.isDestroy(mContext)) {
                    return@compress
                }

                // The callback may run off the main thread, so list changes and UI updates are
                // posted to it.
                runOnUiThread {
                    isCompress = false
                    hideLoadingDialog()
                    if (successful) {
                        imgList.clear()
                        // The compressed file's path (returned in message on success) replaces the
                        // original, so the smaller file is what gets uploaded.
                        imgList.add(message!!)
                        LogUtils.e("submit", "compressVideo = $message")
                        uploadFile()
                    } else {
                        ToastUtils.show("视频压缩失败：$message")
                        mTitleBinding?.titleRightText?.isClickable = true
                    }
                }
            }

            return
        }

        uploadFile()
    }

    private fun uploadFile() {
        // Sizes are equal once every entry is resolved; the save goes out only when there is at
        // least one URL.
        if (imgList.size == uploadList.size) {
            if (uploadList.size > 0) {
                updateSelf()
            }
        } else if (uploadList.size < imgList.size) {
            // Takes the first unresolved entry. An http entry is recorded as-is and the method
            // recurses to the next one.
            val imgUrl = imgList[uploadList.size]
            if (imgUrl.startsWith("http")) {
                uploadList.add(imgUrl)
                uploadFile()
            } else {
                // Type 3 for video. For a photo, mPictureType is used, except that 3 (left over
                // from a video pick) falls back to 1.
                val fileType = if (imgUrl.endsWith("mp4")) 3 else if (mPictureType == 3) 1 else mPictureType
                mUploadFileViewModel?.uploadFileType(
                    this, null, fileType != 3, fileType,
                    if (fileType == 3) "self_video" else "self_img",
                    FileUtils.getFileName(imgUrl), imgUrl, 0
                )
            }
        } else {
            mTitleBinding?.titleRightText?.isClickable = true
            ToastUtils.show("上传失败，请重试")
        }
    }

    /**
     * 照片编辑弹窗
     */
    private fun showPhotoDialog(type: Int) {
        // Remembers which slot opened the dialog; onResult uses it to tell photo picks from video
        // picks.
        mPictureType = type
        val list = ArrayList<CommBottomBean>()
        val photoBean = CommBottomBean(1, "上传照片")
        photoBean.setTextColor(ContextCompat.getColor(this, R.color.color_303133))
        val videoBean = CommBottomBean(2, "上传视频")
        videoBean.setTextColor(ContextCompat.getColor(this, R.color.color_303133))
        list.add(photoBean)
        list.add(videoBean)
        val dialog = CommBottomDialog(this)
        dialog.show()
        dialog.setData(list) { _, _, position ->
            dialog.dismiss()
            when (position) {
                // List position 0 asks for storage permission with action 1 (photo), and position
                // 1 with action 2 (video).
                0 -> mPermissionUtils?.requestPermissions(
                    1, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传照片"
                )
                1 -> mPermissionUtils?.requestPermissions(
                    2, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传视频"
                )
                else -> {}
            }
        }
    }

    private fun selectPicture() {
        // 已选视频会被照片替换，此时可选两张
        val maxSelectNum = if (imgList.size == 1 && imgList[0].endsWith("mp4")) 2 else 2 - imgList.size
        mPictureSelectorUtils?.selectPicture1(maxSelectNum, false, null)
    }

    private fun selectVideo() {
        // Setting type 3 here makes onResult replace the list with the video and record its
        // duration.
        mPictureType = 3
        mPictureSelectorUtils?.selectVideo1(1, ArrayList(), 15, 6, 15, 6)
    }

    override fun onBackPressed() {
        if (selfBean == null) {
            super.onBackPressed()
            return
        }

        // Without a text edit, nothing is offered to keep; media changes alone leave silently.
        if (!isEdit) {
            super.onBackPressed()
            return
        }

        val strSelf = mViewBinding?.etContent?.text.toString()
        val dialog = CommDialog(mContext)
        dialog.show()
        dialog.setDialogTitle("提示")
        dialog.setDialogContent("保留此次编辑吗？(仅文本内容)")
        dialog.setDialogConfirm("保留")
        dialog.setDialogCancel("不保留")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg args: String?): Boolean {
                // Only the text is kept as a draft under the user's uid; initView restores it on
                // the next open.
                MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_self_content", strSelf)
                finish()
                return super.onConfirm(dialog, *args)
            }

            override fun onCancel(dialog: AppCompatDialog?, vararg args: String?): Boolean {
                finish()
                return super.onCancel(dialog, *args)
            }
        })
    }

    /**
     * Sends the resolved URLs, a video flag (1 when a video duration is set, else 0), the current
     * text and the duration.
     */
    private fun updateSelf() = presenter?.saveSelf(
        uploadList,
        if (videoTime == 0L) 0 else 1,
        mViewBinding?.etContent?.text.toString(),
        videoTime
    )

    /**
     * The other IBaseView callback signatures are not used by this screen and do nothing.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {}

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {}

    companion object {
        /**
         * These have the same values as the permission action codes, which are written as literals
         * in showPhotoDialog and initView.
         */
        const val ACTION_PHOTO = 1
        const val ACTION_VIDEO = 2

        /**
         * Puts the bean under "selfBean", the key initView reads; a null bean makes the screen
         * start from an empty SelfBean.
         */
        fun openActivity(activity: Activity, selfBean: SelfBean?) {
            val intent = Intent(activity, MySelfEditActivity::class.java)
            intent.putExtra("selfBean", selfBean)
            activity.startActivity(intent)
        }
    }

}
