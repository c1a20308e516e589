/*
 * Bottom sheet, 70% of the height, that lists the user's quick-reply texts of type SHORTCUT_TEXT,
 * loaded through GreetViewModel. setData clears the list and starts a pull-to-refresh, and the
 * refresh listener calls getVoice. Tapping a valid item sends its text through onConfirm and
 * closes the sheet. Row buttons pin an item or delete it after a confirm dialog. Each add, delete
 * or pin request shows a loading dialog, reloads or trims the list, and posts
 * CODE_UPDATE_MSG_GREET on EventBus. Submit stays disabled until a load succeeds, and it is
 * refused once 6 items exist.
 */
package com.selsano.www.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GreetViewModel;
import com.selsano.www.databinding.DialogQuickReplyBinding;
import com.selsano.www.databinding.RecyclerEmptyBinding;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.mine.adapter.GreetTextAdapter;
import com.selsano.www.mine.bean.VoiceListBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.antishake.AntiShake;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 快捷回复弹框 */
public class QuickReplyDialog extends BaseAppCompatDialog<DialogQuickReplyBinding> implements View.OnClickListener {
    /**
     * Null until initView runs; every request method depends on it.
     */
    private GreetViewModel mGreetViewModel;

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    private GreetTextAdapter mAdapter;

    /**
     * Serves as the ViewModel owner, the context for requests, and the host for the loading
     * dialog.
     */
    private FragmentActivity mActivity;

    public QuickReplyDialog(FragmentActivity context) {
        super(context);

        mActivity = context;
    }


