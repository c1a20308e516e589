package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatUserTalkBinding;

/**
 * ViewHolder for the voice date row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class UserTalkViewHolder extends RecyclerView.ViewHolder {

    public ItemChatUserTalkBinding mViewBinding;

    public UserTalkViewHolder(@NonNull ItemChatUserTalkBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
