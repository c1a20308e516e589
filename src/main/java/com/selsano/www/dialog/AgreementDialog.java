/*
 * Presents the user-agreement prompt: a title, two span-bearing text blocks whose links open the
 * service or privacy protocol pages in WebViewNativeActivity, and confirm and cancel buttons.
 * Whether those buttons close the dialog is decided by the OnDialogListener. Repeated taps on the
 * title feed a KeepClickUtils counter, and when it reports a non-debug build a ReleaseDialog is
 * opened on the same activity. Text setters let callers override the title, content and button
 * labels once the view binding exists.
 */
package com.selsano.www.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogAgreementBinding;
import com.selsano.www.test.dialog.ReleaseDialog;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewNativeActivity;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.KeepClickUtils;
import com.fenlenia.comm.utils.SpannableUtils;

/**
 * @描述 用户协议
 */
public class AgreementDialog extends BaseAppCompatDialog<DialogAgreementBinding> implements View.OnClickListener {

    private KeepClickUtils mKeepClickUtils;
    private FragmentActivity mActivity;

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * 构造函数
     */
    public AgreementDialog(@NonNull FragmentActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected DialogAgreementBinding getViewBinding() {
        return DialogAgreementBinding.inflate(getLayoutInflater());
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
        // The config object comes from getInstance and is shared. Width 0 and cancelable false are
        // set here, before the spans and listeners are wired.
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.width = 0;
        instance.cancelable = false;
        addOnClickListener(this);
        SpannableUtils spannableUtils = new SpannableUtils();
        // Both span callbacks map type 1 to the service protocol page and type 2 to the privacy
        // protocol page; any other type does nothing.
        spannableUtils.initAgreementTopSpannable("友恋", mViewBinding.dialogCommTop, type -> {
            switch (type) {
                case 1:
                    WebViewNativeActivity.newIntent(mActivity, UrlConfig.HTML_SERVICE_PROTOCOL, 0);
                    break;
                case 2:
                    WebViewNativeActivity.newIntent(mActivity, UrlConfig.HTML_PRIVATE_PROTOCOL, 0);
                    break;
                default:
                    break;
            }
        });
        spannableUtils.initAgreementBottomSpannable(mViewBinding.dialogCommBottom, type -> {
            switch (type) {
                case 1:
                    WebViewNativeActivity.newIntent(mActivity, UrlConfig.HTML_SERVICE_PROTOCOL, 0);
                    break;
                case 2:
                    WebViewNativeActivity.newIntent(mActivity, UrlConfig.HTML_PRIVATE_PROTOCOL, 0);
                    break;
                default:
                    break;
            }
        });
        // The app name is formatted into the welcome title; a later setDialogTitle call replaces
        // this text.
        mViewBinding.dialogCommTitle.setText(String.format("欢迎使用%s！", "友恋"));
        mViewBinding.dialogCommTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap before mKeepClickUtils is assigned below. Once
                // initView has finished it is always set, because the assignment is unconditional.
                if (mKeepClickUtils != null) {
                    // The click number passed is 0 and the debug flag comes from
                    // AppUtils.isDebug(); KeepClickUtils hands that flag back to onKeepClick.
                    mKeepClickUtils.keepClick(0, AppUtils.isDebug());
                }
            }
        });
        mKeepClickUtils = new KeepClickUtils(new KeepClickUtils.OnKeepClickListener() {
            @Override
            public void onKeepClick(int clickNum, boolean isDebug) {
                // Only a non-debug build opens the release dialog; in a debug build the counted
                // clicks do nothing.
                if (!isDebug) {
                    showReleaseDialog();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogCommConfirm:
                // The listener's return value decides whether the dialog closes, and false keeps
                // it open. Without a listener, the button always closes it. Cancel below follows
                // the same rule with onCancel.
                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onConfirm(this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.dialogCommCancel:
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

    private void showReleaseDialog() {
        ReleaseDialog dialog = new ReleaseDialog(mActivity);
        dialog.show();
        // Outside-touch cancelling is turned off on the release dialog after show() has run.
        dialog.setCanceledOnTouchOutside(false);
    }
}
