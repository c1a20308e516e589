/*
 * Banner pager adapter that loads each image URL string into ivImage of item_vip_banner as a
 * rounded image.
 */
package com.selsano.www.mine.adapter;

import android.widget.ImageView;

import com.selsano.www.R;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class VipBannerAdapter extends BaseBannerAdapter<String> {

    @Override
    protected void bindData(BaseViewHolder<String> baseViewHolder, String data, int position, int pageSize) {
        ImageView bannerThumb = baseViewHolder.findViewById(R.id.ivImage);
        GlideUtils.loadRoundImage(bannerThumb,data);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vip_banner;
    }
}
