package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLeftPictureBinding;

/**
 * ViewHolder for the received picture row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftPictureViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLeftPictureBinding mViewBinding;

    public LeftPictureViewHolder(@NonNull ItemChatLeftPictureBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
