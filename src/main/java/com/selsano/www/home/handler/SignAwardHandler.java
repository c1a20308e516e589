/*
 * Shows the sign-in award dialog when TYPE_SIGN_AWARD arrives with a SignReceiveBean as its first
 * param, and the chain stops at that point. Any other case, including a null or missing param,
 * forwards the command without params.
 */
package com.selsano.www.home.handler;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.bean.SignReceiveBean;
import com.selsano.www.dialog.SignAwardDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;

/**
 * 功能描述：签到奖励弹窗
 */
public class SignAwardHandler extends DialogHandler {
    private static final String TAG = "SignAwardHandler";

    public SignAwardHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int command, Object... param) {
        LogUtils.debug(TAG, TAG + " handleRequest：" + command);
        if (command == DialogHandlerType.TYPE_SIGN_AWARD) {
            // SignHandler passes null here when the claim failed, so instanceof is false and the
            // command falls through to the next handler.
            if (param != null && param.length > 0) {
                Object object = param[0];
                if (object instanceof SignReceiveBean) {
                    SignReceiveBean signReceiveBean = (SignReceiveBean) object;
                    // Clearing mmkv_show_sign makes SignHandler skip its sign-list request the
                    // next time it runs.
                    MMKVUtils.encodeApp("mmkv_show_sign", false);
                    showSignGiftDialog(signReceiveBean);
                    return;
                }
            }

            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        }
    }

    private void showSignGiftDialog(SignReceiveBean signReceiveBean) {
        SignAwardDialog signAwardDialog = new SignAwardDialog(mActivity);
        signAwardDialog.show();
        // Data is set after show(), once the dialog has been created.
        signAwardDialog.setData(signReceiveBean);
    }
}
