/*
 * Shows a dialog with three input fields for test base URLs. setData fills them from
 * BaseUrlManager: the host and port of the API URL go into fields 1 and 2, and the port of the H5
 * URL goes into field 3. The title, hints, field text and button labels can each be changed
 * through their own setters. On confirm the keyboard is hidden and the three trimmed texts are
 * passed to the OnDialogListener. The listener's boolean answer decides whether the dialog closes;
 * with no listener, either button simply closes it.
 */
package com.selsano.www.test.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogTestUrlBinding;
import com.selsano.www.manager.BaseUrlManager;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.SoftKeyboardUtils;

public class TestUrlDialog extends BaseAppCompatDialog<DialogTestUrlBinding> implements View.OnClickListener {

    public static final String TAG = "TestUrlDialog";

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public TestUrlDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogTestUrlBinding getViewBinding() {
        // Builds the generated binding from this dialog's own LayoutInflater; every other method
        // reaches the views through mViewBinding.
        return DialogTestUrlBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Only the confirm and cancel buttons are listed, so onClick only has to tell these two
        // ids apart; any other id falls through both branches and does nothing.
        return new View[]{mViewBinding.dialogCommConfirm, mViewBinding.dialogCommCancel};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.gravity = Gravity.CENTER;
        addOnClickListener(this);
    }

    /**
     * 显示API
     */
    private void parseApi() {
        String baseApiUrl = BaseUrlManager.getBaseApiUrl();
        int index = baseApiUrl.lastIndexOf(":");
        // If there is no colon at all, both fields keep whatever text they already had.
        if (index >= 0) {
            String ip = baseApiUrl.substring(0, index);
            index += 1;
            String port = baseApiUrl.substring(index);
            Log.d(TAG, ip + "\t" + port);
            mViewBinding.dialogCommEdit1.setText(ip);
            mViewBinding.dialogCommEdit2.setText(port);
        }
    }

    /**
     * 显示H5
     */
    private void parseH5() {
        String baseH5Url = BaseUrlManager.getBaseH5Url();
        // This is the same split as parseApi, but only the port reaches the UI, in the third
        // field; the host part only goes to the log.
        int index = baseH5Url.lastIndexOf(":");
        if (index >= 0) {
            String ip = baseH5Url.substring(0, index);
            index += 1;
            String port = baseH5Url.substring(index);
            Log.d(TAG, ip + "\t" + port);
            mViewBinding.dialogCommEdit3.setText(port);
        }
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setDialogTitle(String title) {
        // TextUtils.isEmpty treats null and "" alike, so either one sets the title view to GONE,
        // where it takes no space, instead of showing an empty line.
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(title);
        }
    }

    /**
     * 清空内容
     */
    public void clearEditText() {
        mViewBinding.dialogCommEdit1.setText("");
        // Focus is cleared as well, so no field keeps the cursor after the reset; the hints are
        // not touched by setText.
        mViewBinding.dialogCommEdit1.clearFocus();
        mViewBinding.dialogCommEdit2.setText("");
        mViewBinding.dialogCommEdit2.clearFocus();
        mViewBinding.dialogCommEdit3.setText("");
        mViewBinding.dialogCommEdit3.clearFocus();
    }

    /**
     * 设置编辑框提示
     * @param contentHint 提示
     */
    public void setDialogEditHint1(String contentHint) {
        // The hint is set on the surrounding layout, not on the edit field itself; the same holds
        // for the other two hint setters.
        mViewBinding.dialogCommEditLayout1.setHint(contentHint);
    }

    public void setDialogEditHint2(String contentHint) {
        mViewBinding.dialogCommEditLayout2.setHint(contentHint);
    }

    public void setDialogEditHint3(String contentHint) {
        mViewBinding.dialogCommEditLayout3.setHint(contentHint);
    }

    /**
     * 设置编辑内容
     * @param content 内容
     */
    public void setDialogEditText1(String content) {
        mViewBinding.dialogCommEdit1.setText(content);
    }

    public void setDialogEditText2(String content) {
        mViewBinding.dialogCommEdit2.setText(content);
    }

    public void setDialogEditText3(String content) {
        mViewBinding.dialogCommEdit3.setText(content);
    }

    /**
     * 设置确定按钮内容
     * @param content 确定内容
     */
    public void setDialogConfirm(String content) {
        mViewBinding.dialogCommConfirm.setText(content);
    }

    /**
     * 设置取消按钮内容
     * @param content 取消内容
     */
    public void setDialogCancel(String content) {
        mViewBinding.dialogCommCancel.setText(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On confirm the keyboard is hidden first, whether or not a listener is set, so it does
        // not stay up after the dialog closes.
        if (id == R.id.dialog_comm_confirm) {
            Window window = getWindow();
            if (window != null) {
                SoftKeyboardUtils.hideKeyboard(window, window.getDecorView());
            }
            if (mOnDialogListener != null) {
                Editable text1 = mViewBinding.dialogCommEdit1.getText();
                Editable text2 = mViewBinding.dialogCommEdit2.getText();
                Editable text3 = mViewBinding.dialogCommEdit3.getText();
                // getText may return null, so a null field counts as empty; whitespace is trimmed,
                // so an input of " 8080 " reaches the listener as 8080.
                String content1 = text1 != null ? text1.toString().trim() : "";
                String content2 = text2 != null ? text2.toString().trim() : "";
                String content3 = text3 != null ? text3.toString().trim() : "";
                // True from onConfirm dismisses the dialog; false leaves it open with the typed
                // values still in place, so the listener can reject the input.
                if (mOnDialogListener.onConfirm(this, content1, content2, content3)) {
                    dismiss();
                }
            } else {
                // With no listener, confirm closes the dialog without reading the fields.
                dismiss();
            }
        } else if (id == R.id.dialog_comm_cancel) {
            if (mOnDialogListener != null) {
                // Cancel follows the same rule: only a true from onCancel closes the dialog, and
                // with no listener it always closes.
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData() {
        // This overwrites any text set earlier through setDialogEditText1 to 3 whenever the
        // matching URL contains a colon.
        parseApi();
        parseH5();
    }

}
