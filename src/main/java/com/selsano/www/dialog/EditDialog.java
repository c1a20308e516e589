/*
 * Shows a dialog with a title, one text field, a used/max character counter and confirm/cancel
 * buttons, and hands the trimmed text to an OnDialogListener. initView makes this class the click
 * handler for both buttons and consumes Enter key events in the field. show attaches the text
 * watcher and dismiss removes it, so the counter follows typing only while the dialog is up.
 * setDialogContentLength stores the maximum that updateCount prints and installs a matching
 * LengthFilter; the other setters only style or fill the views.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selsano.www.R;
import com.selsano.www.base.BaseTextWatcher;
import com.selsano.www.databinding.DialogEditBinding;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

import java.util.Locale;

public class EditDialog extends BaseAppCompatDialog<DialogEditBinding> implements View.OnClickListener {

    /**
     * Second number of the counter; stays 0 until setDialogContentLength is called, so typing
     * before that shows counts such as "4/0".
     */
    private int mContentLength;

    /**
     * Redraws the counter after every edit with the new length.
     */
    private final BaseTextWatcher mTextWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            updateCount(s.length());
        }
    };

    public EditDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogEditBinding getViewBinding() {
        return DialogEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogEditConfirm, mViewBinding.dialogEditCancel};
    }

    @Override
    protected void initView() {
        // Writes a width of 0 and centred gravity into the config object returned by
        // BaseDialogConfig.getInstance().
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.gravity = Gravity.CENTER;

        addOnClickListener(this);

        // Returns true only for a real Enter key event, consuming it so Enter does not act on the
        // field; IME actions that arrive with a null KeyEvent return false and keep their default
        // handling.
        mViewBinding.dialogEditEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    @Override
    public void show() {
        super.show();

        // Added after super.show(); the watcher fires only on later edits, so the counter keeps
        // whatever setDialogContentLength last wrote until the user types.
        mViewBinding.dialogEditEdit.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Removing the watcher here stops a dialog that is shown again from collecting a second
        // copy of the same watcher on the field.
        mViewBinding.dialogEditEdit.removeTextChangedListener(mTextWatcher);
    }

    private void updateCount(int length) {
        // Formats as used/max in the default locale, e.g. length 12 with mContentLength 50 gives
        // "12/50".
        String text = String.format(Locale.getDefault(), "%1$d/%2$d", length, mContentLength);
        mViewBinding.dialogEditCount.setText(text);
    }

    public void setDialogTitle(String title) {
        // A null or empty title hides the title view rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogEditTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogEditTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogEditTitle.setText(title);
        }
    }

    public void setDialogContent(String content) {
        mViewBinding.dialogEditEdit.setText(content);
        // The caret goes to the end of the text actually in the field, e.g. content "abc" puts it
        // at 3; reading the length back from the field also covers a null content.
        Editable editable = mViewBinding.dialogEditEdit.getText();
        if (editable != null) {
            String string = editable.toString();
            mViewBinding.dialogEditEdit.setSelection(string.length());
        }
    }

    public void setDialogContentHint(String contentHint) {
        mViewBinding.dialogEditEdit.setHint(contentHint);
    }

    /**
     * contentColor is a colour resource id, resolved through ContextCompat.getColor, not a packed
     * colour value.
     */
    public void setDialogContentColor(int contentColor) {
        mViewBinding.dialogEditEdit.setTextColor(ContextCompat.getColor(getContext(), contentColor));
    }

    public void setDialogContentHintColor(int contentHintColor) {
        mViewBinding.dialogEditEdit.setHintTextColor(ContextCompat.getColor(getContext(), contentHintColor));
    }

    /**
     * The counter is redrawn at once from the current text, e.g. 8 characters with a limit of 20
     * shows "8/20"; the new LengthFilter array replaces any filters set on the field before.
     */
    public void setDialogContentLength(int contentLength) {
        mContentLength = contentLength;
        Editable editable = mViewBinding.dialogEditEdit.getText();
        updateCount(editable != null ? editable.length() : 0);

        mViewBinding.dialogEditEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentLength)});
    }

    public void setDialogContentBold(boolean contentBold) {
        mViewBinding.dialogEditEdit.setTypeface(
                Typeface.defaultFromStyle(contentBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void setDialogConfirm(String confirm) {
        mViewBinding.dialogEditConfirm.setText(confirm);
    }

    public void setDialogCancel(String cancel) {
        mViewBinding.dialogEditCancel.setText(cancel);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each button asks the listener and closes only when it returns true, so the listener can
        // keep the dialog open; with no listener either button just closes.
        int id = v.getId();
        if (id == R.id.dialog_edit_confirm) {
            if (mOnDialogListener != null) {
                Editable editable = mViewBinding.dialogEditEdit.getText();
                // A null Editable is sent as an empty string, and surrounding spaces are trimmed,
                // so "  hi " arrives as "hi".
                String text = editable != null ? editable.toString().trim() : "";
                boolean dismiss = mOnDialogListener.onConfirm(this, text);
                if (dismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_edit_cancel) {
            if (mOnDialogListener != null) {
                boolean dismiss = mOnDialogListener.onCancel(this);
                if (dismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

}
