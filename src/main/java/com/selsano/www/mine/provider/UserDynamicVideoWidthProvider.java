/*
 * Binds one post row whose video cover has a fixed width, with its height derived from the stored
 * image size. The flow matches the height-fixed variant with the roles swapped. The base convert
 * runs first. The cover is hidden when there are no files; otherwise it is resized and its first
 * file is loaded. A tap sends that one file to the listener's preview.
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

public class UserDynamicVideoWidthProvider extends BaseUserDynamicProvider {

    public UserDynamicVideoWidthProvider(OnUserDynamicListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type 8 routes rows to this provider. It must not clash with 9 or 10 used by the
        // sibling providers.
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_video_width;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity.ListBean item) {
        List<Integer> likesList = new ArrayList<>();
        // The base method receives a new empty list on each bind, and this method never reads it
        // afterwards.
        super.convert(helper, item, likesList);

        AppCompatImageView videoWidthImg = helper.getView(R.id.item_provider_video_single_width_img);
        List<String> multiImgList = item.getMoment().getFileList();
        // An empty file list hides the cover and ends the bind before any sizing or click setup.
        if (multiImgList.isEmpty()) {
            videoWidthImg.setVisibility(View.GONE);
            return;
        }
        videoWidthImg.setVisibility(View.VISIBLE);
        int width = item.getMoment().getImgWidth();
        int height = item.getMoment().getImgHeight();
        // Fixed width of 182dp, height scaled to keep the aspect ratio
        int viewWidth = 182;
        // Worked example: if dp2px(182) gives 546 px and the image is 1920x1080, then scale = 546
        // / 1920 = 0.284375 and height = (int)(1080 * 0.284375) = 307.
        float scale = SizeUtils.dp2px(viewWidth) * 1.0f / width;
        int viewHeight = (int) (height * scale);
        // The parent in the item layout must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoWidthImg.getLayoutParams();
        // Only the height is replaced. The width stays as the layout defines it.
        layoutParams.height = viewHeight;
        videoWidthImg.setLayoutParams(layoutParams);
        GlideUtils.loadRoundImage(videoWidthImg, multiImgList.get(0), GlideUtils.optionPlaceholderGray);
        videoWidthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    List<String> list = new ArrayList<>();
                    // The first file is fetched from the item again on tap, and it is wrapped
                    // alone in a new list with start index 0.
                    list.add(item.getMoment().getFileList().get(0));
                    mListener.onPicturePreview(list, 0, true);
                }
            }
        });
    }


}
