/*
 * Lets the user pick a local video of at least six seconds, compress it, upload it and register it
 * as the video cover, while also showing the server's current cover and an example clip. initView
 * wires the permission helper, the picker and the upload view model, then asks the presenter for
 * the preview, whose answer fills coverBean, examplesUrl and cropVideoUrl. Picking a video stores
 * its path in cropVideoUrl and clears videoUrl. Submit then compresses with FFmpeg and uploads
 * through the view model, whose observer sets videoUrl and calls upLoadVideoCover, and that
 * success returns videoUrl to the caller. isChange gates the submit button, isCompress blocks
 * overlapping compressions, and isCrop marks a sandbox copy or compressed file for deletion in
 * onDestroy.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.bean.VideoCoverBean
import com.selsano.www.databinding.ActivityVideoCoverBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.FFmpegUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.selsano.www.api.BaseResponse
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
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
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.FragmentActivity

/**
 * Serves as its own IBaseView, so presenter results come back through the onSuccess overrides
 * below, and as the click listener for the views returned by initClickViews.
 */
class VideoCoverActivity : BaseAppCompatActivity<ActivityVideoCoverBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    private var mUploadFileViewModel: UploadFileViewModel? = null
    private var mPermissionUtils: PermissionUtils? = null
    private var mPictureSelectorUtils: PictureSelectorUtils? = null
    /**
     * Set to true only when onResult accepts a picked video; the preview response resets it to
     * false, so a cover loaded from the server leaves submit disabled.
     */
    private var isChange: Boolean = false
    /**
     * True while an FFmpeg job runs; it is cleared on the UI thread in the callback, and
     * compressVideo returns early while it is set.
     */
    private var isCompress: Boolean = false
    private var isCrop: Boolean = false
    /**
     * Holds either the server's cover URL or the local path of a picked or compressed video; empty
     * means no cover and selects the placeholder layout in initUploadIv.
     */
    private var cropVideoUrl: String? = null
    private var examplesUrl: String? = null
    /**
     * The uploaded file's URL, set by the upload observer; a new pick clears it, so submit cannot
     * register an older upload.
     */
    private var videoUrl: String? = null
    /**
     * Clip duration in milliseconds from the picker, sent with both the upload and the
     * registration.
     */
    private var videoTime: Int = 0
    private var coverBean: VideoCoverBean? = null

    override fun getViewBinding(): ActivityVideoCoverBinding {
        // Attaches the content to the title binding's root, so it appears inside the title layout.
        return ActivityVideoCoverBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    /**
     * The !! operators throw if the binding or any of these six views is missing when this runs.
     */
    protected override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding?.ivUploadImg!!,
            mViewBinding?.tvSubmit!!,
            mViewBinding?.ivImageExamples!!,
            mViewBinding?.ivExPlay!!,
            mViewBinding?.tvVideoState!!,
            mViewBinding?.ivDelete!!,
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivUploadImg -> {
                // Once a video exists, tapping the thumbnail previews it; choosing another video
                // goes through tvVideoState instead.
                if (!TextUtils.isEmpty(cropVideoUrl)) {
                    val list: ArrayList<String> = ArrayList<String>()
                    list.add(cropVideoUrl!!)
                    startActivity(
                        PreviewVideoActivity::class.java,
                        PreviewVideoActivity.getBundle(0, list, false)
                    )
                    return
                }
                // Action 1 is matched in onAgree once permission is granted.
                mPermissionUtils?.requestPermissions(1, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传视频")
            }

            R.id.tvVideoState -> {
                if (null != coverBean) {
                    // Status "N" is the state labelled as under review in initUploadIv, and
                    // replacing the video is blocked then.
                    if (TextUtils.equals("N", coverBean?.status)) return
                }

                mPermissionUtils?.requestPermissions(2, PERMISSION_STORAGE, "你还没有开启存储/照片权限，开启后即可上传视频")
            }

            R.id.tvSubmit -> {
                LogUtils.e("submit",String.format("videoUrl = %s\tcropVideoUrl = %s",videoUrl,cropVideoUrl))
                // If an upload already produced videoUrl, submit only repeats the registration;
                // otherwise it compresses and uploads the picked file first.
                if (!TextUtils.isEmpty(videoUrl)) {
                    getPresenter()?.upLoadVideoCover(videoTime, videoUrl)
                } else if (!TextUtils.isEmpty(cropVideoUrl)) {
                    compressVideo()
                }
            }

            R.id.ivImageExamples, R.id.ivExPlay -> {
                if (TextUtils.isEmpty(examplesUrl)) return
                val list: ArrayList<String> = ArrayList<String>()
                list.add(examplesUrl!!)
                startActivity(
                    PreviewVideoActivity::class.java,
                    PreviewVideoActivity.getBundle(0, list, false)
                )
            }

            R.id.ivDelete -> {
                val commDialog = CommDialog(
                    mContext
                )
                commDialog.show()
                commDialog.setDialogContent("是否删除视频封面")
                commDialog.setDialogConfirm("确定")
                commDialog.setDialogCancel("取消")
                commDialog.setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                        // Its success arrives in onSuccess as CODE_DELETE_VIDEO_COVER.
                        getPresenter()?.deleteVideo()
                        return super.onConfirm(dialog, *strings)
                    }
                })
            }
        }
    }

    protected override fun initView() {
        super.initView()
        // Grant results reach onAgree keyed by the action number passed to requestPermissions.
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(action: Int, result: Map<String, Boolean>, allPermission: List<String>, permissions: List<String>) {
                    super.onAgree(action, result, allPermission, permissions)
                    when (action) {
                        1 -> {
                            // Picks one video, passing localVideo and the four limits below to the
                            // picker helper unchanged; action 2 does the same.
                            mPictureSelectorUtils?.selectVideo(1, localVideo, recordMax, recordMin, filterMax, filterMin)
                        }

                        2 -> {
                            mPictureSelectorUtils?.selectVideo(1, localVideo, recordMax, recordMin, filterMax, filterMin)
                        }
                    }
                }
            })
            .build()
        mTitleBinding.titleName.text = "视频封面"
        // mOnResultCallbackListener is declared further down, but property initializers run at
        // construction, before initView, so it is already set here.
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        addOnClickListener(this)
        // The view model and its observer are scoped to mContext's lifecycle.
        mUploadFileViewModel = ViewModelProvider(mContext).get(UploadFileViewModel::class.java)
        mUploadFileViewModel?.mutableLiveData?.observe(
            mContext,
            Observer<BaseResponse<UploadSuccessBean?, UploadFailedBean?>> { response ->
                if (response.code == "S_OK") {
                    // On "S_OK" the uploaded URL is stored and registered at once, continuing the
                    // chain that compressVideo starts.
                    val successBean = response.data
                    LogUtils.debug("==action==", "${successBean!!.type}==UploadSuccessBean：" + successBean.fileUrl)
                    videoUrl = successBean.fileUrl
                    getPresenter()?.upLoadVideoCover(videoTime, videoUrl)
                } else {
                    val errBean = response.errdata
                    // A failed upload is only logged; videoUrl stays null, so the next submit
                    // compresses and uploads again.
                    LogUtils.debug("==action==", "UploadFailedBean：" + errBean!!.errorMsg)
                }
            })
        // The answer arrives as CODE_VIDEO_COVER_PREVIEW in onSuccess.
        getPresenter()?.getPreviewVideo()
        getTitleBack().setOnClickListener {
            val intent = Intent()
            intent.putExtra("key_result_type", 1)
            intent.putExtra("key_result_data", "")
            // Uses the same extra keys as the success result, but with RESULT_CANCELED and empty
            // data.
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    /**
     * Chooses between an 80dp add-photo placeholder when cropVideoUrl is empty and a 109×145dp
     * rounded thumbnail with play icon and status label.
     */
    private fun initUploadIv() {
        mViewBinding?.tvVideoState?.text =
            if (null != coverBean && TextUtils.equals("N", coverBean?.status)) "审核中" else "更新视频封面"
        if (TextUtils.isEmpty(cropVideoUrl)) {
            val lp = mViewBinding?.ivUploadImg?.layoutParams
            lp?.width = SizeUtils.dp2px(80f)
            lp?.height = SizeUtils.dp2px(80f)
            mViewBinding?.ivUploadImg?.layoutParams = lp
            mViewBinding?.ivUploadImg?.setImageResource(R.drawable.btn_addphoto_80)
            mViewBinding?.ivPlay?.visibility = View.GONE
            mViewBinding?.tvVideoState?.visibility = View.GONE
            mViewBinding?.ivDelete?.visibility = View.GONE
        } else {
            val lp = mViewBinding?.ivUploadImg?.layoutParams
            lp?.width = SizeUtils.dp2px(109f)
            lp?.height = SizeUtils.dp2px(145f)
            mViewBinding?.ivUploadImg?.layoutParams = lp

            GlideUtils.loadRoundImage(mViewBinding?.ivUploadImg, cropVideoUrl)
            mViewBinding?.ivPlay?.visibility = View.VISIBLE
            mViewBinding?.tvVideoState?.visibility = View.VISIBLE
            if (null != coverBean) {
                // The delete icon is shown only when coverBean reports isPass; the !! throws if
                // isPass is null.
                if (coverBean?.isPass!!) mViewBinding?.ivDelete?.visibility = View.VISIBLE
            }
        }
    }

    protected override fun onResume() {
        super.onResume()
        // Refreshes the submit button whenever the screen resumes, for example after the picker or
        // preview closes.
        changeBtn()
    }

    private fun changeBtn() {
        val isEmpty = TextUtils.isEmpty(cropVideoUrl)
        // Enabled only when a video exists and was newly picked; otherwise it is tinted grey and
        // made unclickable.
        if (!isEmpty && isChange) {
            // A null tint restores the button background's own colours.
            mViewBinding?.tvSubmit?.backgroundTintList = null
            mViewBinding?.tvSubmit?.isClickable = true
            mViewBinding?.tvSubmit?.setTextColor(Color.WHITE)
        } else {
            mViewBinding?.tvSubmit?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EAEAEA"))
            mViewBinding?.tvSubmit?.setTextColor(Color.parseColor("#808080"))
            mViewBinding?.tvSubmit?.isClickable = false
        }
    }

    /**
     * These four limits are used only as arguments to selectVideo.
     */
    private val recordMax: Int = 15//max

    private val recordMin: Int = 6//min

    private val filterMax: Int = 16//max

    private val filterMin: Int = 6//min

    /**
     * Passed to the picker as the already-selected list; nothing in this class adds to it.
     */
    private val localVideo = ArrayList<LocalMedia>()

    private val mOnResultCallbackListener: OnResultCallbackListener<LocalMedia?> = object : OnResultCallbackListener<LocalMedia?> {
        override fun onResult(result: ArrayList<LocalMedia?>?) {
            if (result == null) return
            if (result.size > 0) {
                // Only the first result is used, and a null first entry throws.
                val localMedia: LocalMedia = result[0]!!
                val videoUrl: String?
                videoUrl = if (localMedia.isToSandboxPath) {
                    localMedia.sandboxPath
                } else {
                    localMedia.path
                }
                // toIntExact throws ArithmeticException for a duration beyond Int range. A 5400 ms
                // clip is rejected with a toast and leaves cropVideoUrl unchanged; a 6000 ms clip
                // passes.
                videoTime = Math.toIntExact(localMedia.duration)
                if (videoTime <6 * 1000) {
                    ToastUtils.show("请选择大于6秒的视频")
                    return
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    isCrop = localMedia.isToSandboxPath
                    cropVideoUrl = videoUrl
                    // Qualified because the local videoUrl shadows the property; clearing it makes
                    // the next submit upload the new file.
                    this@VideoCoverActivity.videoUrl = null
                    isChange = true
                    initUploadIv()
                    LogUtils.e("videoUrl", videoUrl)
                }
            }
        }

        override fun onCancel() {

        }
    }


    /**
     * Each submit without videoUrl arrives here; it writes a new file to the external cache and
     * hands it to the upload view model.
     */
    private fun compressVideo() {
        // Guards against a second tap while a compression is running.
        if (isCompress) return
        if (TextUtils.isEmpty(cropVideoUrl)) return
        showLoadingDialog("视频压缩中")
        isCompress = true
        val externalCacheDir = LoveApplication.getInstance().externalCacheDir
        // The timestamp keeps each output name distinct, for example compress_1700000000000.mp4.
        val dstPath = String.format("compress_%s.mp4", System.currentTimeMillis())
        val dstFilePath = File(externalCacheDir, dstPath).absolutePath
        LogUtils.e("dstFilePath", "$dstFilePath\t$cropVideoUrl")
        // If the activity is already destroyed, the callback returns without clearing isCompress
        // or hiding the dialog; otherwise its UI work is posted with runOnUiThread.
        FFmpegUtils.getInstance().compress(cropVideoUrl, dstFilePath) { success, msg ->
            if (AppUtils.isDestroy(mContext as Activity)) return@compress
            runOnUiThread {
                isCompress = false
                hideLoadingDialog()
                if (success) {
                    // On success msg holds the output path, which replaces cropVideoUrl, and
                    // isCrop makes onDestroy delete it.
                    cropVideoUrl = msg
                    isCrop = true
                    LogUtils.e("submit", "compressVideo = $cropVideoUrl")
                    // Uploads with tag "video_cover" and the duration; the result comes back
                    // through the mutableLiveData observer set up in initView.
                    mUploadFileViewModel?.uploadFileType(mContext as FragmentActivity, null, false, 0, "video_cover", FileUtils.getFileName(cropVideoUrl), cropVideoUrl, videoTime)
                } else {
                    // On failure msg carries the error text shown in the toast.
                    ToastUtils.show("视频压缩失败：$msg")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isCrop is set only for a sandbox copy or a compressed file. A URL that came only from the server preview is
        // never passed to File.delete.
        if (!TextUtils.isEmpty(cropVideoUrl) && isCrop) {
            // delete returns false if the file is already gone; the result is only logged.
            val deleted = File(cropVideoUrl!!).delete()
            LogUtils.e("cropVideoUrl", "$cropVideoUrl\tdelete b=$deleted")
        }
    }

    /**
     * The loading flag is ignored and the dialog is always shown.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Failures from presenter requests cause no UI change here.
     */
    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {
            // A successful registration returns videoUrl to the caller with RESULT_OK and closes
            // the screen.
            RequestCode.CODE_VIDEO_COVER -> {
                hideLoadingDialog()
                val intent = Intent()
                intent.putExtra("key_result_type", 1)
                intent.putExtra("key_result_data", videoUrl)
                setResult(RESULT_OK, intent)
                finish()
            }

            RequestCode.CODE_VIDEO_COVER_PREVIEW -> {
                // Only a VideoCoverBean payload is handled; anything else is ignored.
                if (data is VideoCoverBean) {
                    coverBean = data
                    examplesUrl = coverBean?.previewVideoUrl
                    GlideUtils.loadRoundImage(mViewBinding?.ivImageExamples, examplesUrl, GlideUtils.optionNoPlaceholder)
                    // An empty server video leaves cropVideoUrl as it was.
                    if (null != coverBean && !TextUtils.isEmpty(coverBean?.videoUrl)) {
                        cropVideoUrl = coverBean?.videoUrl
                    }
                    // Marks the shown video as the server's, so changeBtn keeps submit disabled.
                    isChange = false
                    initUploadIv()
                }
            }

            RequestCode.CODE_DELETE_VIDEO_COVER -> {
                // An empty string brings back the placeholder, and changeBtn is called directly
                // because no resume follows.
                cropVideoUrl = ""
                initUploadIv()
                changeBtn()
                // Posts UpdateUIEvent CODE_27 on the default EventBus for any subscribers.
                EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.CODE_27))
            }
        }
    }

    /**
     * This overload and the next receive nothing handled by this screen.
     */
    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }
}
