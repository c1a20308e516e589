/*
 * Banner pager adapter that loads each image URL string into the item_user_banner layout as a
 * rounded image, using the optionRecBig options.
 */
package com.selsano.www.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.selsano.www.R;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class UserBannerAdapter extends BaseBannerAdapter<String> {
    @Override
    protected void bindData(BaseViewHolder<String> baseViewHolder, String data, int position, int pageSize) {
        AppCompatImageView banThumb = baseViewHolder.findViewById(R.id.item_user_banner_img);
        GlideUtils.loadRoundImage(banThumb, data, GlideUtils.optionRecBig);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_banner;
    }
}
