/*
 * Shows a live camera preview with FaceUnity beauty rendering and a button that opens the beauty
 * settings dialog. Each onResume builds a new CameraVideoManager with a PreprocessorFaceUnity,
 * hooks its surface callbacks to prepare or release the shared FURendererHelper renderer, and
 * starts capture. Each onPaused releases all of that again, so camera and renderer live only while
 * the screen is resumed. The mFURelease flag is shared between the renderer callbacks, the
 * surface-destroyed handler and onDestroyed, so the renderer is not released a second time after
 * its release callback has already fired.
 */
package com.selsano.www.mine.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.FUConfig
import com.faceunity.nama.listener.FURendererListener
import com.faceunity.nama.utils.FuDeviceUtils
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityBeautyBinding
import com.selsano.www.manager.LiveSensorManager
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.agora.PreprocessorFaceUnity
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.faceunity.helper.FURendererHelper
import com.fenlenia.permission.utils.hasPermission

import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import io.agora.capture.video.camera.VideoModule

/**
 * 美颜预览与设置页面
 */
class BeautyActivity: BaseAppCompatActivity<ActivityBeautyBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {

        /**
         * Log tag shared by all FaceUnity renderer messages on this screen.
         */
        private const val TAG_FU = "tag_fu"
        /**
         * Capture is requested at 1280x720 and 24 frames per second.
         */
        private const val CAPTURE_WIDTH = 1280
        private const val CAPTURE_HEIGHT = 720
        private const val CAPTURE_FRAME_RATE = 24
    }

    /**
     * These are recreated on every initFace call and nulled or released in onPaused, so they are
     * null while the screen is paused.
     */
    private var mCameraVideoManager: CameraVideoManager? = null
    private var mPreprocessorFaceUnity: PreprocessorFaceUnity? = null
    private var mLiveSensorManager: LiveSensorManager? = null
    /**
     * Set to true only by the renderer's onRelease callback and back to false when a new surface
     * is created.
     */
    internal var mFURelease = false

    override fun getViewBinding(): ActivityBeautyBinding {

        // Inflates the layout into the title bar's root and attaches it there.
        return ActivityBeautyBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {

        return this
    }

    override fun createPresenter(): UserPresenter {

        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {

        // These views get this activity as their listener through addOnClickListener in initView,
        // and their ids are handled in onClick.
        return arrayOf(mViewBinding!!.titleBack, mViewBinding!!.titleCamera, mViewBinding!!.beautySetting)
    }

    override fun initWindowInsets(insets: WindowInsets) {

        super.initWindowInsets(insets)
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The keep-screen-on flag is added before super.onCreate, so it is already set while the
        // preview runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        super.initView()

        showTitle(false, true, false, true)
        addOnClickListener(this)

        // Device level is worked out once per initView and stored globally in FUConfig.
        FUConfig.DEVICE_LEVEL = FuDeviceUtils.judgeDeviceLevel()
        LogUtils.debug(TAG_FU, "设备等级：" + FUConfig.DEVICE_LEVEL)
        mLiveSensorManager = LiveSensorManager(this, FURendererHelper.getInstance())
    }

    private fun initFace() {

        mCameraVideoManager = CameraVideoManager(this, PreprocessorFaceUnity())

        mCameraVideoManager?.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT)
        mCameraVideoManager?.setFrameRate(CAPTURE_FRAME_RATE)
        mCameraVideoManager?.setFacing(0)
        mCameraVideoManager?.setLocalPreviewMirror(0)
        mCameraVideoManager?.setCameraStateListener(object :
            VideoCapture.VideoCaptureStateListener {

            override fun onFirstCapturedFrame(width: Int, height: Int) {
                LogUtils.debug("CameraVideoManager", "onFirstCapturedFrame: $width${"x"}$height")
            }

            // On a capture error the camera is stopped and the screen closes.
            override fun onCameraCaptureError(error: Int, msg: String) {
                LogUtils.debug("CameraVideoManager", "onCameraCaptureError: error:$error $msg")
                mCameraVideoManager?.stopCapture()
                // Posted to the UI thread so the toast and finish run there, whichever thread
                // reports the error.
                runOnUiThread {
                    ToastUtils.show("摄像头异常或没有相机权限")
                    finish()
                }
            }

            override fun onCameraClosed() {

            }

        })

        // If the manager's preprocessor is not a PreprocessorFaceUnity, mPreprocessorFaceUnity
        // stays null and every later call on it does nothing.
        val preprocessor = mCameraVideoManager?.preprocessor
        mPreprocessorFaceUnity = if (preprocessor is PreprocessorFaceUnity) {
            preprocessor
        } else {
            null
        }
        mPreprocessorFaceUnity?.setSurfaceListener(object :
            PreprocessorFaceUnity.SurfaceViewListener {

            override fun onSurfaceCreated() {

                LogUtils.debug(TAG_FU, "onSurfaceCreated")
                mFURelease = false
                // Binds and prepares the shared renderer each time a surface is created, which
                // happens after each resume.
                FURendererHelper.getInstance().bindCurrentRenderer()
                FURendererHelper.getInstance().prepareRenderer(object : FURendererListener {

                    override fun onFpsChanged(fps: Double, callTime: Double) {

                    }

                    override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {

                    }

                    override fun onPrepare() {

                        LogUtils.debug(TAG_FU, "prepareRenderer onPrepare")
                    }

                    override fun onRelease() {

                        LogUtils.debug(TAG_FU, "prepareRenderer onRelease")
                        mFURelease = true
                    }

                })
            }

            override fun onSurfaceDestroyed() {

                LogUtils.debug(TAG_FU, "onSurfaceDestroyed")
                // Releases the renderer only if its onRelease callback has not already set
                // mFURelease.
                if (!mFURelease) {
                    FURendererHelper.getInstance().release()
                }
            }

        })

        mCameraVideoManager?.setLocalPreview(mViewBinding?.localVideoView)
        // Without camera permission no capture starts and the preview stays empty, because nothing
        // here asks for the permission.
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            mPreprocessorFaceUnity?.setRenderEnable(true)
            mCameraVideoManager?.startCapture()
        }
    }

    override fun onResume() {

        super.onResume()

        mLiveSensorManager?.onResume()
        // Called on every resume, so it relies on onPaused having released the previous manager
        // and preprocessor.
        initFace()
    }

    override fun onPaused() {

        super.onPaused()

        // Renderer, preprocessor and camera are released in this order, and the references are
        // nulled so the next initFace starts fresh.
        mPreprocessorFaceUnity?.releaseFURender()
        mPreprocessorFaceUnity = null
        mCameraVideoManager?.stopCapture()
        mCameraVideoManager?.release()
        mCameraVideoManager = null
        // stopAllChannels is called only when the module is initialized.
        if (VideoModule.instance().hasInitialized()) {
            VideoModule.instance().stopAllChannels()
        }
        mLiveSensorManager?.onPause()
    }

    override fun onDestroyed() {

        super.onDestroyed()
        mLiveSensorManager = null
        // Same guard as onSurfaceDestroyed, in case the surface is destroyed without the renderer
        // ever reporting its release.
        if (!mFURelease) {
            FURendererHelper.getInstance().release()
        }
    }

    override fun onClick(v: View) {

        when(v.id) {
            
            R.id.titleBack -> {
                
                finish()
            }
            R.id.beauty_setting -> {

                showBeautyDialog()
            }
            R.id.title_camera -> {

                // Tells the preprocessor to skip a frame before the camera facing changes.
                mPreprocessorFaceUnity?.skipFrame()
                mCameraVideoManager?.switchCamera()
            }
        }
    }

    private fun showBeautyDialog() {

        // Marks the dialog as opened from outside a live session before it is shown.
        FURendererHelper.getInstance().setFromLive(false)
        FURendererHelper.getInstance().showBeautySimpleDialog(this) {
        }
    }

    /**
     * Presenter results are not used on this screen, so these view callbacks are left empty.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {

    }

    override fun <T, K> onSuccess(type: Int, code: String, message: String, data: T, errData: K, vararg objects: Any?) {
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
    }

    override fun <K> onFailed(type: Int, code: String, message: String, errData: K, vararg objects: Any?) {
    }
}
