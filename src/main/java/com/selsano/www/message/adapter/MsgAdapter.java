package com.selsano.www.message.adapter;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ItemMsgBinding;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils2;

import org.apache.commons.lang3.StringUtils;

/**
 * The conversation list: one row per partner with avatar, name, time, unread badge, labels and the
 * last message. The system row shows a fixed icon and title. Type 1 (the no-reply list) also shows
 * the row's reply hint. Taps on the avatar go to the OnHeadClickListener.
 */
public class MsgAdapter extends BaseQuickAdapter<MsgChatBean, BaseViewHolder> {

    public interface OnHeadClickListener {
        void onSystemHeadClick();

        void onNoReplyHeadClick();

        void onUserHeadClick(MsgAdapter adapter, MsgChatBean item, long livingId, UserInfoBean.UserBean userBean);
    }

    /**
     * The Fragment or Activity the images load for.
     */
    private final Object mOwner;
    private final int mType;
    private final OnHeadClickListener mOnHeadClickListener;

    public MsgAdapter(Object owner, OnHeadClickListener onHeadClickListener) {
        this(owner, 0, onHeadClickListener);
    }

    public MsgAdapter(Object owner, int type, OnHeadClickListener onHeadClickListener) {
        super(R.layout.item_msg);
        mOwner = owner;
        mType = type;
        mOnHeadClickListener = onHeadClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MsgChatBean item) {
        ItemMsgBinding binding = ItemMsgBinding.bind(holder.itemView);
        UserInfoBean.UserBean userBean = item.getUserBean();
        boolean isSystem = TextUtils.equals(item.getPayLoadType(), "NOTICE");
        String name = "", head = "", city = "";
        long livingId = 0;
        if (userBean != null) {
            name = userBean.getName();
            head = userBean.getHead();
            city = userBean.getCity();
            livingId = userBean.getLivingId();
        }
        binding.clParent.setBackgroundColor(Color.parseColor(item.isTop() ? "#40c1c1c1" : "#00000000"));
        binding.tvTop.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        binding.msgBadge.setBadgeNumber(item.getUnReadCount());
        binding.msgName.setText(isSystem ? "系统消息" : name);
        binding.msgLocation.setText(isSystem ? "" : city);
        binding.msgTime.setText(TimeAgoUtils.getFormatTime(item.getMsgTime()));
        binding.msgFailed.setVisibility(item.getMsgState() == 2 ? View.VISIBLE : View.GONE);
        binding.ivGuard.setVisibility(GuardUtils.isGuard(item.getUid()) ? View.VISIBLE : View.GONE);

        if (isSystem) {
            binding.msgHead.setImageResource(R.mipmap.icon_system_62);
        } else {
            GlideUtils2.INSTANCE.loadImage(mOwner, binding.msgHead, head, 0f, 0f, GlideUtils2.OptionRecSmall());
        }
        String newIcon = userBean == null ? "" : userBean.getLabelUrl();
        binding.ivNewer.setVisibility(StringUtils.isBlank(newIcon) ? View.GONE : View.VISIBLE);
        GlideUtils2.INSTANCE.loadImage(mOwner, binding.ivNewer, newIcon, 0f, 0f, GlideUtils2.OptionComm());
        binding.ivWear.setVisibility(View.INVISIBLE);
        binding.svgaLive.setVisibility(livingId > 0 ? View.VISIBLE : View.GONE);

        LabelAdapter labelAdapter = new LabelAdapter(1);
        labelAdapter.setList(userBean == null ? null : userBean.getRelationLabels());
        binding.rvLabel.setAdapter(labelAdapter);

        if (TextUtils.equals(item.getPayLoadType(), "UNKNOWN")) {
            binding.msgContent.setText("当前版本过低，请升级后查看");
        } else if (item.isReBack()) {
            binding.msgContent.setText(item.getDirection() == 1 ? "你撤回了一条消息" : "“" + name + "”撤回了一条消息");
        } else {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(item.getLabels())) {
                text.append(item.getLabels()).append(" ");
            }
            text.append("<font color='#999999'>").append(item.getContent()).append("</font>");
            binding.msgContent.setText(HtmlCompat.fromHtml(text.toString(), FROM_HTML_MODE_COMPACT));
        }
        boolean showReply = mType == 1 && StringUtils.isNotBlank(item.getNoReplyText());
        binding.msgReply.setVisibility(showReply ? View.VISIBLE : View.GONE);
        binding.msgReply.setText(showReply ? item.getNoReplyText() : "");

        String status = isSystem || livingId > 0 || userBean == null || userBean.getOnline() == null ? "" : userBean.getOnline().getStatus();
        switch (status) {
            case "ONLINE":
                binding.itemOnlineStatus.setVisibility(View.VISIBLE);
                binding.itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_online);
                break;
            case "ACTIVE":
                binding.itemOnlineStatus.setVisibility(View.VISIBLE);
                binding.itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_activite);
                break;
            case "INCALL":
                binding.itemOnlineStatus.setVisibility(View.VISIBLE);
                binding.itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_busy);
                break;
            default:
                binding.itemOnlineStatus.setVisibility(View.INVISIBLE);
                break;
        }

        final long finalLivingId = livingId;
        binding.msgHead.setOnClickListener(v -> {
            if (mOnHeadClickListener == null) return;
            if (isSystem) {
                mOnHeadClickListener.onSystemHeadClick();
            } else if (TextUtils.equals(item.getPayLoadType(), "USER_NO_REPLY")) {
                mOnHeadClickListener.onNoReplyHeadClick();
            } else {
                mOnHeadClickListener.onUserHeadClick(this, item, finalLivingId, item.getUserBean());
            }
        });
    }
}
