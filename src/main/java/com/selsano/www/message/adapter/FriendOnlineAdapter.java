/*
 * Binds rows of online friends from user beans. Each row has a rounded avatar, name, formatted
 * online time, a resource-formatted intimacy score, a guard icon shown only for guard users, and a
 * nested horizontal list of relation label images.
 */
package com.selsano.www.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils;

public class FriendOnlineAdapter extends BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder> {

    public FriendOnlineAdapter() {
        super(R.layout.item_friend_online);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.UserBean item) {
        ShapeableImageView ivHead = helper.getView(R.id.msg_head);
        GlideUtils.loadRoundImage(ivHead, item.getHead());
        // The score is substituted into the localized intimacy_value format string.
        String intimacyValue = String.format(getContext().getString(R.string.intimacy_value), item.getIntimacyScore());

        helper.setText(R.id.msg_name, item.getName())
                .setText(R.id.msgTime, TimeAgoUtils.getFormatTime(item.getOnlineTime()))
                .setText(R.id.msg_intimacy_value, intimacyValue)
                .setGone(R.id.ivGuard, !GuardUtils.isGuard(item.getUserId()));
        RecyclerView rvLabel = helper.getView(R.id.rvLabel);
        // Type 1 selects the item_label layout, the same one the conversation rows use.
        LabelAdapter labelAdapter = new LabelAdapter(1);
        labelAdapter.setList(item.getRelationLabels());
        rvLabel.setAdapter(labelAdapter);
    }
}
