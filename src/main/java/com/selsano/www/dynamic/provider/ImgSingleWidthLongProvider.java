/*
 * Binds view type 6 entries that show one image at a fixed width. The moment's stored pixel size
 * sets the image view's height, and then the first file in the list is loaded with a placeholder
 * through the inherited loadImage. The inherited three-argument convert runs first with a new
 * empty list, and when there are no files the image view is hidden.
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

public class ImgSingleWidthLongProvider extends BaseDynamicItemProvider {

    public ImgSingleWidthLongProvider(FragmentActivity activity,
                                      Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_img_single_width_long;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_widthLong_img = baseViewHolder.getView(R.id.item_provider_img_single_width_long_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Visibility is written on both paths so a recycled holder never keeps the GONE state
            // from an earlier entry.
            single_widthLong_img.setVisibility(View.GONE);
        } else {
            single_widthLong_img.setVisibility(View.VISIBLE);
            int realImgWidth = item.getMoment().getImgWidth();
            int realImgHeight = item.getMoment().getImgHeight();

            // fixed 220dp width, height scaled to keep the aspect ratio
            int imgWidthSuit = SizeUtils.dp2px(220);
            // Example at 3 px per dp: the target is 660 px, and a 1080x2400 image gets 2400 * (660
            // / 1080) = 1466 px tall; a stored width of 0 makes the ratio Infinity, and the cast
            // gives Integer.MAX_VALUE, or 0 if the height is 0 too.
            int realHeight = (int) (realImgHeight * (imgWidthSuit * 1.0f / realImgWidth));

            // Assumes a ConstraintLayout parent; only the height is changed, and the width stays
            // as the layout file gives it.
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) single_widthLong_img.getLayoutParams();
            imgParams.height = realHeight;
            single_widthLong_img.setLayoutParams(imgParams);
            loadImage(single_widthLong_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
