/*
 * Shows a bottom dialog that lists the user's quick-reply texts, lets them send one, and lets them
 * add, pin or delete entries, with GreetViewModel doing the server work. Callers open it and call
 * setData, which clears the list and starts a pull-to-refresh. The refresh listener runs getVoice
 * to reload the rows and updateMsgGreet to post a change event over EventBus. Each change request
 * (addVoice, removeVoice, addTop) shows a loading dialog in onStart, hides it in onComplete, and
 * on success runs that same reload-and-post pair. The caller's OnDialogListener decides whether
 * the submit and settings buttons close the dialog, and it receives the text of the chosen reply.
 */
package com.selsano.www.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GreetViewModel;
import com.selsano.www.databinding.DialogQuickReplyMaleBinding;
import com.selsano.www.databinding.RecyclerEmptyBinding;
import com.selsano.www.dialog.pop.CommSelectPop;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.mine.adapter.GreetTextMaleAdapter;
import com.selsano.www.mine.bean.VoiceMaleBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenlenia.comm.bean.CommBottomBean;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.SizeUnitsKt;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickReplyMaleDialog extends BaseAppCompatDialog<DialogQuickReplyMaleBinding> implements View.OnClickListener {
    /**
     * Kept as a FragmentActivity so the GreetViewModel comes from this activity's
     * ViewModelProvider, and so loading dialogs, popups and colors use it as their context.
     */
    private FragmentActivity mActivity;
    private GreetTextMaleAdapter mAdapter;
    private GreetViewModel mGreetViewModel;

    /**
     * Writes the inherited mOnDialogListener field. Every click handler reads the field when it
     * runs, so a listener set after the dialog is shown still takes effect.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.mOnDialogListener = onDialogListener;
    }

    public QuickReplyMaleDialog(@NonNull FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected DialogQuickReplyMaleBinding getViewBinding() {
        return DialogQuickReplyMaleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // These three views are routed to onClick through the addOnClickListener call in initView.
        return new View[]{mViewBinding.ivClose, mViewBinding.dialogQuickReplySetting, mViewBinding.dialogQuickReplySubmit};
    }

    @Override
    protected void initView() {
        // Layout is set on the object returned by BaseDialogConfig.getInstance(): anchored to the
        // bottom, full width through a ratio of 1, and 70 percent of the height.
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.gravity = Gravity.BOTTOM;
        config.width = 0;
        config.widthRatio = 1f;
        config.heightRatio = .7f;

        addOnClickListener(this);

        // Fetched before initRecyclerView, because the refresh listener wired there calls
        // getVoice, which uses this field as soon as setData starts a refresh.
        mGreetViewModel = new ViewModelProvider(mActivity).get(GreetViewModel.class);

        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialogQuickReplySubmit) {
            if (mAdapter != null) {
                // Only entries whose getSystem() is false are counted. For example, 4 system plus
                // 6 own entries blocks the submit, while 8 system plus 5 own passes. If it passes,
                // a listener returning true from onConfirm closes the dialog, and with no listener
                // the dialog always closes.
                if (mAdapter.getData().stream().filter(voiceBean -> !voiceBean.getSystem()).count() >= 6) {
                    ToastUtils.show("最多设置6条快捷回复");
                    return;
                }
            }

            if (mOnDialogListener != null) {
                if (mOnDialogListener.onConfirm(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (viewId == R.id.dialog_quick_reply_setting) {
            // The settings button goes through onCancel rather than onConfirm, so the listener can
            // tell it apart from submit. Its return value decides the close in the same way.
            if (mOnDialogListener != null) {
                if (mOnDialogListener.onCancel(this)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (viewId == R.id.ivClose) {
            dismiss();
        }

    }

    public void setData() {
        // Submit stays disabled until getVoice succeeds. Clearing the old rows first keeps stale
        // entries from showing while the reload runs.
        mViewBinding.dialogQuickReplySubmit.setEnabled(false);
        if (mAdapter != null) {
            mAdapter.setList(null);
        }
        mViewBinding.listSmartRefresh.autoRefresh();
    }

    private void initRecyclerView() {
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new GreetTextMaleAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                // The tap is ignored when AntiShake.check returns true for this view id.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                VoiceMaleBean voiceBean = mAdapter.getItem(pos);
                // Only an entry with auth status 1 is passed to the listener as text, and only
                // then does the dialog close. Any other status just shows a toast and leaves the
                // dialog open.
                if (voiceBean.getAuthStatus() == 1) {
                    if (mOnDialogListener != null) {
                        mOnDialogListener.onConfirm(QuickReplyMaleDialog.this, voiceBean.getContent());
                    }
                    dismiss();
                } else {
                    ToastUtils.show("审核中");
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                if (AntiShake.check(view.getId())) return;

                int itemId = view.getId();
                // Only the delete child view reacts, and it opens a menu that offers both pin and
                // delete.
                if (itemId == R.id.item_voice_delete) {
                    showPhotoDialog(view, pos);
                }
            }
        });

        mViewBinding.listSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the list and also posts the greet update event.
                getVoice();
                updateMsgGreet();
            }
        });
    }

    /**
     * Builds a two-entry popup anchored to the tapped child view, offset by -100 dp horizontally
     * and -5 dp vertically with END gravity. pos is the adapter position captured when the menu
     * opened, and the bean is looked up at that index only when an action is chosen.
     */
    private void showPhotoDialog(View view, int pos) {
        List<CommBottomBean> commBottomBeanList = new ArrayList<>();
        CommBottomBean topBean = new CommBottomBean(1, "置顶");
        topBean.setTextColor(ContextCompat.getColor(mActivity, 2131099891));
        CommBottomBean deleteBean = new CommBottomBean(2, "删除");
        deleteBean.setTextColor(ContextCompat.getColor(mActivity, 2131099891));
        commBottomBeanList.add(topBean);
        commBottomBeanList.add(deleteBean);

        CommSelectPop dialog = new CommSelectPop(mActivity);
        dialog.showAsDropDown(view, SizeUnitsKt.dp2px(-100), SizeUnitsKt.dp2px(-5), Gravity.END);
        dialog.setData(100f, commBottomBeanList, new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                dialog.dismiss();

                // The action is picked by the bean's type, 1 or 2, not by its row. Reordering the
                // two menu entries would therefore keep each action working.
                int type = commBottomBeanList.get(position).getType();
                if (type == 1) {
                    ToastUtils.debugShow("置顶");

                    VoiceMaleBean voiceBean = mAdapter.getData().get(pos);
                    addTop(voiceBean.getId());
                } else if (type == 2) {

                    // Delete is not sent right away: it waits for confirmation in this second
                    // dialog, and the request is made only from its onConfirm.
                    CommDialog commDialog = new CommDialog(mActivity);
                    commDialog.show();
                    commDialog.setDialogContent("删除后将无法找回，是否删除");
                    commDialog.setDialogCancel("取消");
                    commDialog.setDialogConfirm("确定");
                    commDialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public boolean onConfirm(@Nullable AppCompatDialog dialog, String... text) {
                            VoiceMaleBean voiceBean = mAdapter.getData().get(pos);
                            // Uses the same "SHORTCUT_TEXT" key that addVoice sends. pos is passed
                            // both to select the bean and as the adapter index for the request.
                            removeVoice(voiceBean.getId(), "SHORTCUT_TEXT", pos);
                            return super.onConfirm(dialog, text);
                        }
                    });
                }
            }

        });

    }

    /**
     * Loads the reply list. On success it re-enables submit, and a null or empty result clears the
     * adapter and shows the empty view.
     */
    private void getVoice() {
        mGreetViewModel.getVoiceMale(mActivity, false, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int response, String code, String msg, T t, K k) {
                super.onSuccess(requestCode, requestType, response, code, msg, t, k);

                mViewBinding.dialogQuickReplySubmit.setEnabled(true);

                // Unchecked cast: the callback payload t is taken to be a list of VoiceMaleBean.
                List<VoiceMaleBean> rows = (List<VoiceMaleBean>) t;
                if (rows == null || rows.isEmpty()) {
                    mAdapter.setList(null);
                    // A new empty view is inflated every time the result is empty.
                    mAdapter.setEmptyView(getEmptyView());
                } else {
                    mAdapter.setList(rows);
                }
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                // The refresh is finished in onComplete rather than onSuccess, so stopping the
                // spinner does not depend on the success path.
                mViewBinding.listSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Public entry for adding a reply from outside the dialog. It sends the "SHORTCUT_TEXT" key,
     * an empty string and 0 along with the text. On success it toasts the server message, reloads
     * the list and posts the update.
     */
    public void addVoice(String text) {
        mGreetViewModel.addVoice(mActivity, "SHORTCUT_TEXT", "", 0, text, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int response, String code, String msg, T t, K k) {
                super.onSuccess(requestCode, requestType, response, code, msg, t, k);
                ToastUtils.show(msg);
                getVoice();
                updateMsgGreet();
            }
        });
    }

    /**
     * 删除快捷回复
     *
     * @param voiceId      快捷回复主键id
     * @param configKey    业务Key
     * @param adapterIndex item 位置
     */
    private void removeVoice(long voiceId, String configKey, int adapterIndex) {
        // adapterIndex goes to the ViewModel as well, yet the list is still fully reloaded through
        // getVoice after success rather than having one row removed.
        mGreetViewModel.removeVoice(mActivity, voiceId, configKey, adapterIndex, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int response, String code, String msg, T t, K k) {
                super.onSuccess(requestCode, requestType, response, code, msg, t, k);

                ToastUtils.show(msg);
                getVoice();
                updateMsgGreet();
            }
        });
    }

    /**
     * 置顶快捷回复
     *
     * @param voiceId 快捷回复主键id
     */
    private void addTop(long voiceId) {
        // Pins a reply. Unlike add and remove, success shows no toast; it only reloads the list
        // and posts the update.
        mGreetViewModel.addTop(mActivity, voiceId, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int response, String code, String msg, T t, K k) {
                super.onSuccess(requestCode, requestType, response, code, msg, t, k);
                getVoice();
                updateMsgGreet();
            }
        });
    }

    private View getEmptyView() {
        // Inflated with no parent and without attaching, so the adapter can take the root as its
        // own empty view.
        RecyclerEmptyBinding emptyBinding = RecyclerEmptyBinding.inflate(getLayoutInflater(), null, false);

        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing);
        emptyBinding.recyclerEmptyText.setText("TA认识你的第一印象，深情有趣的语句才能打动TA，得到更多的回复哦~");

        return emptyBinding.getRoot();
    }

    /**
     * Posts a MessageEvent with CODE_UPDATE_MSG_GREET on the default EventBus, so that subscribers
     * elsewhere can react after each refresh or successful change made here.
     */
    private void updateMsgGreet() {
        MessageEvent eventMessage = new MessageEvent();
        eventMessage.setEventCode(MessageEventCode.CODE_UPDATE_MSG_GREET);
        EventBus.getDefault().post(eventMessage);
    }

}
