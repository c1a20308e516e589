package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatGiftBinding;

/**
 * ViewHolder for the gift row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class GiftViewHolder extends RecyclerView.ViewHolder {

    public ItemChatGiftBinding mViewBinding;

    public GiftViewHolder(@NonNull ItemChatGiftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
