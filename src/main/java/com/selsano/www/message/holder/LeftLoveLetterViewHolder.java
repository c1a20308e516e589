package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLoveLetterLeftBinding;

/**
 * ViewHolder for the received love letter row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftLoveLetterViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLoveLetterLeftBinding mViewBinding;

    public LeftLoveLetterViewHolder(@NonNull ItemChatLoveLetterLeftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
