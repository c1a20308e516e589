/*
 * Shows a message-driven limit notice whose title, HTML content, button label and deeplink come
 * from a MsgTextBean. The bean is copied into the views each time show() runs. Clicks on the close
 * and submit views go to onClick. There, an optional OnDialogListener decides whether the dialog
 * closes. The submit path hands the bean's deeplink to that listener.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogUpperLimitBinding;
import com.selsano.www.message.bean.MsgTextBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

public class UpperLimitDialog extends BaseAppCompatDialog<DialogUpperLimitBinding> implements View.OnClickListener {

    /**
     * Holds the deeplink taken from the bean in setData. It stays null until the dialog has been
     * shown with a non-null bean.
     */
    private String mDeeplink;
    private MsgTextBean mMsgTextBean;

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public UpperLimitDialog(@NonNull Context context, MsgTextBean msgTextBean) {
        super(context);
        this.mMsgTextBean = msgTextBean;
    }

    @Override
    protected DialogUpperLimitBinding getViewBinding() {
        return DialogUpperLimitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogUpperLimitSubmit,
                mViewBinding.dialogClose,
        };
    }

    /**
     * Registers this dialog as click handler for the views returned by initClickViews and adjusts
     * the config instance before display.
     */
    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 0;
        dialogConfig.canceledOutside = false;
        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // With a listener, the dialog closes only when the listener returns true. Without one, it
        // always closes.
        if (id == R.id.dialog_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_upper_limit_submit) {
            if (mOnDialogListener != null) {
                // Passes the cached deeplink so the listener can act on it. It is null if setData
                // returned early.
                if (mOnDialogListener.onConfirm(this, mDeeplink)) {
                    dismiss();
                }
            } else {
                dismiss();
            }

        }
    }

    @Override
    public void show() {
        // Fills the views after super.show(), so any change to the bean before showing is
        // reflected.
        super.show();
        setData();
    }

    private void setData() {
        // A null bean leaves the layout's own texts in place and skips the deeplink.
        if (mMsgTextBean == null) {
            return;
        }
        mDeeplink = mMsgTextBean.getDeeplink();
        mViewBinding.dialogUpperLimitTitle.setText(mMsgTextBean.getTitle());
        // Content is parsed as HTML in compact mode, so markup in the bean renders as styled text.
        mViewBinding.dialogUpperLimitContent.setText(HtmlCompat.fromHtml(mMsgTextBean.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // An empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(mMsgTextBean.getBtnText())) {
            mViewBinding.dialogUpperLimitSubmit.setText(mMsgTextBean.getBtnText());
        }

    }
}
