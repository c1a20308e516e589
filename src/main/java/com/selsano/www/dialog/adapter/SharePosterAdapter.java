/*
 * Binds the ShareBean list given to the constructor, each row showing the bean's icon resource and
 * its text in the item_share_poster layout.
 */
package com.selsano.www.dialog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.bean.ShareBean;

import java.util.List;

public class SharePosterAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public SharePosterAdapter(List<ShareBean> data) {
        super(R.layout.item_share_poster, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareBean item) {
        baseViewHolder.setImageResource(R.id.item_share_icon, item.getIcon()).setText(R.id.item_share_text, item.getText());
    }
}