    @Override
    protected DialogQuickReplyBinding getViewBinding() {
        return DialogQuickReplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.ivClose,
                mViewBinding.dialogQuickReplySetting,
                mViewBinding.dialogQuickReplySubmit};
    }

    @Override
    protected void initView() {
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.width = 0;
        dialogConfig.widthRatio = 1.0f;
        dialogConfig.heightRatio = 0.7f;

        addOnClickListener(this);


        // Scoped to the activity, so this dialog shares the GreetViewModel instance with the rest
        // of that activity.
        mGreetViewModel = new ViewModelProvider(mActivity).get(GreetViewModel.class);

        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_quick_reply_setting:

                if (mOnDialogListener != null) {
                    if (mOnDialogListener.onCancel(this)) {
                        dismiss();// 一般来说，onCancel发生后就直接关闭弹框
                    }
                } else {
                    dismiss();
                }

                break;

            case R.id.dialogQuickReplySubmit:

                // The cap counts the loaded items: with 6 it shows a toast and stays open, with 5
                // it goes on. If there is no adapter, the check is skipped.
                if (mAdapter != null && mAdapter.getData().size() >= 6) {
                    ToastUtils.show("最多设置6条快捷回复");
                    return;
                }

                if (mOnDialogListener != null) {
                    // onConfirm carries no text here, unlike an item tap.
                    if (mOnDialogListener.onConfirm(this)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }

                break;

            case R.id.ivClose:

                dismiss();
                break;

            default:
                break;
        }
    }

    public void setData() {
        // Submit is turned off here and turned back on only in getVoice's onSuccess, so a failed
        // load leaves it disabled.
        mViewBinding.dialogQuickReplySubmit.setEnabled(false);
        if (mAdapter != null) {
            mAdapter.setList(null);
        }
        // autoRefresh fires the refresh listener set in initRecyclerView, which calls getVoice and
        // then posts the update event.
        mViewBinding.listSmartRefresh.autoRefresh();// 自动刷新
    }

    private void initRecyclerView() {

        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new GreetTextAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When AntiShake.check reports true for this view id, the tap is dropped.
                if (AntiShake.check(view.getId())) {
                    return;
                }

                VoiceListBean bean = mAdapter.getData().get(position);

                // Items that are not valid only show "审核中". A valid item dismisses the sheet
                // whatever the listener returns.
                if (bean.isValid()) {
                    if (mOnDialogListener != null) {
                        mOnDialogListener.onConfirm(QuickReplyDialog.this, bean.getText());
                    }
                    dismiss();

                } else {
                    ToastUtils.show("审核中");
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }

                // The item is looked up by its position at tap time, before either action.
                VoiceListBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_voice_top:

                        addTop(bean.getId());

                        break;
                    case R.id.item_voice_delete:

                        // Delete first asks for confirmation; the request itself starts from the
                        // confirm dialog.
                        showCommDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });


        mViewBinding.listSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVoice();

                updateMsgGreet();
            }
        });
    }

    private void getVoice() {
        mGreetViewModel.getVoiceFemale(mActivity, "SHORTCUT_TEXT", new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int getCallBackType, String code, String message, T t, K data) {
                super.onSuccess(requestCode, requestType, getCallBackType, code, message, t, data);
                mViewBinding.dialogQuickReplySubmit.setEnabled(true);
                List<VoiceListBean> voiceListBeans = (List<VoiceListBean>) t;
                // Both flags are set on every returned item before it goes to the adapter. A null
                // or empty result clears the list and shows the empty view.
                if (voiceListBeans != null && !voiceListBeans.isEmpty()) {

                    for (VoiceListBean voiceListBean : voiceListBeans) {
                        voiceListBean.setDelete(true);
                        voiceListBean.setTop(true);
                    }
                    mAdapter.setList(voiceListBeans);
                } else {
                    mAdapter.setList(null);
                    mAdapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);

                // Refresh ends here, whatever isSuccess is, so the indicator stops on failure too.
                mViewBinding.listSmartRefresh.finishRefresh();
            }
        });
    }


    public void addVoice(String content) {
        // Sends the empty string and 0 as the other arguments. On success it reloads the whole
        // list rather than inserting the new text locally.
        mGreetViewModel.addVoice(mActivity, "SHORTCUT_TEXT", "", 0, content, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();

                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int getCallBackType, String code, String message, T t, K data) {
                super.onSuccess(requestCode, requestType, getCallBackType, code, message, t, data);

                ToastUtils.show(message);

                getVoice();

                updateMsgGreet();
            }
        });
    }

    /**
     * The position goes into the request and comes back as the third onSuccess argument; the
     * item to remove is found by its id.
     */
    private void removeVoice(long id, String codeType, int position) {
        mGreetViewModel.removeVoice(mActivity, id, codeType, position, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();

                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T t, K temp) {
                super.onSuccess(requestCode, requestType, position, code, message, t, temp);

                ToastUtils.show(message);

                // Removes the item with the deleted id, wherever it is in the current list.
                for (VoiceListBean item : mAdapter.getData()) {
                    if (item.getId() == id) {
                        mAdapter.remove(item);
                        break;
                    }
                }

                // After the last item is removed, the empty view is shown the same way a blank
                // load shows it.
                if (mAdapter.getData().isEmpty()) {
                    mAdapter.setEmptyView(getEmptyView());
                }


                updateMsgGreet();
            }
        });
    }

    /**
     * After a pin, the new order comes from a fresh getVoice; nothing is moved locally.
     */
    private void addTop(long id) {
        mGreetViewModel.addTop(mActivity, id, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int getCallBackType, String code, String message, T t, K data) {
                super.onSuccess(requestCode, requestType, getCallBackType, code, message, t, data);
                getVoice();

                updateMsgGreet();
            }
        });
    }


    private View getEmptyView() {
        // Each call inflates a new view with no parent, to be handed to the adapter as its empty
        // view.
        RecyclerEmptyBinding emptyBinding = RecyclerEmptyBinding.inflate(getLayoutInflater(), null, false);
        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing);
        emptyBinding.recyclerEmptyText.setText("TA认识你的第一印象，深情有趣的语句才能打动TA，得到更多的回复哦~");
        return emptyBinding.getRoot();
    }

    /**
     * Posted after each refresh, add, delete and pin so that subscribers on the default EventBus
     * can react.
     */
    private void updateMsgGreet() {
        MessageEvent eventMessage = new MessageEvent();
        eventMessage.setEventCode(MessageEventCode.CODE_UPDATE_MSG_GREET);
        EventBus.getDefault().post(eventMessage);
    }

    private void showCommDialog(int position) {
        // The confirm dialog is shown before its texts and listener are set. On confirm it reads
        // the item at the captured position and returns the base onConfirm result.
        CommDialog commDialog = new CommDialog(mActivity);
        commDialog.show();

        commDialog.setDialogContent("删除后将无法找回，是否删除");
        commDialog.setDialogCancel("取消");
        commDialog.setDialogConfirm("确定");
        commDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... text) {

                VoiceListBean bean = mAdapter.getData().get(position);
                removeVoice(bean.getId(), "SHORTCUT_TEXT", position);

                return super.onConfirm(dialog, text);
            }
        });
    }

}
