/*
 * Binds each MsgChatBean to an item_msg_call row through view binding, with images loaded by Glide
 * through the hosting Fragment. Every bind sets each view it touches, either from the item or to a
 * fixed state.
 */
package com.selsano.www.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ItemMsgCallBinding;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils2;

/**
 * The call list: one row per partner with avatar, name, intimacy, the last call and a button
 * (R.id.msgCall) that calls back in the same kind, voice or video.
 */
public class MsgCallAdapter extends BaseQuickAdapter<MsgChatBean, BaseViewHolder> {

    private final Fragment mFragment;

    public MsgCallAdapter(Fragment fragment) {
        super(R.layout.item_msg_call);
        mFragment = fragment;
        // Registers the call button for child clicks, so a tap on it reaches whatever
        // item-child-click listener the adapter's user sets, not the row click.
        addChildClickViewIds(R.id.msgCall);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MsgChatBean item) {
        // Binds the recycled item view again on each call; every view set below is overwritten, so
        // no value from a previous item is left behind.
        ItemMsgCallBinding binding = ItemMsgCallBinding.bind(holder.itemView);
        UserInfoBean.UserBean userBean = item.getUserBean();
        // A missing user gives an empty URL, so Glide receives "" rather than null.
        GlideUtils2.INSTANCE.loadImage(mFragment, binding.msgHead, userBean == null ? "" : userBean.getHead(), 0f, 0f, GlideUtils2.OptionRecSmall());
        binding.msgName.setText(userBean == null ? "" : userBean.getName());
        // Fills the intimacy value into the intimacy_value string template.
        binding.msgIntimacy.setText(String.format(getContext().getString(R.string.intimacy_value), item.getIntimacyValue()));
        binding.msgContent.setText(item.getContent());
        binding.msgTime.setText(TimeAgoUtils.getFormatTime(item.getMsgTime()));
        binding.msgBadge.setBadgeNumber(item.getUnReadCount());
        // Only the exact string "VIDEO" shows the video icon; null or any other value shows the
        // voice icon, and putting the constant first keeps a null type from throwing.
        binding.msgCall.setImageResource("VIDEO".equals(item.getCallType()) ? R.mipmap.icon_video_32_nor : R.mipmap.icon_voice_32_nor);
        binding.ivGuard.setVisibility(GuardUtils.isGuard(item.getUid()) ? View.VISIBLE : View.GONE);
        // These views are set to fixed states on every bind, so a recycled row never keeps one
        // shown from another item.
        binding.ivWear.setVisibility(View.INVISIBLE);
        binding.ivNewer.setVisibility(View.GONE);
        binding.svgaLive.setVisibility(View.GONE);
        // Empty when the user or its online data is missing, which hides the indicator with
        // INVISIBLE, keeping its space in the layout rather than collapsing it.
        String status = userBean == null || userBean.getOnline() == null ? "" : userBean.getOnline().getStatus();
        binding.itemOnlineStatus.setVisibility("ONLINE".equals(status) ? View.VISIBLE : View.INVISIBLE);
        binding.itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_online);
    }
}
