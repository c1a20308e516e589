/*
 * Lets the user pick or take a photo, uploads it as a "head" file and returns its URL to the
 * calling activity. Tapping the submit view requests storage permission and tapping the camera
 * view requests camera permission. The permission listener then sends the granted action code to
 * the gallery picker or to the camera. The picker callback chooses a path for each result and
 * hands it to the upload view model. That view model's LiveData observer either finishes with
 * RESULT_OK, the picture type and the URL, or shows a failure toast.
 */
package com.selsano.www.login.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.ActivityLoginAuthPictureBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PERMISSION_STORAGE
import com.fenlenia.permission.utils.PermissionUtils
import com.fenlenia.pictureselector.utils.PictureSelectorUtils

/**
 * 设置照片
 */
class LoginAuthPictureActivity :
    BaseAppCompatActivity<ActivityLoginAuthPictureBinding, IBaseView, LoginPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Request codes passed as the action to requestPermissions and matched again in onAgree, so
     * they must stay distinct.
     */
    companion object {
        const val PERMISSION_HEAD_STORAGE = 1
        const val PERMISSION_HEAD_CAMERA = 2
    }

    /** 权限 */
    private var mPermissionUtils: PermissionUtils? = null

    /**
     * Built in initView with the result listener; it is null before that, which is why every call
     * uses ?.
     */
    private var mPictureSelectorUtils: PictureSelectorUtils? = null

    /** 图片类型 */
    private var mPictureType: Int = 0
    /**
     * Obtained in initUploadFile through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private var mUploadFileViewModel: UploadFileViewModel? = null

    /**
     * The layout is inflated and attached into the root of mTitleBinding, so this content is
     * placed inside the title container.
     */
    override fun getViewBinding(): ActivityLoginAuthPictureBinding =
        ActivityLoginAuthPictureBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    /**
     * Both views get this activity as their click listener through addOnClickListener in initView,
     * so onClick must handle their ids.
     */
    override fun initClickViews(): Array<View> =
        arrayOf(
            mViewBinding!!.loginAuthPictureSubmit,
            mViewBinding!!.loginAuthPictureCamera
        )

    override fun initView() {
        super.initView()
        addOnClickListener(this)

        // Defaults to 0 when the caller sends no type; the value is only echoed back unchanged in
        // the result intent.
        mPictureType = intent.getIntExtra("key_picture_type", 0)
        mPictureSelectorUtils = PictureSelectorUtils(this, mOnResultCallbackListener)
        // The observer is registered here, before any picker result can start an upload.
        initUploadFile()

        // 权限
        mPermissionUtils = PermissionUtils.Builder()
            .activity(this)
            .listener(object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: List<String>,
                    permissions: List<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // action is the request code given to requestPermissions; any other code is
                    // ignored.
                    when (action) {
                        PERMISSION_HEAD_CAMERA -> {
                            openCamera()
                        }

                        PERMISSION_HEAD_STORAGE -> {
                            selectPicture()
                        }
                    }
                }
            })
            .build()
    }

    /**
     * Neither button does the work directly; each only asks for a permission, and the picker or
     * camera opens from onAgree once it is granted.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_auth_picture_submit -> {
                // 点击上传
                // 判断权限
                mPermissionUtils?.requestPermissions(
                    PERMISSION_HEAD_STORAGE,
                    PERMISSION_STORAGE,
                    "你还没有开启存储/照片权限，开启后即可上传照片"
                )
            }

            R.id.login_auth_picture_camera -> {
                // 拍照
                // 判断相机权限
                mPermissionUtils?.requestPermissions(
                    PERMISSION_HEAD_CAMERA,
                    PERMISSION_CAMERA,
                    "你还没有开启相机权限，开启后即可上传照片"
                )
            }
        }
    }

    /** 选择图片 */
    private fun selectPicture() {
        mPictureSelectorUtils?.selectPicture(1, false, true, null)
    }

    /** 打开相机 */
    private fun openCamera() {
        mPictureSelectorUtils?.openCamera(true)
    }

    /**
     * Initialised when the activity is constructed, so it is already set when initView passes it
     * to PictureSelectorUtils. Each result item is uploaded separately. For example, an image
     * flagged both compressed and cut uploads compressPath, and one with none of the three flags
     * uploads path.
     */
    private val mOnResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.forEach {
                LogUtils.debug(
                    "==PictureSelector==",
                    "文件名：${it.fileName}，压缩：${it.compressPath}，裁剪：${it.cutPath}，沙盒：${it.sandboxPath}"
                )

                // 优先使用压缩路径，其次裁剪路径、沙盒路径，最后原路径
                val path = if (it.isCompressed) {
                    it.compressPath
                } else if (it.isCut) {
                    it.cutPath
                } else if (it.isToSandboxPath) {
                    it.sandboxPath
                } else {
                    it.path
                }

                // TextUtils.isEmpty treats null as empty, so a missing path gets the toast and no
                // upload.
                if (!TextUtils.isEmpty(path)) {
                    uploadFiletype(path)
                } else {
                    ToastUtils.show("文件不存在")
                }
            }
        }

        // Cancelling leaves the activity open with nothing returned.
        override fun onCancel() {
        }
    }

    /** 上传文件 */
    private fun uploadFiletype(filePath: String) {
        // The file is tagged "head" and named after the last part of its path; each upload reports
        // back through mutableLiveData.
        mUploadFileViewModel?.uploadFileType(
            this,
            null,
            true,
            0,
            "head",
            FileUtils.getFileName(filePath),
            filePath,
            0
        )
    }

    /** 上传文件监听 */
    private fun initUploadFile() {
        mUploadFileViewModel = ViewModelProvider(this)[UploadFileViewModel::class.java]
        // The observer is tied to this activity's lifecycle, and the destroy check drops responses
        // that arrive while the page is being torn down.
        mUploadFileViewModel?.mutableLiveData?.observe(this) { response ->
            if (AppUtils.isDestroy(this)) {
                // 页面销毁
                return@observe
            }

            // Only the code "S_OK" counts as success; every other code takes the failure branch
            // and reads errdata as UploadFailedBean.
            if (response.code == "S_OK") {
                // 上传成功
                val apiResponse = response.data as UploadSuccessBean
                LogUtils.debug("==uploadFile==", "${apiResponse.type}==UploadSuccessBean：${apiResponse.fileUrl}")
                val data = Intent()
                data.putExtra("key_picture_type", mPictureType)
                data.putExtra("key_picture_url", apiResponse.fileUrl)
                // The caller receives the type it sent together with the uploaded URL under the
                // same extra keys.
                setResult(RESULT_OK, data)
                finish()
            } else {
                // 文件上传失败
                val apiErrData = response.errdata as UploadFailedBean
                LogUtils.debug("==uploadFile==", "UploadFailedBean：${apiErrData.errorMsg}")
                // On failure the activity stays open, so the user can pick or shoot again.
                ToastUtils.show("文件上传失败：${apiErrData.errorMsg}")
            }
        }
    }

    /**
     * These IBaseView callbacks are left empty because upload results arrive through the view
     * model's LiveData instead.
     */
    override fun hideLoading() {
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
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
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }
}
