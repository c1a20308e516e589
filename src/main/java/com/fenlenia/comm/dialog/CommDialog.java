/*
 * Standard dialog with an optional title, content text, and confirm and cancel buttons. initView
 * sets config width to 0 so the base sizing falls back to the configured ratio, and both buttons
 * share one listener that asks the OnDialogListener before dismissing. The setters write to
 * mViewBinding, so they work only after the dialog is created. Content can be plain, HTML, a
 * clickable-span string or a prebuilt SpannableStringBuilder.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommBinding;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * @apiNote 普通弹窗
 */
public class CommDialog extends BaseAppCompatDialog<DialogCommBinding> {

    public CommDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommBinding getViewBinding() {
        return DialogCommBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Confirm and cancel are the only click views, so mOnClickListener checks just those two
        // ids.
        return new View[]{mViewBinding.dialogCommConfirm, mViewBinding.dialogCommCancel};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        // Only the fixed width is reset here; gravity and ratios keep whatever the config holds
        // after its reset.
        config.width = 0;
        addOnClickListener(mOnClickListener);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dialogCommConfirm) {
                if (mOnDialogListener != null) {
                    // A true result from onConfirm dismisses; false leaves the dialog open, e.g.
                    // to show a validation message.
                    if (mOnDialogListener.onConfirm(CommDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else if (id == R.id.dialogCommCancel) {
                if (mOnDialogListener != null) {
                    // Same rule for cancel: without a listener the button always dismisses.
                    if (mOnDialogListener.onCancel(CommDialog.this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }
    };

    /**
     * An empty or null title hides the title view, so the dialog shows only the content.
     */
    public void setDialogTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(title);
        }
    }

    public void setDialogContent(String content) {
        try {
            // Parsed as HTML in compact mode, e.g. "<b>Note</b>" shows bold; if parsing throws,
            // the raw string is shown instead.
            mViewBinding.dialogCommContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } catch (Exception e) {
            mViewBinding.dialogCommContent.setText(content);
        }
    }

    public void setDialogContent(String text, OnSimpleClickSpanListener onSimpleClickSpanListener) {
        // Blank text returns early and leaves the previous content unchanged.
        if (StringUtils.isBlank(text)) {
            return;
        }
        ClickSpanUtils.setClickableSpan(mViewBinding.dialogCommContent, text, onSimpleClickSpanListener);
    }

    public void setDialogContent(SpannableStringBuilder text) {
        mViewBinding.dialogCommContent.setText(text);
    }

    public void setDialogContent(SpannableStringBuilder text, boolean clickable) {
        mViewBinding.dialogCommContent.setText(text);
        if (clickable) {
            // A transparent highlight keeps a tapped span from being tinted, and
            // LinkMovementMethod is what routes taps to ClickableSpans.
            mViewBinding.dialogCommContent.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.color_transparent));
            mViewBinding.dialogCommContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * gravity 重力
     * 常用值:Gravity.CENTER(居中)Gravity.LEFT(居左)Gravity.RIGHT(居右)
     * Gravity.TOP(居上)Gravity.BOTTOM(居下)Gravity.FILL(填满)
     */
    public void setDialogContentGravity(int gravity) {
        mViewBinding.dialogCommContent.setGravity(gravity);
    }

    public void setDialogContentColor(@ColorRes int color) {
        // Takes a color resource id and resolves it against the dialog's context.
        mViewBinding.dialogCommContent.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setDialogContentBold(boolean isBold) {
        mViewBinding.dialogCommContent.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setDialogContentLineSpacing(float mult) {
        // Adds no extra pixels, so only the multiplier applies, e.g. 1.5 gives one and a half
        // times the normal line height.
        setDialogContentLineSpacing(0, mult);
    }

    public void setDialogContentLineSpacing(float add, float mult) {
        mViewBinding.dialogCommContent.setLineSpacing(add, mult);
    }

    public void setDialogConfirm(String confirm) {
        mViewBinding.dialogCommConfirm.setText(confirm);
    }

    public void setDialogCancel(String cancel) {
        mViewBinding.dialogCommCancel.setText(cancel);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }
}
