/*
 * A debug dialog with five input fields, a stored checkbox and four buttons. Confirm and cancel
 * pass the first two trimmed fields to the listener inherited from the base dialog, and that
 * listener's return value decides whether the dialog closes. The second extra button reads
 * minutes, count and intimacy from fields three to five and saves them with MMKVUtils. It then
 * fills the JSON template with the intimacy and a send time moved back by those minutes, parses
 * the result into a text message, and hands it with the count to a TestScopeUtils helper. That
 * helper exists only when the context is a FragmentActivity, and the line field carries the value
 * it reports back into the next insert call.
 */
package com.selsano.www.test.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.DialogTestEdit1Binding;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgTextBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.test.utils.TestScopeUtils;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;

public class TestEdit1Dialog extends BaseAppCompatDialog<DialogTestEdit1Binding> implements View.OnClickListener {
    /**
     * JSON template for a USER_TEXT payload: String.format fills the first %s with the intimacy
     * score and the second with the send time, so the argument order in onClick must match; a
     * double such as 12.5 is written as the bare JSON number 12.5.
     */
    String USER_TEXT = "{\"msgId\":\"0c41eae61e6146fe96c8eae73a41a5d1\",\"type\":\"USER_TEXT\",\"sendUser\":{\"userId\":172766,\"shortId\":89413099,\"name\":\"测试用户\",\"head\":\"https://img.example/test/172766/202307/" +
            "21/16/" +
            "1689929259208_9799.jpg\",\"gender\":\"female\",\"intimacyScore\":%s,\"age\":33,\"relationLabels\":[\"https://img.example" +
            "/common/4f582224-cdc8-48dd-b56f-3405f0628145.png\"]},\"labelList\":[],\"body\":{\"text\":\"内容内容内容内容内容内容" +
            "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容" +
            "内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容" +
            "内容内容内容\"},\"sendTime\":%s,\"state\":\"$STATE\"}";


    /**
     * Stores into the listener field inherited from the base dialog; onClick reads it on every
     * confirm or cancel press.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    /**
     * Stays null unless the dialog was built with a FragmentActivity, and insert then does
     * nothing.
     */
    private TestScopeUtils mScope;

