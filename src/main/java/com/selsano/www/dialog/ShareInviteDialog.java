/*
 * Presents a full-width bottom sheet of share targets and sends content from a ShareInfoBean to
 * WeChat, QQ or a short-video app. The pop type picks the title and which targets appear. The
 * source type picks whether a link card or a text code is shared. setData fills the texts, may
 * copy the code to the clipboard, and builds the grid, whose clicks dispatch on each ShareBean's
 * index. The dialog also observes the host activity's lifecycle and closes itself when the
 * activity pauses.
 */
package com.selsano.www.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.bean.ShareBean;
import com.selsano.www.bean.ShareInfoBean;
import com.selsano.www.databinding.DialogShareInviteBinding;
import com.selsano.www.dialog.adapter.ShareInviteAdapter;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.utils.ClipboardUtil;
import com.selsano.www.utils.ShareQQUtils;
import com.selsano.www.utils.WechatUtils;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareInviteDialog extends BaseAppCompatDialog<DialogShareInviteBinding> implements DefaultLifecycleObserver {

    /**
     * Used for strings, the clipboard, starting intents and the lifecycle; it is the same object
     * passed to super.
     */
    private final FragmentActivity mActivity;
    /**
     * Only "share" and "OPTIONAL" are handled. Any other value leaves the title unchanged and
     * produces an empty target list.
     */
    private final String mPopType;
    /**
     * "LIVE" switches WeChat and QQ to link-card sharing. "OPTIONAL" only changes the wording of
     * one toast in shareToWechat.
     */
    private final String mSourceType;

    private ShareInviteAdapter mAdapter;

    public ShareInviteDialog(FragmentActivity activity, String popType, String sourceType) {
        super(activity);
        this.mActivity = activity;
        this.mPopType = popType;
        this.mSourceType = sourceType;

        //生命周期监听
        activity.getLifecycle().addObserver(this);
    }

    @Override
    protected DialogShareInviteBinding getViewBinding() {
        return DialogShareInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig configs = BaseDialogConfig.getInstance();
        configs.gravity = Gravity.BOTTOM;
        configs.width = 0;
        configs.widthRatio = 1f;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // The observer removes itself on the first pause, so it reacts only once. When the
        // activity is finishing, no dismiss call is made here.
        mActivity.getLifecycle().removeObserver(this);
        if (!mActivity.isFinishing()) {
            dismiss();
        }
    }

    public void setData(final ShareInfoBean shareInfoBean) {
        if ("share".equals(mPopType)) {
            // getAmount is called on the bean directly, so setData needs a non-null bean;
            // getShareDesc below is called for every pop type.
            int amount = shareInfoBean.getAmount();
            if (amount > 0) {
                mViewBinding.dialogShareTitle.setText("邀请好友立赚");
                mViewBinding.dialogShareAmount.setVisibility(View.VISIBLE);

                // The resource pattern gets the amount as an int, so it must take an integer
                // conversion such as %d or %s. A float conversion like %f would throw
                // IllegalFormatConversionException.
                String strPrice = String.format(mActivity.getString(R.string.comm_price_text), amount);
                mViewBinding.dialogShareAmount.setText(strPrice);
            } else {
                mViewBinding.dialogShareTitle.setText("邀请好友赚现金");
                mViewBinding.dialogShareAmount.setVisibility(View.GONE);
                // The text is cleared as well as hidden, so a previous amount does not linger if
                // setData runs again.
                mViewBinding.dialogShareAmount.setText("");
            }
            // The code is copied to the clipboard as soon as the data is set, before any target is
            // tapped. The tip telling the user about it is shown only when a code exists.
            if (TextUtils.isEmpty(shareInfoBean.getCountersign())) {
                mViewBinding.dialogShareClipTip.setVisibility(View.GONE);
            } else {
                mViewBinding.dialogShareClipTip.setVisibility(View.VISIBLE);
                ClipboardUtil.copy(mActivity, shareInfoBean.getCountersign());
            }

        } else if ("OPTIONAL".equals(mPopType)) {
            mViewBinding.dialogShareTitle.setText("邀请好友助力");
        }
        mViewBinding.dialogShareTip.setText(shareInfoBean.getShareDesc());
        initRecyclerView(shareInfoBean);
    }

    private void initRecyclerView(final ShareInfoBean shareInfoBean) {
        // Each call builds a new adapter, and getDataList sets a new layout manager, replacing any
        // from an earlier setData call.
        mAdapter = new ShareInviteAdapter(getDataList());
        mViewBinding.dialogShareRecycler.setHasFixedSize(true);
        mViewBinding.dialogShareRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (shareInfoBean == null) {
                    ToastUtils.show("分享信息为空！");
                    return;
                }
                // Dispatch uses the entry's index, not its position, because the short-video entry
                // may be missing from the list. Indices not listed in the switch do nothing.
                int index = mAdapter.getData().get(position).getIndex();
                switch (index) {
                    case 1: {
                        shareToWechat(true, shareInfoBean);
                        break;
                    }
                    case 2: {
                        shareToWechat(false, shareInfoBean);
                        break;
                    }
                    case 3: {
                        shareToQQ(shareInfoBean);
                        break;
                    }
                    case 5: {
                        shareToDY(shareInfoBean);
                        break;
                    }
                }
            }
        });
    }

    private List<ShareBean> getDataList() {
        List<ShareBean> list = new ArrayList<>();
        // The order in which entries are added fixes their order in the grid.
        if ("share".equals(mPopType)) {
            list.add(new ShareBean(1, R.mipmap.yao_ic_weixin, "微信"));
            list.add(new ShareBean(2, R.mipmap.yao_ic_pengyou, "朋友圈"));
            list.add(new ShareBean(3, R.mipmap.yao_ic_qq, "QQ"));
            boolean installApp;
            // The short-video entry is added only when that package is installed; shareToDY checks
            // again at click time.
            installApp = AppUtils.checkAppInstalled(mActivity, "com.ss.android.ugc.aweme");
            if (installApp)
                list.add(new ShareBean(5, R.mipmap.yao_ic_dou, "抖音口令"));
        } else if ("OPTIONAL".equals(mPopType)) {
            list.add(new ShareBean(1, R.mipmap.yao_ic_weixin, "微信"));
            list.add(new ShareBean(2, R.mipmap.yao_ic_pengyou, "朋友圈"));
        }

        int spanCount = 3;
        // The column count is the list size clamped to 2..3. For example, 2 entries give 2
        // columns, 4 entries give 3 columns with one wrapping to a second row, and 0 entries give
        // 2.
        spanCount = MathUtils.clamp(list.size(), 2, spanCount);
        // The layout manager is set here, as a side effect of building the list, before
        // initRecyclerView sets the adapter.
        mViewBinding.dialogShareRecycler.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        return list;
    }

    private void shareToWechat(boolean sessionWX, final ShareInfoBean shareInfoBean) {
        // For "LIVE", a link card is built from the title, content, link and head image. sessionWX
        // is true for index 1 and false for index 2, as passed by the click handler.
        if ("LIVE".equals(mSourceType)) {
            dismiss();
            final String title = shareInfoBean.getTitle();
            final String descr = shareInfoBean.getContent();
            final String url = shareInfoBean.getLink();
            final String thumb = shareInfoBean.getHead();
            WechatUtils.getInstance().shareUrlToWechat(mActivity, thumb, title, descr, url, sessionWX);
            return;
        }

        // Other sources share only the code text. An empty code shows a toast, returns and leaves
        // the sheet open.
        boolean isEmpty = TextUtils.isEmpty(shareInfoBean.getCountersign());
        if (isEmpty) {
            if ("OPTIONAL".equals(mSourceType)) {
                ToastUtils.show("分享内容为空！");
            } else {
                ToastUtils.show("分享口令为空！");
            }
            return;
        }
        dismiss();
        WechatUtils.getInstance().shareTextToWechat(shareInfoBean.getCountersign(), sessionWX);
    }

    private void shareToQQ(final ShareInfoBean shareInfoBean) {
        // The "LIVE" path mirrors shareToWechat but goes to QQ with the same four fields.
        if ("LIVE".equals(mSourceType)) {
            dismiss();
            final String title = shareInfoBean.getTitle();
            final String descr = shareInfoBean.getContent();
            final String url = shareInfoBean.getLink();
            final String thumb = shareInfoBean.getHead();
            ShareQQUtils.getInstance().shareTextImageToQQ(mActivity, title, descr, url, thumb);
            return;
        }

        boolean isEmpty = TextUtils.isEmpty(shareInfoBean.getCountersign());
        if (isEmpty) {
            ToastUtils.show("分享口令为空！");
            return;
        }
        // The sheet closes before the install check, so a missing QQ client is reported after the
        // sheet is gone.
        dismiss();
        boolean qqInstalled = ShareQQUtils.getInstance().isQQInstalled(mActivity);
        if (!qqInstalled) {
            ToastUtils.show("您的设备未安装QQ客户端");
            return;
        }
        // Only mActivity is passed, so the code reaches QQ solely through the clipboard copy made
        // in setData. That copy happens for the "share" pop type, the only one that lists QQ.
        AppUtils.openQQ(mActivity);
    }

    private void shareToDY(final ShareInfoBean shareInfoBean) {
        boolean isEmpty = TextUtils.isEmpty(shareInfoBean.getCountersign());
        if (isEmpty) {
            ToastUtils.show("分享口令为空！");
            return;
        }
        // The sheet closes even if the steps below throw.
        dismiss();
        try {
            // 通过包名判断是否安装了APP
            boolean installedApp = AppUtils.checkAppInstalled(mActivity, "com.ss.android.ugc.aweme");
            if (installedApp) {
                // The success event is posted before the activity starts, so subscribers receive
                // it even when startActivity throws.
                MessageEvent msg = new MessageEvent();
                msg.setEventCode(MessageEventCode.LIVE_SHARE_SUCCESS);
                EventBus.getDefault().post(msg);

                // Opens the app through a custom-scheme VIEW intent. No share text is attached, so
                // the code reaches it only through the clipboard.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://feed?refer=web&gd_label={{gd_label}}"));
                mActivity.startActivity(intent);
            } else {
                ToastUtils.show("您的设备未安装抖音客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
