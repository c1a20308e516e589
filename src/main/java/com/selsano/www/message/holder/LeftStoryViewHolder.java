package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatStoryLeftBinding;

/**
 * ViewHolder for the received story row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class LeftStoryViewHolder extends RecyclerView.ViewHolder {

    public ItemChatStoryLeftBinding mViewBinding;

    public LeftStoryViewHolder(@NonNull ItemChatStoryLeftBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
