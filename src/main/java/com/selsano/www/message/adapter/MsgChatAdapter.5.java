package com.selsano.www.message.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.listener.OnItemLongClickListener;
import com.selsano.www.listener.OnMsgItemListener;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.LeftGiftViewHolder;
import com.selsano.www.message.holder.RightCallViewHolder;
import com.selsano.www.message.holder.RightVoiceViewHolder;
import com.selsano.www.utils.VipUtils;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MsgChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 提示图标的加载选项
    public static final RequestOptions optionChat = new RequestOptions()
            .placeholder(R.mipmap.mess_ic_lingdang).diskCacheStrategy(DiskCacheStrategy.ALL);

    private OnMsgItemListener mOnMsgItemListener;
    private OnItemLongClickListener onItemLongClickListener;

    // 消息列表
    private final List<MsgChatBean> mDataList = new ArrayList<>();
    private int mMsgListType = 0;   // 1是编辑，0是查看

    private UserInfoBean.VipInfoBean leftVipInfo = new UserInfoBean.VipInfoBean();
    private UserInfoBean.VipInfoBean rightVipInfo = new UserInfoBean.VipInfoBean();

    /**
     * Selected messages keyed by local message id, shared by every row type and capped at 30
     * entries by the select handlers.
     */
    private Map<Long, MsgChatBean> mChatBeanMap = new TreeMap<>();

    private final FragmentActivity mActivity;

    /**
     * Binds a sent voice message: time header, withdrawn state, avatar and VIP decoration,
     * duration, send state, playback animation, and the selection box used when picking messages
     * to report.
     */
    private void setRightVoiceData(RightVoiceViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // 判断:撤回消息
        if (msgBean.isReBack()) {
            // A withdrawn message hides both the bubble and the receipt tip and shows only the
            // withdrawal notice. Because holders are recycled, the else branch must set all three
            // views back explicitly.
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);

        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            // The tip layout is shown here by default and then hidden again below for states 0 and
            // 1, or when there is no receipt content. A state outside 0 to 3 leaves it visible.
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);

            // 头像
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
            VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);

            // 时长
            String aduioTime = "";
            if (msgBean.getAudioBean() != null) {
                // Duration is printed as whole units followed by two apostrophes, so an audio time
                // of 12 shows as 12''. A missing audio bean shows 0''.
                aduioTime = String.format("%1$d''", msgBean.getAudioBean().getAudioTime());
            } else {
                aduioTime = String.format("%1$d''", 0);
            }

            // 设置语音布局背景
            VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatAudioLayout, rightVipInfo);
            VipUtils.setRightChatTextColor(holder.mViewBinding.itemChatAudioTime, rightVipInfo);
            holder.mViewBinding.itemChatAudioTime.setText(aduioTime);

            clickHead(holder.mViewBinding.itemChatHead, msgBean, position);

            // The failed icon reports the same callback as an audio tap, with the same position
            // and bean; the listener has to tell them apart by the view passed in.
            holder.mViewBinding.itemChatFailed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                    }
                }
            });

            // 消息状态：0  发送中...
            if (msgBean.getMsgState() == 0) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

                // 消息状态：1  发送成功
            } else if (msgBean.getMsgState() == 1) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

                // 消息状态：3 有回执
            } else if (msgBean.getMsgState() == 3) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
                if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }

                // 消息状态：2 发送失败
            } else if (msgBean.getMsgState() == 2) {
                holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
                holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
                if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                    holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                    holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                    holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
                }
            }

            // 语音播放动画与图标
            Drawable audioDrawableNormal;
            // The VIP bubble assets are used only when the user is a VIP and has chosen to wear
            // the right-side message style; otherwise the default voice animation and idle icon
            // are used.
            if (rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) {
                audioDrawableNormal = ContextCompat.getDrawable(mActivity, R.drawable.icon_right_voice_animation_vip);
                holder.mViewBinding.itemChatAudioIcon.setImageResource(R.mipmap.icon_right_voice_vip_3);
            } else {
                audioDrawableNormal = ContextCompat.getDrawable(mActivity, R.drawable.icon_right_voice_animation);
                holder.mViewBinding.itemChatAudioIcon.setImageResource(com.fenlenia.comm.R.mipmap.icon_right_voice_3);
            }
            // The same drawable is set as both indeterminate and progress drawable so the bar
            // shows the playing animation whichever mode it is in.
            holder.mViewBinding.itemChatAudioProgress.setIndeterminateDrawable(audioDrawableNormal);
            holder.mViewBinding.itemChatAudioProgress.setProgressDrawable(audioDrawableNormal);

            // 语音是否正在播放  1：正在播放
            if (msgBean.getAudioBean() != null && 1 == msgBean.getAudioBean().getAudioState()) {
                holder.mViewBinding.itemChatAudioIcon.setVisibility(View.GONE);
                holder.mViewBinding.itemChatAudioProgress.setVisibility(View.VISIBLE);

            } else {
                holder.mViewBinding.itemChatAudioIcon.setVisibility(View.VISIBLE);
                holder.mViewBinding.itemChatAudioProgress.setVisibility(View.GONE);
            }

            // 设置点击事件
            holder.mViewBinding.itemChatAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when there is no audio URL, so a message still uploading or
                    // without audio cannot start playback.
                    if (msgBean.getAudioBean() != null && !TextUtils.isEmpty(msgBean.getAudioBean().getAudioUrl())
                            && mOnMsgItemListener != null) {
                        mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                    }
                }
            });

            // 设置长按事件
            holder.mViewBinding.itemChatAudioLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press even when no listener is set, so it
                    // never also fires the click handler.
                    return true;
                }
            });

            holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
            // The select box is shown only in edit mode, 1; in view mode, 0, it is hidden but
            // keeps its selected state from the bean.
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                    // The limit counts entries in mChatBeanMap across all rows, not just visible
                    // ones; deselecting is always allowed so a full selection can still shrink.
                    // With 30 selected, tapping a 31st unselected row shows the toast and leaves
                    // both the view and the bean unchanged.
                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    // The new state is read back from the view rather than from msgBean, so the
                    // checkbox and msgBean.setSelect stay in step even if the bean was rebound
                    // with a stale flag.
                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                    boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                    msgBean.setSelect(select);
                    LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                            + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                    // Selections are keyed by local message id, so two beans sharing a local id
                    // overwrite each other in the map and the count under 30 reflects distinct
                    // ids. The TreeMap keeps the selected messages ordered by that id.
                    long selectId = msgBean.getLocalMsgId();

                    if (select) {
                        mChatBeanMap.put(selectId, msgBean);
                    } else {
                        mChatBeanMap.remove(selectId);
                    }
                }
            });

            showUnreadState(holder.mViewBinding.tvUnread, msgBean, position);
        }
    }

    /**
     * Call rows have no withdrawn state; they always show the bubble and pick the icon by call
     * type. A call type other than VOICE or VIDEO leaves whatever icon the recycled holder last
     * had.
     */
    private void setRightCallData(RightCallViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // 头像
        GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
        VipUtils.setRightChatHeadWear(holder.mViewBinding.ivWear, rightVipInfo);

        // 设置布局背景
        VipUtils.setRightChatBg(mActivity, holder.mViewBinding.itemChatCallLayout, rightVipInfo);
        VipUtils.setRightChatTextColor(holder.mViewBinding.itemChatCallTime, rightVipInfo);

        clickHead(holder.mViewBinding.itemChatHead, msgBean, position);
        clickCall(holder.mViewBinding.itemChatCallLayout, msgBean, position);

        // 通话图标
        if ("VOICE".equals(msgBean.getCallType())) {    // 语音通话
            holder.mViewBinding.itemChatCallIcon.setImageResource((rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) ?
                    R.mipmap.ic_dianhua_jinse : R.mipmap.icon_bubble_voice_24);

        } else if ("VIDEO".equals(msgBean.getCallType())) {   // 视频通话
            holder.mViewBinding.itemChatCallIcon.setImageResource((rightVipInfo != null && rightVipInfo.isVip() && rightVipInfo.isWearRightMsg()) ?
                    R.mipmap.ic_ship_jinse : R.mipmap.icon_bubble_video_24);
        }

        // For call rows the message content holds the text shown as the call duration or result.
        holder.mViewBinding.itemChatCallTime.setText(msgBean.getContent());

        // 消息状态：0  发送中...
        if (msgBean.getMsgState() == 0) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

            // 消息状态：1  发送成功
        } else if (msgBean.getMsgState() == 1) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);

            // 消息状态：3  有回执
        } else if (msgBean.getMsgState() == 3) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.GONE);
            if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }

            // 消息状态：2 发送失败
        } else if (msgBean.getMsgState() == 2) {
            holder.mViewBinding.itemChatProgress.setVisibility(View.GONE);
            holder.mViewBinding.itemChatFailed.setVisibility(View.VISIBLE);
            if (msgBean.getReceiptBean() != null && !TextUtils.isEmpty(msgBean.getReceiptBean().getContent())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, msgBean.getReceiptBean().getIcon(), optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getReceiptBean().getContent(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }

        holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
        holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
        holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                // Same 30-entry cap as the voice row; every selectable row type shares
                // mChatBeanMap, so the cap covers the whole selection.
                if (!isSelect && mChatBeanMap.size() >= 30) {
                    ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                    return;
                }

                holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                msgBean.setSelect(select);
                LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                        + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                long selectId = msgBean.getLocalMsgId();

                if (select) {
                    mChatBeanMap.put(selectId, msgBean);
                } else {
                    mChatBeanMap.remove(selectId);
                }
            }
        });

        showUnreadState(holder.mViewBinding.tvUnread, msgBean, position);
    }

    /**
     * Binds a received gift message; the left-side VIP info drives the avatar decoration.
     */
    private void setLeftGiftData(LeftGiftViewHolder holder, int position) {
        MsgChatBean msgBean = mDataList.get(position);
        showTime(holder.mViewBinding.itemChatTime, msgBean, position);

        // The gift bean is read before the withdrawn check but used only when the message is not
        // withdrawn. When it is null, the count, name and image keep the recycled holder's values.
        MsgChatBean.GiftBean giftBean = msgBean.getGiftBean();

        // 判断:撤回消息
        if (msgBean.isReBack()) {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.GONE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            holder.mViewBinding.tvReBack.setVisibility(View.VISIBLE);
            setReBack(holder.mViewBinding.tvReBack, position);
        } else {
            holder.mViewBinding.itemChatContentLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
            holder.mViewBinding.tvReBack.setVisibility(View.GONE);

            // 礼物
            if (giftBean != null) {
                // Count is prefixed with x, so a send count of 3 shows x3.
                holder.mViewBinding.tvGiftCount.setText(String.format("x%s", giftBean.getSendCount()));
                holder.mViewBinding.tvGiftName.setText(giftBean.getName());
                GlideUtils.loadRoundImage(holder.mViewBinding.ivGift,
                        giftBean.getIcon(), GlideUtils.optionNoPlaceholder);
            }

            // 标题
            holder.mViewBinding.tvTitle.setText("收到礼物");

            // 头像
            GlideUtils.loadRoundImage(holder.mViewBinding.itemChatHead, msgBean.getUserBean() == null ? "" : msgBean.getUserBean().getHead());
            VipUtils.setLeftChatHeadWear(holder.mViewBinding.ivWear, leftVipInfo);

            clickHead(holder.mViewBinding.itemChatHead, msgBean, position);

            holder.mViewBinding.itemChatSelect.setSelected(msgBean.isSelect());
            holder.mViewBinding.itemChatSelect.setVisibility(mMsgListType == 1 ? View.VISIBLE : View.GONE);
            holder.mViewBinding.itemChatSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = holder.mViewBinding.itemChatSelect.isSelected();

                    // Same 30-entry cap shared with the other row types through mChatBeanMap.
                    if (!isSelect && mChatBeanMap.size() >= 30) {
                        ToastUtils.show(String.format(mActivity.getString(R.string.report_msg_history_toast), 30));
                        return;
                    }

                    holder.mViewBinding.itemChatSelect.setSelected(!isSelect);

                    boolean select = holder.mViewBinding.itemChatSelect.isSelected();
                    msgBean.setSelect(select);
                    LogUtils.debug("==select==", select + "==" + position + "==" + msgBean.getPayLoadType() + "==" + msgBean.getContent()
                            + "==" + msgBean.getMsgId() + "==" + msgBean.getLocalMsgId());

                    long selectId = msgBean.getLocalMsgId();

                    if (select) {
                        mChatBeanMap.put(selectId, msgBean);
                    } else {
                        mChatBeanMap.remove(selectId);
                    }
                }
            });

            // 回一个
            holder.mViewBinding.tvSendGift.setOnClickListener(v -> {
                if (mOnMsgItemListener != null) {
                    mOnMsgItemListener.onMsgItem(v, position, msgBean, null);
                }
            });

            // 提示文案
            if (!TextUtils.isEmpty(msgBean.getTextTips())) {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImage(holder.mViewBinding.itemChatIcon, "", optionChat);
                holder.mViewBinding.itemChatTip.setText(getClickableHtml(msgBean.getTextTips(), msgBean.getUid()));
                holder.mViewBinding.itemChatTip.setHighlightColor(BaseApp.getInstance().getResources().getColor(2131099892));
                holder.mViewBinding.itemChatTip.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.mViewBinding.itemChatTipLayout.setVisibility(View.GONE);
            }
        }
    }
}
