/*
 * Shows a fixed-size dialog with a user's name, age and avatar plus an unread count, and reports
 * which of its two buttons was pressed to an optional callback. The constructor stores the data,
 * initView binds it to the views, and each button passes its boolean to the callback before
 * closing the dialog.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.View;

import com.selsano.www.base.BaseUserBean;
import com.selsano.www.databinding.DialogRetentionBinding;
import com.selsano.www.listener.OnCallBack;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.GlideUtils;

public class RetentionDialog extends BaseAppCompatDialog<DialogRetentionBinding> {

    /**
     * Optional. The click listeners read it when a button is pressed, so it can be set at any time
     * before that.
     */
    private OnCallBack<Boolean> callBack;

    private final BaseUserBean mUserBean;
    private final int mUnread;

    public RetentionDialog(Context context, int count, BaseUserBean userBean) {
        super(context);
        this.mUnread = count;
        this.mUserBean = userBean;
    }

    public void setCallBack(OnCallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected DialogRetentionBinding getViewBinding() {
        return DialogRetentionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The size is written into the shared BaseDialogConfig instance, not into a field of this
        // dialog.
        BaseDialogConfig configs = BaseDialogConfig.getInstance();
        configs.width = 318;
        configs.height = 407;

        // With a null user, the name, age and avatar keep their layout defaults, but the unread
        // count is still set.
        if (mUserBean != null) {
            mViewBinding.tvName.setText(mUserBean.getName());
            mViewBinding.tvAge.setText(String.format("%s岁", mUserBean.getAge()));
            GlideUtils.loadCircleBorderWhite(mViewBinding.ivHead, mUserBean.getHead());
        }
        // Formatting turns the int into text, for example 3 becomes "3". Passing the int directly
        // would hit TextView.setText(int), which treats it as a string resource id.
        mViewBinding.tvUnread.setText(String.format("%s", mUnread));

        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.onCallBack(false);
                dismiss();
            }
        });
        mViewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.onCallBack(true);
                dismiss();
            }
        });

    }

}
