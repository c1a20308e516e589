/*
 * Shows the youth-mode dialog at most once per day per user, as one link in a chain of dialog
 * handlers. A TYPE_YOUTH_MODE request reads a per-uid timestamp. If the dialog was already shown
 * today, the chain continues with TYPE_UPLOAD_HEAD_TIPS. Otherwise the handler records the time,
 * shows the dialog, and continues the chain when the dialog is dismissed. Any other request code
 * is passed on unchanged.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.dialog.YouthModeDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.YouthModeActivity;
import com.selsano.www.utils.TimeUtils;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;

/**
 * 青少年模式
 */
public class YouthModeHandler extends DialogHandler {

    private final static String TAG = "YouthModeHandler";

    public YouthModeHandler(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void handleRequest(int handleCode, Object... args) {
        if(handleCode == DialogHandlerType.TYPE_YOUTH_MODE) {
            long affectTime = MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_youth_mode_time");
            LogUtils.debug(TAG, TimeUtils.isToday(affectTime) + "==" + affectTime);
            if(TimeUtils.isToday(affectTime)) {
                if(nextHandler != null) {
                    // The request code is changed here, so the next link receives
                    // TYPE_UPLOAD_HEAD_TIPS rather than TYPE_YOUTH_MODE.
                    nextHandler.handleRequest(DialogHandlerType.TYPE_UPLOAD_HEAD_TIPS);
                }
            } else {
                showYouthModeDialog();
            }
        } else {
            if(nextHandler != null) {
                nextHandler.handleRequest(handleCode);
            }
        }
    }


    private void showYouthModeDialog() {
        // The time is saved before the dialog appears, so a second request on the same day skips
        // it even if the user never confirms.
        MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_youth_mode_time", System.currentTimeMillis());
        YouthModeDialog youthModeDialog = new YouthModeDialog(mActivity);
        youthModeDialog.show();
        youthModeDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... args) {
                // Confirming opens the youth-mode settings screen as well as running the base
                // confirm handling.
                mActivity.startActivity(new Intent(mActivity, YouthModeActivity.class));
                return super.onConfirm(dialog, args);
            }
        });
        // Dismissal is the only point where the chain continues after the dialog, so the next
        // popup waits until this one is closed.
        youthModeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_UPLOAD_HEAD_TIPS);
                }
            }
        });
    }
}
