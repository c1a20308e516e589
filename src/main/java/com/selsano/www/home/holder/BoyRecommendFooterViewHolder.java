/*
 * RecyclerView holder for the footer row of the boy recommendation list; it keeps the generated
 * view binding for the adapter to fill.
 */
package com.selsano.www.home.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemBoyRecommendFooterBinding;

public class BoyRecommendFooterViewHolder extends RecyclerView.ViewHolder {

    public ItemBoyRecommendFooterBinding mViewBinding;

    public BoyRecommendFooterViewHolder(@NonNull ItemBoyRecommendFooterBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
