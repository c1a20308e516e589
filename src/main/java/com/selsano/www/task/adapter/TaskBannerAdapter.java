/*
 * Banner page adapter that inflates item_task_banner for every view type and loads each
 * BannersBean's image into the page's rounded image view.
 */
package com.selsano.www.task.adapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.home.bean.BannersBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class TaskBannerAdapter extends BaseBannerAdapter<BannersBean> {

    @Override
    protected void bindData(BaseViewHolder<BannersBean> holder, BannersBean data, int position, int pageSize) {
        ShapeableImageView imageView = holder.findViewById(R.id.item_task_banner_img);
        // Loading goes through GlideUtils with the banner options; position and pageSize are not
        // used.
        GlideUtils.loadRoundImage(imageView, data.getImage(), GlideUtils.optionBanner);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task_banner;
    }

}
