package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatLeftTextBinding;

/**
 * ViewHolder for the received text row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftTextViewHolder extends RecyclerView.ViewHolder {

    public ItemChatLeftTextBinding mViewBinding;

    public LeftTextViewHolder(@NonNull ItemChatLeftTextBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
