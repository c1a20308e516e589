/*
 * Renders user rows for like lists, choosing between a super-like layout and a plain like layout
 * once at construction. Each row shows name, bio, avatar, auth badge, online tag and a heart whose
 * taps go to the child-click listener.
 */
package com.selsano.www.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.enums.LikeType;
import com.fenlenia.comm.utils.GlideUtils;

public class LikeAdapter extends BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder> {

    public LikeAdapter(int likeType) {
        // The layout is fixed per adapter: the two super-like types use item_super_like and every
        // other type uses item_like. Both layouts must therefore contain every id bound in
        // convert.
        super(likeType == LikeType.TYPE_MY_SUPER_LIKE || likeType == LikeType.TYPE_SUPER_LIKE_ME? R.layout.item_super_like:R.layout.item_like);
        addChildClickViewIds(R.id.itemLikeHeart);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.UserBean item) {
        // The bio line is hidden when the bio is null or empty, and the auth badge shows only when
        // isAuth is true.
        helper.setText(R.id.item_like_name, item.getName())
                .setText(R.id.item_like_sign, item.getBio())
                .setGone(R.id.item_like_sign, TextUtils.isEmpty(item.getBio()))
                .setGone(R.id.itemAuthStatus, !item.isAuth());

        ShapeableImageView itemHead = helper.getView(R.id.item_like_head);
        AppCompatImageView itemOnline = helper.getView(R.id.item_like_online);
        AppCompatImageView itemHeart = helper.getView(R.id.itemLikeHeart);
        GlideUtils.loadRoundImage(itemHead, item.getHead());
        // The heart's selected state is set from isLike on every bind, so a recycled row never
        // keeps a previous user's state.
        itemHeart.setSelected(item.isLike());
        
        // 设置在线状态
        switch (item.getOnline().getStatus()) {
            // Three known statuses each show their own icon and force the tag visible; anything
            // else hides it.
            case "ONLINE":
                itemOnline.setVisibility(View.VISIBLE);
                itemOnline.setImageResource(R.mipmap.tag_online_20);
                break;
            case "ACTIVE":
                itemOnline.setVisibility(View.VISIBLE);
                itemOnline.setImageResource(R.mipmap.tag_ativite_20);
                break;
            case "INCALL":
                itemOnline.setVisibility(View.VISIBLE);
                itemOnline.setImageResource(R.mipmap.tag_busy_20);
                break;
            default:
                itemOnline.setVisibility(View.GONE);
                break;
        }
    }
}
