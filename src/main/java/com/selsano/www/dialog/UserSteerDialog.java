/*
 * Displays a fixed-size, centred guidance dialog filled from a MsgUserSteerBean when its views are
 * initialised. Its main button dismisses the dialog and then reports true through an optional
 * OnCallBack. The close view only dismisses it, with no callback.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.www.databinding.DialogUserSteerBinding;
import com.selsano.www.listener.OnCallBack;
import com.selsano.www.message.bean.MsgUserSteerBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;

public class UserSteerDialog extends BaseAppCompatDialog<DialogUserSteerBinding> {
    private OnCallBack<Boolean> callBack;
    private MsgUserSteerBean userSteerBean;

    public UserSteerDialog(@NonNull Context context, MsgUserSteerBean userSteerBean) {
        super(context);
        this.userSteerBean = userSteerBean;
    }

    public void setCallBack(OnCallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected DialogUserSteerBinding getViewBinding() {
        return DialogUserSteerBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets a fixed 318 by 333 size, centre gravity and no outside cancel on the config instance,
     * then copies the bean's title, content and button text into the views.
     */
    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 318;
        dialogConfig.height = 333;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.canceledOutside = false;

        mViewBinding.tvBtn.setText(userSteerBean.getBtnText());
        mViewBinding.tvContent.setText(userSteerBean.getContent());
        mViewBinding.tvTitle.setText(userSteerBean.getTitle());
        mViewBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback so the receiver reacts after the dialog is gone.
                // The callback is skipped when none was set.
                dismiss();
                if (callBack != null) callBack.onCallBack(true);
            }
        });

        // Closing reports nothing to the callback, so the receiver only hears about the button
        // path.
        mViewBinding.dialogClose.setOnClickListener(view -> {
            dismiss();
        });
    }
}
