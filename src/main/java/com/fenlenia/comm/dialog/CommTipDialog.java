/*
 * A tip dialog with a title, a message, confirm and cancel buttons and a close icon, where close
 * behaves the same as cancel. Content can be set through setters like CommTDialog's, or stored in
 * advance with setUserWarn. In that case show applies the stored title, text and confirm label
 * right after the dialog is shown. Button clicks go to OnDialogListener, whose boolean result
 * decides dismissal, and with no listener each button dismisses. The confirm and cancel setters
 * ignore empty labels, and setting a cancel label also makes that button visible.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.databinding.DialogCommTipBinding;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 公共提示对话框
 */
public class CommTipDialog extends BaseAppCompatDialog<DialogCommTipBinding> {

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dialogCommConfirm) {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener.onConfirm(CommTipDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else if (id == R.id.dialogCommCancel) {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener.onCancel(CommTipDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else if (id == R.id.dialog_comm_close) {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener.onCancel(CommTipDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }
    };

    public CommTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommTipBinding getViewBinding() {
        return DialogCommTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommCancel,
                mViewBinding.dialogCommClose,
        };
    }

    @Override
    protected void initView() {
        addOnClickListener(mOnClickListener);
    }

    /**
     * mType starts at 0, so show applies stored values only after setUserWarn has run. It is never
     * reset, so every later show applies them again.
     */
    private static final int TYPE_WARN = 1;
    private int mType;

    @Override
    public void show() {
        // The stored values are written after super.show(), so they overwrite any content that
        // setters applied before showing.
        super.show();
        if (mType == TYPE_WARN) {
            setDialogTitle(mTitle);
            setDialogContent(mContent);
            setDialogConfirm(mConfirmText);
        }
    }

    private String mTitle;
    private String mContent;
    private String mConfirmText;

    /**
     * This only stores the values, and nothing appears until show is called.
     */
    public void setUserWarn(String title, String desc, String confirmText) {
        mType = TYPE_WARN;
        mTitle = title;
        mContent = desc;
        mConfirmText = confirmText;
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题
     */
    public void setDialogTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(title);
        }
    }

    /**
     * 设置对话框内容
     *
     * @param content 内容
     */
    public void setDialogContent(String content) {
        // Parsed as compact-mode HTML. If parsing throws, the raw string is shown instead.
        try {
            mViewBinding.dialogCommContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } catch (Exception e) {
            mViewBinding.dialogCommContent.setText(content);
        }
    }

    /**
     * 设置对话框内容，含可点击文字
     *
     * @param content                    内容
     * @param onClickableSpanTextListener 点击文字跳转的标识
     */
    public void setDialogContent(String content, OnSimpleClickSpanListener onClickableSpanTextListener) {
        // Null, empty or whitespace-only content returns without changing the current message.
        if (StringUtils.isBlank(content)) {
            return;
        }
        ClickSpanUtils.setClickableSpan(mViewBinding.dialogCommContent, content, onClickableSpanTextListener);
    }

    /**
     * 设置对话框内容
     *
     * @param content SpannableStringBuilder
     */
    public void setDialogContent(SpannableStringBuilder content) {
        mViewBinding.dialogCommContent.setText(content);
    }

    /**
     * 设置对话框内容 SpannableStringBuilder
     *
     * @param content SpannableStringBuilder
     * @param setLink 是否可以点击 需要setMovementMethod(LinkMovementMethod.getInstance());
     */
    public void setDialogContent(SpannableStringBuilder content, boolean setLink) {
        mViewBinding.dialogCommContent.setText(content);
        // LinkMovementMethod lets ClickableSpans in the text receive taps, and the transparent
        // highlight hides the pressed-span background.
        if (setLink) {
            mViewBinding.dialogCommContent.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(R.color.color_transparent));
            mViewBinding.dialogCommContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 设置对话框内容字体是否为加粗
     *
     * @param isBold 内容字体是否为加粗
     */
    public void setDialogContentBold(boolean isBold) {
        mViewBinding.dialogCommContent.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * 设置对话框内容对齐方式
     *
     * @param dialogContentGravity 内容对齐方式
     */
    public void setDialogContentGravity(int dialogContentGravity) {
        mViewBinding.dialogCommContent.setGravity(dialogContentGravity);
    }

    /**
     * 设置确定文案
     */
    public void setDialogConfirm(String confirmText) {
        // An empty label keeps the button's existing text. This also means a setUserWarn call with
        // an empty confirm label leaves the default in place.
        if (!TextUtils.isEmpty(confirmText)) {
            mViewBinding.dialogCommConfirm.setText(confirmText);
        }
    }

    /**
     * 设置取消文案
     */
    public void setDialogCancel(String cancelText) {
        // Only a non-empty label shows the cancel button. This method never hides it again.
        if (!TextUtils.isEmpty(cancelText)) {
            mViewBinding.dialogCommCancel.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommCancel.setText(cancelText);
        }
    }

    /**
     * 设置是否显示关闭按钮
     */
    public void setDialogCloseVisible(boolean visibil) {
        // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift neighbouring
        // views.
        mViewBinding.dialogCommClose.setVisibility(visibil ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置OnDialogListener
     */
    public void setOnDialogListener(OnDialogListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }
}
