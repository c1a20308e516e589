/*
 * Uploads a local file in two steps and publishes the outcome through one MutableLiveData. First
 * it asks UploadService for an upload slot (final file URL, pre-signed URL, content type) for the
 * given name and source. It then PUTs the file bytes to the pre-signed URL with OkHttp. The PUT's
 * outcome is posted as a BaseResponse coded "S_OK" with an UploadSuccessBean or "ERROR" with an
 * UploadFailedBean, tagged with the caller's requestType. A failure in the first step only shows a
 * toast and is not posted. A loading dialog, placed on the fragment when it is alive and otherwise
 * on the activity, is shown at the start and hidden when the first step fails or the PUT
 * completes.
 */
package com.selsano.www.api.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.selsano.www.api.client.OkHttpClientUtils;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.UploadFileParam;
import com.selsano.www.api.service.UploadService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UploadFailedBean;
import com.selsano.www.bean.UploadFileBean;
import com.selsano.www.bean.UploadSuccessBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileViewModel extends ViewModel {

    /**
     * One LiveData holds results for every upload started through this instance; observers see
     * results one at a time, so requestType and filePath in the beans are what match a result to
     * its request. postValue is used because the OkHttp callbacks that produce results run off the
     * main thread.
     */
    private final MutableLiveData<BaseResponse<UploadSuccessBean, UploadFailedBean>> mMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<UploadSuccessBean, UploadFailedBean>> getMutableLiveData() {
        return mMutableLiveData;
    }

   /**
     * 1- 先进行文件上传类型的判断
     * 2- 然后获取预签名url
     * 3- 最后进行文件进行上传
     * 备注：1/2/3都成功才算成功
     *
     * @param source      上传文件类型
     * @param fileName    上传文件名字
     * @param filePath    文件路径
     * @param audioTime   音频时长
     */
    public void uploadFileType(FragmentActivity activity, Fragment fragment,
                               boolean isPicture, int requestType,
                               String source, String fileName, String filePath,
                               int audioTime) {

        // Returns silently: no dialog is shown and nothing is posted to the LiveData.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
            return;
        }

        showLoading(activity, fragment);

        LifecycleOwner lifecycleOwner = null;
        // The fragment takes priority, and its view lifecycle owner is used, which
        // getViewLifecycleOwner only provides once the fragment has a view.
        if (fragment != null && !ActivityUnitsKt.isDestroy(fragment)) {
            lifecycleOwner = fragment.getViewLifecycleOwner();
        } else if (activity != null && !ActivityUnitsKt.isDestroy(activity)) {
            lifecycleOwner = activity;
        }

        // showLoading applies the same checks, so when no owner is found no dialog was shown
        // either.
        if (lifecycleOwner == null) {
            return;
        }

        // Only the file name and source are sent in this step; the file contents go in the later
        // PUT.
        UploadFileParam param = new UploadFileParam(fileName, source);
        BaseParam<UploadFileParam> baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(UploadService.class)
                .uploadFileType(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<UploadFileBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<UploadFileBean, EmptyBean> result) {
                        String code = result.getCode();
                        String message = result.getMessage();
                        if (code.equals("S_OK")) {
                            //开始文件上传之旅
                            UploadFileBean data = result.getData();
                            // The loading dialog stays up; uploadFile hides it when the PUT
                            // completes.
                            uploadFile(activity, fragment, isPicture, requestType, data.getFileUrl(), data.getPreSignedURL(), data.getContentType(),
                                    new File(filePath), audioTime);
                        } else if (!"F_AUTH".equals(code) && !"F_BAN".equals(code) && !"F_BAN_DEVICE".equals(code) && !"F_LOGOUT".equals(code)) {
                            ToastUtils.show(message);
                            hideLoading(activity, fragment);
                        } else {
                            ToastUtils.show(message);
                            hideLoading(activity, fragment);
                            // For F_AUTH, F_BAN, F_BAN_DEVICE or F_LOGOUT the code, message and
                            // errdata are also handed to LoveApplication to open the login screen.
                            LoveApplication.getInstance().enterLoginActivity(code, message, result.getErrdata());
                        }
                    }
                });
    }

    //上传文件
    private void uploadFile(FragmentActivity activity, Fragment fragment,
                            boolean isPicture, int requestType,
                            String fileUrl, String preSignedURL, String contentType, File file, int audioTime) {

        LogUtils.debug("==uploadFile==", "uploadFile==" + contentType);
        // Falls back when the server gives no type: a picture is sent as image/jpeg, anything else
        // as application/octet-stream.
        if (TextUtils.isEmpty(contentType)) {
            if (isPicture) {
                contentType = "image/jpeg";
            } else {
                contentType = "application/octet-stream";
            }
        }

        try {
            // MediaType parse returns null for a malformed type string, and the body is then
            // created without a media type.
            MediaType mediaType = MediaType.Companion.parse(contentType);
            // The body reads the file when the request is sent, so a missing or unreadable file
            // surfaces later as an IOException in onFailure.
            RequestBody requestBody = RequestBody.Companion.create(file, mediaType);

            Request request = new Request.Builder()
                    .url(preSignedURL)
                    .put(requestBody)
                    .build();
            // Sent asynchronously on OkHttp's own client, not through RetrofitClient; both
            // callbacks run on an OkHttp worker thread.
            OkHttpClientUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hideLoading(activity, fragment);
                    // getLocalizedMessage can be null; resultFailedData then keeps the null
                    // message and skips its ENOENT check.
                    resultFailedData(requestType, e.getLocalizedMessage(), file.getAbsolutePath());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        hideLoading(activity, fragment);
                        // Only status 200 counts as success; any other status hides the dialog and
                        // posts a failure to observers.
                        if (response.code() == 200) {
                            resultSuccessData(requestType, fileUrl, audioTime, file.getAbsolutePath());
                        } else {
                            resultFailedData(requestType, "HTTP " + response.code(), file.getAbsolutePath());
                        }
                    } finally {
                        // Closing in finally releases the response even if posting the result
                        // throws.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request, such as an invalid preSignedURL rejected by
            // Request.Builder url, are only printed here; no result is posted.
            e.printStackTrace();
        }
    }
    //文件上传失败
    private void resultFailedData(int requestType, String msg, String filePath) {
        BaseResponse<UploadSuccessBean, UploadFailedBean> baseResponse = new BaseResponse<>();
        // A message containing ENOENT, the error text for a missing file, is replaced by a fixed
        // message saying the file does not exist or is damaged.
        if (msg != null && msg.contains("ENOENT")) {
            msg = "文件不存在或损坏";
        }
        UploadFailedBean uploadFailedBean = new UploadFailedBean(requestType, msg, filePath);
        // Failures set only errdata; data stays unset, so observers must branch on the code before
        // reading either.
        baseResponse.setCode("ERROR");
        baseResponse.setErrdata(uploadFailedBean);
        mMutableLiveData.postValue(baseResponse);
    }
    //文件上传成功
    private void resultSuccessData(int requestType, String fileUrl, int audioTime, String filePath) {
        BaseResponse<UploadSuccessBean, UploadFailedBean> baseResponse = new BaseResponse<>();
        // fileUrl is the final address returned by the first step, and audioTime is passed through
        // unchanged.
        UploadSuccessBean uploadSuccessBean = new UploadSuccessBean(requestType, fileUrl, audioTime, filePath);
        baseResponse.setCode("S_OK");
        baseResponse.setData(uploadSuccessBean);
        mMutableLiveData.postValue(baseResponse);
    }

    //显示应用的loading
    public void showLoading(FragmentActivity activity, Fragment fragment) {
        // The early return ensures only one host shows the dialog, with the fragment preferred
        // over the activity.
        if (fragment != null && !ActivityUnitsKt.isDestroy(fragment)) {
            showLoadingDialog(fragment);
            return;
        }

        if (activity != null && !ActivityUnitsKt.isDestroy(activity)) {
            showLoadingDialog(activity);
        }
    }

    //关闭应用的loading
    public void hideLoading(FragmentActivity activity, Fragment fragment) {
        // Uses the same selection as showLoading so the dialog is hidden on the host that showed
        // it, provided neither host was destroyed in between.
        if (fragment != null && !ActivityUnitsKt.isDestroy(fragment)) {
            hideLoadingDialog(fragment);
            return;
        }

        if (activity != null && !ActivityUnitsKt.isDestroy(activity)) {
            hideLoadingDialog(activity);
        }
    }

    //显示loading
    public void showLoadingDialog(FragmentActivity activity) {
        // Passes no message to the shared dialog helper.
        ViewUnitsKt.showLoadingDialogFragment(activity, null);
    }

    public void showLoadingDialog(Fragment fragment) {
        ViewUnitsKt.showLoadingDialogFragment(fragment , null);
    }

    public void showLoadingDialog(FragmentActivity activity, String message) {
        ViewUnitsKt.showLoadingDialogFragment(activity, message);
    }

    public void showLoadingDialog(Fragment fragment, String message) {
        ViewUnitsKt.showLoadingDialogFragment(fragment, message);
    }

    //关闭loading
    public void hideLoadingDialog(FragmentActivity activity) {
        ViewUnitsKt.hideLoadingDialogFragment(activity);
    }

    public void hideLoadingDialog(Fragment fragment) {
        ViewUnitsKt.hideLoadingDialogFragment(fragment);
    }
}
