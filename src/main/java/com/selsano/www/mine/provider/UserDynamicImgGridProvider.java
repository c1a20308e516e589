/*
 * Binds a moment that has several pictures as a grid in a nested RecyclerView. After the base
 * class binds the text and the root click, taps on the grid area go to the outer listener with the
 * bind-time position and the moment id. Taps on a single picture call onPicturePreview with the
 * whole picture list.
 */
package com.selsano.www.mine.provider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnUserDynamicListener;
import com.selsano.www.manager.RecyclerViewClickHelper;
import com.selsano.www.mine.adapter.ImgGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片：网格
 */
public class UserDynamicImgGridProvider extends BaseUserDynamicProvider {

    /**
     * Stored in the base class field that every click report reads.
     */
    public UserDynamicImgGridProvider(OnUserDynamicListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_img_grid;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder, item, new ArrayList<>());
        // Captured at bind time and handed to the click helper, unlike the base root click, which
        // reads the position at tap time.
        int position = baseViewHolder.getBindingAdapterPosition();
        RecyclerView imgRv = baseViewHolder.getView(R.id.item_user_img_multi_rv);

        // 设置图片列表区域的点击事件
        RecyclerViewClickHelper.setOnRecyclerViewClickListener(imgRv, position, item.getMoment().getId(), mListener);
        initRecyclerview(imgRv, item.getMoment().getFileList());
    }

    private void initRecyclerview(RecyclerView recyclerView, List<String> list) {
        // With no images the nested list drops whatever it showed from a previous binding.
        if (list == null || list.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }

        // 设置不随数据变化而变化
        recyclerView.setHasFixedSize(true);

        // A new adapter is built per binding, so the click callback below reads this moment's
        // pictures from mAdapter.
        ImgGridAdapter mAdapter = new ImgGridAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int
                    position) {
                if (mListener != null) {
                    // Passes the adapter's full data list and the tapped index; for example,
                    // tapping the third of five pictures opens the preview at index 2.
                    mListener.onPicturePreview(mAdapter.getData(), position, false);
                }
            }
        });
        // The list is filled after the click listener is attached.
        mAdapter.setList(list);
    }
}
