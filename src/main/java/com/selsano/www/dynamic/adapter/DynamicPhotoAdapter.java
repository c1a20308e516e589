/*
 * Shows DynamicPhotoBean items in item_dynamic_photo cells, logging each bind's type and URL
 * through LogUtils.
 */
package com.selsano.www.dynamic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.selsano.www.dynamic.bean.DynamicPhotoBean;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;

public class DynamicPhotoAdapter extends BaseQuickAdapter<DynamicPhotoBean, BaseViewHolder> {

    public DynamicPhotoAdapter() {
        super(R.layout.item_dynamic_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicPhotoBean item) {
        ShapeableImageView shapeableImageView = holder.getView(R.id.item_dynamic_img);
        LogUtils.debug("==dynamicItem==", item.getType() + "==" + item.getUrl());
        // Type 1 cells show the fixed btn_addphoto_109 drawable and ignore the URL; every other
        // type loads the URL as a round image with GlideUtils, so a reused cell always gets its
        // image replaced.
        if(item.getType() == 1){
            holder.setImageResource(R.id.item_dynamic_img,R.drawable.btn_addphoto_109);
        }else {
            GlideUtils.loadRoundImage(shapeableImageView, item.getUrl());
        }
    }

}
