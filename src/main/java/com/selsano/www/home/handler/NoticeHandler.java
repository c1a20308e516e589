/*
 * Shows the notification-permission dialog at most once while the app flag mmkv_show_notice stays
 * false. It shows only when the flag is set and system notifications are disabled. When the dialog
 * is dismissed, or when it is skipped, the chain continues with TYPE_VIP_DAILY. Other commands go
 * to the next handler without their params.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.NotificationUnitsKt;
import com.selsano.www.enums.DialogHandlerType;

/**
 * 功能描述：通知权限弹窗
 */
public class NoticeHandler extends DialogHandler {
    private static final String TAG = "NoticeHandler";

    public NoticeHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int command, Object... param) {
        LogUtils.debug(TAG, TAG + " handleRequest：" + command);
        if (command == DialogHandlerType.TYPE_NOTICE) {
            showNoticeDialog();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        }
    }

    private void showNoticeDialog() {
        // Both conditions must hold; if notifications are already enabled, the flag is left
        // untouched and the chain moves straight on.
        if (MMKVUtils.decodeAppBoolean("mmkv_show_notice") && !NotificationUnitsKt.isNotificationEnabled(mActivity)) {
            // The flag is cleared before showing, so the dialog will not come back even if the
            // user chooses not now.
            MMKVUtils.encodeApp("mmkv_show_notice", false);
            CommDialog commDialog = new CommDialog(mActivity);
            commDialog.show();
            commDialog.setCanceledOnTouchOutside(false);
            commDialog.setDialogTitle("开启通知");
            commDialog.setDialogContent("打开推送获得实时消息和推送通知，不错过重要信息");
            commDialog.setDialogCancel("暂不开启");
            commDialog.setDialogConfirm("去开启");
            commDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... param) {
                    // Confirm opens the system notification settings for this app; the return
                    // value is left to the base listener.
                    NotificationUnitsKt.openAppNotificationSettings(mActivity);
                    return super.onConfirm(dialog, param);
                }
            });
            // The dismiss listener fires after either button, so the chain reaches TYPE_VIP_DAILY
            // whatever the user chose.
            commDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (nextHandler != null) {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_VIP_DAILY);
                    }
                }
            });
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(DialogHandlerType.TYPE_VIP_DAILY);
            }
        }
    }
}
