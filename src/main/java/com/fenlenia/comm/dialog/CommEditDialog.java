/*
 * A text-input dialog with a title, an edit field and confirm/cancel buttons. Callers configure
 * the title, field text, hint, colours, length cap and button labels through setters after
 * construction, since each setter writes straight into the inflated binding. On confirm the
 * trimmed field text goes to the OnDialogListener, and on cancel the listener is called with no
 * text. In both cases the listener's boolean return decides whether the dialog dismisses, and with
 * no listener set either button simply dismisses.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenlenia.comm.R;
import com.fenlenia.comm.databinding.DialogCommEditBinding;
import com.fenlenia.comm.listener.OnDialogListener;

/**
 * 公共Edit对话框
 */
public class CommEditDialog extends BaseAppCompatDialog<DialogCommEditBinding> implements View.OnClickListener {

    public CommEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogCommEditBinding getViewBinding() {
        return DialogCommEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // These two views are the only ids onClick acts on, so a new button must be added both
        // here and there.
        return new View[]{
                mViewBinding.dialogCommConfirm,
                mViewBinding.dialogCommCancel,
        };
    }

    @Override
    protected void initView() {
        addOnClickListener(this);
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题
     */
    public void setDialogTitle(String title) {
        // Null or empty hides the title row with GONE, so the layout collapses instead of showing
        // a blank line.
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
        mViewBinding.dialogCommEdit.setText(content);
    }

    /**
     * 设置对话框内容提示
     *
     * @param hint hint
     */
    public void setDialogContentHint(String hint) {
        mViewBinding.dialogCommEdit.setHint(hint);
    }

    /**
     * 设置对话框内容字体颜色
     *
     * @param textColor 内容字体颜色
     */
    public void setDialogContentColor(int textColor) {
        // textColor is a colour resource id, not a colour int, because it is resolved through
        // ContextCompat.getColor.
        mViewBinding.dialogCommEdit.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * 设置对话框内容提示字体颜色
     *
     * @param hintTextColorColor 内容提示字体颜色
     */
    public void setDialogContentHintColor(int hintTextColorColor) {
        mViewBinding.dialogCommEdit.setHintTextColor(ContextCompat.getColor(getContext(), hintTextColorColor));
    }

    /**
     * 设置对话框内容长度
     *
     * @param length 内容字长度
     */
    public void setDialogContentLength(int length) {
        // This replaces every input filter on the field with a single length cap. For example, a
        // length of 10 stops typing at 10 characters, and any other filter set earlier is dropped.
        mViewBinding.dialogCommEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 设置对话框内容字体是否为加粗
     *
     * @param isBold 内容字体是否为加粗
     */
    public void setDialogContentBold(boolean isBold) {
        mViewBinding.dialogCommEdit.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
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

    @Override
    public void onClick(View v) {
        // Any click on a view other than these two ids falls through and does nothing.
        int id = v.getId();
        if (id == R.id.dialogCommConfirm) {
            if (null != mOnDialogListener) {
                Editable editable = mViewBinding.dialogCommEdit.getText();
                // Starts empty so that a null Editable still sends "" rather than null. Trimming
                // means input made only of spaces also arrives as "".
                String content = "";
                if (null != editable) content = editable.toString().trim();
                // A false return keeps the dialog open, for example so the caller can reject
                // invalid input and let the user edit again.
                if (mOnDialogListener.onConfirm(this, content)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialogCommCancel) {
            if (null != mOnDialogListener) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }

    }
}
