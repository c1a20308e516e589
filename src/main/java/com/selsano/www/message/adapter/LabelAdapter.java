/*
 * Shows a list of image URLs as rounded images without a placeholder. The constructor type picks
 * the row layout.
 */
package com.selsano.www.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.fenlenia.comm.utils.GlideUtils;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelAdapter(int type) {
        // Type 1 uses item_label, and any other value uses item_user_label.
        super(type == 1 ? R.layout.item_label : R.layout.item_user_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadRoundImage(iv, item, GlideUtils.optionNoPlaceholder);
    }
}
