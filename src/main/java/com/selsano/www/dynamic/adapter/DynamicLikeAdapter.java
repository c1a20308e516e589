/*
 * Binds each user who liked a post to one item_dynamic_like row: the name, the like time turned
 * into relative text by TimeAgoUtils, and the avatar loaded as a round image by GlideUtils. The
 * adapter keeps no state beyond the list the base class holds.
 */
package com.selsano.www.dynamic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.utils.TimeAgoUtils;
import com.fenlenia.comm.utils.GlideUtils;

public class DynamicLikeAdapter extends BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder> {

    public DynamicLikeAdapter() {
        super(R.layout.item_dynamic_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoBean.UserBean item) {
        holder.setText(R.id.item_user_name, item.getName())
                .setText(R.id.item_dynamic_time, TimeAgoUtils.getFormatTime(item.getLikeTime()));
        ShapeableImageView userHead = holder.getView(R.id.item_user_head);
        GlideUtils.loadRoundImage(userHead, item.getHead());
    }
}
