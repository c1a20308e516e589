/*
 * Binds view type 4 entries that show one image at a fixed height. The moment's stored pixel width
 * and height set how wide the image view is, and then the first file in the list is loaded with a
 * placeholder through the inherited loadImage. The inherited three-argument convert always runs
 * first with a new empty list, and when there are no files the image view is hidden.
 */
package com.selsano.www.dynamic.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.fenlenia.comm.utils.GlideUtils2;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.ArrayList;

public class ImgSingleHeightProvider extends BaseDynamicItemProvider {

    public ImgSingleHeightProvider(FragmentActivity activity,
                                   Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_img_single_height;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_height_img = baseViewHolder.getView(R.id.item_provider_img_single_height_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Both branches set visibility so a recycled holder does not keep the hidden state
            // left by an earlier entry without files.
            single_height_img.setVisibility(View.GONE);
        } else {
            single_height_img.setVisibility(View.VISIBLE);
            int realImgWidth = item.getMoment().getImgWidth();
            int realImgHeight = item.getMoment().getImgHeight();

            // fixed 220dp height, width scaled to keep the aspect ratio
            int imgHeightSuit = SizeUtils.dp2px(220);
            // The float ratio keeps the fraction until the final cast truncates it, e.g. a
            // 900x1600 image at 3 px per dp gives 900 * (660 / 1600) = 371 px; a height of 0
            // yields Integer.MAX_VALUE through Infinity.
            int realWidth = (int) (realImgWidth * (imgHeightSuit * 1.0f / realImgHeight));

            // Works only while the view sits directly in a ConstraintLayout; the height is left
            // untouched, so the layout's own height stays in force.
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) single_height_img.getLayoutParams();
            imgParams.width = realWidth;
            single_height_img.setLayoutParams(imgParams);
            loadImage(single_height_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
