/*
 * Dialog whose eight checkboxes write switches into NoticeManager and TestManager. initView sets
 * the dialog layout config, registers the click listener and calls init. init first attaches a
 * listener to each box and then restores every box from the managers' stored values. The close
 * button defers to the optional OnDialogListener, and checkBox8 also reports its state through
 * that listener.
 */
package com.selsano.www.test.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.selsano.www.R;
import com.selsano.www.databinding.DialogTestBinding;
import com.selsano.www.manager.NoticeManager;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.TestManager;

public class DebugDialog extends BaseAppCompatDialog<DialogTestBinding> implements View.OnClickListener {

    /**
     * Stores the listener into the base class's mOnDialogListener, which onClick and the checkBox8
     * callback read. A listener set after init has run misses any callback fired while the boxes
     * are restored.
     */
    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    public DebugDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogTestBinding getViewBinding() {
        return DialogTestBinding.inflate(getLayoutInflater());
    }

    /**
     * Only the close button is listed, and onClick handles only its id.
     */
    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogCommClose
        };
    }

    @Override
    protected void initView() {
        // Sets fields on the object returned by BaseDialogConfig.getInstance(): width 0 with
        // widthRatio 1f, bottom gravity, and no cancelling on an outside touch.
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
        // The listener decides what happens. onCancel returning true dismisses the dialog, and
        // false keeps it open. With no listener, the button always dismisses.
        if (id == R.id.dialog_comm_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    this.dismiss();
                }
            } else {
                this.dismiss();
            }
        }
    }

    private void init() {
        // Listeners are attached before the setChecked calls below. So any box whose stored value
        // differs from its layout state fires its listener once, writing the same value back to
        // its manager.
        mViewBinding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                NoticeManager.getInstance().setVideoVibrator(isChecked);
            }
        });
        mViewBinding.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                NoticeManager.getInstance().setVideoMatch(isChecked);
            }
        });
        mViewBinding.checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                NoticeManager.getInstance().setVideoQuality(isChecked);
            }
        });
        mViewBinding.checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TestManager.getInstance().setDokitShowIcon(isChecked);
            }
        });
        mViewBinding.checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TestManager.getInstance().setLiveTest(isChecked);
            }
        });
        mViewBinding.checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TestManager.getInstance().setSkipAd(isChecked);
            }
        });
        mViewBinding.checkBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TestManager.getInstance().setCloseDynamicRequest(isChecked);
            }
        });
        mViewBinding.checkBox8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TestManager.getInstance().setAnimTest(isChecked);

                // Besides saving the flag, this box reports it to the listener under the key
                // test_anima as "1" or "0". Without a listener, only the flag is saved.
                if (mOnDialogListener != null) {
                    mOnDialogListener.onConfirm(DebugDialog.this, "test_anima", isChecked ? "1" : "0");
                }
            }
        });

        // CompoundButton calls the listener only when the checked state actually changes. A box
        // that already matches its stored value triggers nothing here.
        mViewBinding.checkBox1.setChecked(NoticeManager.getInstance().isVideoVibrator());
        mViewBinding.checkBox2.setChecked(NoticeManager.getInstance().isVideoMatch());
        mViewBinding.checkBox3.setChecked(NoticeManager.getInstance().isVideoQuality());
        mViewBinding.checkBox4.setChecked(TestManager.getInstance().isDokitShowIcon());
        mViewBinding.checkBox5.setChecked(TestManager.getInstance().isLiveTest());
        mViewBinding.checkBox6.setChecked(TestManager.getInstance().isSkipAd());
        mViewBinding.checkBox7.setChecked(TestManager.getInstance().isCloseDynamicRequest());
        mViewBinding.checkBox8.setChecked(TestManager.getInstance().isAnimTest());
    }
}
