package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatUnknownBinding;

/**
 * ViewHolder for the unknown type row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class UnknownViewHolder extends RecyclerView.ViewHolder {

    public ItemChatUnknownBinding mViewBinding;

    public UnknownViewHolder(@NonNull ItemChatUnknownBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
