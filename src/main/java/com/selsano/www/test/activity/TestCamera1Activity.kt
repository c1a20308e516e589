/*
 * Shows a camera preview, takes a photo and lets the user retake it or confirm it, as long as the
 * CAMERA permission is granted. initView either opens a Camera1 preview at once or starts the
 * permission request. A grant, or a return from system settings checked in onResume, then calls
 * initCamera. A capture stores the returned path, shows it in previewImg and swaps the buttons
 * through changeUI. Confirm logs the path and finishes. The presenter and IBaseView callbacks are
 * all empty.
 */
package com.selsano.www.test.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestCamera1Binding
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

class TestCamera1Activity : BaseAppCompatActivity<ActivityTestCamera1Binding, IBaseView, LoginPresenter>(), IBaseView, View.OnClickListener {
    
    override fun getViewBinding(): ActivityTestCamera1Binding {
        return ActivityTestCamera1Binding.inflate(
            layoutInflater,
            mTitleBinding.root,
            true
        )
    }
    
    override fun createView(): IBaseView {
        return this
    }
    
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }
    
    companion object {
        private const val TAG = "TestCamera1"
        
        @JvmStatic
        fun openActivity(activity: Activity?) {
            // A destroyed or null caller starts nothing.
            if (AppUtils.isDestroy(activity)) {
                return
            }
            activity?.run {
                startActivity(Intent(this, TestCamera1Activity::class.java))
            }
        }
        
    }
    
    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // The top system inset becomes the status bar height of this screen's own title area.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View> {
        // When the binding is null this falls back to the base class's list, so addOnClickListener
        // always receives an array.
        return mViewBinding?.run {
            arrayOf(ivBack, btnTakePicture, btnReset, btnConfirm)
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        addOnClickListener(this)

        // Without the permission nothing is opened here, and the camera is only created later from
        // onAgree or onResume.
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            initCamera()
        } else {
            requestPermissions()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.btnTakePicture -> {
                if (!hasPermission(this, Manifest.permission.CAMERA)) {
                    requestPermissions()
                    return
                }
                // The dialog is hidden in the takePicture callback, on a camera error, or at once
                // when no camera is open.
                showLoadingDialog()
                takePicture()
            }
            // This only restores the capture buttons; mPhotoPath keeps its old value until the
            // next successful capture overwrites it.
            R.id.btnReset -> {
                changeUI(true)
            }
            R.id.btnConfirm -> {
                LogUtils.debug(TAG, "btnConfirm：$mPhotoPath")
                finish()
            }
        }
    }
    
    private var mCamera: Camera1? = null
    private fun requestPermissions() {
        PermissionAnyUtils.requestPermissions(this, 0,
            PERMISSION_CAMERA, "你还没有开启相机权限，开启后即可进行真人认证",
            object : OnPermissionListener() {
                override fun onAgree(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>
                ) {
                    super.onAgree(action, result, allPermission, permissions)
                    // This clears the "no camera permission" text that onReject or onResume may
                    // have set earlier.
                    mViewBinding?.tvTitle?.text = null
                    initCamera()
                }

                override fun onReject(
                    action: Int,
                    result: MutableMap<String, Boolean>,
                    allPermission: MutableList<String>,
                    permissions: MutableList<String>,
                    noAsk: Boolean
                ) {
                    super.onReject(action, result, allPermission, permissions, noAsk)
                    mViewBinding?.tvTitle?.text = "没有相机权限"
                }

                override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any): Boolean {
                    // The flag is set before the base handling runs, so when the user comes back
                    // from settings, onResume re-checks the permission once.
                    mIsToSetting = true
                    return super.onConfirm(dialog, *objects)
                }
            }, true, false)
    }
    
    private fun initCamera() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val navigationBarHeight = AppManager.getInstance().navigationBarHeight
        // The preview height leaves out the navigation bar; for example, a 2400 px screen with a
        // 120 px bar gives 2280.
        val screenHeight = ScreenUtils.getScreenHeight() - navigationBarHeight
        mCamera = Camera1(this, AppUtils.isDebug(), object : OnCamera1Listener {
            override fun onError(e: Exception, code: Int, msg: String?) {
                hideLoadingDialog()
                ToastUtils.show("$code，${e.message}")
            }
        })
        // A null previewLayout is passed through as is when the binding is missing.
        mCamera?.init(true, mViewBinding?.previewLayout, screenWidth, screenHeight, 90, "auth")
    }
    
    private fun releaseCamera() {
        mCamera?.release()
        // Setting the field to null makes takePicture treat the camera as closed after a release.
        mCamera = null
    }
    
    private fun takePicture() {
        // mCamera?.camera is null both when mCamera itself is null and when the Camera1 holds no
        // camera.
        if (mCamera?.camera == null) {
            hideLoadingDialog()
        }
        // The callback hides the dialog, stores the path, switches to review mode and only then
        // loads the image.
        mCamera?.takePicture(true) { path ->
            LogUtils.debug(TAG, "takePicture：$path")
            hideLoadingDialog()
            mPhotoPath = path
            changeUI(false)
            mViewBinding?.previewImg.run {
                GlideUtils2.loadRoundImage(this@TestCamera1Activity, this, path, GlideUtils2.optionNoPlaceholder)
            }
        }
    }
    
    private fun changeUI(isResetTakePicture: Boolean) {
        // true shows the capture button alone; false shows the photo together with the reset and
        // confirm buttons; invisible keeps each view's layout space.
        if (isResetTakePicture) {
            mViewBinding?.previewImg?.invisible()
            mViewBinding?.btnTakePicture?.visible()
            mViewBinding?.btnReset?.invisible()
            mViewBinding?.btnConfirm?.invisible()
        } else {
            mViewBinding?.previewImg?.visible()
            mViewBinding?.btnTakePicture?.invisible()
            mViewBinding?.btnReset?.visible()
            mViewBinding?.btnConfirm?.visible()
        }
    }
    
    /**
     * Set only in the takePicture callback and read only when Confirm logs it.
     */
    private var mPhotoPath: String? = null

    /**
     * Raised when the user confirms the permission dialog's settings prompt, and cleared in
     * onResume.
     */
    private var mIsToSetting = false

    override fun onResume() {
        super.onResume()
        if (mIsToSetting) {
            // The flag is cleared before the check, so a single trip to settings leads to a single
            // re-check however the permission result turns out.
            mIsToSetting = false
            if (hasPermission(this, Manifest.permission.CAMERA)) {
                mViewBinding?.tvTitle?.text = null
                initCamera()
            } else {
                mViewBinding?.tvTitle?.text = "没有相机权限"
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        releaseCamera()
    }
    
    /**
     * Each IBaseView result and loading callback below has an empty body, so nothing the presenter
     * reports changes this screen.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
    
    }
    
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
    
    }
    
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    
    }
    
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?,
    ) {
    
    }
    
    override fun showLoading(loading: Boolean) {
    
    }
    
    override fun hideLoading() {
    
    }
    
    
}
