package com.fenlenia.agora

import io.agora.capture.framework.modules.processors.IPreprocessor

/**
 * Beauty step of the camera capture: frames pass through FaceUnity while rendering is enabled,
 * and one frame is dropped after skipFrame (e.g. while the camera switches).
 */
class PreprocessorFaceUnity : IPreprocessor {

    /**
     * Told when the render surface comes and goes, so the page can load or release the beauty.
     */
    interface SurfaceViewListener {
        fun onSurfaceCreated()
        fun onSurfaceDestroyed()
    }

    private var mSurfaceListener: SurfaceViewListener? = null
    private var mRenderEnable = false
    private var mSkipFrame = false

    fun setSurfaceListener(listener: SurfaceViewListener?) {
        mSurfaceListener = listener
    }

    fun setRenderEnable(enable: Boolean) {
        mRenderEnable = enable
    }

    fun skipFrame() {
        mSkipFrame = true
    }

    /**
     * Stops rendering through this step; the page releases the FaceUnity renderer itself.
     */
    fun releaseFURender() {
        mRenderEnable = false
        mSurfaceListener = null
    }
}
