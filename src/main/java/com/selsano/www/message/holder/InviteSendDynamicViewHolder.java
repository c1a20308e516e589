package com.selsano.www.message.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.databinding.ItemChatInviteSendDynamicBinding;

/**
 * ViewHolder for the invite to post a moment row of the chat list; MsgChatAdapter binds through the public view binding.
 */
public class InviteSendDynamicViewHolder extends RecyclerView.ViewHolder {

    public ItemChatInviteSendDynamicBinding mViewBinding;

    public InviteSendDynamicViewHolder(@NonNull ItemChatInviteSendDynamicBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
