/*
 * Binds one post row whose video cover is drawn at a fixed height, with its width derived from the
 * stored image size. The shared base convert runs first and fills the common parts of the row.
 * This class then shows or hides the cover, resizes it, and loads the first file. A tap hands that
 * same first file to the listener as a one-item preview list.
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

public class UserDynamicVideoHeightProvider extends BaseUserDynamicProvider {

    public UserDynamicVideoHeightProvider(OnUserDynamicListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // The adapter picks the provider by this view type, so 9 must stay distinct from the 8 and
        // 10 returned by the width and square providers here.
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_video_height;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity.ListBean item) {
        List<Integer> likesList = new ArrayList<>();
        // A fresh empty list is passed on every bind and is not read again in this method.
        super.convert(helper, item, likesList);

        AppCompatImageView videoHeightImg = helper.getView(R.id.item_provider_video_single_height_img);
        List<String> multiImgList = item.getMoment().getFileList();
        // Returning here skips the sizing and the click setup, so nothing below runs for a post
        // without files.
        if (multiImgList.isEmpty()) {
            videoHeightImg.setVisibility(View.GONE);
            return;
        }
        videoHeightImg.setVisibility(View.VISIBLE);
        int width = item.getMoment().getImgWidth();
        int height = item.getMoment().getImgHeight();
        // Fixed height of 182dp, width scaled to keep the aspect ratio
        int viewHeight = 182;
        // Worked example: if dp2px(182) gives 546 px and the image is 1080x1920, then scale = 546
        // / 1920 = 0.284375 and width = (int)(1080 * 0.284375) = 307.
        float scale = SizeUtils.dp2px(viewHeight) * 1.0f / height;
        int viewWidth = (int) (width * scale);
        // The layout must give this image a ConstraintLayout parent, or the cast throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoHeightImg.getLayoutParams();
        // Only the width is overwritten. The height keeps its value from the layout.
        layoutParams.width = viewWidth;
        videoHeightImg.setLayoutParams(layoutParams);
        GlideUtils.loadRoundImage(videoHeightImg, multiImgList.get(0), GlideUtils.optionPlaceholderGray);

        videoHeightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    List<String> list = new ArrayList<>();
                    // The file list is read again from the item when the tap happens, rather than
                    // taken from the local captured at bind time.
                    list.add(item.getMoment().getFileList().get(0));
                    mListener.onPicturePreview(list, 0, true);
                }
            }
        });
    }


}
