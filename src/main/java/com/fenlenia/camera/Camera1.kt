/*
 * Wraps the android.hardware.Camera API for one activity: it opens a front or back camera, sets
 * orientation, focus, preview and picture sizes, attaches a Camera1Preview to a given FrameLayout,
 * and saves captured JPEGs under the app's files directory. The usual order is init, which
 * releases any earlier camera, opens one through getCameraInstance and attaches the preview; then
 * startPreview and takePicture; and finally release. mCameraId and mFacing are set while opening
 * and drive the rotation and mirroring applied to saved pictures. mQuality and mSaveDir, set by
 * init, control how and where pictures are written. Failures are logged when enabled and reported
 * to the optional listener with a Camera1Code value instead of being thrown.
 */
package com.fenlenia.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

@Suppress("unused")
class Camera1(
    private val mActivity: FragmentActivity,
    private val mLogEnable: Boolean = false,
    private val mListener: OnCamera1Listener? = null
) {

    /**
     * MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO select the name prefix and extension in
     * getOutputMediaFile; any other value gives no file.
     */
    companion object {
        private const val TAG = "Camera1"
        private const val MEDIA_TYPE_IMAGE = 1
        private const val MEDIA_TYPE_VIDEO = 2
    }

    /**
     * 相机特征信息列表
     */
    private val mCameraInfoList = mutableListOf<Camera.CameraInfo>()
    /**
     * Read-only view of the list that getCameraInfo fills; it stays empty until that method runs,
     * and hasCameraBack and hasCameraFront read only this list.
     */
    val cameraInfoList: List<Camera.CameraInfo>
        get() = mCameraInfoList

    /**
     * 相机对象
     */
    private var mCamera: Camera? = null
    /**
     * Null before a successful init and again after release.
     */
    val camera: Camera?
        get() = mCamera

    /**
     * 相机预览对象
     */
    private var mPreview: Camera1Preview? = null

    /**
     * 前(1)或者后(0), 默认：后
     */
    private var mFacing = Camera.CameraInfo.CAMERA_FACING_BACK

    /**
     * 当前打开的相机ID
     */
    private var mCameraId = 0

    /**
     * 保存文件目录
     */
    private var mSaveDir: String? = null

    /**
     * 图片质量(0~100)
     */
    private var mQuality: Int = 100

    /**
     * 是否正在拍照
     */
    private var mTakePicture = false

    private fun log(msg: String) {
        if (mLogEnable) Log.d(TAG, msg)
    }

    /**
     * Scans camera ids in order and returns the first whose facing matches, reusing one CameraInfo
     * for each query; returns -1 when no camera faces that way, for example when the front camera
     * is asked for on a device with only a back camera.
     */
    private fun findCameraId(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return -1
    }

    /**
     * Check to see if the hardware exists.
     */
    fun checkCameraHardware(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Returns a list of cameras available for use
     */
    fun getCameraInfo(): List<Camera.CameraInfo> {
        // Clearing first keeps repeated calls from adding duplicate entries; the returned list is
        // the same mutable instance exposed as cameraInfoList, so a later call changes it in
        // place.
        mCameraInfoList.clear()
        val numberOfCameras = Camera.getNumberOfCameras()
        for (cameraId in 0 until numberOfCameras) {
            // A new CameraInfo is needed for each id because every one is kept in the list.
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, cameraInfo)
            mCameraInfoList.add(cameraInfo)
        }
        return mCameraInfoList
    }

    /**
     * Returns whether there is a camera backward.
     */
    fun hasCameraBack(): Boolean {
        // Answers from the cached list, so this is false until getCameraInfo has been called.
        return mCameraInfoList.any {
            it.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        }
    }

    /**
     * Returns whether there is a camera front.
     */
    fun hasCameraFront(): Boolean {
        return mCameraInfoList.any {
            it.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }

    /**
     * Returns if the preview supports autofocus.
     */
    fun isSupportAutofocus(): Boolean {
        // False when no camera is open or the parameters list no focus modes; the parameters are
        // read fresh from the camera on each call.
        return mCamera?.let {
            it.parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) ?: false
        } ?: false
    }

    /**
     * Automatically focus on the touch area.
     */
    fun autoFocus() {
        mCamera?.let {
            val supportedFocusModes = it.parameters.supportedFocusModes
            // Only FOCUS_MODE_AUTO is checked; without it, or with no focus-mode list, nothing is
            // requested apart from a log line, and the success flag below is only logged.
            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                log("supportedAutoFocus：auto")
                it.autoFocus { success, _ ->
                    log("onAutoFocus: $success")
                }
            } else {
                log("supportedAutoFocus：no")
            }
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    fun getCameraInstance(
        previewLayout: FrameLayout,
        width: Int,
        height: Int,
        front: Boolean = false
    ): Camera? {
        var c: Camera? = null
        try {
            // The id found here is used for the display orientation below and later for the
            // picture rotation in takePicture.
            mCameraId = findCameraId(
                if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
            )
            // For the back camera, Camera.open() with no id opens the first back-facing camera,
            // which is also the first match that findCameraId returns.
            c = if (front) {
                Camera.open(mCameraId) // attempt to get a Camera instance
            } else {
                Camera.open() // attempt to get a Camera instance
            }
            mFacing = if (front) {
                Camera.CameraInfo.CAMERA_FACING_FRONT // set facing front
            } else {
                Camera.CameraInfo.CAMERA_FACING_BACK // set facing back
            }
            // 相机方向调整
            val displayOrientation = getCameraDisplayOrientation(mCameraId)
            log("displayOrientation：$displayOrientation")
            c.setDisplayOrientation(displayOrientation)
            // Edits to params take effect only when they are assigned back to c.parameters at the
            // end of the block.
            val params = c.parameters
            // 连续对焦
            var focusMode = params.focusMode
            val supportedFocusModes = params.supportedFocusModes
            val isSupportContinuousPicture =
                supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            log("focusMode：$focusMode，isSupportContinuousPicture：$isSupportContinuousPicture")
            // When continuous-picture focus is not offered, the camera keeps its current focus
            // mode.
            if (isSupportContinuousPicture) {
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                params.focusMode = focusMode
            }
            // 获取支持的预览尺寸
            val supportedPreviewSizes = params.supportedPreviewSizes
            if (supportedPreviewSizes.isNotEmpty()) {
                if (supportedPreviewSizes.size > 1) {
                    // Sorting widest first lets the pick below take the largest landscape size no
                    // wider than 2560; e.g. from 3840x2160, 1920x1080 and 1280x720 it takes
                    // 1920x1080, and if no size qualifies it falls back to the widest.
                    supportedPreviewSizes.sortByDescending { it.width }
                }
                if (mLogEnable) {
                    for (size in supportedPreviewSizes) {
                        log("previewSize: ${size.width} x ${size.height}")
                    }
                }
                val previewSize = supportedPreviewSizes.firstOrNull {
                    it.width > it.height && it.width <= 2560
                } ?: supportedPreviewSizes[0]
                // 预览画面大小适配屏幕
                val layoutParams = previewLayout.layoutParams
                // Compares the portrait screen aspect (height over width) with the landscape
                // sensor aspect (width over height). For a 1080x2340 screen and a 1920x1080
                // preview the screen is taller, so the layout keeps height 2340 and its width
                // becomes 2340/1920*1080 = 1316. Otherwise the layout keeps the screen width and
                // its height becomes width/previewHeight*previewWidth, e.g. 1080 wide gives 1920
                // high. One side may exceed the screen so that the preview keeps its ratio.
                if ((height * 1f / width) >= (previewSize.width * 1f / previewSize.height)) {
                    layoutParams.width = (height * 1f / previewSize.width * previewSize.height).toInt()
                    layoutParams.height = height
                } else {
                    layoutParams.width = width
                    layoutParams.height = (width * 1f / previewSize.height * previewSize.width).toInt()
                }
                previewLayout.layoutParams = layoutParams
                log("setPreviewSize: ${previewSize.width} x ${previewSize.height}")
                params.setPreviewSize(previewSize.width, previewSize.height)
            }
            // 获取支持的照片尺寸
            val supportedPictureSizes = params.supportedPictureSizes
            if (supportedPictureSizes.isNotEmpty()) {
                if (supportedPictureSizes.size > 1) {
                    // Picture sizes follow the same rule as preview sizes but are chosen
                    // separately, so their aspect may differ from the preview's.
                    supportedPictureSizes.sortByDescending { it.width }
                }
                if (mLogEnable) {
                    for (size in supportedPictureSizes) {
                        log("pictureSize: ${size.width} x ${size.height}")
                    }
                }
                val pictureSize = supportedPictureSizes.firstOrNull {
                    it.width > it.height && it.width <= 2560
                } ?: supportedPictureSizes[0]
                log("setPictureSize: ${pictureSize.width} x ${pictureSize.height}")
                params.setPictureSize(pictureSize.width, pictureSize.height)
            }
            // (可选)设置输出照片的格式，默认：ImageFormat.JPEG
            params.pictureFormat = ImageFormat.JPEG
            // (可选)设置JPEG照片的质量，范围：1到100，默认：100
            params.jpegQuality = 100
            // 保存设置
            c.parameters = params
        } catch (e: Exception) {
            // Camera is not available (in use or does not exist)
            log("Camera.open() Exception：${e.message}")
            // Any failure releases the partly set up camera here, and null is returned.
            c?.release()
            // Every failure in the try block, not just the open call, is reported with
            // ERR_CAMERA_OPEN.
            mListener?.onError(e, Camera1Code.ERR_CAMERA_OPEN, "Camera.open() Exception：${e.message}")
            return null
        }
        return c
    }

    /**
     * init camera instance and preview
     * @param front set facing front, default:false
     * @param width screen width
     * @param height screen height
     * @param quality jpeg quality：1 ~ 100
     * @param dir save directory
     */
    fun init(
        front: Boolean = false,
        previewLayout: FrameLayout?,
        width: Int,
        height: Int,
        quality: Int = 100,
        dir: String? = null
    ) {
        // A null layout is reported with ERR_DEFAULT and returns before any state changes, so an
        // already open camera stays open.
        previewLayout ?: run {
            mListener?.onError(
                IllegalArgumentException("previewLayout is null"),
                Camera1Code.ERR_DEFAULT,
                "Preview view is null"
            )
            return
        }
        // Quality and directory are stored before opening and are read later by takePicture and
        // getOutputMediaFile.
        this.mQuality = quality
        this.mSaveDir = dir
        log("ScreenSize: $width x $height")
        // Frees any camera from an earlier init before opening again, so repeated init calls do
        // not leave a previous camera held.
        release()
        mCamera = getCameraInstance(previewLayout, width, height, front)
        // If opening failed, mCamera is null, no preview is built and the layout keeps its current
        // children.
        mPreview = mCamera?.let {
            Camera1Preview(mActivity, it, mLogEnable, mListener)
        }
        mPreview?.let {
            // Clearing the layout first leaves the new preview as its only child.
            previewLayout.removeAllViews()
            previewLayout.addView(it)
        }
    }

    /**
     * Both preview calls do nothing until init has created a preview.
     */
    fun startPreview() {
        log("startPreview")
        mPreview?.startPreview()
    }

    fun stopPreview() {
        log("stopPreview")
        mPreview?.stopPreview()
    }

    /**
     * Releases the resource held by the Camera, and should be called anytime you are done using the Camera.
     */
    fun release() {
        // The preview is released before the camera; mCamera becomes null, so isSupportAutofocus,
        // autoFocus and takePicture do nothing afterwards.
        log("release")
        mPreview?.release()
        mCamera?.release()
        mCamera = null
    }

    /**
     * Take the picture.
     */
    fun takePicture(autoPreview: Boolean = false, result: (String) -> Unit) {
        // mTakePicture blocks a second capture until the first finishes; it is cleared when the
        // file cannot be created, after saving, and when takePicture itself throws.
        if (mTakePicture || mCamera == null) return
        mTakePicture = true
        try {
            // The flag is set only when a camera is open.
            mCamera?.takePicture(null, null) { data, _ ->
                val file = getOutputMediaFile(MEDIA_TYPE_IMAGE)
                if (file == null) {
                    log("Error creating media file, check storage permissions")
                    mListener?.onError(
                        IllegalArgumentException("Error creating media file, check storage permissions"),
                        Camera1Code.ERR_DEFAULT,
                        "Error creating media file, check storage permissions"
                    )
                    mTakePicture = false
                    return@takePicture
                }
                // Bitmap旋转处理
                val matrix = Matrix()
                // The id of the opened camera is used to read its sensor orientation.
                val rotation = getCameraOrientation(mCameraId)
                matrix.postRotate(rotation.toFloat())
                if (mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // The mirror is applied after the rotation, so it flips the already rotated
                    // image left to right.
                    matrix.postScale(-1f, 1f)
                }
                val options = BitmapFactory.Options()
                options.inSampleSize = 2 // 设置缩放比例为2，即图片宽高为原来的 1/2
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                // With a sensor orientation of 90, a 4000x3000 capture decodes at half size to
                // 2000x1500 and is written as 1500x2000; filter=true smooths the transform.
                val rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                try {
                    // use closes the stream even if compress throws; the path is handed to result
                    // before the stream closes, and result is not called when saving fails.
                    FileOutputStream(file).use { fos ->
                        rotateBmp.compress(Bitmap.CompressFormat.JPEG, mQuality, fos)
                        fos.flush()
                        result(file.absolutePath)
                    }
                } catch (e: Exception) {
                    log("save picture Exception：${e.message}")
                    mListener?.onError(e, Camera1Code.ERR_TAKE_PICTURE, "save picture Exception：${e.message}")
                }
                // Both bitmaps are recycled whether or not saving succeeded.
                rotateBmp.recycle()
                bitmap?.recycle()
                // The Camera API stops the preview after a capture, so autoPreview restarts it
                // once the file is written.
                if (autoPreview) startPreview()
                mTakePicture = false
            }
        } catch (e: Exception) {
            // Reached when the takePicture call itself throws; the callback then does not run, so
            // the flag has to be cleared here.
            log("takePicture Exception：${e.message}")
            mTakePicture = false
            mListener?.onError(e, Camera1Code.ERR_TAKE_PICTURE, "takePicture Exception：${e.message}")
        }
    }

    /**
     * Create a file Uri for saving an image or video
     */
    private fun getOutputMediaFileUri(type: Int): Uri {
        return Uri.fromFile(getOutputMediaFile(type))
    }

    /**
     * Create a File for saving an image or video
     */
    private fun getOutputMediaFile(type: Int): File? {
        // App-specific external storage is preferred, with internal filesDir as the fallback; when
        // both are null the error is reported and null is returned.
        var dir = mActivity.getExternalFilesDir(null)
        if (dir == null) {
            dir = mActivity.filesDir
        }
        if (dir == null) {
            mListener?.onError(
                IllegalArgumentException("getFilesDir is null"),
                Camera1Code.ERR_DEFAULT,
                "failed to get directory"
            )
            return null
        }
        // A null or blank mSaveDir keeps files directly in the base directory; otherwise it names
        // a subfolder, which is created below if missing.
        if (!mSaveDir.isNullOrBlank()) {
            dir = File(dir, mSaveDir)
        }
        // mkdirs is attempted only when the directory is absent; if it fails, the null result
        // makes takePicture report an error and skip saving.
        if (!dir.exists() && !dir.mkdirs()) {
            log("failed to create directory")
            mListener?.onError(
                IllegalArgumentException("failed to create directory"),
                Camera1Code.ERR_DEFAULT,
                "failed to create directory"
            )
            return null
        }

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return when (type) {
            MEDIA_TYPE_IMAGE -> File(dir.path + File.separator + "IMG_" + timeStamp + ".jpg")
            MEDIA_TYPE_VIDEO -> File(dir.path + File.separator + "VID_" + timeStamp + ".mp4")
            else -> null
        }
    }

    /**
     * 获取相机的方向
     */
    fun getCameraOrientation(cameraId: Int): Int {
        // CameraInfo.orientation is the clockwise rotation that sensor images need in the device's
        // natural orientation; takePicture uses it without adding the display rotation.
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        return info.orientation
    }

    /**
     * 设置相机预览的方向，进行相应的旋转,正确输出预览图像(保证预览角度正常)
     */
    fun getCameraDisplayOrientation(cameraId: Int): Int {
        // Maps the display rotation to degrees; an unmatched value leaves degrees at 0.
        val rotation = mActivity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        // Front cameras add the display rotation and then negate the sum to offset the mirroring:
        // orientation 270 at rotation 0 gives 270, then (360-270)%360 = 90. Back cameras subtract
        // instead: orientation 90 at rotation 90 gives (90-90+360)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360
        }
        return when (result) {
            0, 90, 180, 270 -> result
            else -> 0
        }
    }

    /**
     * Calculate inSampleSize
     * @param options the target to be measured
     * @param reqWidth the required width after inSampleSize operation
     * @param reqHeight the required Height after inSampleSize operation
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Stays 1 when the image already fits; otherwise the larger rounded ratio is used, e.g.
        // 4000x3000 against 1000x1000 gives round(3.0)=3 and round(4.0)=4, so 4.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            // Choose the larger ratio as inSampleSize value
            inSampleSize = if (heightRatio <= widthRatio) widthRatio else heightRatio
        }
        // A small excess such as 1400 against 1000 rounds to 1, so no subsampling happens; the
        // result is at least 1.
        return if (inSampleSize > 1) inSampleSize else 1
    }

}
