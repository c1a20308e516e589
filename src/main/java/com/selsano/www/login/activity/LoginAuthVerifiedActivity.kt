/*
 * Runs a verification step that captures a photo and uploads it. Tapping the submit button starts
 * LoginAuthCameraActivity through an activity-result launcher. A returned image path goes to
 * UploadFileViewModel, and the upload outcome comes back through that view model's LiveData. On
 * success the activity returns the uploaded file URL with the picture type it was started with,
 * then finishes; on failure it stays open and shows the error. Both the launcher and the LiveData
 * observer are set up in initView, before a click can trigger them.
 */
package com.selsano.www.login.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.model.UploadFileViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UploadFailedBean
import com.selsano.www.bean.UploadSuccessBean
import com.selsano.www.databinding.ActivityLoginAuthVerifiedBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.FileUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

class LoginAuthVerifiedActivity : BaseAppCompatActivity<ActivityLoginAuthVerifiedBinding,IBaseView, LoginPresenter>(), IBaseView ,View.OnClickListener{

    /**
     * Created once in initRegisterForActivityResult; while it is still null, the safe call makes a
     * submit click do nothing.
     */
    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the starting intent under key_picture_type, 0 when absent, and only echoed back in
     * the result intent so the caller can tell which picture the returned URL belongs to.
     */
    private var mPictureType = 0
    private var mUploadFileViewModel: UploadFileViewModel? = null
    override fun getViewBinding(): ActivityLoginAuthVerifiedBinding {
        // Inflates with attachToParent true into the title layout's root, so this screen's content
        // sits inside that container.
        return ActivityLoginAuthVerifiedBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        // Falls back to the base class's views when the binding is not available.
        return mViewBinding?.let { arrayOf<View>(it.loginAuthVerifiedSubmit) } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        AnalysisHelper.onPageEvent(AnalysisEvent.M_TUTOR_TRUE_MAN_PAGE)
        addOnClickListener(this)
        mPictureType = intent.getIntExtra("key_picture_type", 0)
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is created here during setup rather than on the first click.
        initRegisterForActivityResult()
        initUploadFile()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.login_auth_verified_submit -> {
                    val intent = Intent(this, LoginAuthCameraActivity::class.java)
                    mActivityResultLauncher?.launch(intent)
                }
            }
        }
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    private fun initRegisterForActivityResult() {
        mActivityResultLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK without data is ignored silently; only a non-blank key_picture_url
                // path leads to an upload, and a missing or blank one shows a toast instead.
                val intent = result.data ?: return@ActivityResultCallback

                val imagePath = intent.getStringExtra("key_picture_url")
                if (!imagePath.isNullOrBlank()) {
                    uploadFiletype(imagePath)
                } else {
                    ToastUtils.show("文件不存在")
                }
            }
        })
    }

    /**
     * 实例化对象
     */
    private fun initUploadFile() {
        // A ViewModelProvider scoped to this activity returns the same UploadFileViewModel across
        // configuration changes, and observing with this as owner ties delivery to the activity's
        // lifecycle.
        mUploadFileViewModel = ViewModelProvider(this).get<UploadFileViewModel>(UploadFileViewModel::class.java)
        mUploadFileViewModel?.mutableLiveData?.observe(this, Observer { baseResponse ->

            if (AppUtils.isDestroy(this@LoginAuthVerifiedActivity)) {
                return@Observer
            }

            // Only the exact code S_OK counts as success, with data holding the upload result;
            // every other code takes the failure branch and reads errdata instead.
            if (baseResponse.code == "S_OK") {
                val uploadData = baseResponse.data as UploadSuccessBean


                LogUtils.debug("==uploadFile==", uploadData.type.toString() + "==" + "UploadSuccessBean：" + uploadData.fileUrl)

                // The result reuses the keys the camera screen returned, key_picture_type and
                // key_picture_url, but the URL is now the uploaded one rather than the local path.
                val intent = Intent()
                intent.putExtra("key_picture_type", mPictureType)
                intent.putExtra("key_picture_url", uploadData.fileUrl)
                setResult(RESULT_OK, intent)
                finish()

            } else {
                val uploadFailedBean = baseResponse.errdata as UploadFailedBean
                LogUtils.debug("==uploadFile==", "UploadFailedBean：" + uploadFailedBean.errorMsg)
                ToastUtils.show("文件上传失败：" + uploadFailedBean.errorMsg)
            }
        })
    }

    /**
     * 上传文件
     */
    private fun uploadFiletype(filePath: String) {
        // Returns nothing; the outcome reaches the observer registered in initUploadFile, and if
        // the view model is still null the safe call turns this into a no-op.
        mUploadFileViewModel?.uploadFileType(this@LoginAuthVerifiedActivity,
                null, true,
                0, "head", FileUtils.getFileName(filePath),
                filePath, 0)
    }


}
