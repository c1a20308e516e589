/*
 * Captures one ID card photo with Camera1 and hands the file path back as the activity result.
 * initView styles a black title bar with white text. It then opens the camera at once if
 * permission is held, or asks for permission and opens it when granted. Confirming the permission
 * dialog sets mIsToSetting, and onResume uses that flag to check again and open the camera. A tap
 * on the capture button checks permission again, shows a loading dialog and calls takePicture. The
 * capture callback stores the path under "key_picture_url", sets RESULT_OK and finishes. Camera
 * errors hide the dialog and show a toast, and onDestroy releases the camera.
 */
package com.selsano.www.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityIdCardCameraBinding
import com.selsano.www.manager.AppManager
import com.fenlenia.camera.Camera1
import com.fenlenia.camera.OnCamera1Listener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.hasPermission

class IdCardCameraActivity : BaseViewBindingActivity<ActivityIdCardCameraBinding>(), View.OnClickListener {

    companion object {

        private const val TAG = "==IdCardCamera=="

        /**
         * Returns without starting anything when AppUtils reports the activity as destroyed. It
         * uses startActivity with no request code, so the RESULT_OK intent set in takePicture
         * reaches a caller only if the caller launches this screen for result itself.
         */
        @JvmStatic
        fun openActivity(activity: Activity?) {
            if (AppUtils.isDestroy(activity)) {
                return
            }
            activity?.startActivity(Intent(activity, IdCardCameraActivity::class.java))
        }
    }

    private var mCamera: Camera1? = null

    // Set when the user is sent to the settings page; permission is checked again on resume
    private var mIsToSetting = false

    override fun getViewBinding(): ActivityIdCardCameraBinding {
        return ActivityIdCardCameraBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // When insets are null, the status bar view falls back to a height of 45dp.
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
    }

    override fun initClickViews(): Array<View> {
        // If the binding is not ready yet, this falls back to the base class's click views.
        return mViewBinding?.let {
            arrayOf(
                it.titleView.titleBack,
                it.btnTakePicture
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        // 0XFF000000 is opaque black as a Long literal, because it exceeds Int.MAX_VALUE; toInt
        // turns it into the signed ARGB int that setBackgroundColor expects.
        mViewBinding?.titleView?.titleRoot?.setBackgroundColor(0XFF000000.toInt())
        mViewBinding?.titleView?.titleBack?.drawable?.setTint(Color.WHITE)
        mViewBinding?.titleView?.titleName?.text = "身份证采集"
        mViewBinding?.titleView?.titleName?.setTextColor(Color.WHITE)
        addOnClickListener(this)
        // The camera is only opened while CAMERA permission is held; otherwise the permission flow
        // decides whether it opens later.
        if (hasPermission(Manifest.permission.CAMERA)) {
            initCamera()
        } else {
            requestPermissions()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.titleBack -> {
                finish()
            }
            R.id.btnTakePicture -> {
                // Permission can be revoked while the screen is open, so the check repeats before
                // each capture, and no loading dialog is shown when it fails.
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermissions()
                    return
                }
                // The loading dialog is hidden in the capture callback, when the camera reports an
                // error, or at once when no camera is open.
                showLoadingDialog()
                takePicture()
            }
            else -> {}
        }
    }

    private fun requestPermissions() {
        // onAgree opens the camera. onReject only runs the base handling, so the preview stays
        // empty until the capture button asks again.
        PermissionAnyUtils.requestPermissions(this, 0, PERMISSION_CAMERA, "你还没有开启相机权限，开启后即可进行真人认证", object : OnPermissionListener() {

            override fun onAgree(
                action: Int,
                result: MutableMap<String, Boolean>,
                allPermission: MutableList<String>,
                permissions: MutableList<String>
            ) {
                super.onAgree(action, result, allPermission, permissions)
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
            }

            override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                mIsToSetting = true
                return super.onConfirm(dialog, *objects)
            }

        }, true, false)
    }

    private fun initCamera() {
        // The preview height is the screen height minus the status bar, the navigation bar and the
        // 44dp title. For example, 2400 px − 80 − 120 − 132 (44dp at density 3) gives 2068 px.
        val screenWidth = ScreenUtils.getScreenWidth()
        val statusBarHeight = AppManager.getInstance().statusBarHeight
        val navigationBarHeight = AppManager.getInstance().navigationBarHeight
        val screenHeight = ScreenUtils.getScreenHeight() - statusBarHeight - navigationBarHeight - dp2px(44)
        // The debug flag of Camera1 follows AppUtils.isDebug(). Only onError is overridden, and it
        // must hide the dialog that onClick showed.
        mCamera = Camera1(this, AppUtils.isDebug(), object : OnCamera1Listener {

            override fun onError(e: Exception, code: Int, msg: String?) {
                hideLoadingDialog()
                ToastUtils.show("${code}，${e.message}")
            }

        })
        // The preview is placed in previewLayout at the computed width and height; if the binding
        // is null, null is passed as the layout.
        mCamera?.init(false, mViewBinding?.previewLayout, screenWidth, screenHeight, 90, "identity")
    }

    private fun releaseCamera() {
        mCamera?.release()
        // Clearing the field makes a later takePicture see no camera, so its check hides the
        // loading dialog.
        mCamera = null
    }

    private fun takePicture() {
        // On a path, the result is set and the screen closes, so this screen captures one photo
        // per launch.
        // Camera1.takePicture does nothing when its camera failed to open.
        if (mCamera?.camera == null) {
            hideLoadingDialog()
        }
        mCamera?.takePicture(false) { path ->
            LogUtils.debug(TAG, "takePicture：${path}")
            hideLoadingDialog()
            // The caller reads the photo path from the "key_picture_url" extra of this result
            // intent.
            val intent = Intent()
            intent.putExtra("key_picture_url", path)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsToSetting) {
            // The flag is cleared first, so only the first resume after the trip to settings
            // checks again. The camera opens only if permission is now granted.
            mIsToSetting = false
            if (hasPermission(Manifest.permission.CAMERA)) {
                initCamera()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is released after the base teardown and the field is set to null.
        releaseCamera()
    }

}
