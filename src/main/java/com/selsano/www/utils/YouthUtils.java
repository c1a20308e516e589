/*
 * Shows an age notice that turns youth mode on when confirmed, and switches the mode through the
 * activity's settings view model, with a loading dialog shown from request start to completion. On
 * success it stores a local flag and then moves on: opening the mode leads to the youth mode
 * screen, closing it sends male users to the main activity with extras, and otherwise finishes the
 * current activity.
 */
package com.selsano.www.utils;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.YouthModeActivity;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

public class YouthUtils {


    public static void showYouthAuth(FragmentActivity mContext) {
        // The dialog is shown before its listener and text are set. Only confirm is handled, and
        // touching outside does not dismiss it.
        CommTipDialog dialog = new CommTipDialog(mContext);
        dialog.show();
        //确认后开启青少年模式
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... args) {
                // Confirming always turns the mode on; the dialog's own confirm handling still
                // runs through super.
                switchYouthMode(mContext, true);
                return super.onConfirm(dialog, args);
            }
        });
        dialog.setDialogTitle("温馨提示");
        dialog.setDialogConfirm("已知晓");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogContent("未成年人禁止认证！\n" +
                "友恋是交友脱单平台，禁止未满18周岁的未成年人注册使用，若继续认证，将进入“青少年模式”。");
    }

    public static void switchYouthMode(FragmentActivity mContext, boolean isOpen) {
        // The view model is scoped to the activity, so repeated calls reuse one instance.
        SettingViewModel providerViewModel = new ViewModelProvider(mContext).get(SettingViewModel.class);
        // The mode goes to the server as 1 or 0, tagged with the source "nonage_auth".
        providerViewModel.setYouthMode(mContext, isOpen ? 1 : 0, "nonage_auth", new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(mContext, null);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                ViewUnitsKt.hideLoadingDialogFragment(mContext);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData);

                // The stored flag comes from requestType being 1, not from isOpen, so it depends
                // on what the view model passes back.
                MMKVUtils.encodeUser("mmkv_youth_mode_switch", requestType == 1);
                if (isOpen) {
                    mContext.startActivity(new Intent(mContext, YouthModeActivity.class));
                } else if (AppUserManager.getInstance().isMan()) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // The main activity reads these extras to pick its message type and starting
                    // tab.
                    intent.putExtra("key_msg_type", 4);
                    intent.putExtra("key_tab_index", 1);
                    mContext.startActivity(intent);
                } else {
                    mContext.finish();
                }
            }
        });
    }
}
