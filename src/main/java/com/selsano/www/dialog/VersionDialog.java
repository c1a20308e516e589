/*
 * Drives an app update dialog from a VersionBean. It downloads the APK into the app's external
 * "apk" directory, shows progress, and launches installation. The install only proceeds when the
 * file's package name and signatures match the running app. Download callbacks are posted as
 * messages to a main-looper Handler. Each message's what code becomes mDownloadType: 1
 * downloading, 2 done, 3 failed, and 0 before any download. onClick reads that state to decide
 * whether the confirm view starts a download or installs. setData can jump straight to state 2
 * when a matching APK already exists locally, and dismiss releases the downloader and drops
 * pending messages.
 */
package com.selsano.www.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.VersionBean;
import com.selsano.www.databinding.DialogVersionBinding;
import com.selsano.www.utils.DownloadUtils;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.FileUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class VersionDialog extends BaseAppCompatDialog<DialogVersionBinding> implements View.OnClickListener {
    private static final String TAG = "VersionDialog";
    private VersionBean mVersionBean;
    /**
     * Starts empty and later holds the absolute path of the downloaded or already present APK.
     */
    private String mApkUrl = "";
    /**
     * Current download state, set from message codes or by setData. It selects the confirm action
     * in onClick.
     */
    private int mDownloadType;
    private final FragmentActivity mActivity;
    /**
     * Bound to the main looper, so callbacks from the download thread update views on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mDownloadType = msg.what;
            switch (msg.what) {
                case 1:
                    // Progress arrives boxed as an Integer in msg.obj and updates both the bar and
                    // the percentage text.
                    LoveApplication.getInstance().setDownloadStatus(1);
                    int progress = (int) msg.obj;
                    changeProgress(progress);
                    LogUtils.debug("==downloadApk==", "下载中：" + progress);
                    break;
                case 2:
                    // Clears queued progress messages so a late one cannot overwrite the finished
                    // state.
                    mHandler.removeCallbacksAndMessages(null);
                    String path = (String) msg.obj;
                    mApkUrl = path;
                    LoveApplication.getInstance().setDownloadStatus(2);
                    changeProgress(100);
                    changeUi(true, "立即安装");
                    LogUtils.debug("==downloadApk==", "下载成功：" + path);
                    // getApkPath rebuilds the path from the last segment of the given path inside
                    // the apk directory. It is empty only when that directory is unavailable.
                    if (TextUtils.isEmpty(getApkPath(path))) {
                        ToastUtils.show("安装失败");
                    } else if (mApkUrl.endsWith(".apk") && isSignedLikeApp(getApkPath(path))) {
                        AppUtils.installApk(mActivity, getApkPath(path));
                    } else {
                        ToastUtils.show("安装失败");
                    }
                    break;
                case 3:
                    // Failure moves the state to 3, which lets the next confirm click retry the
                    // download.
                    mHandler.removeCallbacksAndMessages(null);
                    LoveApplication.getInstance().setDownloadStatus(-1);
                    String error = (String) msg.obj;
                    LogUtils.debug("==downloadApk==", "下载失败：" + error);
                    changeUi(true, "下载失败");
                    break;
            }
        }
    };

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public VersionDialog(@NonNull FragmentActivity context) {
        super(context);
        this.mActivity = context;
    }

    @NonNull
    @Override
    protected DialogVersionBinding getViewBinding() {
        return DialogVersionBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommClose
        };
    }

    @Override
    protected void initView() {
        addOnClickListener(this);
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 0;
        dialogConfig.canceledOutside = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_comm_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialogCommConfirm) {
            // A click is treated as a start or retry only in states 0 and 3. In state 1 nothing
            // happens, and the confirm view is hidden during download anyway.
            if (mDownloadType == 0 || mDownloadType == 3) {
                if (mVersionBean == null || TextUtils.isEmpty(mVersionBean.getDownloadUrl())) {
                    ToastUtils.show("下载失败");
                } else {
                    // Resets progress to zero and swaps the button for the progress bar before the
                    // download starts.
                    changeProgress(0);
                    changeUi(false, "马上更新");
                    downloadApk(mVersionBean.getDownloadUrl());
                }
            } else if (mDownloadType == 2) {
                if (TextUtils.isEmpty(getApkPath(mApkUrl))) {
                    ToastUtils.show("安装失败");
                } else if (mApkUrl.endsWith(".apk") && isSignedLikeApp(getApkPath(mApkUrl))) {
                    AppUtils.installApk(mActivity, getApkPath(mApkUrl));
                } else {
                    ToastUtils.show("安装失败");
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Releases the download helper and drops queued messages so no callback touches the views
        // after dismissal.
        super.dismiss();
        DownloadUtils.getInstance().release();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A forced update makes the dialog non-cancelable. The file name is taken from the download
     * URL, and unless it ends in ".apk" the download-first flow is kept.
     */
    public void setData(VersionBean versionBean) {
        this.mVersionBean = versionBean;
        setCancelable(!versionBean.isForce());
        mViewBinding.dialogCommVersion.setText(versionBean.getVersionName());
        mViewBinding.dialogCommContent.setText(versionBean.getUpdateTips());
        String apkName = FileUtils.getFileName(versionBean.getDownloadUrl());
        if (StringUtils.isBlank(apkName) || !apkName.endsWith(".apk")) {
            return;
        }
        File filePath = mActivity.getExternalFilesDir("apk");
        if (filePath == null) {
            return;
        }
        File apkFile = new File(filePath, apkName);
        LogUtils.debug(TAG, "本地路径：" + apkFile.getAbsolutePath());
        // An existing local file with matching package and signatures skips the download. It shows
        // the tip view, sets state 2 and changes the button to the install label.
        if (apkFile.exists() && isSignedLikeApp(apkFile.getAbsolutePath())) {
            mViewBinding.dialogVersionTip.setVisibility(View.VISIBLE);
            mDownloadType = 2;
            mApkUrl = apkFile.getAbsolutePath();
            LoveApplication.getInstance().setDownloadStatus(2);
            changeUi(true, "立即安装");
        } else {
            mViewBinding.dialogVersionTip.setVisibility(View.GONE);
        }
    }

    /**
     * description：下载
     */
    private void downloadApk(String downloadUrl) {
        File filePath = mActivity.getExternalFilesDir("apk");
        if (filePath == null) {
            return;
        }
        // The saved file name is the text after the last "/" of the URL. For example, a/b/app.apk
        // is stored as apk/app.apk in the external files directory.
        String directory = filePath.getAbsolutePath();
        String[] data = TextUtils.split(downloadUrl, "/");
        String fileName = data[data.length - 1];
        DownloadUtils.getInstance().download(downloadUrl, directory, fileName, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Each callback posts its result under the code that handleMessage switches on: 2
                // carries the file path, 1 the progress int, 3 the error text.
                Message message = new Message();
                message.what = 2;
                message.obj = file.getAbsolutePath();
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                Message message = new Message();
                message.what = 1;
                message.obj = progress;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Message message = new Message();
                message.what = 3;
                message.obj = e.getLocalizedMessage();
                mHandler.sendMessage(message);
            }
        });
    }


    /**
     * Returns the external apk directory joined with the last "/"-separated segment of the
     * argument. It returns an empty string when the directory is unavailable, which callers treat
     * as an install failure.
     */
    private String getApkPath(String downloadUrl) {
        File filePath = mActivity.getExternalFilesDir("apk");
        if (filePath == null) {
            return "";
        }
        String directory = filePath.getAbsolutePath();
        String[] data = TextUtils.split(downloadUrl, "/");
        String fileName = data[data.length - 1];
        return directory + File.separator + fileName;
    }

    /**
     * Reads signatures from the archive and from the installed package. It returns true only when
     * the archive's package name equals this app's and both signature arrays are equal element by
     * element in the same order. An unreadable archive, missing signatures or a lookup failure
     * give false.
     */
    private boolean isSignedLikeApp(String apkPath) {
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return mActivity.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A positive state shows the confirm view and hides the progress bar and text. Otherwise it
     * does the reverse. INVISIBLE keeps their layout space, so the dialog does not resize between
     * states.
     */
    private void changeUi(boolean isPositive, String text) {
        mViewBinding.dialogCommConfirm.setText(text);
        if (isPositive) {
            mViewBinding.dialogCommConfirm.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommProgress.setVisibility(View.INVISIBLE);
            mViewBinding.dialogCommProgressText.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.dialogCommConfirm.setVisibility(View.INVISIBLE);
            mViewBinding.dialogCommProgress.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommProgressText.setVisibility(View.VISIBLE);
        }
    }

    private void changeProgress(int progress) {
        mViewBinding.dialogCommProgress.setProgress(progress);
        // Text shows the raw integer followed by a percent sign, for example 42 becomes "42%".
        mViewBinding.dialogCommProgressText.setText(progress + "%");
    }
}
