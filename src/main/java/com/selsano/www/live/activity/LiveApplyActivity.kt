/*
 * Checks whether the user may apply to go live, collects a short application video and submits it
 * through the presenter. initView compares the user's charm level and authentication status with
 * the level passed in the intent, and stores the outcome in canApply, which gates picking and
 * submitting. Picking goes through a storage-permission request; when action 1 is granted the
 * selector opens, and its callback checks the duration and keeps the local path. Submitting
 * compresses that file with FFmpeg and uploads the result through UploadFileViewModel; the upload
 * observer then calls liveApply, and that request's success closes the screen.
 */
package com.selsano.www.live.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityLiveApplyBinding
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.utils.FFmpegUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils
import java.io.File

class LiveApplyActivity : BaseAppCompatActivity<ActivityLiveApplyBinding, IBaseView, LivePresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Set only in initView; true when both the charm-level and authentication conditions hold.
     * When false, the add icon and the submit button do nothing.
     */
    var canApply = false

    /** 是否已经在压缩 */
    private var isCompress = false

    /**
     * Minimum charm level, read from the "level" extra; it defaults to 0 when the extra is
     * missing, so any charm level of 0 or more meets that condition.
     */
    var level = 0

    private var mPermissionUtils: PermissionUtils? = null

    //图片选择
    private var mPictureSelectorUtils: PictureSelectorUtils? = null

    private var mUploadFileViewModel: UploadFileViewModel? = null
    /**
     * Duration of the chosen video in milliseconds, taken from LocalMedia.duration and sent
     * unchanged with the apply request.
     */
    private var videoTime = 0

    private val localVideo = ArrayList<LocalMedia>()
    /**
     * Local path of the chosen video. After a successful compression it is replaced by the
     * compressed file's path.
     */
    private var cropVideoUrl = ""
    /**
     * Remote URL from the upload. It is cleared whenever a new video is picked, so a fresh pick is
     * always uploaded again before applying.
     */
    private var videoUrl = ""

    private val recordMax = 30
    private val recordMin = 15
    /**
     * Durations in seconds that the result callback accepts: 15 to 31 inclusive. The record limits
     * go only to the picker.
     */
    private val filterMax = 16 * 2  - 1
    private val filterMin = 15

    /**
     * The loading flag is ignored; the dialog is shown whatever value is passed.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selector needs the result listener declared further down; property initializers run
        // before onCreate, so it already exists here.
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        mPermissionUtils = PermissionUtils.Builder().activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // Action 1 is the code that selectPic passes, so only a grant from that
                    // request opens the video picker.
                    if (action == 1) {
                        mPictureSelectorUtils?.selectVideo(1, localVideo, recordMax, recordMin, filterMax, filterMin)
                    }
                }
            }).build()
        mUploadFileViewModel = ViewModelProvider(this)[UploadFileViewModel::class.java]

        mUploadFileViewModel?.mutableLiveData?.observe(this) {
            // Any code other than "S_OK" only logs the error and stays on the screen, and the
            // loading dialog was already hidden before the upload began.
            if (it.code == "S_OK") {
                val data = it.data!!
                LogUtils.debug("liveApply", "${data.type}==UploadSuccessBean：${data.fileUrl}")
                // The URL is kept so that a later tap on submit can skip compression and upload
                // and apply straight away.
                videoUrl = data.fileUrl
                presenter.liveApply(videoTime, videoUrl)
                LogUtils.e("liveApply", "$videoTime, $videoUrl")
            } else {
                LogUtils.debug("liveApply", "UploadFailedBean：${it.errdata!!.errorMsg}")
            }
        }
    }

    /**
     * Syncs the preview, the re-pick label and the submit button with canApply and cropVideoUrl.
     * It runs after initView and after every accepted pick.
     */
    private fun initUploadIv() {
        if (!canApply) {
            mViewBinding.ivApply.setImageResource(R.mipmap.bt_shenqing_hui)
            mViewBinding.tvVideoState?.visibility = View.GONE
            mViewBinding.ivVideoAdd?.setImageResource(R.mipmap.icon_live_video_add)
            mViewBinding.ivApply.isClickable = false
            return
        }

        // Eligible but with no video yet, the screen shows the same disabled state as when the
        // user is not eligible.
        if (TextUtils.isEmpty(cropVideoUrl)) {
            mViewBinding.ivApply.setImageResource(R.mipmap.bt_shenqing_hui)
            mViewBinding.tvVideoState?.visibility = View.GONE
            mViewBinding.ivVideoAdd?.setImageResource(R.mipmap.icon_live_video_add)
            mViewBinding.ivApply.isClickable = false
        } else {
            GlideUtils.loadRoundImage(mViewBinding.ivVideo, cropVideoUrl)
            mViewBinding.ivApply.setImageResource(R.mipmap.bt_shenqing_liang)
            mViewBinding.tvVideoState?.visibility = View.VISIBLE
            mViewBinding.ivVideoAdd?.setImageResource(R.mipmap.icon_video_exsmples)
            mViewBinding.ivApply.isClickable = true
        }
    }

    override fun initView() {
        super.initView()
        setTitleName("开播申请")
        addOnClickListener(this)
        level = intent.getIntExtra("level", 0)

        mViewBinding.tvCondition2.text = String.format("魅力等级%s级", level)
        if (AppUserManager.getInstance().charmLevel >= level) {
            mViewBinding.ivState2.setImageResource(R.mipmap.icon_condition_select)
        } else {
            mViewBinding.ivState2.setImageResource(R.mipmap.icon_condition_default)
        }

        val auth = AppUserManager.getInstance().userInfoBean.privacy.auth
        if (auth.status == "pass" && auth.isCertification) {
            mViewBinding.ivState1.setImageResource(R.mipmap.icon_condition_select)
        } else {
            mViewBinding.ivState1.setImageResource(R.mipmap.icon_condition_default)
        }

        // Uses the same two checks as the status icons above, so the icons and canApply always
        // agree.
        canApply = AppUserManager.getInstance()
            .charmLevel >= level && auth.status == "pass" && auth.isCertification
        mViewBinding.tvContent1.text = if (canApply) {
            "您已符合开播条件，可提交开播申请，审核通过后可开启直播"
        } else {
            "您未符合开播条件，无法提交开播申请，请满足条件后申请哦~"
        }

        initUploadIv()
    }

    companion object {
        /**
         * Starts this screen with the minimum charm level stored under "level", the key initView
         * reads.
         */
        fun openActivity(activity: Activity, level: Int) {
            val intent = Intent(activity, LiveApplyActivity::class.java)
            intent.putExtra("level", level)
            activity.startActivity(intent)
        }
    }

    /**
     * 视频选择结果回调
     */
    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result == null) {
                    return
                }
                if (result.size > 0) {
                    val media = result[0]
                    // Uses the sandbox copy when the selector made one, otherwise the original
                    // path.
                    val mediaPath = if (media.isToSandboxPath) media.sandboxPath else media.path
                    // Math.toIntExact throws ArithmeticException if the duration in milliseconds
                    // does not fit in an Int.
                    val duration = Math.toIntExact(media.duration)
                    // Limits are in seconds and duration is in milliseconds: 14,999 is rejected as
                    // too short, 31,000 is accepted, and 31,001 is rejected as too long.
                    if (duration < filterMin * 1000) {
                        ToastUtils.show("视频过短")
                        return
                    }
                    if (duration > filterMax * 1000) {
                        ToastUtils.show("视频过长")
                        return
                    }
                    // An empty path is silently ignored and leaves any previous selection in
                    // place.
                    if (!TextUtils.isEmpty(mediaPath)) {
                        videoTime = duration
                        cropVideoUrl = mediaPath
                        videoUrl = ""
                        initUploadIv()
                        LogUtils.e("videoUrl", mediaPath)
                    }
                }
            }

            override fun onCancel() {}
        }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K & Any
    ) {
        // Only the apply request closes the screen. Other successful requests change nothing.
        if (RequestCode.CODE_LIVE_APPLY == requestCode) {
            finish()
        }
    }

    override fun getViewBinding(): ActivityLiveApplyBinding {
        // Passing true inflates the content straight into the title layout's root view.
        return ActivityLiveApplyBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    /**
     * These views get this activity as their click listener through addOnClickListener in
     * initView.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.ivVideoAdd, mViewBinding.tvVideoState, mViewBinding.ivApply)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.ivVideoAdd -> {
                if (!canApply) {
                    return
                }
                // Before a video is chosen the icon opens the picker. After that it previews the
                // chosen file instead.
                if (TextUtils.isEmpty(cropVideoUrl)) {
                    selectPic()
                } else {
                    startActivity(PreviewVideoActivity::class.java, PreviewVideoActivity.getBundle(0, arrayListOf(cropVideoUrl), false))
                }
            }

            // Unlike the add icon, this branch does not check canApply, though the label is only
            // made visible when canApply is true.
            R.id.tvVideoState -> {
                selectPic()
            }

            R.id.ivApply -> {
                if (!canApply) {
                    return
                }
                // A URL that is already uploaded is applied directly, so tapping again after an
                // apply request skips compression and upload.
                if (!TextUtils.isEmpty(videoUrl)) {
                    presenter.liveApply(videoTime, videoUrl)
                    LogUtils.e("liveApply", "$videoTime, $videoUrl")
                } else if (!TextUtils.isEmpty(cropVideoUrl)) {
                    compressVideo()
                }
            }
        }
    }

    private fun selectPic() {
        mPermissionUtils?.requestPermissions(1, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传视频")
    }


    /**
     * 压缩视频
     */
    private fun compressVideo() {
        // The flag stops a second tap from starting another compression while one is still
        // running.
        if (isCompress) {
            return
        }
        if (TextUtils.isEmpty(cropVideoUrl)) {
            return
        }
        showLoadingDialog("视频压缩中")
        isCompress = true
        // The timestamp in the name gives each compression its own file in the external cache
        // directory.
        val dstFilePath =
            File(LoveApplication.getInstance().externalCacheDir, String.format("compress_%s.mp4", System.currentTimeMillis())).absolutePath
        LogUtils.e("dstFilePath", dstFilePath + "\t" + cropVideoUrl)
        FFmpegUtils.getInstance()
            .compress(cropVideoUrl, dstFilePath) { success: Boolean, outputPath: String? ->
                if (AppUtils.isDestroy(mContext as Activity?)) {
                    return@compress
                }
                // UI updates and the flag reset are moved to the main thread.
                runOnUiThread {
                    isCompress = false
                    hideLoadingDialog()
                    if (success) {
                        // From now on the compressed file is the path that is previewed and
                        // uploaded. A later failed upload would compress this file again.
                        cropVideoUrl = outputPath!!
                        LogUtils.e("liveApply", "compressVideo = $outputPath")
                        // Sends the compressed file with the "live_apply" type and the duration in
                        // milliseconds. The result comes back to the observer set up in onCreate.
                        mUploadFileViewModel?.uploadFileType(mContext as FragmentActivity, null, false, 0, "live_apply", FileUtils.getFileName(outputPath), outputPath, videoTime)
                    } else {
                        ToastUtils.show("视频压缩失败：$outputPath")
                    }
                }
            }
    }

    /**
     * Failures of the apply request are not handled: the screen stays open and shows no message.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K & Any) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K & Any, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T & Any, errData: K & Any, vararg objects: Any?) {

    }
}
