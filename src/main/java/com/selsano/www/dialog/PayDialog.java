/*
 * Bottom sheet with two payment choices. A tap on either option calls the listener's onConfirm
 * with TYPE_PAY_WECHAT or TYPE_PAY_ZFB. The dialog closes when the listener returns true or when
 * no listener is set.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogPayBinding;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

/**
 * 支付选择弹框
 */
public class PayDialog extends BaseAppCompatDialog<DialogPayBinding> implements View.OnClickListener {
    /** 微信支付 */
    public static final String TYPE_PAY_WECHAT = "type_pay_wechat";

    /** 支付宝支付 */
    public static final String TYPE_PAY_ZFB = "type_pay_zfb";

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public PayDialog(Context context) {
        super(context);
    }


    @Override
    protected DialogPayBinding getViewBinding() {
        return DialogPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // These are the only two ids that onClick acts on; any other view falls through to
        // default.
        return new View[]{mViewBinding.dialogPayWechat,
                mViewBinding.dialogPayZfb};
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        // Width comes from widthRatio 1.0 rather than a fixed width, and the sheet sits at the
        // bottom.
        dialogConfig.width = 0;
        dialogConfig.widthRatio = 1.0f;
        dialogConfig.gravity = Gravity.BOTTOM;

        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pay_wechat:

                if (mOnDialogListener != null) {
                    // A false return keeps the sheet open, so the caller can keep it up when it
                    // cannot go on with that payment type.
                    if (mOnDialogListener.onConfirm(this, TYPE_PAY_WECHAT)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;

            case R.id.dialog_pay_zfb:

                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onConfirm(this, TYPE_PAY_ZFB)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

}
