/*
 * Shows a centred tip dialog with a head image picked from the current user's isMan flag and a
 * title made of a coloured fixed prefix followed by caller text. Confirm and close are routed to
 * an OnDialogListener: each button asks the listener and dismisses only when it returns true, or
 * dismisses directly when no listener is set. setData fills the image and the title.
 */
package com.selsano.www.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogEditInfoBinding;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

public class EditInfoTipDialog extends BaseAppCompatDialog<DialogEditInfoBinding> implements View.OnClickListener{

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public EditInfoTipDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogEditInfoBinding getViewBinding() {
        return DialogEditInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.dialogEditInfoConfirm, mViewBinding.dialogEditInfoClose};
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.gravity = Gravity.CENTER;

        addOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close goes to onCancel and confirm to the one-argument onConfirm; no field text is
        // passed, unlike EditDialog.
        if (id == R.id.dialog_edit_info_close) {
            if (mOnDialogListener != null) {
                boolean dismiss = mOnDialogListener.onCancel(this);
                if (dismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_edit_info_confirm) {
            if (mOnDialogListener != null) {
                boolean dismiss = mOnDialogListener.onConfirm(this);
                if (dismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    public void setData(String edit) {
        if (AppUserManager.getInstance().isMan()){
            mViewBinding.dialogEditInfoHead.setImageResource(R.mipmap.pic_head_boy_132);
        } else {
            mViewBinding.dialogEditInfoHead.setImageResource(R.mipmap.pic_head_girl_132);
        }

        // The span covers only the prefix: it is set over [0, length) right after the prefix is
        // appended and before edit is added, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // over text appended at its end, so edit keeps the view's default colour.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_FFFA8862));
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("上传本人头像").setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(edit);
        mViewBinding.dialogEditInfoTitle.setText(spannableString);
    }
}
