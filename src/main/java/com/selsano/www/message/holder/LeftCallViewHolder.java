package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLeftCallBinding;

/**
 * ViewHolder for the received call row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftCallViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLeftCallBinding mViewBinding;

    public LeftCallViewHolder(@NonNull ItemChatLeftCallBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
