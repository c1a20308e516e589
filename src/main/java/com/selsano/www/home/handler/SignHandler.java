/*
 * Runs the daily sign-in prompt. If mmkv_show_sign is set, it fetches the sign list and shows
 * SignDialog unless the user already signed today. Confirming claims the reward, and a successful
 * claim stores the result and dismisses the dialog. On dismiss, TYPE_SIGN_AWARD is forwarded with
 * the stored result, which may be null. mSignReceiveBean is the state shared between the claim
 * callback and the dismiss listener.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.model.SignViewModel;
import com.selsano.www.bean.SignBean;
import com.selsano.www.bean.SignReceiveBean;
import com.selsano.www.dialog.SignDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;

/**
 * 功能描述：签到弹窗
 */
public class SignHandler extends DialogHandler {
    private static final String TAG = "SignHandler";
    private SignDialog mSignDialog;
    /**
     * Written by signDismiss before the dialog is dismissed, and read by the dismiss listener; it
     * stays null unless a claim succeeded.
     */
    private SignReceiveBean mSignReceiveBean;
    private final SignViewModel mSignViewModel;

    public SignHandler(FragmentActivity activity) {
        super(activity);
        // The ViewModel is scoped to the activity, so the list and claim requests share its
        // instance.
        mSignViewModel = new ViewModelProvider(mActivity).get(SignViewModel.class);
    }

    @Override
    public void handleRequest(int command, Object... param) {
        LogUtils.debug(TAG, TAG + " handleRequest：" + command);
        if (command == DialogHandlerType.TYPE_SIGN) {
            getSignList();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        }
    }

    private void getSignList() {
        // With the flag off, no request is made and the chain jumps to the award step without
        // params.
        if (!MMKVUtils.decodeAppBoolean("mmkv_show_sign")) {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_SIGN_AWARD);
            }
            return;
        }

        // Only a SignBean result moves on; a different result type leaves the chain waiting.
        mSignViewModel.signList(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int reqCode, int reqType, int reqId, String code, String message, T resultData, K errResultData) {
                super.onSuccess(reqCode, reqType, reqId, code, message, resultData, errResultData);
                if (resultData instanceof SignBean) {
                    SignBean signBean = (SignBean) resultData;
                    showSignDialog(signBean);
                }
            }
        });
    }

    private void showSignDialog(SignBean signBean) {
        if (signBean == null) {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_SIGN_AWARD);
            }
            return;
        }

        // Already signed today means no dialog and the award handler is asked with no params.
        if (signBean.isSignInToday()) {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_SIGN_AWARD);
            }
            return;
        }

        // A null or empty sign-in list returns without forwarding, so the chain does not continue
        // from here.
        if (signBean.getSignInList() == null) return;
        if (signBean.getSignInList().isEmpty()) return;

        // Stamps the per-uid popup time just before the dialog appears.
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_sign_popup_time", System.currentTimeMillis());

        mSignDialog = new SignDialog(mActivity);
        mSignDialog.show();
        mSignDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... param) {
                // Confirm only starts the claim; the dialog closes later through signDismiss, once
                // a result arrives or the failure code is F_UNKNOWN.
                getSignReceive();
                return false;
            }
        });
        mSignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextHandler != null) {
                    // Passes the claimed bean, or null if no claim succeeded, which
                    // SignAwardHandler treats as nothing to show.
                    nextHandler.handleRequest(DialogHandlerType.TYPE_SIGN_AWARD, mSignReceiveBean);
                }
            }
        });
        mSignDialog.setData(signBean);
    }

    private void signDismiss(SignReceiveBean signReceiveBean) {
        // Storing before dismissing matters because dismiss() fires the listener that reads this
        // field.
        mSignReceiveBean = signReceiveBean;
        if (mSignDialog != null && mSignDialog.isShowing()) {
            mSignDialog.dismiss();
        }
    }

    private void getSignReceive() {
        mSignViewModel.signReceive(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int reqCode, int reqType, int reqId, String code, String message, T resultData, K errResultData) {
                super.onSuccess(reqCode, reqType, reqId, code, message, resultData, errResultData);
                if (reqCode == RequestCode.CODE_SIGN_RECEIVE) {
                    // Cast without an instanceof check, relying on the request code to guarantee a
                    // SignReceiveBean.
                    SignReceiveBean signReceiveBean = (SignReceiveBean) resultData;
                    showSignGiftDialog(signReceiveBean);
                }
            }

            @Override
            public <T, K> void onFailed(int reqCode, int reqType, int reqId, String code, String message, T resultData, K errResultData) {
                super.onFailed(reqCode, reqType, reqId, code, message, resultData, errResultData);
                // Only F_UNKNOWN closes the dialog; other failure codes leave it open so the user
                // can try again.
                if ("F_UNKNOWN".equals(code)) {
                    signDismiss(null);
                }
            }
        });
    }

    /**
     * Null and non-null both end in signDismiss; a present bean reaches SignAwardHandler through
     * the dismiss listener.
     */
    private void showSignGiftDialog(SignReceiveBean signReceiveBean) {
        if (signReceiveBean == null) {
            signDismiss(null);
            return;
        }
        signDismiss(signReceiveBean);
    }
}
