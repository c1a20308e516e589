/*
 * Binds view type 10 entries that show one image for a video moment, with its size set entirely by
 * the layout file. After the inherited three-argument convert runs with a new empty list, the
 * first entry of the moment's file list is loaded with a placeholder through the inherited
 * loadImage, or the image view is hidden when that list is empty.
 */
package com.selsano.www.dynamic.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.fenlenia.comm.utils.GlideUtils2;

import java.util.ArrayList;

public class VideoSingleSquareProvider extends BaseDynamicItemProvider {


    public VideoSingleSquareProvider(FragmentActivity activity,
                                     Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_video_single_square;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter sends an entry here when its item type equals this value.
        return 10;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_square_img = baseViewHolder.getView(R.id.item_provider_video_single_square_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Set in both branches because holders are recycled across entries.
            single_square_img.setVisibility(View.GONE);
        } else {
            single_square_img.setVisibility(View.VISIBLE);
            // The stored width and height are never read here, and file entries after index 0 are
            // not shown.
            loadImage(single_square_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
