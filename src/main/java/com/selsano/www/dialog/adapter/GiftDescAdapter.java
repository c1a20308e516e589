/*
 * Shows a list of strings, one row per string, each row inflated from item_gift_desc.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;

/**
 * The labels of the selected gift, one text per row.
 */
public class GiftDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GiftDescAdapter() {
        super(R.layout.item_gift_desc);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Puts the row's string into tvContent; each bind overwrites whatever text a recycled row
        // still held.
        holder.setText(R.id.tvContent, item);
    }
}
