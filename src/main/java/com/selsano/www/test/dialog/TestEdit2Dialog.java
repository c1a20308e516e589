/*
 * A two-field dialog whose confirm and cancel buttons defer to the listener inherited from the
 * base dialog, which decides by its return value whether the dialog closes; with no listener, both
 * buttons close it directly. It also keeps a TestScopeUtils helper, created only when the context
 * is a FragmentActivity. A line counter is passed to that helper by insert and replaced by the
 * value the helper hands back.
 */
package com.selsano.www.test.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.DialogTestEdit2Binding;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.test.utils.TestScopeUtils;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TestEdit2Dialog extends BaseAppCompatDialog<DialogTestEdit2Binding> implements View.OnClickListener {
    /**
     * JSON template for a USER_TEXT payload whose first %s takes the intimacy score and second the
     * send time, in that order.
     */
    String USER_TEXT = "{\"msgId\":\"0c41eae61e6146fe96c8eae73a41a5d1\",\"type\":\"USER_TEXT\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"测试用户\",\"head\":\"https://img.example/test/172766/202307/" +
            "21/16/" +
            "1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":%s,\"age\":33,\"relationLabels\":[\"https://img.example" +
            "/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"text\":\"内容内容内容内容内容内容" +
            "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容" +
            "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容" +
            "内容内容内容\"},\"sendTime\":%s,\"state\":\"$STATE\"}";


    /**
     * Stores into the listener field inherited from the base dialog, which onClick reads on each
     * press.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * Stays null unless the context is a FragmentActivity, in which case insert does nothing.
     */
    private TestScopeUtils mScope;

    public TestEdit2Dialog(@NonNull Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            mScope = new TestScopeUtils(LifecycleOwnerKt.getLifecycleScope(fragmentActivity));
        }
    }


    @Override
    protected DialogTestEdit2Binding getViewBinding() {
        return DialogTestEdit2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Only confirm and cancel are registered, matching the two branches in onClick.
        return new View[]{mViewBinding.dialogCommConfirm, mViewBinding.dialogCommCancel
        };
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 0;
        dialogConfig.gravity = Gravity.CENTER;
        addOnClickListener(this);
    }

    /**
     * An empty or null title hides the title view rather than showing blank text.
     */
    public void setDialogTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(title);
        }
    }

    public void clearEditText() {
        mViewBinding.dialogCommEdit1.setText("");
        mViewBinding.dialogCommEdit1.clearFocus();
        mViewBinding.dialogCommEdit2.setText("");
        mViewBinding.dialogCommEdit2.clearFocus();
    }

    public void setDialogEditHint1(String hint) {
        mViewBinding.dialogCommEditLayout1.setHint(hint);
    }

    public void setDialogEditHint2(String hint) {
        mViewBinding.dialogCommEditLayout2.setHint(hint);
    }

    public void setDialogEditText1(String hint) {
        mViewBinding.dialogCommEdit1.setText(hint);
    }

    public void setDialogEditText2(String hint) {
        mViewBinding.dialogCommEdit2.setText(hint);
    }

    public void setDialogConfirm(String hint) {
        mViewBinding.dialogCommConfirm.setText(hint);
    }

    public void setDialogCancel(String hint) {
        mViewBinding.dialogCommCancel.setText(hint);
    }

    /**
     * Without a listener, either button closes the dialog at once; with one, its boolean result
     * decides.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_comm_confirm) {
            if (mOnDialogListener != null) {
                Editable editable1 = mViewBinding.dialogCommEdit1.getText();
                Editable editable2 = mViewBinding.dialogCommEdit2.getText();
                // Both fields are trimmed, and a null Editable becomes an empty string before
                // reaching the listener.
                String str1 = editable1 != null ? editable1.toString().trim() : "";
                String str2 = editable2 != null ? editable2.toString().trim() : "";
                // Returning false keeps the dialog open, so the listener can reject the input.
                boolean dismiss = mOnDialogListener.onConfirm(this, str1, str2);
                if (dismiss) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.dialog_comm_cancel) {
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

    /**
     * Last value handed back by the helper's callback, passed as the starting point of the next
     * insert; begins at 0.
     */
    private int line;

    /**
     * Starts the helper with the current line and count, and the callback overwrites line with the
     * Integer it receives.
     */
    private void insert(int count, MsgChatBean msgChat, UserInfoBean.UserBean otherUser) {
        if (mScope != null) {
            mScope.start(line, count, msgChat, otherUser, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    line = integer;
                    return null;
                }
            });
        }
    }
}
