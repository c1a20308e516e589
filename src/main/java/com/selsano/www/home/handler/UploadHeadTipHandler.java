/*
 * Prompts the user to upload a profile photo at most once per calendar day per uid. It fetches
 * task details and shows the prompt only when a non-blank head reward text comes back. Confirming
 * opens UserInfoEditActivity in HEAD mode with the current user info. Every other outcome hands
 * TYPE_NEWER_MINE_TIPS to the next handler, as does dismissing the prompt: already shown today,
 * blank reward, unexpected result type or request failure. Other commands are forwarded without
 * params.
 */
package com.selsano.www.home.handler;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.TaskViewModel;
import com.selsano.www.dialog.EditInfoTipDialog;
import com.selsano.www.enums.DialogHandlerType;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoEditActivity;
import com.selsano.www.task.bean.TaskDetailsBean;
import com.selsano.www.utils.TimeUtils;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：上传头像引导
 */
public class UploadHeadTipHandler extends DialogHandler {
    private static final String TAG = "UploadHeadTipHandler";
    /**
     * Obtained from the activity-scoped provider, so it shares the instance other users of that
     * activity get.
     */
    private final TaskViewModel mTaskViewModel;

    public UploadHeadTipHandler(FragmentActivity activity) {
        super(activity);
        mTaskViewModel = new ViewModelProvider(activity).get(TaskViewModel.class);
    }

    @Override
    public void handleRequest(int command, Object... param) {
        if (command == DialogHandlerType.TYPE_UPLOAD_HEAD_TIPS) {
            // 今天弹过了就不在提示了
            if (TimeUtils.isToday(MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(), "mmkv_guide_edit_head"))) {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_MINE_TIPS);
                }
                return;
            }

            taskDetails();
        } else {
            if (nextHandler != null) {
                nextHandler.handleRequest(command);
            }
        }
    }

    private void taskDetails() {
        mTaskViewModel.taskDetails(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int reqCode, int reqType, int reqId, String code, String message, T resultData, K errResultData) {
                super.onSuccess(reqCode, reqType, reqId, code, message, resultData, errResultData);

                if (resultData instanceof TaskDetailsBean) {
                    TaskDetailsBean taskDetailsBean = (TaskDetailsBean) resultData;
                    String perfectHeadReward = taskDetailsBean.getPerfectHeadReward();
                    // isNotBlank rejects null, "" and whitespace-only text, and each of these
                    // skips the prompt.
                    if (StringUtils.isNotBlank(perfectHeadReward)) {
                        showEditInfoDialog(perfectHeadReward);
                    } else {
                        if (nextHandler != null) {
                            nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_MINE_TIPS);
                        }
                    }
                } else {
                    if (nextHandler != null) {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_MINE_TIPS);
                    }
                }
            }

            @Override
            public <T, K> void onFailed(int reqCode, int reqType, int reqId, String code, String message, T resultData, K errResultData) {
                super.onFailed(reqCode, reqType, reqId, code, message, resultData, errResultData);
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_MINE_TIPS);
                }
            }
        });
    }

    /**
     * 资料完善弹窗
     */
    private void showEditInfoDialog(String text) {
        // The stamp is written before showing, so the once-a-day check holds even if the user
        // dismisses right away.
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_guide_edit_head", System.currentTimeMillis());

        EditInfoTipDialog editInfoTipDialog = new EditInfoTipDialog(mActivity);
        editInfoTipDialog.show();
        editInfoTipDialog.setData(text);
        editInfoTipDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... param) {
                Intent intent = new Intent(mActivity, UserInfoEditActivity.class);
                // The source tag HEAD and the current user info go to the edit screen as extras.
                intent.putExtra("key_user_edit_source", "HEAD");
                intent.putExtra("key_user_edit_info", AppUserManager.getInstance().getUserInfoBean());
                mActivity.startActivity(intent);
                return super.onConfirm(dialog, param);
            }
        });
        // Dismiss fires after confirm or cancel, so the chain continues even while the edit screen
        // is opening.
        editInfoTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextHandler != null) {
                    nextHandler.handleRequest(DialogHandlerType.TYPE_NEWER_MINE_TIPS);
                }
            }
        });
    }
}
