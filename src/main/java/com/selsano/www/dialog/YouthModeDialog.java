/*
 * Shows a fixed notice with two buttons. The enter button asks the listener's onConfirm and the
 * submit button asks its onCancel, and the dialog closes only when that callback returns true.
 * With no listener set, either button closes it directly.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogYouthModeBinding;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

public class YouthModeDialog extends BaseAppCompatDialog<DialogYouthModeBinding> implements View.OnClickListener {

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public YouthModeDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogYouthModeBinding getViewBinding() {
        return DialogYouthModeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogYouthEnter, mViewBinding.dialogYouthSubmit};
    }

    @Override
    protected void initView() {
        // Writes to the same shared config singleton that WebHalfDialog uses, replacing any width
        // an earlier dialog left there.
        BaseDialogConfig.getInstance().width = 0;
        addOnClickListener(this);
        mViewBinding.dialogYouthContent.setText(String.format("\u3000\u3000为呵护未成年人健康成长，%s特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。", "友恋"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_youth_enter) {
            if (mOnDialogListener != null) {
                // If the listener returns false, the dialog stays open, which leaves the listener
                // to decide whether to close it.
                if (mOnDialogListener.onConfirm(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_youth_submit) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    public void setData() {
    }
}
