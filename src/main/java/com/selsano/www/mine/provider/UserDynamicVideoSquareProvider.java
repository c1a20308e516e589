/*
 * Binds one post row whose video cover keeps the size set in its layout. The base convert runs
 * first. The cover is hidden when the post has no files; otherwise the first file is loaded with
 * rounded corners. A tap sends that file alone to the listener's preview.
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

public class UserDynamicVideoSquareProvider extends BaseUserDynamicProvider {

    public UserDynamicVideoSquareProvider(OnUserDynamicListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        // Value 10 separates this row from view types 8 and 9 used by the width and height
        // providers.
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_video_square;
    }

    @Override
    public void convert(BaseViewHolder helper, ProviderMultiEntity.ListBean item) {
        List<Integer> likesList = new ArrayList<>();
        super.convert(helper, item, likesList);

        AppCompatImageView videoOneImg = helper.getView(R.id.item_provider_video_single_square_img);
        List<String> multiImgList = item.getMoment().getFileList();
        // With no files the cover is hidden and no click listener is set on this bind.
        if (multiImgList.isEmpty()) {
            videoOneImg.setVisibility(View.GONE);
            return;
        }
        videoOneImg.setVisibility(View.VISIBLE);
        // Unlike the width and height variants, no layout params are changed here, so the view
        // keeps its layout-defined size.
        GlideUtils.loadRoundImage(videoOneImg, multiImgList.get(0), GlideUtils.optionPlaceholderGray);
        videoOneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    List<String> list = new ArrayList<>();
                    // Index 0 is read from the item at tap time. The list sent holds one entry, so
                    // the start position passed is 0.
                    list.add(item.getMoment().getFileList().get(0));
                    mListener.onPicturePreview(list, 0, true);
                }
            }
        });
    }


}
