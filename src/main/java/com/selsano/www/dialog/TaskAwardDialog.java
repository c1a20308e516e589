/*
 * Shows a reward dialog with an image, a title, a bottom tip and a single submit button that
 * closes it. One setData overload fills these from a task receive bean's reward; the other takes
 * an image URL and text directly and hides the tip.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogTaskAwardBinding;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.GlideUtils;

public class TaskAwardDialog extends BaseAppCompatDialog<DialogTaskAwardBinding> implements View.OnClickListener {

     /**
      * The listener is only consulted by the submit button, through onConfirm.
      */
     public void setOnDialogListener(OnDialogListener onDialogListener) {
         mOnDialogListener = onDialogListener;
     }

    public TaskAwardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogTaskAwardBinding getViewBinding() {
        return DialogTaskAwardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogTaskAwardSubmit};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With a listener, the dialog closes only when onConfirm returns true; without one, submit
        // always closes.
        if (id == R.id.dialog_task_award_submit) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onConfirm(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Replaces the submit button label.
     */
    public void setConfirmText(String text) {
        mViewBinding.dialogTaskAwardSubmit.setText(text);
    }

    /**
     * Reads getReward() four times without a null check, so the bean and its reward must be set.
     * The reward name and count go into the dialog_sign_gift_name format string in that order.
     */
    public void setData(TaskReceiveBean taskReceiveBean) {
        GlideUtils.loadRoundImage(mViewBinding.dialogTaskAwardImg, taskReceiveBean.getReward().getRewardIcon());
        String signName = String.format(getContext().getString(R.string.dialog_sign_gift_name),
                taskReceiveBean.getReward().getRewardName(),
                taskReceiveBean.getReward().getRewardNum());
        mViewBinding.dialogTaskAwardName.setText(signName);
        mViewBinding.dialogTaskAwardBottomTip.setText(taskReceiveBean.getReward().getRewardDesc());
    }

    /**
     * Hides the bottom tip; the bean overload never sets visibility, so it does not bring the tip
     * back on this instance.
     */
    public void setData(String imgUrl, String desc) {
        GlideUtils.loadRoundImage(mViewBinding.dialogTaskAwardImg, imgUrl);
        mViewBinding.dialogTaskAwardName.setText(desc);
        mViewBinding.dialogTaskAwardBottomTip.setVisibility(View.GONE);
    }

}
