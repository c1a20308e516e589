/*
 * Shows the login-time agreement prompt. Its content text carries spans that open the service or
 * privacy protocol in WebViewActivity, and a tip line is filled in. Confirm and cancel pass
 * control to the OnDialogListener, whose boolean result decides whether the dialog closes. Unlike
 * AgreementDialog, it sets centre gravity and leaves cancelable untouched.
 */
package com.selsano.www.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogAgreementLoginBinding;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.SpannableUtils;

/**
 * @描述 登录服务协议
 */
public class AgreementLoginDialog extends BaseAppCompatDialog<DialogAgreementLoginBinding> implements View.OnClickListener {

    private Activity mActivity;
    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * 构造函数
     */
    public AgreementLoginDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected DialogAgreementLoginBinding getViewBinding() {
        return DialogAgreementLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommCancel,
        };
    }

    /**
     * 初始化 UI
     */
    @Override
    protected void initView() {
        // Width 0 and centre gravity are written to the shared config object from getInstance.
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.width = 0;
        instance.gravity = Gravity.CENTER;
        addOnClickListener(this);
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.initAgreementLoginSpannable(mViewBinding.dialogCommContent, new SpannableUtils.OnSpanClickListener() {
            @Override
            public void onClick(int type) {
                // Type 1 opens the service protocol and type 2 the privacy protocol; other types
                // are ignored. The same 0 is passed to newIntent in both branches.
                switch (type) {
                    case 1:
                        WebViewActivity.newIntent(mActivity, UrlConfig.HTML_SERVICE_PROTOCOL, 0);
                        break;
                    case 2:
                        WebViewActivity.newIntent(mActivity, UrlConfig.HTML_PRIVATE_PROTOCOL, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        // The app name is formatted into the tip line rather than written into the template.
        mViewBinding.dialogCommTip.setText(String.format("%s将严格保护你的个人信息安全", "友恋"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogCommConfirm:
                // A listener returning false keeps the dialog open. With no listener set, the
                // button closes it directly.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onConfirm(this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.dialogCommCancel:
                // Cancel follows the same rule through onCancel: only a true result, or the
                // absence of a listener, dismisses.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onCancel(this)) {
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




    /**
     * 设置 标题
     */
    public void setDialogTitle(String text) {
        mViewBinding.dialogCommTitle.setText(text);
    }

    /**
     * 设置 内容
     */
    public void setDialogContent(String text) {
        mViewBinding.dialogCommContent.setText(text);
    }

    /**
     * 设置 确认
     */
    public void setDialogConfirm(String text) {
        mViewBinding.dialogCommConfirm.setText(text);
    }

    /**
     * 设置 取消
     */
    public void setDialogCancel(String text) {
        mViewBinding.dialogCommCancel.setText(text);
    }

}
