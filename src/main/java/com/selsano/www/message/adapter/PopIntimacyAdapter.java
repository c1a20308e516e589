/*
 * Binds the intimacy level cards in a popup list. Each card takes one of three looks, checked in
 * priority order: current level, unlocked (isState true), or locked. The title, the level label,
 * the card background and the label background all follow that order. The expand button shows or
 * hides the description and writes the open flag back to the item, so the choice survives a
 * rebind.
 */
package com.selsano.www.message.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.message.bean.IntimacyBean;
import com.fenlenia.comm.utils.GlideUtils;

public class PopIntimacyAdapter extends BaseQuickAdapter<IntimacyBean.Intimacy, BaseViewHolder> {

    public PopIntimacyAdapter() {
        super(R.layout.pop_intimacy_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntimacyBean.Intimacy item) {
        // A locked level with diffIntimacyValue 20 gets "还差20°C解锁". A difference of 0 or below
        // leaves the label empty, and the label is then hidden below.
        String level = "";
        if (item.isCurrentLevel()) {
            level = "当前等级";
        } else if (item.isState()) {
            level = "已解锁";
        } else {
            if (item.getDiffIntimacyValue() > 0) {
                level = String.format("还差%s°C解锁", item.getDiffIntimacyValue());
            } else {
                level = "";
            }
        }

        // The spacer is hidden for the first item, and the description is shown only when the item
        // is open.
        holder.setGone(R.id.space, item.isFirst())
                .setText(R.id.tvTitle, item.getTitle())
                .setTextColor(R.id.tvTitle, Color.parseColor(item.isState() ? "#ffffff" : "#FF5490"))
                .setText(R.id.tvContent, item.getContent())
                .setTextColor(R.id.tvContent, Color.parseColor(item.isState() ? "#ffffff" : "#450606"))
                .setGone(R.id.tvContent, !item.isOpen())
                .setText(R.id.tvLevel, level)
                .setGone(R.id.tvLevel, TextUtils.isEmpty(level))
                .setTextColor(R.id.tvLevel, Color.parseColor(item.isState() ? "#ffffff" : "#FF5490"));
        // The initial value only matters as a default, because all three branches reassign it.
        int clCard = R.drawable.bg_intimacy_level_1;
        if (item.isCurrentLevel()) {
            clCard = R.drawable.bg_intimacy_level_2;
        } else if (item.isState()) {
            clCard = R.drawable.bg_intimacy_level_1;
        } else {
            clCard = R.drawable.bg_intimacy_level_3;
        }

        holder.setBackgroundResource(R.id.clCard, clCard)
                .setBackgroundColor(R.id.line, Color.parseColor(item.isState() ? "#FF6BC4" : "#FDC9D8"))
                .setImageResource(R.id.ivOperate, item.isState() ? R.drawable.pop_intimacy_level_operate : R.drawable.pop_intimacy_level_operate_lock);

        // The label background follows the same three-way order as the card background.
        TextView tvLevel = holder.getView(R.id.tvLevel);
        if (item.isCurrentLevel()) {
            tvLevel.setBackgroundResource(R.drawable.bg_pop_msg_intimacy_current);
        } else if (item.isState()) {
            tvLevel.setBackgroundResource(R.drawable.bg_pop_msg_intimacy_lock_y);
        } else {
            tvLevel.setBackgroundResource(R.drawable.bg_pop_msg_intimacy_lock_n);
        }

        final String icon = item.getIcon();
        final ImageView ivIcon = holder.getView(R.id.ivIcon);
        GlideUtils.loadRoundImage(ivIcon, icon);

        final ImageView ivOperate = holder.getView(R.id.ivOperate);
        // The selected state mirrors the item's open flag, so the click handler can read the
        // current state from the view.
        ivOperate.setSelected(item.isOpen());
        ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace for an open item: the view is selected, so the click hides the content,
                // flips the selection to false and stores open = false; the next click reverses
                // each step.
                holder.setGone(R.id.tvContent, ivOperate.isSelected());
                ivOperate.setSelected(!ivOperate.isSelected());
                item.setOpen(ivOperate.isSelected());
            }
        });
    }
}
