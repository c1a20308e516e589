/*
 * Shows the filter list as a thumbnail and name per row, highlighting the row whose position
 * equals the data factory's current filter index. Colours are resolved once when the adapter is
 * attached to its list, and rows read the selection only while binding, so a changed selection
 * shows only after the affected rows are rebound.
 */
package com.fenlenia.faceunity.adapter;

import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.faceunity.nama.entity.FaceBeautyFilterBean;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;
import com.fenlenia.faceunity.R;

public class FilterAdapter extends BaseQuickAdapter<FaceBeautyFilterBean, BaseViewHolder> {
    private final AbstractFaceBeautyDataFactory mDataFactory;
    private int mNormalColor;
    private int mSelectColor;

    public FilterAdapter(AbstractFaceBeautyDataFactory dataFactory) {
        super(R.layout.item_filter);
        this.mDataFactory = dataFactory;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Both colours stay zero until the adapter is attached, so rows bound earlier would get
        // zero text colour.
        this.mNormalColor = ContextCompat.getColor(getContext(), com.fenlenia.comm.R.color.color_text);
        this.mSelectColor = ContextCompat.getColor(getContext(), com.fenlenia.comm.R.color.color_FF9846FF);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceBeautyFilterBean item) {
        // Relies on the list order matching the factory's filter indices, since the selection is
        // matched by adapter position.
        boolean isSelect = this.mDataFactory.getCurrentFilterIndex() == helper.getBindingAdapterPosition();
        Log.i("==beauty==", this.mDataFactory.getCurrentFilterIndex() + "==" + isSelect);
        helper.setImageResource(R.id.item_filter_img, item.getImageRes()).setText(R.id.item_filter_name, item.getDesRes()).setTextColor(R.id.item_filter_name, isSelect ? this.mSelectColor : this.mNormalColor).setVisible(R.id.item_filter_select, isSelect);
    }
}
