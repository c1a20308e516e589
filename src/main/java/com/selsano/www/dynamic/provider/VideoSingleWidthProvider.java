/*
 * Binds view type 8 entries that show one image for a video moment at a fixed width. The image
 * view's height is scaled from the moment's stored pixel width and height, and then the first
 * entry of the file list is loaded with a placeholder through the inherited loadImage. The
 * inherited three-argument convert runs first with a new empty list, and when there are no files
 * the image view is hidden.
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

public class VideoSingleWidthProvider extends BaseDynamicItemProvider {

    public VideoSingleWidthProvider(FragmentActivity activity,
                                    Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_video_single_width;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_width_img = baseViewHolder.getView(R.id.item_provider_video_single_width_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Visibility is set on both paths so a reused holder does not keep GONE from an
            // earlier entry.
            single_width_img.setVisibility(View.GONE);
        } else {
            single_width_img.setVisibility(View.VISIBLE);
            int realImgWidth = item.getMoment().getImgWidth();
            int realImgHeight = item.getMoment().getImgHeight();

            // fixed 220dp width, height scaled to keep the aspect ratio
            int imgWidthSuit = SizeUtils.dp2px(220);
            // Example at 3 px per dp: the target is 660 px, and a 1280x720 frame gives 720 * (660
            // / 1280) = 371 px tall; a stored width of 0 makes the ratio Infinity, and the cast
            // gives Integer.MAX_VALUE.
            int realHeight = (int) (realImgHeight * (imgWidthSuit * 1.0f / realImgWidth));

            // Requires a ConstraintLayout parent; only the height is written, and the width stays
            // as the layout sets it.
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) single_width_img.getLayoutParams();
            imgParams.height = realHeight;
            single_width_img.setLayoutParams(imgParams);
            loadImage(single_width_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
