/*
 * Lets the user pick an image with the system content picker, then works out its type in several
 * ways and logs each result. The content resolver, bitmap bounds decoding of the Uri and bitmap
 * bounds decoding of a cache copy each report a MIME type, and a signature check on the copy's
 * first 16 bytes reports another. A separate upload path sends a file through UploadFileViewModel;
 * each successful upload's URL is added to mPhotoUrlList and the whole list is passed to the
 * presenter's updateUserInfo. initView must register the picker launcher and the upload observer
 * before btn1 or uploadFileType is used.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestUploadBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class TestUploadActivity : BaseAppCompatActivity<ActivityTestUploadBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    private var mGetContentLauncher: ActivityResultLauncher<String>? = null
    /**
     * Assigned in initUploadFile; calling uploadFileType earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUploadFileViewModel: UploadFileViewModel
    /**
     * Grows by one URL for each successful upload and is never cleared, so each profile update
     * carries every URL uploaded so far, duplicates included.
     */
    private val mPhotoUrlList: MutableList<String> = ArrayList<String>()

    companion object {
        private const val TAG = "TestUploadActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestUploadActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityTestUploadBinding {
        // With attachToParent set to true, the inflated layout is added under the title layout's
        // root view.
        return ActivityTestUploadBinding.inflate(
            layoutInflater, mTitleBinding.root, true
        )
    }

    override fun createView(): IBaseView? {
        return this
    }

    override fun createPresenter(): UserPresenter? {
        return UserPresenter(this)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {
    }

    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K
    ) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <T, K> onSuccess(
        type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?
    ) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun initClickViews(): Array<out View> {
        mViewBinding?.let {
            return arrayOf<View>(
                it.btn1,
                it.btn2,
                it.btn3,
                it.btn4,
                it.btn5,
                it.btn6,
                it.btn7,
                it.btn8,
                it.btn9,
                it.btn10,
                it.btn11,
                it.btn12,
                it.btn13,
                it.btn14,
                it.btn15,
            )
        }
        // Used only when mViewBinding is null; otherwise the fifteen buttons above are returned.
        return super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("")
        addOnClickListener(this)
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // call has to stay in the initialization path.
        initPictureLauncher()
        initUploadFile()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn1 -> btn1()
            R.id.btn2 -> btn2()
            R.id.btn3 -> btn3()
            R.id.btn4 -> btn4()
            R.id.btn5 -> btn5()
            R.id.btn6 -> btn6()
            R.id.btn7 -> btn7()
            R.id.btn8 -> btn8()
            R.id.btn9 -> btn9()
            R.id.btn10 -> btn10()
            R.id.btn11 -> btn11()
            R.id.btn12 -> btn12()
            R.id.btn13 -> btn13()
            R.id.btn14 -> btn14()
            R.id.btn15 -> btn15()
        }
        // Runs after every click, including clicks on any view whose id matches none of the cases
        // above.
        ToastUtils.show("成功")
    }

    private fun initPictureLauncher() {
        // The callback gets null when the user cancels the picker, and the let block then skips
        // all work.
        mGetContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
            result?.let { it ->
                val mimeType1: String? = getMimeType1(this, it)
                val mimeType2: String? = getMimeType2(this, it)
                val mimeType3: String? = getMimeType3(this, it)
                LogUtils.debug(TAG, "Uri：$it\nmimeType1：$mimeType1\nmimeType2：$mimeType2\nmimeType3：$mimeType3")


                // The copy runs before the file-based checks below, because getMimeType4 and the
                // header readers need a real file path.
                val sandBox: File = copyToSandbox(this@TestUploadActivity, it)
                val filePath = sandBox.absolutePath
                val mimeType4 = getMimeType4(filePath)
                LogUtils.debug(TAG, "sandBox：$sandBox")
                LogUtils.debug(TAG, "mimeType4：$mimeType4")


                val fileHeader = getFileHeader(filePath)
                // readFileHeader opens the copied file again, apart from getFileHeader, and its
                // result goes straight to detectFileType.
                LogUtils.debug(TAG, "文件头：$fileHeader\n${detectFileType(readFileHeader(filePath, 16))}")
            }
        }
    }


    private fun btn1() {
        mGetContentLauncher?.launch("image/*")
    }

    fun copyToSandbox(context: Context, uri: Uri): File {
        val resolver: ContentResolver = context.contentResolver
        resolver.openInputStream(uri).use { input ->
            val directory = context.externalCacheDir ?: context.cacheDir
            val sandboxDir = File(directory, "sandbox_files").apply {
                if (!exists()) mkdirs()
            }
            val fileName = getFileNameFromUri(context, uri)
            // An existing file with the same name is truncated and overwritten by
            // FileOutputStream.
            val file = File(sandboxDir, fileName)
            FileOutputStream(file).use { output ->
                BufferedOutputStream(output).use { bufferedOutput ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; the
                    // return inside use still closes every stream.
                    while (input!!.read(buffer).also { length = it } != -1) {
                        bufferedOutput.write(buffer, 0, length)
                    }
                }
            }
            return file
        }
    }

    private fun getFileNameFromUri(context: Context, uri: Uri): String {
        // The fallback name is "file_" plus the current epoch milliseconds; it is used when the
        // query returns no cursor, no row, no name column or an unusable name.
        var fileName = "file_${System.currentTimeMillis()}"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    // File(it).name keeps only the last path segment, so "dir/photo.jpg" becomes
                    // "photo.jpg" and the copy stays directly inside sandbox_files.
                    val baseName = cursor.getString(nameIndex)?.let { File(it).name }
                    if (!baseName.isNullOrEmpty() && baseName != "." && baseName != "..") {
                        fileName = baseName
                    }
                }
            }
        }
        return fileName
    }

    private fun btn2() {

    }

    private fun btn3() {

    }


    private fun btn4() {

    }

    private fun btn5() {

    }

    private fun btn6() {

    }

    private fun btn7() {

    }

    private fun btn8() {

    }

    private fun btn9() {

    }

    private fun btn10() {

    }

    private fun btn11() {

    }

    private fun btn12() {

    }

    private fun btn13() {

    }

    private fun btn14() {

    }

    private fun btn15() {

    }

    private fun uploadFileType(filePath: String) {
        val save: Boolean = true
        val fileType: String = "photo"
        val fileName: String? = FileUtils.getFileName(filePath)
        // The result comes back through the LiveData observed in initUploadFile, not through a
        // return value.
        mUploadFileViewModel.uploadFileType(this, null, save, 0, fileType, fileName, filePath, 0)
    }

    private fun initUploadFile() {
        mUploadFileViewModel = ViewModelProvider(this).get(UploadFileViewModel::class.java)
        mUploadFileViewModel.getMutableLiveData().observe(this, Observer { response ->
            if (AppUtils.isDestroy(this)) {
                return@Observer
            }
            // Only the code "S_OK" counts as success; on success data is taken as non-null, and
            // for any other code errdata is.
            if ("S_OK" == response.code) {
                // 获取成功
                val bean = response.data!!
                LogUtils.debug("==uploadFile==", "${bean.type}==UploadSuccessBean：${bean.fileUrl}")
                val fileUrl = bean.fileUrl
                mPhotoUrlList.add(fileUrl)
                updateInfo()
            } else {
                val bean = response.errdata!!
                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + bean.errorMsg)
                ToastUtils.show("文件上传失败：" + bean.errorMsg)
            }
        })
    }

    private fun updateInfo() {
        // Every argument except mPhotoUrlList is fixed as an empty string or a zero, apart from
        // the leading 1.
        val user = (presenter as UserPresenter)
        user.updateUserInfo(1, "", "", 0, "", "", "", "", "", 0.0, 0.0, mPhotoUrlList, "", 0, 0, 0)
    }

    fun getMimeType1(context: Context, uri: Uri): String? {
        return if (uri.scheme == "content") {
            // 从 ContentResolver 获取类型
            context.contentResolver.getType(uri)
        } else if (uri.scheme == "file") {
            // 从文件扩展名获取类型
            val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
            // For "/x/a.png" the lookup uses "png"; when the path has no dot, substringAfterLast
            // returns the whole path instead.
            mimeTypeMap.getMimeTypeFromExtension(uri.path?.substringAfterLast("."))
        } else {
            // Any scheme other than content or file gives null.
            null
        }
    }

    // 方式2：通过 BitmapFactory 获取 (仅限图片)
    fun getMimeType2(context: Context, uri: Uri): String? {
        // With inJustDecodeBounds set, only the image header is decoded and no pixels are
        // allocated; outMimeType stays null when the data cannot be decoded.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Unlike getMimeType3 and getMimeType4, exceptions from opening the descriptor are not
        // caught here and reach the caller.
        val fd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(uri, "r")
        fd.use { BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, null, options) }
        return options.outMimeType
    }

    // 方式3：通过输入流读取文件头 (仅限图片)
    fun getMimeType3(context: Context, uri: Uri): String? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
        } catch (e: Exception) {
            return null
        }
        return options.outMimeType
    }

    fun getMimeType4(filePath: String): String? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            // This decodes the cached copy, so it should agree with getMimeType3 when the copy is
            // complete.
            BitmapFactory.decodeFile(filePath, options)
        } catch (e: Exception) {
            return null
        }
        return options.outMimeType
    }

    fun getFileHeader(filePath: String, bytesToRead: Int = 16): String {
        val buffer = ByteArray(bytesToRead)
        // A single read fills at most the buffer; when the file is shorter, the remaining bytes
        // stay zero, and a missing file throws.
        FileInputStream(filePath).use { it.read(buffer) }
        // The bytes 0x01 and 0xAB become "01 AB".
        return buffer.joinToString(" ") { "%02X".format(it) } // 大写十六进制，以空格分隔
    }

    fun readFileHeader(filePath: String, numBytes: Int): ByteArray? {
        try {
            FileInputStream(filePath).use { fis ->
                val buffer = ByteArray(numBytes)
                fis.read(buffer)
                // Always returns a full numBytes array, zero-padded after a short read, so size
                // checks in detectFileType pass even for tiny files.
                return buffer
            }
        } catch (e: Exception) {
            // Any failure to open or read returns null, which detectFileType reports as "unknown".
            return null
        }
    }

    fun detectFileType(header: ByteArray?): String {
        if (header == null) return "unknown"

        // JPEG图片
        if (header.size >= 3 && header[0] == 0xFF.toByte() && header[1] == 0xD8.toByte() && header[2] == 0xFF.toByte()) {
            return "image/jpeg"
        }

        // PNG图片
        if (header.size >= 8 && header[0] == 0x89.toByte() && header[1] == 0x50.toByte() && header[2] == 0x4E.toByte() && header[3] == 0x47.toByte() && header[4] == 0x0D.toByte() && header[5] == 0x0A.toByte() && header[6] == 0x1A.toByte() && header[7] == 0x0A.toByte()) {
            return "image/png"
        }

        // HEIC图片
        if (header.size >= 12 && String(header, 4, 4) == "ftyp") { // 检查是否为HEIC
            // Decodes bytes 4–7 and 8–11 with the platform default charset; an ftyp box with any
            // other brand falls through to "unknown".
            val ftypBrand = String(header, 8, 4)
            if (ftypBrand == "heic" || ftypBrand == "mif1" || ftypBrand == "msf1") {
                return "image/heic"
            }
        }

        return "unknown"
    }
}
