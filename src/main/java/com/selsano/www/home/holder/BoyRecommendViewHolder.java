/*
 * RecyclerView holder for a regular boy recommendation item; it exposes the generated view binding
 * to the adapter.
 */
package com.selsano.www.home.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemBoyRecommendBinding;

public class BoyRecommendViewHolder extends RecyclerView.ViewHolder {

    public ItemBoyRecommendBinding mViewBinding;

    public BoyRecommendViewHolder(@NonNull ItemBoyRecommendBinding binding) {
        super(binding.getRoot());
        this.mViewBinding = binding;
    }
}
