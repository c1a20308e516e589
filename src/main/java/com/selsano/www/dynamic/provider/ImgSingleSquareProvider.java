/*
 * Binds view type 5 entries that show one image whose size comes entirely from the layout file.
 * After the inherited three-argument convert runs with a new empty list, the first file is loaded
 * with a placeholder through the inherited loadImage, or the image view is hidden when the moment
 * lists no files.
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

public class ImgSingleSquareProvider extends BaseDynamicItemProvider {

    public ImgSingleSquareProvider(FragmentActivity activity,
                                   Fragment fragment) {
        setActivity(activity,
                fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_img_single_square;
    }

    @Override
    public int getItemViewType() {
        // Value the multi-type adapter matches against the entry's item type to choose this
        // provider.
        return 5;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        AppCompatImageView single_square_img = baseViewHolder.getView(R.id.item_provider_img_single_square_img);
        if (item.getMoment().getFileList().isEmpty()) {
            // Set in both branches because a recycled holder may carry the hidden state of a
            // previous empty entry.
            single_square_img.setVisibility(View.GONE);
        } else {
            single_square_img.setVisibility(View.VISIBLE);
            // No layout params are touched here, so the stored image width and height are not
            // read; only index 0 of the file list is shown, and any further files are ignored.
            loadImage(single_square_img,
                    item.getMoment().getFileList().get(0),
                    GlideUtils2.OptionComm().placeholder(R.mipmap.ll_avatar_girl_default));
        }
    }

}