    public TestEdit1Dialog(@NonNull Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // The helper is given the activity's lifecycle scope, so coroutines it launches there
            // end with the activity, not with this dialog.
            mScope = new TestScopeUtils(LifecycleOwnerKt.getLifecycleScope(fragmentActivity));
        }
    }


    @Override
    protected DialogTestEdit1Binding getViewBinding() {
        return DialogTestEdit1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // onClick branches on the ids of exactly these four views; the checkbox has its own
        // listener below.
        return new View[]{mViewBinding.dialogCommConfirm, mViewBinding.dialogCommCancel,
                mViewBinding.dialogCommBtn1, mViewBinding.dialogCommBtn2};
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.width = 0;
        dialogConfig.gravity = Gravity.CENTER;
        addOnClickListener(this);
        // The checkbox mirrors a stored flag: it is read on every initView and written back on
        // each toggle, so its state survives reopening the dialog.
        boolean clearInvalidChatAutoTime = MMKVUtils.decodeAppBoolean("mmkv_clear_invalid_chat_auto_time");
        mViewBinding.dialogCommCheck.setChecked(clearInvalidChatAutoTime);
        mViewBinding.dialogCommCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtils.encodeApp("mmkv_clear_invalid_chat_auto_time", isChecked);
            }
        });

        // When isGirl is true, the minute, count and intimacy fields and the insert button are
        // hidden, so the btn2 branch of onClick cannot be reached from the screen.
        if (AppUserManager.getInstance().isGirl()) {
            mViewBinding.dialogCommEditLayout3.setVisibility(View.GONE);//不显示时间(分钟)
            mViewBinding.dialogCommEditLayout4.setVisibility(View.GONE);//不显示发送数量
            mViewBinding.dialogCommEditLayout5.setVisibility(View.GONE);//不显示亲密度
            mViewBinding.dialogCommBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null title hides the title view instead of showing blank text.
     */
    public void setDialogTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mViewBinding.dialogCommTitle.setVisibility(View.GONE);
        } else {
            mViewBinding.dialogCommTitle.setVisibility(View.VISIBLE);
            mViewBinding.dialogCommTitle.setText(title);
        }
    }

    /**
     * Empties and unfocuses all five fields, including any that initView has hidden.
     */
    public void clearEditText() {
        mViewBinding.dialogCommEdit1.setText("");
        mViewBinding.dialogCommEdit1.clearFocus();
        mViewBinding.dialogCommEdit2.setText("");
        mViewBinding.dialogCommEdit2.clearFocus();
        mViewBinding.dialogCommEdit3.setText("");
        mViewBinding.dialogCommEdit3.clearFocus();
        mViewBinding.dialogCommEdit4.setText("");
        mViewBinding.dialogCommEdit4.clearFocus();
        mViewBinding.dialogCommEdit5.setText("");
        mViewBinding.dialogCommEdit5.clearFocus();
    }

    public void setDialogEditHint1(String hint) {
        mViewBinding.dialogCommEditLayout1.setHint(hint);
    }

    public void setDialogEditHint2(String hint) {
        mViewBinding.dialogCommEditLayout2.setHint(hint);
    }

    public void setDialogEditHint3(String hint) {
        mViewBinding.dialogCommEditLayout3.setHint(hint);
    }

    public void setDialogEditHint4(String hint) {
        mViewBinding.dialogCommEditLayout4.setHint(hint);
    }

    public void setDialogEditHint5(String hint) {
        mViewBinding.dialogCommEditLayout5.setHint(hint);
    }

    public void setDialogEditText1(String hint) {
        mViewBinding.dialogCommEdit1.setText(hint);
    }

    public void setDialogEditText2(String hint) {
        mViewBinding.dialogCommEdit2.setText(hint);
    }

    public void setDialogEditText3(String hint) {
        mViewBinding.dialogCommEdit3.setText(hint);
    }

    public void setDialogEditText4(String hint) {
        mViewBinding.dialogCommEdit4.setText(hint);
    }

    public void setDialogEditText5(String hint) {
        mViewBinding.dialogCommEdit5.setText(hint);
    }

    public void setDialogConfirm(String hint) {
        mViewBinding.dialogCommConfirm.setText(hint);
    }

    public void setDialogCancel(String hint) {
        mViewBinding.dialogCommCancel.setText(hint);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_comm_confirm) {
            if (mOnDialogListener != null) {
                Editable editable1 = mViewBinding.dialogCommEdit1.getText();
                Editable editable2 = mViewBinding.dialogCommEdit2.getText();
                // Only the first two fields reach the listener, trimmed, with a null Editable
                // turned into an empty string.
                String str1 = editable1 != null ? editable1.toString().trim() : "";
                String str2 = editable2 != null ? editable2.toString().trim() : "";
                // Returning false from the listener keeps the dialog open; without a listener,
                // confirm simply closes it.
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
        } else if (id == R.id.dialog_comm_btn1) {
            // Writes 0 under the clear-conversation time key scoped to the current user's uid.
            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_clear_conversation_time", 0L);
            ToastUtils.show("已重置");


        } else if (id == R.id.dialog_comm_btn2) {
            Editable editable1 = mViewBinding.dialogCommEdit3.getText();
            Editable editable2 = mViewBinding.dialogCommEdit4.getText();
            Editable editable3 = mViewBinding.dialogCommEdit5.getText();
            String str1 = editable1 != null ? editable1.toString() : "";
            String str2 = editable2 != null ? editable2.toString() : "";
            String str3 = editable3 != null ? editable3.toString() : "";
            // A blank field counts as 0; any other non-numeric text makes Integer.parseInt or
            // Double.parseDouble throw NumberFormatException, which is caught below with a toast.
            int time;
            int num;
            double intimacy;
            try {
                time = StringUtils.isNotBlank(str1) ? Integer.parseInt(str1) : 0;
                num = StringUtils.isNotBlank(str2) ? Integer.parseInt(str2) : 0;
                intimacy = StringUtils.isNotBlank(str3) ? Double.parseDouble(str3) : 0;
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入有效数字");
                return;
            }

            // A blank count parses to 0 and is rejected here, as is a negative one, so insert
            // always gets at least 1.
            if (num <= 0) {
                ToastUtils.show("数据数量必须大于0");
                return;
            }

            // 消息时间往前推的毫秒数，最多5天
            long expirationTime = 0;
            // 7200 minutes is exactly 5 days, so that or more gives 432,000,000 ms; 30 minutes
            // gives 1,800,000 ms, and a negative value leaves the shift at 0.
            if (time >= 120 * 60) {//不少于5天（分钟数）
                int days = 5;
                expirationTime = days * 24 * 60 * 60 * 1000L;
            } else if (time >= 0) {//不小于0分钟
                // time is below 7200 here, so the int product time * 60 cannot overflow before
                // widening to long.
                expirationTime = time * 60 * 1000L;
            }


            // The inputs are saved before the message is built, so they stay stored even if
            // parsing the template below yields nothing.
            MMKVUtils.encodeApp("mmkv_clear_invalid_chat_data_time", expirationTime);
            MMKVUtils.encodeApp("mmkv_clear_invalid_chat_data_num", num);
            MMKVUtils.encodeApp("mmkv_clear_invalid_chat_data_intimacy", intimacy);
            // Dates the message expirationTime milliseconds in the past; 30 minutes gives now
            // minus 1,800,000.
            long sendTime = System.currentTimeMillis() - expirationTime;
            String data = String.format(USER_TEXT, intimacy, sendTime);
            LogUtils.debug("==MsgInsert==", "data：" + data);
            // The TypeToken keeps the MsgTextBean type argument so Gson builds the body as a
            // MsgTextBean instead of a map.
            Type type = new TypeToken<BasePayLoadBean<MsgTextBean>>() {
            }.getType();
            BasePayLoadBean<MsgTextBean> bean = GsonUtils.fromJson(data, type);
            // A null parse result ends the click with nothing inserted.
            if (bean == null) {
                return;
            }

            // Builds the chat entity from the payload and its sender; a reward tip, if present,
            // gets state 1, and the reback flag is copied from the payload.
            MsgChatBean comm = MsgChatTool.getMsgChatComm("USER_TEXT", bean, bean.getSendUser());
            if (comm.getRewardTips() != null) {
                comm.getRewardTips().setState(1);
            }
            comm.setReBack(bean.isReBack());
            insert(num, comm, comm.getUserBean());
        }
    }

    /**
     * Holds the Integer the helper last handed back through its callback and starts the next
     * insert from it, beginning at 0.
     */
    private int line;

    /**
     * Does nothing without a helper; otherwise starts it with the current line and count, and the
     * callback stores the value it receives as the new line.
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
