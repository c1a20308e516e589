package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatRightCallBinding;

/**
 * ViewHolder for the sent call row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightCallViewHolder extends RecyclerView.ViewHolder {

    public ItemChatRightCallBinding mViewBinding;

    public RightCallViewHolder(@NonNull ItemChatRightCallBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
