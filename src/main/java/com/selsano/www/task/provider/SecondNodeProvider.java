/*
 * Binds a SecondNode row: title, description and reward text, a circular icon, a red-packet image,
 * and one of three status views. The list adapter recycles rows, so convert resets the red-packet
 * image explicitly. It also sets all three status views for each known status.
 */
package com.selsano.www.task.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.task.bean.SecondNode;
import com.fenlenia.comm.utils.GlideUtils;

public class SecondNodeProvider extends BaseNodeProvider {
    /**
     * Shared by all rows. It shows the red-packet drawable while loading and caches both the
     * source and the transformed images on disk.
     */
    public static final RequestOptions option = new RequestOptions()
            .placeholder(R.mipmap.icon_redpocket_24)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    @Override
    public int getItemViewType() {
        // Returns 2, distinct from FirstNodeProvider's 1. The adapter uses this value to route
        // SecondNode items here.
        return 0x000002;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_second_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Throws ClassCastException if a node of any other type reaches this provider.
        SecondNode entity = (SecondNode) baseNode;

        baseViewHolder.setText(R.id.item_second_node_title, entity.getTitle())
                .setText(R.id.item_second_node_subtitle, entity.getDesc())
                .setText(R.id.item_second_node_coin, entity.getReward());

        ShapeableImageView iconView = baseViewHolder.getView(R.id.item_second_node_icon);
        GlideUtils.loadCircleImage(iconView, entity.getIcon());

        AppCompatImageView redPocketIconView = baseViewHolder.getView(R.id.item_second_node_red_pocket_icon);
        // getRedPacketIcon() must not be null, because trim() is called on it. If it is blank,
        // nothing is loaded and the view shows the red packet placeholder.
        if (!TextUtils.isEmpty(entity.getRedPacketIcon().trim())) {
            GlideUtils.loadRoundImage(redPocketIconView, entity.getRedPacketIcon(), option);
        } else {
            // Clearing cancels any Glide load still pending on this recycled view. Otherwise that
            // load could finish later and overwrite the placeholder with another row's image.
            Glide.with(redPocketIconView).clear(redPocketIconView);
            redPocketIconView.setImageResource(R.mipmap.icon_redpocket_24);
        }

        LinearLayoutCompat unfinishView = baseViewHolder.getView(R.id.item_second_node_unfinish);
        AppCompatTextView finishView = baseViewHolder.getView(R.id.item_second_node_finish);
        AppCompatTextView receiveView = baseViewHolder.getView(R.id.item_second_node_receive);

        // 任务状态(未完成 UNFIN, 已完成 FINISHED, 已领取 RECVED)
        String status = entity.getStatus();

        // Putting the constant first in equals keeps a null status from throwing. Each known
        // status shows exactly one of the three views. Any other value, null included, changes
        // none of them, so they keep the visibility left over from the view's earlier binding.
        if ("UNFIN".equals(status)) {
            unfinishView.setVisibility(View.VISIBLE);
            finishView.setVisibility(View.GONE);
            receiveView.setVisibility(View.GONE);
        } else if ("FINISHED".equals(status)) {
            unfinishView.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            receiveView.setVisibility(View.GONE);
        } else if ("RECVED".equals(status)) {
            unfinishView.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
            receiveView.setVisibility(View.VISIBLE);
        }
    }
}
