/*
 * Lists gift send-count choices as "x<count>" followed by a title. Both texts use the select color
 * when the item is selected and the normal color otherwise.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.message.bean.GiftBean;

public class GiftCountAdapter extends BaseQuickAdapter<GiftBean.ConfBean, BaseViewHolder> {

    /**
     * Both colors stay 0 until onAttachedToRecyclerView resolves them, so convert depends on the
     * adapter being attached first.
     */
    private int mNormalColor;
    private int mSelectColor;

    public GiftCountAdapter() {
        super(R.layout.item_gift_count);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mNormalColor = ContextCompat.getColor(getContext(), R.color.public_text_b_bbbbbb);
        mSelectColor = ContextCompat.getColor(getContext(), R.color.public_main_coreTeal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GiftBean.ConfBean item) {
        // Selection is read from each item at bind time. Changing an item's select flag only shows
        // after that row is bound again.
        baseViewHolder.setText(R.id.item_gift_count_num, "x" + item.getSendCount())
                .setText(R.id.item_gift_count_text, item.getTitle())
                .setTextColor(R.id.item_gift_count_num, item.isSelect() ? mSelectColor : mNormalColor)
                .setTextColor(R.id.item_gift_count_text, item.isSelect() ? mSelectColor : mNormalColor);
    }
}
