package com.selsano.www.message.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.GuardBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.GiftViewHolder;
import com.selsano.www.message.holder.GuardViewHolder;
import com.selsano.www.message.holder.RightGiftViewHolder;
import com.selsano.www.message.holder.UnknownViewHolder;
import com.selsano.www.message.holder.UserTipViewHolder;
import com.selsano.www.utils.VipUtils;
import com.selsano.www.web.PageRouter;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ClickSpanUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity mActivity;
    private OnItemLongClickListener onItemLongClickListener;
    private OnMsgItemListener mOnMsgItemListener;

    private final List<MsgChatBean> mDataList = new ArrayList<>();
    private int mMsgListType = 0;


    /**
     * Shared by every row as the placeholder for receipt-tip icons. It is static, so any change
     * applies to all adapter instances.
     */
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Left-side VIP styling (bubble background and head wear) used for the other party's rows. It
     * starts as an empty bean, so rows bound before it is set still get a non-null argument.
     */
    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * Right-side VIP styling, used for head wear on gift rows this user sent.
     */
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();
    /**
     * Messages ticked in multi-select mode (mMsgListType == 1), keyed by local message id. Being a
     * TreeMap, it iterates in ascending local id order, not in tick order. Ticking a second bean
     * with the same local id replaces the first entry. The size of this map is what enforces the
     * limit of 30.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    /**
     * Binds a gift row on the right-hand side. A recalled message shows only the recall text and
     * returns early, so the select, head and send-gift listeners are not rebound for that row.
     */
    private void setRightGiftData(RightGiftViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        MsgChatBean.GiftBean giftBean = msgChatBean.getGiftBean();
        // Both branches set all three views, because a recycled holder may have shown the other
        // state.
        if (msgChatBean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
            return;
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);
        }
        if (giftBean != null) {
            viewHolder.mViewBinding.tvGiftCount.setText(String.format("x%s", giftBean.getSendCount()));
            viewHolder.mViewBinding.tvGiftName.setText(giftBean.getName());
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.ivGift, giftBean.getIcon(), GlideUtils.optionNoPlaceholder);

            // The head defaults to "" when it is neither our send nor a row with a user bean, so
            // the image loader always gets a non-null string.
            String head = "";
            if (giftBean.isSend()) {
                head = AppUserManager.getInstance().getHead();
            } else if (msgChatBean.getUserBean() != null) {
                head = msgChatBean.getUserBean().getHead();
            }
            GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, head);
        }
        viewHolder.mViewBinding.tvTitle.setText("送出礼物");
        //右边头像挂件
        VipUtils.setRightChatHeadWear(viewHolder.mViewBinding.ivWear, rightVipInfo);
        clickHead(viewHolder.mViewBinding.itemChatHead, msgChatBean, position);
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        // The tick box is only shown in multi-select mode, but its listener is attached either
        // way.
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                // The limit is checked before toggling and only when adding, so at 30 selected
                // items a row can still be unticked. For example, with 30 ticked, tapping an
                // unticked row shows the toast and changes nothing.
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                // The view state is flipped first and then copied into the bean, so view, bean and
                // map agree after the tap.
                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                // The map follows the new selected state. Removing a missing id is a no-op.
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
        // The position and bean are the ones captured at bind time. If items are inserted or
        // removed without a rebind, the callback gets the old position.
        viewHolder.mViewBinding.tvSendGift.setOnClickListener(v -> {
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });
        // States 0 and 1 hide the receipt tip. States 2 and 3 show it only when the receipt has
        // non-empty content. Any other state keeps the VISIBLE set above.
        if (msgChatBean.getMsgState() == 0) {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        } else if (msgChatBean.getMsgState() == 1) {
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
        } else if (msgChatBean.getMsgState() == 3) {
            if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                // A transparent highlight stops the tapped link span from being painted when
                // pressed.
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                // LinkMovementMethod is required for the clickable spans in the tip to receive
                // taps.
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        } else if (msgChatBean.getMsgState() == 2) {
            if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
        showUnreadState(viewHolder.mViewBinding.tvUnread, msgChatBean, position);
    }

    /**
     * Binds a gift row drawn as a text line with an icon. Direction 1 means this user sent the
     * gift and selects the "send" wording. Any other direction uses the "get" wording.
     */
    private void setGiftData(GiftViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        //设置礼物名称
        boolean isSend = msgChatBean.getDirection() == 1;
        String giftName;
        if (msgChatBean.getGiftBean() == null || !isSend) {
            giftName = String.format(mActivity.getString(R.string.item_chat_gift_get), msgChatBean.getGiftBean().getName(), msgChatBean.getGiftBean().getSendCount());
        } else {
            giftName = String.format(mActivity.getString(R.string.item_chat_gift_send), msgChatBean.getGiftBean().getName(), msgChatBean.getGiftBean().getSendCount());
        }
        viewHolder.mViewBinding.itemChatGiftName.setText(giftName);
        //设置图片
        if (msgChatBean.getGiftBean() != null) {
            GlideUtils.loadCircleImage(viewHolder.mViewBinding.itemChatGiftIcon, msgChatBean.getGiftBean().getIcon());
        }

        // Sent gifts show a server receipt based on the message state. Received gifts show the
        // local text tips instead.
        if (isSend) {
            if (msgChatBean.getMsgState() == 0) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (msgChatBean.getMsgState() == 1) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            } else if (msgChatBean.getMsgState() == 3) {
                if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                    viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                    viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                    viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            } else if (msgChatBean.getMsgState() == 2) {
                if (msgChatBean.getReceiptBean() != null && !TextUtils.isEmpty(msgChatBean.getReceiptBean().getContent())) {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, msgChatBean.getReceiptBean().getIcon(), optionChat);
                    viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getReceiptBean().getContent(), msgChatBean.getUid()));
                    viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                    viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(msgChatBean.getTextTips())) {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                // An empty URL makes the tip icon show only the optionChat placeholder.
                GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);
                viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getTextTips(), msgChatBean.getUid()));
                viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
                viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                // Same limit of 30 as the other row types. They all share mChatBeanMap, so the cap
                // counts selections across every row type.
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);

                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
    }

    /**
     * A system tip row. Empty content hides the whole row rather than leaving a blank gap. The
     * time label is bound before this check, so it is hidden together with the row.
     */
    private void setUserTipData(UserTipViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        if (TextUtils.isEmpty(msgChatBean.getContent())) {
            viewHolder.mViewBinding.getRoot().setVisibility(View.GONE);
        } else {

            viewHolder.mViewBinding.getRoot().setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTip.setText(getClickableHtml(msgChatBean.getContent(), msgChatBean.getUid()));
            viewHolder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.transparent));
            viewHolder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Binds a guard invitation card. With no guard bean it returns before anything is bound, so
     * the holder keeps whatever it last showed.
     */
    private void setGuardData(GuardViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        GuardBean guardBean = msgChatBean.getGuardBean();
        if (guardBean == null) {
            return;
        }

        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);

        viewHolder.mViewBinding.tvContent.setText(guardBean.getDesc());

        // isAgree 0 is the pending card with reject and agree buttons. 1 shows the rejected state.
        // Any other value shows the accepted state with a single wide button.
        if (guardBean.getIsAgree() == 0) {
            viewHolder.mViewBinding.ivBg.setBackgroundResource(R.mipmap.img_yaq_kap);
            viewHolder.mViewBinding.tvContent.setTextColor(Color.parseColor("#4C454A"));
            viewHolder.mViewBinding.tvOper.setText("拒绝");
            viewHolder.mViewBinding.tvOper.setTextColor(Color.parseColor("#534C51"));
            viewHolder.mViewBinding.llReject.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.llAgree.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvPrice.setText(guardBean.getAmount());

            // The existing LayoutParams object is changed in place. Both branches set width and
            // height, so a recycled holder never keeps the other state's size: 143x40 dp beside
            // the agree button versus 287x40 dp on its own.
            ViewGroup.LayoutParams layoutParams = viewHolder.mViewBinding.llReject.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(143);
            layoutParams.height = SizeUtils.dp2px(40);
            viewHolder.mViewBinding.llReject.setBackgroundResource(R.drawable.bg_guard_btn1);
            viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xincheng);
        } else {
            viewHolder.mViewBinding.ivBg.setBackgroundResource(R.drawable.bg_msg_chat_guard);
            viewHolder.mViewBinding.tvContent.setTextColor(Color.parseColor("#FFF3FB"));
            viewHolder.mViewBinding.tvOper.setText(guardBean.getIsAgree() == 1 ? "已拒绝" : "已接受邀请");
            viewHolder.mViewBinding.tvOper.setTextColor(Color.WHITE);
            viewHolder.mViewBinding.llAgree.setVisibility(View.GONE);
            viewHolder.mViewBinding.llReject.setVisibility(View.VISIBLE);
            if (guardBean.getIsAgree() == 1) {
                viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xinsui_hui);
            } else {
                viewHolder.mViewBinding.ivReject.setImageResource(R.mipmap.ic_xincheng);
            }
            ViewGroup.LayoutParams layoutParams = viewHolder.mViewBinding.llReject.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(287);
            layoutParams.height = SizeUtils.dp2px(40);
            viewHolder.mViewBinding.llReject.setBackgroundResource(R.drawable.bg_msg_chat_guard_operated);
        }

        // isAgree is read when the tap happens, not when the row is bound. So once the bean is
        // updated to a decided state, taps are ignored even before the row is rebound.
        viewHolder.mViewBinding.llReject.setOnClickListener(v -> {
            if (guardBean.getIsAgree() != 0) {
                return;
            }
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });

        viewHolder.mViewBinding.llAgree.setOnClickListener(v -> {
            if (guardBean.getIsAgree() != 0) {
                return;
            }
            if (mOnMsgItemListener != null) {
                mOnMsgItemListener.onMsgItem(v, position, msgChatBean, null);
            }
        });
    }

    /**
     * Fallback row for payload types this build cannot render. It shows a fixed placeholder text
     * plus an update prompt instead of the content.
     */
    private void setUnknown(UnknownViewHolder viewHolder, int position) {
        MsgChatBean msgChatBean = mDataList.get(position);
        showTime(viewHolder.mViewBinding.itemChatTime, msgChatBean, position);
        if (msgChatBean.isReBack()) {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(viewHolder.mViewBinding.tvReBack, position);
            return;
        } else {
            viewHolder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            viewHolder.mViewBinding.tvReBack.setVisibility(View.GONE);
        }

        // Unknown rows are always drawn as incoming, left-side messages, using the left VIP
        // styling.
        VipUtils.setLeftChatBg(mActivity, viewHolder.mViewBinding.itemChatText, leftVipInfo);
        viewHolder.mViewBinding.itemChatText.setText("您收到一条新消息");

        //设置头像
        String head = "";
        if (msgChatBean.getUserBean() != null) {
            head = msgChatBean.getUserBean().getHead();
        }
        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatHead, head);

        //设置挂件
        VipUtils.setLeftChatHeadWear(viewHolder.mViewBinding.ivWear, leftVipInfo);
        clickHead(viewHolder.mViewBinding.itemChatHead, msgChatBean, position);
        viewHolder.mViewBinding.itemChatSelect.setSelected(msgChatBean.isSelect());
        viewHolder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = viewHolder.mViewBinding.itemChatSelect.isSelected();
                if (!selected && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                viewHolder.mViewBinding.itemChatSelect.setSelected(!selected);
                msgChatBean.setSelect(viewHolder.mViewBinding.itemChatSelect.isSelected());

                LogUtils.debug("==select==", viewHolder.mViewBinding.itemChatSelect.isSelected() + "==" + position + "==" + msgChatBean.getPayLoadType() + "==" + msgChatBean.getContent() + "==" + msgChatBean.getMsgId() + "==" + msgChatBean.getLocalMsgId());

                long localMsgId = msgChatBean.getLocalMsgId();
                if (viewHolder.mViewBinding.itemChatSelect.isSelected()){
                    mChatBeanMap.put(localMsgId, msgChatBean);
                }else {
                    mChatBeanMap.remove(localMsgId );
                }
            }
        });
        // Long-press always returns true so the tap is consumed. It does nothing in multi-select
        // mode or when no listener is set.
        viewHolder.mViewBinding.itemChatText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener == null || mMsgListType == 1) {
                    return true;
                }
                onItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
        });

        // The tip is always shown for unknown rows. It carries the update link rather than a
        // receipt.
        viewHolder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(viewHolder.mViewBinding.itemChatIcon, "", optionChat);

        String tipText = String.format(Locale.getDefault(),
                "您收到一条新消息，请更新版本查看详情，<a href='%s://%s'>更新版本></a>",
                "friendto",
                "checkupdate");
        ClickSpanUtils.setClickableSpan(viewHolder.mViewBinding.itemChatTip, tipText, new OnSimpleClickSpanListener() {
            @Override
            public void onClick(View widget, String url) {
                super.onClick(widget, url);
                // A blank URL is ignored so the router is never called without a target.
                if (StringUtils.isBlank(url)) {
                    return;
                }
                // The trailing 0L is passed to the router unchanged. Its meaning lies in
                // PageRouter.
                PageRouter.jump(mActivity, url, 0L);
            }
        });
    }

}
