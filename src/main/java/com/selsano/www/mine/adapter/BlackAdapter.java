/*
 * Renders rows of a user list, each with name, bio, avatar, auth badge, online-status tag and a
 * delete control. Taps on the delete control are routed through the adapter's child-click
 * listener.
 */
package com.selsano.www.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.bean.UserInfoBean;
import com.fenlenia.comm.utils.GlideUtils;

public class BlackAdapter extends BaseQuickAdapter<UserInfoBean.UserBean, BaseViewHolder> {

    public BlackAdapter() {
        super(R.layout.item_black);
        // Registers the delete view so its taps reach the child-click listener instead of the
        // row's item-click listener.
        addChildClickViewIds(R.id.item_black_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoBean.UserBean item) {
        // The bio line is hidden when the bio is null or empty. The auth badge shows only for
        // authenticated users, and the delete button only when isDelete is true.
        helper.setText(R.id.item_black_name, item.getName())
                .setText(R.id.item_black_sign, item.getBio())
                .setGone(R.id.item_black_sign, TextUtils.isEmpty(item.getBio()))
                .setGone(R.id.itemAuthStatus, !item.isAuth())
                .setGone(R.id.item_black_delete, !item.isDelete());

        ShapeableImageView itemHead = helper.getView(R.id.item_black_head);
        AppCompatImageView itemOnline = helper.getView(R.id.item_black_online);
        
        // 设置头像
        GlideUtils.loadRoundImage(itemHead, item.getHead());
        
        // 设置在线状态
        switch (item.getOnline().getStatus()) {
            // Status strings map to tags: ONLINE, ACTIVE and INCALL each show their own icon, and
            // the view is made visible again because a recycled row may have hidden it.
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
            // Any other status, including an empty string, hides the tag entirely.
            default:
                itemOnline.setVisibility(View.GONE);
                break;
        }
    }
}
