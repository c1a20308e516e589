/*
 * Binds feed entries of view type 2 whose moment holds several files, laying the files out in a
 * nested three-column grid inside the row. Each bind runs the inherited three-argument convert
 * with a new empty list, then either builds a fresh grid adapter for the moment's file list or
 * drops the adapter when that list is empty. Taps on a grid cell go to the preview listener passed
 * in at construction, together with the grid's data list and the tapped index.
 */
package com.selsano.www.dynamic.provider;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selsano.www.R;
import com.selsano.www.dynamic.adapter.ImgMultiAdapter;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.listener.OnPicturePreviewListener;

import java.util.ArrayList;
import java.util.List;

public class ImgMultiProvider extends BaseDynamicItemProvider {
    /**
     * May be null, in which case taps on grid cells do nothing.
     */
    private final OnPicturePreviewListener mOnPicturePreviewListener;

    public ImgMultiProvider(FragmentActivity activity,
                            Fragment fragment,
                            OnPicturePreviewListener mOnPicturePreviewListener) {
        setActivity(activity,
                fragment);
        this.mOnPicturePreviewListener = mOnPicturePreviewListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_img_multi;
    }

    @Override
    public int getItemViewType() {
        // The provider-based multi-type adapter routes an entry here when its item type equals
        // this value, so it must stay distinct from the other providers in this package, which use
        // 3 through 10.
        return 2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity.ListBean item) {
        super.convert(baseViewHolder,
                item,
                new ArrayList<>());
        RecyclerView dynamicMultiRv = baseViewHolder.getView(R.id.item_provider_img_multi_rv);

        // An empty file list skips grid setup and clears any adapter a recycled holder had
        // before.
        if (item.getMoment().getFileList().size() > 0) {
            initDynamicMultiList(dynamicMultiRv,
                    item.getMoment().getFileList());
        } else {
            dynamicMultiRv.setAdapter(null);
        }
    }

    private void initDynamicMultiList(RecyclerView recyclerView, List<String> mData) {
        // A new layout manager and adapter are made on every bind, so a recycled holder never
        // shows the grid of the entry it held before.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                3));
        recyclerView.setHasFixedSize(true);
        ImgMultiAdapter mAdapter = new ImgMultiAdapter(getActivity(),
                getFragment());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter,
                                    View view,
                                    int position) {

                if (mOnPicturePreviewListener != null) {
                    // The list is read from the adapter at tap time, and position indexes into it,
                    // so tapping the third cell passes index 2 of the same list that fills the
                    // grid.
                    mOnPicturePreviewListener.onPicturePreview(mAdapter.getData(),
                            position);
                }
            }
        });
        mAdapter.setList(mData);
    }
}
