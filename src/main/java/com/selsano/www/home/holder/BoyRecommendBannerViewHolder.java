/*
 * RecyclerView holder for a banner row in the boy recommendation list; it keeps the generated view
 * binding so the adapter can reach its views.
 */
package com.selsano.www.home.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemBoyRecommendBannerBinding;

public class BoyRecommendBannerViewHolder extends RecyclerView.ViewHolder {

    public ItemBoyRecommendBannerBinding mViewBinding;

    public BoyRecommendBannerViewHolder(@NonNull ItemBoyRecommendBannerBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
