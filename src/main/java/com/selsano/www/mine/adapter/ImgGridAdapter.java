/*
 * Shows each image URL string of a grid as a rounded image, using the shared gray placeholder
 * option while loading.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.fenlenia.comm.utils.GlideUtils;

public class ImgGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * No child views are registered, so only whole-item clicks are reported.
     */
    public ImgGridAdapter() {
        super(R.layout.item_img_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadRoundImage((AppCompatImageView) helper.getView(R.id.item_dynamic_multi_img), item, GlideUtils.optionPlaceholderGray);
    }

}
