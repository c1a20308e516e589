package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatStoryRightBinding;

/**
 * ViewHolder for the sent story row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class RightStoryViewHolder extends RecyclerView.ViewHolder {

    public ItemChatStoryRightBinding mViewBinding;

    public RightStoryViewHolder(@NonNull ItemChatStoryRightBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
