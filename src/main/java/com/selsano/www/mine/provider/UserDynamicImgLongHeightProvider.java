/*
 * Binds a moment that has one tall, long picture. The image view's width is sized from the
 * picture's dimensions, and a tap opens a one-picture preview. The base class binds the text and
 * the row click first.
 */
package com.selsano.www.mine.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片：竖图（长图）
 */
public class UserDynamicImgLongHeightProvider extends BaseUserDynamicProvider {
    public UserDynamicImgLongHeightProvider(OnUserDynamicListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 7, the tall long-picture case.
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_img_long_height;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder, item, new ArrayList<>());
        AppCompatImageView imageView = baseViewHolder.getView(R.id.item_provider_img_single_height_long_img);
        // With no file, the image view is hidden, and no size, image or click listener is set for
        // it.
        if (item.getMoment().getFileList().isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            int width = item.getMoment().getImgWidth();
            int height = item.getMoment().getImgHeight();
            // This is the width that keeps the picture's aspect ratio at a height of 182dp,
            // truncated to int. If dp2px(182) gives 364 pixels, a 500 x 1200 picture yields 500 *
            // 364 / 1200 = 151.67, so the width is 151.
            int realWidth = (int) (width * (SizeUtils.dp2px(182.0F) * 1.0F / height));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = realWidth;
            imageView.setLayoutParams(layoutParams);

            // Only the first file is loaded, even when the list holds more.
            GlideUtils.loadRoundImage(imageView, item.getMoment().getFileList().get(0), GlideUtils.optionPlaceholderGray);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The preview receives a new list holding only that first file, opened at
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
