/*
 * Each item is a drawable resource id, set directly as the image of item_photo_head_img.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;

public class PhotoHeadAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PhotoHeadAdapter() {
        super(R.layout.item_photo_head);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer item) {
        baseViewHolder.setImageResource(R.id.item_photo_head_img, item);
    }
}
