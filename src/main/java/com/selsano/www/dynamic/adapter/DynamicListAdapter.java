/*
 * Feeds the dynamic list by mapping each ListBean to a numeric view type, which
 * BaseProviderMultiAdapter matches against the types the registered item providers report, to pick
 * the layout and binder for that row. The constructor registers the providers and the child view
 * ids whose taps are forwarded to the adapter's child click listener. getItemType derives the type
 * from the likes list, the row type and the moment's file type, file count and image size.
 */
package com.selsano.www.dynamic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.dynamic.provider.DynamicEmptyProvider;
import com.selsano.www.dynamic.provider.ImgMultiProvider;
import com.selsano.www.dynamic.provider.ImgSingleHeightLongProvider;
import com.selsano.www.dynamic.provider.ImgSingleHeightProvider;
import com.selsano.www.dynamic.provider.ImgSingleSquareProvider;
import com.selsano.www.dynamic.provider.ImgSingleWidthLongProvider;
import com.selsano.www.dynamic.provider.ImgSingleWidthProvider;
import com.selsano.www.dynamic.provider.RecommendUserItemProvider;
import com.selsano.www.dynamic.provider.VideoSingleHeightProvider;
import com.selsano.www.dynamic.provider.VideoSingleSquareProvider;
import com.selsano.www.dynamic.provider.VideoSingleWidthProvider;
import com.selsano.www.listener.OnPicturePreviewListener;

import java.util.List;

public class DynamicListAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity.ListBean> {

    //2.实现 BaseProviderMultiAdapter
    public DynamicListAdapter(FragmentActivity mActivity, Fragment mFragment, OnPicturePreviewListener picturePreviewListener) {
        // Every provider gets the same activity and fragment; only the multi-image provider also
        // receives the picture preview listener.
        super();
        //3.注册Provider以及对应的type
        addItemProvider(new ImgMultiProvider(mActivity, mFragment, picturePreviewListener));
        addItemProvider(new ImgSingleWidthProvider(mActivity, mFragment));
        addItemProvider(new ImgSingleHeightProvider(mActivity, mFragment));
        addItemProvider(new ImgSingleSquareProvider(mActivity, mFragment));
        addItemProvider(new ImgSingleWidthLongProvider(mActivity, mFragment));
        addItemProvider(new ImgSingleHeightLongProvider(mActivity, mFragment));

        addItemProvider(new VideoSingleWidthProvider(mActivity, mFragment));
        addItemProvider(new VideoSingleHeightProvider(mActivity, mFragment));
        addItemProvider(new VideoSingleSquareProvider(mActivity, mFragment));

        addItemProvider(new RecommendUserItemProvider());

        // The child ids registered below cover the image, video and play views of each layout plus
        // the head, share, like, love, tag, change and content views; a tap on any of them reaches
        // the adapter's item child click listener with the row position.
        addItemProvider(new DynamicEmptyProvider());
        //子 View 点击事件
        addChildClickViewIds(
                R.id.item_provider_img_single_width_img,
                R.id.item_provider_img_single_height_img,
                R.id.item_provider_img_single_square_img,
                R.id.item_provider_img_single_width_long_img,
                R.id.item_provider_img_single_height_long_img,
                R.id.item_provider_video_single_width_img,
                R.id.item_provider_video_single_height_img,
                R.id.item_provider_video_single_square_img,
                R.id.item_provider_video_single_play_img,
                R.id.item_dynamic_head,
                R.id.item_dynamic_share_layout,
                R.id.item_dynamic_like_layout,
                R.id.item_dynamic_love,
                R.id.clTag,      //标签
                R.id.tvChange,      //更换
                R.id.item_dynamic_content_system  //点击内容
        );
    }

    //4.实现 getItemType()，决定采用哪种 ItemProvider 处理
    @Override
    protected int getItemType(List<? extends ProviderMultiEntity.ListBean> list, int position) {
        ProviderMultiEntity.ListBean productEntity = list.get(position);

        // A non-empty likes list beats every other field, so such a row is type 11 whatever its
        // type or moment; getLikes must not return null.
        if (!productEntity.getLikes().isEmpty()) {
            return 11;
        }

        switch (productEntity.getType()) {
            case 12:
                return 12;
            default:
                // Only rows that carry a moment get here: the placeholder (type 12) and the likes row have none.
                int width = productEntity.getMoment().getImgWidth();
                int height = productEntity.getMoment().getImgHeight();
                if ("IMG".equals(productEntity.getMoment().getFileType())) {
                    // More than one file returns 2 before any size check, so width and height only
                    // matter for single images.
                    if (productEntity.getMoment().getFileList().size() > 1) {
                        return 2;      // multiple images
                    } else {
                        if (width > height) {
                            // Float division keeps the fraction: 1200x300 gives 4.0 > 3, so 6;
                            // 900x600 gives 1.5, so 3. A ratio of exactly 3 stays 3 because the
                            // test is strict, and a zero height gives Infinity, so 6.
                            if (width * 1.0f / height > 3) {
                                return 6;      // very wide image
                            } else {
                                return 3;      // wide image
                            }
                        } else {
                            if (width < height) {
                                // Mirrors the wide case: 300x1200 gives 4.0, so 7; 600x900 gives
                                // 1.5, so 4.
                                if (height * 1.0f / width > 3) {
                                    return 7;      // very tall image
                                } else {
                                    return 4;      // tall image
                                }
                            } else {
                                return 5;      // square image
                            }
                        }
                    }
                }
                // Videos split only by orientation, with no ratio threshold: 1280x720 gives 8,
                // 720x1280 gives 9, equal sides give 10.
                if ("VIDEO".equals(productEntity.getMoment().getFileType())) {
                    if (width > height) {
                        return 8;
                    } else if (width < height) {
                        return 9;
                    } else {
                        return 10;
                    }
                }
                // Any other file type, a null one included, ends here, since equals is called on
                // the string constants.
                return 0;
        }
    }
}
