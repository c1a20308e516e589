/*
 * Each banner page shows one match entry's head image, loaded as a rounded image from its head
 * URL.
 */
package com.selsano.www.dialog.adapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.dialog.bean.VideoMatchBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class VideoMatchAdapter extends BaseBannerAdapter<VideoMatchBean.DataListBean> {


    @Override
    protected void bindData(BaseViewHolder<VideoMatchBean.DataListBean> holder, VideoMatchBean.DataListBean data, int position, int pageSize) {
        GlideUtils.loadRoundImage((ShapeableImageView) holder.findViewById(R.id.item_video_match_head), data.getHeadUrl());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_match;
    }
}
