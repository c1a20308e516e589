/*
 * Shows a tip telling a new user to send a message. Tapping the content closes the dialog and asks
 * RoomTool2 for a user, then opens a chat with that user if one comes back. The close button only
 * closes the dialog. Each show also stores two values under the current user's id.
 */
package com.selsano.www.dialog;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.base.BaseUserBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.DialogNewerTips102Binding;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.room.RoomTool2;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 新人引导发消息提示
 */

public class NewerTips102Dialog extends BaseAppCompatDialog<DialogNewerTips102Binding> {

    private final FragmentActivity mActivity;

    public NewerTips102Dialog(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected DialogNewerTips102Binding getViewBinding() {
        return DialogNewerTips102Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 315;
        config.cancelable = false;
        mViewBinding.dialogContentLayout.setOnClickListener(v -> {
            // The dialog closes before the query. The callback only uses mActivity, so it still
            // works after the dialog is gone.
            dismiss();
            RoomTool2.Companion.instance().queryUserExcludeNoticeHandle(new Function1<BaseUserBean, Unit>() {
                @Override
                public Unit invoke(BaseUserBean userBean) {
                    // A null result opens nothing.
                    if (userBean != null) {
                        // 跳转聊天界面
                        UserInfoBean.UserBean userTemp = new UserInfoBean.UserBean();
                        userTemp.setUserId(userBean.getUserId());
                        userTemp.setHead(userBean.getHead());
                        userTemp.setName(userBean.getName());
                        MsgChatActivity.Companion.openActivity(mActivity, 8, userTemp);
                    }
                    return null;
                }
            });
        });
        mViewBinding.dialogClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The values are written on every show, after super.show: code_newer_tips becomes 103, and
        // code_newer_tips_chat gets the hint text.
        super.show();
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips", 103);
        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_newer_tips_chat", "发送消息，获得红包奖励");
    }

}
