/*
 * A centred confirm dialog with a title, a message and confirm/cancel buttons. The message can be
 * set as HTML-parsed text, as text with clickable spans built by ClickSpanUtils, or as a ready
 * SpannableStringBuilder, optionally made tappable. A single click listener routes confirm and
 * cancel to OnDialogListener, whose boolean result decides dismissal, and with no listener both
 * buttons dismiss. Setters write to the bound views directly, so they are used after construction,
 * once the binding exists.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommTBinding;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 公共确认对话框
 */
public class CommTDialog extends BaseAppCompatDialog<DialogCommTBinding> {

    /**
     * Unlike the edit dialog, onConfirm here receives only the dialog, because there is no input
     * to pass back.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dialogCommConfirm) {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener.onConfirm(CommTDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else if (id == R.id.dialogCommCancel) {
                if (null != mOnDialogListener) {
                    if (mOnDialogListener.onCancel(CommTDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }
    };

    public CommTDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommTBinding getViewBinding() {
        return DialogCommTBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommCancel,
        };
    }

    @Override
    protected void initView() {
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        // Only width and gravity are written to the shared config. widthRatio keeps whatever value
        // the instance already holds.
        instance.width = 0;
        instance.gravity = Gravity.CENTER;
        addOnClickListener(mOnClickListener);
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题
     */
    public void setDialogTitle(String title) {
        // Null or empty hides the title with GONE, so the layout closes up around it.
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
        // The string is parsed as HTML in compact mode, so tags such as <b> are rendered. If
        // parsing throws, the raw string is shown as-is instead.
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
     * @param onClickableSpanTextListener 点击事件 跳转标识
     */
    public void setDialogContent(String content, OnSimpleClickSpanListener onClickableSpanTextListener) {
        // Blank content, meaning null, empty or only whitespace, returns early and leaves the
        // current message untouched.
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
        // LinkMovementMethod is what lets taps reach the ClickableSpans. The transparent highlight
        // stops the tapped span from flashing a colour block.
        if (setLink) {
            mViewBinding.dialogCommContent.setHighlightColor(BaseApp.getInstance().getResources()
                    .getColor(R.color.color_transparent));
            mViewBinding.dialogCommContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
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
     * 设置对话框内容字体颜色
     *
     * @param textColor 内容字体颜色
     */
    public void setDialogContentColor(int textColor) {
        // Takes a colour resource id, which is resolved through ContextCompat.
        mViewBinding.dialogCommContent.setTextColor(ContextCompat.getColor(getContext(), textColor));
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
     * 设置确定按钮背景
     *
     * @param bg        确定按钮背景
     * @param textColor 确定按钮字体颜色
     */
    public void setConfirmBg(int bg, int textColor) {
        // bg is a drawable resource id, but textColor is passed straight to setTextColor as a
        // colour int, unlike setDialogContentColor.
        mViewBinding.dialogCommConfirm.setBackgroundResource(bg);
        mViewBinding.dialogCommConfirm.setTextColor(textColor);
    }

    public void setDialogContentLineSpacing(float mult) {
        // The extra spacing is 0, so only the multiplier applies. For example, 1.5 gives one and a
        // half times the normal line height.
        setDialogContentLineSpacing(0, mult);
    }

    public void setDialogContentLineSpacing(float add, float mult) {
        mViewBinding.dialogCommContent.setLineSpacing(add, mult);
    }

    /**
     * 设置确定文案
     */
    public void setDialogConfirm(String confirmText) {
        mViewBinding.dialogCommConfirm.setText(confirmText);
    }

    /**
     * 设置取消文案
     */
    public void setDialogCancel(String cancelText) {
        mViewBinding.dialogCommCancel.setText(cancelText);
    }

    /**
     * 设置OnDialogListener
     */
    public void setOnDialogListener(OnDialogListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }
}
