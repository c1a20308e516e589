/*
 * Binds view type 7 entries that show one image at a fixed height. The view's width is worked out
 * from the moment's stored pixel size before the first file in the list is loaded through the
 * inherited loadImage. The inherited three-argument convert runs first with a new empty list, and
 * an empty file list hides the image view instead.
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

public class ImgSingleHeightLongProvider extends BaseDynamicItemProvider {

    public ImgSingleHeightLongProvider(FragmentActivity activity,
                                       Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_img_single_height_long;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_heightLong_img = baseViewHolder.getView(R.id.item_provider_img_single_height_long_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Visibility is set in both branches because holders are recycled, and a view hidden
            // for one entry would otherwise stay hidden for the next.
            single_heightLong_img.setVisibility(View.GONE);
        } else {
            single_heightLong_img.setVisibility(View.VISIBLE);
            int realImgWidth = item.getMoment().getImgWidth();
            int realImgHeight = item.getMoment().getImgHeight();

            // fixed 220dp height, width scaled to keep the aspect ratio
            int imgHeightSuit = SizeUtils.dp2px(220);
            // Example at 3 px per dp: the target is 660 px, and a 1080x1920 image gives 1080 *
            // (660 / 1920) = 371 px wide; a stored height of 0 makes the ratio Infinity, which the
            // int cast turns into Integer.MAX_VALUE, or 0 if the width is 0 too.
            int realWidth = (int) (realImgWidth * (imgHeightSuit * 1.0f / realImgHeight));

            // The cast requires the view's parent in this layout to be a ConstraintLayout; only
            // the width is changed, and the height stays as the layout gives it.
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) single_heightLong_img.getLayoutParams();
            imgParams.width = realWidth;
            single_heightLong_img.setLayoutParams(imgParams);
            loadImage(single_heightLong_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
