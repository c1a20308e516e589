/*
 * Binds a moment that has a single square picture. After the base class binds the text and the row
 * click, the first file is loaded into a rounded image view, and a tap opens a one-picture
 * preview. Unlike the other single-picture providers, this one leaves the view's size to the
 * layout.
 */
package com.selsano.www.mine.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;
import com.fenlenia.comm.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片显示：正方形
 */
public class UserDynamicImgSquareProvider extends BaseUserDynamicProvider {

    public UserDynamicImgSquareProvider(OnUserDynamicListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 5, the square case.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_img_square;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder, item, new ArrayList<>());
        AppCompatImageView imageView = baseViewHolder.getView(R.id.item_provider_img_single_square_img);
        // An empty file list hides the image view and leaves the image and the click listener
        // unset.
        if (item.getMoment().getFileList().isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Only the first file is loaded, even when the list holds more.
            GlideUtils.loadRoundImage(imageView, item.getMoment().getFileList().get(0), GlideUtils.optionPlaceholderGray);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The preview gets a fresh list holding just the first file, opened at
                        // index 0.
                        List<String> urls = new ArrayList<>();
                        urls.add(item.getMoment().getFileList().get(0));
                        mListener.onPicturePreview(urls, 0, false);
                    }
                }
            });
        }
    }
}
