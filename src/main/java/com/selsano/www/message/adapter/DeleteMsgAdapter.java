/*
 * Binds chat conversation rows for a list whose entries can be selected. Each row shows a pin
 * highlight, a selection mark, an unread badge, the peer's name, time and city, relation labels, a
 * message preview, an avatar and an online status. Every view is set on every path in convert, so
 * a recycled row never keeps the previous conversation's state. Rows with payload type NOTICE are
 * system entries, with a fixed title, no location, a bundled icon and a hidden status dot. Peer
 * details come from the optional user bean, and empty strings are used when it is absent.
 */
package com.selsano.www.message.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils2;
import com.fenlenia.comm.widget.BadgeView;

public class DeleteMsgAdapter extends BaseQuickAdapter<MsgChatBean, BaseViewHolder> {

    /**
     * Passed to the Glide helper as the load context for avatars.
     */
    private final FragmentActivity mActivity;

    public DeleteMsgAdapter(FragmentActivity context) {
        super(R.layout.item_delete_msg);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgChatBean item) {
        ConstraintLayout clParent = helper.getView(R.id.clParent);
        // Pinned rows get a translucent gray ARGB tint (alpha 0x40). Others get fully transparent,
        // which resets a recycled row.
        clParent.setBackgroundColor(Color.parseColor(item.isTop() ? "#40c1c1c1" : "#00000000"));
        helper.getView(R.id.ivSelect).setSelected(item.isSelect());


        // Empty defaults let rows without a user bean still render, with a blank name, city and
        // avatar URL.
        String name = "", avatar = "", location = "";

        BadgeView msgCount = helper.getView(R.id.msg_badge);
        msgCount.setBadgeNumber(item.getUnReadCount());

        UserInfoBean.UserBean user = item.getUserBean();
        if (user != null) {
            avatar = user.getHead();
            name = user.getName();
            location = user.getCity();
        }
        // The failure mark stays visible only when the message state equals 2. The guard icon is
        // hidden unless the sender's uid passes GuardUtils.isGuard.
        helper.setText(R.id.msg_name, TextUtils.equals(item.getPayLoadType(), "NOTICE") ? "系统消息" : name)
                .setText(R.id.msgTime, TimeAgoUtils.getFormatTime(item.getMsgTime()))
                .setText(R.id.msg_location, TextUtils.equals(item.getPayLoadType(), "NOTICE") ? "" : location)
                .setGone(R.id.msg_failed, item.getMsgState() != 2)
                .setGone(R.id.ivGuard, !GuardUtils.isGuard(item.getUid()));
        RecyclerView rvLabel = helper.getView(R.id.rvLabel);
        // A fresh type 1 (item_label layout) adapter is made on every bind. Null is passed when
        // there is no user bean.
        LabelAdapter labelAdapter = new LabelAdapter(1);
        if (user != null) {
            labelAdapter.setList(user.getRelationLabels());
        } else {
            labelAdapter.setList(null);
        }
        rvLabel.setAdapter(labelAdapter);


        AppCompatTextView msgContent = helper.getView(R.id.msgContent);

        // USER_TIPS content is HTML in which both spellings of white are rewritten to #6A6275,
        // because replaceAll is case-sensitive.
        if (TextUtils.equals(item.getPayLoadType(), "USER_TIPS")) {
            String rs = item.getContent().replaceAll("#FFFFFF", "#6A6275").replaceAll("#ffffff", "#6A6275");
            msgContent.setText(HtmlCompat.fromHtml(rs, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else if (item.isReBack()) {
            // Direction 1 means the local user recalled the message. Otherwise the peer's name is
            // quoted inside the text.
            msgContent.setText(item.getDirection() == 1 ? "你撤回了一条消息" : "“" + name + "”撤回了一条消息");
        } else {
            // Any labels come first, followed by a space and then the content wrapped in a gray
            // font tag. For example, labels "[Gift]" and content "hi" give "[Gift] <font
            // color='#999999'>hi</font>".
            StringBuilder mLabels = new StringBuilder();
            if (!TextUtils.isEmpty(item.getLabels())) {
                mLabels.append(item.getLabels());
                mLabels.append(" ");
            }
            mLabels.append("<font color='#999999'>").append(item.getContent()).append("</font>");
            msgContent.setText(HtmlCompat.fromHtml(mLabels.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        ShapeableImageView ivAvatar = helper.getView(R.id.msg_head);
        if (TextUtils.equals(item.getPayLoadType(), "NOTICE")) {
            ivAvatar.setImageResource(R.mipmap.icon_system_62);
        } else {
            GlideUtils2.INSTANCE.loadImage(mActivity, ivAvatar, avatar, 0f, 0f, GlideUtils2.OptionRecSmall());
        }

        // 在线状态
        View itemOnlineStatusView = helper.getView(R.id.item_online_status);

        if (!TextUtils.equals(item.getPayLoadType(), "NOTICE")) {
            // A missing user yields an empty status, which falls to the default case and hides the
            // dot.
            String status = user == null ? "" : user.getOnline().getStatus();
            switch (status) {
                case "ONLINE":
                    itemOnlineStatusView.setVisibility(View.VISIBLE);
                    itemOnlineStatusView.setBackgroundResource(R.drawable.bg_tag_online);
                    break;
                case "ACTIVE":
                    itemOnlineStatusView.setVisibility(View.VISIBLE);
                    itemOnlineStatusView.setBackgroundResource(R.drawable.bg_tag_activite);
                    break;
                case "INCALL":
                    itemOnlineStatusView.setVisibility(View.VISIBLE);
                    itemOnlineStatusView.setBackgroundResource(R.drawable.bg_tag_busy);
                    break;
                // INVISIBLE rather than GONE keeps the dot's layout space, so the row does not
                // shift.
                default:
                    itemOnlineStatusView.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            itemOnlineStatusView.setVisibility(View.INVISIBLE);
        }
    }
}
