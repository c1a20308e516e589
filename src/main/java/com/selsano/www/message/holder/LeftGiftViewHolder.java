package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLoveLetterLeftBinding;

/**
 * ViewHolder for the received gift row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftGiftViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLoveLetterLeftBinding mViewBinding;

    public LeftGiftViewHolder(@NonNull ItemChatLoveLetterLeftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
