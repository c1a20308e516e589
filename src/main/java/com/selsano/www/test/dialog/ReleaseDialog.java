/*
 * Bottom-anchored dialog with a close button, a tvOther button and one checkbox that switches
 * logging. The checkbox drives both LogUtils and TestManager. It is restored from TestManager
 * after its listener is attached.
 */
package com.selsano.www.test.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogReleaseBinding;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.comm.utils.LogUtils;

public class ReleaseDialog extends BaseAppCompatDialog<DialogReleaseBinding> implements View.OnClickListener {

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public ReleaseDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogReleaseBinding getViewBinding() {
        return DialogReleaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Both buttons are listed, and onClick tells them apart by id.
        return new View[]{
                mViewBinding.dialogCommClose,
                mViewBinding.tvOther
        };
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1f;
        config.gravity = Gravity.BOTTOM;
        config.canceledOutside = false;

        addOnClickListener(this);

        init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_comm_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    this.dismiss();
                }
            } else {
                this.dismiss();
            }
        } else if (id == R.id.tvOther) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onConfirm(this)) {
                    this.dismiss();
                }
            } else {
                this.dismiss();
            }
        }
    }

    private void init() {
        mViewBinding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // LogUtils and TestManager are set together so the live log switch and the stored
                // flag stay equal.
                LogUtils.setLog(isChecked);
                TestManager.getInstance().setLog(isChecked);
            }
        });

        // If the stored value differs from the box's layout state, the listener above fires and
        // also reapplies the value to LogUtils. Otherwise LogUtils is not touched here.
        mViewBinding.checkBox1.setChecked(TestManager.getInstance().isLog());

    }
}
