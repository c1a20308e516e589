package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLoveLetterRightBinding;

/**
 * ViewHolder for the sent gift row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightGiftViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLoveLetterRightBinding mViewBinding;

    public RightGiftViewHolder(@NonNull ItemChatLoveLetterRightBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
