/*
 * Binds DynamicPhotoBean items into item_dynamic_photo cells, logging each bind's type and URL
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

public class StoryPhotoAdapter extends BaseQuickAdapter<DynamicPhotoBean, BaseViewHolder> {

    public StoryPhotoAdapter() {
        super(R.layout.item_dynamic_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicPhotoBean item) {
        ShapeableImageView shapeableImageView = holder.getView(R.id.item_dynamic_img);
        LogUtils.debug("==dynamicItem==", item.getType() + "==" + item.getUrl());
        // Type 1 cells show the img_tianjia mipmap instead of a loaded URL; other types load the
        // URL as a round image. Each branch sets the image, so a recycled cell never keeps the
        // previous row's picture.
        if(item.getType() == 1){
            holder.setImageResource(R.id.item_dynamic_img,R.mipmap.img_tianjia);
        }else {
            GlideUtils.loadRoundImage(shapeableImageView, item.getUrl());
        }
    }

}
