/*
 * Banner adapter that fills each page of the item_live_wish_banner layout with one wish gift. Each
 * page shows a rounded icon loaded with GlideUtils.optionNoPlaceholder, the gift name and a
 * progress label.
 */
package com.selsano.www.live.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.selsano.www.R;
import com.selsano.www.live.bean.LiveWishInfoBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class WishBannerAdapter extends BaseBannerAdapter<LiveWishInfoBean.LiveWishGiftBean> {

    @Override
    protected void bindData(BaseViewHolder<LiveWishInfoBean.LiveWishGiftBean> holder, LiveWishInfoBean.LiveWishGiftBean data, int position, int pageSize) {
        // The cast assumes that wishGiftIcon in this layout is an AppCompatImageView; any other
        // view type throws ClassCastException.
        GlideUtils.loadRoundImage((AppCompatImageView) holder.findViewById(R.id.wishGiftIcon), data.getIconUrl(), GlideUtils.optionNoPlaceholder);
        holder.setText(R.id.wishGiftName, data.getName());
        // Label is progressNum, a slash, then wishNum: a progress of 3 with a wish of 10 shows
        // "3/10".
        holder.setText(R.id.wishGiftNum, data.getProgressNum() + "/" + data.getWishNum());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_live_wish_banner;
    }
}
