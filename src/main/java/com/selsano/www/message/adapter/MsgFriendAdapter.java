/*
 * Binds one conversation entry to each item_msg_friend row: avatar and optional frame, unread
 * badge, name, time, intimacy text, status markers, relation labels, a message preview and the
 * online tag. Fields from the user bean fall back to empty strings and a zero live id when the
 * bean is null, so the rest of the binding runs without user data. A positive live id switches the
 * row to live mode: an avatar tap opens the live room, an SVGA animation plays, and the new-user
 * icon and online tag are hidden. Otherwise a tap opens the chat screen. Rows are recycled, so
 * each branch resets the views the other branch may have set.
 */
package com.selsano.www.message.adapter;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeAgoUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.fenlenia.comm.utils.GlideUtils2;
import com.fenlenia.comm.utils.NinePatchUtils;
import com.fenlenia.comm.widget.BadgeView;

import org.apache.commons.lang3.StringUtils;

public class MsgFriendAdapter extends BaseQuickAdapter<MsgChatBean, BaseViewHolder> {

    /**
     * Passed as the first argument to every GlideUtils2 and NinePatchUtils load in this adapter.
     */
    private final Fragment mFragment;

    public MsgFriendAdapter(Fragment onlineFragment) {
        super(R.layout.item_msg_friend);
        this.mFragment = onlineFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgChatBean item) {
        UserInfoBean.UserBean userBean = item.getUserBean();
        // These defaults stay in place when the entry has no user bean, so livingId 0 makes the
        // row non-live.
        String head = "";
        String name = "";
        String city = "";
        String newIcon = "";
        long livingId = 0;
        if (userBean != null) {
            head = userBean.getHead();
            name = userBean.getName();
            city = userBean.getCity();
            newIcon = userBean.getLabelUrl();
            livingId = userBean.getLivingId();
        }

        ShapeableImageView shapeableImageView = holder.getView(R.id.msg_head);
        GlideUtils2.INSTANCE.loadImage(mFragment, shapeableImageView, head, 0, 0, GlideUtils2.OptionRecSmall());
        AppCompatImageView ivWear = holder.getView(R.id.ivWear);
        // The frame shows only when the online object exists and its head-box URL is not blank;
        // INVISIBLE keeps the frame's layout space so the avatar does not shift.
        if (userBean != null && userBean.getOnline() != null && StringUtils.isNotBlank(userBean.getOnline().getHeadBoxUrl())) {
            ivWear.setVisibility(View.VISIBLE);
            NinePatchUtils.INSTANCE.loadNinePatch(mFragment, "消息页-头像框", ivWear, userBean.getOnline().getHeadBoxUrl());
        } else {
            ivWear.setVisibility(View.INVISIBLE);
        }
        BadgeView badgeView = holder.getView(R.id.msg_badge);
        badgeView.setBadgeNumber(item.getUnReadCount());
        // The intimacy value fills the placeholder in the intimacy_value string resource.
        String intimacy = String.format(getContext().getString(R.string.intimacy_value), item.getIntimacyValue());

        // Final copies are needed so the anonymous click listener can capture the live state and
        // id from this bind.
        final boolean isLive = livingId > 0;
        final long finalLivingId = livingId;
        // The failure marker shows only when the message state is 2, the guard icon only when
        // GuardUtils.isGuard returns true for the uid, and the live animation view only in live
        // mode.
        holder.setText(R.id.msg_name, name)
                .setText(R.id.msgTime, TimeAgoUtils.getFormatTime(item.getMsgTime()))
                .setText(R.id.msg_intimacy_value, intimacy)
                .setGone(R.id.msg_failed, item.getMsgState() != 2)
                .setGone(R.id.ivGuard, !GuardUtils.isGuard(item.getUid()))
                .setGone(R.id.svgaLive, !isLive);

        // 标签显示
        RecyclerView recyclerView = holder.getView(R.id.rvLabel);
        // A fresh label adapter is built on every bind; the list is set to null without a user
        // bean so a recycled row drops its earlier labels.
        LabelAdapter labelAdapter = new LabelAdapter(1);
        if (userBean != null) {
            labelAdapter.setList(userBean.getRelationLabels());
        } else {
            labelAdapter.setList(null);
        }
        recyclerView.setAdapter(labelAdapter);

        AppCompatTextView msgContent = holder.getView(R.id.msgContent);
        // The payload type "UNKNOWN" replaces the preview with a fixed upgrade prompt.
        if (TextUtils.equals(item.getPayLoadType(), "UNKNOWN")) {
            msgContent.setText("当前版本过低，请升级后查看");
        } else {
            if (item.isReBack()) {
                // Direction 1 uses the first-person recall text; any other direction puts the
                // user's name in quotes.
                String content = item.getDirection() == 1 ? "你撤回了一条消息" : String.format("“%s”撤回了一条消息", name);
                msgContent.setText(content);
            } else {
                // The preview is built as HTML: the labels and a space, then the content in a grey
                // font tag. For example, labels "[Draft]" and content "hi" give "[Draft] <font
                // color='#999999'>hi</font>".
                StringBuilder spanText = new StringBuilder();
                final String labels = item.getLabels();
                if (!TextUtils.isEmpty(labels)) {
                    spanText.append(labels);
                    spanText.append(" ");
                }
                spanText.append("<font color='#999999'>");
                spanText.append(item.getContent());
                spanText.append("</font>");
                Spanned html = HtmlCompat.fromHtml(spanText.toString(), FROM_HTML_MODE_COMPACT);
                msgContent.setText(html);
            }
        }

        final UserInfoBean.UserBean finalUserBean = userBean;
        // The listener is replaced on every bind, so a tap uses the live state captured here, not
        // the state when the view was first made.
        shapeableImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLive) {
                    LiveAudienceActivity.Companion.openActivity(LoveApplication.getInstance().getTopActivity(), finalLivingId);
                } else {
                    // When not live, the chat screen opens with the constant 3 and the captured
                    // user bean.
                    MsgChatActivity.Companion.openActivity(LoveApplication.getInstance().getTopActivity(), 3, finalUserBean);
                }
            }
        });

        AppCompatImageView ivNew = holder.getView(R.id.ivNewer);
        SVGAImageView svgaImageView = holder.getView(R.id.svgaLive);
        if (isLive) {
            ivNew.setVisibility(View.GONE);
            // The live animation is decoded from assets on each bind and starts only on
            // completion; onError is empty, so a failed decode leaves the view without an
            // animation.
            SVGAParser.Companion.shareParser().decodeFromAssets("svga/yl_live_status2.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } else {
            // The icon view is hidden when the label URL is empty, but the load still runs so a
            // recycled row replaces any image it showed before.
            if (newIcon.isEmpty()) {
                ivNew.setVisibility(View.GONE);
            } else {
                ivNew.setVisibility(View.VISIBLE);
            }
            GlideUtils2.INSTANCE.loadImage(mFragment, ivNew, newIcon, 0, 0, GlideUtils2.OptionComm());
            // Stopping and clearing the animation keeps a row recycled from a live user from still
            // playing it.
            svgaImageView.stopAnimation(true);
            svgaImageView.clear();
        }

        View itemOnlineStatus = holder.getView(R.id.item_online_status);

        // Live rows always hide the online tag, whatever the online status is.
        if (isLive) {
            itemOnlineStatus.setVisibility(View.INVISIBLE);
        } else {
            // A missing user or online object maps to an empty string, because a switch on a null
            // String would throw; the empty string then falls to the default case.
            final String status = userBean == null || userBean.getOnline() == null ? "" : userBean.getOnline().getStatus();
            switch (status) {
                case "INCALL":
                    itemOnlineStatus.setVisibility(View.VISIBLE);
                    itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_busy);
                    break;
                case "ONLINE":
                    itemOnlineStatus.setVisibility(View.VISIBLE);
                    itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_online);
                    break;
                case "ACTIVE":
                    itemOnlineStatus.setVisibility(View.VISIBLE);
                    itemOnlineStatus.setBackgroundResource(R.drawable.bg_tag_activite);
                    break;
                case "OFFLINE":
                default:
                    itemOnlineStatus.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
