/*
 * Checks for an app update. It observes version info with the activity as lifecycle owner and
 * sends each response to resultData. An S_OK response with an update and a download URL shows the
 * version dialog, and dismissing it continues with TYPE_NEW_USER. Auth, ban and logout codes show
 * a toast and route to the login screen, so the chain stops there. Every other outcome continues
 * with TYPE_NEW_USER.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.VersionBean;
import com.selsano.www.dialog.VersionDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

/**
 * 功能描述：版本更新弹窗
 */
public class VersionHandler extends DialogHandler {
    private static final String TAG = "VersionHandler";

    public VersionHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int command, Object... param) {
        LogUtils.debug(TAG, TAG + " handleRequest：" + command);
        if (command == DialogHandlerType.TYPE_VERSION) {
            getVersionInfo();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        }
    }

    private void getVersionInfo() {
        // The observer stays registered for the activity's lifecycle, so each new emission runs
        // resultData again.
        mSettingViewModel.getVersionInfo().observe(mActivity, new Observer<BaseResponse<VersionBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<VersionBean, EmptyBean> response) {
                resultData(response);
            }
        });
    }

    /**
     * Public so a response obtained elsewhere can be fed through the same decision logic.
     */
    public void resultData(BaseResponse<VersionBean, EmptyBean> baseResponse) {
        String code = baseResponse.getCode();
        String message = baseResponse.getMessage();
        if ("S_OK".equals(code)) {
            VersionBean versionBean = baseResponse.getData();
            if (versionBean.isUpdate()) {
                // An update flagged without a download URL is treated like no update.
                if (!TextUtils.isEmpty(versionBean.getDownloadUrl())) {
                    showVersionDialog(versionBean);
                } else {
                    if (nextHandler != null) {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_NEW_USER);
                    }
                }
            } else {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEW_USER);
                }
            }
        } else {
            // These four codes end the session; the user sees the message and goes to login with
            // the error data, and the chain is not continued.
            if ("F_AUTH".equals(code) || "F_BAN".equals(code) || "F_BAN_DEVICE".equals(code) || "F_LOGOUT".equals(code)) {
                ToastUtils.show(message);
                LoveApplication.getInstance().enterLoginActivity(code, message, baseResponse.getErrdata());
            } else {
                // Any other failure is shown as a toast and does not block the rest of the chain.
                ToastUtils.show(message);
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEW_USER);
                }
            }
        }
    }

    private void showVersionDialog(VersionBean versionBean) {
        VersionDialog versionDialog = new VersionDialog(mActivity);
        versionDialog.show();
        versionDialog.setData(versionBean);
        versionDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onCancel(AppCompatDialog dialog, String... param) {
                if (versionBean.isForce()) {
                    ToastUtils.show("该版本为强制更新");
                }
                // Example: isForce true shows a toast and returns false; isForce false returns
                // true with no toast.
                return !versionBean.isForce();
            }
        });
        versionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The chain continues to TYPE_NEW_USER once the version dialog closes by any
                // route.
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEW_USER);
                }
            }
        });
    }
}
