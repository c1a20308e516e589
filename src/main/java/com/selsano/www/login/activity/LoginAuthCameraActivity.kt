/*
 * Captures a photo for identity verification during login and hands its file path back to the
 * activity that started it. openActivity starts the screen for a result, and initView either opens
 * the camera preview or asks for camera permission. onResume checks the permission again after the
 * permission dialog's confirm button sets mIsToSetting. A capture shows a loading dialog, and its
 * callback stores the path and switches the buttons into review mode. Confirm then returns the
 * path in the result Intent. mCamera, mIsToSetting and mPhotoPath carry state between these steps,
 * and the camera is released in onDestroy.
 */
package com.selsano.www.login.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityLoginAuthCameraBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.manager.AppManager
import com.fenlenia.camera.Camera1
import com.fenlenia.camera.OnCamera1Listener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasPermission

class LoginAuthCameraActivity : BaseAppCompatActivity<ActivityLoginAuthCameraBinding, IBaseView, LoginPresenter>(), IBaseView, View.OnClickListener {

    /** 相机工具类 */
    private var mCamera: Camera1? = null

    /** 去设置页面 */
    private var mIsToSetting = false

    /** 照片路径 */
    private var mPhotoPath: String? = null

    override fun getViewBinding(): ActivityLoginAuthCameraBinding {
        // Inflates with attachToRoot true into the title binding's root, so this screen's content
        // sits inside the base title layout.
        return ActivityLoginAuthCameraBinding.inflate(layoutInflater, this.mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Uses the top system window inset as the status bar height, so the layout is sized around
        // the status bar.
        this.setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        // When the binding is null, the base class list is used, and none of these four buttons
        // gets this listener.
        return this.mViewBinding?.run {
            arrayOf(
                this.ivBack,
                this.btnTakePicture,
                this.btnReset,
                this.btnConfirm
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        this.showTitle(false, true, false, true)
        this.addOnClickListener(this)
        // With permission already granted, the preview opens at once; otherwise the camera stays
        // null until the permission callback or onResume calls initCamera.
        if (this.hasPermission(Manifest.permission.CAMERA)) {
            // 获取到了相机权限
            this.initCamera()
        } else {
            this.requestPermissions()
        }
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                this.finish()
            }
            R.id.btnTakePicture -> {
                // 拍照
                if (!this.hasPermission(Manifest.permission.CAMERA)) {
                    // 没有相机权限
                    this.requestPermissions()
                    // Returns before showLoadingDialog, so no dialog is left showing when no
                    // capture is attempted.
                    return
                }
                // The loading dialog is hidden by the takePicture callback, by a camera error, or at once
                // when no camera is open.
                this.showLoadingDialog()
                this.takePicture()
            }
            R.id.btnReset -> {
                // Goes back to capture mode but keeps mPhotoPath; the confirm button is hidden
                // until the next capture replaces it.
                this.changeUI(true)
            }
            R.id.btnConfirm -> {
                // 照片
                LogUtils.debug(TAG, "btnConfirm：$mPhotoPath")
                val intent = Intent()
                // mPhotoPath is nullable, so the extra is null if confirm is somehow clicked
                // before any capture has finished.
                intent.putExtra("key_picture_url", mPhotoPath)
                setResult(Activity.RESULT_OK, intent)
                this.finish()
            }
            else -> {}
        }
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any) {

    }

    private fun requestPermissions() {
        // The callbacks below update the title text and start the camera, depending on what the
        // user chooses.
        PermissionAnyUtils.requestPermissions(this, 0, PERMISSION_CAMERA, "你还没有开启相机权限，开启后即可进行真人认证",
            object : OnPermissionListener() {
                override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                    super.onAgree(action, result, allPermission, permissions)
                    // Clears the "no camera permission" text that an earlier rejection may have
                    // set.
                    this@LoginAuthCameraActivity.mViewBinding?.tvTitle?.text = null
                    this@LoginAuthCameraActivity.initCamera()
                }

                override fun onReject(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>, noAsk: Boolean) {
                    super.onReject(action, result, allPermission, permissions, noAsk)
                    this@LoginAuthCameraActivity.mViewBinding?.tvTitle?.text = "没有相机权限"
                }

                override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any): Boolean {
                    // The flag makes the next onResume check the permission again and open the
                    // camera if it is now granted.
                    this@LoginAuthCameraActivity.mIsToSetting = true
                    return super.onConfirm(dialog, *objects)
                }
            }, true, false)
    }

    private fun initCamera() {
        val width = ScreenUtils.getScreenWidth()
        // The preview area excludes the navigation bar: for example, a 1080 by 2400 screen with a
        // 132 pixel bar gives 1080 by 2268.
        val height = ScreenUtils.getScreenHeight() - AppManager.getInstance().getNavigationBarHeight()
        this.mCamera = Camera1(this, AppUtils.isDebug(), object : OnCamera1Listener {
            // Any camera error closes the loading dialog that onClick opened and shows the error
            // code with the exception message.
            override fun onError(e: Exception, code: Int, msg: String?) {
                this@LoginAuthCameraActivity.hideLoadingDialog()
                ToastUtils.show("$code，${e.message}")
            }
        })
        // If the binding is null, a null preview layout is passed.
        this.mCamera?.init(true, this.mViewBinding?.previewLayout, width, height, 90, "auth")
    }

    private fun releaseCamera() {
        this.mCamera?.release()
        // Clearing the field makes later takePicture or release calls no-ops through the safe
        // calls.
        this.mCamera = null
    }

    private fun takePicture() {
        // Camera1.takePicture does nothing when its camera failed to open.
        if (this.mCamera?.camera == null) {
            this.hideLoadingDialog()
        }
        // The callback receives the saved photo path and switches the screen from capture mode to
        // review mode.
        this.mCamera?.takePicture(true) {
            LogUtils.debug(TAG, "takePicture：$it")
            this.hideLoadingDialog()
            this.mPhotoPath = it
            this.changeUI(false)
            // Shows the captured file in previewImg with rounded corners and no placeholder.
            GlideUtils2.loadRoundImage(this, this.mViewBinding?.previewImg, it, GlideUtils2.optionNoPlaceholder)
        }
    }

    /**
     * reset true is capture mode (only the take picture button shows); false is review mode
     * (photo, reset and confirm show). The two branches are exact opposites.
     */
    private fun changeUI(reset: Boolean) {
        if (reset) {
            this.mViewBinding?.previewImg?.invisible()
            this.mViewBinding?.btnTakePicture?.visible()
            this.mViewBinding?.btnReset?.invisible()
            this.mViewBinding?.btnConfirm?.invisible()
        } else {
            this.mViewBinding?.previewImg?.visible()
            this.mViewBinding?.btnTakePicture?.invisible()
            this.mViewBinding?.btnReset?.visible()
            this.mViewBinding?.btnConfirm?.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.mIsToSetting) {
            // The flag is cleared first, so only one resume after the settings dialog triggers
            // this check.
            this.mIsToSetting = false
            if (this.hasPermission(Manifest.permission.CAMERA)) {
                this.mViewBinding?.tvTitle?.text = null
                this.initCamera()
            } else {
                this.mViewBinding?.tvTitle?.text = "没有相机权限"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera after the base class teardown, so the camera does not outlive the
        // activity.
        this.releaseCamera()
    }

    companion object {
        private const val TAG = "==LoginAuthCamera=="

        /**
         * 打开Activity
         */
        @JvmStatic
        fun openActivity(activity: Activity?, requestCode: Int) {
            // Does nothing for a null or destroyed caller; otherwise the photo path arrives in the
            // caller's onActivityResult with this requestCode.
            if (AppUtils.isDestroy(activity)) {
                return
            }
            activity?.startActivityForResult(Intent(activity, LoginAuthCameraActivity::class.java), requestCode)
        }
    }

}
