/*
 * Chain link that, on TYPE_NEW_USER, shows a welcome gift dialog to a man whose new-user flag is
 * set. It clears that flag, fetches the app config, and shows NewUserDialog when the config lists
 * welcome rewards. Every other outcome hands TYPE_PRIVACY_RECOMMEND to the next handler: a woman,
 * an unset flag, no rewards, or a failed request. So does closing the dialog. Other codes are
 * forwarded unchanged.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.dialog.NewUserDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ListUtils;
import com.fenlenia.comm.utils.LogUtils;

public class NewUserHandler extends DialogHandler {

    private static final String TAG = "NewUserHandler";

    public NewUserHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int code, Object... objects) {
        LogUtils.debug(TAG, "NewUserHandler handleRequest：" + code);
        if (code == DialogHandlerType.TYPE_NEW_USER) {
            showNewUser();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(code);
            }
        }
    }

    private void showNewUser() {
        boolean isNewUser = MMKVUtils.decodeUserBoolean("mmkv_new_user");
        if (AppUserManager.getInstance().isMan() && isNewUser) {
            // The flag is cleared before the request, so the gift dialog is attempted only once
            // even if the request fails or returns no rewards.
            MMKVUtils.encodeUser("mmkv_new_user", false);
            getAppConfig();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_PRIVACY_RECOMMEND);
            }
        }
    }

    private void getAppConfig() {
        //第一次进入获取登录礼物
        mUserViewModel.getAppConfig(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int action, int type, int typeId, String code, String message, T data, K errData) {
                super.onSuccess(action, type, typeId, code, message, data, errData);
                // A null config or an empty welcome reward list is treated like a failure and
                // moves the chain on.
                AppConfigBean appConfigBean = (AppConfigBean) data;
                if (appConfigBean != null && ListUtils.isNotEmpty(appConfigBean.getWelcomeRewards())) {
                    showNewUserDialog(appConfigBean);
                } else {
                    if (nextHandler != null) {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_PRIVACY_RECOMMEND);
                    }
                }
            }

            // A failed request also continues the chain, so later dialogs still get their turn.
            @Override
            public <T, K> void onFailed(int action, int type, int typeId, String code, String message, T data, K errData) {
                super.onFailed(action, type, typeId, code, message, data, errData);
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_PRIVACY_RECOMMEND);
                }
            }
        });
    }

    private void showNewUserDialog(AppConfigBean appConfigBean) {
        // The analytics page event is logged before the dialog is built and shown.
        AnalysisHelper.onPageEvent(AnalysisEvent.M_NEW_USER_GIFT_WINDOW);
        NewUserDialog newUserDialog = new NewUserDialog(mActivity);
        newUserDialog.show();
        newUserDialog.setData(appConfigBean);
        // After the dialog has been shown, dismissal is what continues the chain to
        // TYPE_PRIVACY_RECOMMEND.
        newUserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_PRIVACY_RECOMMEND);
                }
            }
        });
    }

}
