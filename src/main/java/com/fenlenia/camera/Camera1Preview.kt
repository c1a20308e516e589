package com.fenlenia.camera

import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Shows the camera preview.
 */
class Camera1Preview(
    context: Context,
    private val mCamera: Camera,
    private val mLogEnable: Boolean = false,
    private val mListener: OnCamera1Listener? = null
) : SurfaceView(context), SurfaceHolder.Callback {

    /**
     * Error codes passed to the listener: 2 start failure, 3 stop failure, 4 missing surface.
     */
    companion object {
        private const val TAG = "Camera1Preview"
    }

    private val mHolder: SurfaceHolder = holder.apply {
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        addCallback(this@Camera1Preview)

        // deprecated setting
        setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    private fun log(msg: String) {
        if (mLogEnable) {
            Log.d(TAG, msg)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        log("surfaceCreated")
        // The preview starts as soon as the surface exists, so the camera must already be open and
        // unlocked when this view is attached.
        startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        log("surfaceDestroyed")
        // empty. Take care of releasing the Camera preview in your activity.
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        log("surfaceChanged")
        // A changed event with no surface ends here without touching the camera, so a running
        // preview keeps its old settings.
        if (mHolder.surface == null) {
            // preview surface does not exist
            log("mHolder.surface is null")
            mListener?.onError(IllegalArgumentException("mHolder.surface is null"), 4, "mHolder.surface is null")
            return
        }

        // stop preview before making changes
        stopPreview()

        // start preview with new settings
        startPreview()
    }

    // 开启预览
    fun startPreview() {
        val camera = mCamera
        try {
            log("startPreview")
            // The holder is bound again on every start, so a restart after a surface change picks
            // up the current surface.
            camera.setPreviewDisplay(mHolder)
            camera.startPreview()
        } catch (e: Exception) {
            log("startPreview Exception: " + e.message)
            mListener?.onError(e, Camera1Code.ERR_START_PREVIEW, "Camera1Preview#startPreview() Exception: " + e.message)
        }
    }

    // 停止预览
    fun stopPreview() {
        try {
            log("stopPreview")
            mCamera.stopPreview()
        } catch (e: Exception) {
            log("stopPreview Exception：" + e.message)
            mListener?.onError(e, Camera1Code.ERR_STOP_PREVIEW, "Camera1Preview#stopPreview() Exception: " + e.message)
        }
    }

    // 释放预览
    fun release() {
        log("release")
        // This only detaches the callbacks; the camera itself is neither stopped nor released
        // here.
        mHolder.removeCallback(this)
    }

}
