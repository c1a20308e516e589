/*
 * A bottom-anchored wheel picker over a list of strings. initView writes bottom gravity and full
 * width into the BaseDialogConfig instance and styles the wheel. setPickerData keeps its own copy
 * of the options and loads the wheel, and confirm maps the wheel's current index back to that copy
 * before handing the string to OnDialogListener. As in the other dialogs, the listener's return
 * value decides dismissal.
 */
package com.fenlenia.comm.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.fenlenia.comm.R;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.databinding.DialogCommPickerBinding;
import com.fenlenia.comm.listener.OnDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公共Picker对话框
 */
public class CommPickerDialog extends BaseAppCompatDialog<DialogCommPickerBinding> implements View.OnClickListener {

    /**
     * Copy of the options that is read on confirm. It must hold the entry at the wheel's current
     * index before confirm is pressed with a listener set.
     */
    List<String> mDataList = new ArrayList<>();

    public CommPickerDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnDialogListener(OnDialogListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }

    @Override
    protected DialogCommPickerBinding getViewBinding() {
        return DialogCommPickerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogWheelCancel,
                mViewBinding.dialogWheelConfirm,
        };
    }

    @Override
    protected void initView() {
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        // These values go into the shared BaseDialogConfig instance rather than into this dialog.
        // A width of 0 together with a ratio of 1.0 gives a full-width sheet at the bottom.
        instance.gravity = Gravity.BOTTOM;
        instance.width = 0;
        instance.widthRatio = 1.0f;

        addOnClickListener(this);
        //设置滚轮循环
        setPickerCyclic(false);
        // Selected items use the main text colour and the others a dimmer colour. A line spacing
        // of 2 spreads the rows apart.
        mViewBinding.dialogWheelView.setTextSize(18f);
        mViewBinding.dialogWheelView.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_text));
        mViewBinding.dialogWheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_FF9890A3));
        mViewBinding.dialogWheelView.setLineSpacingMultiplier(2f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_wheel_confirm) {
            if (null != mOnDialogListener) {
                // Cancels any wheel motion still pending, so the index read next is the settled
                // selection.
                mViewBinding.dialogWheelView.cancelFuture();
                String content = mDataList.get(mViewBinding.dialogWheelView.getCurrentItem());
                if (mOnDialogListener.onConfirm(this, content)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_wheel_cancel) {
            if (null != mOnDialogListener) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    public void setPickerCyclic(boolean cyclic) {
        mViewBinding.dialogWheelView.setCyclic(cyclic);
    }

    /**
     * Arrays.asList wraps the array, and the wrapped list is then copied into mDataList by the
     * overload below.
     */
    public void setPickerData(String[] data, int index) {
        setPickerData(Arrays.asList(data), index);
    }

    public void setPickerData(List<String> data, int index) {
        // Clearing before addAll means repeated calls replace the options instead of appending to
        // them.
        mDataList.clear();
        mDataList.addAll(data);
        // The start index is set before the adapter is attached. For example, index 2 over
        // ["A","B","C"] opens the wheel on "C".
        mViewBinding.dialogWheelView.setCurrentItem(index);
        mViewBinding.dialogWheelView.setAdapter(new ArrayWheelAdapter<>(data));
    }

    public int getCurrentItem() {
        return mViewBinding.dialogWheelView.getCurrentItem();
    }
}
