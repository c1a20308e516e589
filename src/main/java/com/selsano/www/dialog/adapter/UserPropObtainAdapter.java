/*
 * Binds users with a rounded head image and a name. The itemBg background's selected state follows
 * each user's check flag.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.message.bean.MsgUserPropObtainBean;
import com.fenlenia.comm.utils.GlideUtils;

public class UserPropObtainAdapter extends BaseQuickAdapter<MsgUserPropObtainBean.UserBean, BaseViewHolder> {
    public UserPropObtainAdapter() {
        super(R.layout.item_user_prop_obtain);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MsgUserPropObtainBean.UserBean item) {
        AppCompatImageView itemBg = (AppCompatImageView) baseViewHolder.getView(R.id.itemBg);
        GlideUtils.loadRoundImage((ShapeableImageView) baseViewHolder.getView(R.id.itemHead), item.getHead());
        baseViewHolder.setText(R.id.itemName, item.getName());
        itemBg.setSelected(item.getCheck());
    }
}
