/*
 * Multi-type adapter that picks a layout provider for each moment by media kind, image count and
 * aspect ratio. All nine providers share one OnUserDynamicListener. getItemType's numbers must
 * match the item types the providers declare.
 */
package com.selsano.www.mine.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;
import com.selsano.www.mine.provider.UserDynamicImgGridProvider;
import com.selsano.www.mine.provider.UserDynamicImgLongHeightProvider;
import com.selsano.www.mine.provider.UserDynamicImgLongWidthProvider;
import com.selsano.www.mine.provider.UserDynamicImgNormalHeightProvider;
import com.selsano.www.mine.provider.UserDynamicImgNormalWidthProvider;
import com.selsano.www.mine.provider.UserDynamicImgSquareProvider;
import com.selsano.www.mine.provider.UserDynamicVideoHeightProvider;
import com.selsano.www.mine.provider.UserDynamicVideoSquareProvider;
import com.selsano.www.mine.provider.UserDynamicVideoWidthProvider;

import java.util.List;

public class UserDynamicChildAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity.ListBean> {
    public UserDynamicChildAdapter(OnUserDynamicListener onUserDynamicListener) {
        addItemProvider(new UserDynamicImgGridProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicImgSquareProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicImgNormalWidthProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicImgNormalHeightProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicImgLongWidthProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicImgLongHeightProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicVideoSquareProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicVideoWidthProvider(onUserDynamicListener));
        addItemProvider(new UserDynamicVideoHeightProvider(onUserDynamicListener));
    }

    @Override
    protected int getItemType(List<? extends ProviderMultiEntity.ListBean> data, int position) {
        // Codes: 2 multi-image, 3/4 normal landscape/portrait image, 5 square image, 6/7 long
        // landscape/portrait image, 8/9/10 landscape/portrait/square video.
        ProviderMultiEntity.ListBean splashListBean = data.get(position);
        int imgWidth = splashListBean.getMoment().getImgWidth();
        int imgHeight = splashListBean.getMoment().getImgHeight();

        if ("IMG".equals(splashListBean.getMoment().getFileType())) {
            // More than one file always means the grid type, whatever the dimensions.
            if (splashListBean.getMoment().getFileList().size() > 1) {
                return 2;
            }
            if (imgWidth > imgHeight) {
                // A ratio strictly above 3 counts as long: 900x200 gives 4.5, so 6; 800x600 gives
                // about 1.33, so 3; exactly 600x200 gives 3.0, so 3.
                if ((imgWidth * 1.0f / imgHeight) > 3f) {
                    return 6;
                } else {
                    return 3;
                }
            } else if (imgWidth < imgHeight) {
                if ((imgHeight * 1.0f / imgWidth) > 3f) {
                    return 7;
                } else {
                    return 4;
                }
            } else {
                return 5;
            }
        } else if ("VIDEO".equals(splashListBean.getMoment().getFileType())) {
            if (imgWidth > imgHeight) {
                return 8;
            } else if (imgWidth < imgHeight) {
                return 9;
            } else {
                return 10;
            }
        }
        // Any file type other than "IMG" or "VIDEO" falls back to type 0.
        return 0;
    }
}
