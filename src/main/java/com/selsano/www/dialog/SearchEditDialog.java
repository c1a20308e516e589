/*
 * Asks for a password and, optionally, a uid, and hands the uid to an OnDialogListener only when
 * the password equals a fixed value. The type given to the constructor decides in initView whether
 * the uid field is hidden. Both buttons are routed through onClick. With a listener set, whether
 * the dialog closes depends on the boolean the listener returns; with none set, either button
 * simply dismisses.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogSearchEditBinding;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.ToastUtils;

/**
 * 输入Uid查询
 */
public class SearchEditDialog extends BaseAppCompatDialog<DialogSearchEditBinding> implements View.OnClickListener {

    /**
     * Any type other than TYPE_1 behaves like TYPE_0 and leaves the uid field visible.
     */
    public static final int TYPE_0 = 0;
    //隐藏Uid输入框
    public static final int TYPE_1 = 1;

    private final int mType;

    public SearchEditDialog(Context context, int type) {
        super(context);
        this.mType = type;
    }

    @Override
    protected DialogSearchEditBinding getViewBinding() {
        return DialogSearchEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogCommConfirm, mViewBinding.dialogCommCancel};
    }

    @Override
    protected void initView() {
        // Registers this dialog as the click handler; onClick tells the two buttons apart by view
        // id.
        addOnClickListener(this);

        if (mType == TYPE_1) {
            mViewBinding.etUid.setVisibility(View.GONE);
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, confirm only closes the dialog and never checks the password.
        if (id == R.id.dialogCommConfirm) {//确认
            if (mOnDialogListener != null) {
                Editable psd = mViewBinding.etPsd.getText();
                // Null text stays empty, which fails the comparison below and shows the
                // wrong-password toast.
                String strPsd = "";
                if (psd != null) {
                    strPsd = psd.toString().trim();
                }
                if (TextUtils.equals(strPsd, "#2306*")) {
                    Editable text = mViewBinding.etUid.getText();
                    String uid = strPsd;
                    if (text != null) {
                        uid = text.toString().trim();
                    }
                    // The dialog closes only when the listener returns true, so the listener can
                    // keep it open, for example after rejecting the uid.
                    boolean confirmed = mOnDialogListener.onConfirm(this, uid);
                    if (confirmed)
                        dismiss();
                } else {
                    ToastUtils.show("密码错误");
                }

            } else {
                dismiss();
            }

        } else if (id == R.id.dialogCommCancel) {//取消
            if (mOnDialogListener != null) {
                // Cancel follows the same rule: the listener's false result keeps the dialog
                // showing.
                boolean canceled = mOnDialogListener.onCancel(this);
                if (canceled)
                    dismiss();
            } else {
                dismiss();
            }
        }
    }

}
