/*
 * Binds each gift to an item_call_finish_gift cell. On every bind the cell width is forced to
 * 106dp, the icon is loaded with rounded corners, and the name and price are set, with a coin
 * suffix added to the price.
 */
package com.selsano.www.message.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.message.bean.SuperLikeGiftBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class SuperLikeGiftAdapter extends BaseQuickAdapter<SuperLikeGiftBean, BaseViewHolder> {
    public SuperLikeGiftAdapter() {
        super(R.layout.item_call_finish_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperLikeGiftBean item) {
        ConstraintLayout clParent = holder.getView(R.id.clParent);
        ViewGroup.LayoutParams params = clParent.getLayoutParams();
        // The width is overwritten on every bind, so the layout file's width for clParent has no
        // effect here; the height is left unchanged.
        params.width = SizeUtils.dp2px(106);
        clParent.setLayoutParams(params);

        final String icon = item.getIcon();
        final ImageView ivGift = holder.getView(R.id.ivGift);
        GlideUtils.loadRoundImage(ivGift, icon);

        // The price goes through %s, so a price of 50 shows as "50金币".
        holder.setText(R.id.tvGiftName, item.getName())
                .setText(R.id.tvGiftPrice, String.format("%s金币", item.getPrice()));
    }
}
