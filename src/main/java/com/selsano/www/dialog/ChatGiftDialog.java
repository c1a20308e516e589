/*
 * Shows the gift described by a MsgChatGiftBean. On confirm it sends that gift's id and count to
 * the bean's sendUid through the activity-scoped GiftViewModel. Title, subtitle, button text, icon
 * and name line are bound in show(). The request shows a loading dialog from onStart to
 * onComplete, and this dialog closes with a toast only on success. The close view goes through the
 * listener's onCancel, whose result decides dismissal.
 */
package com.selsano.www.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GiftViewModel;
import com.selsano.www.databinding.DialogChatGiftBinding;
import com.selsano.www.message.bean.MsgChatGiftBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

/**
 * @描述 礼物赠送
 */
public class ChatGiftDialog extends BaseAppCompatDialog<DialogChatGiftBinding> implements View.OnClickListener {

    private final FragmentActivity mActivity;
    private GiftViewModel mGiftViewModel;
    private final MsgChatGiftBean mMsgChatGiftBean;


    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }


    /**
     * 构造函数
     */
    public ChatGiftDialog(@NonNull FragmentActivity context, MsgChatGiftBean data) {
        super(context);
        mActivity = context;
        mMsgChatGiftBean = data;
    }

    @Override
    protected DialogChatGiftBinding getViewBinding() {
        return DialogChatGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.dialogClose,
                mViewBinding.dialogConfirm,
        };
    }

    /**
     * 初始化 UI
     */
    @Override
    protected void initView() {
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.width = 0;
        instance.canceledOutside = false;
        addOnClickListener(this);
        // A ViewModelProvider keyed on the activity returns that activity's GiftViewModel
        // instance, so this dialog shares it with anything else using the same activity.
        mGiftViewModel = new ViewModelProvider(mActivity).get(GiftViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Close asks onCancel, and false keeps the dialog open. With no listener it simply closes.
        if (viewId == R.id.dialog_close) {
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (viewId == R.id.dialog_confirm) {
            // Confirm does not consult the listener; whether the dialog closes depends only on the
            // request result.
            sendGiftBag();
        }
    }

    @Override
    public void show() {
        super.show();
        setData(mMsgChatGiftBean);
    }

    private void setData(MsgChatGiftBean msgChatGiftBean) {
        // A null bean leaves the layout's default content. Below that, the gift inside the bean
        // must be non-null, because its icon, name and count are read directly.
        if (msgChatGiftBean == null) {
            return;
        }
        mViewBinding.dialogChatGiftTitle.setText(msgChatGiftBean.getTitle());
        mViewBinding.dialogChatGiftSubtitle.setText(msgChatGiftBean.getDesc());
        mViewBinding.dialogConfirm.setText(msgChatGiftBean.getBtnTitle());
        // 处理图片
        GlideUtils.loadRoundImage(mViewBinding.dialogChatGiftIcon, msgChatGiftBean.getGift().getGiftIcon());
        //处理礼物显示
        String content = String.format(getContext().getString(R.string.dialog_sign_gift_name), msgChatGiftBean.getGift().getGiftName(), msgChatGiftBean.getGift().getCount());
        // The string resource receives the gift name and then its count as format arguments.
        mViewBinding.dialogChatGiftName.setText(content);
    }

    private void sendGiftBag() {
        if (mMsgChatGiftBean == null) {
            return;
        }
        // The gift goes to the uid that sent the message, with the same gift id and count shown in
        // the dialog. The zero arguments are passed unchanged.
        long sendUid = mMsgChatGiftBean.getSendUid();
        int giftId = mMsgChatGiftBean.getGift().getGid();
        int giftNum = mMsgChatGiftBean.getGift().getCount();
        mGiftViewModel.sendGiftBag(mActivity, 0, sendUid, giftId, giftNum, 0, 0, 0, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(mActivity, null);
            }

            @Override
            public void onComplete(boolean isFinish) {
                super.onComplete(isFinish);
                ViewUnitsKt.hideLoadingDialogFragment(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestId, int flag, int errCode, String errDesc, String errTips, T data, K head) {
                super.onSuccess(requestId, flag, errCode, errDesc, errTips, data, head);
                ToastUtils.show("赠送成功");
                // On success the outer instance is named because this code runs inside the
                // anonymous callback.
                ChatGiftDialog.this.dismiss();
            }

            @Override
            public <T, K> void onFailed(int requestId, int flag, int errCode, String errDesc, String errTips, T data, K head) {
                // Failure only runs the base handling; the dialog stays open and confirm can be
                // tapped again.
                super.onFailed(requestId, flag, errCode, errDesc, errTips, data, head);
            }
        });
    }

}
